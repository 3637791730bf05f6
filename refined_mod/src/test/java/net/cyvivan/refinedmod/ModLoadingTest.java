/*
 * Checks that the mod starts up. Loading fills the entity, particle, effect and spell registries,
 * and registers the client renderers and the music disc with its sound and length. Running data
 * generation writes the disc's item model, which is compared against the exact JSON expected.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import java.nio.file.*;

import com.google.gson.*;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;
import net.cyvivan.refinedmod.item.ModItems;
import net.cyvivan.refinedmod.registry.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadingTest {
    @Test
    void loaderStartsTheModAndFillsEachRegistry() {
        assertTrue(ModLoader.loadMods().contains("refined_mod"));
        assertNotNull(EntityRegistry.SUMMONED_WOLF.get());
        assertNotNull(ParticleRegistry.STREAK_PARTICLE.get());
        assertNotNull(MobEffectRegistry.HUNTERS_MARK.get());
        assertSame(RefinedSpellRegistry.STORM_BLADE_SPELL.get(), SpellRegistry.getSpell(new ResourceLocation("refined_mod", "storm_blade")));
        // Finding the moon slash renderer shows that ClientSetup's handler ran during loading.
        assertTrue(EntityRenderers.PROVIDERS.containsKey(EntityRegistry.MOON_SLASH_PROJECTILE.get()));
        RecordItem disc = (RecordItem) ModItems.JADES_JEWEL_MUSIC_DISC.get();
        assertEquals(new ResourceLocation("refined_mod", "jades_jewel"), disc.m_43051_().m_11660_());
        // The disc's length is 20 ticks.
        assertEquals(20, disc.getLengthInTicks());
    }

    @Test
    void dataGenerationWritesTheDiscModel(@TempDir Path out) throws Exception {
        new TestWorld();
        DataGenerator generator = new DataGenerator(out);
        ModLoader.postModEvent(new GatherDataEvent(generator, new ExistingFileHelper(), true, true));
        // Runs the providers the posted event gathered, writing into the temporary directory.
        generator.m_123917_();
        JsonObject model = JsonParser.parseString(Files.readString(out.resolve("assets/refined_mod/models/item/jades_jewel_music_disc.json"))).getAsJsonObject();
        // Compared as compact JSON text after parsing, so spacing doesn't matter but key order
        // must match.
        assertEquals("{\"parent\":\"minecraft:item/generated\",\"textures\":{\"layer0\":\"refined_mod:item/jades_jewel_music_disc\"}}", model.toString());
    }
}
