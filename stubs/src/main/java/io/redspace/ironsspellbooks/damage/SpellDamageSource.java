// Stand-in for Iron's Spells' SpellDamageSource.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;

public class SpellDamageSource extends DamageSource {
    private final AbstractSpell spell;
    private int freezeTicks;

    public SpellDamageSource(@Nullable Entity directEntity, @Nullable Entity causingEntity, AbstractSpell spell) {
        super(new DamageType(spell.getDefaultConfig().schoolResource.m_135815_() + "_magic"), directEntity, causingEntity);
        this.spell = spell;
    }

    public AbstractSpell spell() { return spell; }

    public SpellDamageSource setFreezeTicks(int freezeTicks) {
        this.freezeTicks = freezeTicks;
        return this;
    }

    public int getFreezeTicks() { return freezeTicks; }

    public SpellDamageSource get() { return new SpellDamageSource(m_7640_(), m_7639_(), spell).setFreezeTicks(freezeTicks); }
}
