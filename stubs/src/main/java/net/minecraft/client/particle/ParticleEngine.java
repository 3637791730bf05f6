// Stand-in for Minecraft 1.20.1's ParticleEngine.
package net.minecraft.client.particle;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();

    /**
     * Loads the sprites from the classpath at once, not during a resource reload as Minecraft
     * does.
     */
    public static <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        PROVIDERS.put(type, registration.m_107419_(loadSprites(Registry.of(Registries.f_256890_).m_7981_(type))));
    }

    /** A particle made through its type's provider, or null when its type has none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ParticleOptions> Particle makeParticle(T options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) PROVIDERS.get(options.m_6012_());
        return provider == null ? null : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
    }

    private static SpriteSet loadSprites(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + path);
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(texture.getAsString());
                sprites.add(new TextureAtlasSprite(name));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new SpriteSet() {
            @Override
            public TextureAtlasSprite m_5819_(int age, int lifetime) {
                // Clamps age to lifetime and a zero lifetime to 1, unlike Minecraft; for 3
                // sprites, age 5 and lifetime 4 give index 4 * 2 / 4 = 2.
                return sprites.get(Math.min(age, lifetime) * (sprites.size() - 1) / Math.max(lifetime, 1));
            }

            @Override
            public TextureAtlasSprite m_213979_(RandomSource random) { return sprites.get(random.m_188503_(sprites.size())); }
        };
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
