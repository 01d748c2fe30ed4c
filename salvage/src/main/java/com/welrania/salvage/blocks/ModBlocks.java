/*
 * Holds the registered salvage block, its tile entity type and its container type, which Forge
 * fills in by the shared registry name "salvage:salvageblock" once registration runs.
 */
package com.welrania.salvage.blocks;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.registries.ObjectHolder;

public class ModBlocks
{
    @ObjectHolder(value="salvage:salvageblock")
    public static SalvageBlock SALVAGEBLOCK;

    @ObjectHolder(value = "salvage:salvageblock")
    public static TileEntityType<SalvageBlockTile> SALVAGEBLOCK_TILE;

    @ObjectHolder(value = "salvage:salvageblock")
    public static ContainerType<SalvageBlockContainer> SALVAGEBLOCK_CONTAINER;
}
