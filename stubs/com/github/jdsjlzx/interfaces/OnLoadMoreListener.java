// Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: only the members this app calls.
package com.github.jdsjlzx.interfaces;

/**
 * Called by LRecyclerView when the list is scrolled to its last row and more rows may be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
