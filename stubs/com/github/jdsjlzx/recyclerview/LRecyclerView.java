// Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView with pull-to-refresh and load-more. Its adapter must be an LRecyclerViewAdapter,
 * which shows the refresh header as its first row and the load-more footer as its last.
 * <ul>
 * <li>Pulling down at the top stretches the header; released past it, the header stays open and the
 * refresh listener is called. forceToRefresh does the same without a pull.</li>
 * <li>When the list is scrolled so that its last row shows, load-more is enabled, no load or
 * refresh is running and no-more is not set, the footer shows "loading" and the load-more listener
 * is called.</li>
 * <li>refreshComplete ends a refresh or a load; setNoMore(true) makes the footer say there is no
 * more and stops further loads until it is cleared.</li>
 * <li>With an empty view set, the list hides itself and shows the empty view while the inner adapter
 * has no rows.</li>
 * </ul>
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Scroll callbacks. onScrolled gets the distances scrolled from the top-left since the adapter
     * was set; onScrollUp is called when the content moves up (later rows come in), onScrollDown
     * when it moves down.
     */
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    /** The header moves by half the finger's travel. */
    private static final float DRAG_RATE = 2f;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LScrollListener mLScrollListener;
    private IRefreshHeader mRefreshHeader;
    private FrameLayout mFooterView;
    private TextView mFooterText;
    private View mEmptyView;
    private LRecyclerViewAdapter mWrapAdapter;
    private float mLastY = -1;
    private float mSumOffSet;
    private int mScrolledX;
    private int mScrolledY;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new SimpleRefreshHeader(context);
        mFooterView = new FrameLayout(context);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mFooterText.setPadding(0, padding, 0, padding);
        mFooterView.addView(mFooterText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFooter();
    }

    /** The adapter must be an LRecyclerViewAdapter. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = (LRecyclerViewAdapter) adapter;
        mWrapAdapter.setRefreshHeader(mRefreshHeader);
        mWrapAdapter.setFooterView(mFooterView);
        super.setAdapter(adapter);
        mWrapAdapter.registerAdapterDataObserver(mDataObserver);
        mScrolledX = 0;
        mScrolledY = 0;
        updateEmptyView();
    }

    /** Must be called before setAdapter. */
    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    /**
     * Picks the progress indicator of the default header. The default header here shows text and
     * no indicator, so there is nothing to apply the style to.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /** The arrow shown by the default header. */
    public void setArrowImageView(int resId) {
        if (mRefreshHeader instanceof SimpleRefreshHeader) {
            ((SimpleRefreshHeader) mRefreshHeader).setArrowImage(resId);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            mLoadingData = false;
        }
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    /** Shown instead of the list while the inner adapter is empty; null stops that. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Ends the running refresh or load: the header closes and the footer stops saying "loading".
     *
     * @param pageSize the page length of the finished load; whether more pages exist is told by
     *                 setNoMore
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
        }
        mLoadingData = false;
        updateFooter();
    }

    /** Opens the header and calls the refresh listener, unless a refresh is running. */
    public void forceToRefresh() {
        if (mRefreshing) {
            return;
        }
        if (mPullRefreshEnabled) {
            scrollToPosition(0);
            float pull = 2 * 50 * getResources().getDisplayMetrics().density;
            mRefreshHeader.onMove(pull, pull);
            mRefreshHeader.onRelease();
        }
        startRefresh();
    }

    /** A refresh replaces a running load. */
    private void startRefresh() {
        mRefreshing = true;
        mLoadingData = false;
        updateFooter();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void updateFooter() {
        if (mFooterText == null) {
            return;
        }
        if (mLoadMoreEnabled && mLoadingData) {
            mFooterText.setText("正在加载...");
            mFooterText.setVisibility(VISIBLE);
        } else if (mLoadMoreEnabled && mNoMore) {
            mFooterText.setText("没有更多了");
            mFooterText.setVisibility(VISIBLE);
        } else {
            mFooterText.setVisibility(GONE);
        }
    }

    private void updateEmptyView() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    private boolean isHeaderAttached() {
        View header = mRefreshHeader.getHeaderView();
        return header.getParent() == this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getRawY();
            mSumOffSet = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mSumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                mSumOffSet += deltaY;
                if (mPullRefreshEnabled && !mRefreshing && mWrapAdapter != null && isHeaderAttached()) {
                    mRefreshHeader.onMove(deltaY, mSumOffSet);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mPullRefreshEnabled && !mRefreshing && mWrapAdapter != null
                        && isHeaderAttached() && mRefreshHeader.onRelease()) {
                    startRefresh();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        mScrolledX = Math.max(0, mScrolledX + dx);
        mScrolledY = Math.max(0, mScrolledY + dy);
        if (mLScrollListener != null) {
            if (dy > 0) {
                mLScrollListener.onScrollUp();
            } else if (dy < 0) {
                mLScrollListener.onScrollDown();
            }
            mLScrollListener.onScrolled(mScrolledX, mScrolledY);
        }
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * The last row of the inner adapter (the footer follows it) must be on screen, and some rows must
     * be off screen, so a first page that fits the screen loads no more. (Scrolled-away-from-top is no
     * test: the hidden refresh header is a row of height 0, which makes the list count as scrolled.)
     */
    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mLoadMoreEnabled || mLoadingData || mRefreshing || mNoMore
                || mWrapAdapter == null || mWrapAdapter.getInnerAdapter().getItemCount() == 0
                || getChildCount() == 0 || getChildCount() >= mWrapAdapter.getItemCount()) {
            return;
        }
        int lastVisible = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (lastVisible >= mWrapAdapter.getItemCount() - 2) {
            mLoadingData = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }
}
