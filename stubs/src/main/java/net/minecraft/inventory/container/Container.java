// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;

public abstract class Container
{
    public final List<Slot> field_75151_b = new ArrayList<>();
    private final ContainerType<?> type;

    protected Container(ContainerType<?> type, int windowId)
    {
        this.type = type;
    }

    public ContainerType<?> func_216957_a()
    {
        return type;
    }

    protected Slot func_75146_a(Slot slot)
    {
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index)
    {
        return ItemStack.field_190927_a;
    }

    // the block is still there and the player within 8 blocks of its centre
    protected static boolean func_216963_a(IWorldPosCallable worldPos, PlayerEntity player, Block block)
    {
        return worldPos.func_221485_a((world, pos) -> world.func_180495_p(pos).func_177230_c() == block
            && player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D, true);
    }

    // onto the same item first, then into empty slots; only slots that accept the stack take it
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
    {
        boolean merged = false;
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < endIndex - startIndex && !stack.func_190926_b(); i++)
            {
                Slot slot = field_75151_b.get(reverseDirection ? endIndex - 1 - i : startIndex + i);
                ItemStack there = slot.func_75211_c();
                boolean fits = pass == 0 ? !there.func_190926_b() && there.func_77973_b() == stack.func_77973_b() : there.func_190926_b();
                // Every slot is capped at 64 here, and stacks merge by item alone; the game uses
                // the smaller of the item's max stack size and the slot's limit, and merges only
                // stacks whose tags match.
                int moved = Math.min(stack.func_190916_E(), 64 - there.func_190916_E());
                if (fits && moved > 0 && slot.func_75214_a(stack))
                {
                    ItemStack put = stack.func_77946_l();
                    put.func_190920_e(there.func_190916_E() + moved);
                    slot.func_75215_d(put);
                    stack.func_190918_g(moved);
                    merged = true;
                }
            }
        return merged;
    }

    // a left click takes the slot's stack onto the cursor, or puts the cursor's stack in, swapping with what was there
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player)
    {
        // Every other click type, and every dragType, acts as a left-click pickup here; the game's
        // Container handles right clicks, swaps, throws, clones and drags apart.
        if (clickType == ClickType.QUICK_MOVE)
            return func_82846_b(player, slotId);
        Slot slot = field_75151_b.get(slotId);
        PlayerInventory inventory = player.field_71071_by;
        ItemStack cursor = inventory.func_70445_o();
        boolean take = slot.func_75216_d() && slot.func_82869_a(player);
        if (cursor.func_190926_b() && take)
            inventory.func_70437_b(slot.func_75209_a(slot.func_75211_c().func_190916_E()));
        else if (!cursor.func_190926_b() && slot.func_75214_a(cursor) && (take || !slot.func_75216_d()))
        {
            inventory.func_70437_b(take ? slot.func_75209_a(slot.func_75211_c().func_190916_E()) : ItemStack.field_190927_a);
            slot.func_75215_d(cursor);
        }
        return inventory.func_70445_o();
    }
}
