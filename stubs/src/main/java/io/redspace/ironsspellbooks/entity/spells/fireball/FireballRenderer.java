// Stand-in for Iron's Spells' FireballRenderer.
package io.redspace.ironsspellbooks.entity.spells.fireball;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import net.minecraft.client.model.geom.ModelLayerLocation;

public class FireballRenderer {
    public static final ModelLayerLocation MODEL_LAYER_LOCATION = new ModelLayerLocation(IronsSpellbooks.id("fireball_model"), "main");
}
