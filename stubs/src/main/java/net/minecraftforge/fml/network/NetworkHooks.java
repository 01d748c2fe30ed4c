// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks
{
    // the server's container becomes the player's; the client builds its own from the pos sent beside it, and shows its screen
    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos)
    {
        // The window id is always 1 here; Forge takes the player's next window id, which counts
        // from 1 to 100 and then wraps.
        Container container = containerSupplier.createMenu(1, player.field_71071_by, player);
        player.field_71070_bA = container;
        PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
        extraData.func_179255_a(pos);
        openScreen(container.func_216957_a(), extraData, containerSupplier.func_145748_c_());
    }

    private static <T extends Container> void openScreen(ContainerType<T> type, PacketBuffer extraData, ITextComponent title)
    {
        Minecraft minecraft = Minecraft.func_71410_x();
        ScreenManager.func_216909_a(type, minecraft, type.create(1, minecraft.field_71439_g.field_71071_by, extraData), title);
    }
}
