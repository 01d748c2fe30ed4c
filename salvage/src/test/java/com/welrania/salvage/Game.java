/*
 * Shared fixture for the tests, used through static import. The first touch of any member loads
 * the mod and keeps its single world and player. The helpers then place salvage blocks, click them
 * as that player, and fetch their tile, their item handler or a registered item. All state is
 * static, so every test shares the same world, player and placement counter.
 */
package com.welrania.salvage;

import com.welrania.salvage.blocks.ModBlocks;
import com.welrania.salvage.blocks.SalvageBlockContainer;
import com.welrania.salvage.blocks.SalvageBlockTile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

// The mod loaded into the stand-in (stubs/) as the game loads it, and a player who uses it
final class Game
{
    /**
     * Field order matters: load() must finish before world and player are read from its result.
     */
    static final Minecraft minecraft = load();
    static final World world = minecraft.field_71441_e;
    static final PlayerEntity player = minecraft.field_71439_g;
    private static int placed;

    private static Minecraft load()
    {
        FMLModContainer.load(Salvage.class);
        return Minecraft.func_71410_x();
    }

    // a salvage block at a new spot, with the player beside it
    static BlockPos place()
    {
        // placed never resets, so each block sits 100 blocks further along x than the one before;
        // the third call, for example, uses (300, 64, 0).
        BlockPos pos = new BlockPos(100 * ++placed, 64, 0);
        world.func_175656_a(pos, ModBlocks.SALVAGEBLOCK.func_176223_P());
        player.func_70107_b(pos.func_177958_n() + 1.5D, 64D, 0.5D);
        return pos;
    }

    static boolean rightClick(World world, BlockPos pos)
    {
        return ModBlocks.SALVAGEBLOCK.func_220051_a(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, null);
    }

    static SalvageBlockContainer open(BlockPos pos)
    {
        rightClick(world, pos);
        // Nothing clears the open container first, so if the click opens none, this returns the
        // previous container, or null.
        return (SalvageBlockContainer) player.field_71070_bA;
    }

    static SalvageBlockTile tile(BlockPos pos)
    {
        return (SalvageBlockTile) world.func_175625_s(pos);
    }

    static IItemHandlerModifiable handler(BlockPos pos)
    {
        // This gives null if the tile exposes no item handler, and the cast assumes the handler is
        // modifiable.
        return (IItemHandlerModifiable) tile(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
    }

    static Item item(String id)
    {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }
}
