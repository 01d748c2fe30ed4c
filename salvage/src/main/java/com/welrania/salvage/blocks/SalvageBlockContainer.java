/*
 * Lays out and drives the salvage block's inventory screen. When the tile exposes an item handler,
 * it adds sixteen block slots (container indices 0 to 15), then always adds 27 main player slots
 * (16 to 42) and 9 hotbar slots (43 to 51). Shift-clicks move stacks between these ranges, a click
 * on slot 0 first calls the tile's setOutput, and the screen's button sends a RunSalvage packet
 * carrying the tile's position to the server.
 */
package com.welrania.salvage.blocks;

import com.welrania.salvage.network.Networking;
import com.welrania.salvage.network.RunSalvage;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class SalvageBlockContainer extends Container
{
    private TileEntity tileEntity;
    private PlayerEntity playerEntity;
    private IItemHandler playerInventory;

    public SalvageBlockContainer(int windowId, World world, BlockPos pos, PlayerInventory inv, PlayerEntity player)
    {
        super(ModBlocks.SALVAGEBLOCK_CONTAINER, windowId);
        tileEntity = world.func_175625_s(pos);
        playerEntity = player;
        playerInventory = new InvWrapper(inv);

        // Block slots are added only when the tile exposes an item handler, so the player slot
        // indices below assume this ran.
        tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h ->
        {
            int count = 0;
            func_75146_a(new SlotItemHandler(h, count++, 25, 32));

            int baseX = 77;
            int currentX = baseX;
            int currentY = 15;
            // Fills a grid five slots wide: i = 4 puts a slot at x = 77 + 4*18 = 149, y = 15, then
            // wraps so i = 5 starts at (77, 33). The wrap at i = 14 comes after the last slot and
            // moves nothing.
            for(int i = 0; i < 15; i++) {
                func_75146_a(new SlotItemHandler(h, count++, currentX, currentY));
                currentX += 18;
                if(i == 4) {
                    currentY += 18;
                    currentX = baseX;
                }
                if(i == 9) {
                    currentY += 18;
                    currentX = baseX;
                }
                if(i == 14) {
                    currentY += 18;
                    currentX = baseX;
                }
            }
        });

        layoutPlayerInventorySlots(8, 84);
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn)
    {
        // Checks the stored player against the tile's world position and that the block there is
        // still the salvage block.
        return func_216963_a(IWorldPosCallable.func_221488_a(tileEntity.func_145831_w(), tileEntity.func_174877_v()), playerEntity, ModBlocks.SALVAGEBLOCK);
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index)
    {
        ItemStack itemstack = ItemStack.field_190927_a;
        // Index refers to the container's slot order built in the constructor, not the tile's
        // handler order.
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();
            // Stacks from the block's sixteen slots go to the player slots 16 to 51, filled from
            // the end; stacks from the player only try container slots 0 to 2.
            if (index < 16) {
                //16 handles the number of slots in the block
                if (!this.func_75135_a(itemstack1, 16, 52, true)) {
                    //52 handles the number of slots in player inventory + hotbar
                    return ItemStack.field_190927_a;
                }
                slot.func_75220_a(itemstack1, itemstack);
            } else if (!this.func_75135_a(itemstack1, 0, 3, false)) {
                return ItemStack.field_190927_a;
            }
            if (itemstack1.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            // An unchanged count means nothing moved; returning empty stops the caller from
            // repeating the transfer.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            slot.func_190901_a(playerIn, itemstack1);
        }
        return itemstack;
    }

    public void onButtonClick() {
        Networking.INSTANCE.sendToServer(new RunSalvage(tileEntity.func_174877_v()));
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player)
    {
        // Slot 0 is the slot placed at (25, 32); the tile is told before the normal click handling
        // changes its contents.
        if(slotId == 0) {
            ((SalvageBlockTile) tileEntity).setOutput();
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }

    //built-in slot functions
    private int addSlotRange(IItemHandler handler, int index, int x, int y, int amount, int dx) {
        for(int i = 0; i < amount; i++) {
            func_75146_a(new SlotItemHandler(handler, index, x, y));
            x += dx;
            index++;
        }
        return index;
    }

    private int addSlotBox(IItemHandler handler, int index, int x, int y, int horAmount, int dx, int verAmount, int dy) {
        for(int j = 0; j < verAmount; j++) {
            index = addSlotRange(handler, index, x, y, horAmount, dx);
            y += dy;
        }
        return index;
    }

    /**
     * Main inventory uses handler indices 9 to 35 in three rows from (8, 84); the hotbar uses
     * indices 0 to 8 one row lower at y = 84 + 58 = 142.
     */
    private void layoutPlayerInventorySlots(int leftCol, int topRow) {
        //add playerInventory slots
        addSlotBox(playerInventory, 9, leftCol, topRow, 9, 18, 3, 18);
        //add hotbar slots
        topRow += 58;
        addSlotRange(playerInventory, 0, leftCol, topRow, 9, 18);
    }
}
