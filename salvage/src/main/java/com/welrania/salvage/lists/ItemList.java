/*
 * Static references to the salvage block's item and two refined item types.
 */
package com.welrania.salvage.lists;

import net.minecraft.item.Item;

public class ItemList
{

    //BLOCKS
    public static Item salvageblock;

    //REFINED ITEMS
    public static Item stone_shard;
    public static Item plank_piece;
}
