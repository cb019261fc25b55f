/*
 * Selection base with a list, a select-all checkbox and a prompt dialog; its binding is private
 * and its button handlers are reset and firm. init runs the subclass's initMore before initView,
 * so the adapter must be set there to reach the RecyclerView. When setCondition returns true,
 * confirming shows a one-button dialog. Otherwise it finishes with RESULT_OK and the launching
 * intent as filled by setBackIntent.
 */
package com.quavavia.shopmanager.activity.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.databinding.ActivitySelectRatioBinding;
import com.quavavia.shopmanager.widget.CommonDialog;

/**
 * @description 针对选择的activity 类做成基类
 */
public abstract class BaseSelectRatioActivity extends CommonActivity {

    /**
     * Private, so subclasses cannot reach the checkbox or the list directly; they work through
     * mAdapater and the abstract hooks.
     */
    private ActivitySelectRatioBinding mBinding;

    public BaseAdapter mAdapater;

    /**
     * Created in initDialog on the first confirm that needs it, then reused on later confirms.
     */
    private CommonDialog mCommonDialog;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.
                from(this), R.layout.activity_select_ratio, null, false);
        init();
        return mBinding.getRoot();
    }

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
        // The state before the change decides the selection, so an unchecked box selects
        // everything. The following test holds either way, so the checkbox always flips.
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
    public void reset(View view) {
        // Passes true, so a reset marks everything selected; the select-all checkbox is not
        // touched.
        setIsSelected(true);
        mAdapater.notifyDataSetChanged();
    }

    /**
     * @description 确定选择框操作
     */
    public void firm(View view) {

        if (setCondition()) {
            if (mCommonDialog == null) {
                initDialog();
            }
            mCommonDialog.show();
        } else {
            // Returns the launching intent, with its original extras plus whatever setBackIntent
            // adds, and closes without any custom exit animation.
            Intent intent = getIntent();
            setBackIntent(intent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * @description 是否都选择了
     */
    protected abstract void setIsSelected(boolean isAllselect);


    /**
     * @description 设置回传数据
     */
    protected abstract void setBackIntent(Intent intent);

    /**
     * @description 根据选择条件决定是否需要dialog
     */
    protected abstract boolean setCondition();


    private void initDialog() {
        // One-button dialog: reminder image, secondary button hidden, primary button labelled
        // R.string.firm; the prompt text is read only on this first build.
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
