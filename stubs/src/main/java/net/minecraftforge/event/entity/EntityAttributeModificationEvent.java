// Stand-in for Forge 47's EntityAttributeModificationEvent.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.eventbus.api.Event;

/**
 * Replaces map entries at once, whereas Forge changes builders and applies them after the event.
 */
public class EntityAttributeModificationEvent extends Event {
    public List<EntityType<?>> getTypes() { return List.copyOf(DefaultAttributes.SUPPLIERS.keySet()); }

    public void add(EntityType<?> type, Attribute attribute) {
        DefaultAttributes.SUPPLIERS.put(type, new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type)).m_22266_(attribute).m_22265_());
    }
}
