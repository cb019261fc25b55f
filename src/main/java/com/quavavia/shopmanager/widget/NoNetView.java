/*
 * Overlays a no-network prompt on a page and drives its reload through LoadNetData, with the
 * behavior chosen by two bits of displayState. Without bit 2 the constructor inflates and
 * registers nothing. With bit 4 the page keeps its content, loads from the start, listens for
 * network changes and opens system settings on tap. Without bit 4 the content is hidden while
 * offline, and only a tap on iv_no_net after reconnecting reloads it.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.observer.NetStateObserver;
import com.quavavia.shopmanager.observer.NetStateResolver;

/**
 * 无网络时提示使用界面
 */
public class NoNetView extends FrameLayout implements NetStateObserver {
    private Activity mActivity;
    private BaseView mBaseView;
    private LoadNetData mLoadNetData;
    private int mDisplayState;

    /**
     * 无网时提示使用界面构造函数
     *
     * @param activity
     * @param baseView     页面基类
     * @param loadNetData  加载网络数据接口
     * @param displayState 网络提示显示状态（位 2 开启无网提示，位 4 表示有缓存）
     */
    public NoNetView(Activity activity, BaseView baseView, LoadNetData loadNetData, int displayState) {
        super(activity);
        this.mActivity = activity;
        this.mBaseView = baseView;
        this.mLoadNetData = loadNetData;
        this.mDisplayState = displayState;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Example: displayState 6 while offline inflates the has-cache layout, keeps the content
        // visible and loads at once; displayState 2 while offline hides the content and skips
        // loading.
        if ((mDisplayState & 2) > 0) {
            if ((mDisplayState & 4) > 0) {
                inflater.inflate(R.layout.view_no_network_has_cache, this, true);
            } else {
                inflater.inflate(R.layout.view_no_network_no_cache, this, true);
            }
            if (NetStateResolver.isConnection()) {
                setVisibility(View.GONE);
            } else if ((mDisplayState & 4) == 0) {
                this.mBaseView.mContentView.setVisibility(View.GONE);
            }
            if (NetStateResolver.isConnection() || (mDisplayState & 4) > 0) {
                this.mLoadNetData.loadNetData();
            }
            registListener();
        }
    }

    private void registListener() {
        // Only this branch adds an observer, and onDetachedFromWindow removes it under the same
        // bit test.
        if ((mDisplayState & 4) > 0) {
            NetStateResolver.addObserver(this);
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            findViewById(R.id.iv_no_net).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While still offline the tap does nothing and the prompt stays.
                    if (NetStateResolver.isConnection()) {
                        NoNetView.this.setVisibility(View.GONE);
                        mBaseView.mContentView.setVisibility(View.VISIBLE);
                        mLoadNetData.loadNetData();
                    }
                }
            });
        }
    }

    /**
     * 网络状态监听
     */
    @Override
    public void notifyNetStateChanged(int netType, boolean isConnection) {
        if ((mDisplayState & 2) > 0) {
            if (isConnection) {
                if ((mDisplayState & 4) > 0) {
                    this.setVisibility(View.GONE);
                    mLoadNetData.loadNetData();
                }
            } else {
                // Losing the connection shows the prompt again; regaining it hides the prompt and
                // reloads only when bit 4 is set.
                this.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 移除控件关联的观察者
     */
    @Override
    protected void onDetachedFromWindow() {
        if ((mDisplayState & 4) > 0) {
            NetStateResolver.removeObserver(this);
        }
        super.onDetachedFromWindow();
    }
}
