// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.eventbus.api;

public class Event
{
}
