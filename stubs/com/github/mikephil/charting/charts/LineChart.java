// Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which is not served: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * A line chart: each data set is a line through its values with a circle on each, over five
 * labelled horizontal grid lines, with the x labels underneath (as many as fit). The x values are
 * evenly spaced; zoom widens the spacing by the touch matrix's x scale, and moveViewToX or a
 * horizontal drag scrolls. A tap highlights the nearest x index (a second tap clears it): the
 * highlight lines are drawn and the marker view shown there; with no zoom a drag moves the
 * highlight. Pinch zoom is not rebuilt, so the scale and pinch settings are accepted and have no
 * effect.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private int mMaxVisibleValueCount = 100;
    private boolean mDragEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawGridBackground;
    /** The x index at the left edge of the view. */
    private float mViewXIndex;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    // Geometry of the last drawing, used by touch.
    private final RectF mContent = new RectF();
    private float mColumnWidth;
    private float mTransX;
    private int mColumnCount;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Values are written at their points only while at most this many x indexes are in view. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /**
     * This stub has an empty body, so the x scale cannot be turned off or on here. In
     * MPAndroidChart this turns pinch and double-tap scaling along the x axis on or off.
     */
    public void setScaleXEnabled(boolean enabled) {
    }

    /**
     * The body is empty here, so the setting is ignored. In MPAndroidChart it turns scaling along
     * the y axis on or off.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * The body is empty here, so the setting is ignored. In MPAndroidChart, with pinch zoom on, a
     * pinch scales both axes together.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /** Scales the touch matrix around the point (view pixels). */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        getViewPortHandler().getMatrixTouch().postScale(scaleX, scaleY, x, y);
        invalidate();
    }

    /** Scrolls so that the x index is at the left edge, as far as the zoom allows. */
    public void moveViewToX(float xIndex) {
        mViewXIndex = xIndex;
        invalidate();
    }

    private float xPos(float xIndex) {
        return mContent.left + mTransX + xIndex * mColumnWidth;
    }

    private float yPos(float value) {
        return mContent.bottom - (value - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private void setTextPaint(AxisBase axis, Paint.Align align) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setTextAlign(align);
    }

    private void setLinePaint(int color, float widthDp, PathEffect effect) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
        mPaint.setPathEffect(effect);
    }

    /** Draws a line with mPaint as a path, so that the paint's dash effect applies. */
    private void drawPathLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        canvas.drawPath(path, mPaint);
    }

    private String yLabel(YAxis axis, float value) {
        YAxisValueFormatter formatter = axis.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, axis) : String.format(Locale.US, "%.1f", value);
    }

    private float yLabelWidth(YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        setTextPaint(axis, Paint.Align.LEFT);
        float width = 0;
        for (float value : values) {
            width = Math.max(width, mTextPaint.measureText(yLabel(axis, value)));
        }
        return width + dp(6);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        List<ILineDataSet> sets = mData.getDataSets();
        List<String> xVals = mData.getXVals();
        // The range of the values; with start-at-zero it includes 0.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        int lastIndex = xVals.size() - 1;
        for (ILineDataSet set : sets) {
            for (Entry entry : set.getYVals()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
                lastIndex = Math.max(lastIndex, entry.getXIndex());
            }
        }
        if (mAxisLeft.isStartAtZeroEnabled()) {
            min = Math.min(min, 0);
            max = Math.max(max, 0);
        }
        if (max <= min) {
            max = min + 1;
        }
        max += (max - min) * 0.05f;
        mYMin = min;
        mYMax = max;
        float[] steps = new float[5];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = min + (max - min) * i / (steps.length - 1);
        }
        float leftWidth = yLabelWidth(mAxisLeft, steps);
        float rightWidth = yLabelWidth(mAxisRight, steps);
        setTextPaint(mXAxis, Paint.Align.CENTER);
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? mTextPaint.descent() - mTextPaint.ascent() + dp(6) : 0;
        mContent.set(area.left + leftWidth, area.top + dp(16), area.right - Math.max(rightWidth, dp(8)),
                area.bottom - xLabelHeight);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        // Horizontal layout: evenly spaced x indexes, widened by the zoom, scrolled by mViewXIndex.
        mColumnCount = lastIndex + 1;
        float span = Math.max(lastIndex, 1);
        float scaleX = getViewPortHandler().getScaleX();
        mColumnWidth = mContent.width() * scaleX / span;
        float maxStart = span - span / scaleX;
        mViewXIndex = Math.max(0, Math.min(mViewXIndex, maxStart));
        mTransX = -mViewXIndex * mColumnWidth;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        // Horizontal grid lines of the left axis.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            setLinePaint(mAxisLeft.getGridColor(), mAxisLeft.getGridLineWidth(), mAxisLeft.getGridDashPathEffect());
            for (float step : steps) {
                float y = yPos(step);
                drawPathLine(canvas, mContent.left, y, mContent.right, y);
            }
        }
        // X labels and vertical grid lines, skipping labels that would overlap.
        if (mXAxis.isEnabled()) {
            setTextPaint(mXAxis, Paint.Align.CENTER);
            float labelWidth = 0;
            for (String label : xVals) {
                labelWidth = Math.max(labelWidth, mTextPaint.measureText(label == null ? "" : label));
            }
            int every = Math.max(1, (int) Math.ceil((labelWidth + dp(4)) / mColumnWidth));
            for (int i = 0; i <= lastIndex; i += every) {
                float x = xPos(i);
                if (x < mContent.left - 1 || x > mContent.right + 1) {
                    continue;
                }
                if (mXAxis.isDrawGridLinesEnabled()) {
                    setLinePaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis.getGridDashPathEffect());
                    drawPathLine(canvas, x, mContent.top, x, mContent.bottom);
                }
                if (mXAxis.isDrawLabelsEnabled() && i < xVals.size() && xVals.get(i) != null) {
                    canvas.drawText(xVals.get(i), x, mContent.bottom + dp(4) - mTextPaint.ascent(), mTextPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                setLinePaint(mXAxis.getAxisLineColor(), 1, null);
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            setLinePaint(mAxisLeft.getAxisLineColor(), 1, null);
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            setLinePaint(mAxisRight.getAxisLineColor(), 1, null);
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
        // Y labels.
        for (float step : steps) {
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
                setTextPaint(mAxisLeft, Paint.Align.RIGHT);
                canvas.drawText(yLabel(mAxisLeft, step), mContent.left - dp(3),
                        yPos(step) - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
            }
            if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
                setTextPaint(mAxisRight, Paint.Align.LEFT);
                canvas.drawText(yLabel(mAxisRight, step), mContent.right + dp(3),
                        yPos(step) - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
            }
        }

        int save = canvas.save();
        canvas.clipRect(mContent.left - dp(6), mContent.top - dp(6), mContent.right + dp(6), mContent.bottom + dp(6));
        drawLines(canvas, sets);
        drawValues(canvas, sets, span / scaleX + 1);
        ILineDataSet highlighted = null;
        Entry highlightedEntry = null;
        // Only the first data set is highlighted here, at the highlight's x index.
        if (mHighlight != null && !sets.isEmpty()) {
            highlighted = sets.get(0);
            highlightedEntry = highlighted.getEntryForXIndex(mHighlight.getXIndex());
        }
        if (highlightedEntry != null) {
            float x = xPos(highlightedEntry.getXIndex());
            float y = yPos(highlightedEntry.getVal());
            setLinePaint(highlighted.getHighLightColor(), highlighted.getHighlightLineWidth(),
                    highlighted.getDashPathEffectHighlight());
            if (highlighted.isVerticalHighlightIndicatorEnabled()) {
                drawPathLine(canvas, x, mContent.top, x, mContent.bottom);
            }
            if (highlighted.isHorizontalHighlightIndicatorEnabled()) {
                drawPathLine(canvas, mContent.left, y, mContent.right, y);
            }
        }
        canvas.restoreToCount(save);
        mPaint.setPathEffect(null);
        if (highlightedEntry != null) {
            drawMarker(canvas, highlightedEntry, xPos(highlightedEntry.getXIndex()), yPos(highlightedEntry.getVal()));
        }
    }

    private void drawLines(Canvas canvas, List<ILineDataSet> sets) {
        for (ILineDataSet set : sets) {
            List<Entry> entries = set.getYVals();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = xPos(entries.get(i).getXIndex());
                float y = yPos(entries.get(i).getVal());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // The line is drawn straight from point to point.
            setLinePaint(set.getColor(), set.getLineWidth(), null);
            canvas.drawPath(path, mPaint);
            // Circles are drawn for every set in this stub. MPAndroidChart draws them only for
            // sets with circles enabled.
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry entry : entries) {
                float x = xPos(entry.getXIndex());
                float y = yPos(entry.getVal());
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.getCircleHoleRadius() > 0 && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
        }
    }

    private void drawValues(Canvas canvas, List<ILineDataSet> sets, float visibleCount) {
        if (visibleCount > mMaxVisibleValueCount) {
            return;
        }
        ValueFormatter formatter = mData.getValueFormatter();
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setColor(mData.getValueTextColor());
        mTextPaint.setTypeface(null);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < sets.size(); s++) {
            // Values are written for every set in this stub. MPAndroidChart skips sets whose value
            // drawing is disabled.
            for (Entry entry : sets.get(s).getYVals()) {
                String text = formatter != null
                        ? formatter.getFormattedValue(entry.getVal(), entry, s, getViewPortHandler())
                        : String.format(Locale.US, "%.1f", entry.getVal());
                if (text != null && !text.isEmpty()) {
                    canvas.drawText(text, xPos(entry.getXIndex()), yPos(entry.getVal()) - dp(6), mTextPaint);
                }
            }
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    /** @return the highlight of the x index nearest to x (in the first data set), or null */
    private Highlight highlightAt(float x) {
        if (mColumnWidth <= 0 || mData.getDataSets().isEmpty()) {
            return null;
        }
        // The touch x is mapped back through xPos: with a left edge of 0, no scroll and a column
        // width of 40, a tap at x = 95 gives round(2.375) = 2. The index is then clamped to the
        // columns of the last drawing.
        int index = Math.round((x - mContent.left - mTransX) / mColumnWidth);
        index = Math.max(0, Math.min(index, mColumnCount - 1));
        // Only the first data set is searched. MPAndroidChart looks at every data set and picks
        // the one whose value is nearest the touch.
        if (mData.getDataSets().get(0).getEntryForXIndex(index) == null) {
            return null;
        }
        return new Highlight(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mLastX = x;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    if (mDragEnabled && getViewPortHandler().getScaleX() > 1 && mColumnWidth > 0) {
                        mViewXIndex -= (x - mLastX) / mColumnWidth;
                        invalidate();
                    } else if (mHighlightPerDragEnabled) {
                        mHighlight = highlightAt(x);
                        invalidate();
                    }
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighlightPerTapEnabled) {
                    Highlight highlight = highlightAt(x);
                    boolean same = highlight != null && mHighlight != null
                            && highlight.getXIndex() == mHighlight.getXIndex();
                    mHighlight = same ? null : highlight;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
