/*
 * Builds a filter panel from R.layout.view_filter and turns taps on its filter_reset, filter_firm
 * and rlv_layout views into calls on a single onClickListener. Children added later through the
 * one- and two-argument addView overloads go inside the llv_content container of the inflated
 * layout rather than beside it. This includes the DatePickerView made by setDateData. The context
 * given to either constructor must be an Activity.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;

import java.util.Date;

public class FilterView extends LinearLayout implements View.OnClickListener {
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private onClickListener mOnClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any context that is not an Activity makes this cast throw ClassCastException.
        mActivity = (Activity) context;
        initView();
    }


    public FilterView(Activity context) {
        super(context);
        this.mActivity = context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams wrapContentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View root = mLayoutInflater.inflate(R.layout.view_filter, null);
        // This is the View-plus-LayoutParams overload, which this class does not override, so the
        // root goes into this LinearLayout itself; the overridden overloads would look up
        // llv_content before it exists.
        this.addView(root, wrapContentParams);
        findViewById(R.id.filter_reset).setOnClickListener(this);
        findViewById(R.id.filter_firm).setOnClickListener(this);
        // rlv_filter gets a listener too, but onClick sends its id to the default branch, so taps
        // there reach no callback.
        findViewById(R.id.rlv_filter).setOnClickListener(this);
        findViewById(R.id.rlv_layout).setOnClickListener(this);
    }

    public DatePickerView setDateData(IEnum[] dateTypes, IEnum curType,
                                      Date currentStartDate, Date currentEndDate) {
        // Each call builds and adds a new picker; pickers added by earlier calls stay in
        // llv_content.
        DatePickerView picker = new DatePickerView(mActivity);
        picker.setDate(dateTypes, curType, currentStartDate, currentEndDate);
        addView(picker);
        return picker;
    }


    /**
     * 添加控件
     *
     * @param child Sub-controls added
     */
    @Override
    public void addView(View child) {
        // Redirects the child into llv_content, so it relies on initView having already inflated
        // view_filter.
        LinearLayout llvContent = (LinearLayout) findViewById(R.id.llv_content);
        llvContent.addView(child);
    }

    /**
     * 添加控件
     *
     * @param child Sub-controls added
     * @param index where add view
     */
    @Override
    public void addView(View child, int index) {
        LinearLayout llvContent = (LinearLayout) findViewById(R.id.llv_content);
        llvContent.addView(child, index);
    }


    /**
     * Set the single click listener
     *
     * @param firmListener view listener
     */
    public void setOnClickListener(onClickListener firmListener) {
        // This overload takes the nested onClickListener type, so it does not replace the View
        // listeners set on the inner views; passing null silences every callback.
        mOnClickListener = firmListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rlv_layout:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickClose();
                }
                break;
            case R.id.filter_reset:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickReset();
                }
                break;
            case R.id.filter_firm:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickFirm();
                }
                break;
            default:
                break;
        }
    }

    public interface onClickListener {
        void onClickClose();

        void onClickReset();

        void onClickFirm();
    }
}
