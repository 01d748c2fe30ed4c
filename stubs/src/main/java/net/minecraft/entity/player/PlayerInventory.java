// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory
{
    // hotbar 0 to 8, then the main inventory
    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
    // the stack held on the mouse cursor
    private ItemStack itemStack = ItemStack.field_190927_a;

    public ItemStack func_70445_o()
    {
        return itemStack;
    }

    public void func_70437_b(ItemStack stack)
    {
        this.itemStack = stack;
    }
}
