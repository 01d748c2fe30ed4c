/*
 * Client-side IProxy: init binds the salvage container type to SalvageBlockScreen so opening that
 * container shows the screen, and the getters read the current world and player from the Minecraft
 * client.
 */
package com.welrania.salvage.setup;

import com.welrania.salvage.blocks.ModBlocks;
import com.welrania.salvage.blocks.SalvageBlockScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ClientProxy implements IProxy {
    @Override
    public void init()
    {
        ScreenManager.func_216911_a(ModBlocks.SALVAGEBLOCK_CONTAINER, SalvageBlockScreen::new);
    }

    @Override
    public World getClientWorld() {
        return Minecraft.func_71410_x().field_71441_e;
    }

    @Override
    public PlayerEntity getClientPlayer() {
        return Minecraft.func_71410_x().field_71439_g;
    }
}
