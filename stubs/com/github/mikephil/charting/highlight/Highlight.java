// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value: its x index and the index of its data set.
 */
public class Highlight {

    private final int mXIndex;
    private final int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        mXIndex = xIndex;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
