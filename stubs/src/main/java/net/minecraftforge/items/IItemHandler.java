// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/**
 * Lacks Forge's getSlots and getSlotLimit.
 */
public interface IItemHandler
{
    ItemStack getStackInSlot(int slot);

    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    boolean isItemValid(int slot, ItemStack stack);
}
