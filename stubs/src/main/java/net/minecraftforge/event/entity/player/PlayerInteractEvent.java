// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event
{
    public static class RightClickItem extends PlayerInteractEvent
    {
    }
}
