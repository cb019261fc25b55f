/*
 * Shows one shop's details passed in through the launching intent, asks the presenter to load that
 * shop's list into a RecyclerView, and lets the user continue into the account-opening guide.
 * onCreate reads the serialized ShopInfo, fills the four text views and the title, then hands the
 * shop number to the presenter. The presenter answers through showRecyclerView with a ready
 * adapter. The confirm button copies the shop number into the shared static ZMPayInfo.SHOP_NUMBER
 * and then starts GuideRegister1Activity with its shop-document rows hidden.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.AccountDetailContract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.AccountDetailModel;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.ShopListInfo;
import com.quavavia.shopmanager.activity.zhangmaipay.presenter.AccountDetailPresenter;
import com.quavavia.shopmanager.adapter.common.CommonRecyclerViewAdapter;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;

/**
 * "掌麦支付"【开通账号】【查看详情】页面视图实现类
 *
 */
public class AccountDetailActivity extends BaseQuavaviaActivity<AccountDetailPresenter> implements AccountDetailContract.View, View.OnClickListener {

    /**
     * Intent extra key under which callers put a serializable ShopListInfo.ShopInfo.
     */
    public static final String INTENT_SHOPINFO = "ShopInfo";
    private RecyclerView rv;
    private Button btnConfirm;
    /**
     * Holds the shop's mct_no from the intent. It stays null when no ShopInfo was passed, and then
     * both the reload and the continue button do nothing.
     */
    private String shopNumber;
    private TextView tvAccount;
    private TextView tvShopName;
    private TextView tvAddress;
    private TextView tvCorporation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are looked up first because the text views are filled right after the extra is
        // read.
        initView();
        ShopListInfo.ShopInfo shopInfo = (ShopListInfo.ShopInfo) getIntent().getSerializableExtra(INTENT_SHOPINFO);
        // Without a ShopInfo extra the screen shows no data and no load is requested.
        if (shopInfo != null) {
            shopNumber = shopInfo.mct_no;
            String shop_name = shopInfo.mct_name;
            String address = shopInfo.address;
            String name = shopInfo.boss_name;
            String account = shopInfo.account_no;
            tvCorporation.setText(name);
            tvAddress.setText(address);
            tvShopName.setText(shop_name);
            tvAccount.setText(account);

            mBaseView.setCenterText(shop_name);
            mPresenter.loadStoreListInfo(shopNumber);
        }

    }


    private void initView() {
        rv = findViewById(R.id.rv_activity_account_detail);
        btnConfirm = findViewById(R.id.btn_confirm_activity_account_detail);
        tvAccount = findViewById(R.id.tv_account_activity_account_detail);
        tvShopName = findViewById(R.id.tv_name_activity_account_detail);
        tvAddress = findViewById(R.id.tv_address_activity_account_detail);
        tvCorporation = findViewById(R.id.tv_corporation_activity_account_detail);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected int resLayout() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected AccountDetailPresenter createPresenter() {
        return new AccountDetailPresenter(this, new AccountDetailModel());
    }

    @Override
    public void loadNetData() {
        // A reload is requested only once a non-empty shop number is known.
        if (!TextUtils.isEmpty(shopNumber)) {
            mPresenter.loadStoreListInfo(shopNumber);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_activity_account_detail:
                // The static is written before the empty check, so a null or empty number also
                // replaces whatever value it held before.
                ZMPayInfo.SHOP_NUMBER = shopNumber;
                if (!TextUtils.isEmpty(ZMPayInfo.SHOP_NUMBER)) {
                    Intent intent = new Intent(this, GuideRegister1Activity.class);
                    // True makes GuideRegister1Activity hide its license, ID and bank-card rows.
                    intent.putExtra(GuideRegister1Activity.INTENT_EXTRA_HIDE_SHOP, true);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showRecyclerView(CommonRecyclerViewAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 1-pixel top offset, which leaves a thin gap
                // between rows as a divider. For example, three rows get offsets 0, 1 and 1.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = 1;
                }
            }
        });
        rv.setAdapter(adapter);
    }
}
