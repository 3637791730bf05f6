// Stand-in for Minecraft 1.20.1's Bootstrap.
package net.minecraft.server;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void m_135870_() {
        // Only loads these classes so their registrations run, and unlike Minecraft nothing is
        // frozen afterwards.
        for (Class<?> holder : new Class<?>[] {Blocks.class, EntityType.class, ParticleTypes.class}) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
