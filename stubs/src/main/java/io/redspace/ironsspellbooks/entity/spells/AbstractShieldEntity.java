// Stand-in for Iron's Spells' AbstractShieldEntity.
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class AbstractShieldEntity extends Entity {
    protected AbstractShieldEntity(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public boolean m_6087_() { return !m_213877_(); }
}
