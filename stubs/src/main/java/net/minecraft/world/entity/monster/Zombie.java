// Stand-in for Minecraft 1.20.1's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Registers no goals, unlike the game's zombie.
 */
public class Zombie extends PathfinderMob {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
}
