/*
 * Hosts two SupplierOrderFragment tabs in a view pager. The first tab is for GENERATION orders and
 * the second for ONLINE orders, and each fragment learns its type from an "enum_key" argument. The
 * activity's own "enum_key" extra only picks which tab opens first. createContentView inflates the
 * binding and builds the pager before the root view is returned.
 */
package com.quavavia.shopmanager.activity.bills;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonFragmentActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.activity.bills.fragment.SupplierOrderFragment;
import com.quavavia.shopmanager.databinding.ActivityPurchaseOnlineGenerationBinding;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线采购、发起非在线采购 列表
 */
public class PurchaseOnlineGenerationListActivity extends CommonFragmentActivity {

    private ActivityPurchaseOnlineGenerationBinding mBinding;
    private IEnum mIEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.order_manager);
    }
    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_purchase_online_generation, null, false);
        // init needs mBinding, so it runs right after the inflate and before the root is handed
        // back.
        init();
        return mBinding.getRoot();
    }

    /**
     * 初始化
     */
    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // If the extra is missing, mIEnum stays null and the first tab, GENERATION, is shown.
        if (getIntent().getSerializableExtra("enum_key")!=null) {
            mIEnum=(IEnum) getIntent().getSerializableExtra("enum_key");
        }
    }

    private void initView() {
        List<Fragment> fragments=new ArrayList<Fragment>();
        //普通订单
        Fragment normalOrder=new SupplierOrderFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("enum_key", PurchaseTypeEnum.GENERATION);
        normalOrder.setArguments(bundle);
        fragments.add(normalOrder);
        //在线订单
        Fragment onlineOrder=new SupplierOrderFragment();
        Bundle onlineBundle=new Bundle();
        onlineBundle.putSerializable("enum_key", PurchaseTypeEnum.ONLINE);
        onlineOrder.setArguments(onlineBundle);
        fragments.add(onlineOrder);
        // The fragments are listed GENERATION first, then ONLINE, and the titles from
        // getOnlineGeration are passed along with them to the adapter.
        TabFragmentViewPagerAdapter tabFragmentViewPagerAdapter=new TabFragmentViewPagerAdapter(getSupportFragmentManager(),fragments,PurchaseTypeEnum.getOnlineGeration());
        mBinding.viewpager.setAdapter(tabFragmentViewPagerAdapter);
        // Linked after the adapter is set, so the tab layout builds its tabs from that adapter.
        mBinding.tablayout.setupWithViewPager(mBinding.viewpager);
        //一进来判断,在线或者非在线
        if(PurchaseTypeEnum.ONLINE.equals(mIEnum)){
            // Index 1 is the online fragment because it was added second; any other type stays on
            // index 0.
            mBinding.viewpager.setCurrentItem(1);
        }
    }
    @Override
    public void loadNetData() {
    }
}
