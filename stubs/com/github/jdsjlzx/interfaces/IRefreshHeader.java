// Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: only the members this app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * The pull-to-refresh header of an LRecyclerView. The list shows getHeaderView() as its first row
 * and drives it: onMove while the user pulls down at the top, onRelease when the finger lifts
 * (true starts a refresh), refreshComplete when the refresh ends.
 */
public interface IRefreshHeader {

    void onReset();

    void onPrepare();

    void onRefreshing();

    /**
     * @param offSet    the pull since the last move event, in pixels (down is positive)
     * @param sumOffSet the pull since the finger went down
     */
    void onMove(float offSet, float sumOffSet);

    boolean onRelease();

    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();
}
