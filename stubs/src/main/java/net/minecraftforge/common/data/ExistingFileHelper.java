// Stand-in for Forge 47's ExistingFileHelper.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

/**
 * Searches only classpath assets, not Forge's tracked generated files.
 */
public class ExistingFileHelper {
    public boolean exists(ResourceLocation location, String prefix, String suffix) {
        String path = "assets/" + location.m_135827_() + "/" + prefix + "/" + location.m_135815_() + suffix;
        return ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
}
