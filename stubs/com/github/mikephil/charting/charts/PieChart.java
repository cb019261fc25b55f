// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

/**
 * A pie chart: one slice per entry in the data set's colours, clockwise from the rotation angle
 * (degrees from three o'clock), with the gap of the slice space between slices. With the hole on,
 * a translucent ring and the hole are drawn over the centre, and the centre text in the hole. Each
 * slice shows its value (as a percentage of the sum with percent values on) through the data's
 * formatter, and its x label when slice text is on. A highlighted slice moves out by the selection
 * shift; with highlight per tap a tap on a slice highlights it. Turning the pie by touch is not
 * rebuilt, so setRotationEnabled has no effect.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 120;
    private float mTransparentCircleRadius = 60f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText;
    private float mCenterTextSize = 12f;
    private boolean mDrawSliceText = true;
    private float mRotationAngle = 270f;
    // Geometry of the last drawing, used by touch.
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
        invalidate();
    }

    /** 0 to 255. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
        invalidate();
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
        invalidate();
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
        invalidate();
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    /**
     * The flag is ignored. In MPAndroidChart, true lets a drag spin the pie. Here the pie stays at
     * the rotation angle, and onTouchEvent acts only on taps.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getYVals();
        List<String> xVals = mData.getXVals();
        float total = mData.getYValueSum();
        float shift = dp(set.getSelectionShift());
        mRadius = Math.min(area.width(), area.height()) / 2 - shift;
        mCenterX = area.centerX();
        mCenterY = area.centerY();
        if (mRadius <= 0) {
            return;
        }
        float gap = set.getSliceSpace() > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius) : 0;
        float holeRadius = mDrawHole ? mRadius * mHoleRadius / 100 : 0;
        float labelRadius = mDrawHole ? (mRadius + holeRadius) / 2 : mRadius * 0.65f;
        ValueFormatter formatter = mData.getValueFormatter();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(null);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float sweep = Math.abs(entry.getVal()) / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            float dx = 0;
            float dy = 0;
            if (mHighlight != null && mHighlight.getXIndex() == entry.getXIndex()) {
                dx = (float) (shift * Math.cos(middle));
                dy = (float) (shift * Math.sin(middle));
            }
            RectF oval = new RectF(mCenterX - mRadius + dx, mCenterY - mRadius + dy, mCenterX + mRadius + dx,
                    mCenterY + mRadius + dy);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + (sweep > gap ? gap / 2 : 0), sweep > gap ? sweep - gap : sweep, true, mPaint);
            float x = (float) (mCenterX + dx + labelRadius * Math.cos(middle));
            float y = (float) (mCenterY + dy + labelRadius * Math.sin(middle));
            float value = mUsePercentValues ? Math.abs(entry.getVal()) / total * 100f : entry.getVal();
            String text = formatter != null ? formatter.getFormattedValue(value, entry, 0, getViewPortHandler())
                    : String.format(Locale.US, "%.1f", value);
            mTextPaint.setTextSize(dp(mData.getValueTextSize()));
            mTextPaint.setColor(mData.getValueTextColor());
            if (text != null && !text.isEmpty()) {
                canvas.drawText(text, x, y, mTextPaint);
                y += mTextPaint.descent() - mTextPaint.ascent();
            }
            if (mDrawSliceText && entry.getXIndex() >= 0 && entry.getXIndex() < xVals.size()
                    && xVals.get(entry.getXIndex()) != null) {
                canvas.drawText(xVals.get(entry.getXIndex()), x, y, mTextPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(mCenterX, mCenterY, mRadius * mTransparentCircleRadius / 100, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, holeRadius, mPaint);
        }
        if (mDrawCenterText && mCenterText != null) {
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setColor(Color.BLACK);
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mTextPaint.descent() - mTextPaint.ascent();
            float y = mCenterY - lineHeight * lines.length / 2 - mTextPaint.ascent();
            for (String line : lines) {
                canvas.drawText(line, mCenterX, y, mTextPaint);
                y += lineHeight;
            }
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        List<Entry> entries = mData.getDataSet().getYVals();
        List<String> xVals = mData.getXVals();
        for (int i = 0; i < entries.size(); i++) {
            int xIndex = entries.get(i).getXIndex();
            if (xIndex >= 0 && xIndex < xVals.size() && xVals.get(xIndex) != null) {
                labels.add(xVals.get(xIndex));
                colors.add(mData.getDataSet().getColor(i));
            }
        }
    }

    /** @return the x index of the slice at the point, or -1 */
    private int sliceAt(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        if (mRadius <= 0 || Math.hypot(dx, dy) > mRadius) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360) + 360) % 360;
        float total = mData.getYValueSum();
        float start = 0;
        for (Entry entry : mData.getDataSet().getYVals()) {
            float sweep = Math.abs(entry.getVal()) / total * 360f;
            if (angle < start + sweep) {
                return entry.getXIndex();
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mHighlightPerTapEnabled || mData == null || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            boolean same = mHighlight != null && mHighlight.getXIndex() == index;
            mHighlight = index < 0 || same ? null : new Highlight(index);
            invalidate();
            performClick();
        }
        return true;
    }
}
