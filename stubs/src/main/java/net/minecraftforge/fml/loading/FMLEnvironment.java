// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
    // the stand-in is a client that runs its own server
    public static final Dist dist = Dist.CLIENT;
}
