// Stand-in for Iron's Spells' MobEffectRegistry.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.*;
import net.minecraftforge.registries.*;

public class MobEffectRegistry {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.f_256929_, IronsSpellbooks.MODID);
    public static final RegistryObject<MobEffect> FALL_DAMAGE_IMMUNITY = MOB_EFFECTS.register("fall_damage_immunity", () -> new MagicMobEffect(MobEffectCategory.BENEFICIAL, 0xbea925));
}
