/*
 * A creative inventory tab named salvagetab, which uses a single salvage block stack as its icon.
 */
package com.welrania.salvage.tabs;

import com.welrania.salvage.lists.ItemList;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class SalvageTab extends ItemGroup {
    public SalvageTab() {
        super("salvagetab");
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ItemList.salvageblock);
    }
}
