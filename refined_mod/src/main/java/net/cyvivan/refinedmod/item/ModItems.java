/*
 * Declares the mod's item and sound registers. Entries are a sound event, a music disc that uses
 * that sound, and a sword carrying the moon slash spell at level 1. register() attaches both
 * registers to the mod event bus.
 */
package net.cyvivan.refinedmod.item;

import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.cyvivan.refinedmod.item.weapons.SummerRainSword;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

public class ModItems {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "refined_mod");
    private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.f_256840_, "refined_mod");

    /**
     * Both registers must be attached to the bus before its registry events fire, or their entries
     * are never added.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
        ITEMS.register(eventBus);
    }

    /**
     * The sound's location uses the same name as its register key, refined_mod:jades_jewel.
     */
    public static final RegistryObject<SoundEvent> JADES_JEWEL = SOUND_EVENTS.register("jades_jewel",
            () -> SoundEvent.m_262824_(new ResourceLocation("refined_mod", "jades_jewel")));

    // 20 ticks: the sound lasts one second.
    public static final RegistryObject<Item> JADES_JEWEL_MUSIC_DISC = ITEMS.register("jades_jewel_music_disc",
            () -> new RecordItem(6, JADES_JEWEL, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 20));

    /**
     * The sword holds a one-entry spell array built from RefinedSpellRegistry's object, whose
     * register the mod constructor attaches before this one.
     */
    public static final RegistryObject<Item> SUMMER_RAIN_SWORD = ITEMS.register("summer_rain_sword",
            () -> new SummerRainSword(new SpellDataRegistryHolder[] {new SpellDataRegistryHolder(RefinedSpellRegistry.MOON_SLASH_SPELL, 1)}));
}
