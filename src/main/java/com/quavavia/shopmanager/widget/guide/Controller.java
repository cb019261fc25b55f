/*
 * Puts the newbie-guide overlay over the activity content and takes it away again. show checks a
 * private preference file keyed by the builder's label, adds a full-screen GuideLayout to
 * android.R.id.content, marks the label as shown and tells the listener; remove detaches the layer
 * and tells the listener. The layer paints the builder's background colour, cuts transparent holes
 * over each highlight and hosts the inflated explanation layout.
 */
package com.quavavia.shopmanager.widget.guide;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Puts one built NewbieGuide on screen and takes it off again.
 */
public class Controller {

    /** show() result when the guide was shown before and is not to be shown again. */
    public static final int STATE_SHOWN_BEFORE = -1;
    public static final int STATE_SHOWING = 1;

    /**
     * Name of the preference file holding one boolean per guide label.
     */
    private static final String PREFERENCES = "newbie_guide";

    private final NewbieGuide.Builder mBuilder;
    private GuideLayout mGuideLayout;

    Controller(NewbieGuide.Builder builder) {
        mBuilder = builder;
    }

    /**
     * Shows the guide over the activity's content. Returns STATE_SHOWN_BEFORE, and shows nothing,
     * when a guide with this label was shown before and alwaysShow is off; otherwise
     * STATE_SHOWING.
     */
    public int show() {
        SharedPreferences preferences = mBuilder.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String label = mBuilder.label == null ? "" : mBuilder.label;
        // Without a label nothing is remembered, so such a guide shows on every call made while it
        // is not already showing.
        if (!mBuilder.alwaysShow && mBuilder.label != null && preferences.getBoolean(label, false)) {
            return STATE_SHOWN_BEFORE;
        }
        // A second call while showing adds no second layer.
        if (mGuideLayout != null) {
            return STATE_SHOWING;
        }
        ViewGroup content = (ViewGroup) mBuilder.activity.findViewById(android.R.id.content);
        mGuideLayout = new GuideLayout(mBuilder.activity);
        content.addView(mGuideLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.label != null) {
            // The guide counts as shown as soon as it is added, not when the user dismisses it.
            preferences.edit().putBoolean(label, true).apply();
        }
        if (mBuilder.onGuideChangedListener != null) {
            mBuilder.onGuideChangedListener.onShowed(this);
        }
        return STATE_SHOWING;
    }

    public boolean isShowing() {
        return mGuideLayout != null;
    }

    public void remove() {
        // Calling remove when nothing is showing does nothing and fires no listener.
        if (mGuideLayout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mGuideLayout.getParent();
        if (parent != null) {
            parent.removeView(mGuideLayout);
        }
        // Cleared before notifying, so isShowing is false inside onRemoved and a later show builds
        // a new layer.
        mGuideLayout = null;
        if (mBuilder.onGuideChangedListener != null) {
            mBuilder.onGuideChangedListener.onRemoved(this);
        }
    }

    /**
     * The dimmed layer: background colour everywhere except over the highlighted views, with the
     * explanation layout on top.
     */
    private class GuideLayout extends FrameLayout {
        private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; without this the dim layer would not be
            // painted.
            setWillNotDraw(false);
            // Clickable, so touches stop at the overlay instead of reaching the activity below.
            setClickable(true);
            // CLEAR erases pixels, which here turns dimmed areas back to transparent.
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (mBuilder.layoutRes != 0) {
                View guideView = LayoutInflater.from(context).inflate(mBuilder.layoutRes, this, false);
                addView(guideView);
                if (mBuilder.closeIds != null) {
                    // Each listed id found in the explanation layout closes the guide; ids not
                    // found there are skipped.
                    for (int id : mBuilder.closeIds) {
                        View close = guideView.findViewById(id);
                        if (close != null) {
                            close.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    remove();
                                }
                            });
                        }
                    }
                }
            }
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap elsewhere on the overlay closes it only when the builder allows
                    // cancelling anywhere.
                    if (mBuilder.everyWhereCancelable) {
                        remove();
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawing into a separate layer lets CLEAR punch holes only in the dim colour, not in
            // the activity drawn beneath it.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(mBuilder.backgroundColor);
            for (HighLight highLight : mBuilder.highLights) {
                RectF rect = highLight.getRectF(this);
                if (rect == null) {
                    continue;
                }
                if (highLight.getType() == HighLight.Type.CIRCLE) {
                    // The radius is half the larger side, so the circle spans the rectangle's
                    // longer dimension: a 40 by 20 rect gets radius 20.
                    canvas.drawCircle(rect.centerX(), rect.centerY(),
                            Math.max(rect.width(), rect.height()) / 2, mClearPaint);
                } else {
                    canvas.drawRect(rect, mClearPaint);
                }
            }
            // The holed layer is merged here; the explanation children, drawn after onDraw, appear
            // above it.
            canvas.restoreToCount(layer);
            super.onDraw(canvas);
        }

        /** The highlighted views may be laid out, or move, after the guide is shown. */
        private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                invalidate();
            }
        };

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Redraws on every layout pass so the holes follow the highlighted views' current
            // positions; the listener is removed again on detach.
            getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            super.onDetachedFromWindow();
        }
    }
}
