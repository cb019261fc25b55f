/*
 * Confirmation screen shown after signing, with a title, one button and no data loading. The
 * header's left icon, the back key and the button each start HomeActivity.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.SignSuccessContract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.SignSuccessModel;
import com.quavavia.shopmanager.activity.zhangmaipay.presenter.SignSuccessPresenter;

public class SignSuccessActivity extends BaseQuavaviaActivity<SignSuccessPresenter> implements
        SignSuccessContract.View, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseView();
        initView();
    }

    private void initBaseView() {
        mBaseView.setCenterText(R.string.title_activity_sign_success);
        // The left header icon starts HomeActivity without finishing this screen.
        mBaseView.registerHeaderViewLeftIvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignSuccessActivity.this, HomeActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The superclass handling runs first, and then HomeActivity is started, so backing out of
        // this screen leads to the home page.
        super.onBackPressed();
        startActivity(new Intent(SignSuccessActivity.this, HomeActivity.class));
    }

    private void initView() {
        Button btn = (Button) findViewById(R.id.btn_activity_sign_success);
        btn.setOnClickListener(this);
    }

    @Override
    protected int resLayout() {
        return R.layout.activity_sign_success;
    }

    @Override
    protected SignSuccessPresenter createPresenter() {
        return new SignSuccessPresenter(this, new SignSuccessModel());
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_sign_success:
                // Same destination as the header icon and the back key.
                startActivity(new Intent(this, HomeActivity.class));
                break;
        }
    }
}
