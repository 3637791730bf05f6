// Stand-in for Forge 47's mod loader.
package net.minecraftforge.fml;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.server.Bootstrap;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    /** Loads every mod once; later calls return at once. Returns the ids of the mods loaded. */
    public static synchronized List<String> loadMods() {
        if (!MOD_BUSES.isEmpty()) return List.copyOf(MOD_BUSES.keySet());
        Bootstrap.m_135870_();
        List<Class<?>> classes = scanModClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus bus = IEventBus.create();
            MOD_BUSES.put(mod.value(), bus);
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            try {
                type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A failure throws at once here, while Forge gathers loading errors and reports
                // them together.
                throw new IllegalStateException("Failed to construct mod " + mod.value(), e);
            } finally {
                FMLJavaModLoadingContext.set(null);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null) continue;
            IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUSES.get(subscriber.modid()) : MinecraftForge.EVENT_BUS;
            if (bus == null) throw new IllegalStateException(type + " subscribes to the bus of an unknown mod '" + subscriber.modid() + "'");
            bus.register(type);
        }
        // One RegisterEvent is posted for all registries, while Forge posts one for each registry.
        postModEvent(new RegisterEvent());
        postModEvent(new EntityAttributeCreationEvent());
        postModEvent(new EntityAttributeModificationEvent());
        postModEvent(new EntityRenderersEvent.RegisterRenderers());
        postModEvent(new RegisterParticleProvidersEvent());
        return List.copyOf(MOD_BUSES.keySet());
    }

    public static void postModEvent(Event event) { MOD_BUSES.values().forEach(bus -> bus.post(event)); }

    private static List<Class<?>> scanModClasses() {
        List<Class<?>> found = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                for (String name : classNames(tomls.nextElement())) {
                    Class<?> type = Class.forName(name, false, loader);
                    if (type.isAnnotationPresent(Mod.class) || type.isAnnotationPresent(Mod.EventBusSubscriber.class)) found.add(type);
                }
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Failed to scan for mods", e);
        }
        return found;
    }

    /** The classes beside the mods.toml, in a folder or a jar. */
    private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException alreadyOpen) {
                // Opened by an earlier scan.
            }
        }
        Path root = Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.replace(root.getFileSystem().getSeparator(), ".").replace(".class", "")).sorted().toList();
        }
    }
}
