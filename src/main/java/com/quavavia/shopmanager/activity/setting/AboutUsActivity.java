/*
 * Shows the about screen. The base activity takes the inflated layout from createContentView, then
 * onCreate sets the title, styles the license link and fills in the app version. Tapping the link
 * opens LicenseActivity.
 */
package com.quavavia.shopmanager.activity.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityAboutUsBinding;

/**
 * Desc:关于我们界面
 */
public class AboutUsActivity extends CommonActivity implements View.OnClickListener {

    private ActivityAboutUsBinding mBinding;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_about_us, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBaseView.setCenterText(R.string.about_us);
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on in the next line; without it the link text would be drawn jagged.
        mBinding.licenseAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.licenseAgreement.getPaint().setAntiAlias(true);
        mBinding.licenseAgreement.setOnClickListener(this);
        // The version from AppApplication is formatted into the app_version2 string resource as
        // its argument.
        mBinding.tvAppVersion.setText(getString(R.string.app_version2, (AppApplication.getInstance().getAppVersion())));

    }

    @Override
    public void loadNetData() {

    }

    /**
     * The only view registered with this listener is the license link, so every click opens the
     * agreement.
     */
    @Override
    public void onClick(View v) {
        //用户使用协议
        Intent intent = new Intent(this, LicenseActivity.class);
        startActivity(intent);
    }
}
