package com.google.zxing.client.android.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of a scanner screen: open/close, preview, one preview frame at a time for
 * decoding, and the torch. The camera is a device that may be missing or busy; then open() gives
 * false and every other call does nothing.
 */
public class CameraManager {
    private Camera mCamera;
    private boolean mPreviewing;
    private boolean mTorchOn;
    /** read once per opened camera; nothing here changes it */
    private Camera.Size mPreviewSize;

    public synchronized boolean open() {
        if (mCamera != null) {
            return true;
        }
        try {
            if (Camera.getNumberOfCameras() > 0) {
                mCamera = Camera.open();
            }
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            return false;
        }
        try {
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
            // the defaults stay
        }
        return true;
    }

    public synchronized void startPreview(SurfaceHolder holder) {
        if (mCamera == null || mPreviewing) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mPreviewing = true;
            applyTorch();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public synchronized void stopPreview() {
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
        }
        mPreviewing = false;
    }

    public synchronized void close() {
        stopPreview();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        mPreviewSize = null;
    }

    /**
     * The size of the preview frames; null when the camera is not open.
     */
    public synchronized Camera.Size getPreviewSize() {
        if (mPreviewSize == null && mCamera != null) {
            mPreviewSize = mCamera.getParameters().getPreviewSize();
        }
        return mPreviewSize;
    }

    /**
     * Asks for the next preview frame; false when the camera is not previewing.
     */
    public synchronized boolean requestPreviewFrame(Camera.PreviewCallback callback) {
        if (mCamera == null || !mPreviewing) {
            return false;
        }
        mCamera.setOneShotPreviewCallback(callback);
        return true;
    }

    public synchronized void openTorch(boolean on) {
        mTorchOn = on;
        applyTorch();
    }

    private void applyTorch() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            String mode = mTorchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(mode)) {
                parameters.setFlashMode(mode);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
