package net.cyvivan.refinedmod.effect;

import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cyvivan.refinedmod.RefinedMod;
import net.cyvivan.refinedmod.registry.MobEffectRegistry;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

/**
 * Registered on the Forge event bus, so the static hurt handler below runs for every
 * LivingHurtEvent.
 */
@Mod.EventBusSubscriber
public class HuntersMarkEffect extends MagicMobEffect {
    // Maps each attacker's UUID to the UUID of the entity it currently marks.
    private static final Map<UUID, UUID> markedEntities = new HashMap<>();

    public HuntersMarkEffect(MobEffectCategory mobEffectCategory, int color) {
        // Invoke the initializing parent with the given arguments.
        super(mobEffectCategory, color);
    }

    /**
     * Only non-spell hits from a living attacker that carries the mark count, so damage dealt by
     * spells never moves or boosts a mark.
     */
    @SubscribeEvent
    public static void applyHuntersMarkEffect(LivingHurtEvent event) {
        // Variable declarations
        DamageSource damageSource = event.getSource();
        LivingEntity attacker;

        // Trigger event if the damage source has an attacker AND it is NOT spell damage
        if (damageSource.m_7639_() instanceof LivingEntity  && !(damageSource instanceof SpellDamageSource)) {
            // Assign the attacking entity
            attacker = (LivingEntity) damageSource.m_7639_();

            // Check if attacking entity has the hunter's mark effect
            MobEffectInstance effect = attacker.m_21124_(MobEffectRegistry.HUNTERS_MARK.get());
            // If the instance is NOT null (attacker has effect) and no hunter marks the attacker
            if (effect != null && !markedEntities.containsValue(attacker.m_20148_())) {
                // Variable declarations
                LivingEntity target = event.getEntity();

                // An attacker never marks itself, even when it is the one hurt.
                if (target != null && !target.equals(attacker)) {
                    // Store the attacker's UUID
                    UUID attackerId = attacker.m_20148_();
                    // Get the entity marked by this attacker, or null.
                    UUID previouslyMarkedId = markedEntities.get(attackerId);

                    // Handle previous marking removal
                    if (previouslyMarkedId != null && !previouslyMarkedId.equals(target.m_20148_())) {
                        // Reached only when the attacker hits a different entity; hitting the same
                        // target again just boosts and refreshes the mark.
                        RefinedMod.LOGGER.info("Looking for previously marked entity with UUID: " + previouslyMarkedId);

                        // The lookup by UUID needs the server level; otherwise the old entry stays
                        // and the put below overwrites it without clearing the old target.
                        if (attacker.m_20193_() instanceof ServerLevel serverLevel) {
                            LivingEntity previouslyMarked = (LivingEntity) serverLevel.m_8791_(previouslyMarkedId);

                            // Null when no entity with that UUID is found in this level; the entry
                            // is dropped either way.
                            if (previouslyMarked != null) {
                                RefinedMod.LOGGER.info("Found previously marked entity: " + previouslyMarked.m_7755_().getString());
                                previouslyMarked.m_21195_(MobEffectRegistry.HUNTERS_MARK.get());
                                previouslyMarked.m_146915_(false);
                            } else {
                                RefinedMod.LOGGER.info("No entity found with UUID: " + previouslyMarkedId + ". Removing from markedEntities map.");
                            }

                            markedEntities.remove(attackerId);
                        }
                        else {
                            RefinedMod.LOGGER.error("Could not retrieve ServerLevel from attacker!");
                        }
                    }

                    // Get the bonus damage multiplier.
                    float bonusMultiplier = getBonusModifier(effect.m_19564_(), attacker);
                    // Scale the base damage by it.
                    event.setAmount(event.getAmount() * (1 + bonusMultiplier));

                    // Acquire the effect's duration.
                    int duration = effect.m_19557_();

                    // Cast hunter's mark effect onto the damaged entity.
                    target.m_7292_(new MobEffectInstance(MobEffectRegistry.HUNTERS_MARK.get(), duration, effect.m_19564_(), false, false, true));

                    // The target gets the attacker's amplifier and remaining duration, so its mark
                    // ends no later than the attacker's own effect.
                    target.m_146915_(true);

                    // Overwrite the previous marking.
                    markedEntities.put(attackerId, target.m_20148_());
                }
            }
        }
    }

    /**
     * Runs when this effect is removed: the entity stops glowing, and if it was an attacker, the
     * entity it marked is cleared too.
     */
    @Override
    public void m_6386_(LivingEntity livingEntity, AttributeMap attributeMap, int pAmplifier) {
        // Invoke the removal parent function
        super.m_6386_(livingEntity, attributeMap, pAmplifier);

        // Remove the glowing effect from the entity.
        livingEntity.m_146915_(false);

        // Store the attacker's UUID
        UUID attackerId = livingEntity.m_20148_();
        // Remove the marked entity ref.
        if (markedEntities.containsKey(attackerId)) {
            // Outside a server level the entry is still removed below, but the marked target keeps
            // its effect.
            if (livingEntity.m_20193_() instanceof ServerLevel serverLevel) {
                LivingEntity markedTarget = (LivingEntity) serverLevel.m_8791_(markedEntities.get(attackerId));
                if (markedTarget != null) {
                    markedTarget.m_21195_(MobEffectRegistry.HUNTERS_MARK.get());
                    markedTarget.m_146915_(false);
                }
            }
            markedEntities.remove(attackerId);
        }
    }

    /**
     * Amplifier 1 gives 0.2 at any power; amplifier 2 with power 1.5 gives 0.1 * (1.5 + 2) = 0.35,
     * so damage is multiplied by 1.35.
     */
    public static float getBonusModifier(int effectAmplifier, LivingEntity caster) {
        // A null caster counts as power 1.
        float powerMultiplier = caster == null ? 1 : RefinedSpellRegistry.HUNTERS_MARK_SPELL.get().getEntityPowerMultiplier(caster);
        return (0.1f * ((((effectAmplifier - 1) * powerMultiplier) + 2)));
    }
}
