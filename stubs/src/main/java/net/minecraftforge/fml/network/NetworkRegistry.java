// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry
{
    // the stand-in's client and server run the same mod, so their versions always match
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions)
    {
        // Unlike Forge, the name registers nothing.
        return new SimpleChannel();
    }
}
