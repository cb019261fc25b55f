package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists placed inside a scroll view: with a wrap_content height the list
 * measures all of its rows (RecyclerView auto-measure), so every row is shown and the parent
 * scrolls. StaffDetailActivity keeps its own inner variant of this class.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
