/*
 * Shows either a web page or an HTML string passed in the launching intent, with the intent's
 * title in the header. onCreate hands off to init, which reads the three extras first and then
 * configures the web view from them. The view step depends on the extras already being read.
 */
package com.quavavia.shopmanager.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.databinding.ActivityUpdateDetailBinding;

/**
 * 用于展示加载网页
 */

public class WebShowActivity extends CommonActivity {

    /**
     * Intent extra keys; callers must put their values under these exact names for initData to
     * find them.
     */
    public static final String URL_KEY = "url";

    public static final String DEFAULT_CONTENT_KEY = "content";

    public static final String TITLE_KEY = "title";

    private String mUrl;//加载url

    private String mDefaultContent;//赋值字符串

    private ActivityUpdateDetailBinding mBinding;

    private String mTitle;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_update_detail, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra(URL_KEY);
            mDefaultContent = getIntent().getStringExtra(DEFAULT_CONTENT_KEY);
            mTitle = getIntent().getStringExtra(TITLE_KEY);
        } else {
            finish();
        }
    }

    private void initView() {
        mBaseView.setCenterText(mTitle);
        // Set before either load, so text that declares no charset of its own is decoded as UTF-8.
        mBinding.webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // A URL wins when present; only an empty or missing URL falls back to rendering the
        // content extra as inline HTML.
        if (StringUtils.isEmpty(mUrl)) {
            mBinding.webview.loadData(mDefaultContent, "text/html; charset=UTF-8", null);
        } else {
            mBinding.webview.loadUrl(mUrl);
        }
    }

    @Override
    public void loadNetData() {

    }
}
