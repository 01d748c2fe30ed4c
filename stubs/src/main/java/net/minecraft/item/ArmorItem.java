// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.item;

public class ArmorItem extends Item
{
    public ArmorItem(Item.Properties properties)
    {
        super(properties);
    }
}
