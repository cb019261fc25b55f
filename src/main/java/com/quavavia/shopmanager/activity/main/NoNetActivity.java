/*
 * Full-screen notice for a missing network. It inflates its layout through data binding, hides the
 * title bar's left icon, and ignores the back key, so back navigation cannot leave it.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ActivityNoNetBinding;

public class NoNetActivity extends Activity{

    private ActivityNoNetBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_no_net,
                null, false);
        setContentView(mBinding.getRoot());
        mBinding.layoutTitle.findViewById(R.id.titlebar_left_iv).setVisibility(View.GONE);
    }

    //禁用返回键
    @Override
    public void onBackPressed() {

    }
}
