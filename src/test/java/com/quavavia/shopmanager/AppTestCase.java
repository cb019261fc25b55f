package com.quavavia.shopmanager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.activity.TakePictureActivity;
import com.common.lib.widget.EditTextWithLabel;
import com.common.lib.widget.KeyValueView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.main.LoginActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.User;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.Server;

import static org.junit.Assert.*;

/**
 * Runs the app in Robolectric against the replacement backend (stubs/backend), which answers on this machine
 * for the app's host (the surefire argLine gives the hosts file and the trust store).
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {
    protected static Server server;
    private static Runnable stopServer;

    @Before
    public void startBackend() throws Exception {
        // one backend has port 443: a test in another graphics mode runs in a sandbox of its own, which stops the
        // backend of the sandbox that had it (the JVM's properties hold its stop) and starts its own
        if (server == null || System.getProperties().get("test.backend") != stopServer) {
            Object running = System.getProperties().get("test.backend");
            if (running instanceof Runnable) ((Runnable) running).run();
            server = Server.start(443);
            stopServer = server::stop;
            System.getProperties().put("test.backend", stopServer);
        }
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

    /** Signs in to another of the user's shops (the login opens the shop last switched to). */
    protected static void signInShop(int id) {
        signIn();
        api("shop/switch-shop", "shop_id", id);
        signIn();
    }

    /**
     * Signs in, starts Home and enters the chain's head shop as the user does (menu ▸ 切换门店 ▸ the head shop), behind
     * the licence check; waits until Home has the head shop's detail.
     */
    protected static HomeActivity headShop() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.titlebar_left_iv);
        click(home, "切换门店");
        RecyclerView rows = popup().findViewById(R.id.recycler_view);
        waitFor("the head shop in the list", () -> shown(rows, HEAD_SHOP) != null);
        clickRow(rows, HEAD_SHOP);
        waitFor("the head shop", () -> AppApplication.getInstance().mUserModel.isHeaderShop()
                && HEAD_SHOP.equals(((TextView) home.findViewById(R.id.titlebar_center_tv)).getText().toString()));
        return home;
    }

    protected static final String HEAD_SHOP = "示范超市总部";

    /** Fills the login screen's account and password and taps 登录. */
    protected static void logIn(LoginActivity login, String account, String password) {
        ((EditTextWithLabel) login.findViewById(R.id.account)).setText(account);
        ((EditTextWithLabel) login.findViewById(R.id.password)).setText(password);
        click(login, "登录");
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return setUp(type, intent).get();
    }

    /** Builds and sets up an activity as start does (it is ended after the test too), handing back its controller. */
    protected static <T extends Activity> ActivityController<T> setUp(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        screens.add(c);
        c.setup();
        // the user waits for the screen to load what it asks for
        idle();
        return c;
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
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> c = screens.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Clicks the first shown view whose text is the given one. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no view shows " + text);
        click(v);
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

    /** Clicks the view (or the one with the id under it), and waits for the requests that makes. */
    protected static void click(View v) {
        assertOnScreen(v);
        assertTrue("a user's tap does nothing on the greyed " + v, v.isEnabled());
        v.performClick();
        idle();
    }

    /**
     * Fails unless a user can reach the view: laid out as its window lays it out, it is shown with a size and has a
     * part on the screen, once a scroll view that holds it has scrolled to it. In a list's row it has a part inside the
     * row (the list scrolls to the row), and the list is reachable.
     */
    protected static void assertOnScreen(View v) {
        String what = "a user can't reach " + v + " " + (v instanceof TextView ? ((TextView) v).getText() : "");
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView) && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        if (row.getParent() instanceof View) {
            // in the row as the list laid it out
            for (View in = v; in != row; in = (View) in.getParent()) {
                View parent = (View) in.getParent();
                assertTrue(what, in.getVisibility() == View.VISIBLE);
                r.offset(in.getLeft() - parent.getScrollX(), in.getTop() - parent.getScrollY());
                assertTrue(what, r.intersect(0, 0, parent.getWidth(), parent.getHeight()));
            }
            assertTrue(what, row.getVisibility() == View.VISIBLE && !r.isEmpty());
            assertOnScreen((View) row.getParent());
            return;
        }
        assertTrue(what, v.isAttachedToWindow());
        layOutWindow(v);
        boolean sized = v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
        if (sized && !v.getGlobalVisibleRect(r)) v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        assertTrue(what, sized && v.getGlobalVisibleRect(r) && !r.isEmpty());
    }

    /** Lets the pager slide to the page a tab chose, as the frames of its animation do (Robolectric draws none). */
    protected static void slide(ViewPager pager) {
        for (int i = 0; i < 100 && pager.getScrollX() != pager.getCurrentItem() * pager.getWidth(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** Drags the scroll view's content up by its height, as a user's finger scrolls it. */
    protected static void dragUp(View scroll) {
        long t = SystemClock.uptimeMillis();
        float x = scroll.getWidth() / 2f;
        int y = scroll.getHeight() - 10;
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (y -= 40; y > 10; y -= 40) scroll.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Swipes the row to the left, as a user opens its menu. */
    protected static void swipeOpen(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int x = row.getWidth() - 60; x > 0; x -= 50) row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, y, 0));
        idle();
    }

    /** How many rows of the list that hold a view with the id show whole on the screen, as the window lays it out. */
    protected static int wholeRows(RecyclerView list, int id) {
        layOutWindow(list);
        int whole = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null && shownWhole(row)) whole++;
        }
        return whole;
    }

    /** Whether the whole height of the view is on the screen now. */
    protected static boolean shownWhole(View v) {
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** The colour a view is drawn in, in its state now: its plain colour or shape, or its image's middle (0 for anything else). */
    protected static int drawn(View button) {
        Drawable d = button.getBackground().getCurrent();
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof BitmapDrawable) {
            Bitmap image = ((BitmapDrawable) d).getBitmap();
            return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        }
        return d instanceof GradientDrawable ? ((GradientDrawable) d).getColor().getDefaultColor() : 0;
    }

    /** How well the text reads on the colour its view is drawn in, in its state now (WCAG's contrast ratio, 1 to 21); see-through text is drawn over it. */
    protected static double contrast(TextView v) {
        int background = drawn(v);
        double a = luminance(ColorUtils.compositeColors(v.getCurrentTextColor(), background)), b = luminance(background);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    private static double luminance(int color) {
        double l = 0;
        double[] weight = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = (color >> (16 - 8 * i) & 0xFF) / 255.0;
            l += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Lays the view's window out again, as the window does (undoing the layout that the helpers force on lists). */
    private static void layOutWindow(View v) {
        View root = v.getRootView();
        forceLayout(root);
        root.requestLayout();
        waitFor("layout of the screen", () -> !root.isLayoutRequested());
    }

    private static void forceLayout(View v) {
        v.forceLayout();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) forceLayout(((ViewGroup) v).getChildAt(i));
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Waits until the app starts an activity of the given type, then starts it for real. */
    protected static <T extends Activity> T next(Class<T> type) {
        return start(type, waitStarted(type));
    }

    /** Waits until the app starts an activity of the given type, and returns the intent it started it with. */
    protected static Intent waitStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> (found[0] = started(type)) != null);
        return found[0];
    }

    /** The next intent the app started for an activity of the type (starts of other types are passed over), or null. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent i;
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    // ---------------------------------------------------------------- what the job tests share

    /** Hands the result a finished screen set to the screen that started it, and waits for the requests that makes. */
    protected static void handBack(Activity caller, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " is finishing", finished.isFinishing());
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        idle();
    }

    /** Turns the wheels of the BottomPickerActivity the app opened to the rows, confirms and hands the choice back. */
    protected static void pickWheels(Activity caller, int... rows) {
        BottomPickerActivity p = next(BottomPickerActivity.class);
        ViewGroup wheels = p.findViewById(R.id.picker_columns);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker np = (NumberPicker) wheels.getChildAt(i);
            np.setValue(rows[i]);
            Shadows.shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, rows[i]);
        }
        click(p, R.id.picker_confirm);
        handBack(caller, p);
    }

    /** Hands back rows chosen in the BottomPickerActivity the app has just opened, as its "position" result. */
    protected static void pickPosition(Activity caller, int... position) {
        Intent[] picker = new Intent[1];
        waitFor("the picker", () -> (picker[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(BottomPickerActivity.class.getName(), picker[0].getComponent().getClassName());
        Shadows.shadowOf(caller).receiveResult(picker[0], Activity.RESULT_OK, new Intent().putExtra("position", position));
        idle();
    }

    /** Sets a range (yyyy-MM-dd) in the BottomDatePickerActivity the app opened, confirms it and hands it back. */
    protected static void pickDates(Activity caller, String from, String to) {
        BottomDatePickerActivity picker = start(BottomDatePickerActivity.class,
                waitStarted(BottomDatePickerActivity.class).putExtra("start", from).putExtra("end", to));
        click(picker, "确定");
        handBack(caller, picker);
    }

    /** The TakePictureActivity the app opened hands back a photo (a small PNG), as after a shot. */
    protected static void photo(Activity caller) {
        TakePictureActivity pic = next(TakePictureActivity.class);
        try {
            File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Shadows.shadowOf(caller).receiveResult(pic.getIntent(), TakePictureActivity.RESULT_CAMERA,
                    new Intent().putExtra(TakePictureActivity.EXTRA_PATH, f.getPath()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** Types into a search box and sends it with the keyboard's action key; waits for the answer. */
    protected static void submit(TextView box, String text, int imeAction) {
        box.setText(text);
        box.onEditorAction(imeAction);
        idle();
    }

    /** Opens the title bar's more-menu of a screen and picks the entry. */
    protected static void menu(Activity screen, String key) {
        click(screen, R.id.titlebar_right_iv);
        choose(popup(), key);
    }

    /** Clicks the entry with that key in the first list or grid of IEnum entries under the view that has one. */
    protected static void choose(View root, String key) {
        for (AdapterView<?> list : all(root, AdapterView.class, false)) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof IEnum && key.equals(((IEnum) item).getKey())) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                    idle();
                    return;
                }
            }
        }
        fail("no entry " + key);
    }

    protected static void choose(Activity a, String key) {
        choose(a.getWindow().getDecorView(), key);
    }

    /** The camera screen (CaptureNomalActivity) the app opened reads a code, as its scanner hands it on. */
    protected static void scan(Activity caller, String code) {
        CaptureNomalActivity camera = next(CaptureNomalActivity.class);
        camera.preciseScanResult(code);
        handBack(caller, camera);
    }

    /** The screen's first fragment of the type that has its view, or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the latest popup window shows. */
    protected static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** What the latest dialog shows. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first showing dialog with a view that shows exactly the text, or null. */
    protected static Dialog shownDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return d;
        return null;
    }

    /** True when a shown view under the root (or on the screen) has exactly the text. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** True when a shown text view under the view contains the text. */
    protected static boolean has(View v, String text) {
        return v != null && text(v).contains(text);
    }

    /** All the texts shown under the view (or on the screen), each followed by '|'. */
    protected static String text(View v) {
        StringBuilder b = new StringBuilder();
        for (TextView t : all(v, TextView.class)) b.append(t.getText()).append('|');
        return b.toString();
    }

    protected static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    /** The text of the view with the id (of a KeyValueView, its value). */
    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        return (v instanceof KeyValueView ? ((KeyValueView) v).getValueView() : (TextView) v).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Types the text into the view with the id. */
    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** The shown views of the type under the view, in layout order. */
    protected static <T extends View> List<T> all(View v, Class<T> type) {
        return all(v, type, true);
    }

    /** The views of the type under the view, in layout order: the shown ones, or all. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> List<T> all(View v, Class<? super T> type, boolean shown) {
        List<T> out = new ArrayList<>();
        if (shown && v.getVisibility() != View.VISIBLE) return out;
        if (type.isInstance(v)) out.add((T) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type, shown));
        }
        return out;
    }

    /** Lays a list out tall enough for all its rows (a list makes its rows only then); true, for use in conditions. */
    protected static boolean layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return true;
    }

    /** Lays a list out and finds the shown view with exactly the text in it. */
    protected static View shown(View list, String text) {
        layout(list);
        return find(list, text);
    }

    /** The rows of a list, laid out (of an LRecyclerView, only its adapter's own rows, without header and footer). */
    protected static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (!(rv.getAdapter() instanceof LRecyclerViewAdapter)
                    || ((LRecyclerViewAdapter) rv.getAdapter()).isInnerPosition(rv.getChildAdapterPosition(v))) out.add(v);
        }
        return out;
    }

    /**
     * The row (of the RecyclerView or AdapterView under the root, laid out) that shows the text: in a view with exactly
     * that text, else in one that contains it.
     */
    protected static View row(View root, String text) {
        View v = shown(root, text);
        for (TextView t : all(root, TextView.class)) if (v == null && t.getText().toString().contains(text)) v = t;
        assertNotNull("no row shows " + text + " in " + text(root), v);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the row that shows the text, where it takes the click (the list's item click, or the nearest click listener). */
    protected static void clickRow(View root, String text) {
        View r = row(root, text);
        assertOnScreen((View) r.getParent());
        r = row(root, text);
        if (r.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) r.getParent();
            int p = list.getPositionForView(r);
            list.performItemClick(r, p, list.getItemIdAtPosition(p));
        } else {
            View v = shown(r, text);
            if (v == null) v = r;
            while (v != r && !v.hasOnClickListeners()) v = (View) v.getParent();
            assertTrue("a user's tap does nothing on the greyed " + v, v.isEnabled());
            v.performClick();
        }
        idle();
    }

    /** The text of the view with the id in each row the list shows. */
    protected static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        }
        return out;
    }

    /** The row whose view with the id shows exactly the text. */
    protected static View row(RecyclerView list, int id, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list, id));
    }

    /** Calls the backend's API as the app does (a form post with the token) and returns its whole reply. */
    protected static JSONObject call(String token, String path, Object... kv) {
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

    /** Calls the API with the token, checks that it succeeded, and returns the reply's data. */
    protected static JSONObject apiAs(String token, String path, Object... kv) {
        JSONObject reply = call(token, path, kv);
        assertEquals(path + ": " + reply.getString("message"), 200, reply.getIntValue("code"));
        return reply.getJSONObject("data");
    }

    /** The same with the signed-in user's token. */
    protected static JSONObject api(String path, Object... kv) {
        return apiAs(AppApplication.getInstance().mUserModel.mUser.token, path, kv);
    }

    /** A cashier sale of one goods in the token's shop: quantity at the unit price and cost, paid the given way (0 cash). */
    protected static void sellAs(String token, String goodsId, double qty, double price, double cost, int payWay) {
        JSONObject g = apiAs(token, "goods/goods-detail", "goods_id", goodsId);
        JSONArray line = new JSONArray();
        line.add(new JSONObject().fluentPut("goods_id", goodsId).fluentPut("bar_code", g.get("bar_code")).fluentPut("goods_name", g.get("goods_name"))
                .fluentPut("goods_num", qty).fluentPut("goods_price_total", qty * price).fluentPut("origin_sale_price", price).fluentPut("cost_price", cost));
        apiAs(token, "order/cashier", "order_guid", UUID.randomUUID(), "goods_info", line, "price_total", qty * price,
                "original_price_total", qty * price, "pay_way", payWay);
    }

    /** The same in the signed-in shop. */
    protected static void sell(String goodsId, double qty, double price, double cost, int payWay) {
        sellAs(AppApplication.getInstance().mUserModel.mUser.token, goodsId, qty, price, cost, payWay);
    }

    /** A goods of the signed-in shop (shop 1), by bar code, as the backend stores it; null if there is none. */
    protected static JSONObject goods(String barCode) {
        for (JSONObject g : server.records("goods", 1)) if (barCode.equals(g.getString("bar_code"))) return g;
        return null;
    }

    /** A goods of the shop, by its id, as the backend stores it; there must be one. */
    protected static JSONObject goods(int shop, int goodsId) {
        for (JSONObject g : server.records("goods", shop)) if (g.getIntValue("goods_id") == goodsId) return g;
        throw new AssertionError("no goods " + goodsId);
    }

    /** The device can play the app's sound (Robolectric's media player knows only registered sources). */
    protected static void playable(int rawId) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + rawId)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the tile of Home's 业务 tab and starts the screen it opens. */
    protected static <T extends Activity> T business(HomeActivity home, String tile, Class<T> type) {
        click(home, "业务");
        clickRow(home.findViewById(R.id.content_frame), tile);
        return next(type);
    }
}
