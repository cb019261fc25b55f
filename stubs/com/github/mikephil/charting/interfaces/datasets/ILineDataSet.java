// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * A data set a line chart draws: a line through its entries with a circle on each.
 */
public interface ILineDataSet {

    List<Entry> getYVals();

    String getLabel();

    Entry getEntryForXIndex(int xIndex);

    int getColor();

    /** In dp. */
    float getLineWidth();

    int getCircleColor();

    /** In dp. */
    float getCircleRadius();

    /** In dp. */
    float getCircleHoleRadius();

    int getCircleColorHole();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();

    /** In dp. */
    float getHighlightLineWidth();

    int getHighLightColor();

    /** @return the dashes of the highlight line, or null for a solid line */
    DashPathEffect getDashPathEffectHighlight();
}
