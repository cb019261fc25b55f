/*
 * A clickable "more" row that opens a stored Intent with a bottom-enter animation. initView
 * inflates the data-bound layout and gives it an instance of the nested Handler class. The layout
 * then reaches more(), which reads mIntent at tap time, so setIntent can be called before or after
 * inflation.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.AppUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewReportCommonMoreBinding;

/**
 * 统计查看更多访问详细统计页面
 */
public class ReportHeaderMoreView extends LinearLayout {


    private Activity mActivity;
    private ViewReportCommonMoreBinding mBinding;
    private LayoutInflater mLayoutInflater;
    private Intent mIntent;


    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public ReportHeaderMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, or this cast throws; startActivity and the animation
        // need it.
        this.mActivity = (Activity) context;
        initView();
    }

    public ReportHeaderMoreView(Context context) {
        super(context);
        this.mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_report_common_more, null, false);
        // Handler here is the nested class below, not android.os.Handler.
        mBinding.setHandler(new Handler());
        addView(mBinding.getRoot(), wrapContentParams);
    }


    public class Handler{

        public void more(View view){
            // A tap before any setIntent does nothing.
            if(mIntent != null) {
                mActivity.startActivity(mIntent);
                AppUtils.bottomEnterAnim(mActivity);
            }

        }

    }

}
