// Stand-in for Iron's Spells' MagicManager.
package io.redspace.ironsspellbooks.capabilities.magic;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class MagicManager {
    private static final RandomSource RANDOM = RandomSource.m_216327_();

    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count,
                                      double deltaX, double deltaY, double deltaZ, double speed, boolean force) {
        if (level.f_46443_) return;
        // Calls addParticle on the server, where vanilla draws nothing; the library sends them
        // with sendParticles.
        if (count == 0) { level.m_7106_(particle, x, y, z, deltaX * speed, deltaY * speed, deltaZ * speed); }
        for (int i = 0; i < count; i++) {
            level.m_7106_(particle, x + RANDOM.m_188583_() * deltaX, y + RANDOM.m_188583_() * deltaY, z + RANDOM.m_188583_() * deltaZ,
                    RANDOM.m_188583_() * speed, RANDOM.m_188583_() * speed, RANDOM.m_188583_() * speed);
        }
    }
}
