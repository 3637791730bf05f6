// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected Player(Level level) { super(EntityType.f_20532_, level); }

    @Override
    public float m_20192_() { return 1.62F; }
    /**
     * Deals only attack damage; no crits, sweeps or cooldown.
     */
    public void m_5706_(Entity target) { target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_)); }
}
