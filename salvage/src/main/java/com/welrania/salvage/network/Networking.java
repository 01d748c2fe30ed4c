/*
 * Sets up the mod's single network channel at common setup and registers RunSalvage on it as
 * message 0.
 */
package com.welrania.salvage.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Networking
{
    public static SimpleChannel INSTANCE;

    public static void registerMessages()
    {
        // Both version predicates return true, so a peer with any channel version is accepted.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("salvage", "salvage"), () -> "1.0", s -> true, s -> true);
        INSTANCE.registerMessage(0, RunSalvage.class, RunSalvage::toBytes, RunSalvage::new, RunSalvage::handle);
    }
}
