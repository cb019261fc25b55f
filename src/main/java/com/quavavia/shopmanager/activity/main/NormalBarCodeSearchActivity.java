/*
 * Hands the searched code back to the caller as the "barCode" extra with RESULT_OK and closes,
 * rather than searching in place.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.content.Intent;

/**
 * Description : 类似扫一扫的跳转
 */
public class NormalBarCodeSearchActivity extends BaseBarCodeSearchActivity {

    @Override
    protected void doSearch(String val) {

        // 返回给上一层使用
        Intent intent = new Intent();
        intent.putExtra("barCode", val);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
