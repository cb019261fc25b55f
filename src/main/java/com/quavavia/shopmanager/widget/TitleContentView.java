/*
 * Pairs a title text with a content text in one inflated layout, filled through setData or the two
 * TextView getters. The static initViews creates several of these and adds them with equal weights
 * to a given LinearLayout, to be filled afterwards.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewTitleContentVerticalBinding;

public class TitleContentView extends LinearLayout {

    private ViewTitleContentVerticalBinding mBinding;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    /**
     * The context is cast to Activity, so another Context type throws ClassCastException.
     */
    public TitleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        initView();
    }

    public TitleContentView(Context context) {
        super(context);
        mActivity = (Activity) context;
        initView();
    }

    private void initView() {

        mLayoutInflater = LayoutInflater.from(mActivity);

        LinearLayout.LayoutParams wrLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so wrLp makes it full width and only as tall as its content.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_title_content_vertical, null, false);

        this.addView(mBinding.getRoot(), wrLp);
    }

    public void setData(String title, String content){

        mBinding.tvTitle.setText(title);
        mBinding.tvContent.setText(content);

    }

    /**
     * Each view gets weight 1, so in a horizontal layout they split the width equally: num 3 gives
     * each a third and num 0 adds nothing. Views already in llvHorizontal stay, and the new ones
     * follow them.
     */
    public static void initViews(Context context, LinearLayout llvHorizontal, int num) {
        for (int i = 0; i < num; i++) {
            TitleContentView totalWorthPriceView = new TitleContentView(context);
            totalWorthPriceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            llvHorizontal.addView(totalWorthPriceView);
        }
    }

    /**
     * Exposes the bound TextView so callers can change it directly beyond what setData sets.
     */
    public TextView getTitle() {
        return mBinding.tvTitle;
    }

    public TextView getContent(){
        return mBinding.tvContent;
    }

}
