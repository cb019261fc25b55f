/*
 * Robolectric tests of messages and pushes. The message list shows only the shop's online-order
 * messages and opens an order. A push in the foreground shows a banner and marks the title-bar
 * icon. A push in the background becomes a notification that restarts the app at Welcome and leads
 * on to the order. A rights-change push sends the user back to login. push() hands a JSON body to
 * the cloud push service as a received message. runAs() sets the process importance that decides
 * foreground or background, so it must be called before the push it should affect.
 */
package com.quavavia.shopmanager.activity.message;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.main.LoginActivity;
import com.quavavia.shopmanager.activity.main.WelcomeActivity;
import com.quavavia.shopmanager.activity.setting.WebShowActivity;
import com.quavavia.shopmanager.activity.shop.ShopOnlinOrderDetailActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewPushMessageBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.*;

public class MessageJobsTest extends AppTestCase {

    @Test
    public void messagesListTheShopsOnlineOrdersAndOpenThem() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.titlebar_right_iv1);
        MessageListActivity messages = next(MessageListActivity.class);
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        // The rows arrive asynchronously; the test waits for one order message, then checks the
        // other is present too.
        waitFor("the online order messages", () -> shown(rows, "新订单WD202501010002，请及时接单") != null);
        assertTrue(shows(rows, "新订单WD202501010001，请及时接单"));
        // The maintenance notice must not be listed, since the list keeps only online-order
        // messages.
        assertFalse("other kinds of message are not listed", shows(rows, "系统将于周日凌晨维护"));
        clickRow(rows, "新订单WD202501010001，请及时接单");
        Intent open = Shadows.shadowOf(messages).getNextStartedActivity();
        assertEquals(ShopOnlinOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The tapped message carries its order, id 1, to the order screen; starting that intent
        // shows the buyer.
        assertEquals(1, ((OrderModel) open.getSerializableExtra("order")).order_id);
        ShopOnlinOrderDetailActivity order = start(ShopOnlinOrderDetailActivity.class, open);
        waitFor("the order", () -> shows(order, "赵一"));
    }

    @Test
    public void pushesInTheForegroundShowABannerThatOpensTheirScreen() {
        signIn();
        // Makes the new-order sound resource playable under the test, so handling the push can
        // play it.
        playable(R.raw.new_order);
        HomeActivity home = start(HomeActivity.class, new Intent());
        // Action 2 with an order of type 4 for shop 1, pushed while Home is in the foreground.
        push("{\"msg_body\":{\"text\":\"新订单\",\"extras\":{\"action\":2,\"order\":{\"order_type\":4,\"order_id\":1,"
                + "\"order_code\":\"WD202501010001\",\"shop_id\":1,\"shop_name\":\"示范超市(人民路店)\"}}}}");
        ViewPushMessageBinding banner = AppApplication.getInstance().mPushMessagePopu.getBinding();
        waitFor("the banner", () -> "您有新的网店订单，请及时处理".equals(banner.tvPushContennt.getText().toString()));
        // the title bar's message icon is marked until the messages are read
        assertTrue(SharedPreferenceUtils.getBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), false));
        assertEquals(R.drawable.selector_msg_mark, Shadows.shadowOf(((ImageView) home.findViewById(R.id.titlebar_right_iv1)).getDrawable())
                .getCreatedFromResId());
        // one press of back while the banner has focus is one back press: Home asks for another before it exits
        banner.llvBg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        banner.llvBg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出程序", toast());
        // Tapping the banner opens the pushed order.
        click(banner.llvBg);
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ShopOnlinOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, ((OrderModel) open.getSerializableExtra("order")).order_id);
        start(MessageListActivity.class, new Intent());
        // The default here is true, so false proves that opening the message list cleared the
        // flag.
        assertFalse(SharedPreferenceUtils.getBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), true));
        // a system message opens its page
        push("{\"msg_body\":{\"text\":\"系统通知\",\"extras\":{\"action\":4,\"message\":{\"title\":\"新版功能\",\"url\":\"https://intro.example/new\"}}}}");
        // A system message's banner text is its title followed directly by its URL.
        waitFor("the system banner", () -> "新版功能https://intro.example/new".equals(banner.tvPushContennt.getText().toString()));
        click(banner.llvBg);
        Intent page = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebShowActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://intro.example/new", page.getStringExtra("url"));
    }

    @Test
    public void orderPushInTheBackgroundIsANotificationLeadingToTheOrder() {
        // before anyone has signed in, a new-order push in the background is taken without a notification
        runAs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        push("{\"msg_body\":{\"text\":\"新订单\",\"extras\":{\"action\":2,\"order\":{\"order_type\":4,\"order_id\":3,"
                + "\"order_code\":\"WD202501020001\",\"shop_id\":2,\"shop_name\":\"示范超市(解放路店)\"}}}}");
        idle();
        assertTrue(Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        runAs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        signIn();
        playable(R.raw.new_order);
        // Home is created and then paused and stopped, so the app has a screen but is in the
        // background.
        ActivityController<HomeActivity> home = setUp(HomeActivity.class, new Intent());
        home.pause().stop();
        runAs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        push("{\"msg_body\":{\"text\":\"新订单\",\"extras\":{\"action\":2,\"order\":{\"order_type\":4,\"order_id\":3,"
                + "\"order_code\":\"WD202501020001\",\"shop_id\":2,\"shop_name\":\"示范超市(解放路店)\"}}}}");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> !Shadows.shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        assertEquals("示范超市(解放路店)有新的网店订单，请及时处理", Shadows.shadowOf(n).getContentText().toString());
        // tapping it starts the app at Welcome with the shop and the order
        runAs(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // send() declares a checked exception, which is turned into a test failure.
        try {
            n.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Intent welcome = next(WelcomeActivity.class).getIntent();
        // The notification's intent carries shop 2, the shop named in the push.
        assertEquals(2, ((Shop) welcome.getSerializableExtra("shop_key")).shop_id);
        // Welcome hands them to Home (for a licensed shop), which offers the other shop's order
        HomeActivity again = start(HomeActivity.class, new Intent().putExtras(welcome));
        // The dialog offers the order from shop 2, which is not the shop the first start used.
        Dialog ask = shownDialog("示范超市(解放路店)有新的网店订单，请及时处理");
        assertNotNull(ask);
        click(ask.getWindow().getDecorView(), "查看订单");
        Intent open = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(ShopOnlinOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, ((OrderModel) open.getSerializableExtra("order")).order_id);
    }

    @Test
    public void changedRightsSendTheUserBackToLogin() {
        signIn();
        ActivityController<HomeActivity> home = setUp(HomeActivity.class, new Intent());
        push("{\"msg_body\":{\"text\":\"权限变更\",\"extras\":{\"action\":1}}}");
        // A one-element array, because the lambda can only capture an effectively final variable.
        Dialog[] told = new Dialog[1];
        waitFor("the notice", () -> (told[0] = shownDialog("您的权限已变更，请重新登录")) != null);
        click(told[0].getWindow().getDecorView(), "确定");
        Intent exit = null;
        // Drains every started activity and keeps the last one flagged requestExit, since the
        // dialog may start others along the way.
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getBooleanExtra("requestExit", false)) exit = i;
        }
        assertNotNull(exit);
        // Delivering the exit intent to Home as a new intent is what leads on to the login screen.
        home.newIntent(exit);
        next(LoginActivity.class);
    }

    /**
     * The message is delivered to the application context, as a push from the service would be.
     */
    static void push(String content) {
        PushServiceFactory.getCloudPushService().deliver(RuntimeEnvironment.getApplication(), new CPushMessage("m1", "", content));
    }

    /** The app's process runs with that importance (in the background: cached; in the foreground: foreground). */
    static void runAs(int importance) {
        // A single process entry under the app's package name, with uid 1 and no package list.
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, new String[0]);
        p.importance = importance;
        // Replaces the process list that the activity manager reports, so only this entry's
        // importance is seen.
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(p));
    }
}
