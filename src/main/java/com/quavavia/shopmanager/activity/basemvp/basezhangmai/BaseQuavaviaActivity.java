/*
 * Base activity that locks the screen to portrait, wraps the subclass layout in a BaseView, and
 * hooks Umeng page and session analytics and Bugtags into the lifecycle. The resLayout layout is
 * inflated when BaseView asks for its content view. On destroy, requests tagged with the class's
 * simple name are cancelled in the Volley queue.
 */
package com.quavavia.shopmanager.activity.basemvp.basezhangmai;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.Volley;
import com.bugtags.library.Bugtags;
import com.umeng.analytics.MobclickAgent;
import com.quavavia.shopmanager.activity.basemvp.base.BaseActivity;
import com.quavavia.shopmanager.activity.basemvp.base.IPresenter;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;

public abstract class BaseQuavaviaActivity<P extends IPresenter> extends BaseActivity<P> implements LoadNetData {

    protected final String TAG = this.getClass().getSimpleName();
    public BaseView mBaseView;
    /**
     * Read once, when the BaseView is built in onCreate. A subclass must call setDisplayState
     * before super.onCreate for it to take effect.
     */
    private int mDisplayState = BaseView.DEFAULT_NO_CACHE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mBaseView = new BaseView(this, this, mDisplayState) {
            @Override
            public View createContentView(ViewGroup parent) {
                return BaseQuavaviaActivity.this.createContentView();
            }
        };
        setContentView(mBaseView);
    }

    /**
     * 初始化时需要显示的状态
     */
    protected void setDisplayState(int state) {
        mDisplayState = state;
    }

    protected abstract int resLayout();

    private View createContentView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // With no parent given, the root's layout params are ignored, and BaseView places the
        // view.
        return mInflater.inflate(resLayout(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(UmengManager.getInstance().formatName(TAG)); // 统计页面
        MobclickAgent.onResume(this);// 统计时长
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(UmengManager.getInstance().formatName(TAG)); // 保证 onPageEnd
        // 在 onPause 之前调用
        MobclickAgent.onPause(this);
        Bugtags.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // TAG is the concrete subclass's simple name, so only requests tagged with that name are
        // cancelled here.
        Volley.getRequestQueue(this).cancelAll(TAG);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to Bugtags before normal dispatch; the super result is returned
        // unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }
}
