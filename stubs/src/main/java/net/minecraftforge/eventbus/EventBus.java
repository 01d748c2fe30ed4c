// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus
{
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    // a Class gives its static @SubscribeEvent methods, an object its own
    @Override
    public void register(Object target)
    {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
            {
                targets.add(statics ? null : target);
                methods.add(method);
            }
    }

    @Override
    public void post(Event event)
    {
        for (int i = 0; i < methods.size(); i++)
        {
            Method method = methods.get(i);
            // Listeners run in registration order here, with no priorities or cancellation, both
            // of which Forge's bus applies.
            if (method.getParameterTypes()[0].isInstance(event) && (!(event instanceof GenericEvent) || typeArgument(method) == ((GenericEvent<?>) event).getGenericType()))
                try
                {
                    method.invoke(targets.get(i), event);
                }
                catch (IllegalAccessException | InvocationTargetException e)
                {
                    // A listener's exception is rethrown wrapped in IllegalStateException here;
                    // Forge's bus passes it to its exception handler and rethrows it unwrapped.
                    throw new IllegalStateException("Listener " + method + " failed", e.getCause() == null ? e : e.getCause());
                }
        }
    }

    // Register<TileEntityType<?>> listens for TileEntityType
    private static Type typeArgument(Method method)
    {
        Type parameter = method.getGenericParameterTypes()[0];
        if (!(parameter instanceof ParameterizedType))
            return null;
        Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        return argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
    }
}
