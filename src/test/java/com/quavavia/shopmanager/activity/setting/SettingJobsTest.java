/*
 * UI tests for the settings screens, each checking where its setting ends up. The device side is
 * read through `SharedPreferenceUtils`, and the backend side through `appset()` or
 * `server.records`. The tests cover the alert sound, the new-order alarm, multi-device login,
 * version notes, feedback, the about page and licence, cache clearing, and the password-change
 * entry point.
 */
package com.quavavia.shopmanager.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.ForgetPwdGetCodeActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class SettingJobsTest extends AppTestCase {

    @Test
    public void alertSoundIsChosenAndKeptOnTheServer() {
        signIn();
        playable(R.raw.human_voice);
        ModifyMusicActivity music = start(ModifyMusicActivity.class, new Intent());
        RecyclerView rows = music.findViewById(R.id.recycler_view);
        clickRow(rows, "人声提示");
        click(music, "确定");
        waitFor("the choice saved", music::isFinishing);
        // The backend keeps the sound's display name, while the device keeps its file name.
        assertEquals("人声提示", appset().getString("sound_name"));
        assertEquals("human_voice.wav", SharedPreferenceUtils.getString("music"));
        // the side menu reads the setting back at the next start
        SharedPreferenceUtils.saveString("music", "");
        // The stored file name was cleared first, so it can only come back from the backend while
        // the home screen starts.
        start(HomeActivity.class, new Intent());
        waitFor("the setting read back", () -> "human_voice.wav".equals(SharedPreferenceUtils.getString("music")));
    }

    @Test
    public void newOrderAlarmIsTurnedOffOnTheDevice() {
        signIn();
        OnlineOrderAlarmSettingActivity alarm = start(OnlineOrderAlarmSettingActivity.class, new Intent());
        CompoundButton toggle = alarm.findViewById(R.id.switch_view);
        // The alarm is on when nothing has been stored.
        assertTrue(toggle.isChecked());
        click(toggle);
        // The default passed is `true`, so a `false` result means `false` was actually stored.
        assertFalse(SharedPreferenceUtils.getBoolean("online_order_alarmring_setting", true));
        // A new instance shows the stored value, not the default.
        assertFalse(((CompoundButton) start(OnlineOrderAlarmSettingActivity.class, new Intent()).findViewById(R.id.switch_view)).isChecked());
    }

    @Test
    public void multiDeviceLoginIsSwitchedOnTheServer() {
        signIn();
        LoginDevices devices = start(LoginDevices.class, new Intent());
        CompoundButton toggle = devices.findViewById(R.id.switch_view);
        assertFalse(toggle.isChecked());
        click(toggle);
        // The default passed is the opposite of the expected result, so a missing key cannot make
        // this pass; the same holds for the check after the second tap.
        waitFor("allowed", () -> SharedPreferenceUtils.getBoolean("login_devices", false));
        click(toggle);
        waitFor("denied", () -> !SharedPreferenceUtils.getBoolean("login_devices", true));
        // After the two taps, the backend holds the final state, 0.
        assertEquals(0, appset().getIntValue("allow_multi_device"));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void versionHistoryOpensAVersionsNotes() {
        signIn();
        UpdateHistoyActivity history = start(UpdateHistoyActivity.class, new Intent());
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        waitFor("the versions", () -> shown(rows, "版本 5.8.0 更新内容") != null);
        clickRow(rows, "版本 5.8.0 更新内容");
        WebShowActivity notes = next(WebShowActivity.class);
        assertEquals("更新详情", text(notes, R.id.titlebar_center_tv));
        // Reads the HTML that was last handed to the WebView through `loadData`.
        assertTrue(Shadows.shadowOf((WebView) notes.findViewById(R.id.webview)).getLastLoadData().data.contains("1.新增报损报表"));
    }

    @Test
    public void feedbackIsSentUnlessEmpty() {
        signIn();
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        click(feedback, "提交");
        // Empty text is rejected before anything is sent.
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.edit_text, "盘点页希望能按分类筛选");
        // The counter shows the typed length against a 200 maximum: the sentence is 11 characters.
        assertEquals("11/200", text(feedback, R.id.note));
        click(feedback, "提交");
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        JSONObject sent = server.records("feedback", 0).get(0);
        assertEquals("盘点页希望能按分类筛选", sent.getString("feedback"));
        // The app's version goes with each feedback, the same 5.9.0 the about page shows.
        assertEquals("5.9.0", sent.getString("app_version"));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheLicence() throws Exception {
        signIn();
        AboutUsActivity about = start(AboutUsActivity.class, new Intent());
        assertTrue(text(about, R.id.tv_app_version).contains("5.9.0"));
        click(about, "用户使用协议");
        LicenseActivity licence = next(LicenseActivity.class);
        WebView page = all(licence.getWindow().getDecorView(), WebView.class).get(0);
        // The licence page is loaded from the app's assets.
        assertEquals("file:///android_asset/license_agreement.html", Shadows.shadowOf(page).getLastLoadedUrl());
        // Checks that the asset itself exists and holds the title; try-with-resources closes the
        // stream.
        try (java.io.InputStream in = licence.getAssets().open("license_agreement.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("用户使用协议"));
        }
    }

    @Test
    public void cacheIsCleared() throws Exception {
        signIn();
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img/goods.jpg");
        cached.getParentFile().mkdirs();
        // 4096 bytes in the cache directory make the shown size non-zero before clearing.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = start(SettingActivity.class, new Intent());
        assertFalse(shows(settings.findViewById(R.id.clear_cache), "0KB"));
        click(settings, R.id.clear_cache);
        // The clear button only asks; the files go once the dialog is confirmed.
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.getWindow().getDecorView(), "确定清除");
        waitFor("the cache cleared", () -> "缓存已清除".equals(toast()));
        assertFalse(cached.exists());
        assertTrue(shows(settings.findViewById(R.id.clear_cache), "0KB"));
    }

    @Test
    public void passwordChangeStartsFromTheSignedInAccount() {
        // Signs in with a known account so the prefilled phone number can be checked.
        signIn("13900000000", "123456");
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, "修改密码");
        ForgetPwdGetCodeActivity change = next(ForgetPwdGetCodeActivity.class);
        assertEquals("修改密码", text(change, R.id.titlebar_center_tv));
        EditText account = change.findViewById(R.id.forget_account);
        assertEquals("13900000000", account.getText().toString());
        // The account comes from the session and cannot be edited on this screen.
        assertFalse(account.isEnabled());
    }

    private JSONObject appset() {
        return server.records("appset", 1).get(0);
    }
}
