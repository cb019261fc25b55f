// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.data;

/**
 * One value of a data set, at an x index (the index of its label in the chart data's x values).
 * The value is kept as a double: getValDouble/setYVal read and write it at full precision,
 * getVal/setVal as a float.
 */
public class Entry {

    private double mVal;
    private final int mXIndex;

    public Entry(double val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return (float) mVal;
    }

    public void setVal(float val) {
        mVal = val;
    }

    public double getValDouble() {
        return mVal;
    }

    public void setYVal(double val) {
        mVal = val;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
