// The example host: loads the mods through the Forge stand-in's loader, makes a level and a player at (0, 0, 0) with
// 100 mana, then runs one command a line from standard input and prints what it did.
package examplehost;

import io.redspace.ironsspellbooks.api.magic.*;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import java.io.*;
import java.nio.file.Path;
import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.StringReader;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

public class ExampleHost {
    private final ServerLevel level = new ServerLevel();
    private final ClientLevel clientLevel = new ClientLevel();
    private ServerPlayer player;

    public static void main(String[] args) throws Exception {
        System.out.println("loaded mods: " + String.join(", ", ModLoader.loadMods()));
        ExampleHost host = new ExampleHost();
        host.player = new ServerPlayer(host.level);
        host.level.m_7967_(host.player);
        MagicData.getPlayerMagicData(host.player).setMana(100);
        System.out.println("player #0 at (0, 0, 0) with 100 mana");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try {
                host.run(line.trim().split("\\s+"));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    private void run(String[] a) throws Exception {
        MagicData magic = MagicData.getPlayerMagicData(player);
        switch (a[0]) {
            case "cast" -> {
                AbstractSpell spell = lookup(SpellRegistry.SPELL_REGISTRY_KEY, a[1]);
                boolean cast = spell.attemptInitiateCast(player.m_21205_(), n(a[2]), level, player, CastSource.COMMAND, true, SpellSelectionManager.MAINHAND);
                print((cast ? "cast " : "refused ") + a[1] + ", mana " + magic.getMana());
            }
            case "info" -> lookup(SpellRegistry.SPELL_REGISTRY_KEY, a[1]).getUniqueInfo(n(a[2]), player).forEach(c -> print(c.getString()));
            case "give" -> {
                // Unlike Minecraft's /give, which adds the item to the inventory, this replaces
                // whatever the main hand held.
                player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(lookup(Registries.f_256913_, a[1])));
                print("holding " + a[1]);
            }
            case "use" -> {
                Item item = player.m_21205_().m_41720_();
                ClientMagicData.sync(magic, false);
                var client = item.m_7203_(clientLevel, player, InteractionHand.MAIN_HAND).m_19089_();
                print("client " + client + ", server " + item.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_() + ", mana " + magic.getMana());
            }
            case "summon" -> {
                // Unlike Minecraft's /summon, this never calls finalizeSpawn on a mob, so
                // spawn-time setup such as random gear is skipped.
                Entity entity = ((EntityType<?>) lookup(Registries.f_256939_, a[1])).m_20615_(level);
                entity.m_6034_(d(a[2]), d(a[3]), d(a[4]));
                level.m_7967_(entity);
                print("summoned " + describe(entity));
            }
            case "tp" -> {
                player.m_6034_(d(a[1]), d(a[2]), d(a[3]));
                if (a.length > 5) {
                    player.m_146922_(player.f_20885_ = (float) d(a[4]));
                    player.m_146926_((float) d(a[5]));
                }
                print(describe(player) + " yaw " + player.m_146908_() + " pitch " + player.m_146909_());
            }
            case "mana" -> {
                magic.setMana((float) d(a[1]));
                print("mana " + magic.getMana());
            }
            case "attack" -> {
                Entity target = entity(a[2]);
                if (entity(a[1]) instanceof Player p) p.m_5706_(target);
                else ((Mob) entity(a[1])).m_7327_(target);
                print(describe(target));
            }
            case "effect" -> {
                LivingEntity target = (LivingEntity) entity(a[1]);
                target.m_7292_(new MobEffectInstance(lookup(Registries.f_256929_, a[2]), n(a[3]) * 20, n(a[4]), false, true, true));
                print(describe(target));
            }
            case "setblock" -> {
                Block block = lookup(Registries.f_256747_, a[4]);
                level.m_7731_(new BlockPos(n(a[1]), n(a[2]), n(a[3])), block.m_49966_(), 3);
                print("set " + a[4]);
            }
            case "tick" -> {
                int n = a.length > 1 ? n(a[1]) : 1;
                for (int i = 0; i < n; i++) level.m_8793_(() -> true);
                print("ticked " + n);
            }
            case "counterspell" -> {
                int reached = 0;
                for (Entity e : level.m_45933_(player, player.m_20191_().m_82400_(16))) {
                    if (e instanceof AntiMagicSusceptible s && e.m_20270_(player) <= 16) {
                        s.onAntiMagic(magic);
                        reached++;
                    }
                }
                print("anti-magic reached " + reached);
            }
            case "reload" -> reload();
            case "particle" -> print(a[1] + " " + readParticle(lookup(Registries.f_256890_, a[1]), String.join(" ", List.of(a).subList(2, a.length))));
            case "render" -> render();
            case "datagen" -> {
                DataGenerator generator = new DataGenerator(Path.of(a[1]));
                ModLoader.postModEvent(new GatherDataEvent(generator, new ExistingFileHelper(), true, true));
                generator.m_123917_();
                generator.written.forEach(p -> print("wrote " + p));
            }
            case "list" -> {
                List<Entity> all = entities();
                for (int i = 0; i < all.size(); i++) print("#" + i + " " + describe(all.get(i)));
            }
            default -> print("unknown command " + a[0]);
        }
    }

    private static void print(String line) {
        System.out.println(line);
    }

    private static double d(String number) {
        return Double.parseDouble(number);
    }

    private static int n(String number) {
        return Integer.parseInt(number);
    }

    @SuppressWarnings("unchecked")
    private static <T> T lookup(ResourceKey<? extends Registry<T>> key, String id) {
        T value = Registry.of((ResourceKey<Registry<T>>) key).m_7745_(new ResourceLocation(id));
        if (value == null) throw new IllegalArgumentException("no " + key.location().m_135815_() + " " + id);
        return value;
    }

    /** Reads the options' text form, as /particle does, and shows them through their codec. */
    private static <T extends ParticleOptions> Object readParticle(ParticleType<T> type, String text) throws Exception {
        return type.m_7652_().encode(type.m_123743_().m_5739_(type, new StringReader(text)));
    }

    private List<Entity> entities() {
        List<Entity> all = new ArrayList<>();
        level.m_8583_().forEach(all::add);
        return all;
    }

    private Entity entity(String number) {
        return entities().get(n(number));
    }

    private static String describe(Entity e) {
        String s = EntityType.m_20613_(e.m_6095_()) + " at " + e.m_20182_();
        if (!(e instanceof LivingEntity living)) return s;
        s += String.format(" health %.1f absorption %.1f effects", living.m_21223_(), living.m_6103_());
        for (MobEffectInstance i : living.m_21220_()) {
            s += " " + Registry.of(Registries.f_256929_).m_7981_(i.m_19544_()) + "/" + i.m_19564_() + "/" + i.m_19557_() + "t";
        }
        return s;
    }

    /** As a world reload: each entity saved, then loaded back as a new instance, in the same order. */
    private void reload() {
        List<Map.Entry<EntityType<?>, CompoundTag>> saved = new ArrayList<>();
        for (Entity e : entities()) saved.add(Map.entry(e.m_6095_(), e.m_20240_(new CompoundTag())));
        level.unloadAll();
        for (Map.Entry<EntityType<?>, CompoundTag> entry : saved) {
            Entity loaded = entry.getKey() == EntityType.f_20532_ ? (player = new ServerPlayer(level)) : entry.getKey().m_20615_(level);
            loaded.m_20258_(entry.getValue());
            level.m_7967_(loaded);
        }
        print("reloaded " + saved.size() + " entities");
    }

    /** Draws each entity once through its registered renderer, then plays out the particles asked for since last time. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render() {
        Camera camera = new Camera(player.m_146892_(), player.m_146908_(), player.m_146909_());
        var context = new EntityRendererProvider.Context(new EntityRenderDispatcher(camera));
        for (Entity e : entities()) {
            EntityRendererProvider provider = EntityRenderers.PROVIDERS.get(e.m_6095_());
            if (provider == null) continue;
            EntityRenderer renderer = provider.m_174009_(context);
            MultiBufferSource buffers = new MultiBufferSource();
            PoseStack poseStack = new PoseStack();
            poseStack.m_85837_(e.m_20185_() - camera.m_90583_().f_82479_, e.m_20186_() - camera.m_90583_().f_82480_, e.m_20189_() - camera.m_90583_().f_82481_);
            renderer.m_7392_(e, e.m_146908_(), 1.0F, poseStack, buffers, 0xF000F0);
            String drawn = EntityType.m_20613_(e.m_6095_()) + " via " + renderer.getClass().getSimpleName() + ":";
            for (var d : buffers.drawn.entrySet()) drawn += " " + d.getValue().size() + " vertices " + d.getKey().name() + " " + d.getKey().texture() + ";";
            print(drawn);
        }
        Map<String, List<Integer>> lives = new TreeMap<>();
        for (Level from : List.of(level, clientLevel)) {
            for (Level.ParticleRequest r : from.particleRequests) {
                Particle particle = ParticleEngine.makeParticle(r.options(), clientLevel, r.x(), r.y(), r.z(), r.xd(), r.yd(), r.zd());
                int age = 0;
                while (particle != null && particle.m_107276_() && age < 1000) {
                    particle.m_5989_();
                    age++;
                }
                lives.computeIfAbsent(Registry.of(Registries.f_256890_).m_7981_(r.options().m_6012_()) + (particle == null ? " (no provider)" : ""), k -> new ArrayList<>()).add(age);
            }
            from.particleRequests.clear();
        }
        lives.forEach((id, ages) -> print(ages.size() + " particles " + id + " lived " + ages.stream().min(Integer::compare).get() + " to " + ages.stream().max(Integer::compare).get() + " ticks"));
    }
}
