// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class TileEntity
{
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public TileEntity(TileEntityType<?> type)
    {
        this.type = type;
    }

    public TileEntityType<?> func_200662_C()
    {
        return type;
    }

    public World func_145831_w()
    {
        return field_145850_b;
    }

    public void func_145834_a(World world)
    {
        this.field_145850_b = world;
    }

    public BlockPos func_174877_v()
    {
        return field_174879_c;
    }

    public void func_174878_a(BlockPos pos)
    {
        this.field_174879_c = pos;
    }

    // the stand-in saves no chunks, so there is nothing to mark
    public void func_70296_d()
    {
    }

    public void func_145839_a(CompoundNBT tag)
    {
        field_174879_c = new BlockPos(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
    }

    public CompoundNBT func_189515_b(CompoundNBT tag)
    {
        // An unregistered type writes the text "null" here, where the game throws instead.
        tag.func_74778_a("id", String.valueOf(type.getRegistryName()));
        tag.func_74768_a("x", field_174879_c.func_177958_n());
        tag.func_74768_a("y", field_174879_c.func_177956_o());
        tag.func_74768_a("z", field_174879_c.func_177952_p());
        return tag;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
    {
        // Always empty here; the game's also answers capabilities attached to the tile entity.
        return LazyOptional.empty();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap)
    {
        return getCapability(cap, null);
    }
}
