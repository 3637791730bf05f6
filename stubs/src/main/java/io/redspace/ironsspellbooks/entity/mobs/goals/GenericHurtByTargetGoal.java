// Stand-in for Iron's Spells' GenericHurtByTargetGoal (kept, not run).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Predicate;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class GenericHurtByTargetGoal extends Goal {
    public GenericHurtByTargetGoal(PathfinderMob mob, Predicate<LivingEntity> toIgnore) {
    }

    /**
     * Only returns this; the library's method turns on alerting others.
     */
    public GenericHurtByTargetGoal setAlertOthers() { return this; }
}
