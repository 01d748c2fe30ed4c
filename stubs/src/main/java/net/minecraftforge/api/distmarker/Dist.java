// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.api.distmarker;

public enum Dist
{
    CLIENT, DEDICATED_SERVER
}
