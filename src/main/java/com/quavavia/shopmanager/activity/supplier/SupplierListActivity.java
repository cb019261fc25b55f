/*
 * Hosts a SupplierListFragment in content_frame and wires the title bar around it. The "new"
 * action opens the supplier save screen with REQUEST_SUPPLIER, and the search icon asks the
 * fragment to search. Every activity result is passed straight to the fragment, and this
 * activity's own loadNetData does nothing.
 */
package com.quavavia.shopmanager.activity.supplier;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonFragmentActivity;
import com.quavavia.shopmanager.activity.supplier.fragment.SupplierListFragment;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewReplaceContentBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;

/**
 * 供应商列表
 */
public class SupplierListActivity extends CommonFragmentActivity {
    private ViewReplaceContentBinding mBinding;
    private SupplierListFragment mFragment;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_replace_content, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    private void init() {
        // The fragment is added (or a restored one reused) while the content view is created,
        // so mFragment exists before initTitleBar() uses it.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (existing instanceof SupplierListFragment) {
            mFragment = (SupplierListFragment) existing;
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mFragment = new SupplierListFragment();
        ft.add(R.id.content_frame, mFragment);
        // commitAllowingStateLoss does not throw if state was already saved, but in that case the
        // add can be lost.
        ft.commitAllowingStateLoss();
    }

    private void initTitleBar() {
        // The fragment receives the header view; mFragment must already be set by init(), or this
        // call fails.
        mFragment.setView(mBaseView.getHeaderView().getView());
        mBaseView.setCenterText(R.string.supplier_management);
        mBaseView.setRightTitle(R.string.new_create);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplierListActivity.this, SupplierSaveActivity.class);
                startActivityForResult(intent, Constant.REQUEST_SUPPLIER);
                // The analytics event is recorded after the save screen has been started.
                event();
            }
        });
        mBaseView.getHeaderView().getRightIcon().setImageResource(R.mipmap.tab_icon_search);
        mBaseView.getHeaderView().getRightIcon().setVisibility(View.VISIBLE);
        mBaseView.getHeaderView().getRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.searchData(ResourceUtils.getStringAsId(R.string.supplier_search));
            }
        });
    }
    private void event() {
        // Only users whose account is not a head shop trigger the supplier-creation analytics
        // event.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_BUSINESS_CREATE_SUPPLIER);
        }
    }
    @Override
    public void loadNetData() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request or result code, is forwarded to the fragment, which
        // decides what to do with it.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }
}
