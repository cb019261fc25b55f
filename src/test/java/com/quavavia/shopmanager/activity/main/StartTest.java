/*
 * Robolectric tests of the app's start. They cover the two-page welcome guide leading to login and
 * then to a shop choice where every shop is expired. A later start skips the guide and goes to
 * login through a permission dialog. Login refuses empty fields and shows the server's refusal. A
 * saved account is offered in the login drop-down, fills both fields when picked, and can be
 * deleted. Each test drives real activities and checks what they start, the toasts and dialogs
 * they show, and the application's stored user and accounts.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.presenter.SelectShopActivity;
import com.quavavia.shopmanager.app.AppApplication;

import com.common.lib.widget.EditTextWithLabel;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.*;

public class StartTest extends AppTestCase {
    @Test
    public void firstStartShowsGuideThenLoginThenShopChoice() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        // Two guide pages; swipeToLastPage uses this count, so the enter button is reached on
        // index 1.
        assertEquals(2, pager.getAdapter().getCount());
        swipeToLastPage(pager);
        View enter = welcome.findViewById(R.id.enter);
        click(enter);
        LoginActivity login = next(LoginActivity.class);
        logIn(login, "13800000000", "123456");
        // the shop is unlicensed: the shop choice lists it as expired and offers no way in, only calls
        SelectShopActivity select = next(SelectShopActivity.class);
        LinearLayout overdue = select.findViewById(R.id.overdue_list);
        // The shop lists fill in after the server answers, so the test waits before reading them.
        waitFor("expired shops", () -> shows(overdue, "示范超市(人民路店)"));
        assertTrue(shows(overdue, "示范便利店"));
        // With every shop expired, the valid list stays hidden and the expired list is the only
        // way shown.
        assertEquals(View.GONE, select.findViewById(R.id.valid_list).getVisibility());
        // 4.5:1 is the common minimum contrast ratio for normal-size text, checked here for the
        // white label on its orange background.
        assertTrue("联系顾问 reads white on the orange", contrast((TextView) find(select.getWindow().getDecorView(), "联系顾问")) >= 4.5);
        click(select, "客服热线");
        // Tapping the help line must start a call intent carrying that number, checked by its
        // action and tel: data.
        Intent call = Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4005550100"), call.getData());
    }

    /**
     * The first start is run through so the guide counts as seen; only a second WelcomeActivity
     * then skips the pager.
     */
    @Test
    public void laterStartFadesToLoginAfterThePermissionChain() {
        WelcomeActivity guide = start(WelcomeActivity.class, new Intent());
        swipeToLastPage(guide.findViewById(R.id.viewpager));
        click(guide, R.id.enter);
        next(LoginActivity.class);
        // second start: no guide; the overlay permission is asked for, refusing it still goes on
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        // No pager in the layout proves the guide was skipped.
        assertNull(welcome.findViewById(R.id.viewpager));
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        click(overlay.getWindow().getDecorView(), "拒绝");
        // Advancing the main looper by a second runs the delayed work queued on the main thread,
        // such as the fade to login.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    /** Swipes the guide to its last page, where 立即体验 is (the page settles as a swipe's end leaves it). */
    private static void swipeToLastPage(ViewPager pager) {
        // Index count - 1 is the last page, 1 of 2; false jumps without the scroll animation, and
        // idle lets the pager settle.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        logIn(login, "", "123456");
        assertEquals("请输入账号", toast());
        logIn(login, "13800000000", "");
        assertEquals("请输入密码", toast());
        // Neither refused attempt stores a user.
        assertNull(AppApplication.getInstance().mUserModel.mUser);
        logIn(login, "13800000000", "654321");
        // The wrong password is refused by the server, so its message arrives asynchronously.
        waitFor("the server's refusal", () -> "账号或密码错误".equals(toast()));
        assertNull(AppApplication.getInstance().mUserModel.mUser);
    }

    @Test
    public void savedAccountIsPickedOnTheNextStartAndDeleted() {
        logIn(start(LoginActivity.class, new Intent()), "13900000000", "123456");
        next(SelectShopActivity.class);
        // a Home session (behind the licence check) saves the account again with the shop's detail; the next start
        // reads it back
        start(HomeActivity.class, new Intent());
        // Reloading from shared preferences replaces the in-memory state, so one entry proves the
        // account was written to storage.
        AppApplication.getInstance().resetDataBySharedPreference();
        assertEquals(1, AppApplication.getInstance().mUsers.size());
        // a new login screen offers the saved account in its drop-down
        LoginActivity login = start(LoginActivity.class, new Intent());
        EditTextWithLabel account = login.findViewById(R.id.account);
        EditTextWithLabel password = login.findViewById(R.id.password);
        // Emptying the field first means the later equality proves that picking the row filled it.
        account.setText("");
        ImageView toggle = account.getImageView();
        assertEquals(View.VISIBLE, toggle.getVisibility());
        click(toggle);
        RecyclerView rows = popup().findViewById(R.id.recycler_view);
        assertNotNull(shown(rows, "13900000000"));
        // Position 0 is the only saved account.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("13900000000", account.getText());
        assertEquals("123456", password.getText());
        // deleting the only saved account forgets it and hides the drop-down
        click(toggle);
        // The reopened popup's list needs a layout pass before position 0 has a view holder to
        // click.
        layout(rows);
        click(rows.findViewHolderForAdapterPosition(0).itemView, R.id.delete_mobile);
        assertTrue(AppApplication.getInstance().mUsers.isEmpty());
        // With no accounts left, the drop-down toggle is hidden and the account field is emptied.
        assertEquals(View.GONE, toggle.getVisibility());
        assertEquals("", account.getText());
    }
}
