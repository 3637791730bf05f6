// Stand-in for Iron's Spells' SpellAnimations.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.util.AnimationHolder;

public class SpellAnimations {
    public static final AnimationHolder ANIMATION_INSTANT_CAST = new AnimationHolder("instant_projectile");
    public static final AnimationHolder SELF_CAST_ANIMATION = new AnimationHolder("instant_self");
    public static final AnimationHolder ONE_HANDED_HORIZONTAL_SWING_ANIMATION = new AnimationHolder("horizontal_slash_one_handed");
    public static final AnimationHolder ONE_HANDED_VERTICAL_UPSWING_ANIMATION = new AnimationHolder("vertical_slash_one_handed");
    public static final AnimationHolder OVERHEAD_MELEE_SWING_ANIMATION = new AnimationHolder("overhead_two_handed_swing");
}
