// Stand-in for Minecraft 1.20.1's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> f_20501_ = Registry.m_122961_(Registry.of(Registries.f_256939_), "zombie",
            Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("zombie"));
    /** Players join the level; they are never made from their type. */
    public static final EntityType<Player> f_20532_ = Registry.m_122961_(Registry.of(Registries.f_256939_), "player",
            Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player"));
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }
    public EntityDimensions m_20680_() { return dimensions; }
    public static ResourceLocation m_20613_(EntityType<?> type) { return Registry.of(Registries.f_256939_).m_7981_(type); }

    public MutableComponent m_20676_() {
        ResourceLocation id = m_20613_(this);
        return Component.m_237110_("entity." + id.m_135827_() + "." + id.m_135815_());
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = new EntityDimensions(0.6f, 1.8f);
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is dropped here, while the game's builder keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = new EntityDimensions(width, height);
            return this;
        }

        /**
         * The id is ignored here, while the game uses it to look up a data fixer type.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions); }
    }
}
