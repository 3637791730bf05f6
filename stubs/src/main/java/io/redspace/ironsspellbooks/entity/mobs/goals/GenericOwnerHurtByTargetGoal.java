// Stand-in for Iron's Spells' GenericOwnerHurtByTargetGoal (kept, not run).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class GenericOwnerHurtByTargetGoal extends Goal {
    public GenericOwnerHurtByTargetGoal(PathfinderMob entity, Supplier<LivingEntity> getOwner) {
    }
}
