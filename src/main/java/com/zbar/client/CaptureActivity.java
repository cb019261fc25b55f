/*
 * Runs the scanning screen: it keeps the window awake, embeds a CaptureQuickFragment in
 * content_fragment, and hands a decoded string back to its caller under the "result" extra with
 * RESULT_OK. A string arrives either from the fragment through quickScanResult or from
 * TypeCodeActivity, started with request code 70 and answered in onActivityResult. The
 * allowScanUrl extra, read once in initData, decides whether a scanned string containing a dot is
 * accepted or held back behind a dialog. The flash button tracks its own on/off state in lightOff
 * and drives the CameraManager instance.
 */
package com.zbar.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zbar.R;
import com.zbar.camera.CameraManager;

/**
 * 扫码界面
 *
 */
@SuppressLint("InflateParams")
public class CaptureActivity extends FragmentActivity implements
        CaptureQuickFragment.CaputreQuickListener, View.OnClickListener {

	private TextView msgTextView;
	private ImageView iv_flashlight;
	private ImageView iv_title_back;
	private boolean allowScanUrl;
	private CaptureQuickFragment mCaptureQuickFragment;
	private boolean lightOff = true;
    private static final int REQUEST_CODE_TYPE_BARCODE = 70;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.capture);
		init();
	}

	/**
	 * Extras are read first, then views are bound, and only then is the fragment attached.
	 */
	private void init() {
		initData();
		initView();
		switchFragment();
	}

	public void initData() {
		allowScanUrl = getIntent().getBooleanExtra("allowScanUrl", false);
	}

	public void initView() {
		msgTextView = (TextView) findViewById(R.id.hint);

		iv_flashlight = (ImageView) findViewById(R.id.iv_flashlight);
		iv_flashlight.setOnClickListener(this);

		iv_title_back = (ImageView) findViewById(R.id.iv_title_back);
		iv_title_back.setOnClickListener(this);

        findViewById(R.id.type_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CaptureActivity.this, TypeCodeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_TYPE_BARCODE);
            }
        });

		// The hint keeps its layout text when the "msg" extra is absent or empty.
		String msg = getIntent().getStringExtra("msg");
		if (!TextUtils.isEmpty(msg)) {
			msgTextView.setText(msg);
		}
	}

	/**
	 * 转换fragment
	 */
	@SuppressLint({ "CommitTransaction", "NewApi" })
	private void switchFragment() {
		android.app.FragmentManager fragmentManager = getFragmentManager();
		// After the activity is recreated the framework restores the fragment itself, so an
		// existing one is reused instead of stacking a second on top.
		android.app.Fragment existing = fragmentManager.findFragmentById(R.id.content_fragment);
		if (existing instanceof CaptureQuickFragment) {
			mCaptureQuickFragment = (CaptureQuickFragment) existing;
			return;
		}
		android.app.FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		if (mCaptureQuickFragment == null) {
			mCaptureQuickFragment = new CaptureQuickFragment();
		}
		transaction.add(R.id.content_fragment, mCaptureQuickFragment);
		// Lets the add go through even when state is already saved; the add is then missing if the
		// activity is later restored from that state.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_flashlight) {
			light();
		} else if (id == R.id.iv_title_back) {
			finish();
		}
	}

	public void light() {
		// lightOff starts true, so the first tap turns the light on and shows the hover icon, and
		// the next tap turns it off again.
		if (lightOff == true) {
			CameraManager.get().openLight();
			lightOff = false;
			iv_flashlight.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_light_hover));

		} else {
			CameraManager.get().offLight();
			lightOff = true;
			iv_flashlight.setImageDrawable(getResources().getDrawable(
					R.drawable.icon_light));
		}
	}

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel from TypeCodeActivity is ignored, leaving this screen open for scanning.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TYPE_BARCODE) {
            String result = data.getStringExtra("barCode");
            // The typed code goes out under "result", the key a scan uses, so callers read both
            // paths the same way.
            if (result != null && !result.isEmpty()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", result);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void quickScanResult(String result) {
        // A null or empty scan closes the screen after a toast; with no setResult call the caller
        // gets RESULT_CANCELED.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!allowScanUrl && result.indexOf('.') >= 0) {
            // Any dot counts when allowScanUrl is false, e.g. "abc.com" or "1.5"; the dialog
            // button only dismisses, so the screen stays open.
            View view = LayoutInflater.from(CaptureActivity.this).inflate(
                    R.layout.dialog_layout, null);
            final AlertDialog dialog = new AlertDialog.Builder(CaptureActivity.this, R.style.dialog_styles)
                    .setView(view).show();
            view.findViewById(R.id.positiveButton).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            Intent resultIntent = new Intent();
            // Wrapping in a Bundle sets the same "result" string extra that onActivityResult puts
            // directly.
            Bundle bundle = new Bundle();
            bundle.putString("result", result);
            resultIntent.putExtras(bundle);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }
}
