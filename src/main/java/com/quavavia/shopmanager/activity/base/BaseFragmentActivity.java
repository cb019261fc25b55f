/*
 * Common base for fragment activities. It locks the screen to portrait and reports page start and
 * end, plus resume and pause, to Umeng analytics under the formatted class name. On destroy, it
 * cancels the Volley requests tagged with TAG.
 */
package com.quavavia.shopmanager.activity.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;
import com.quavavia.shopmanager.utils.UmengManager;

/**
 * description 任何的FragmentActivity都必须集成该类
 */
public class BaseFragmentActivity extends FragmentActivity {

    /**
     * @description 获取类的名字
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
        // Automatic activity duration tracking is turned off before super.onCreate, because page
        // timing is reported by hand through onPageStart and onPageEnd.
        MobclickAgent.openActivityDurationTrack(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(UmengManager.getInstance().formatName(TAG));
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(UmengManager.getInstance().formatName(TAG));
        MobclickAgent.onPause(this);
    }

    /**
     * @description 程序的销毁
     */
    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so requests tagged with this class's simple name are
        // cancelled while the activity is still being torn down.
        Volley.getRequestQueue(this).cancelAll(TAG);
        super.onDestroy();
    }
}
