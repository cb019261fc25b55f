// Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: only the members this app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * Click on a row of an LRecyclerViewAdapter. The position is the row's index in the inner adapter.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
