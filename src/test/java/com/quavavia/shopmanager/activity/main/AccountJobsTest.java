/*
 * Robolectric tests that drive the account flows through real activities against the test backend:
 * resetting a password with an SMS code, logging out, an expired session, the offline block
 * screen, switching shops and the update offer. Each test signs in or logs in first, then acts
 * through clicks and typing and waits for toasts, screens and backend state. The tests share state
 * through the AppApplication singleton (its user model, token and saved accounts) and the static
 * AppConfig.TOKEN_OUT_LOGOUT flag. Backend checks go through server, call and api, which read what
 * the app actually sent.
 */
package com.quavavia.shopmanager.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.presenter.SelectShopActivity;
import com.quavavia.shopmanager.activity.setting.SettingActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.bean.Shop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class AccountJobsTest extends AppTestCase {

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, "忘记密码");
        ForgetPwdGetCodeActivity forget = next(ForgetPwdGetCodeActivity.class);
        type(forget, R.id.forget_account, "13900000000");
        click(forget, "获取验证码");
        waitFor("the code is sent", () -> server.smsCode("13900000000") != null);
        // This picks a code that can never match the one sent: if the real code is "000000" it
        // types "111111", otherwise "000000".
        type(forget, R.id.forget_code, "000000".equals(server.smsCode("13900000000")) ? "111111" : "000000");
        click(forget, "下一步");
        waitFor("a wrong code refused", () -> "验证码错误".equals(toast()));
        type(forget, R.id.forget_code, server.smsCode("13900000000"));
        click(forget, "下一步");
        waitFor("the new password step", () -> forget.findViewById(R.id.forget_pwd_layout).getVisibility() == View.VISIBLE);
        type(forget, R.id.forget_new_pwd, "abc123");
        type(forget, R.id.forget_confirm_pwd, "abc124");
        click(forget, "确定");
        // There is no waitFor here, so the mismatch must be reported during the click itself,
        // before any request is answered.
        assertEquals("两次输入的密码不一致", toast());
        type(forget, R.id.forget_confirm_pwd, "abc123");
        click(forget, "确定");
        // The reset screen finishing is the sign of success; the login screen from the start of
        // the test is still alive and is reused below.
        waitFor("the password is changed", forget::isFinishing);
        // the new password logs in, the old one no longer does
        logIn(login, "13900000000", "123456");
        waitFor("the old password refused", () -> "账号或密码错误".equals(toast()));
        logIn(login, "13900000000", "abc123");
        // Reaching shop selection is the proof that the new password logged in.
        next(SelectShopActivity.class);
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndForgetsTheSavedToken() {
        logIn(start(LoginActivity.class, new Intent()), "13800000000", "123456");
        next(SelectShopActivity.class);
        // behind the licence check: a Home session with the login's token
        String token = AppApplication.getInstance().mUserModel.mUser.token;
        // setUp keeps the controller, so the exit intent can later be delivered to this same Home
        // instance.
        ActivityController<HomeActivity> home = setUp(HomeActivity.class, new Intent());
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, "退出登录");
        // Logout does not open Login directly: it restarts Home with requestExit set, and Home
        // then hands over to Login.
        Intent exit = waitStarted(HomeActivity.class);
        assertTrue(exit.getBooleanExtra("requestExit", false));
        assertTrue(settings.isFinishing());
        // Home is single in its task: the intent reaches the running one
        home.newIntent(exit);
        next(LoginActivity.class);
        assertTrue(home.get().isFinishing());
        assertNull(AppApplication.getInstance().mUserModel.mUser.token);
        // The old token now gets code 410 from the backend.
        assertEquals(410, call(token, "shop/detail").getIntValue("code"));
        // the next start reads the saved account back without its token
        AppApplication.getInstance().resetDataBySharedPreference();
        // Exactly one saved account is read back after the restart.
        assertEquals(1, AppApplication.getInstance().mUsers.size());
        assertNull(AppApplication.getInstance().mUserModel.mUser.token);
    }

    @Test
    public void expiredSessionSendsBackToLoginOnce() {
        signIn();
        // The static flag is cleared here and again at the end, so its state does not carry into
        // other tests; the second-410 check below depends on it.
        AppConfig.TOKEN_OUT_LOGOUT = false;
        ActivityController<HomeActivity> home = setUp(HomeActivity.class, new Intent());
        started(HomeActivity.class);
        // the backend no longer knows the token: every reply is 410
        AppApplication.getInstance().mUserModel.mUser.token = "0123456789abcdef";
        SettingActivity settings = start(SettingActivity.class, new Intent());
        click(settings, "退出登录");
        Intent exit = waitStarted(HomeActivity.class);
        assertTrue(exit.getBooleanExtra("requestExit", false));
        assertEquals("登录已失效，请重新登录", toast());
        // Unlike a normal logout, the settings screen stays open after a 410.
        assertFalse(settings.isFinishing());
        click(settings, "退出登录");
        // No new Home start is expected, so the end of the second request is marked by its
        // progress dialog closing.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the second 410", () -> !progress.isShowing());
        assertNull("a second 410 does not log out again", started(HomeActivity.class));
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
        // The current network is saved so it can be restored later; a null active network stands
        // for offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        // The connectivity change is announced by sending the broadcast by hand.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NoNetActivity noNet = next(NoNetActivity.class);
        // Back does not dismiss the block screen while offline.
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
        click(home, R.id.titlebar_left_iv);
        assertTrue(home.getSlidingMenu().isMenuShowing());
        click(home, "切换门店");
        RecyclerView rows = popup().findViewById(R.id.recycler_view);
        waitFor("the user's shops", () -> shown(rows, "示范便利店（已到期）") != null);
        clickRow(rows, "示范便利店（已到期）");
        // Tapping an expired shop in the menu leaves the session unchanged.
        assertEquals(token, AppApplication.getInstance().mUserModel.mUser.token);
        // a screen showing another shop's record switches to that shop
        Shop other = new Shop();
        other.shop_id = 3;
        AppApplication.getInstance().mSwitchShopPreResolver.notifyChanged(Shop.queryShop(AppApplication.getInstance().mUserModel.mShops, other));
        waitFor("the switch", () -> !token.equals(AppApplication.getInstance().mUserModel.mUser.token));
        TextView title = home.findViewById(R.id.titlebar_center_tv);
        waitFor("the new shop's name", () -> "示范便利店".equals(title.getText().toString()));
        // The backend confirms that the new token belongs to shop 3.
        assertEquals(3, api("shop/detail").getIntValue("shop_id"));
    }

    @Test
    public void updateCheckOffersTheNewerVersionAndInstallsIt() {
        signIn();
        // an older build than the backend's latest is installed
        Context app = RuntimeEnvironment.getApplication();
        // The build is set to 50800, so the backend's 50900, seen in the APK name below, counts as
        // newer.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 50800;
        HomeActivity home = start(HomeActivity.class, new Intent());
        waitFor("the update offer", () -> update() != null);
        com.common.lib.widget.CommonDialog offer = update();
        click(offer.getFirmButton());
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda keep the intent. Each poll takes the next started
        // activity, so any intent that is not ACTION_VIEW is passed over.
        waitFor("the installer", () -> (install[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().getPath().endsWith("shopmanager_50900.apk"));
    }

    /**
     * Finds the shown dialog by its changelog text and returns it only when it is a CommonDialog;
     * otherwise it returns null, so callers can poll until the offer appears.
     */
    static com.common.lib.widget.CommonDialog update() {
        android.app.Dialog d = shownDialog("1.盘点支持增量\n2.修复已知问题");
        return d instanceof com.common.lib.widget.CommonDialog ? (com.common.lib.widget.CommonDialog) d : null;
    }
}
