package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.model.OrderModel;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The purchase area's test base: signs in as the seeded shop manager and gives small helpers. */
public abstract class PurchaseTestCase extends AppTestCase {
    protected String token;

    @Before
    public void signInAsManager() {
        token = signIn();
    }

    /** Like waitFor, naming what the screen shows when the wait fails. */
    protected static void waitFor(String what, Activity on, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + screen(on), e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity a, int id) {
        return (V) a.findViewById(id);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    protected static void giveResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
    }

    /** Clicks the row of a list that shows the text: the text itself or the nearest part of the row around it that takes clicks. */
    protected static void click(RecyclerView rv, String text) {
        for (View row : rows(rv)) {
            View v = find(row, text);
            if (v != null) {
                while (v != row && !v.hasOnClickListeners()) v = (View) v.getParent();
                v.performClick();
                return;
            }
        }
        fail("no row shows " + text);
    }

    protected static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Calls the backend the way the app does (form fields with the token) and returns the reply. */
    protected JSONObject api(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("api_version=1&token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + backend.Server.HOST + "/server/shop/web/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(reply.getString("message"), 200, reply.getIntValue("code"));
            return reply;
        }
    }

    /** The intent the app last started for an activity of the type (for handing back that screen's result). */
    protected static Intent started(Class<?> type) {
        Intent i;
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError("no start of " + type.getSimpleName());
    }

    /** A purchase bill as the backend has it. */
    protected JSONObject bill(int id) throws Exception {
        return api("purchase/order-detail", "order_id", String.valueOf(id)).getJSONObject("data");
    }

    /** The intent a bill list row starts a detail screen with. */
    protected static Intent order(int id, String code) {
        OrderModel o = new OrderModel();
        o.order_id = id;
        o.order_code = code;
        return new Intent().putExtra("order", o);
    }

    protected static String screen(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    /** The shown views with the id under a view, in layout order. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> List<V> all(View v, int id, List<V> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v.getId() == id) out.add((V) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }

    /** A goods of the signed-in shop, by bar code, as the backend has it. */
    protected JSONObject goods(String barCode) throws Exception {
        return api("goods/goods-detail", "bar_code", barCode).getJSONObject("data");
    }

    /** The shown rows of a list (for a wrapping LRecyclerView adapter, only the wrapped adapter's rows). */
    protected static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            int p = rv.getChildAdapterPosition(v);
            if (!(rv.getAdapter() instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) rv.getAdapter()).isInnerPosition(p)) out.add(v);
        }
        return out;
    }

    /** All the texts a view shows, joined by '|'. */
    protected static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    /** Picks the entry with the given text in one of the lists or grids (of IEnum entries) under the view. */
    protected static void pick(View root, String key) {
        for (AbsListView g : grids(root, new ArrayList<>())) {
            for (int i = 0; i < g.getAdapter().getCount(); i++) {
                Object item = g.getAdapter().getItem(i);
                if (item instanceof IEnum && key.equals(((IEnum) item).getKey())) {
                    g.performItemClick(g.getAdapter().getView(i, null, g), i, i);
                    return;
                }
            }
        }
        fail("no filter entry " + key);
    }

    private static List<AbsListView> grids(View v, List<AbsListView> out) {
        if (v instanceof AbsListView) out.add((AbsListView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) grids(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
