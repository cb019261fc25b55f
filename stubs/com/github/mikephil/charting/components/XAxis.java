// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The x axis of a line chart: one label per x value, under the chart.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** Only BOTTOM exists: the labels are drawn under the chart. */
    public void setPosition(XAxisPosition position) {
    }
}
