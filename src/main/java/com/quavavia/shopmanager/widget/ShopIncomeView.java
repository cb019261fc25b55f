/*
 * Shows one shop's income ratio as a pie chart and a list under the shop name, or a no-income
 * panel when there is nothing to chart. The owner passes a close listener and the model through
 * setData. Taps on the background or the close icon only call that listener, which has to hide the
 * view. Every setVisibility call plays an enter animation for VISIBLE and an exit animation for
 * any other value.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.ShopIncomeRatioAdapter;
import com.quavavia.shopmanager.databinding.ViewShopIncomeRatioBinding;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.utils.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 门店收益弹出图
 */
public class ShopIncomeView extends LinearLayout implements View.OnClickListener {
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private onClickListener mClickListener;
    private ViewShopIncomeRatioBinding viewShopIncomeRatioBinding;
    private ShopIncomeRatioAdapter shopIncomeRatioAdapter;

    public ShopIncomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity or this cast throws ClassCastException.
        mActivity = (Activity) context;
        initView();
    }

    public ShopIncomeView(Context context) {
        super(context);
        mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LinearLayout.LayoutParams wrapContentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewShopIncomeRatioBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_shop_income_ratio, null, false);
        addView(viewShopIncomeRatioBinding.getRoot(), wrapContentParams);
        // The chart starts empty with the sales_no_data text until setData fills it.
        ChartUtils.initPieChart(viewShopIncomeRatioBinding.pieChart, true, R.string.sales_no_data);
        shopIncomeRatioAdapter = new ShopIncomeRatioAdapter(mActivity);
        viewShopIncomeRatioBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        viewShopIncomeRatioBinding.recyclerView.setAdapter(shopIncomeRatioAdapter);
        findViewById(R.id.rlv_bg).setOnClickListener(this);
        // The content area gets this listener too but falls to the default case, so a tap on the
        // content is taken there and does not reach the background that closes the view.
        findViewById(R.id.rlv_content).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public void setData(onClickListener onClickListener, IncomeRatioModel incomeRatioModel) {
        this.mClickListener = onClickListener;
        // A null model or an amount of exactly 0 shows the no-income panel; INVISIBLE keeps the
        // income section's space in the layout.
        if (incomeRatioModel == null || incomeRatioModel.amount == 0) {
            viewShopIncomeRatioBinding.llvIncome.setVisibility(View.INVISIBLE);
            viewShopIncomeRatioBinding.rlvNoIncome.setVisibility(View.VISIBLE);
        } else {
            viewShopIncomeRatioBinding.llvIncome.setVisibility(View.VISIBLE);
            viewShopIncomeRatioBinding.rlvNoIncome.setVisibility(View.GONE);
            ChartUtils.setShopIncomeRatioData(incomeRatioModel, viewShopIncomeRatioBinding.pieChart, R.string.sales_no_data,R.string.sales_no_data);
            viewShopIncomeRatioBinding.shopName.setText(incomeRatioModel.shop_name);
            // The adapter receives a list holding four references to the same model, so all four
            // rows come from one model.
            List<IncomeRatioModel> incomeRatioModelList = new ArrayList<>();
            incomeRatioModelList.add(incomeRatioModel);
            incomeRatioModelList.add(incomeRatioModel);
            incomeRatioModelList.add(incomeRatioModel);
            incomeRatioModelList.add(incomeRatioModel);
            shopIncomeRatioAdapter.setDataList(incomeRatioModelList);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rlv_bg:
                close();
                break;
            case R.id.iv_close:
                close();
                break;
            default:
                break;
        }
    }

    private void close() {
        // This only notifies; the view does not hide itself, so without a listener the close taps
        // have no effect.
        if (mClickListener != null)
            mClickListener.onClosePop();
    }

    @Override
    public void setVisibility(int visibility) {
        // The new visibility is applied first. The animation starts on every call, even when the
        // value is unchanged, and INVISIBLE and GONE both use the exit animation.
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.scale_dialog_enter);
            startAnimation(translateAnimation);
        } else {
            Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.scale_dialog_out);
            startAnimation(translateAnimation);
        }
    }

    public interface onClickListener {
        void onClosePop();
    }
}
