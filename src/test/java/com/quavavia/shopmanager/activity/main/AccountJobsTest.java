package com.quavavia.shopmanager.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.presenter.SelectShopActivity;
import com.quavavia.shopmanager.activity.setting.SettingActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.bean.Shop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Server;

import static org.junit.Assert.*;

public class AccountJobsTest extends AppTestCase {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, "忘记密码");
        ForgetPwdGetCodeActivity forget = next(ForgetPwdGetCodeActivity.class);
        ((EditText) forget.findViewById(R.id.forget_account)).setText("13900000000");
        click(forget, "获取验证码");
        waitFor("the code is sent", () -> server.smsCode("13900000000") != null);
        ((EditText) forget.findViewById(R.id.forget_code)).setText("000000".equals(server.smsCode("13900000000")) ? "111111" : "000000");
        click(forget, "下一步");
        waitFor("a wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.forget_code)).setText(server.smsCode("13900000000"));
        click(forget, "下一步");
        waitFor("the new password step", () -> forget.findViewById(R.id.forget_pwd_layout).getVisibility() == View.VISIBLE);
        ((EditText) forget.findViewById(R.id.forget_new_pwd)).setText("abc123");
        ((EditText) forget.findViewById(R.id.forget_confirm_pwd)).setText("abc124");
        click(forget, "确定");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.forget_confirm_pwd)).setText("abc123");
        click(forget, "确定");
        waitFor("the password is changed", forget::isFinishing);
        // the new password logs in, the old one no longer does
        StartTest.logIn(login, "13900000000", "123456");
        waitFor("the old password refused", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        StartTest.logIn(login, "13900000000", "abc123");
        next(SelectShopActivity.class);
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndReturnsToLogin() {
        String token = signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, "退出登录");
        Intent exit = homeIntent();
        assertTrue(exit.getBooleanExtra("requestExit", false));
        assertTrue(settings.isFinishing());
        // Home is single in its task: the intent reaches the running one
        home.newIntent(exit);
        next(LoginActivity.class);
        assertTrue(home.get().isFinishing());
        assertNull(AppApplication.getInstance().mUserModel.mUser.token);
        assertEquals(410, call("shop/detail", token).getIntValue("code"));
    }

    @Test
    public void expiredSessionSendsBackToLoginOnce() {
        signIn();
        AppConfig.TOKEN_OUT_LOGOUT = false;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        homeIntentIfAny();
        // the backend no longer knows the token: every reply is 410
        AppApplication.getInstance().mUserModel.mUser.token = "0123456789abcdef";
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, "退出登录");
        Intent exit = homeIntent();
        assertTrue(exit.getBooleanExtra("requestExit", false));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        click(settings, "退出登录");
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the second 410", () -> !progress.isShowing());
        assertNull("a second 410 does not log out again", homeIntentIfAny());
        home.newIntent(exit);
        next(LoginActivity.class);
        AppConfig.TOKEN_OUT_LOGOUT = false;
    }

    @Test
    public void offlineBlocksTheAppUntilTheNetworkIsBack() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NoNetActivity noNet = next(NoNetActivity.class);
        noNet.onBackPressed();
        assertFalse(noNet.isFinishing());
        Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        noNet.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor("the block screen closes", noNet::isFinishing);
    }

    @Test
    public void switchingShopIssuesANewToken() {
        String token = signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // the menu lists the user's shops; all are unlicensed, so none can be chosen there
        home.findViewById(R.id.titlebar_left_iv).performClick();
        assertTrue(home.getSlidingMenu().isMenuShowing());
        click(home, "切换门店");
        View list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the user's shops", () -> layout(rows) && find(rows, "示范便利店（已到期）") != null);
        clickRow(rows, "示范便利店（已到期）");
        assertEquals(token, AppApplication.getInstance().mUserModel.mUser.token);
        // a screen showing another shop's record switches to that shop
        Shop other = new Shop();
        other.shop_id = 3;
        AppApplication.getInstance().mSwitchShopPreResolver.notifyChanged(Shop.queryShop(AppApplication.getInstance().mUserModel.mShops, other));
        waitFor("the switch", () -> !token.equals(AppApplication.getInstance().mUserModel.mUser.token));
        TextView title = home.findViewById(R.id.titlebar_center_tv);
        waitFor("the new shop's name", () -> "示范便利店".equals(title.getText().toString()));
        assertEquals(3, call("shop/detail", AppApplication.getInstance().mUserModel.mUser.token)
                .getJSONObject("data").getIntValue("shop_id"));
    }

    @Test
    public void updateCheckOffersTheNewerVersionAndInstallsIt() throws Exception {
        signIn();
        // an older build than the backend's latest is installed
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 50800;
        HomeActivity home = start(HomeActivity.class, new Intent());
        waitFor("the update offer", () -> update() != null);
        com.common.lib.widget.CommonDialog offer = update();
        offer.getFirmButton().performClick();
        Intent[] install = new Intent[1];
        waitFor("the installer", () -> (install[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().getPath().endsWith("shopmanager_50900.apk"));
    }

    static com.common.lib.widget.CommonDialog update() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof com.common.lib.widget.CommonDialog && find(d.getWindow().getDecorView(),
                    "1.盘点支持增量\n2.修复已知问题") != null) return (com.common.lib.widget.CommonDialog) d;
        }
        return null;
    }

    /** Calls the backend the way the app does (form fields with a token) and returns its reply. */
    public static JSONObject call(String path, String token, Object... kv) {
        try {
            StringBuilder body = new StringBuilder("api_version=1&token=" + token);
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("https://" + Server.HOST + "/server/shop/web/app/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app started, which must be Home. */
    static Intent homeIntent() {
        Intent[] found = new Intent[1];
        waitFor("Home with requestExit", () -> (found[0] = homeIntentIfAny()) != null);
        return found[0];
    }

    static Intent homeIntentIfAny() {
        Intent i;
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(HomeActivity.class.getName())) return i;
        }
        return null;
    }

    public static boolean layout(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        return true;
    }

    /** Clicks the shown row of the list that holds the text. */
    public static void clickRow(RecyclerView rows, String text) {
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), text) != null) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row shows " + text);
    }
}
