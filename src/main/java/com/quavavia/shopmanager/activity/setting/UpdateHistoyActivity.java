/*
 * Lists the app's version history. The adapter and list are built in createContentView.
 * loadNetData asks UpdateHistoryPresenter to load, and the success callback hands the model's data
 * to the adapter. Tapping a row opens WebShowActivity with that version's update log and a fixed
 * title.
 */
package com.quavavia.shopmanager.activity.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.setting.IView.IUpdateHistoryView;
import com.quavavia.shopmanager.activity.setting.presenter.UpdateHistoryPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.UpdateHistoryAdapter;
import com.quavavia.shopmanager.bean.UpdateHistory;
import com.quavavia.shopmanager.databinding.ActivityUpdateHistoyBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.MyDecoration;

/**
 * Desc:版本信息界面
 */
public class UpdateHistoyActivity extends CommonActivity implements IUpdateHistoryView, BaseAdapter.OnItemClickListener {

    private ActivityUpdateHistoyBinding mBinding;
    private UpdateHistoryAdapter mAdapter;
    private UpdateHistoryPresenter mUpdateHistoryPresenter;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_update_histoy, null, false);
        // init runs here so the adapter exists before any load result can arrive.
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.version_info);
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // Wired with this activity as its view, so results arrive through the two callbacks below.
        mUpdateHistoryPresenter = new UpdateHistoryPresenter(this, this, TAG);
    }

    private void initView() {
        mAdapter = new UpdateHistoryAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
    }


    @Override
    public void loadNetData() {
        // setIsProp(false) is called on the presenter before every load.
        mUpdateHistoryPresenter.setIsProp(false);
        mUpdateHistoryPresenter.load();
    }

    @Override
    public void loadUpdateHistorySuccessUpdateUI() {
        // When the model's data is null, the list keeps whatever it showed before.
        if (mUpdateHistoryPresenter.getIModel().getData() != null) {
            mAdapter.setDataList(mUpdateHistoryPresenter.getIModel().getData());
        }
    }

    /**
     * Failure leaves the list unchanged.
     */
    @Override
    public void loadUpdateHistoryFailUpdateUI() {

    }

    @Override
    public void onItemClick(int position, View view) {
        // The row's update log goes in the "content" extra and a fixed title in the "title" extra
        // for WebShowActivity.
        UpdateHistory item = mAdapter.getItem(position);
        Intent intent = new Intent(this, WebShowActivity.class);
        intent.putExtra("content", item.app_update_logs);
        intent.putExtra("title", ResourceUtils.getStringAsId(R.string.update_details));
        startActivity(intent);
    }
}
