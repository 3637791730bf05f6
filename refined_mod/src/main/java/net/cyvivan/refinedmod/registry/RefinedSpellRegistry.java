/*
 * Adds the mod's seven spells to Iron's Spells' registry through a deferred register and attaches
 * that register to the mod event bus. Each entry pairs an id under refined_mod with a constructor
 * reference, so the spell objects are only created when the registry event runs. ModItems reads
 * MOON_SLASH_SPELL for the sword.
 */
package net.cyvivan.refinedmod.registry;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.cyvivan.refinedmod.spells.CreateBonfireSpell;
import net.cyvivan.refinedmod.spells.GlintStarPebbleSpell;
import net.cyvivan.refinedmod.spells.HuntersMarkSpell;
import net.cyvivan.refinedmod.spells.MoonSlashSpell;
import net.cyvivan.refinedmod.spells.StormBladeSpell;
import net.cyvivan.refinedmod.spells.SummonWolvesSpell;
import net.cyvivan.refinedmod.spells.TidalWaveSpell;

/**
 * The mod's spells on Iron's Spells' spell registry; each id matches the spell's own getSpellResource.
 */
public class RefinedSpellRegistry {
    /**
     * Keyed on Iron's Spells' registry key, so registration needs that mod's spell registry to
     * exist when it runs.
     */
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "refined_mod");

    public static void register(IEventBus eventBus) {
        // Called from the mod constructor, before ModItems.register, whose sword refers to
        // MOON_SLASH_SPELL.
        SPELLS.register(eventBus);
    }

    /**
     * The constructor references serve as suppliers, so each spell is built once when the register
     * fires.
     */
    public static final RegistryObject<AbstractSpell> CREATE_BONFIRE_SPELL = SPELLS.register("create_bonfire", CreateBonfireSpell::new);
    public static final RegistryObject<AbstractSpell> GLINT_STAR_PEBBLE_SPELL = SPELLS.register("glintstar_pebble", GlintStarPebbleSpell::new);
    public static final RegistryObject<AbstractSpell> HUNTERS_MARK_SPELL = SPELLS.register("hunters_mark", HuntersMarkSpell::new);
    /**
     * Also used by ModItems to give the sword this spell at level 1.
     */
    public static final RegistryObject<AbstractSpell> MOON_SLASH_SPELL = SPELLS.register("moon_slash", MoonSlashSpell::new);
    public static final RegistryObject<AbstractSpell> TIDAL_WAVE_SPELL = SPELLS.register("tidal_wave", TidalWaveSpell::new);
    public static final RegistryObject<AbstractSpell> SUMMON_WOLVES_SPELL = SPELLS.register("summon_wolves", SummonWolvesSpell::new);
    public static final RegistryObject<AbstractSpell> STORM_BLADE_SPELL = SPELLS.register("storm_blade", StormBladeSpell::new);
}
