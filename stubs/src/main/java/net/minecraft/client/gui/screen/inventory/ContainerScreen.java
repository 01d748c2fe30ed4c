// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen
{
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected final T field_147002_h;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title)
    {
        super(title);
        this.field_147002_h = container;
    }

    public T func_212873_a_()
    {
        return field_147002_h;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        // Unlike the game, no slots, stacks or tooltip are drawn here; only the background, the
        // buttons and the foreground are drawn.
        func_146976_a(partialTicks, mouseX, mouseY);
        super.render(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY)
    {
    }

    // a tooltip shows only while the mouse is over a stack; the stand-in has no mouse
    protected void func_191948_b(int mouseX, int mouseY)
    {
    }
}
