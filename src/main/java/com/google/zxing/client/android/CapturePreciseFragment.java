/*
 * Shows a camera preview under a framing overlay and decodes preview frames one at a time.
 * onResume prepares the reader, a decode thread, the surface callback and the camera. The preview
 * starts once both a surface and scanning are present. requestFrame asks for a single frame, and
 * onPreviewFrame hands the bytes to the decode thread. The result is posted back to the main
 * looper, where a found code is delivered and suspends decoding, while a miss requests the next
 * frame. The flags mScanning, mSuspended and mWaitingFrame together decide whether another frame
 * is requested, and onPause tears everything down.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Precise scanner: the camera preview with a frame, decoding preview frames with ZXing (all
 * formats, trying harder) one at a time. A decoded code goes to the host activity's
 * CaputrePreciseListener, and decoding then waits for restartPreviewAfterDelay (or the next
 * onResume). The hint lines
 * come from the "text_list" argument. Without a camera the preview stays empty and the screen
 * keeps working (typed codes).
 */
public class CapturePreciseFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Argument key. Its value is read as a serializable ArrayList of strings, one per hint line.
     */
    public static final String TEXT_LIST = "text_list";

    public interface CaputrePreciseListener {
        void preciseScanResult(String result);
    }

    /**
     * Bound to the main looper, so decode results and delayed restarts run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CameraManager mCameraManager;
    private MultiFormatReader mReader;
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Set and cleared by the surface callbacks. The preview is started only while it is true.
     */
    private boolean mHasSurface;
    /** false while scanning is stopped (power saving) */
    private boolean mScanning = true;
    /** true after a code was delivered, until the preview is restarted */
    private boolean mSuspended;
    /**
     * True while a one-frame request is outstanding, so at most one frame is requested and decoded
     * at a time.
     */
    private boolean mWaitingFrame;
    private CaputrePreciseListener mListener;

    public CameraManager getCameraManager() {
        // Created on first use through createCameraManager, so a subclass can supply its own
        // manager.
        if (mCameraManager == null) {
            mCameraManager = createCameraManager();
        }
        return mCameraManager;
    }

    protected CameraManager createCameraManager() {
        return new CameraManager();
    }

    /**
     * The formats tried and whether to try harder.
     */
    protected Map<DecodeHintType, Object> decodeHints() {
        // Hints are keyed by DecodeHintType, as MultiFormatReader.setHints expects.
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.ITF, BarcodeFormat.CODABAR, BarcodeFormat.QR_CODE,
                BarcodeFormat.DATA_MATRIX));
        // TRY_HARDER spends more time on each frame in exchange for finding harder codes.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement the listener, mListener stays null and deliverResult
        // drops results.
        if (activity instanceof CaputrePreciseListener) {
            mListener = (CaputrePreciseListener) activity;
        }
    }

    /**
     * Hands a decoded code to the host.
     */
    protected void deliverResult(String result) {
        if (mListener != null) {
            mListener.preciseScanResult(result);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        SurfaceView surfaceView = new SurfaceView(context);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ViewfinderView viewfinder = new ViewfinderView(context);
        root.addView(viewfinder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle arguments = getArguments();
        // With no arguments or no value under the key, texts is null and no hint view is added.
        ArrayList<String> texts = arguments == null ? null : (ArrayList<String>) arguments.getSerializable(TEXT_LIST);
        if (texts != null && !texts.isEmpty()) {
            TextView hint = new TextView(context);
            hint.setText(TextUtils.join("\n", texts));
            hint.setTextColor(0xFFFFFFFF);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            hint.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            // The hint sits 16 dp below the frame's bottom: a frame bottom of 1440 at density 3
            // gives a top margin of 1440 + 48 = 1488. The frame is computed from the screen
            // metrics, not from this layout's size.
            params.topMargin = getFramingRect(context).bottom + (int) (16 * context.getResources().getDisplayMetrics().density);
            root.addView(hint, params);
        }
        mSurfaceHolder = surfaceView.getHolder();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reader is kept across pauses. The decode thread is quit on pause, so it is recreated
        // on each resume.
        if (mReader == null) {
            mReader = new MultiFormatReader();
            mReader.setHints(decodeHints());
        }
        if (mDecodeThread == null) {
            mDecodeThread = new HandlerThread("decode");
            mDecodeThread.start();
            mDecodeHandler = new Handler(mDecodeThread.getLooper());
        }
        if (mSurfaceHolder != null) {
            // Registered here and removed in onPause, so surface callbacks arrive only while
            // resumed.
            mSurfaceHolder.addCallback(this);
        }
        // Clears any suspension left by a delivered code, so decoding resumes when the screen
        // comes back.
        mSuspended = false;
        getCameraManager().open();
        // If the surface does not exist yet, surfaceCreated starts the preview later.
        startPreview();
    }

    @Override
    public void onPause() {
        // Drops pending delayed restarts and queued decode results, so none of them run after the
        // pause.
        mHandler.removeCallbacksAndMessages(null);
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
        }
        getCameraManager().close();
        // A request still outstanding is abandoned with the closed camera. Clearing the flag lets
        // the next resume request again.
        mWaitingFrame = false;
        if (mDecodeThread != null) {
            // quit drops decodes still queued. A decode already running may still post its result,
            // which then fails the isResumed check.
            mDecodeThread.quit();
            mDecodeThread = null;
            mDecodeHandler = null;
        }
        super.onPause();
    }

    private void startPreview() {
        if (mHasSurface && mScanning) {
            getCameraManager().startPreview(mSurfaceHolder);
        }
        // requestFrame runs even without a surface. Its own checks and the camera manager's answer
        // decide whether a request is made.
        requestFrame();
    }

    private void requestFrame() {
        // A frame is requested only when scanning is on, no code is awaiting a restart, no request
        // is outstanding, the decode thread exists and the camera manager accepts the request.
        if (mScanning && !mSuspended && !mWaitingFrame && mDecodeHandler != null
                && getCameraManager().requestPreviewFrame(this)) {
            mWaitingFrame = true;
        }
    }

    /**
     * Starts scanning again after a power-saving stop.
     */
    public void startScan() {
        mScanning = true;
        // Also clears a suspension, so a stop during the wait after a result is followed by
        // immediate decoding.
        mSuspended = false;
        startPreview();
    }

    /**
     * Stops the preview and decoding until startScan.
     */
    public void stopScan() {
        mScanning = false;
        // Clearing the flag lets startScan request a frame again even if a request was
        // outstanding.
        mWaitingFrame = false;
        getCameraManager().stopPreview();
    }

    /**
     * Decoding resumes after the delay, in milliseconds.
     */
    public void restartPreviewAfterDelay(long delayMillis) {
        // Runs on the main looper after the delay. onPause cancels a pending restart.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSuspended = false;
                startPreview();
            }
        }, delayMillis);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        // A surface that arrives after onResume starts the preview here.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only later starts are prevented. The running preview is not stopped here.
        mHasSurface = false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The one-frame request has been answered, so a new one may be made once this frame is
        // decoded.
        mWaitingFrame = false;
        Camera.Size size = getCameraManager().getPreviewSize();
        // With no decode handler the fragment is paused, and the frame is dropped.
        if (mDecodeHandler == null || data == null || size == null) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        // Orientation is captured when the frame arrives and passed to the decode thread along
        // with the size.
        final boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height, portrait);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result that arrives after a pause or stopScan is discarded, and no new
                        // frame is requested; startScan or onResume starts again.
                        if (!isResumed() || !mScanning) {
                            return;
                        }
                        if (text != null) {
                            // Suspended until restartPreviewAfterDelay, startScan or onResume, so
                            // no frames are requested after a hit.
                            mSuspended = true;
                            deliverResult(text);
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes the luminance plane of an NV21 frame, turned upright first when the screen is in
     * portrait (the sensor is landscape). Null when no code is found.
     */
    private String decode(byte[] data, int width, int height, boolean portrait) {
        if (portrait) {
            // Only the first width * height bytes, the luminance plane of NV21, are rotated 90
            // degrees clockwise; the chroma bytes are ignored.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) moves to row x, column height - 1 - y of an image that is
                    // height pixels wide. With width 4 and height 3, pixel (0, 0) lands at index 0
                    // * 3 + 3 - 0 - 1 = 2, the top-right corner.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            int swap = width;
            width = height;
            height = swap;
        }
        // The reader keeps state per decode, so use of it is serialized on the reader and it is
        // reset after every attempt, found or not.
        synchronized (mReader) {
            try {
                // The whole frame is the decode region, with no crop to the framing rect and no
                // inversion.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                return result.getText();
            } catch (ReaderException | IllegalArgumentException e) {
                return null;
            } finally {
                mReader.reset();
            }
        }
    }

    /**
     * The scan frame: three quarters of the screen each way, kept within the min/max dimens, centred.
     */
    static Rect getFramingRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // On a screen 1080 px wide, 3 * 1080 / 4 = 810, which is then held between the min_width
        // and max_width dimensions.
        int width = clamp(3 * metrics.widthPixels / 4, context.getResources().getDimensionPixelSize(R.dimen.min_width),
                context.getResources().getDimensionPixelSize(R.dimen.max_width));
        int height = clamp(3 * metrics.heightPixels / 4, context.getResources().getDimensionPixelSize(R.dimen.min_height),
                context.getResources().getDimensionPixelSize(R.dimen.max_height));
        // The frame is centred: a 1080 px screen with an 810 px frame gives left = (1080 - 810) /
        // 2 = 135.
        int left = (metrics.widthPixels - width) / 2;
        int top = (metrics.heightPixels - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private static int clamp(int value, int min, int max) {
        // Values below min become min, values above max become max, and anything else is returned
        // unchanged.
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Darkens the preview outside the scan frame and outlines the frame.
     */
    static class ViewfinderView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ViewfinderView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Uses the same screen-based rect as the hint placement, so the outline and the hint
            // line up.
            Rect frame = getFramingRect(getContext());
            int width = getWidth();
            int height = getHeight();
            mPaint.setStyle(Paint.Style.FILL);
            // The fill is a semi-transparent black, so the preview stays visible but dimmed
            // outside the frame.
            mPaint.setColor(0x60000000);
            // Four rectangles (above, left, right and below the frame) together cover everything
            // except the frame itself.
            canvas.drawRect(0, 0, width, frame.top, mPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
            canvas.drawRect(0, frame.bottom, width, height, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            // The outline is 2 dp wide and centred on the frame's edges, so half of its width
            // falls outside the frame.
            mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            mPaint.setColor(0xFF2EC4B6);
            canvas.drawRect(frame, mPaint);
        }
    }
}
