// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entries with a label and colours (one per entry, repeating; one colour for all by default).
 */
public abstract class DataSet {

    private static final int DEFAULT_COLOR = 0xFF4A90E2;

    private final List<Entry> mYVals;
    private final String mLabel;
    private List<Integer> mColors = Collections.singletonList(DEFAULT_COLOR);

    public DataSet(List<Entry> yVals, String label) {
        mYVals = yVals == null ? new ArrayList<Entry>() : yVals;
        mLabel = label;
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    public String getLabel() {
        return mLabel;
    }

    public Entry getEntryForXIndex(int xIndex) {
        for (Entry entry : mYVals) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public void setColor(int color) {
        mColors = Collections.singletonList(color);
    }

    /** An empty list keeps the colours as they were. */
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            mColors = colors;
        }
    }

    public int getColor() {
        return mColors.get(0);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }
}
