// Stand-in for Minecraft 1.20.1's Projectile.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;
    private boolean leftOwner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) {
        ownerUUID = owner == null ? null : owner.m_20148_();
        cachedOwner = owner;
    }

    @Nullable
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && m_9236_() instanceof ServerLevel serverLevel) {
            cachedOwner = serverLevel.m_8791_(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    @Override
    public void m_8119_() {
        if (!leftOwner) {
            Entity owner = m_19749_();
            leftOwner = owner == null || !owner.m_20191_().m_82400_(1).m_82381_(m_20191_());
        }
        super.m_8119_();
    }

    protected boolean m_5603_(Entity target) {
        if (!target.m_6084_() || !target.m_6087_()) return false;
        Entity owner = m_19749_();
        return owner == null || leftOwner || owner != target;
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            m_8060_((BlockHitResult) result);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    /**
     * Does nothing here, while the game's version lets the struck block react to the hit.
     */
    protected void m_8060_(BlockHitResult result) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128405_("LeftOwner", leftOwner ? 1 : 0);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
            cachedOwner = null;
        }
        leftOwner = tag.m_128451_("LeftOwner") == 1;
    }
}
