/*
 * Lists the shops from a ShopListInfo passed in the intent, so the user can link one or start a
 * new account from the title bar. onCreate sets up the title bar and views, then passes the shop
 * list to the presenter, which answers through showRecyclerView with a built adapter. Confirm
 * hands navigation to the presenter. The title-bar action clears the shared ZMPayInfo.SHOPINFO and
 * opens GuideRegister1Activity with its shop rows visible.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.GuideRegister2Contract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.GuideRegister2Model;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.ShopListInfo;
import com.quavavia.shopmanager.activity.zhangmaipay.presenter.GuideRegister2Presenter;
import com.quavavia.shopmanager.adapter.common.CommonRecyclerViewAdapter;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;

/**
 * "掌麦支付"-开通账号引导界面：关联店铺资料
 *
 */
public class GuideRegister2Activity extends BaseQuavaviaActivity<GuideRegister2Presenter> implements GuideRegister2Contract.View, View.OnClickListener {


    /**
     * Key for a serializable ShopListInfo. onCreate reads its shopInfoList directly, so callers
     * must always supply it.
     */
    public static final String INTENT_EXTRA_KEY = "shopListInfo";
    private RecyclerView rv;
    private Button btnConfirm;
    private int checkedAccout = -1;

    @Override
    protected GuideRegister2Presenter createPresenter() {
        return new GuideRegister2Presenter(this, new GuideRegister2Model());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShopListInfo listInfo = (ShopListInfo) getIntent().getSerializableExtra(INTENT_EXTRA_KEY);
        // The title bar and the views are set up before the presenter call, so rv exists when
        // showRecyclerView is called back.
        initHead();
        initView();
        mPresenter.requestRecyclerView(listInfo.shopInfoList);
    }

    private void initHead() {
        mBaseView.setCenterText(R.string.title_activity_guide_register2);
        mBaseView.setRightTitle(getString(R.string.new_account));
        // Clicks on the right title area come to this activity's onClick and are handled under
        // titlebar_right_tv.
        mBaseView.registerRightAreaListener(this);
    }


    private void initView() {
        rv = findViewById(R.id.rv_activity_guide_register2);
        btnConfirm = findViewById(R.id.btn_confirm_activity_guide_register2);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected int resLayout() {
        return R.layout.activity_guide_register2;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void loadNetData() {
    }

    @Override
    public void showRecyclerView(CommonRecyclerViewAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Rows after the first get a 1-pixel top offset as a divider. For example, rows 0,
                // 1 and 2 get 0, 1 and 1.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = 1;
                }
            }
        });
        rv.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_activity_guide_register2:
                // Navigation is left to the presenter, which is given this activity to start from.
                mPresenter.gotoGuideRegister1Activity(this);
                break;
            case R.id.titlebar_right_tv:
                Intent intent = new Intent(this, GuideRegister1Activity.class);
                // False keeps the license, ID and bank-card rows visible for a brand-new account.
                intent.putExtra(GuideRegister1Activity.INTENT_EXTRA_HIDE_SHOP, false);
                // With SHOPINFO null and the status not yet opened, RegisterQuavaviaPayActivity
                // builds the editable ShopInfoFragment instead of ShowShopInfoFragment.
                ZMPayInfo.SHOPINFO = null;
                startActivity(intent);
                break;

        }
    }


}
