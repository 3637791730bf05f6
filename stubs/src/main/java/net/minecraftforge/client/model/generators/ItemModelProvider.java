// Stand-in for Forge 47's ItemModelProvider.
package net.minecraftforge.client.model.generators;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /**
     * The parent model is not checked here, while Forge throws when the parent does not exist.
     */
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ItemModelBuilder builder = new ItemModelBuilder(existingFileHelper).parent(parent);
        models.put(name, builder);
        return builder;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        models.clear();
        registerModels();
        models.forEach((name, model) -> DataProvider.m_253162_(cache, model.toJson(), output.m_245114_().resolve("assets/" + modid + "/models/item/" + name + ".json")));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() { return "Item Models: " + modid; }
}
