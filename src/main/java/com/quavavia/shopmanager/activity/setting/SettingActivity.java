/*
 * Acts as the settings hub. The layout binding gets an inner Handler object whose methods open
 * each sub-screen and start cache clearing. The cache size is shown on open. Clearing goes through
 * a confirmation dialog, then deletes the cache directory on a background thread, which posts to
 * mHandler so the main thread can close the progress dialog and reset the shown size. exit resets
 * ZMPayInfo and posts a logout request, and only a 200 code sends the user to HomeActivity with a
 * requestExit flag.
 */
package com.quavavia.shopmanager.activity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.FileUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.main.ForgetPwdGetCodeActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivitySettingBinding;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.util.Map;

import org.json.JSONObject;

/**
 * Desc:设置界面
 */
public class SettingActivity extends CommonActivity {

    private ActivitySettingBinding mActivitySettingBinding;
    private Dialog mDialog;
    /**
     * This is written out in full because the inner class Handler shadows the name. It is created
     * during field initialisation on the main thread, so handleMessage runs there and can safely
     * touch views after the worker thread finishes.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message counts as "clearing finished". mDialog is set before the worker thread
            // starts, so it is non-null here.
            if (mDialog != null) {
                mDialog.dismiss();
                ToastUtils.show(R.string.clear_cache_complete);
                // The label is set straight to "0KB" instead of measuring the directory again.
                mActivitySettingBinding.clearCache.setValue("0KB");
            }
        }
    };
    /**
     * Created lazily on the first clearCache tap and reused afterwards.
     */
    private CommonDialog mCommonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayState(7);
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.setting);
    }

    @Override
    protected View createContentView() {
        mActivitySettingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_setting, null, false);
        // Gives the layout the object whose methods serve as its click targets.
        mActivitySettingBinding.setHandler(new Handler());
        init();
        return mActivitySettingBinding.getRoot();
    }

    private void init() {
        initView(mActivitySettingBinding.getRoot());
    }

    private void initView(View view) {
        // The cache directory's total size is turned into display text and shown on the
        // clear-cache row.
        long size = FileUtils.getDirSize(getCacheDir());
        String string = FileUtils.getFileSize(size);
        mActivitySettingBinding.clearCache.setValue(string);
    }

    @Override
    public void loadNetData() {

    }

    /**
     * Click targets for the binding. It is an inner, non-static class so it can start activities
     * and reach the dialogs of the enclosing SettingActivity.
     */
    public class Handler {
        // 修改密码
        public void modifyPwd(View view) {
            Intent intent = new Intent(SettingActivity.this, ForgetPwdGetCodeActivity.class);
            // The current user model goes along as the "user" extra.
            intent.putExtra("user", AppApplication.getInstance().mUserModel);
            startActivity(intent);
        }

        // 闹钟设置
        public void alarmRing(View view) {
            Intent intent = new Intent(SettingActivity.this, ModifyMusicActivity.class);
            startActivity(intent);
        }

        // 新单提醒
        public void onlineOrderAlarmRing(View view) {
            Intent intent = new Intent(SettingActivity.this, OnlineOrderAlarmSettingActivity.class);
            startActivity(intent);
        }
        // 登录设备管理
        public void loginDevices(View view) {
            Intent intent = new Intent(SettingActivity.this, LoginDevices.class);
            startActivity(intent);
        }

        // 关于我们
        public void aboutUs(View view) {
            Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
            startActivity(intent);
        }

        // 反馈意见
        public void feedBack(View view) {
            Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
            startActivity(intent);
        }

        // 版本信息
        public void versionInfo(View view) {
            Intent intent = new Intent(SettingActivity.this, UpdateHistoyActivity.class);
            startActivity(intent);
        }

        public void clearCache(View view) {
            if (mCommonDialog == null) {
                initDialog();
            }
            // The texts and the confirm listener are set again on every tap, so the reused dialog
            // always shows the clear-cache prompt.
            mCommonDialog.getTextView().setText(R.string.setting_clear_cache);
            mCommonDialog.getSecondaryButton().setText(R.string.click_error);
            mCommonDialog.getPrimaryButton().setText(R.string.firm_clear_cache);
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation is dismissed first so that the progress dialog replaces it.
                    mCommonDialog.dismiss();
                    clearCache();
                }
            });
            mCommonDialog.show();
        }

        private void clearCache() {
            // Not cancelable, so it stays until mHandler dismisses it after the deletion.
            mDialog = new AlertDialog.Builder(SettingActivity.this).setMessage(R.string.cache_clearing).setCancelable(false).show();
            new Thread() {
                @Override
                public void run() {
                    // Deletion runs off the main thread and touches no views. The empty message
                    // hands control back to mHandler, which ignores its what value.
                    FileUtils.deleteDirectory(getCacheDir());
                    mHandler.sendEmptyMessage(0);
                }
            }.start();
        }
    }

    public void exit(View view) {
        // Payment info is reset before the logout request, whatever the server answers.
        ZMPayInfo.reset();
        exit();
    }

    private void exit() {
        // The request uses only what ParamsBuilder creates by default; no extra fields are added.
        Map<String, Object> postParams = new ParamsBuilder().create();
        ResponseOperator operator = new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject data) {
                // The server message is shown for every response, including ones with a non-200
                // code.
                ToastUtils.show(data.optString("received_msg"));
                int code = data.optInt("code");
                // Only code 200 leaves this screen. Any other code keeps the user here.
                if (code == 200) {
                    Intent intent = new Intent(SettingActivity.this, HomeActivity.class);
                    intent.putExtra("requestExit", true);
                    SettingActivity.this.startActivity(intent);
                    SettingActivity.this.finish();
                }
            }
        };
        RequestBuilder requestBuilder = new RequestBuilder(this, "login/logout", postParams, TAG, operator);
        // The request is sent with the net_requesting string set as its resource id.
        requestBuilder.setResId(R.string.net_requesting).requestNet();
    }

    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, "");
        // The reminder image is set once when the dialog is built, while its texts are set on each
        // use.
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
    }

}
