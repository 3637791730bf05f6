/*
 * Declares the mod's entity types on a deferred register and attaches that register to the mod
 * event bus. A private helper turns each name, factory, category and box size into a builder
 * supplier. A mod-bus listener gives the summoned wolf its attribute set, which the wolf type
 * needs before it can be spawned.
 */
package net.cyvivan.refinedmod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.cyvivan.refinedmod.entity.mobs.SummonedWolf;
import net.cyvivan.refinedmod.entity.spells.BonfireAoe;
import net.cyvivan.refinedmod.entity.spells.glintstar_pebble.GlintStarPebbleProjectile;
import net.cyvivan.refinedmod.entity.spells.moon_slash.MoonSlashProjectile;
import net.cyvivan.refinedmod.entity.spells.storm_blade.StormBladeCollider;

/**
 * Each type is sized to its entity: the moon slash to its starting width (radius 2.5), the bonfire area to its
 * radius of 5.
 */
@Mod.EventBusSubscriber(modid = "refined_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRegistry {
    /**
     * All entity ids are created under the refined_mod namespace.
     */
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.f_256939_, "refined_mod");

    public static void register(IEventBus eventBus) {
        // Called from the mod constructor. The static entries below are created when the class
        // loads, before this body runs.
        ENTITIES.register(eventBus);
    }

    /**
     * A width of 5 and a height of 1, so the box spans 2.5 on either side of the centre.
     */
    public static final RegistryObject<EntityType<MoonSlashProjectile>> MOON_SLASH_PROJECTILE =
            register("moon_slash", MoonSlashProjectile::new, MobCategory.MISC, 5.0f, 1.0f);

    /**
     * The only CREATURE-category entry here, with a box 0.6 wide and 0.85 tall.
     */
    public static final RegistryObject<EntityType<SummonedWolf>> SUMMONED_WOLF =
            register("summoned_wolf", SummonedWolf::new, MobCategory.CREATURE, 0.6f, 0.85f);

    /**
     * A width of 10, which reaches 5 on either side of the centre.
     */
    public static final RegistryObject<EntityType<BonfireAoe>> BONFIRE_AOE =
            register("bonfire_aoe", BonfireAoe::new, MobCategory.MISC, 10.0f, 1.0f);

    /**
     * A box 1 by 1; StormBladeRenderer lifts the blade to half of the entity's height.
     */
    public static final RegistryObject<EntityType<StormBladeCollider>> STORM_BLADE_COLLIDER =
            register("storm_blade", StormBladeCollider::new, MobCategory.MISC, 1.0f, 1.0f);

    /**
     * A small cube, 0.25 on each side.
     */
    public static final RegistryObject<EntityType<GlintStarPebbleProjectile>> GLINT_STAR_PEBBLE_PROJECTILE =
            register("glintstar_pebble", GlintStarPebbleProjectile::new, MobCategory.MISC, 0.25f, 0.25f);

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory,
                                                                              MobCategory category, float width, float height) {
        // The name is used both as the register key and in the builder's final call, so the two
        // always agree. For example, "moon_slash" gives refined_mod:moon_slash.
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(name));
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Attaches the attribute set built by SummonedWolf.m_30425_() to the wolf type.
        event.put(SUMMONED_WOLF.get(), SummonedWolf.m_30425_().m_22265_());
    }
}
