// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

// each draw prints one line saying what it drew and where
public abstract class Screen
{
    public final List<Button> buttons = new ArrayList<>();
    protected final ITextComponent title;
    protected Minecraft minecraft;
    protected FontRenderer font;
    public int width;
    public int height;

    protected Screen(ITextComponent title)
    {
        this.title = title;
    }

    public ITextComponent getTitle()
    {
        return title;
    }

    /**
     * The game here also sets the item renderer, clears the children and the focus, and posts
     * Forge's init events around init(); this stub does none of that.
     */
    public void init(Minecraft minecraft, int width, int height)
    {
        this.minecraft = minecraft;
        this.font = minecraft.field_71466_p;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init()
    {
    }

    public void render(int mouseX, int mouseY, float partialTicks)
    {
        for (Button button : buttons)
            button.render(mouseX, mouseY, partialTicks);
    }

    public void renderBackground()
    {
        System.out.printf("draw: background at 0,0, %dx%d%n", width, height);
    }

    public boolean isPauseScreen()
    {
        return true;
    }

    protected <T extends Button> T addButton(T button)
    {
        buttons.add(button);
        return button;
    }

    public void blit(int x, int y, int textureX, int textureY, int width, int height)
    {
        System.out.printf("draw: bound texture from %d,%d at %d,%d, %dx%d%n", textureX, textureY, x, y, width, height);
    }
}
