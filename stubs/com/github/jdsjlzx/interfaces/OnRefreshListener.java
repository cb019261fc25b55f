// Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: only the members this app calls.
package com.github.jdsjlzx.interfaces;

/**
 * Called by LRecyclerView when a pull-to-refresh is released past the header, or on forceToRefresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
