/*
 * Wraps LRecyclerView with page counters, a spinning loading overlay, an empty page that has its
 * own pull-to-refresh, header queueing and scroll-to-row. setAdapter wraps the caller's
 * BaseAdapter, adds the overlay and queued headers to the parent, and swaps between list and empty
 * page when the data set changes. A refresh sets mPage to 1, and load-more increments it before
 * calling the listener. refreshComplete commits mPage as mLoadedPage and removes the overlay,
 * while failRefreshComplete rolls mPage back first. setSaveTempPage and resetPage snapshot and
 * restore this paging state.
 */
package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.databinding.ViewLoadingBinding;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;
import com.quavavia.shopmanager.widget.refresh.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：本类是对LRecyclerView二次封装，方法均无需使用丛write，
 * 实例化：ZMRecyclerView recycleView = findViewById(R.id.recycle_view);<br/>
 * 方法调用（配置参数）：setPageSize、recycleView::setAdapter<br/>
 * 功能如下：<br/>
 * 1.加载等待页面<br/>
 * 2.刷新页面<br/>
 * 3.加端页面<br/>
 * 4.空页面<br/>
 */

public class ZMRecyclerView extends LRecyclerView {

    public static final int HEADER_POSOTION = 1;
    //LinearLayoutManager
    private LinearLayoutManager mLinearLayoutManager;
    // 已加载页码（封装页面自动赋值）
    protected int mLoadedPage = 1;
    /**加载页面（封装页面自动赋值）**/
    public int mPage = 1;
    /**
     * Snapshot slots written by setSaveTempPage and read back by resetPage.
     */
    protected int mTempLoadedPage;
    protected int mTempPage;
    //页面大小，属性方法调用赋值
    private int mPageSize = 10;
    private boolean mIsHasMore = true;
    private boolean mIsHasMoreTemp = true;
    //是否需要在滑动后继续移动到目标位置
    private boolean mIsMove;
    private boolean mIsNoMore = false;
    private boolean mIsNoMoreTemp = false;
    private LRefreshLayout mSwipeRefreshLayout;
    /**
     * Index at which refreshComplete re-adds the empty page in the parent. The value -1 means it
     * is appended at the end.
     */
    private int mEmptyViewPositon = -1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**是否加载等待view（fasle：不显示;true：显示），默认显示**/
    private boolean mISNeedLoadView = true;
    private ViewLoadingBinding mViewLoadingBinding;
    //转动动画效果，赋值setAdapter
    private Animation mScaleAnimation;
    private List<View> mHeaderViews = new ArrayList<View>();
    private Context mContext;
    //空页面
    private View mEmptyView;

    /**
     * Delegates to the attribute constructors, which set up the header and the empty view.
     */
    public ZMRecyclerView(Context context) {
        this(context, null);
    }

    public ZMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setRefreshProgressStyle(22);//设置刷新的类型
        setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        setRefreshHeader(new ZmRefrshHeader(mContext));
        //空页面icon和文本设置和刷新设置
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_zmrecycle_empty, null);
        ImageView ivEmptyIcon = (ImageView) mEmptyView.findViewById(R.id.iv_empty_icon);
        ivEmptyIcon.setImageResource(R.mipmap.default_page_img_record);
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout = (LRefreshLayout) mEmptyView.findViewById(R.id.empty);
        mSwipeRefreshLayout.setRefreshHeader(new RefreshHeaderView(mContext));
        // A pull on the empty page starts a refresh even though the list itself is hidden.
        mSwipeRefreshLayout.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                forceToRefresh();
            }
        });

    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public static final int EMPTY_VIEW_POSOTION = 1;
    /***页面动画效果**/
    public enum ActionMode {
        /**普通显示动画（空页面），无动画**/
        NORMAL("普通加载模式", 1), DIALOG("dialog加载模式", 2), ANIMA("刷新动画加载模式", 3);

        String name;
        int value;

        private ActionMode(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }

    private Enum mActionMode = ActionMode.NORMAL;// 动画属性

    /**
     * 是否已开启等待状态
     *
     * @return
     */
    public boolean isPrompt() {
        // Only DIALOG mode counts as prompting. NORMAL and ANIMA both return false.
        boolean result = false;
        if (ActionMode.NORMAL.equals(mActionMode)) {
            result = false;
        } else if (ActionMode.DIALOG.equals(mActionMode)) {
            result = true;
        } else if (ActionMode.ANIMA.equals(mActionMode)) {
            result = false;
        }
        return result;
    }

    public void setEmptyViewPositon(int position) {
        mEmptyViewPositon = position;
    }

    /**
     * 保持临时页
     */
    public void setSaveTempPage() {
        // Saves the paging flags and clears "no more", so a temporary load starts fresh. A later
        // resetPage call restores the saved values.
        mTempPage = mPage;
        mTempLoadedPage = mLoadedPage;
        mIsHasMoreTemp = mIsHasMore;
        mIsHasMore = true;
        mIsNoMoreTemp = mIsNoMore;
        mIsNoMore = false;
        setNoMore(mIsNoMore);

    }

    public void resetPage() {
        mPage = mTempPage;
        mLoadedPage = mTempLoadedPage;
        mIsHasMore = mIsHasMoreTemp;
        mIsNoMore = mIsNoMoreTemp;
        setNoMore(mIsNoMore);


    }

    public ZMRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * 配置adapter
     *
     * @param adapter
     * @param isNeedLoadView
     */
    public void setAdapter(BaseAdapter adapter, boolean isNeedLoadView) {
        // This flag is stored before delegating, and the one-argument overload reads it.
        this.mISNeedLoadView = isNeedLoadView;
        setAdapter(adapter);
    }

    /**
     * 配置adapter
     *
     * @param adapter 注册监听
     */
    public void setAdapter(final BaseAdapter adapter) {
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        // Forwards clicks to the listener set on the wrapped BaseAdapter, swapping the argument
        // order to (position, view). If that adapter has no listener, clicks are ignored.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                BaseAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }

            }
        });

        super.setAdapter(mLRecyclerViewAdapter);
        //添加加载等待view
        if (mISNeedLoadView) {

            // The overlay is added to this view's parent, so the view must already be attached to
            // a ViewGroup. It is built only when none exists, and refreshComplete clears it so a
            // later setAdapter can add it again.
            if (mViewLoadingBinding == null) {
                mScaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_self);
                mViewLoadingBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_loading, null, false);
                mViewLoadingBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                ((ViewGroup) this.getParent()).addView(mViewLoadingBinding.getRoot());
                mViewLoadingBinding.ivRoate.startAnimation(mScaleAnimation);
                setEmptyView(mViewLoadingBinding.getRoot());
            }
        }
        // Adds headers queued by addHeaderView before the wrapper existed.
        if (!mHeaderViews.isEmpty()) {
            for (View header : mHeaderViews) {
                mLRecyclerViewAdapter.addHeaderView(header);
            }
        }
        //注册adapter监听
        mLRecyclerViewAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Only onChanged is handled, so just full data-set changes such as
                // notifyDataSetChanged switch views. With zero inner items the empty page shows
                // and the list is hidden; otherwise the reverse happens. Headers are not counted.
                if (mIsEnable && mEmptyView != null && mLRecyclerViewAdapter.getInnerAdapter() != null) {
                    if (mLRecyclerViewAdapter.getInnerAdapter().getItemCount() <= 0) {
                        mSwipeRefreshLayout.setAlpha(1);
                        mEmptyView.setVisibility(VISIBLE);
                        ZMRecyclerView.this.setVisibility(GONE);
                    } else {
                        mSwipeRefreshLayout.setAlpha(0);
                        mEmptyView.setVisibility(GONE);
                        ZMRecyclerView.this.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Gates both the empty/list switch in the data observer and the re-adding of the empty page in
     * refreshComplete.
     */
    private boolean mIsEnable = true;//是否启用空页面

    /**
     * 设置空页面是否可刷新
     *
     * @param enlable
     */
    public void setEmptyRefreshEnable(boolean enlable) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(enlable);
        }
    }

    public LRecyclerViewAdapter getLRecyclerViewAdapter() {
        return mLRecyclerViewAdapter;
    }

    /**
     * 设置头
     *
     * @param view
     */
    public void addHeaderView(View view) {
        // Before setAdapter, headers are queued. After it, they go straight to the wrapper and are
        // not added to mHeaderViews.
        if (mLRecyclerViewAdapter != null) {

            mLRecyclerViewAdapter.addHeaderView(view);
        } else {
            mHeaderViews.add(view);
        }
    }

    /**
     * 移除头
     */
    public void removeHeaderView() {
        if (mLRecyclerViewAdapter != null) {

            mLRecyclerViewAdapter.removeHeaderView();
        }
    }

    public List<View> getHeaderViews() {
        return mHeaderViews;
    }


    @Override
    public void setLoadMoreEnabled(boolean enable) {

        super.setLoadMoreEnabled(enable);
    }

    @Override
    public void setPullRefreshEnabled(boolean enable) {
        super.setPullRefreshEnabled(enable);
    }

    /**
     * @param isEnable true:代表拥有空视图，此时可以进行刷新，false:没有空视图，可以加载页面任务
     */
    public void setEmptyEnable(boolean isEnable) {
        mIsEnable = isEnable;
        if (isEnable) {
            // Turning this off detaches the empty page from the library and stops the observer and
            // refreshComplete from touching it.
            setEmptyView(mEmptyView);
        } else {

            setEmptyView(null);
        }
    }

    public ImageView getEmptyIcon() {
        return mEmptyView == null ? null : (ImageView) mEmptyView.findViewById(R.id.iv_empty_icon);
    }

    public TextView getEmptyText() {
        return mEmptyView == null ? null : (TextView) mEmptyView.findViewById(R.id.tv_empty_text);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    @Override
    public void setNoMore(boolean noMore) {
        mIsNoMore = noMore;
        super.setNoMore(noMore);
    }

    public boolean hasMore() {
        return mIsHasMore;
    }

    public void refreshComplete(boolean hasMore) {
        mIsHasMore = hasMore;
        refreshComplete();
    }

    public void refreshComplete() {
        // Posted so the header finishes on the empty page's message queue, after the current work.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.refreshComplete();
            }
        });
        // Commits the requested page as loaded. For example, a load-more from page 2 makes mPage
        // 3, and here mLoadedPage becomes 3.
        if (mLoadedPage != mPage) {
            mLoadedPage = mPage;

        }
        //移除加载图标
        if (mViewLoadingBinding != null) {
            ((ViewGroup) this.getParent()).removeView(mViewLoadingBinding.getRoot());
            mViewLoadingBinding = null;

        }
        if (mIsEnable) {
            ((ViewGroup) this.getParent()).removeView(mEmptyView);
            if (mEmptyViewPositon == -1) {
                ((ViewGroup) this.getParent()).addView(mEmptyView);
            } else {
                ((ViewGroup) this.getParent()).addView(mEmptyView, mEmptyViewPositon);
            }
            setEmptyView(mEmptyView);
        }
        setNoMore(false);
        // The int argument selects the superclass overload taking a page size, not this class's
        // refreshComplete(boolean).
        refreshComplete(mPageSize);
    }


    /**
     * 方法描述: 如果是失败让头部显示在合理范围内
     * 方法命名：failRefreshComplete
     */
    public void failRefreshComplete() {
        mSwipeRefreshLayout.refreshComplete();
        // Rolls back the page that failed to load. For example, if mPage is 3 and mLoadedPage is
        // 2, mPage returns to 2, and the following refreshComplete call leaves mLoadedPage
        // unchanged.
        mPage = mLoadedPage;
        setNoMore(false);
        refreshComplete();
    }


    /**
     * 方法描述：移动指定行数
     * 方法命名：moveToPosition
     *
     * @param position
     */
    public void moveToPosition(int position) {
        // The cast in setLayoutManager means a LinearLayoutManager must be set before this is
        // called.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            this.scrollToPosition(position);
        } else if (position <= lastItem) {

            // Visible case: child index is the offset from the first visible row. With first=5 and
            // position=8, child 3's top is scrolled to the top of the list.
            int top = this.getChildAt(position - firstItem).getTop();

            this.scrollBy(0, top);
        } else {
            // Off-screen below: scrollToPosition only brings the row into view. mIsMove tells the
            // scroll listener to finish by lifting it to the top, which needs setScrolistener to
            // have been called.
            this.scrollToPosition(position);
            mPosition = position;
            mIsMove = true;
        }

    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        super.setLayoutManager(manager);
        // Any manager that is not a LinearLayoutManager makes this cast throw ClassCastException.
        mLinearLayoutManager = (LinearLayoutManager) manager;
    }

    private Integer mPosition;

    /**
     * 设置滑动监听
     */
    public void setScrolistener() {
        this.setOnScrollListener(new RecyclerViewListener());
    }

    /**
     * 内部类，
     */
    class RecyclerViewListener extends OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            if (mIsMove) {
                // The flag is cleared before scrollBy so the scroll this triggers does not run the
                // correction again.
                mIsMove = false;
                int n = mPosition - mLinearLayoutManager.findFirstVisibleItemPosition();
                // Guards against the row having moved outside the attached children since the
                // jump.
                if (0 <= n && n < getChildCount()) {
                    int top = getChildAt(n).getTop();
                    ZMRecyclerView.this.scrollBy(0, top);
                }
            }

        }
    }

    public void onRefresh() {

        // A manual refresh with no argument uses dialog mode.
        onRefresh(false);

    }

    /**
     * 手动加载刷新
     *
     * @param isAnimation true:动画刷新，false：对话框等待
     */
    public void onRefresh(boolean isAnimation) {
        if (isAnimation) {
            mActionMode = ActionMode.ANIMA;
            toRefresh();
        } else {
            mActionMode = ActionMode.DIALOG;
            toRefresh();
        }

    }

    private void toRefresh() {
        // Does nothing without a listener. Only the local no-more flag is cleared here, and the
        // library's flag is left unchanged.
        if (mOnRefreshListener != null) {
            mIsNoMore = false;
            mPage = 1;
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * @return 是否是第一页
     */
    public boolean isFirstPage() {

        return mPage == 1;
    }

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mOnRefreshListener;

    /**
     * @param onRefreshListener 下拉刷新监听
     */
    public void setOnRefreshListener(final OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
        this.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh gesture always counts as an animated refresh.
                mActionMode = ActionMode.ANIMA;
                toRefresh();
            }
        });
    }

    /**
     * 加端监听接口
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * @param onLoadMoreListener 加端监听
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener) {

        this.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the callback, so the callback can read the page
                // to load from mPage. For example, 1 becomes 2.
                mPage++;
                mActionMode = ActionMode.ANIMA;
                onLoadMoreListener.onLoadMore();
            }
        });
    }

    /**
     * 滑动监听
     */
    public interface ScrollListener {
        void onScrolled(int distance);
    }

    /**
     * @param scrolllistener 滑动监听
     */
    public void setScrollListener(final ScrollListener scrolllistener) {

        setLScrollListener(new LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // Only the vertical distance is passed on; horizontal movement and the other
                // events are ignored.
                scrolllistener.onScrolled(distanceY);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 方法描述：刷新全部ui
     * 方法命名：updateUI
     */
    public void updateUI() {
        if (mLRecyclerViewAdapter != null) {
            mLRecyclerViewAdapter.notifyDataSetChanged();

        }
        // Also runs the full completion step, so the loaded page is committed and the overlay
        // removed after the redraw.
        refreshComplete();
    }

}
