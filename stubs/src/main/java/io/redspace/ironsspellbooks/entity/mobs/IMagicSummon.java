// Stand-in for Iron's Spells' IMagicSummon.
package io.redspace.ironsspellbooks.entity.mobs;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;

public interface IMagicSummon extends AntiMagicSusceptible {
    default LivingEntity getSummoner() { return SummonManager.getOwner((Entity) this) instanceof LivingEntity owner ? owner : null; }
    void onUnSummon();

    @Override
    default void onAntiMagic(MagicData magicData) { onUnSummon(); }

    default boolean isAlliedHelper(Entity entity) {
        LivingEntity owner = getSummoner();
        if (owner == null) return false;
        return entity == owner || owner.m_7307_(entity) || (entity instanceof IMagicSummon other && other.getSummoner() == owner);
    }

    default boolean shouldIgnoreDamage(DamageSource source) { return source.m_7639_() != null && isAlliedHelper(source.m_7639_()); }

    /** The summoner would be told of the death; the stand-in has no chat to tell it in. */
    default void onDeathHelper() {
    }

    default void onRemovedHelper(Entity self) { SummonManager.removeSummon(self); }
}
