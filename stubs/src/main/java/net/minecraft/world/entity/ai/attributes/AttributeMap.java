// Stand-in for Minecraft 1.20.1's AttributeMap.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute); }
    public double m_22181_(Attribute attribute) { return instance(attribute).m_22135_(); }
    public double m_22185_(Attribute attribute) { return instance(attribute).m_22115_(); }

    private AttributeInstance instance(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance;
    }
}
