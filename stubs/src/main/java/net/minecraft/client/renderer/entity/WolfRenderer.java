// Stand-in for Minecraft 1.20.1's WolfRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

public class WolfRenderer extends EntityRenderer<Wolf> {
    private static final ResourceLocation WOLF_LOCATION = new ResourceLocation("textures/entity/wolf/wolf.png");
    private final ModelPart model;

    public WolfRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = context.m_174023_(new ModelLayerLocation(new ResourceLocation("wolf"), "main"));
    }

    @Override
    public void m_7392_(Wolf entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        model.m_104306_(poseStack, buffer.m_6299_(RenderType.m_110458_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        super.m_7392_(entity, yaw, partialTicks, poseStack, buffer, light);
    }

    /**
     * Every wolf gets the plain wolf texture in this stub, while the game's wolf renderer switches
     * to tame or angry textures.
     */
    @Override
    public ResourceLocation m_5478_(Wolf entity) { return WOLF_LOCATION; }
}
