// Stand-in for Iron's Spells 'n Spellbooks (1.20.1, 3.x).
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.registries.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(IronsSpellbooks.MODID)
public class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";

    /**
     * Registers only attributes, effects, particles and sounds; Iron's Spells' own constructor
     * also registers its items, blocks, entities and spells.
     */
    public IronsSpellbooks() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        AttributeRegistry.ATTRIBUTES.register(modBus);
        modBus.register(AttributeRegistry.class);
        MobEffectRegistry.MOB_EFFECTS.register(modBus);
        ParticleRegistry.PARTICLE_TYPES.register(modBus);
        SoundRegistry.SOUND_EVENTS.register(modBus);
        MinecraftForge.EVENT_BUS.register(MagicData.class);
        MinecraftForge.EVENT_BUS.register(SummonManager.class);
    }

    public static ResourceLocation id(String path) { return new ResourceLocation(MODID, path); }
}
