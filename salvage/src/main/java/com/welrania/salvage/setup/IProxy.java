/*
 * Side-specific setup hook plus access to the client world and player.
 */
package com.welrania.salvage.setup;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public interface IProxy {
    void init();
    World getClientWorld();
    PlayerEntity getClientPlayer();
}
