// Stand-in for Iron's Spells' AttributeRegistry.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.*;

/**
 * Registers only two of the library's attributes.
 */
public class AttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.f_256728_, IronsSpellbooks.MODID);
    public static final RegistryObject<Attribute> SPELL_POWER = ATTRIBUTES.register("spell_power", () -> new Attribute("attribute.irons_spellbooks.spell_power", 1.0, 0, 10));
    public static final RegistryObject<Attribute> SPELL_RESIST = ATTRIBUTES.register("spell_resist", () -> new Attribute("attribute.irons_spellbooks.spell_resist", 1.0, 0, 10));

    @SubscribeEvent
    public static void addToEntities(EntityAttributeModificationEvent event) {
        for (EntityType<?> type : event.getTypes()) {
            event.add(type, SPELL_POWER.get());
            event.add(type, SPELL_RESIST.get());
        }
    }
}
