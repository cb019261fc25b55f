// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

/**
 * The chart's view port: its touch matrix holds the zoom. A line chart takes its x scale from it
 * (at least 1).
 */
public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final float[] mValues = new float[9];

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /** @return the x scale of the touch matrix, at least 1 */
    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return Math.max(1f, mValues[Matrix.MSCALE_X]);
    }
}
