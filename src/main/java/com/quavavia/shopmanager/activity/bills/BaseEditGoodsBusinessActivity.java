/*
 * Minimal base for goods editing screens. It inflates the layout and runs the subclass's initMore
 * between two empty steps, and onCreate then has the subclass set up the title bar. loadNetData
 * does nothing.
 */
package com.quavavia.shopmanager.activity.bills;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.databinding.ActivityBaseEditGoodsBusinessBinding;

public abstract class BaseEditGoodsBusinessActivity extends CommonActivity {

    /**
     * The binding is private, so subclasses cannot reach the inflated views through it.
     */
    private ActivityBaseEditGoodsBusinessBinding mBinding;
    @Override
    protected View createContentView() {
        mBinding  = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_edit_goods_business,null ,false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    /**
     * 初始化
     */
    private void init() {
        initData();
        initMore();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
    }

    protected abstract void initMore();

    private void initView() {

    }

    protected abstract void initTitleBar();

    @Override
    public void loadNetData() {

    }
}
