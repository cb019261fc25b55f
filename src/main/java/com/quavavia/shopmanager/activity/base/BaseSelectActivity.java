/*
 * Base for selection screens that have a list, a select-all checkbox and reset and confirm
 * buttons. The subclass supplies the adapter in initMore, which runs before initView attaches it
 * to the RecyclerView, and it applies selection changes in setIsSelected. When setCondition
 * returns true, confirming shows a one-button prompt dialog. Otherwise it returns the launching
 * intent, filled by setBackIntent, as RESULT_OK and closes with a bottom exit animation.
 */
package com.quavavia.shopmanager.activity.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.AppUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.databinding.ActivitySelectRatioBinding;
import com.quavavia.shopmanager.widget.CommonDialog;

/**
 * @description 针对选择的activity 类做成基类
 */
public abstract class BaseSelectActivity extends CommonActivity {

    /*bing*/
    public ActivitySelectRatioBinding mBinding;

    /*adapter*/
    public BaseAdapter mAdapater;

    /**
     * Built on the first confirm that needs it and reused afterwards, so setPrompt is read only
     * once.
     */
    private CommonDialog mCommonDialog;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.
                from(this), R.layout.activity_select_ratio, null, false);
        init();
        return mBinding.getRoot();
    }

    /**
     * @description 根据选择条件决定是否需要dialog
     */
    protected abstract boolean setCondition();

    @Override
    public void loadNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    /**
     * @description 初始化标题
     */
    protected abstract void initTitleBar();

    /**
     * initMore comes first because initView reads mAdapater when it sets up the RecyclerView.
     */
    private void init() {
        initMore();
        initData();
        initView();

    }

    private void initData() {

    }

    private void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapater);
    }

    /**
     * @description 更加默写需要初始化
     */

    protected abstract void initMore();

    public void isAllSelect(View view) {
        // The checkbox is read before it is changed, so an unchecked box selects everything. The
        // following test holds for either state, so the box always flips; for example, unchecked
        // becomes checked.
        setIsSelected(!mBinding.checkAll.isChecked());
        if (mBinding.checkAll.isChecked()
                != !mBinding.checkAll.isChecked()) {
            mBinding.checkAll.setChecked(mBinding.checkAll.isChecked() ? false : true);
        }
        mAdapater.notifyDataSetChanged();
    }

    /**
     * @description 重置选择框操作
     */
    public void onClickButtonLeft(View view) {
        // Clears every selection and redraws the list, then unchecks the select-all box so that it
        // matches.
        setIsSelected(false);
        mAdapater.notifyDataSetChanged();
        mBinding.checkAll.setChecked(false);
    }

    /**
     * @description 确定选择框操作
     */
    public void onClickButtonRight(View view) {

        // When setCondition is true, only the dialog appears and no result is returned from this
        // call.
        if (setCondition()) {
            if (mCommonDialog == null) {
                initDialog();
            }
            mCommonDialog.show();
        } else {
            backResult();
        }
    }


    /**
     * @description 是否都选择了
     */
    protected abstract void setIsSelected(boolean isAllselect);

    protected void backResult() {
        // Reuses the launching intent to carry the result, so extras it arrived with go back too
        // unless setBackIntent changes them.
        Intent intent = getIntent();
        setBackIntent(intent);
        setResult(RESULT_OK, intent);
        finish();
        AppUtils.bottomExitAnim(this);
    }

    /**
     * @description 设置回传数据
     */
    protected abstract void setBackIntent(Intent intent);


    private void initDialog() {
        // The dialog gets the reminder image and keeps only its primary button, labelled with
        // R.string.firm.
        mCommonDialog = CommonDialog.show(this, setPrompt());
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.hideSecondaryButton();
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    /**
     * @description 设置描述信息
     */
    protected abstract CharSequence setPrompt();


}
