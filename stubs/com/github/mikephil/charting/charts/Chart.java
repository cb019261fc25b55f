// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the charts: holds the data and draws it plainly, or the no-data text (with mInfoPaint)
 * when there is none. Under the chart it draws the legend, and the description at the chart's
 * bottom right. Animations are not rebuilt: animateY draws the data at once. Fling is not rebuilt
 * either, so the drag friction is accepted and has no effect.
 */
public abstract class Chart<T extends ChartData> extends View {

    /** Paint of the no-data text. */
    private Paint mInfoPaint;
    private String mNoDataText = "No data";
    private String mDescription = "";
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final float[] mExtraOffsets = new float[4];
    private MarkerView mMarkerView;
    protected T mData;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected Highlight mHighlight;
    protected final float mDensity;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(0xFF3F3F3F);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12));
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    /** Drops the data, so the no-data text is drawn. */
    public void clear() {
        setData(null);
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** A text drawn at the chart's bottom right; empty for none. */
    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Highlights the first of the values, or nothing for null or none. */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** Space around the chart inside its padding, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** The view drawn at the highlighted value. */
    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /** Draws the data inside the area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** Adds the legend's labels and colours. */
    protected abstract void collectLegendEntries(List<String> labels, List<Integer> colors);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.isEmpty()) {
            float y = getHeight() / 2f - (mInfoPaint.descent() + mInfoPaint.ascent()) / 2;
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, y, mInfoPaint);
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(mExtraOffsets[0]), getPaddingTop() + dp(mExtraOffsets[1]),
                getWidth() - getPaddingRight() - dp(mExtraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]));
        area.bottom -= drawLegend(canvas, area);
        if (mDescription != null && !mDescription.isEmpty()) {
            mTextPaint.setTextSize(dp(9));
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, area.right, area.bottom - mTextPaint.descent(), mTextPaint);
        }
        drawChart(canvas, area);
    }

    /** Draws the legend at the bottom of the area; returns the height it takes. */
    private float drawLegend(Canvas canvas, RectF area) {
        if (!mLegend.isEnabled() || mLegend.getFormSize() <= 0) {
            return 0;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) {
            return 0;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float space = dp(mLegend.getFormToTextSpace());
        float gap = dp(12);
        float rowHeight = Math.max(form, mTextPaint.descent() - mTextPaint.ascent());
        // Split the entries into rows: one row unless word wrap is on and they do not fit.
        List<Integer> rowStarts = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        float width = 0;
        for (int i = 0; i < labels.size(); i++) {
            float entry = form + space + mTextPaint.measureText(labels.get(i));
            if (i == 0 || (mLegend.isWordWrapEnabled() && width + gap + entry > area.width())) {
                rowStarts.add(i);
                rowWidths.add(entry);
                width = entry;
            } else {
                width += gap + entry;
                rowWidths.set(rowWidths.size() - 1, width);
            }
        }
        float height = rowStarts.size() * rowHeight + dp(6);
        float top = area.bottom - height + dp(6);
        for (int row = 0; row < rowStarts.size(); row++) {
            int end = row + 1 < rowStarts.size() ? rowStarts.get(row + 1) : labels.size();
            float x = area.centerX() - rowWidths.get(row) / 2;
            float centerY = top + row * rowHeight + rowHeight / 2;
            for (int i = rowStarts.get(row); i < end; i++) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(colors.get(i));
                canvas.drawCircle(x + form / 2, centerY, form / 2, mPaint);
                x += form + space;
                canvas.drawText(labels.get(i), x, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
                x += mTextPaint.measureText(labels.get(i)) + gap;
            }
        }
        return height;
    }

    /** Draws the marker view, if one is set, for the entry at the point. */
    protected void drawMarker(Canvas canvas, Entry entry, float x, float y) {
        if (mMarkerView == null || entry == null || mHighlight == null) {
            return;
        }
        mMarkerView.refreshContent(entry, mHighlight);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mMarkerView.measure(unspecified, unspecified);
        mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
        mMarkerView.draw(canvas, x, y);
    }
}
