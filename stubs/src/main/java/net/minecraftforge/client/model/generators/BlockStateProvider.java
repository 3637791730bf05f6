// Stand-in for Forge 47's BlockStateProvider.
package net.minecraftforge.client.model.generators;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, ModelFile> states = new LinkedHashMap<>();

    /**
     * The file helper is unused here.
     */
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerStatesAndModels();

    private static String name(Block block) { return Registry.of(Registries.f_256747_).m_7981_(block).m_135815_(); }

    /**
     * This only names the model; Forge also writes a cube_all block model, and its
     * simpleBlockWithItem also writes an item model, which this one does not.
     */
    public ModelFile cubeAll(Block block) { return new ModelFile(new ResourceLocation(modid, "block/" + name(block))); }

    /** The block state's one variant shows the model. */
    public void simpleBlockWithItem(Block block, ModelFile model) { states.put(name(block), model); }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        states.clear();
        registerStatesAndModels();
        states.forEach((name, model) -> {
            JsonObject variant = new JsonObject();
            variant.addProperty("model", model.location().toString());
            JsonObject variants = new JsonObject();
            variants.add("", variant);
            JsonObject state = new JsonObject();
            state.add("variants", variants);
            DataProvider.m_253162_(cache, state, output.m_245114_().resolve("assets/" + modid + "/blockstates/" + name + ".json"));
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() { return "Block States: " + modid; }
}
