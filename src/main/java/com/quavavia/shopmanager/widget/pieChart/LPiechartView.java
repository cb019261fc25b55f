/*
 * Drives a ring chart through one shared rotation angle. setDatas turns the slice values into
 * sweep angles in degrees that sum to 360. startAngle and rotationFor work out the mRotation that
 * turns a slice's middle to SELECTED_ANGLE. onDraw adds mRotation to every slice's start angle,
 * and indexAt subtracts it, so a tap hits the slice drawn under it. A tap goes from onTouchEvent
 * through indexAt to setOnItemSelectedIndex, which animates mRotation the short way round. Until
 * setDatas gets a non-empty array, nothing is drawn and taps are ignored.
 */
package com.quavavia.shopmanager.widget.pieChart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.quavavia.shopmanager.utils.ColorUtils;

/**
 * A ring (pie with a hollow centre) whose selected slice is turned to the bottom, where the report
 * screen's pointer sits. Tapping a slice selects it; the ring turns to it and
 * OnItemChangedListener is told. Slices may be separated by white gaps (setShowDivid) and may show
 * their share in percent (setShowProportion).
 */
public class LPiechartView extends View {

    /** Where the selected slice's middle is turned to: straight down (canvas angles, clockwise from 3 o'clock). */
    private static final float SELECTED_ANGLE = 90f;

    /**
     * The stroke width is set per slice in onDraw, because the selected slice is drawn thicker.
     */
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    /**
     * mSweeps runs parallel to mDatas, one angle per slice, and is never null so rotationFor and
     * indexAt can read its length.
     */
    private PieChartData[] mDatas;
    private float[] mSweeps = new float[0];
    private int mSelectedIndex;
    /**
     * Canvas degrees added to every slice's start angle. It is not wrapped to 0..360, so repeated
     * turns can let it grow.
     */
    private float mRotation;
    private int mCircleRadius;
    private float mHollowRadius;
    private boolean mShowDivid = true;
    private boolean mShowProportion;
    private OnItemChangedListener mOnItemChangedListener;
    private ValueAnimator mAnimator;
    private float mDownX;
    private float mDownY;

    public LPiechartView(Context context) {
        this(context, null);
    }

    public LPiechartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LPiechartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSlicePaint.setStyle(Paint.Style.STROKE);
        mDividerPaint.setColor(Color.WHITE);
        mDividerPaint.setStyle(Paint.Style.STROKE);
        mDividerPaint.setStrokeWidth(dp(2));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setDatas(PieChartData[] datas) {
        // Negative values count as zero. When the total is zero every slice gets an equal share.
        // For values 1 and 3 the sweeps are 90 and 270. For three zero values each sweep is 120.
        // With an empty array the loops never run, so there is no division by zero.
        mDatas = datas;
        int count = datas == null ? 0 : datas.length;
        mSweeps = new float[count];
        float total = 0;
        for (int i = 0; i < count; i++) {
            total += Math.max(0, datas[i].value);
        }
        for (int i = 0; i < count; i++) {
            mSweeps[i] = total > 0 ? 360f * Math.max(0, datas[i].value) / total : 360f / count;
        }
        mSelectedIndex = 0;
        // Set directly, without animation, so new data appears already turned to slice 0.
        mRotation = rotationFor(0);
        invalidate();
    }

    /**
     * Selects a slice and turns the ring to it; the listener is not told (the caller chose it).
     */
    public void setOnItemSelectedIndex(int index) {
        // An out-of-range index or missing data is ignored, and the selection and rotation stay as
        // they were.
        if (mDatas == null || index < 0 || index >= mDatas.length) {
            return;
        }
        mSelectedIndex = index;
        animateRotationTo(rotationFor(index));
    }

    /**
     * Outer radius in pixels; 0 or less fits the ring into the view.
     */
    public void setCircleLR(int radius) {
        mCircleRadius = radius;
        invalidate();
    }

    public void setHollowRadius(float radius) {
        mHollowRadius = radius;
        invalidate();
    }

    public void setShowDivid(boolean showDivid) {
        mShowDivid = showDivid;
        invalidate();
    }

    public void setShowProportion(boolean showProportion) {
        mShowProportion = showProportion;
        invalidate();
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        mOnItemChangedListener = listener;
    }

    /**
     * The unrotated angle where a slice begins is the sum of all sweeps before it. With sweeps 90
     * and 270, startAngle(1) is 90.
     */
    private float startAngle(int index) {
        float angle = 0;
        for (int i = 0; i < index; i++) {
            angle += mSweeps[i];
        }
        return angle;
    }

    /**
     * Returns 0 with no slices, which avoids indexing an empty array.
     */
    private float rotationFor(int index) {
        if (mSweeps.length == 0) {
            return 0;
        }
        // With sweeps 90 and 270, slice 0's middle is at 45, so the rotation is 45. Slice 1's
        // middle is at 225, so the rotation is -135.
        return SELECTED_ANGLE - (startAngle(index) + mSweeps[index] / 2);
    }

    private void animateRotationTo(float target) {
        // A running turn is cancelled so that two animators do not write mRotation at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Turn the short way round.
        float delta = ((target - mRotation) % 360 + 540) % 360 - 180;
        mAnimator = ValueAnimator.ofFloat(mRotation, mRotation + delta);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private float getRadius() {
        // The radius that fits inside the padding, less a 4dp margin. A fixed mCircleRadius can
        // only shrink it. In a 200x300 view at density 1, fit is 96, so setCircleLR(120) draws at
        // 96 and setCircleLR(80) draws at 80.
        float fit = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - dp(4);
        return mCircleRadius > 0 ? Math.min(mCircleRadius, Math.max(fit, 0)) : Math.max(fit, 0);
    }

    private float getCenterX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float getCenterY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDatas == null || mDatas.length == 0) {
            return;
        }
        float radius = getRadius();
        if (radius <= 0) {
            return;
        }
        float cx = getCenterX();
        float cy = getCenterY();
        // The hollow is clamped so the ring stays at least 8dp thick.
        float hollow = Math.max(0, Math.min(mHollowRadius, radius - dp(8)));
        float selectedGrow = dp(4);
        // Each slice is a ring segment: an arc stroked from the hollow out to the radius, so the
        // hollow stays see-through. The selected slice reaches selectedGrow further out.
        for (int i = 0; i < mDatas.length; i++) {
            // A stroke is centred on its path. The oval therefore uses the middle radius and the
            // stroke is as wide as the ring. With hollow 40 and outer 96, the middle is 68 and the
            // width 56, covering 40 to 96.
            float outer = i == mSelectedIndex ? radius : radius - selectedGrow;
            float middle = (outer + hollow) / 2;
            mOval.set(cx - middle, cy - middle, cx + middle, cy + middle);
            // A colour of 0 falls back to the palette colour for this position.
            int color = mDatas[i].color != 0 ? mDatas[i].color : ColorUtils.getColor(mDatas.length, i);
            mSlicePaint.setColor(color);
            mSlicePaint.setStrokeWidth(outer - hollow);
            canvas.drawArc(mOval, mRotation + startAngle(i), mSweeps[i], false, mSlicePaint);
        }
        // One line at each slice's start, drawn over the slices. A single slice has no boundary to
        // mark.
        if (mShowDivid && mDatas.length > 1) {
            for (int i = 0; i < mDatas.length; i++) {
                double angle = Math.toRadians(mRotation + startAngle(i));
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                canvas.drawLine(cx + hollow * cos, cy + hollow * sin, cx + radius * cos, cy + radius * sin, mDividerPaint);
            }
        }
        if (mShowProportion) {
            float textRadius = (radius + hollow) / 2;
            for (int i = 0; i < mDatas.length; i++) {
                double angle = Math.toRadians(mRotation + startAngle(i) + mSweeps[i] / 2);
                // The share is shown with one decimal. A sweep of 120 gives round(333.3) = 333,
                // shown as 33.3%.
                String text = Math.round(mSweeps[i] * 1000 / 360f) / 10f + "%";
                // Subtracting half of ascent plus descent moves the baseline so that the text is
                // centred vertically on the point.
                canvas.drawText(text, (float) (cx + textRadius * Math.cos(angle)),
                        (float) (cy + textRadius * Math.sin(angle)) - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no data lets touches pass to views behind this one.
        if (mDatas == null || mDatas.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Claiming DOWN is needed to receive the matching UP.
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is any release within 10dp of the press. Moves in between are not tracked.
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < dp(10)) {
                    int index = indexAt(event.getX(), event.getY());
                    // Tapping the slice already selected does not call the listener.
                    if (index >= 0 && index != mSelectedIndex) {
                        // setOnItemSelectedIndex never notifies, so the listener is called here,
                        // only for user taps.
                        setOnItemSelectedIndex(index);
                        if (mOnItemChangedListener != null) {
                            mOnItemChangedListener.onItemChanged(index, mDatas[index]);
                        }
                    }
                    performClick();
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The slice under a point of the ring, or -1 outside the ring or inside the hollow.
     */
    private int indexAt(float x, float y) {
        // Because y grows downwards, atan2 gives clockwise degrees from 3 o'clock, the same
        // convention drawArc uses. With rotation 45, a tap straight below the centre gives 90 - 45
        // = 45, which is inside slice 0 (0..90).
        float dx = x - getCenterX();
        float dy = y - getCenterY();
        double distance = Math.hypot(dx, dy);
        if (distance > getRadius() || distance < mHollowRadius) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        // The second % wraps the angle into [0, 360) even when the difference is negative.
        angle = ((angle - mRotation) % 360 + 360) % 360;
        for (int i = 0; i < mSweeps.length; i++) {
            float start = startAngle(i);
            if (angle >= start && angle < start + mSweeps[i]) {
                return i;
            }
        }
        // Float rounding can leave the sweep sum just short of 360. An angle in that sliver goes
        // to the last slice.
        return mSweeps.length - 1;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from invalidating the view after it has left the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnItemChangedListener {
        void onItemChanged(int selectedPosition, PieChartData value);
    }
}
