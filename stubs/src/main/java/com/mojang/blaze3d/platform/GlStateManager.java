// Stand-in for Minecraft 1.14.4, not the game.
package com.mojang.blaze3d.platform;

public class GlStateManager
{
    // the stand-in keeps no GL state
    public static void color4f(float red, float green, float blue, float alpha)
    {
    }
}
