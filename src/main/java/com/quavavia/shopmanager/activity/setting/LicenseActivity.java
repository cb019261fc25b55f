/*
 * Shows the bundled license agreement. createContentView builds a WebView that loads an HTML file
 * from the app assets, and onCreate sets the title.
 */
package com.quavavia.shopmanager.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;

/**
 * Desc:用户协议界面
 */
public class LicenseActivity extends CommonActivity {

    @Override
    protected View createContentView() {
        WebView webView = new WebView(this);
        webView.loadUrl("file:///android_asset/license_agreement.html");
        return webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.use_agreement);
    }

    @Override
    public void loadNetData() {

    }
}
