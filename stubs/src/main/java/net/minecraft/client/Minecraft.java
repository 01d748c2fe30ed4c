// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

// a client that runs its own server: one world and one player, shared by both sides
public class Minecraft
{
    private static Minecraft instance;

    public final World field_71441_e = new World(false);
    public final PlayerEntity field_71439_g = new ServerPlayerEntity(field_71441_e);
    public final FontRenderer field_71466_p = new FontRenderer();
    public Screen field_71462_r;
    private final TextureManager textureManager = new TextureManager();

    public Minecraft()
    {
        instance = this;
    }

    public static Minecraft func_71410_x()
    {
        return instance;
    }

    public TextureManager func_110434_K()
    {
        return textureManager;
    }

    // shows the screen, laid out for a window of 854 by 480 at gui scale 2
    public void func_147108_a(Screen screen)
    {
        field_71462_r = screen;
        screen.init(this, 427, 240);
    }
}
