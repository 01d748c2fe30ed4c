/*
 * Client-to-server message that carries a block position. toBytes encodes it, the buffer
 * constructor decodes it, and on the server the salvage tile at that position runs getClicked for
 * the sending player, with the work queued onto the main thread.
 */
package com.welrania.salvage.network;

import com.welrania.salvage.blocks.SalvageBlockTile;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

public class RunSalvage
{
    private final BlockPos pos;

    public RunSalvage(PacketBuffer buf)
    {
        this.pos = buf.func_179259_c();
    }

    public RunSalvage(BlockPos pos)
    {
        this.pos = pos;
    }

    public void toBytes(PacketBuffer buf)
    {
        buf.func_179255_a(pos);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx)
    {
        ctx.get().enqueueWork(() -> {
            TileEntity tile = ctx.get().getSender().field_70170_p.func_175625_s(pos);
            // 64 is a squared distance, so the sender must be within 8 blocks of the block's
            // centre for anything to happen.
            if (tile instanceof SalvageBlockTile && ctx.get().getSender().func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D)
                ((SalvageBlockTile) tile).getClicked(ctx.get().getSender());
        });
        ctx.get().setPacketHandled(true);
    }
}
