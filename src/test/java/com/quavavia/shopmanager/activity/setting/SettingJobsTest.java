package com.quavavia.shopmanager.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.ForgetPwdGetCodeActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.quavavia.shopmanager.activity.main.AccountJobsTest.clickRow;
import static com.quavavia.shopmanager.activity.main.AccountJobsTest.layout;
import static org.junit.Assert.*;

public class SettingJobsTest extends AppTestCase {

    @Test
    public void alertSoundIsChosenAndKeptOnTheServer() {
        signIn();
        playable(R.raw.human_voice);
        ModifyMusicActivity music = start(ModifyMusicActivity.class, new Intent());
        RecyclerView rows = music.findViewById(R.id.recycler_view);
        layout(rows);
        clickRow(rows, "人声提示");
        click(music, "确定");
        waitFor("the choice saved", music::isFinishing);
        assertEquals("人声提示", appset().getString("sound_name"));
        assertEquals("human_voice.wav", SharedPreferenceUtils.getString("music"));
        // the side menu reads the setting back at the next start
        SharedPreferenceUtils.saveString("music", "");
        start(HomeActivity.class, new Intent());
        waitFor("the setting read back", () -> "human_voice.wav".equals(SharedPreferenceUtils.getString("music")));
    }

    @Test
    public void newOrderAlarmIsTurnedOffOnTheDevice() {
        signIn();
        OnlineOrderAlarmSettingActivity alarm = start(OnlineOrderAlarmSettingActivity.class, new Intent());
        CompoundButton toggle = alarm.findViewById(R.id.switch_view);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(SharedPreferenceUtils.getBoolean("online_order_alarmring_setting", true));
        assertFalse(((CompoundButton) start(OnlineOrderAlarmSettingActivity.class, new Intent()).findViewById(R.id.switch_view)).isChecked());
    }

    @Test
    public void multiDeviceLoginIsSwitchedOnTheServer() {
        signIn();
        LoginDevices devices = start(LoginDevices.class, new Intent());
        CompoundButton toggle = devices.findViewById(R.id.switch_view);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        waitFor("allowed", () -> SharedPreferenceUtils.getBoolean("login_devices", false));
        toggle.performClick();
        waitFor("denied", () -> !SharedPreferenceUtils.getBoolean("login_devices", true));
        assertEquals(0, appset().getIntValue("allow_multi_device"));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void versionHistoryOpensAVersionsNotes() {
        signIn();
        UpdateHistoyActivity history = start(UpdateHistoyActivity.class, new Intent());
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        waitFor("the versions", () -> layout(rows) && find(rows, "版本 5.8.0 更新内容") != null);
        clickRow(rows, "版本 5.8.0 更新内容");
        WebShowActivity notes = next(WebShowActivity.class);
        assertEquals("更新详情", ((TextView) notes.findViewById(R.id.titlebar_center_tv)).getText().toString());
        assertTrue(Shadows.shadowOf((WebView) notes.findViewById(R.id.webview)).getLastLoadData().data.contains("1.新增报损报表"));
    }

    @Test
    public void feedbackIsSentUnlessEmpty() {
        signIn();
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        click(feedback, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_text)).setText("盘点页希望能按分类筛选");
        assertEquals("11/200", ((TextView) feedback.findViewById(R.id.note)).getText().toString());
        click(feedback, "提交");
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JSONObject sent = server.records("feedback", 0).get(0);
        assertEquals("盘点页希望能按分类筛选", sent.getString("feedback"));
        assertEquals("5.9.0", sent.getString("app_version"));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheLicence() throws Exception {
        signIn();
        AboutUsActivity about = start(AboutUsActivity.class, new Intent());
        assertTrue(((TextView) about.findViewById(R.id.tv_app_version)).getText().toString().contains("5.9.0"));
        click(about, "用户使用协议");
        LicenseActivity licence = next(LicenseActivity.class);
        WebView page = (WebView) find(licence.getWindow().getDecorView(), WebView.class);
        assertEquals("file:///android_asset/license_agreement.html", Shadows.shadowOf(page).getLastLoadedUrl());
        try (java.io.InputStream in = licence.getAssets().open("license_agreement.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("用户使用协议"));
        }
    }

    @Test
    public void cacheIsCleared() throws Exception {
        signIn();
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img/goods.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = start(SettingActivity.class, new Intent());
        assertNull(find(settings.findViewById(R.id.clear_cache), "0KB"));
        settings.findViewById(R.id.clear_cache).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.getWindow().getDecorView(), "确定清除");
        waitFor("the cache cleared", () -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        assertNotNull(find(settings.findViewById(R.id.clear_cache), "0KB"));
    }

    @Test
    public void passwordChangeStartsFromTheSignedInAccount() {
        signIn("13900000000", "123456");
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, "修改密码");
        ForgetPwdGetCodeActivity change = next(ForgetPwdGetCodeActivity.class);
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.titlebar_center_tv)).getText().toString());
        EditText account = change.findViewById(R.id.forget_account);
        assertEquals("13900000000", account.getText().toString());
        assertFalse(account.isEnabled());
    }

    /** The device can play the app's sound (Robolectric's media player knows only registered sources). */
    public static void playable(int rawId) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app,
                android.net.Uri.parse("android.resource://" + app.getPackageName() + "/" + rawId)),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private JSONObject appset() {
        return server.records("appset", 1).get(0);
    }

    static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
