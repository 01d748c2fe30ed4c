// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager
{
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, ScreenManager.IScreenFactory<M, U> factory)
    {
        FACTORIES.put(type, factory);
    }

    // shows the screen that the container's type makes
    @SuppressWarnings("unchecked")
    public static <M extends Container> void func_216909_a(ContainerType<M> type, Minecraft minecraft, M container, ITextComponent title)
    {
        IScreenFactory<M, ?> factory = (IScreenFactory<M, ?>) FACTORIES.get(type);
        // A type with no registered factory throws here, where the game logs a warning and opens
        // no screen.
        if (factory == null)
            throw new IllegalStateException("No screen for " + type.getRegistryName());
        minecraft.func_147108_a(factory.create(container, minecraft.field_71439_g.field_71071_by, title));
    }

    public interface IScreenFactory<T extends Container, U extends Screen>
    {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }
}
