// Stand-in for Alex's Caves' ACEntityRegistry.
package com.github.alexmodguy.alexscaves.server.entity;

import com.github.alexmodguy.alexscaves.server.entity.item.WaveEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.DeepOneBaseEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.*;

public class ACEntityRegistry {
    public static final DeferredRegister<EntityType<?>> DEF_REG = DeferredRegister.create(Registries.f_256939_, "alexscaves");
    public static final RegistryObject<EntityType<WaveEntity>> WAVE = DEF_REG.register("wave",
            () -> EntityType.Builder.<WaveEntity>m_20704_(WaveEntity::new, MobCategory.MISC).m_20699_(0.9F, 1.0F).m_20712_("wave"));
    /**
     * Unlike Alex's Caves, which builds this type from a subclass, the base class is constructed
     * with generic mob attributes.
     */
    public static final RegistryObject<EntityType<DeepOneBaseEntity>> DEEP_ONE = DEF_REG.register("deep_one",
            () -> EntityType.Builder.<DeepOneBaseEntity>m_20704_(DeepOneBaseEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.9F).m_20712_("deep_one"));

    @SubscribeEvent
    public static void initializeAttributes(EntityAttributeCreationEvent event) { event.put(DEEP_ONE.get(), Mob.m_21552_().m_22265_()); }
}
