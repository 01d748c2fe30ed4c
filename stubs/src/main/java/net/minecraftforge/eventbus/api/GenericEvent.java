// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

// an event that reaches only the listeners of its own type argument
public class GenericEvent<T> extends Event
{
    private final Type type;

    public GenericEvent(Type type)
    {
        this.type = type;
    }

    public Type getGenericType()
    {
        return type;
    }
}
