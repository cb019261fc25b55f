/*
 * Abstract vertical LinearLayout that stacks an optional header, an optional no-network view and a
 * subclass-built content view, choosing which ones exist from bit flags in displayState. The whole
 * build runs in the constructor, so createContentView and any overridden createHeaderView or
 * createNoNetView run before the subclass's own field initializers. When the no-network view is
 * not requested, the constructor starts loading through LoadNetData itself; otherwise the loader
 * and the flags are passed to that view. The header helpers forward to HeaderView and do nothing
 * when the header is absent or is some other View type.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * @desc:  活动基类的界面
 */
public abstract class BaseView extends LinearLayout {

    private Activity mActivity;

    /**
     * Null when the header bit is clear, and public, so callers can replace it.
     */
    public View mHeaderView;

    /**
     * Flag bits: 1 is the header, 2 the no-network view, 4 cache mode. NO_NET_VIEW_GONE and
     * NO_NET_VIEW_NO_CACHE are both 0, so ORing them in changes nothing.
     */
    private int mDisplayState;

    View mContentView;

    /**
     * 无网络状态的设置
     */
    NoNetView mNoNetView;

    /**
     * 是否显示title
     */
    public static final int HEADER_VIEW_GONE = 0;
    public static final int HEADER_VIEW_VISIBLE = 1;

    /**
     * 是否显示无网络界面以及使用缓存的方式
     */
    public static final int NO_NET_VIEW_GONE = 0;
    public static final int NO_NET_VIEW_VISIBLE = 2;
    public static final int NO_NET_VIEW_HAS_CACHE = 4;

    public static final int NO_NET_VIEW_NO_CACHE = 0;

    /**
     * DEFAULT_NO_CACHE is 3 (header plus no-network view); DEFAULT_HAS_CACHE is 7, which adds the
     * cache bit.
     */
    public static final int DEFAULT_NO_CACHE = HEADER_VIEW_VISIBLE | NO_NET_VIEW_VISIBLE;
    public static final int DEFAULT_HAS_CACHE = HEADER_VIEW_VISIBLE | NO_NET_VIEW_VISIBLE | NO_NET_VIEW_HAS_CACHE;

    private LoadNetData mLoadNetData;

    /**
     * displayState 0 代表都不显示；第一位  1 标题  2  无网络页面，  第二位为1 代表显示缓存和无网络
     *
     * @param activity
     * @param loadNetData 是否加载数据在父类处理加载
     */
    public BaseView(Activity activity, LoadNetData loadNetData, int displayState) {
        super(activity);
        mActivity = activity;
        mLoadNetData = loadNetData;
        mDisplayState = displayState;
        // Vertical orientation stacks the children in the order addView is called below: header,
        // no-network view, then content.
        setOrientation(VERTICAL);

        //头部
        if ((displayState & HEADER_VIEW_VISIBLE) > 0) {
            mHeaderView = createHeaderView();
        }

        // Content is built after the header but before the no-network view; a null return simply
        // leaves no content view.
        mContentView = createContentView(this);

        if ((displayState & NO_NET_VIEW_VISIBLE) > 0) {
            // This branch does not call loadNetData itself; the loader reaches the no-network view
            // through createNoNetView.
            mNoNetView = createNoNetView();
        } else {
            //不显示无网络界面，则直接从服务器加载
            if (loadNetData != null) {
                // Loading starts while still inside the constructor, before any child has been
                // added to this layout.
                loadNetData.loadNetData();
            }
        }

        LayoutParams titleLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.titlebar_height));

        LayoutParams wrapparams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LayoutParams matchparams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        if (mHeaderView != null) {
            addView(mHeaderView, titleLp);
        }

        if (mNoNetView != null) {
            // With the cache bit set, the no-network view is wrap_content and leaves room for the
            // content below it. Without the bit it is match_parent, which in this vertical layout
            // leaves the content that follows no remaining height.
            if ((displayState & NO_NET_VIEW_HAS_CACHE) > 0) {
                addView(mNoNetView, wrapparams);
            } else {
                addView(mNoNetView, matchparams);
            }
        }

        if (mContentView != null) {
            // Content is added last and fills whatever height the header and the no-network view
            // leave.
            addView(mContentView, matchparams);
        }
    }

    public abstract View createContentView(ViewGroup contentView);

    public View createHeaderView() {
        return new HeaderView(mActivity);
    }

    /**
     * 创建无网络界面
     *
     * @return
     */
    public NoNetView createNoNetView() {
        return new NoNetView(mActivity, this, mLoadNetData, mDisplayState);
    }

    /**
     * 隐藏左上角的返回箭头
     */
    public void hideLeftIcon() {
        // instanceof is false for null, so with no header this is a no-op; the same guard protects
        // every header helper below.
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).hideLeftIcon();
        }
    }

    /**
     * 设置中间文字
     *
     * @param resid
     */
    public void setCenterText(int resid) {
        setCenterText(ResourceUtils.getStringAsId(resid));
    }

    /**
     * 设置中间文字
     *
     * @param title
     */
    public void setCenterText(CharSequence title) {
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).setCenterText(title);
        }
    }

    /**
     * 获取头部控件
     *
     * @return
     */
    public HeaderView getHeaderView() {
        // Returns null when there is no header or when createHeaderView was overridden to return
        // another View type.
        return mHeaderView instanceof HeaderView ? (HeaderView) mHeaderView : null;
    }

    /**
     * 获取中间文字控件
     *
     * @return
     */
    public TextView getCenterView() {
        return mHeaderView instanceof HeaderView ? ((HeaderView) mHeaderView).getCenterView() : null;
    }

    /**
     * 设置右边边文字
     *
     * @param resid
     */
    public void setRightTitle(int resid) {
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).setRightTitle(resid);
        }
    }

    /**
     * 设置右边边文字
     *
     * @param str
     */
    public void setRightTitle(CharSequence str) {
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).setRightTitle(str);
        }
    }

    /**
     * 获取右边栏的 View 的引用
     *
     * @return
     */
    public View getRightView() {
        return mHeaderView instanceof HeaderView ? ((HeaderView) mHeaderView).getRightView() : null;
    }

    /**
     * 设置header 右边的图标 显示设置 的图片
     *
     * @param resid
     */
    public void setRightIcon(int resid) {
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).setRightIcon(resid);
        }
    }

    /**
     * 隐藏头部的右区域
     */
    public void hideRightArea() {
        if (mHeaderView instanceof HeaderView) {
            HeaderView headerView = (HeaderView) mHeaderView;
            // Hides both the right text and the right icon by setting HeaderView's fields directly
            // rather than calling a HeaderView method.
            headerView.mRightText.setVisibility(View.GONE);
            headerView.mRightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 注册右区域监听器
     *
     * @param clickListener
     */
    public void registerRightAreaListener(OnClickListener clickListener) {
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).registerRightAreaListener(clickListener);
        }
    }

    /**
     * 注册头部左区域返回按钮的监听器
     *
     * @param listener
     */
    public void registerHeaderViewLeftIvClickListener(OnClickListener listener) {
        if (mHeaderView instanceof HeaderView) {
            ((HeaderView) mHeaderView).registerLeftIvClickListener(listener);
        }
    }

    /**
     * 获取主内容的View
     *
     * @return
     */
    public View getContentView() {

        //监听系统栏显示变化
        if (mContentView != null) {
            // Each call installs a new listener, replacing the one set by the previous call.
            mContentView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                }
            });
        }
        return mContentView;
    }

}
