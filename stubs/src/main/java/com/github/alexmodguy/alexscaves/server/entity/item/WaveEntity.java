// Stand-in for Alex's Caves' WaveEntity.
package com.github.alexmodguy.alexscaves.server.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class WaveEntity extends Entity {
    private UUID ownerUUID;
    private float waveScale = 1;
    private int lifespan = 10;
    public WaveEntity(EntityType<?> type, Level level) { super(type, level); }
    public void setOwner(@Nullable LivingEntity owner) { ownerUUID = owner == null ? null : owner.m_20148_(); }

    @Nullable
    public LivingEntity getOwner() {
        return ownerUUID != null && m_9236_() instanceof ServerLevel level && level.m_8791_(ownerUUID) instanceof LivingEntity owner ? owner : null;
    }

    public void setWaveScale(float scale) {
        this.waveScale = scale;
        m_6210_();
    }

    public void setLifespan(int lifespan) { this.lifespan = lifespan; }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions base = super.m_6972_(pose);
        float scale = waveScale > 0 ? waveScale : 1;
        return new EntityDimensions(base.width() * scale, base.height() * scale);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_146884_(m_20182_().m_82549_(m_20184_()));
        if (f_19797_ > lifespan) m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128350_("WaveScale", waveScale);
        tag.m_128405_("Lifespan", lifespan);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
        setWaveScale(tag.m_128457_("WaveScale"));
        lifespan = tag.m_128451_("Lifespan");
    }
}
