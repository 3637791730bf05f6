// Stand-in for Minecraft 1.20.1's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.*;

public final class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        // A registry is created on first request for its key and is never frozen, unlike
        // Minecraft's built-in registries, which reject registration after bootstrap.
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }

    public static <T> T m_122961_(Registry<? super T> registry, String name, T value) {
        registry.register(new ResourceLocation(name), () -> value);
        return value;
    }

    public void register(ResourceLocation id, Supplier<? extends T> entry) {
        if (entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    public T m_7745_(ResourceLocation id) {
        Supplier<? extends T> entry = entries.get(id);
        return entry == null ? null : entry.get();
    }

    public ResourceLocation m_7981_(Object value) {
        for (Map.Entry<ResourceLocation, Supplier<? extends T>> e : entries.entrySet()) { if (e.getValue().get() == value) return e.getKey(); }
        return null;
    }

}
