// Stand-in for Minecraft 1.20.1's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import org.joml.*;

public class ModelPart {
    private static final float[][][] FACES = {
            {{0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}, {0, -1, 0}}, {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}, {0, 1, 0}},
            {{0, 0, 0}, {0, 1, 0}, {1, 1, 0}, {1, 0, 0}, {0, 0, -1}}, {{0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}, {0, 0, 1}},
            {{0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}, {-1, 0, 0}}, {{1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {1, 0, 1}, {1, 0, 0}}};
    private static final float[][] UV = {{0, 1}, {0, 0}, {1, 0}, {1, 1}};
    private final Map<String, ModelPart> children = new HashMap<>();
    /**
     * Adds unknown children on demand; Minecraft throws instead.
     */
    public ModelPart m_171324_(String name) { return children.computeIfAbsent(name, n -> new ModelPart()); }

    /**
     * Always draws one fixed unit cube, not the part's own cubes and children.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        for (float[][] face : FACES) {
            for (int i = 0; i < 4; i++) {
                consumer.m_252986_(pose, face[i][0] - 0.5F, face[i][1] - 0.5F, face[i][2] - 0.5F).m_85950_(red, green, blue, alpha)
                        .m_7421_(UV[i][0], UV[i][1]).m_86008_(overlay).m_85969_(light).m_252939_(normal, face[4][0], face[4][1], face[4][2]).m_5752_();
            }
        }
    }
}
