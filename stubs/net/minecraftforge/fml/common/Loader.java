// Stand-in for Forge's mod loader: loads a @Mod class by its annotations and starts a server.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Each load fires pre-init, init and post-init to every mod loaded so far, unlike Forge, which
 * runs each phase once across all mods.
 */
public class Loader {
    private static final Map<Class<?>, Object> mods = new LinkedHashMap<>();

    /**
     * Creates the mod and its @SidedProxy for the side, injects @Mod.Instance, registers the
     * mod's @Mod.EventBusSubscriber classes and runs pre-init, init and post-init.
     */
    public static void load(Class<?> modClass, Side side) throws Exception {
        if (!modClass.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(modClass + " has no @Mod");
        Object mod = modClass.newInstance();
        mods.put(modClass, mod);
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        }
        for (Class<?> type : modClasses(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) MinecraftForge.EVENT_BUS.register(type);
        }
        fire(new FMLPreInitializationEvent());
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
    }

    /** Makes <directory>/config and tells the loaded mods that the server starts there. */
    public static void startServer(File directory) throws Exception {
        // Only the config folder is made and the starting event fired; no world is created or
        // ticked.
        new File(directory, "config").mkdirs();
        fire(new FMLServerStartingEvent(new MinecraftServer(directory)));
    }

    private static void fire(Object event) throws Exception {
        for (Map.Entry<Class<?>, Object> mod : mods.entrySet()) {
            for (Method method : mod.getKey().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod.getValue(), event);
                }
            }
        }
    }

    /** The classes in the mod's package, found by scanning the folder it was loaded from. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        String prefix = modClass.getPackage().getName() + ".";
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(path -> root.relativize(path).toString().replace(File.separatorChar, '.'))
                    .filter(name -> name.startsWith(prefix) && name.endsWith(".class")).sorted().collect(Collectors.toList());
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
            }
            return classes;
        }
    }
}
