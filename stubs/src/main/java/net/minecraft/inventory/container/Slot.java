// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Slot
{
    public abstract ItemStack func_75211_c();

    public abstract void func_75215_d(ItemStack stack);

    public abstract boolean func_75214_a(ItemStack stack);

    public abstract boolean func_82869_a(PlayerEntity player);

    public abstract ItemStack func_75209_a(int amount);

    public boolean func_75216_d()
    {
        return !func_75211_c().func_190926_b();
    }

    // crafting slots count what was taken; other slots do nothing
    public void func_75220_a(ItemStack oldStack, ItemStack newStack)
    {
    }

    // the item handler has already seen the change
    public void func_75218_e()
    {
    }

    /**
     * Unlike the game, does not call func_75218_e first.
     */
    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
    {
        return stack;
    }
}
