// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundNBT>
{
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size)
    {
        this(new ArrayList<>(Collections.nCopies(size, ItemStack.field_190927_a)));
    }

    protected ItemStackHandler(List<ItemStack> stacks)
    {
        this.stacks = stacks;
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        validateSlotIndex(slot);
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack)
    {
        validateSlotIndex(slot);
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    // onto an empty slot or the same item, up to 64; returns what did not fit
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
    {
        ItemStack existing = getStackInSlot(slot);
        if (stack.func_190926_b() || !isItemValid(slot, stack) || !existing.func_190926_b() && existing.func_77973_b() != stack.func_77973_b())
            return stack;
        // Every slot is capped at 64 here, and stacks are joined by item alone; Forge also limits
        // a slot by the item's max stack size and joins only stacks whose tags match.
        int moved = Math.min(stack.func_190916_E(), 64 - existing.func_190916_E());
        if (!simulate && moved > 0)
        {
            ItemStack put = stack.func_77946_l();
            put.func_190920_e(existing.func_190916_E() + moved);
            stacks.set(slot, put);
            onContentsChanged(slot);
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved);
        return rest.func_190926_b() ? ItemStack.field_190927_a : rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate)
    {
        ItemStack existing = getStackInSlot(slot);
        int taken = Math.min(amount, existing.func_190916_E());
        if (taken <= 0)
            return ItemStack.field_190927_a;
        if (!simulate)
        {
            ItemStack rest = existing.func_77946_l();
            rest.func_190918_g(taken);
            stacks.set(slot, rest.func_190926_b() ? ItemStack.field_190927_a : rest);
            onContentsChanged(slot);
        }
        ItemStack out = existing.func_77946_l();
        out.func_190920_e(taken);
        return out;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack)
    {
        return true;
    }

    protected void validateSlotIndex(int slot)
    {
        if (slot < 0 || slot >= stacks.size())
            throw new RuntimeException("Slot " + slot + " not in valid range - [0," + stacks.size() + ")");
    }

    protected void onContentsChanged(int slot)
    {
    }

    // each stack by item id and count, under its slot number
    @Override
    public CompoundNBT serializeNBT()
    {
        // Keys each stack by its slot number and keeps only its id and count, so tags are dropped;
        // Forge writes an Items list of full stack tags, each with a Slot byte, plus a Size entry.
        CompoundNBT nbt = new CompoundNBT();
        for (int i = 0; i < stacks.size(); i++)
            if (!stacks.get(i).func_190926_b())
            {
                CompoundNBT item = new CompoundNBT();
                item.func_74778_a("id", stacks.get(i).func_77973_b().getRegistryName().toString());
                item.func_74768_a("Count", stacks.get(i).func_190916_E());
                nbt.func_218657_a(String.valueOf(i), item);
            }
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt)
    {
        for (int i = 0; i < stacks.size(); i++)
        {
            CompoundNBT item = nbt.func_74775_l(String.valueOf(i));
            stacks.set(i, item.func_74764_b("id") ? new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.func_74779_i("id"))), item.func_74762_e("Count")) : ItemStack.field_190927_a);
        }
    }
}
