// Stand-in for Minecraft 1.20.1's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_();
        Vec3 motion = projectile.m_20184_();
        Vec3 to = from.m_82549_(motion);
        BlockHitResult block = projectile.m_9236_().clip(from, to);
        if (block.m_6662_() != HitResult.Type.MISS) to = block.m_82450_();
        EntityHitResult nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : projectile.m_9236_().m_6249_(projectile, projectile.m_20191_().m_82369_(motion).m_82400_(1), filter)) {
            var hit = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (hit.isPresent() && hit.get().m_82554_(from) < best) {
                best = hit.get().m_82554_(from);
                nearest = new EntityHitResult(e, hit.get());
            }
        }
        return nearest != null ? nearest : block;
    }
}
