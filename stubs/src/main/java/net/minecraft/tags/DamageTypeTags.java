// Stand-in for Minecraft 1.20.1's DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation("bypasses_invulnerability"));
}
