// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.util.text;

public interface ITextComponent
{
    String func_150260_c();
}
