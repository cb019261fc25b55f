// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * A y axis of a line chart: five labelled grid lines over the range of the values.
 */
public class YAxis extends AxisBase {

    private YAxisValueFormatter mValueFormatter;
    private boolean mStartAtZero = true;

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** @return the formatter, or null when labels are written with one decimal */
    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** With true the axis includes zero even when every value is above it. */
    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }
}
