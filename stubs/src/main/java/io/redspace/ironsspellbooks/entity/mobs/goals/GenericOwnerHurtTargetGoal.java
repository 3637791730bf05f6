// Stand-in for Iron's Spells' GenericOwnerHurtTargetGoal (kept, not run).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class GenericOwnerHurtTargetGoal extends Goal {
    public GenericOwnerHurtTargetGoal(PathfinderMob entity, Supplier<LivingEntity> getOwner) {
    }
}
