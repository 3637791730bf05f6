// Stand-in for Iron's Spells' GenericFollowOwnerGoal (kept, not run).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class GenericFollowOwnerGoal extends Goal {
    /**
     * Drops all arguments; the library's goal keeps them.
     */
    public GenericFollowOwnerGoal(PathfinderMob mob, Supplier<LivingEntity> getOwner, double speedModifier, float startDistance,
                                  float stopDistance, boolean canFly, float teleportDistance) {
    }
}
