/*
 * Turns a scan result into this activity's answer: backScanResult puts the code in a new intent
 * under "result" and finishes with RESULT_OK, while the other two hooks do nothing.
 */
package com.quavavia.shopmanager.activity.main;

import android.content.Intent;

/**
 * 扫码页面：扫到或手输的条码以 "result" 返回给调用方（RESULT_OK）
 */
public class CaptureNomalActivity extends BaseCaputureNormalActivity {

    @Override
    public void initMoreData() {
    }

    @Override
    public void backScanResult(String barCode) {
        Intent intent = new Intent();
        intent.putExtra("result", barCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResultDeal(int requestCode, int resultCode, Intent intent) {
    }
}
