package com.quavavia.shopmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backend.Server;

import static org.junit.Assert.fail;

/**
 * Runs the app in Robolectric against the replacement backend (stubs/backend), which answers on this machine
 * for the app's host (the surefire argLine gives the hosts file and the trust store).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static Server server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) server = Server.start(443);
        server.reset();
    }

    /** Runs the main looper until the condition holds: replies arrive from the network on worker threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Sets the signed-in state the way a login that passed the licence check leaves it: the user and shop of
     * the backend's login reply, with the token it issued.
     */
    protected static String signIn(String account, String password) {
        String data = server.login(account, password);
        AppApplication app = AppApplication.getInstance();
        app.mUserModel.mUser = JSON.parseObject(data, User.class);
        app.mUserModel.mShop = JSON.parseObject(data, Shop.class);
        return app.mUserModel.mUser.token;
    }

    protected static String signIn() {
        return signIn("13800000000", "123456");
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** The activity the given one started last, started for real. */
    protected static Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity started from " + from.getClass().getSimpleName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
