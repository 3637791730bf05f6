// Stand-in for Minecraft 1.20.1's RecipeProvider.
package net.minecraft.data.recipes;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.data.*;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;
    public RecipeProvider(PackOutput output) { this.output = output; }
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        // Writes the recipe JSON only and allows repeated ids, whereas Minecraft rejects repeats
        // and also writes each recipe's advancement.
        m_245200_(recipe -> DataProvider.m_253162_(cache, recipe.m_125966_(), output.m_245114_()
                .resolve("data/" + recipe.m_6445_().m_135827_() + "/recipes/" + recipe.m_6445_().m_135815_() + ".json")));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() { return "Recipes"; }
}
