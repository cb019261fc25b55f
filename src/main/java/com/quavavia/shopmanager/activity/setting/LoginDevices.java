/*
 * Manages a login-devices on/off setting that is confirmed by the server and cached locally under
 * "login_devices". The switch starts from the cached value. A user change is sent through
 * ModifyAppsetPresenter with only the first argument set. Success flips the remembered state and
 * stores the switch position, and failure turns the switch back.
 */
package com.quavavia.shopmanager.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.setting.IView.IModifyAppsetView;
import com.quavavia.shopmanager.activity.setting.presenter.ModifyAppsetPresenter;
import com.quavavia.shopmanager.databinding.ActivityLoginDevicesBinding;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;

/**
 * Desc:  登录设备管理
 */
public class LoginDevices extends CommonActivity implements IModifyAppsetView {

    private ActivityLoginDevicesBinding mBinding;
    /**
     * Holds the last state the server accepted. It is compared against the switch to decide
     * whether a request is needed.
     */
    private boolean isEnable;
    private ModifyAppsetPresenter modifyAppsetPresenter;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_login_devices, null, false);
        // init runs here rather than in onCreate, so the binding and presenter exist as soon as
        // the base class has the content view.
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.login_devices_title);
    }

    private void init() {

        modifyAppsetPresenter = new ModifyAppsetPresenter(this, this, TAG);
        isEnable = SharedPreferenceUtils.getBoolean("login_devices", false);
        mBinding.switchView.setChecked(isEnable);
        mBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This guard also stops a loop. For example, with isEnable false the user turns
                // the switch on and a request is sent; if it fails, setChecked(false) fires this
                // listener again, but false equals isEnable, so no second request goes out.
                if (isEnable != isChecked) {
                    modifyAppsetPresenter.modify(isChecked, null);
                }
            }
        });
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void loadModifyAppsetSuccessUpdateUI() {
        // Flipping is correct because a request is only sent when the switch differs from
        // isEnable.
        isEnable = !isEnable;
        ToastUtils.show(modifyAppsetPresenter.getIModel().getMsg());
        SharedPreferenceUtils.saveBoolean("login_devices", mBinding.switchView.isChecked());
    }

    @Override
    public void loadModifyAppsetFailUpdateUI() {
        // Reverting fires the change listener, which the guard above ignores.
        mBinding.switchView.setChecked(!mBinding.switchView.isChecked());
    }
}
