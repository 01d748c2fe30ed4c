// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.item;

public class ShovelItem extends Item
{
    public ShovelItem(Item.Properties properties)
    {
        super(properties);
    }
}
