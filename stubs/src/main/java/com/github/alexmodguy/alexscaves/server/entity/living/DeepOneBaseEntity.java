// Stand-in for Alex's Caves' DeepOneBaseEntity.
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class DeepOneBaseEntity extends PathfinderMob {
    public DeepOneBaseEntity(EntityType<? extends DeepOneBaseEntity> type, Level level) { super(type, level); }
}
