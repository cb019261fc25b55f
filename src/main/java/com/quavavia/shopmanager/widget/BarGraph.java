/*
 * Draws one horizontal bar: a rounded background track across the full width and, over it, a
 * rounded filled segment whose length is the shown value's share of the maximum. The two setText
 * overloads store the values and call invalidate so that onDraw repaints. The AttributeSet
 * constructor reads the default height, corner radius and both colors from resources, while the
 * Context-only constructor leaves them at zero. Measuring takes the full available width and
 * derives the height from mHeight, which an EXACTLY spec overwrites.
 */
package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quavavia.shopmanager.R;

/**
 * BarGraph 柱状图 <br/>
 */
public class BarGraph extends View {
    public BarGraph(Context context) {
        super(context);
    }

    private int mHeight;
    private int mCorners;

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public BarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeight = context.getResources().getDimensionPixelSize(R.dimen.bar_height);
        mCorners = context.getResources().getDimensionPixelSize(R.dimen.mini_size);
        mShowColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
        mUnShowColor = ContextCompat.getColor(getContext(), R.color.bg_main);
    }


    //最大值
    private float mMaxValue;
    //显示值
    private float mShowValue;

    public void setText(String bottomText, float maxvalue, float showValue) {
        mMaxValue = maxvalue;
        mShowValue = showValue;
        // 触发onDraw()重新绘图
        invalidate();
    }

    private int mShowColor;
    private int mUnShowColor;

    /**
     * 设置颜色
     *
     * @param color
     */
    public void setShowColor(int color) {
        // No invalidate is called here, so the new color appears only on the next redraw, for
        // example after a setText call.
        mShowColor = color;
    }

    public void setText(float maxvalue, float showValue) {
        mMaxValue = maxvalue;
        mShowValue = showValue;
        // 触发onDraw()重新绘图
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 默认起始点为(0, 0)
        float x = 0;
        //终点
        int endx = getWidth();
        Paint paint_unshow = new Paint();
        paint_unshow.setColor(mUnShowColor);
        paint_unshow.setAntiAlias(true);
        // The bar height is capped by the view height, so a large mHeight is never drawn past the
        // bottom of the view.
        float barHeight = Math.min(mHeight, getHeight());
        RectF reUnShow = new RectF(x, 0, endx, barHeight);
        canvas.drawRoundRect(reUnShow, mCorners, mCorners, paint_unshow);

        // A shown value of 0 skips the fill entirely and leaves only the track.
        if (mShowValue != 0) {
            // The filled width is the value ratio times the width, truncated: width 300, max 200
            // and show 50 give 75 px. A zero max with a nonzero value gives an infinite ratio,
            // which the int cast turns into Integer.MAX_VALUE.
            int mShowx = (int) (endx * (mShowValue / mMaxValue));
            // A share that truncates to 0 px, such as 1 of 1000 on a 300 px bar, draws no fill.
            if (mShowx != 0) {
                Paint paint_show = new Paint();
                paint_show.setColor(mShowColor);
                paint_show.setAntiAlias(true);
                // 确定区域
                RectF reShow = new RectF(x, 0, mShowx, barHeight);
                canvas.drawRoundRect(reShow, mCorners, mCorners, paint_show);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width always takes the spec size, whatever the mode.
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(defaultWidth, measureHeight(heightMeasureSpec));
    }

    private int measureHeight(int measureSpec) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        // An AT_MOST clamp applies only to the returned height; mHeight keeps its value. For
        // example, 20 px clamped to 12 measures 20 again under a later AT_MOST of 40.
        if (specMode == MeasureSpec.EXACTLY) {
            // Because mHeight is overwritten here, later AT_MOST or UNSPECIFIED passes and
            // onDraw's bar height all use this size.
            mHeight = specSize;
        } else {
            // 非EXACTLY情况下，沿用当前mHeight
            if (specMode == MeasureSpec.AT_MOST) {
                // Math.min(measureHeight, specSize)能够满足xml布局用"wrap_content"属性
                return Math.min(mHeight, specSize);
            }
        }
        // UNSPECIFIED returns mHeight as it is, and EXACTLY returns the size just stored in it.
        return mHeight;
    }
}
