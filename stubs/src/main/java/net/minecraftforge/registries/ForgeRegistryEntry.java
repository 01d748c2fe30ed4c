// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public abstract class ForgeRegistryEntry<V>
{
    private ResourceLocation registryName;

    // a name without a namespace takes that of the mod being loaded
    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name)
    {
        // Forge throws if a name is already set.
        registryName = new ResourceLocation(name.contains(":") ? name : FMLJavaModLoadingContext.get().getActiveNamespace() + ":" + name);
        return (V) this;
    }

    public final ResourceLocation getRegistryName()
    {
        return registryName;
    }
}
