// Stand-in for Iron's Spells' Utils.
package io.redspace.ironsspellbooks.api.util;

import java.math.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

import org.joml.Vector3f;

public class Utils {
    public static final RandomSource random = RandomSource.m_216327_();

    /** Rounds down to that many decimals and drops trailing zeros. */
    public static String stringTruncation(double value, int decimalPlaces) {
        return BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    public static String timeFromTicks(float ticks, int decimalPlaces) { return stringTruncation(ticks / 20, decimalPlaces) + "s"; }
    public static double getRandomScaled(double scale) { return (random.m_188500_() * 2 - 1) * scale; }
    public static Vec3 getRandomVec3(double scale) { return new Vec3(getRandomScaled(scale), getRandomScaled(scale), getRandomScaled(scale)); }
    public static Vector3f v3f(Vec3 v) { return new Vector3f((float) v.f_82479_, (float) v.f_82480_, (float) v.f_82481_); }

    public static HitResult raycastForEntity(Level level, Entity origin, float distance, boolean checkForBlocks, float bbInflation) {
        Vec3 start = origin.m_146892_();
        return raycastForEntity(level, origin, start, start.m_82549_(origin.m_20154_().m_82490_(distance)), checkForBlocks, bbInflation, e -> true);
    }

    /** The nearest pickable entity (not the origin) the ray passes within reach of, else the block it meets. */
    public static HitResult raycastForEntity(Level level, Entity origin, Vec3 start, Vec3 end, boolean checkForBlocks, float bbInflation, Predicate<? super Entity> filter) {
        BlockHitResult block = level.clip(start, end);
        if (checkForBlocks && block.m_6662_() != HitResult.Type.MISS) end = block.m_82450_();
        else block = new BlockHitResult(end, true);
        Vec3 to = end;
        EntityHitResult nearest = null;
        for (Entity e : level.m_6249_(origin, new AABB(start.f_82479_, start.f_82480_, start.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_).m_82400_(1 + bbInflation),
                e -> e.m_6087_() && filter.test(e))) {
            var hit = e.m_20191_().m_82400_(bbInflation).m_82371_(start, to);
            if (hit.isPresent() && (nearest == null || hit.get().m_82554_(start) < nearest.m_82450_().m_82554_(start))) nearest = new EntityHitResult(e, hit.get());
        }
        return nearest != null ? nearest : block;
    }

    /** Up out of solid blocks, or down onto the first solid block, by at most the steps given. */
    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int maxSteps) {
        return moveToRelativeGroundLevel(level, start, maxSteps, maxSteps);
    }

    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int maxStepsUp, int maxStepsDown) {
        BlockPos pos = BlockPos.m_274446_(start);
        int steps = 0;
        if (level.m_8055_(pos).m_280296_()) {
            while (level.m_8055_(pos).m_280296_() && steps++ < maxStepsUp) pos = pos.m_7494_();
        } else {
            while (!level.m_8055_(pos.m_7495_()).m_280296_() && steps++ < maxStepsDown) pos = pos.m_7495_();
        }
        return new Vec3(start.f_82479_, pos.m_123342_(), start.f_82481_);
    }

    /** What the held weapon adds to the entity's own attack damage. */
    public static float getWeaponDamage(LivingEntity entity, MobType type) {
        return (float) (entity.m_21133_(Attributes.f_22281_) - entity.m_21172_(Attributes.f_22281_));
    }

    public static boolean shouldHealEntity(LivingEntity healer, LivingEntity target) {
        return healer == target || healer.m_7307_(target) || target.m_7307_(healer);
    }

    public static boolean doMeleeAttack(Mob attacker, Entity target, DamageSource source) {
        return target.m_6469_(source, (float) attacker.m_21133_(Attributes.f_22281_));
    }
}
