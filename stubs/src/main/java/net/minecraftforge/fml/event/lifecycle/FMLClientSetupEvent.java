// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event
{
}
