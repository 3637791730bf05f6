// Stand-in for Iron's Spells' SpellRegistry.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY = ResourceKey.m_135788_(IronsSpellbooks.id("spells"));

    @Nullable
    public static AbstractSpell getSpell(ResourceLocation id) { return Registry.of(SPELL_REGISTRY_KEY).m_7745_(id); }
}
