// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final SynchedEntityData entityData = new SynchedEntityData();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private EntityDimensions dimensions;
    private AABB bb;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    public int f_19797_;
    public boolean f_19864_;
    private RemovalReason removalReason;
    private boolean noGravity;
    protected boolean onGround;
    private boolean glowing;
    private int ticksFrozen;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.m_20680_();
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Level m_20193_() { return level; }
    public SynchedEntityData m_20088_() { return entityData; }
    public UUID m_20148_() { return uuid; }
    /**
     * The name always comes from the type here, while the game's entity shows its custom name
     * first when one is set.
     */
    public Component m_7755_() { return type.m_20676_(); }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float half = dimensions.width() / 2;
        bb = new AABB(x - half, y, z - half, x + half, y + dimensions.height(), z + half);
    }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    protected void m_19915_(float yRot, float xRot) {
        m_146922_(yRot % 360.0F);
        m_146926_(xRot % 360.0F);
    }

    public void m_146867_() {
        f_19790_ = m_20185_();
        f_19791_ = m_20186_();
        f_19792_ = m_20189_();
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public AABB m_20191_() { return bb; }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
        m_146884_(position);
    }

    public float m_20205_() { return dimensions.width(); }
    public float m_20206_() { return dimensions.height(); }
    public float m_20192_() { return dimensions.height() * 0.85F; }
    public double m_20188_() { return m_20186_() + m_20192_(); }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    /** The unit vector the entity looks along; yaw 0 and pitch 0 face +z. */
    public Vec3 m_20154_() {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        return new Vec3(Mth.m_14031_(yaw) * Mth.m_14089_(pitch), -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * Mth.m_14089_(pitch));
    }

    public Vec3 m_20156_() { return m_20154_(); }
    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }
    /**
     * Only the fire timer counts down here, while the game's entity tick also handles fire damage,
     * water, lava and other per-tick state.
     */
    public void m_8119_() { if (remainingFireTicks > 0) remainingFireTicks--; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_7307_(Entity other) { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_5829_() { return false; }
    public boolean m_7337_(Entity other) { return other.m_5829_(); }
    public boolean m_6084_() { return !m_213877_(); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        level.removeEntity(this);
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_213877_() { return removalReason != null; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_20068_() { return noGravity; }
    public boolean m_20096_() { return onGround; }
    public void m_146915_(boolean glowing) { this.glowing = glowing; }
    public boolean m_142038_() { return glowing; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
    public int m_146888_() { return ticksFrozen; }
    /**
     * The fire time is not reduced here, while the game shortens it for living entities by their
     * fire protection.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_6060_() { return remainingFireTicks > 0; }

    /**
     * Position, motion and rotation go under separate number keys here, and fire, air and other
     * fields are left out; the game writes "Pos", "Motion" and "Rotation" lists, so saved tags
     * don't carry over between the two.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        tag.m_128347_("X", m_20185_());
        tag.m_128347_("Y", m_20186_());
        tag.m_128347_("Z", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128405_("TicksFrozen", ticksFrozen);
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        uuid = tag.m_128342_("UUID");
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        deltaMovement = new Vec3(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_19915_(tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        m_146867_();
        ticksFrozen = tag.m_128451_("TicksFrozen");
        m_7378_(tag);
    }

    /** The stand-in's client makes no entities from packets, so there is nothing to copy here. */
    public void m_141965_(ClientboundAddEntityPacket packet) {
    }

    public void onAddedToWorld() {
    }

    public void onRemovedFromWorld() {
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK
    }
}
