/*
 * Sets the gap each grid cell leaves on its right and bottom, and paints those gaps in the divider
 * colour. getItemOffsets and onDraw apply the same isLastColumn and isLastRow rules, so space is
 * reserved exactly where a line is drawn. Both read the span count from a GridLayoutManager and
 * treat any other layout manager as one column.
 */
package com.quavavia.shopmanager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavavia.shopmanager.R;

/**
 * Grid dividers: a vertical line between columns and, unless turned off, a horizontal line between
 * rows. The outer edges get none.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private boolean mIsDrawHorizontal = true;

    public DividerGridItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.divider_dark));
        // Half the screen density, rounded, but at least one pixel: density 3 gives round(1.5) = 2
        // px, and density 1 gives round(0.5) = 1 px.
        mSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
    }

    public void setIsDrawHorizontal(boolean isDrawHorizontal) {
        mIsDrawHorizontal = isDrawHorizontal;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Columns are worked out from the position alone, which holds only if every item spans one
        // cell: with 3 spans, positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Ceiling division: 7 items in 3 spans give 3 rows, so positions 6 and up sit on the last
        // row.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount >= rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int right = isLastColumn(position, spanCount) ? 0 : mSize;
        int bottom = mIsDrawHorizontal && !isLastRow(position, spanCount, itemCount) ? mSize : 0;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(position, spanCount)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
            if (mIsDrawHorizontal && !isLastRow(position, spanCount, itemCount)) {
                // The line runs mSize past the right edge, so it also covers the gap under the
                // vertical line where the two cross.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mSize, child.getBottom() + mSize, mPaint);
            }
        }
    }
}
