/*
 * Generates item model JSON under the "refined_mod" namespace. registerModels lists the items, and
 * simpleItem writes a flat sprite model for each; the music disc is the only item listed.
 */
package net.cyvivan.refinedmod.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;
import net.cyvivan.refinedmod.item.ModItems;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "refined_mod", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        this.simpleItem(ModItems.JADES_JEWEL_MUSIC_DISC);
    }

    /**
     * The model is named after the item's registry id and inherits from item/generated. Its layer0
     * texture uses the same name under the mod's item folder, so renaming the item means renaming
     * the texture file too.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return this.withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("refined_mod", "item/" + item.getId().m_135815_()));
    }
}
