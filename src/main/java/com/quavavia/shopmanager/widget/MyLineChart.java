/*
 * Extends the charting library's LineChart so its left axis uses one-decimal labels and a unit
 * string is drawn in the top-left corner. setMaxValue picks the unit from the size of the maximum
 * value and from whether the chart shows amounts, then installs the axis formatter. Because of
 * that order, setIsAmount must be called before setMaxValue to affect the unit.
 */
package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class MyLineChart extends LineChart {
    private Context mContext;
    private Paint mInfoPaint;
    private String mUnit;
    private boolean mIsAmount = true;
    private double mMaxValue;
    private int mMargin;

    public MyLineChart(Context context) {
        super(context);
        initParams(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParams(context);
    }

    public void setIsAmount(boolean isAmount) {
        this.mIsAmount = isAmount;
    }

    public void setMaxValue(double maxValue) {
        this.mMaxValue = maxValue;
        setUnit();
        showAxisLeftFormat();
    }

    /**
     * Example: 5000 selects R.string.yuan (or ood_unit when not an amount), 50000 selects
     * wan_yuan, and 2000000 selects qian_wan_yuan. The bounds are exclusive, so exactly 10000
     * falls into the middle band.
     */
    private void setUnit() {
        if (mMaxValue < 10000) {
            if (mIsAmount) {
                mUnit = ResourceUtils.getStringAsId(R.string.yuan);
            } else {
                mUnit = ResourceUtils.getStringAsId(R.string.ood_unit);
            }
        } else if (mMaxValue < 1000000) {
            if (mIsAmount) {
                mUnit = ResourceUtils.getStringAsId(R.string.wan_yuan);
            } else {
                mUnit = ResourceUtils.getStringAsId(R.string.wan_ood_unit);
            }
        } else {
            if (mIsAmount) {
                mUnit = ResourceUtils.getStringAsId(R.string.qian_wan_yuan);
            } else {
                mUnit = ResourceUtils.getStringAsId(R.string.qian_wan_ood_unit);
            }
        }

    }

    private void showAxisLeftFormat() {
        YAxisValueFormatter yAxisLeftFormatter = new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                if (mIsAmount) {
                    return FormatUtils.getFormat(value, FormatUtils.DecimalBitEnum.ONE);
                } else {
                    return FormatUtils.getFormat(value, FormatUtils.DecimalBitEnum.ONE);
                }
            }
        };
        getAxisLeft().setValueFormatter(yAxisLeftFormatter);
    }

    private void initParams(Context context) {
        this.mContext = context;
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(ResourceUtils.getColorAsId(R.color.silver));
        mInfoPaint.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_mini));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mUnit stays null until setMaxValue runs, so nothing is drawn before that.
        if (!StringUtils.isEmpty(mUnit)) {
            canvas.drawText(mUnit, DensityUtils.dip2px(mContext, 6), DensityUtils.dip2px(mContext, 10), mInfoPaint);
        }
        // The unit is drawn before super.onDraw, so chart content drawn afterwards can cover it.
        super.onDraw(canvas);

    }


}
