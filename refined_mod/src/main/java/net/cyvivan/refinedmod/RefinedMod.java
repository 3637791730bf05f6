/*
 * Entry point that Forge loads through the @Mod annotation. Its constructor hands the mod event
 * bus to each deferred register so that their entries get added, and id() builds resource
 * locations in the mod's namespace for other classes.
 */
package net.cyvivan.refinedmod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.cyvivan.refinedmod.item.ModItems;
import net.cyvivan.refinedmod.registry.EntityRegistry;
import net.cyvivan.refinedmod.registry.MobEffectRegistry;
import net.cyvivan.refinedmod.registry.ParticleRegistry;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(RefinedMod.MOD_ID)
public class RefinedMod {
    /**
     * Keep this equal to the "refined_mod" string that the registers and DataGenerators write out
     * literally, or their ids would end up in two namespaces.
     */
    public static final String MOD_ID = "refined_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Calling each static register method first loads its class, so that class's static entries
     * exist before its bus hookup runs.
     */
    public RefinedMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        MobEffectRegistry.register(modEventBus);
        EntityRegistry.register(modEventBus);
        ParticleRegistry.register(modEventBus);
        RefinedSpellRegistry.register(modEventBus);
        ModItems.register(modEventBus);
    }

    /**
     * For example, id("textures/entity/moon_slash/moon_slash.png") gives
     * refined_mod:textures/entity/moon_slash/moon_slash.png.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
