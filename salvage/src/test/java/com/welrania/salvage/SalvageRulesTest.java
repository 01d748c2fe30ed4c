/*
 * JUnit tests of how the salvage tile turns an input into scrap, and of how its container treats
 * slots and clicks. Each row of the table feeds two of one item into slot 0 and checks that one is
 * used and that the scrap lands in slot 1 within a count range. Further tests cover items with no
 * rule, an empty input, full outputs, which slots accept items, shift-click routing, the 8-block
 * reach and writing and reading the tile's NBT. Items from another namespace are registered once,
 * when the class loads, so the table can use them.
 */
package com.welrania.salvage;

import static com.welrania.salvage.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrania.salvage.blocks.ModBlocks;
import com.welrania.salvage.blocks.SalvageBlockContainer;
import com.welrania.salvage.blocks.SalvageBlockTile;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// The salvage rules, the slots, shift-click, reach, save and load
class SalvageRulesTest
{
    /**
     * This registers ten items under the othermod namespace, so the rules are exercised on items
     * that do not come from minecraft.
     */
    static
    {
        //another mod's items
        for (String id : new String[] {"ruby_gem", "ruby_katana", "copper_ingot", "copper_hammer", "copper_paxel", "quartz_sword", "emerald_sword", "lapis_axe", "redstone_hoe", "obsidian_pickaxe"})
        {
            ForgeRegistries.ITEMS.register(new Item(new Item.Properties()).setRegistryName("othermod:" + id));
        }
    }

    /**
     * This is the same inventory in every test, so the shift-click test empties it first.
     */
    private final PlayerInventory inventory = player.field_71071_by;

    /**
     * Columns are input item, expected scrap, least and most scrap count, and the nugget that
     * armour may add; a blank last column reaches the method as null. For example, iron_chestplate
     * gives 2 iron_ingot plus perhaps 2 to 5 iron_nugget, and iron_shovel gives 2 to 5 iron_nugget
     * only.
     */
    @ParameterizedTest
    @CsvSource({
        "minecraft:iron_sword, minecraft:iron_ingot, 1, 1,",
        "minecraft:iron_chestplate, minecraft:iron_ingot, 2, 2, minecraft:iron_nugget",
        "minecraft:golden_helmet, minecraft:gold_ingot, 1, 1, minecraft:gold_nugget",
        "minecraft:diamond_sword, minecraft:diamond, 1, 1,",
        "minecraft:iron_shovel, minecraft:iron_nugget, 2, 5,",
        "minecraft:golden_shovel, minecraft:gold_nugget, 2, 5,",
        "minecraft:golden_sword, minecraft:gold_ingot, 1, 1,",
        "minecraft:wooden_pickaxe, salvage:plank_piece, 2, 5,",
        "minecraft:stone_axe, salvage:stone_shard, 2, 5,",
        "minecraft:chainmail_boots, minecraft:iron_nugget, 2, 5,",
        "othermod:quartz_sword, minecraft:quartz, 1, 1,",
        "othermod:emerald_sword, minecraft:emerald, 1, 1,",
        "othermod:lapis_axe, minecraft:lapis_lazuli, 1, 1,",
        "othermod:redstone_hoe, minecraft:redstone, 1, 1,",
        "othermod:obsidian_pickaxe, minecraft:obsidian, 1, 1,",
        "othermod:ruby_katana, othermod:ruby_gem, 1, 1,",
        "othermod:copper_hammer, othermod:copper_ingot, 2, 2,",
        "othermod:copper_paxel, othermod:copper_ingot, 2, 2,"
    })
    void salvagingUsesOneInputForScrapInTheFirstEmptyOutput(String input, String scrap, int least, int most, String nugget)
    {
        BlockPos pos = place();
        IItemHandlerModifiable h = handler(pos);
        // Two items go in so the test can see that exactly one is consumed, leaving a count of 1.
        h.setStackInSlot(0, new ItemStack(item(input), 2));
        // This salvages once, on the tile directly, without going through the container or the
        // message.
        tile(pos).getClicked(player);
        assertEquals(1, h.getStackInSlot(0).func_190916_E());
        assertSame(item(scrap), h.getStackInSlot(1).func_77973_b());
        // least and most bound the scrap amount: a sword row gives exactly 1, and a shovel or
        // wooden or stone tool row gives 2 to 5.
        assertTrue(h.getStackInSlot(1).func_190916_E() >= least && h.getStackInSlot(1).func_190916_E() <= most);
        //armour adds nuggets half the time
        ItemStack extra = h.getStackInSlot(2);
        // Slot 2 is either empty or holds 2 to 5 of the row's nugget; rows without a nugget must
        // leave it empty, and slot 3 stays empty, so one salvage fills at most two outputs.
        assertTrue(extra.func_190926_b() || nugget != null && extra.func_77973_b() == item(nugget) && extra.func_190916_E() >= 2 && extra.func_190916_E() <= 5);
        assertTrue(h.getStackInSlot(3).func_190926_b());
    }

    @Test
    void nothingChangesForAnItemOfNoRuleAnEmptyInputOrFullOutputs()
    {
        BlockPos pos = place();
        SalvageBlockTile tile = tile(pos);
        IItemHandlerModifiable h = handler(pos);
        //no tool or armour word: a gem, or a nugget of a rule's material
        for (String id : new String[] {"othermod:ruby_gem", "minecraft:gold_nugget"})
        {
            // Neither item has a rule, so the input is left at 1 and no output appears.
            h.setStackInSlot(0, new ItemStack(item(id)));
            tile.getClicked(player);
            assertEquals(1, h.getStackInSlot(0).func_190916_E());
            assertTrue(h.getStackInSlot(1).func_190926_b());
        }

        // An empty input salvages nothing and must not throw.
        h.setStackInSlot(0, ItemStack.field_190927_a);
        tile.getClicked(player);
        assertTrue(h.getStackInSlot(1).func_190926_b());

        // Outputs are slots 1 to 15, and one diamond in each leaves no empty output. The sword
        // must then stay in slot 0, and every diamond count must stay at 1, so scrap is never
        // merged into a filled output.
        for (int i = 1; i < 16; i++)
        {
            h.setStackInSlot(i, new ItemStack(item("minecraft:diamond")));
        }
        h.setStackInSlot(0, new ItemStack(item("minecraft:iron_sword")));
        tile.getClicked(player);
        assertEquals(1, h.getStackInSlot(0).func_190916_E());
        for (int i = 1; i < 16; i++)
        {
            assertEquals(1, h.getStackInSlot(i).func_190916_E());
        }
    }

    @Test
    void outputsTakeNothingInAndTheInputGivesOnlyToAClickBeforeTheNextTick()
    {
        BlockPos pos = place();
        SalvageBlockContainer container = open(pos);
        IItemHandlerModifiable h = handler(pos);
        ItemStack sword = new ItemStack(item("minecraft:iron_sword"));
        // The sword is put on the cursor, and output slot 1 is clicked: the slot must refuse it
        // and the sword stays on the cursor.
        inventory.func_70437_b(sword);
        container.func_184996_a(1, 0, ClickType.PICKUP, player);
        assertTrue(h.getStackInSlot(1).func_190926_b());
        assertSame(sword, inventory.func_70445_o());
        // The handler must also refuse slot 1, handing back the very same stack as the remainder.
        assertSame(sword, h.insertItem(1, sword, false));

        // Clicking input slot 0 places the sword there from the cursor.
        container.func_184996_a(0, 0, ClickType.PICKUP, player);
        assertSame(sword.func_77973_b(), h.getStackInSlot(0).func_77973_b());
        world.func_217391_K();
        // After the world call, the handler's extractItem must give nothing from slot 0, yet a
        // click in the container still picks the sword back up onto the cursor.
        assertTrue(h.extractItem(0, 1, false).func_190926_b());
        container.func_184996_a(0, 0, ClickType.PICKUP, player);
        assertSame(sword.func_77973_b(), inventory.func_70445_o().func_77973_b());
        assertTrue(h.getStackInSlot(0).func_190926_b());
    }

    @Test
    void shiftClickMovesOutputsToThePlayerAndThePlayersItemsOnlyToTheInput()
    {
        List<ItemStack> stacks = inventory.field_70462_a;
        // Earlier tests may have left stacks in the shared inventory, so it is emptied first.
        Collections.fill(stacks, ItemStack.field_190927_a);
        BlockPos pos = place();
        SalvageBlockContainer container = open(pos);
        IItemHandlerModifiable h = handler(pos);
        h.setStackInSlot(1, new ItemStack(item("minecraft:iron_ingot"), 3));
        container.func_184996_a(1, 0, ClickType.QUICK_MOVE, player);
        assertTrue(h.getStackInSlot(1).func_190926_b());
        // The 3 ingots arrive at inventory index 8, the last hotbar slot, which is container slot
        // 51 (43 + 8).
        assertEquals("3 minecraft:iron_ingot", stacks.get(8).toString());

        //container slot 43 is the hotbar's first
        stacks.set(0, new ItemStack(item("minecraft:iron_sword")));
        // The sword, shift-clicked from the hotbar's first slot, goes into input slot 0 and leaves
        // the hotbar.
        container.func_184996_a(43, 0, ClickType.QUICK_MOVE, player);
        assertSame(item("minecraft:iron_sword"), h.getStackInSlot(0).func_77973_b());
        assertTrue(stacks.get(0).func_190926_b());

        stacks.set(0, new ItemStack(item("minecraft:golden_sword")));
        // A second, different sword cannot join the first in slot 0 and must not spill into
        // outputs 1 or 2, so it stays in the hotbar.
        container.func_184996_a(43, 0, ClickType.QUICK_MOVE, player);
        assertSame(item("minecraft:golden_sword"), stacks.get(0).func_77973_b());
        assertTrue(h.getStackInSlot(1).func_190926_b() && h.getStackInSlot(2).func_190926_b());
    }

    @Test
    void theSalvagerIsUsableOnlyWithin8BlocksOfItsBlock()
    {
        BlockPos pos = place();
        SalvageBlockContainer container = open(pos);
        // The player starts at x + 1.5 and is in reach, then at x + 9.5, 9 blocks past the block,
        // and is out of reach.
        assertTrue(container.func_75145_c(player));
        player.func_70107_b(pos.func_177958_n() + 9.5D, 64D, 0.5D);
        assertFalse(container.func_75145_c(player));
        player.func_70107_b(pos.func_177958_n() + 1.5D, 64D, 0.5D);
        // Back within reach, the world call on pos must still leave the container unusable, so
        // usability depends on more than distance.
        world.func_217377_a(pos, false);
        assertFalse(container.func_75145_c(player));
    }

    @Test
    void aTileWrittenAndReadBackKeepsItsStacksAndCounter()
    {
        BlockPos pos = place();
        handler(pos).setStackInSlot(0, new ItemStack(item("minecraft:iron_sword"), 2));
        handler(pos).setStackInSlot(7, new ItemStack(item("minecraft:gold_nugget"), 5));
        CompoundNBT tag = tile(pos).func_189515_b(new CompoundNBT());
        // counter is set to 4 by hand in the written tag before the tag is read into a fresh tile
        // made by the tile type.
        tag.func_74768_a("counter", 4);
        SalvageBlockTile loaded = ModBlocks.SALVAGEBLOCK_TILE.func_200968_a();
        loaded.func_145839_a(tag);
        IItemHandler h = loaded.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
        // Slots 0 and 7 come back with their items and counts, slot 1 stays empty, and counter 4
        // is written out again, so both the stacks and the counter survive a write and a read.
        assertEquals("2 minecraft:iron_sword", h.getStackInSlot(0).toString());
        assertEquals("5 minecraft:gold_nugget", h.getStackInSlot(7).toString());
        assertTrue(h.getStackInSlot(1).func_190926_b());
        assertEquals(4, loaded.func_189515_b(new CompoundNBT()).func_74762_e("counter"));
    }
}
