// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.Container;
import net.minecraft.world.World;

public abstract class PlayerEntity extends Entity
{
    public final PlayerInventory field_71071_by = new PlayerInventory();
    /**
     * Starts null, unlike the game's player-inventory container.
     */
    public Container field_71070_bA;

    public PlayerEntity(World world)
    {
        super(world);
    }
}
