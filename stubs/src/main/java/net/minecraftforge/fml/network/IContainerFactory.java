// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;

public interface IContainerFactory<T extends Container>
{
    T create(int windowId, PlayerInventory playerInventory, PacketBuffer extraData);
}
