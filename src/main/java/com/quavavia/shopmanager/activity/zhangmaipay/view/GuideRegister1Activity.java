/*
 * Runs the guide screen shown before an account is opened: the user must tick a license checkbox
 * before continuing to RegisterQuavaviaPayActivity. A boolean intent extra decides two things.
 * When it is true, the license, ID and bank-card rows are hidden and the registration screen opens
 * on its second page. Tapping the notice text opens RegisterParticularsActivity.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.GuideRegister1Contract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.GuideRegister1Model;
import com.quavavia.shopmanager.activity.zhangmaipay.presenter.GuideRegister1Presenter;

/**
 * "掌麦支付"-开通账号引导界面视图实现类
 */

public class GuideRegister1Activity extends BaseQuavaviaActivity<GuideRegister1Presenter> implements GuideRegister1Contract.View, View.OnClickListener {

    /**
     * Its checked state drives the confirm button's enabled state and is checked again when the
     * button is clicked.
     */
    private CheckBox cbHasReadLicense;

    /**
     * A true value under this key hides the three shop-document rows. When the extra is absent, it
     * defaults to false.
     */
    public static final String INTENT_EXTRA_HIDE_SHOP = "showShop";
    private boolean hideShopIcons;
    private RelativeLayout rlBankCard;
    private RelativeLayout rlId;
    private RelativeLayout rlLicense;

    @Override
    protected GuideRegister1Presenter createPresenter() {
        return new GuideRegister1Presenter(this, new GuideRegister1Model());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.title_activity_guide_register1);
        // Read before initView, because initView uses it to hide the rows.
        hideShopIcons = getIntent().getBooleanExtra(INTENT_EXTRA_HIDE_SHOP, false);
        initView();

    }

    @Override
    protected int resLayout() {
        return R.layout.activity_guide_register1;
    }

    @Override
    public void loadNetData() {

    }


    private void initView() {
        Button btnConfirm = findViewById(R.id.btn_confirm_activity_guide_register1);
        TextView tvRegisterNote = findViewById(R.id.tv_accept_license_activity_guide_register1);
        cbHasReadLicense = findViewById(R.id.cb_activity_guide_register1);
        rlBankCard = findViewById(R.id.rl_bankcard_activity_guide_register1);
        rlId = findViewById(R.id.rl_id_activity_guide_register1);
        rlLicense = findViewById(R.id.rl_license_activity_guide_register1);
        btnConfirm.setOnClickListener(this);
        tvRegisterNote.setOnClickListener(this);
        if (hideShopIcons) {
            rlLicense.setVisibility(View.GONE);
            rlId.setVisibility(View.GONE);
            rlBankCard.setVisibility(View.GONE);
        }

        // Keeps the button's enabled state equal to the checkbox. The listener fires only on
        // changes, so the button's starting state comes from the layout.
        cbHasReadLicense.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btnConfirm.setEnabled(true);
                } else {
                    btnConfirm.setEnabled(false);
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_accept_license_activity_guide_register1:
                startActivity(new Intent(this, RegisterParticularsActivity.class));
                break;
            case R.id.btn_confirm_activity_guide_register1:
                // Checked again on click: an unchecked box shows a toast asking the user to read
                // the account-opening notice and stops navigation.
                boolean isChecked = cbHasReadLicense.isChecked();
                if (!isChecked) {
                    ToastUtils.shortShow("请阅读掌麦支付开户须知");
                    return;
                }
                Intent intent = new Intent(this, RegisterQuavaviaPayActivity.class);
                if (hideShopIcons) {
                    // Index 1 opens RegisterQuavaviaPayActivity on its second (store) page when
                    // the shop rows were hidden here.
                    intent.putExtra(RegisterQuavaviaPayActivity.TAB_STORE, 1);
                }
                startActivity(intent);

        }

    }

}
