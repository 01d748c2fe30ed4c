/*
 * JUnit tests of the mod's wiring. They check that loading registers the block, tile type,
 * container type and items under their ids, and that a right-click opens a container and screen
 * only in the server-side world. They also check that the screen draws and its button salvages,
 * and that a RunSalvage message salvages only the tile at its position, and only within reach.
 */
package com.welrania.salvage;

import static com.welrania.salvage.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrania.salvage.blocks.ModBlocks;
import com.welrania.salvage.blocks.SalvageBlockScreen;
import com.welrania.salvage.blocks.SalvageBlockTile;
import com.welrania.salvage.lists.ItemList;
import com.welrania.salvage.network.Networking;
import com.welrania.salvage.network.RunSalvage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.inventory.container.Container;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

// Loading, opening, the screen and the packet
class SalvageModTest
{
    @Test
    void loadingRegistersTheModAndFillsItsHolders()
    {
        // One id is looked up in the block, tile and container registries, and each must return
        // the very object held in ModBlocks, which shows those fields are filled from
        // registration.
        ResourceLocation id = new ResourceLocation("salvage:salvageblock");
        assertSame(ModBlocks.SALVAGEBLOCK, ForgeRegistries.BLOCKS.getValue(id));
        assertSame(ModBlocks.SALVAGEBLOCK_TILE, ForgeRegistries.TILE_ENTITIES.getValue(id));
        assertSame(ModBlocks.SALVAGEBLOCK_CONTAINER, ForgeRegistries.CONTAINERS.getValue(id));
        assertTrue(ModBlocks.SALVAGEBLOCK_TILE.func_223045_a(ModBlocks.SALVAGEBLOCK));
        assertTrue(ModBlocks.SALVAGEBLOCK_TILE.func_200968_a() instanceof SalvageBlockTile);
        assertSame(ModBlocks.SALVAGEBLOCK, ((BlockItem) item("salvage:salvageblock")).func_179223_d());
        // All three items registered together in Salvage must report the group labelled
        // salvagetab.
        for (Item item : new Item[] {ItemList.salvageblock, ItemList.stone_shard, ItemList.plank_piece})
        {
            assertEquals("salvagetab", item.func_77640_w().func_78013_b());
        }
        assertSame(ItemList.stone_shard, item("salvage:stone_shard"));
        assertSame(ItemList.plank_piece, item("salvage:plank_piece"));
        assertSame(ItemList.salvageblock, ItemList.plank_piece.func_77640_w().func_78016_d().func_77973_b());
    }

    @Test
    void rightClickOpensTheSalvagerOnTheServerOnly()
    {
        BlockPos pos = place();
        assertTrue(rightClick(world, pos));
        Container server = player.field_71070_bA;
        SalvageBlockScreen screen = (SalvageBlockScreen) minecraft.field_71462_r;
        // 52 slots are 16 salvager slots (0 to 15), 27 main inventory slots and 9 hotbar slots, so
        // the hotbar begins at container slot 43.
        assertEquals(52, server.field_75151_b.size());
        // The client's container, built by the factory in Salvage, must be a separate object from
        // the server's but with the same 52 slots.
        assertNotSame(server, screen.func_212873_a_());
        assertEquals(52, screen.func_212873_a_().field_75151_b.size());
        assertEquals("salvageblock", screen.getTitle().func_150260_c());

        // The click is repeated on a world built with true, which this test treats as client-side:
        // it must return false and leave the open container null, which was cleared just before.
        World client = new World(true);
        client.func_175656_a(pos, ModBlocks.SALVAGEBLOCK.func_176223_P());
        player.field_71070_bA = null;
        assertFalse(rightClick(client, pos));
        assertNull(player.field_71070_bA);

        // Clicking a spot where no salvage block was placed must throw IllegalStateException, not
        // return false.
        assertThrows(IllegalStateException.class, () -> rightClick(world, new BlockPos(-1, 64, -1)));
    }

    @Test
    void theScreenDrawsItsTextureTitleAndButtonWhichSalvages()
    {
        BlockPos pos = place();
        rightClick(world, pos);
        SalvageBlockScreen screen = (SalvageBlockScreen) minecraft.field_71462_r;
        // System.out is swapped for a buffer because drawing shows up only as printed lines, and
        // finally puts it back even if render throws.
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        System.setOut(new PrintStream(drawn));
        try
        {
            screen.render(0, 0, 0F);
        }
        finally
        {
            System.setOut(out);
        }
        // This line appears only if the PNG is found under assets/salvage on the classpath;
        // otherwise binding it throws.
        assertTrue(drawn.toString().contains("texture salvage:textures/gui/salvageblock_gui.png"));
        assertTrue(drawn.toString().contains("text \"Salvager\""));
        assertTrue(drawn.toString().contains("button \"Salvage\""));

        handler(pos).setStackInSlot(0, new ItemStack(item("minecraft:iron_sword")));
        // Pressing the screen's first button must salvage the sword in input slot 0 into an iron
        // ingot in slot 1.
        screen.buttons.get(0).onPress();
        assertSame(item("minecraft:iron_ingot"), handler(pos).getStackInSlot(1).func_77973_b());
    }

    @Test
    void runSalvageSalvagesTheTileAtItsPos()
    {
        BlockPos pos = place();
        BlockPos other = place();
        handler(pos).setStackInSlot(0, new ItemStack(item("minecraft:iron_sword")));
        handler(other).setStackInSlot(0, new ItemStack(item("minecraft:iron_sword")));
        // Only other is salvaged: the position in the message, not the player's open container,
        // picks the tile.
        Networking.INSTANCE.sendToServer(new RunSalvage(other));
        assertTrue(handler(pos).getStackInSlot(1).func_190926_b());
        assertSame(item("minecraft:iron_ingot"), handler(other).getStackInSlot(1).func_77973_b());

        //a spot with no salvager, or one out of reach, salvages nothing
        Networking.INSTANCE.sendToServer(new RunSalvage(new BlockPos(-1, 64, -1)));
        handler(other).setStackInSlot(0, new ItemStack(item("minecraft:iron_sword")));
        // The player now stands 9.5 blocks along x from the block, past the 8-block reach, so the
        // salvage that would land in slot 2 must not happen; slot 1 already holds the earlier
        // ingot.
        player.func_70107_b(other.func_177958_n() + 9.5D, 64D, 0.5D);
        Networking.INSTANCE.sendToServer(new RunSalvage(other));
        assertTrue(handler(other).getStackInSlot(2).func_190926_b());
    }
}
