// Stand-in for Iron's Spells' GenericCopyOwnerTargetGoal (kept, not run).
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public class GenericCopyOwnerTargetGoal extends Goal {
    public GenericCopyOwnerTargetGoal(PathfinderMob entity, Supplier<LivingEntity> getOwner) {
    }
}
