// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.util.math;

// where a click hit a block; the stand-in's players click no particular face
public class BlockRayTraceResult
{
}
