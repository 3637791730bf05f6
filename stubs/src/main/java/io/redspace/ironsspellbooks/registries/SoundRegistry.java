// Stand-in for Iron's Spells' SoundRegistry.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.*;

public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.f_256840_, IronsSpellbooks.MODID);
    public static final RegistryObject<SoundEvent> FIRE_CAST = register("cast.fire");
    public static final RegistryObject<SoundEvent> NATURE_CAST = register("cast.nature");
    public static final RegistryObject<SoundEvent> HOLY_CAST = register("cast.holy");
    public static final RegistryObject<SoundEvent> EVOCATION_CAST = register("cast.evocation");
    public static final RegistryObject<SoundEvent> LIGHTNING_CAST = register("cast.lightning");
    public static final RegistryObject<SoundEvent> FROSTWAVE_PREPARE = register("spell.frostwave.prepare");
    public static final RegistryObject<SoundEvent> ICE_BLOCK_CAST = register("spell.ice_block.cast");
    public static final RegistryObject<SoundEvent> ACID_ORB_CAST = register("spell.acid_orb.cast");
    public static final RegistryObject<SoundEvent> FORCE_IMPACT = register("spell.force_impact");
    public static final RegistryObject<SoundEvent> SUMMON_CAST = register("spell.summon.cast");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(IronsSpellbooks.id(name)));
    }
}
