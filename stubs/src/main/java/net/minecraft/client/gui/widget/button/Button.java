// Stand-in for Minecraft 1.14.4, not the game.
package net.minecraft.client.gui.widget.button;

public class Button
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String message;
    private final Button.IPressable onPress;

    public Button(int x, int y, int width, int height, String message, Button.IPressable onPress)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public void render(int mouseX, int mouseY, float partialTicks)
    {
        // This always prints; the game draws the button and skips it when it is not visible.
        System.out.printf("draw: button \"%s\" at %d,%d, %dx%d%n", message, x, y, width, height);
    }

    public void onPress()
    {
        onPress.onPress(this);
    }

    public interface IPressable
    {
        void onPress(Button button);
    }
}
