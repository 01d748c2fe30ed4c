// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

// reads, puts and takes through the handler, so that its rules hold; x and y only place it on the screen
public class SlotItemHandler extends Slot
{
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition)
    {
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public ItemStack func_75211_c()
    {
        return itemHandler.getStackInSlot(index);
    }

    /**
     * Forge also calls onSlotChanged after setting; this stub does not.
     */
    @Override
    public void func_75215_d(ItemStack stack)
    {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return !stack.func_190926_b() && itemHandler.isItemValid(index, stack);
    }

    @Override
    public boolean func_82869_a(PlayerEntity player)
    {
        return !itemHandler.extractItem(index, 1, true).func_190926_b();
    }

    @Override
    public ItemStack func_75209_a(int amount)
    {
        return itemHandler.extractItem(index, amount, false);
    }
}
