// Stand-in for Alex's Caves.
package com.github.alexmodguy.alexscaves;

import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("alexscaves")
public class AlexsCaves {
    public AlexsCaves() {
        ACEntityRegistry.DEF_REG.register(FMLJavaModLoadingContext.get().getModEventBus());
        FMLJavaModLoadingContext.get().getModEventBus().register(ACEntityRegistry.class);
    }
}
