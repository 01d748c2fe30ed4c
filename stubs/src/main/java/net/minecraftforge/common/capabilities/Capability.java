// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.common.capabilities;

public class Capability<T>
{
}
