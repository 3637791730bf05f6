/*
 * Applies Hunter's Mark through a Forge hurt listener. When a living attacker holding the buff
 * lands a non-spell hit, the damage is scaled by a bonus from the buff's amplifier and spell
 * power, and the debuff goes on the victim. A static map from attacker UUID to target UUID holds
 * one marked target per attacker, and the old target's debuff is stripped when the attacker hits
 * someone new.
 */
package net.cyvivan.refinedmod.effect.hunters_mark;

import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cyvivan.refinedmod.registry.MobEffectRegistry;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

@Mod.EventBusSubscriber(modid = "refined_mod")
public class HuntersMarkHandler {
    /**
     * Attacker UUID mapped to the UUID of the entity it last marked; at most one entry per
     * attacker.
     */
    private static final Map<UUID, UUID> markedEntities = new HashMap<>();

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        // Only damage caused by a living entity counts; damage with no causing entity, or a
        // non-living one, returns early.
        if (!(source.m_7639_() instanceof LivingEntity attacker)) return;
        if (source instanceof SpellDamageSource) return; // Spell damage is not buffed

        MobEffectInstance buff = attacker.m_21124_(MobEffectRegistry.HUNTERS_MARK_BUFF.get());
        if (buff == null) return;

        LivingEntity target = event.getEntity();
        // Self-damage is neither buffed nor marked.
        if (target == attacker) return;

        UUID attackerId = attacker.m_20148_();
        UUID previousTargetId = markedEntities.get(attackerId);

        // On a target switch the old target is looked up by UUID in the server level and its
        // debuff removed. On a non-server level, or if that entity is no longer found, only the
        // map entry is cleared.
        if (previousTargetId != null && !previousTargetId.equals(target.m_20148_())) {
            if (attacker.m_9236_() instanceof ServerLevel serverLevel) {
                LivingEntity previous = (LivingEntity) serverLevel.m_8791_(previousTargetId);
                if (previous != null) {
                    previous.m_21195_(MobEffectRegistry.HUNTERS_MARK_DEBUFF.get());
                }
            }
            markedEntities.remove(attackerId);
        }

        // The bonus is applied multiplicatively, so a bonus of 0.5 turns 10 damage into 15.
        float bonus = getBonusModifier(buff.m_19564_(), attacker);
        event.setAmount(event.getAmount() * (1.0f + bonus));

        int duration = buff.m_19557_();
        // The debuff copies the buff's current duration and amplifier and is reapplied on every
        // buffed hit. The flags make it non-ambient, with no particles but a visible icon.
        target.m_7292_(new MobEffectInstance(MobEffectRegistry.HUNTERS_MARK_DEBUFF.get(), duration, buff.m_19564_(), false, false, true));

        markedEntities.put(attackerId, target.m_20148_());
    }

    /**
     * Bonus = (2 + (amplifier - 1) * power) * 0.10. Amplifier 3 with power 1.5 gives (2 + 3) * 0.1
     * = 0.5. Amplifier 1 gives 0.2 whatever the power. A null caster uses power 1.
     */
    public static float getBonusModifier(int amplifier, LivingEntity caster) {
        float power = caster == null ? 1 : RefinedSpellRegistry.HUNTERS_MARK_SPELL.get().getEntityPowerMultiplier(caster);
        return (2.0f + (amplifier - 1) * power) * 0.10f;
    }

}
