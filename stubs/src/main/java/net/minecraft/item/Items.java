// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

// the game's own items that the salvager reads and makes, under their 1.14 ids
public class Items
{
    /**
     * Items here join no creative tab, unlike the game's.
     */
    public static final Item field_151128_bU = register("quartz", new Item(new Item.Properties()));
    public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
    public static final Item field_196128_bn = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));
    public static final Item field_221655_bP = register("obsidian", new Item(new Item.Properties()));
    public static final Item field_151074_bl = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item field_191525_da = register("iron_nugget", new Item(new Item.Properties()));

    static
    {
        // Only shovels get their own class here; in the game, swords, pickaxes, axes and hoes have
        // theirs too.
        for (String material : new String[] {"wooden", "stone", "iron", "golden", "diamond"})
            for (String tool : new String[] {"sword", "shovel", "pickaxe", "axe", "hoe"})
                register(material + "_" + tool, tool.equals("shovel") ? new ShovelItem(new Item.Properties()) : new Item(new Item.Properties()));
        for (String material : new String[] {"leather", "chainmail", "iron", "golden", "diamond"})
            for (String piece : new String[] {"helmet", "chestplate", "leggings", "boots"})
                register(material + "_" + piece, new ArmorItem(new Item.Properties()));
        for (String id : new String[] {"stone", "iron_ingot", "diamond", "leather"})
            register(id, new Item(new Item.Properties()));
    }

    private static Item register(String id, Item item)
    {
        ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft:" + id));
        return item;
    }
}
