package com.quavavia.shopmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.User;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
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
        // the user has granted what the app asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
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

    private static final List<ActivityController<?>> started = new ArrayList<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        T activity = c.setup().get();
        // the user waits for the screen to load what it asks for
        idle();
        return activity;
    }

    /** Waits until every request the app made has been answered and its answer handled. */
    protected static void idle() {
        Set<?> current;
        try {
            Field f = RequestQueue.class.getDeclaredField("mCurrentRequests");
            f.setAccessible(true);
            current = (Set<?>) f.get(Volley.getRequestQueue(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        waitFor("the app's requests", () -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }

    /**
     * Ends the screens a test started, as leaving the app does: their static listeners let go of them, and no
     * answer to this test's requests reaches the next test.
     */
    @After
    public void destroyScreens() {
        idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        started.clear();
    }

    /** Clicks the first shown view whose text is the given one. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no view shows " + text);
        v.performClick();
        idle();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Waits until the app starts an activity of the given type, then starts it for real. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent i;
            while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return start(type, found[0]);
    }
}
