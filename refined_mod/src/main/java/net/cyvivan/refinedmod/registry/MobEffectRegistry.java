/*
 * Creates the mod's deferred register of mob effects and declares three hunter's mark effects on
 * it, each built lazily by a supplier. A caller passes the mod event bus to register, and after
 * that each RegistryObject can be resolved with get.
 */
package net.cyvivan.refinedmod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.cyvivan.refinedmod.effect.HuntersMarkEffect;
import net.cyvivan.refinedmod.effect.hunters_mark.HuntersMarkBuffEffect;
import net.cyvivan.refinedmod.effect.hunters_mark.HuntersMarkDebuffEffect;

public class MobEffectRegistry {
    /**
     * Every entry is tied to the "refined_mod" namespace, so the ids below resolve as
     * refined_mod:hunters_mark_buff, refined_mod:hunters_mark_debuff and refined_mod:hunters_mark.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECT_DEFERRED_REGISTER = DeferredRegister.create(Registries.f_256929_, "refined_mod");

    /**
     * Calling this static method first initializes the class, so all three register calls below
     * have already run even though they come after it in the source. It must be called once, with
     * the mod event bus, before those registry events fire.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECT_DEFERRED_REGISTER.register(eventBus);
    }

    public static final RegistryObject<HuntersMarkBuffEffect> HUNTERS_MARK_BUFF = MOB_EFFECT_DEFERRED_REGISTER.register(
            "hunters_mark_buff", () -> new HuntersMarkBuffEffect(MobEffectCategory.BENEFICIAL, 5025616));

    /**
     * Mirrors the buff entry but is marked HARMFUL instead of BENEFICIAL, and passes the same
     * second value.
     */
    public static final RegistryObject<HuntersMarkDebuffEffect> HUNTERS_MARK_DEBUFF = MOB_EFFECT_DEFERRED_REGISTER.register(
            "hunters_mark_debuff", () -> new HuntersMarkDebuffEffect(MobEffectCategory.HARMFUL, 5025616));

    /**
     * The single effect that HuntersMarkEffect's hurt handler reads, for whoever has it.
     */
    public static final RegistryObject<HuntersMarkEffect> HUNTERS_MARK = MOB_EFFECT_DEFERRED_REGISTER.register(
            "hunters_mark", () -> new HuntersMarkEffect(MobEffectCategory.NEUTRAL, 5025616));
}
