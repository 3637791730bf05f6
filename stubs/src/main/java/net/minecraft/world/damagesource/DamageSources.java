// Stand-in for Minecraft 1.20.1's DamageSources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) {
        // The types built here carry no tags, so tag checks on them fail, whereas Minecraft's
        // types come tagged from its registry.
        return new DamageSource(new DamageType("mob_projectile"), projectile, owner);
    }

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(new DamageType("mob"), mob, mob); }
    public DamageSource m_269075_(Player player) { return new DamageSource(new DamageType("player"), player, player); }
}
