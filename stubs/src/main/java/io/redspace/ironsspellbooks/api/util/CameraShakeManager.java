// Stand-in for Iron's Spells' CameraShakeManager.
package io.redspace.ironsspellbooks.api.util;

import java.util.*;

/**
 * Only stores them; none expire.
 */
public class CameraShakeManager {
    public static final List<CameraShakeData> cameraShakeData = new ArrayList<>();
    public static void addCameraShake(CameraShakeData data) { cameraShakeData.add(data); }
}
