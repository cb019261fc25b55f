/*
 * Base screen for typing a bar code by hand. onCreate sets up a full-screen window with the
 * keyboard shown, inflates the shared layout and binds a Handler. The Handler's confirm check
 * decides whether the text reaches the subclass's doSearch. Both the title's left icon and the
 * switch-to-scan action simply finish, returning to whatever started this screen.
 */
package com.quavavia.shopmanager.activity.main;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.databinding.ActivityBaseBarCodeSearchBinding;

/**
 * Des:条码搜索基类
 */
public abstract class BaseBarCodeSearchActivity extends BaseActivity {


    /**
     * Binding for the shared search layout; subclasses can reach its views, such as the barCode
     * input, through this field.
     */
    public ActivityBaseBarCodeSearchBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //输入法始终弹出，并调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the inflate-and-set steps below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and up, the status and navigation bars are made transparent, and the layout
        // flags let the content draw beneath them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_bar_code_search, null, false);
        mBinding.setHandler(new Handler());
        setContentView(mBinding.getRoot());
    }

    public class Handler extends TitleHandler {
        @Override
        public void onClickLeftIv(View view) {
            BaseBarCodeSearchActivity.this.finish();
        }

        /**
         * 切换扫码
         *
         * @param view
         */
        public void switchScan(View view) {
            BaseBarCodeSearchActivity.this.finish();
        }

        /**
         * 提交
         *
         * @param view
         */
        public void confirm(final View view) {
            // Empty text shows the empty-code toast, one or two characters show the bar-code error
            // toast, and three or more go to doSearch; for example "12" is rejected and "123" is
            // searched.
            String barCode = mBinding.barCode.getText().toString();
            if (!StringUtils.isEmpty(barCode)) {
                if (barCode.length() < 3) {
                    ToastUtils.show(getString(R.string.bar_code_error_tips));
                } else {
                    doSearch(barCode);
                }
            } else {
                ToastUtils.show(getString(R.string.barcode_empty_lable));
            }
        }
    }

    /**
     * 条码搜索
     *
     * @param barCode
     */
    protected abstract void doSearch(String barCode);

}
