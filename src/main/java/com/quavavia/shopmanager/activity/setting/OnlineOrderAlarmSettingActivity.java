/*
 * Keeps a purely local on/off switch for the new-order alarm, stored under
 * "online_order_alarmring_setting" and defaulting to on when nothing is saved. Unlike
 * LoginDevices, nothing is sent to a server. Each change is written at once, and the field tracks
 * what was last saved.
 */
package com.quavavia.shopmanager.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.databinding.ActivityOnlineOrderAlarmSettingBinding;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;

public class OnlineOrderAlarmSettingActivity extends CommonActivity {
    private ActivityOnlineOrderAlarmSettingBinding mActivitySettingBinding;
    /**
     * Mirrors the saved preference, so unchanged toggles are not written again.
     */
    private boolean isEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayState(7);
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.online_order_alarmRing_setting);
    }

    @Override
    protected View createContentView() {
        mActivitySettingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_online_order_alarm_setting, null, false);
        // init runs here so the switch is set up before the base class attaches the view.
        init();
        return mActivitySettingBinding.getRoot();
    }

    private void init() {
        // The default is true, so a fresh install has the alarm enabled.
        isEnable = SharedPreferenceUtils.getBoolean("online_order_alarmring_setting", true);
        mActivitySettingBinding.switchView.setChecked(isEnable);
        mActivitySettingBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes only when the state really changed, then records the new state for the
                // next comparison.
                if (isEnable != isChecked) {
                    SharedPreferenceUtils.saveBoolean("online_order_alarmring_setting", isChecked);
                    isEnable = isChecked;
                }
            }
        });
    }

    @Override
    public void loadNetData() {

    }
}
