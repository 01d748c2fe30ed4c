// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V>
{
    void register(V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    Class<?> getRegistrySuperType();
}
