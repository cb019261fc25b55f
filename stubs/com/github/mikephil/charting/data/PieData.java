// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData {

    private final PieDataSet mDataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals);
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    /** @return the sum of the values */
    public float getYValueSum() {
        float sum = 0;
        if (mDataSet != null) {
            for (Entry entry : mDataSet.getYVals()) {
                sum += Math.abs(entry.getVal());
            }
        }
        return sum;
    }

    @Override
    public boolean isEmpty() {
        return getYValueSum() == 0;
    }
}
