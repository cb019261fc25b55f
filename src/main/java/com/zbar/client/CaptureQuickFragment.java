package com.zbar.client;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.client.android.CapturePreciseFragment;
import com.zbar.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Quick scanner: the same preview and frame-by-frame decoding as the precise scanner, limited to
 * the product barcodes without trying harder, on the shared CameraManager.get() camera. A decoded
 * code goes to the host activity's CaputreQuickListener; restartPreview resumes decoding.
 */
public class CaptureQuickFragment extends CapturePreciseFragment {

    public interface CaputreQuickListener {
        void quickScanResult(String result);
    }

    private CaputreQuickListener mQuickListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CaputreQuickListener) {
            mQuickListener = (CaputreQuickListener) activity;
        }
    }

    @Override
    protected CameraManager createCameraManager() {
        return CameraManager.get();
    }

    @Override
    protected Map<DecodeHintType, Object> decodeHints() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39));
        return hints;
    }

    @Override
    protected void deliverResult(String result) {
        if (mQuickListener != null) {
            mQuickListener.quickScanResult(result);
        }
    }

    public void restartPreview() {
        restartPreviewAfterDelay(0);
    }
}
