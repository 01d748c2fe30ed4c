/*
 * Defines the salvage block, which always carries a SalvageBlockTile. When a player uses it on the
 * server, it opens that tile's container screen through Forge's network hooks and sends the block
 * position along so the client can build the matching container.
 */
package com.welrania.salvage.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class SalvageBlock extends Block
{
    public SalvageBlock()
    {
        super(Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200943_b(2F).func_200951_a(14));
        // Without a namespace this resolves under the active mod, so it must match the path used
        // by the object holders in ModBlocks or those fields are never filled.
        setRegistryName("salvageblock");
    }

    /**
     * Returning true makes Forge call createTileEntity for every placed block, which the use
     * handler depends on.
     */
    @Override
    public boolean hasTileEntity(BlockState state) { return  true; }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new SalvageBlockTile(); }

    @Override
    public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result)
    {
        // Only the server opens the container; the client falls through to the default handling
        // below.
        if(!world.field_72995_K) //server
        {
            TileEntity te = world.func_175625_s(pos);
            if(!(te instanceof INamedContainerProvider))
            {
                // Fails loudly instead of opening nothing when the tile at this position cannot
                // provide a container.
                throw new IllegalStateException("Our named container provider is missing!");
            }
            // The tile's position is written as extra data; the client reads it back to find the
            // same tile when it builds its SalvageBlockContainer.
            NetworkHooks.openGui((ServerPlayerEntity)player, (INamedContainerProvider)te, te.func_174877_v());
            return true;
        }
        return super.func_220051_a(state, world, pos, player, hand, result);
    }
}
