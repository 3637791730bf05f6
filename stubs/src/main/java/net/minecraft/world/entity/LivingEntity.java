// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private float health;
    private float absorption;
    private boolean dead;
    public float f_20885_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() {
    }


    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    public double m_21172_(Attribute attribute) { return attributes.m_22185_(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public float m_6103_() { return absorption; }
    public void m_7911_(float amount) { absorption = Math.max(0, amount); }
    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || m_21224_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        float left = event.getAmount();
        float absorbed = Math.min(absorption, left);
        absorption -= absorbed;
        m_21153_(health - (left - absorbed));
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /**
     * The entity is removed at once here, with no death event or loot, while the game removes a
     * dead entity only after its death animation ticks.
     */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        m_142687_(RemovalReason.KILLED);
    }

    /**
     * An existing effect of the same kind is replaced outright here, while the game merges the two
     * instances.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.put(instance.m_19544_(), instance);
        if (old != null) old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        return true;
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) effect.m_6386_(this, attributes, removed.m_19564_());
        return removed != null;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    /** The main hand's item adds its attribute modifiers while it is held. */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            heldModifiers(m_21205_()).forEach((attribute, modifier) -> attributes.m_22146_(attribute).m_22120_(modifier.m_22209_()));
            heldModifiers(stack).forEach((attribute, modifier) -> attributes.m_22146_(attribute).m_22118_(modifier));
        }
        hands.put(hand, stack);
    }

    private Map<Attribute, AttributeModifier> heldModifiers(ItemStack stack) {
        Map<Attribute, AttributeModifier> modifiers = new HashMap<>(stack.m_41720_().getAttributeModifiers(stack));
        modifiers.keySet().removeIf(attribute -> attributes.m_22146_(attribute) == null);
        return modifiers;
    }

    public void m_5810_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) { if (!instance.tickDown()) m_21195_(instance.m_19544_()); }
        travel();
    }

    /** Falls under gravity unless on the ground, slides by its motion and slows by friction. */
    private void travel() {
        Vec3 motion = m_20184_();
        if (!m_20068_()) motion = motion.m_82520_(0, -0.08, 0);
        double y = m_20186_() + motion.f_82480_;
        BlockPos below = BlockPos.m_274561_(m_20185_(), y, m_20189_());
        onGround = motion.f_82480_ <= 0 && m_9236_().m_8055_(below).m_280296_();
        if (onGround) {
            y = below.m_123342_() + 1;
            motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
        }
        m_6034_(m_20185_() + motion.f_82479_, y, m_20189_() + motion.f_82481_);
        double friction = onGround ? 0.546 : 0.91;
        m_20256_(new Vec3(motion.f_82479_ * friction, motion.f_82480_ * 0.98, motion.f_82481_ * friction));
    }

    /** A clear line between the two entities' eyes, through air. */
    public boolean m_142582_(Entity other) {
        return m_9236_().clip(m_146892_(), other.m_146892_()).m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        tag.m_128350_("AbsorptionAmount", absorption);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        health = tag.m_128457_("Health");
        absorption = tag.m_128457_("AbsorptionAmount");
    }
}
