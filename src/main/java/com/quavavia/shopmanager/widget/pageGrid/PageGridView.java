package com.quavavia.shopmanager.widget.pageGrid;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * A grid paged sideways: mRows rows by mColums columns per page, the pages side by side. The
 * adapter (PagingAdapter) gives the cells column by column per page, padded to whole pages, and
 * sets mPageSize (pages) and mOnePageSize (cells per page). Scrolling stops on page boundaries; an
 * item tap goes to the OnItemClickListener, which is the adapter itself when it implements one.
 */
public class PageGridView extends RecyclerView {

    public int mRows = 2;
    public int mColums = 4;
    public int mPageSize;
    public int mOnePageSize;

    private OnItemClickListener mOnItemClickListener;
    private int mCurrentPage;
    private final GestureDetector mGestureDetector;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && mOnItemClickListener != null) {
                    int position = getChildAdapterPosition(child);
                    if (position != NO_POSITION) {
                        mOnItemClickListener.onItemClick(PageGridView.this, position);
                    }
                }
                return false;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                mGestureDetector.onTouchEvent(e);
                return false;
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    snapToPage(Math.round((float) computeHorizontalScrollOffset() / Math.max(1, getWidth())));
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, mRows), GridLayoutManager.HORIZONTAL, false));
        if (adapter instanceof OnItemClickListener
                && (mOnItemClickListener == null || mOnItemClickListener == getAdapter())) {
            mOnItemClickListener = (OnItemClickListener) adapter;
        }
        super.setAdapter(adapter);
        mCurrentPage = 0;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A fling turns exactly one page.
        if (velocityX != 0) {
            snapToPage(mCurrentPage + (velocityX > 0 ? 1 : -1));
            return true;
        }
        return super.fling(velocityX, velocityY);
    }

    private void snapToPage(int page) {
        int pages = Math.max(1, mPageSize);
        page = Math.max(0, Math.min(page, pages - 1));
        int dx = page * getWidth() - computeHorizontalScrollOffset();
        if (dx != 0) {
            smoothScrollBy(dx, 0);
        }
        mCurrentPage = page;
    }

    public interface OnItemClickListener {
        void onItemClick(PageGridView parent, int position);
    }

    /**
     * Adapter of a PageGridView: getData is the padded cell list, getEmpty a blank cell.
     */
    public abstract static class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {
        public abstract List getData();

        public abstract Object getEmpty();
    }
}
