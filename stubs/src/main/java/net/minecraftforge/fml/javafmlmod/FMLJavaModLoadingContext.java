// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext
{
    /**
     * One context here; Forge gives each mod its own event bus.
     */
    static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext("minecraft");

    private final String namespace;
    private final IEventBus modEventBus = new EventBus();

    FMLJavaModLoadingContext(String namespace)
    {
        this.namespace = namespace;
    }

    public static FMLJavaModLoadingContext get()
    {
        return current;
    }

    public IEventBus getModEventBus()
    {
        return modEventBus;
    }

    public String getActiveNamespace()
    {
        return namespace;
    }
}
