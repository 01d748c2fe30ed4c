// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraftforge.items.ItemStackHandler;

// the player's 36 slots, changed in place
public class InvWrapper extends ItemStackHandler
{
    public InvWrapper(PlayerInventory inventory)
    {
        // Forge's wrapper also covers armor and offhand slots.
        super(inventory.field_70462_a);
    }
}
