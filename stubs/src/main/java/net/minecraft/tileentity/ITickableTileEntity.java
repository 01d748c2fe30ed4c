// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.tileentity;

public interface ITickableTileEntity
{
    void func_73660_a();
}
