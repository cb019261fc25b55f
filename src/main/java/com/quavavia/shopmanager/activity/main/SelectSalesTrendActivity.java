/*
 * Lets the user pick sales-trend chart types from a list supplied by the caller, on top of
 * BaseSelectActivity's list screen. initMore loads the "ratio" items and earlier "selected_ratio"
 * picks, defaults an empty selection to the today trend, and gives both to a SelectRatioAdapter.
 * Each row tap toggles an item in that shared selection list. setCondition flags a count outside
 * one to three, and setPrompt supplies the matching message.
 */
package com.quavavia.shopmanager.activity.main;

import android.content.Intent;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseSelectActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.SalesTrendTypeEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SelectRatioAdapter;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * Description : 销售趋势图表类型选择
 */
public class SelectSalesTrendActivity extends BaseSelectActivity implements BaseAdapter.OnItemClickListener {
    // 图形显示列表
    private ArrayList<IEnum> mIEnums;
    private SelectRatioAdapter mSelectRatioAdapter;
    // 已经选择过的条目
    private ArrayList<IEnum> mSelectedIEnums;

    @Override
    protected void initMore() {
        initData();
        initView();
    }

    private void initData() {
        // Both extras are cast unchecked to lists of IEnum. A missing or empty "ratio" list shows
        // a toast and finishes.
        mIEnums = (ArrayList<IEnum>) getIntent().getSerializableExtra("ratio");
        mSelectedIEnums = (ArrayList<IEnum>) getIntent().getSerializableExtra("selected_ratio");
        if (mIEnums != null && !mIEnums.isEmpty()) {
            // 选中项为空
            if (mSelectedIEnums == null) {
                mSelectedIEnums = new ArrayList<>();
            }
            // 默认选中，趋势图
            if (mSelectedIEnums.isEmpty()) {
                mSelectedIEnums.add(SalesTrendTypeEnum.TODAY_TREND);
            }
        }else{
            ToastUtils.show(R.string.ratio_no_data);
            finish();
        }
    }

    private void initView() {
        // 在单选模式下设置全选消失
        mBinding.checkAll.setVisibility(View.GONE);
        // 默认不勾选
        mBinding.checkAll.setChecked(false);

        // The adapter receives the same selection list object that onItemClick edits. It is stored
        // in the base field mAdapater.
        mSelectRatioAdapter = new SelectRatioAdapter(this);
        mSelectRatioAdapter.setOnItemClickListener(this);
        mSelectRatioAdapter.setDataList(mIEnums);
        // 设置选中条目
        mSelectRatioAdapter.setSelectedIEnums(mSelectedIEnums);

        mAdapater = mSelectRatioAdapter;
    }

    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.select_ratio);
        // 关闭下拉刷新和加载更多
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void setBackIntent(Intent data) {
        // 条目列表放回去
        data.putExtra("ratio", mIEnums);
    }

    @Override
    protected CharSequence setPrompt() {
        return ResourceUtils.getStringAsId(R.string.ratio_select_num_enoungh);
    }

    @Override
    protected boolean setCondition() {
        // 1<= k <=3
        int size = mSelectedIEnums.size();
        return  size< 1 || size > 3;
    }

    // 全选按钮选择
    @Override
    protected void setIsSelected(boolean isSelected) {
        // Select-all replaces the selection with every item, and deselect empties it. The
        // check-all box itself is hidden in initView.
        if (isSelected) {
            mSelectedIEnums.clear();
            // 全选
            for(IEnum iEnum:mIEnums){
                mSelectedIEnums.add(iEnum);
            }
        }else{
            // 不选全部
            if (mSelectedIEnums != null) {
                mSelectedIEnums.clear();
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // Toggles by equals, so a second tap on the same item removes it. Example: with
        // [TODAY_TREND] selected, tapping it leaves an empty list, which setCondition then
        // rejects.
        if (mSelectedIEnums != null) {
            IEnum iEnum = mSelectRatioAdapter.getDataList().get(position);
            // 包含去除
            if(mSelectedIEnums.contains(iEnum)) {
                // 删除对象
                mSelectedIEnums.remove(iEnum);
            }else{
                // 否则
                mSelectedIEnums.add(iEnum);
            }
        }
        // 刷新选中状态
        mSelectRatioAdapter.setSelectedIEnums(mSelectedIEnums);
        // Resetting the selection and notifying redraws the checked state of every row.
        mSelectRatioAdapter.notifyDataSetChanged();
    }
}
