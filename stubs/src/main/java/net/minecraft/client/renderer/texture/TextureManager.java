// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
    // loads the PNG from the resources on the classpath, as the game loads it from the mod's jar
    public void func_110577_a(ResourceLocation resource)
    {
        String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path))
        {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null)
                throw new IllegalStateException("Missing texture " + resource);
            System.out.printf("bind: texture %s, %dx%d%n", resource, image.getWidth(), image.getHeight());
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Unreadable texture " + resource, e);
        }
    }
}
