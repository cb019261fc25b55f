package com.quavavia.shopmanager.widget;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

/**
 * ItemTouchHelper for reordering rows by long press. setView names a view of a row (for example a
 * row's switch); a long press that starts over that view's column does not start a drag, so the
 * view keeps its own touch handling.
 */
public class MyItemTouchHelper extends ItemTouchHelper {

    private View mView;
    private RecyclerView mRecyclerView;
    private float mDownX = -1;

    public MyItemTouchHelper(Callback callback) {
        super(callback);
        callback.mHelper = this;
    }

    public void setView(View view) {
        mView = view;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            // Added before the helper's own listener, so the touch point is known when the long
            // press starts a drag.
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        mDownX = e.getX();
                    }
                    return false;
                }
            });
        }
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Whether the last touch went down within the horizontal span of the view given to setView.
     */
    private boolean isDownOnView() {
        if (mView == null || mRecyclerView == null || mDownX < 0 || mView.getWidth() == 0) {
            return false;
        }
        int[] viewLocation = new int[2];
        int[] listLocation = new int[2];
        mView.getLocationInWindow(viewLocation);
        mRecyclerView.getLocationInWindow(listLocation);
        float left = viewLocation[0] - listLocation[0];
        return mDownX >= left && mDownX <= left + mView.getWidth();
    }

    /**
     * Same contract as ItemTouchHelper.Callback.
     */
    public abstract static class Callback extends ItemTouchHelper.Callback {
        private MyItemTouchHelper mHelper;

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ACTION_STATE_DRAG && mHelper != null && mHelper.isDownOnView()) {
                final RecyclerView recyclerView = mHelper.mRecyclerView;
                // Asking the list not to intercept makes the helper drop the drag it just began;
                // the rest of the gesture goes to the row's view.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                    }
                });
            }
        }
    }
}
