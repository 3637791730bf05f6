// Stand-in for Iron's Spells' ShieldPart.
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class ShieldPart extends Entity {
    protected ShieldPart(EntityType<?> type, Level level) { super(type, level); }
}
