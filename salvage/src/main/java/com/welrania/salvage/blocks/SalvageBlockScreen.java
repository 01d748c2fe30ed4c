/*
 * Client screen for the salvage container. It centres the GUI texture, draws slots, tooltips and a
 * title over it, and adds a Salvage button whose click goes through the container's onButtonClick
 * to send a RunSalvage request to the server.
 */
package com.welrania.salvage.blocks;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class SalvageBlockScreen extends ContainerScreen<SalvageBlockContainer>
{
    private ResourceLocation GUI = new ResourceLocation("salvage", "textures/gui/salvageblock_gui.png");
    SalvageBlockContainer mcontainer;
    PlayerInventory inventory;
    ITextComponent iname;
    public SalvageBlockScreen (SalvageBlockContainer container, PlayerInventory inv, ITextComponent name)
    {
        super(container,inv,name);
        this.mcontainer = container;
        this.inventory = inv;
        this.iname = name;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        // Order matters: dim the world first, let the base class draw the texture and slots, then
        // draw the hovered item's tooltip on top.
        this.renderBackground();
        super.render(mouseX,mouseY, partialTicks);
        this.func_191948_b(mouseX,mouseY);
    }

    @Override
    public boolean isPauseScreen() { return  false; }

    @Override
    protected void init() { //This method is used to lay out the GUI
        super.init();
        // Centres the GUI: half of the leftover width and height becomes the top-left corner used
        // by the button and the background.
        int relX = (this.width - this.field_146999_f) / 2;
        int relY = (this.height - this.field_147000_g) / 2;
        // Placed relative to the centred corner, left of the block grid and below the slot at (25,
        // 32).
        this.addButton(new Button(relX + 13, relY + 52, 42, 20, "Salvage", button ->
        {
            onClick();
        }));
    }

    private void onClick() {
        mcontainer.onButtonClick();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
        // Resets the tint to opaque white so the texture is drawn in its own colours.
        GlStateManager.color4f(1f, 1f, 1f, 1f);
        this.minecraft.func_110434_K().func_110577_a(GUI);
        int relX = (this.width - this.field_146999_f) / 2;
        int relY = (this.height - this.field_147000_g) / 2;
        // Copies a region the size of the GUI from the texture's top-left corner.
        this.blit(relX, relY, 0, 0, this.field_146999_f, this.field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY)
    {
        // Coordinates here are relative to the GUI corner, so the title sits 157 pixels above its
        // bottom edge.
        font.func_211126_b("Salvager", 14f, field_147000_g - 157, 0x353737);
    }
}
