// Stand-in for Forge (Minecraft 1.14.4), not Forge.
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

// The game's part: starts the client with its world and player, then loads one mod as Forge does
public class FMLModContainer
{
    public static void load(Class<?> modClass)
    {
        try
        {
            Class.forName(Items.class.getName());
            new Minecraft();
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modClass.getAnnotation(Mod.class).value());
            IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
            modClass.getConstructor().newInstance();
            List<Field> holders = objectHolders(modClass);
            // Only these four registries get a Register event here, in this order; Forge fires one
            // for every registry, blocks and items first, so listeners for any other registry type
            // never run here.
            for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES, ForgeRegistries.CONTAINERS))
            {
                modEventBus.post(new RegistryEvent.Register<>(registry));
                for (Field field : holders)
                {
                    // Each field's own annotation must give the full name here, and only static
                    // fields can be set; Forge also applies a class-level @ObjectHolder namespace
                    // to the class's public static final fields, named after the fields.
                    ResourceLocation name = new ResourceLocation(field.getAnnotation(ObjectHolder.class).value());
                    if (registry.getRegistrySuperType().isAssignableFrom(field.getType()) && registry.containsKey(name))
                        field.set(null, registry.getValue(name));
                }
            }
            modEventBus.post(new FMLCommonSetupEvent());
            modEventBus.post(new FMLClientSetupEvent());
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext("minecraft");
        }
        catch (ReflectiveOperationException | IOException | URISyntaxException e)
        {
            throw new IllegalStateException("Failed to load " + modClass, e);
        }
    }

    // the static @ObjectHolder fields of every class in the mod's package, found in its folder or jar
    private static List<Field> objectHolders(Class<?> modClass) throws ReflectiveOperationException, IOException, URISyntaxException
    {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root))
            try (Stream<Path> files = Files.walk(root))
            {
                files.forEach(file -> names.add(root.relativize(file).toString().replace(File.separatorChar, '/')));
            }
        else
            try (JarFile jar = new JarFile(root.toFile()))
            {
                jar.stream().map(JarEntry::getName).forEach(names::add);
            }
        List<Field> holders = new ArrayList<>();
        String prefix = modClass.getPackage().getName().replace('.', '/') + "/";
        for (String name : names)
            if (name.startsWith(prefix) && name.endsWith(".class"))
                for (Field field : Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()).getDeclaredFields())
                    if (field.isAnnotationPresent(ObjectHolder.class))
                        holders.add(field);
        return holders;
    }
}
