// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockReader
{
    /**
     * An empty position gives a state whose block is null here, where the game returns the air
     * block's state.
     */
    private static final BlockState AIR = new BlockState(null);

    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    public World(boolean isRemote)
    {
        this.field_72995_K = isRemote;
    }

    public BlockState func_180495_p(BlockPos pos)
    {
        return blocks.getOrDefault(pos, AIR);
    }

    public boolean func_175656_a(BlockPos pos, BlockState state)
    {
        func_217377_a(pos, false);
        blocks.put(pos, state);
        if (state.func_177230_c().hasTileEntity(state))
        {
            TileEntity tile = state.func_177230_c().createTileEntity(state, this);
            tile.func_145834_a(this);
            tile.func_174878_a(pos);
            tileEntities.put(pos, tile);
        }
        return true;
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving)
    {
        tileEntities.remove(pos);
        return blocks.remove(pos) != null;
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos)
    {
        return tileEntities.get(pos);
    }

    // one game tick of the tile entities
    public void func_217391_K()
    {
        for (TileEntity tile : new ArrayList<>(tileEntities.values()))
            if (tile instanceof ITickableTileEntity)
                ((ITickableTileEntity) tile).func_73660_a();
    }
}
