/*
 * Shows the static account-opening notice. It inflates its own layout, reuses the first guide
 * screen's title string and loads nothing from the network.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;

/**
 * 开户须知
 *
 */

public class RegisterParticularsActivity extends CommonActivity {

    private TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.title_activity_guide_register1);
        tv = findViewById(R.id.tv_particulars_activity_register_particulars);
    }

    @Override
    protected View createContentView() {
        // Inflated with a null parent, so the root element's layout params are not applied by this
        // call.
        return LayoutInflater.from(this).inflate(R.layout.activity_register_particulars, null);
    }

    @Override
    public void loadNetData() {

    }
}
