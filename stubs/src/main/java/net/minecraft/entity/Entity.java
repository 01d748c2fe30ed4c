// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity
{
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;

    public Entity(World world)
    {
        this.field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z)
    {
        // Unlike the game, the bounding box does not move with the position.
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public double func_70092_e(double x, double y, double z)
    {
        return (field_70165_t - x) * (field_70165_t - x) + (field_70163_u - y) * (field_70163_u - y) + (field_70161_v - z) * (field_70161_v - z);
    }
}
