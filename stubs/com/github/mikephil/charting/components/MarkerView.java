// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The view a chart draws at its highlighted value: the chart calls refreshContent, measures and lays
 * it out, and draws it at the value's point moved by getXOffset/getYOffset.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public abstract void refreshContent(Entry e, Highlight highlight);

    /** @param xpos the x of the value's point on the chart */
    public abstract int getXOffset(float xpos);

    /** @param ypos the y of the value's point on the chart */
    public abstract int getYOffset(float ypos);

    /** Draws the marker with its top-left corner at the point moved by the offsets. */
    public void draw(Canvas canvas, float posx, float posy) {
        int save = canvas.save();
        canvas.translate(posx + getXOffset(posx), posy + getYOffset(posy));
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
