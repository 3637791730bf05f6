/*
 * Gives each test a fresh server level with one player holding 1000 mana, while the mods load once
 * per JVM in a static block. Tests spawn entities with spawn or zombie, cast spells as the player
 * with cast, advance the level with tick, and read entities back by class with all; span measures
 * how far drawn vertices spread.
 */
package net.cyvivan.refinedmod;

import io.redspace.ironsspellbooks.api.magic.*;
import io.redspace.ironsspellbooks.api.spells.*;

import java.util.*;
import java.util.function.ToDoubleFunction;

import net.minecraft.client.renderer.MultiBufferSource.Vertex;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/**
 * A level with the mods loaded through the Forge stand-in's loader and a player at the origin facing +z with plenty of
 * mana, as the example host sets it up.
 */
class TestWorld {
    static {
        // Runs once, before the first TestWorld is built, so all instances share one loaded mod
        // set.
        ModLoader.loadMods();
    }

    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final MagicData magic = MagicData.getPlayerMagicData(player);

    TestWorld() {
        level.m_7967_(player);
        magic.setMana(1000);
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    Zombie zombie(double x, double y, double z) {
        return spawn(EntityType.f_20501_, x, y, z);
    }

    boolean cast(RegistryObject<AbstractSpell> spell, int spellLevel) {
        return spell.get().attemptInitiateCast(ItemStack.f_41583_, spellLevel, level, player, CastSource.COMMAND, true, SpellSelectionManager.MAINHAND);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }

    /** How far the drawn vertices spread along one axis. */
    static double span(List<Vertex> vertices, ToDoubleFunction<Vertex> axis) {
        // Max minus min of the axis values: 1, 3 and -2 give 3 - (-2) = 5. An empty list throws
        // from getAsDouble.
        return vertices.stream().mapToDouble(axis).max().getAsDouble() - vertices.stream().mapToDouble(axis).min().getAsDouble();
    }

    <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Keeps entities that are instances of the class or a subclass, in the level's order. If
        // none match, the list is empty.
        level.m_8583_().forEach(e -> {
            if (type.isInstance(e)) found.add(type.cast(e));
        });
        return found;
    }
}
