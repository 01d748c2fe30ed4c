// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block>
{
    /**
     * Each block has exactly one state here, with no properties, unlike the game, where a block's
     * StateContainer can hold many states.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(Block.Properties properties)
    {
    }

    public BlockState func_176223_P()
    {
        return defaultState;
    }

    public boolean hasTileEntity(BlockState state)
    {
        return false;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return null;
    }

    public boolean func_220051_a(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        return false;
    }

    // material, sound, hardness and light matter only to the world's physics and looks, which the stand-in leaves out
    public static class Properties
    {
        public static Properties func_200945_a(Material material)
        {
            return new Properties();
        }

        public Properties func_200947_a(SoundType sound)
        {
            return this;
        }

        public Properties func_200943_b(float hardnessAndResistance)
        {
            return this;
        }

        public Properties func_200951_a(int lightValue)
        {
            return this;
        }
    }
}
