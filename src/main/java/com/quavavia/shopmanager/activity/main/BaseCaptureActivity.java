/*
 * Camera screen for reading a bar code. onCreate builds a full-screen window, then init asks for
 * camera permission; only once it is granted, at once or in onRequestPermissionsResult, does scan
 * place a CapturePreciseFragment in content_fragment. Decoded text arrives through
 * preciseScanResult: empty results restart the preview, and others stop scanning and go to the
 * subclass's backScanResult. Codes typed on a separate search screen come back through
 * onActivityResult under REQUEST_CODE_TYPE_BARCODE and reach backScanResult the same way. The
 * Handler's buttons and the power-saving toggle drive the same fragment, so they rely on scan
 * having created it first.
 */
package com.quavavia.shopmanager.activity.main;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.ToastUtils;
import com.google.zxing.client.android.CapturePreciseFragment;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityBaseCaptureBinding;
import com.quavavia.shopmanager.utils.UmengManager;

import java.util.ArrayList;

public abstract class BaseCaptureActivity extends FragmentActivity implements CapturePreciseFragment.CaputrePreciseListener {
    public final String TAG = getClass().getSimpleName();
    /**
     * Request code for the manual-entry screen; onActivityResult reads the "barCode" extra only
     * for results carrying this code.
     */
    public static final int REQUEST_CODE_TYPE_BARCODE = 70;
    protected ActivityBaseCaptureBinding mBinding;
    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_TROUCH = 11;
    private ArrayList<String> mTextList;
    /**
     * Created by scan on its first call and reused afterwards; stopScan, restartScan,
     * restartPreview and the torch toggle all call through it.
     */
    private CapturePreciseFragment mCapturePreciseFragment;
    /**
     * Torch state, flipped on each tap of the torch button and passed to the camera manager.
     */
    private boolean isTrochOn = false;
    /**
     * When a subclass sets this, the bar-code input button launches it instead of
     * NormalBarCodeSearchActivity; its result must still carry a "barCode" extra to be delivered.
     */
    protected Intent mTargetIntent; //要跳转的页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_capture, null, false);
        setContentView(mBinding.getRoot());
        init();
    }

    /**
     * 初始化页面
     */
    private void init() {
        // initMoreData and initScanView run right away even while the permission prompt is still
        // pending, so they cannot count on the fragment existing yet.
        mBinding.setHandler(new Handler());
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_TROUCH);
        } else {
            scan();
        }
        initMoreData();
        initScanView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 初始化扫描
     */
    private void scan() {
        // The helper-text list reaches the fragment as the serialized "text_list" argument;
        // arguments are attached only when the fragment is first created.
        mTextList = new ArrayList<>();
        mTextList.add(getString(R.string.cash_scan_helper_lable));
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mCapturePreciseFragment == null) {
            mCapturePreciseFragment = new CapturePreciseFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("text_list", mTextList);
            mCapturePreciseFragment.setArguments(bundle);
        }
        // replace swaps out whatever sits in content_fragment, and commitAllowingStateLoss lets
        // the commit proceed even after the activity's state has been saved.
        transaction.replace(R.id.content_fragment, mCapturePreciseFragment);
        transaction.commitAllowingStateLoss();
    }

    private void initScanView() {
        mBinding.rbtCaptureOpen.setVisibility(View.VISIBLE);
        // Checking the power-saving button stops the camera scan, shows the power panel and hides
        // the input and torch buttons; unchecking restarts scanning and restores them.
        mBinding.rbtCaptureOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    event(UmengManager.EventEnum.DD_SCAN_SAVE);
                    stopScan();
                    mBinding.rlvPower.setVisibility(View.VISIBLE);
                    mBinding.barCodeInput.setVisibility(View.GONE);
                    mBinding.trouch.setVisibility(View.GONE);
                    buttonView.setBackgroundResource(R.mipmap.scanning_btn_startscan);
                } else {
                    restartScan();
                    mBinding.rlvPower.setVisibility(View.GONE);
                    mBinding.barCodeInput.setVisibility(View.VISIBLE);
                    mBinding.trouch.setVisibility(View.VISIBLE);
                    buttonView.setBackgroundResource(R.drawable.selector_powersaving);
                }
            }
        });
        // Each frame side is three quarters of the screen side, clamped to the min/max dimens, and
        // the leftover space is halved into offsets; with a 1080-px-wide screen whose limits allow
        // 810, leftOffset is (1080 - 810) / 2 = 135.
        final int MIN_FRAME_WIDTH = getResources().getDimensionPixelSize(R.dimen.min_width);
        final int MIN_FRAME_HEIGHT = getResources().getDimensionPixelSize(R.dimen.min_height);
        final int MAX_FRAME_WIDTH = getResources().getDimensionPixelSize(R.dimen.max_width);
        final int MAX_FRAME_HEIGHT = getResources().getDimensionPixelSize(R.dimen.max_height);
        DisplayMetrics display = getResources().getDisplayMetrics();
        Point screenResolution = new Point(display.widthPixels, display.heightPixels);
        int width = findDesiredDimensionInRange(screenResolution.x, MIN_FRAME_WIDTH, MAX_FRAME_WIDTH);
        int height = findDesiredDimensionInRange(screenResolution.y, MIN_FRAME_HEIGHT, MAX_FRAME_HEIGHT);
        int leftOffset = (screenResolution.x - width) / 2;
        int topOffset = (screenResolution.y - height) / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.trouch.getLayoutParams();
        // The torch's left margin and the input button's right margin both equal leftOffset, so
        // the two sit at the left and right edges of the centred frame; both bottom margins are
        // the top offset less 80 dp.
        params.setMargins(leftOffset, 0, 0, topOffset - DensityUtils.dip2px(this, 80));
        mBinding.trouch.setLayoutParams(params);

        RelativeLayout.LayoutParams paramsScan = (RelativeLayout.LayoutParams) mBinding.barCodeInput.getLayoutParams();
        paramsScan.setMargins(0, 0, leftOffset, topOffset - DensityUtils.dip2px(this, 80));
        mBinding.barCodeInput.setLayoutParams(paramsScan);
    }

    /**
     * Returns three quarters of resolution bounded to [hardMin, hardMax]. The multiplication
     * happens before the integer division, so 1081 gives 810. A result above hardMax or below
     * hardMin is replaced by that bound.
     */
    private static int findDesiredDimensionInRange(int resolution, int hardMin, int hardMax) {
        int dim = 3 * resolution / 4; // Target 3/4 of each dimension
        if (dim < hardMin) {
            return hardMin;
        }
        if (dim > hardMax) {
            return hardMax;
        }
        return dim;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Granted camera access starts the scan; an empty result array from a cancelled
            // prompt, or a denial, shows a toast and closes the screen.
            case PERMISSION_TROUCH: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scan();
                } else {
                    ToastUtils.show(R.string.camera_permission_refuse);
                    finish();
                }
                return;
            }
        }
    }

    @Override
    public void preciseScanResult(String result) {
        scanResultDeal(result);
    }

    private void scanResultDeal(String result) {
        // An empty decode shows a toast and asks the fragment to resume previewing after 1000 ms;
        // a non-empty one stops scanning before the text goes to the subclass, so decoding does
        // not continue behind it.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("Scan failed!");
            restartPreview();
        } else {
            stopScan();
            backScanResult(result);
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        mCapturePreciseFragment.stopScan();

    }

    public void restartScan() {
        mCapturePreciseFragment.startScan();
    }

    private void restartPreview() {
        mCapturePreciseFragment.restartPreviewAfterDelay(1000);
    }

    public class Handler {
        public void back(View view) {
            finish();
        }

        public void barcodeInput(View view) {
            event(UmengManager.EventEnum.DD_INPUT_BARCOE);
            // With no mTargetIntent the default NormalBarCodeSearchActivity opens; either way the
            // result returns under REQUEST_CODE_TYPE_BARCODE.
            if (mTargetIntent == null) {
                startActivityForResult(new Intent(BaseCaptureActivity.this, NormalBarCodeSearchActivity.class), REQUEST_CODE_TYPE_BARCODE);
            } else {
                startActivityForResult(mTargetIntent, REQUEST_CODE_TYPE_BARCODE);

            }
        }

        public void trouch(View view) {
            // Each tap flips the stored state, swaps the icon to match, and sets the torch to that
            // state through the fragment's camera manager.
            isTrochOn = !isTrochOn;
            if (isTrochOn) {
                event(UmengManager.EventEnum.DD_SCAN_LIGHT);
                mBinding.trouch.setImageResource(R.drawable.selector_light_on);
            } else {
                mBinding.trouch.setImageResource(R.drawable.selector_light);
            }
            mCapturePreciseFragment.getCameraManager().openTorch(isTrochOn);
        }
    }

    /**
     * Analytics events go through UmengManager only when the current user model is not a header
     * shop; for header shops the call does nothing.
     */
    private void event(UmengManager.EventEnum eventEnum) {
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(this, eventEnum);
        }
    }
    private void back(String barCode) {
        backScanResult(barCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled. Manual-entry results with a non-empty "barCode"
        // extra go to backScanResult, and any other request code is left to onActivityResultDeal.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TYPE_BARCODE) {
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

    /**
     * Subclass hook called from init before the scan view is laid out, possibly before the camera
     * permission prompt has been answered.
     */
    public abstract void initMoreData();

    /**
     * 其他回退
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public abstract void onActivityResultDeal(int requestCode, int resultCode, Intent intent);

}
