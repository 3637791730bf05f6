// Stand-in for Forge 47's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private boolean registered;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void markRegistered() { registered = true; }
    public ResourceLocation getId() { return id; }

    @Override
    public synchronized T get() {
        // Throws IllegalStateException here; Forge throws NullPointerException with this message.
        if (!registered) throw new IllegalStateException("Registry Object not present: " + id);
        if (value == null) value = supplier.get();
        return value;
    }
}
