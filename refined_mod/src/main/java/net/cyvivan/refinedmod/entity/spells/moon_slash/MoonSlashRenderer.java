/*
 * Client renderer for the moon slash projectile. Each frame it rotates the pose by a value read
 * from the entity and emits the four full-bright vertices of one textured quad. The quad's size
 * comes from the entity's radius and its opacity from the entity's alpha. It then restores the
 * pose and calls the base renderer.
 */
package net.cyvivan.refinedmod.entity.spells.moon_slash;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.cyvivan.refinedmod.RefinedMod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the crescent as one flat quad across the slash's width (twice its radius), turned to its yaw and faded by its
 * alpha.
 */
public class MoonSlashRenderer extends EntityRenderer<MoonSlashProjectile> {

    /**
     * The render type below is built from this path through the texture getter, so every slash
     * shares one texture.
     */
    private static final ResourceLocation TEXTURE = RefinedMod.id("textures/entity/moon_slash/moon_slash.png");

    public MoonSlashRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(MoonSlashProjectile entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        // Every pose change after this call is undone by the matching call before super, so the
        // base renderer receives the pose it was given.
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f poseMatrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_234338_(this.m_5478_(entity)));
        // Example: a radius of 2.5 gives a quad 5 wide and 1.25 deep.
        float halfWidth = entity.getRadius();
        float depth = halfWidth * 0.5f;
        // Maps alpha from 0..1 onto 0..255, truncating toward zero. An alpha of 0.4 gives 102.
        int alpha = (int) (entity.getAlpha() * 255);

        // The quad lies flat, spanning the width on x and a half-radius depth on z ahead of the entity.
        float[][] corners = {{-halfWidth, 0, 0, 1}, {-halfWidth, depth, 0, 0}, {halfWidth, depth, 1, 0}, {halfWidth, 0, 1, 1}};
        // The corners run around the rim in order so that the four form one quad. corner[2] and
        // corner[3] are u and v, so the edge at depth 0 maps to v = 1.
        for (float[] corner : corners) {
            // Light is fixed at 0xF000F0 rather than the light argument, so the slash ignores
            // world lighting. The normal points along +y.
            consumer.m_252986_(poseMatrix, corner[0], 0, corner[1]).m_6122_(255, 255, 255, alpha).m_7421_(corner[2], corner[3])
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normalMatrix, 0, 1, 0).m_5752_();
        }

        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, bufferSource, light);
    }

    @Override
    public ResourceLocation m_5478_(MoonSlashProjectile entity) {
        // The same texture is returned for every entity.
        return TEXTURE;
    }
}
