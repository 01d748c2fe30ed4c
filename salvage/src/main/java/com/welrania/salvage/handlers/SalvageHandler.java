/*
 * Receives Forge events that fire when a player right-clicks while holding an item.
 */
package com.welrania.salvage.handlers;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SalvageHandler
{
    @SubscribeEvent
    public void rightClick(PlayerInteractEvent.RightClickItem e)
    {
    }
}
