/*
 * Lets the user pick an income or expense category from a grid, or create a new one, and hands the
 * pick back to the caller. The caller passes the category kind under "enum_key" and an optional
 * current choice under "revenue_type". The kind sets the title text, the prompts and the request
 * filter. RevenueTypePresenter fills the grid through loadRevenueTypeSuccessUpdateUI.
 * RevenueTypeAddPresenter posts a new name from the edit box and, on success, triggers a reload.
 * Confirming in the title bar returns the selected RevenueType under "revenue_type" with
 * RESULT_OK.
 */
package com.quavavia.shopmanager.activity.revenue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueTypeAddView;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueTypeView;
import com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum;
import com.quavavia.shopmanager.activity.revenue.presenter.RevenueTypeAddPresenter;
import com.quavavia.shopmanager.activity.revenue.presenter.RevenueTypePresenter;
import com.quavavia.shopmanager.bean.RevenueType;
import com.quavavia.shopmanager.databinding.ViewEditButtonBinding;
import com.quavavia.shopmanager.databinding.ViewLinearlayoutVerticalBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CustomGridView;

/**
 * 选择收支种类Activity
 */
public class SelectRevenueTypeActivity extends CommonActivity implements IRevenueTypeView,IRevenueTypeAddView {
    private ViewLinearlayoutVerticalBinding mBinding;
    private RevenueTypeEnum mTypeEnum;
    private RevenueType mRevenueType;
    private ViewEditButtonBinding mEditButtonBinding;
    private RevenueTypePresenter mPresenter;
    private RevenueTypeAddPresenter mAddPresenter;
    private CustomGridView mCustomGirdViewBinding;


    @Override
    protected View createContentView() {
        // The outer vertical layout holds the grid and the edit row, and init() runs here so both
        // exist before the root view is returned.
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_linearlayout_vertical, null, false);
        this.mBinding.llvAll.setBackgroundColor(ResourceUtils.getColorAsId(R.color.bg_main2));
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleBar reads mTypeEnum, so initData must already have run; without the "enum_key"
        // extra, getKey() fails here.
        initTitleBar();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // Both extras are cast without checks. When "revenue_type" is absent, mRevenueType stays
        // null and is passed to setDate as null.
        mTypeEnum = (RevenueTypeEnum) getIntent().getSerializableExtra("enum_key");
        mRevenueType = (RevenueType) getIntent().getSerializableExtra("revenue_type");
        // Each presenter gets this activity both as its view callback and as its Activity, plus
        // TAG.
        mPresenter = new RevenueTypePresenter(this,this,TAG);
        mAddPresenter = new RevenueTypeAddPresenter(this,this,TAG);
    }

    /**
     * 初始化view
     */
    private void initView() {
        mCustomGirdViewBinding = new CustomGridView(this,true);
        mCustomGirdViewBinding.setGridViewMargin((int) ResourceUtils.getDimensAsId(R.dimen.mini_size),
                (int) ResourceUtils.getDimensAsId(R.dimen.small_size), (int) ResourceUtils.getDimensAsId(R.dimen.mini_size), (int) ResourceUtils.getDimensAsId(R.dimen.small_size));
        mCustomGirdViewBinding.getView().setBackgroundColor(ResourceUtils.getColorAsId(R.color.bg_main2));
        // Index 0 keeps the grid above the edit row, which is appended after it.
        mBinding.llvAll.addView(mCustomGirdViewBinding,0);
        mEditButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_edit_button, null, false);
        mEditButtonBinding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = mEditButtonBinding.content.getEditableText().toString();
                // An empty name shows a prompt naming the category kind and sends no request.
                if(StringUtils.isEmpty(content)){
                    ToastUtils.show(ResourceUtils.getStringAsId(R.string.please_input_revenue_type,mTypeEnum.getKey()));
                    return;
                }
                mAddPresenter.add(mTypeEnum,content);
            }
        });
        mEditButtonBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.llvAll.addView(mEditButtonBinding.getRoot());
    }

    private void initTitleBar() {
        mBaseView.setCenterText(ResourceUtils.getStringAsId(R.string.select_revenue_type_label,mTypeEnum.getKey()));
        mBaseView.setRightTitle(R.string.firm);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected only shows a prompt, and the activity stays
                // open.
                if(mCustomGirdViewBinding.getSelectIKeyModel() == null){
                    ToastUtils.show(ResourceUtils.getStringAsId(R.string.please_select_type,mTypeEnum.getKey()));
                    return;
                }
                final RevenueType revenueType = (RevenueType) mCustomGirdViewBinding.getSelectIKeyModel();
                // The launching intent is reused, so its other extras go back with the result and
                // "revenue_type" is overwritten by the pick.
                Intent intent = getIntent();
                intent.putExtra("revenue_type",revenueType);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void loadNetData() {
        mPresenter.load(mTypeEnum);
    }

    @Override
    public void loadRevenueTypeSuccessUpdateUI() {
        // A response without data leaves the grid as it was; otherwise the grid gets the new list
        // plus mRevenueType as the current choice.
        if(mPresenter.getIModel().getData() != null){
            mCustomGirdViewBinding.setDate(mPresenter.getIModel().getData().list,mRevenueType);
        }
    }

    @Override
    public void loadRevenueTypeFailUpdateUI() {

    }

    @Override
    public void addRevenueTypeSuccessUpdateUI() {
        ToastUtils.show(mAddPresenter.getIModel().getMsg());
        // The current grid selection is saved before the reload, so the refreshed list is handed
        // that same choice through setDate.
        mRevenueType = (RevenueType) mCustomGirdViewBinding.getSelectIKeyModel();
        loadNetData();
    }

    @Override
    public void addRevenueTypeFailUpdateUI() {

    }


}
