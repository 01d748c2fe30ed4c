// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>
{
    private final Class<?> superType;
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    public ForgeRegistry(Class<?> superType)
    {
        this.superType = superType;
    }

    @Override
    public void register(V value)
    {
        // A null registry name is stored as a key here; Forge rejects unnamed entries.
        entries.put(((ForgeRegistryEntry<?>) value).getRegistryName(), value);
    }

    @Override
    public boolean containsKey(ResourceLocation key)
    {
        return entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key)
    {
        return entries.get(key);
    }

    @Override
    public Class<?> getRegistrySuperType()
    {
        return superType;
    }
}
