package com.zbar.camera;

/**
 * The one camera of the quick scanner, shared with its screen for the light.
 */
public class CameraManager extends com.google.zxing.client.android.camera.CameraManager {
    private static CameraManager sCameraManager;

    public static synchronized CameraManager get() {
        if (sCameraManager == null) {
            sCameraManager = new CameraManager();
        }
        return sCameraManager;
    }

    public void openLight() {
        openTorch(true);
    }

    public void offLight() {
        openTorch(false);
    }
}
