/*
 * Scanner screen that hosts either a CapturePreciseFragment or, on API 21 and below, a
 * CaptureQuickFragment in content_fragment, chosen by a quick/precise radio group. Both fragments
 * report through scanResultDeal. It restarts the preview on an empty result, blocks any text
 * containing a dot unless the launching intent set allowScanUrl, and otherwise passes the text to
 * the subclass's backScanResult. Codes typed in TypeCodeActivity return through onActivityResult
 * and reach backScanResult without the dot check. The precise fragment is shown first, once camera
 * permission is held or granted.
 */
package com.quavavia.shopmanager.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.common.lib.utils.ToastUtils;
import com.google.zxing.client.android.CapturePreciseFragment;
import com.google.zxing.client.android.TypeCodeActivity;
import com.zbar.client.CaptureQuickFragment;
import com.quavavia.shopmanager.R;

public abstract class BaseCaputureNormalActivity extends FragmentActivity implements CapturePreciseFragment.CaputrePreciseListener, CaptureQuickFragment.CaputreQuickListener, RadioGroup.OnCheckedChangeListener {
    public final String TAG = getClass().getSimpleName();
    /**
     * QUICK_CAPTURE and PRECISE_CAPTURE index the two scanner modes; mSelectedIndex stays -1 until
     * a fragment is first placed.
     */
    private static final int QUICK_CAPTURE = 0;
    private static final int PRECISE_CAPTURE = 1;
    private int mSelectedIndex = -1;
    private RadioButton mPreciseView;
    private RadioGroup mGroup;
    private RadioButton mQucikView;
    private CaptureQuickFragment mCaptureQuickFragment;
    private CapturePreciseFragment mCapturePreciseFragment;
    private ImageView mTrouchIv;
    private static final int PERMISSION_TROUCH = 11;
    private static final int REQUEST_CODE_TYPE_BARCODE = 70;
    public static final String IS_NEED_NOTIFY_CALL="is_need_notify";

    /**
     * 是否允许扫描Url，默认不能
     */
    private boolean allowScanUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_normal);
        init();
    }

    private void init() {
        // initData runs before initView, so the subclass's initMoreData runs before any views are
        // looked up or a fragment is chosen.
        initData();
        initView();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_TROUCH);
        } else {
            switchFragment(PRECISE_CAPTURE);
        }
    }

    public void initData() {
        // Read from the launching intent's "allowScanUrl" extra; it is false when the extra is
        // absent, so dotted results are rejected by default.
        allowScanUrl = getIntent().getBooleanExtra("allowScanUrl", false);
        initMoreData();
    }

    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.type_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual entry opens TypeCodeActivity; its "barCode" extra comes back through
                // onActivityResult under REQUEST_CODE_TYPE_BARCODE.
                startActivityForResult(new Intent(BaseCaputureNormalActivity.this, TypeCodeActivity.class), REQUEST_CODE_TYPE_BARCODE);
            }
        });
        mPreciseView = (RadioButton) this.findViewById(R.id.precise);
        mQucikView = (RadioButton) this.findViewById(R.id.quick);
        mGroup = (RadioGroup) this.findViewById(R.id.capture);
        // The activity itself handles mode changes in onCheckedChanged.
        mGroup.setOnCheckedChangeListener(this);
        mTrouchIv = (ImageView) this.findViewById(R.id.trouch);
        mTrouchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @SuppressLint("CommitTransaction")
    private void switchFragment(int tabIndex) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        getCurrentFragment();
        // Quick mode is honoured only when isCanUseZbar allows it. Otherwise neither branch runs,
        // an empty transaction commits, and the shown fragment and mSelectedIndex stay as they
        // were. Fragments are created once and reused, so switching back shows the same instance.
        if (tabIndex == QUICK_CAPTURE && isCanUseZbar()) {
            if (mCaptureQuickFragment == null) {
                mCaptureQuickFragment = new CaptureQuickFragment();
            }
            transaction.replace(R.id.content_fragment, mCaptureQuickFragment);
            mSelectedIndex = tabIndex;
        } else if (tabIndex == PRECISE_CAPTURE) {
            if (mCapturePreciseFragment == null) {
                mCapturePreciseFragment = new CapturePreciseFragment();
            }
            transaction.replace(R.id.content_fragment, mCapturePreciseFragment);
            mSelectedIndex = tabIndex;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Maps mSelectedIndex to the matching fragment field, returning null while nothing has been
     * selected.
     */
    private Fragment getCurrentFragment() {
        Fragment fragment = null;
        if (mSelectedIndex == PRECISE_CAPTURE) {
            fragment = mCapturePreciseFragment;
        } else if (mSelectedIndex == QUICK_CAPTURE) {
            fragment = mCaptureQuickFragment;
        }
        return fragment;
    }

    @Override
    public void quickScanResult(String result) {
        scanResultDeal(result);
    }

    @Override
    public void preciseScanResult(String result) {
        scanResultDeal(result);
    }

    private void scanResultDeal(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
            restartPreview();
        } else if (!allowScanUrl && result.indexOf('.') >= 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog_styles)
            .setView(dialogLayout)
                    .show();
            dialogLayout.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    restartPreview();
                }
            });
        } else {
            back(result);
        }
    }

    private void restartPreview() {
        // The precise fragment restarts at once with a 0 ms delay; any other mSelectedIndex value
        // uses the quick fragment.
        if (mSelectedIndex == PRECISE_CAPTURE) {
            mCapturePreciseFragment.restartPreviewAfterDelay(0);
        } else {
            mCaptureQuickFragment.restartPreview();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The isChecked guard confirms that the button named by checkedId is really checked before
        // switching.
        switch (checkedId) {
            case R.id.quick:
                if (mQucikView.isChecked()) {
                    switchFragment(QUICK_CAPTURE);
                }
                break;
            case R.id.precise:
                if (mPreciseView.isChecked()) {
                    switchFragment(PRECISE_CAPTURE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TYPE_BARCODE) {
                // Results other than RESULT_OK are ignored; a non-empty "barCode" goes straight to
                // backScanResult and skips the dot check applied to camera scans.
                String barCode = intent.getStringExtra("barCode");
                if (barCode != null && !barCode.isEmpty()) {
                    back(barCode);
                }
            } else {
                onActivityResultDeal(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * 条码回调
     *
     * @param barCode
     */
    public abstract void backScanResult(String barCode);

    public abstract void initMoreData();


    /**
     * Single forwarding step to backScanResult, shared by the camera path and the manual-entry
     * path.
     */
    private void back(String barCode) {
        backScanResult(barCode);
    }

    /**
     * 其他回退
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public abstract void onActivityResultDeal(int requestCode, int resultCode, Intent intent);

    /**
     * True only on API level 21 or lower, which limits quick mode to those devices.
     */
    private boolean isCanUseZbar() {
        return Build.VERSION.SDK_INT <= 21;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Granted camera access shows the precise fragment; a denial, or a cancelled prompt
            // with empty results, shows a toast and finishes.
            case PERMISSION_TROUCH: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switchFragment(PRECISE_CAPTURE);
                } else {
                    ToastUtils.show(R.string.camera_permission_refuse);
                    finish();
                }
                return;
            }
        }
    }

    private CameraDevice cameraDevice;
    private CameraManager manager = null;
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    private CameraCaptureSession captureSession = null;
    private CaptureRequest request = null;
    private String cameraId = null;
    private boolean isOpen = false;

}
