package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.widget.CommonDialog;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The purchase area's test base: signs in as the seeded shop manager and gives small helpers. */
public abstract class PurchaseTestCase extends AppTestCase {

    @Before
    public void signInAsManager() {
        signIn();
    }

    /** Like waitFor, naming what the screen shows when the wait fails. */
    protected static void waitFor(String what, Activity on, java.util.function.BooleanSupplier condition) {
        try {
            waitFor(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + text(on), e);
        }
    }

    /** Answers the latest dialog's question yes. */
    protected static void dialogYes() {
        click(((CommonDialog) ShadowDialog.getLatestDialog()).getPrimaryButton());
    }

    /** A purchase bill as the backend has it. */
    protected static JSONObject bill(int id) {
        return api("purchase/order-detail", "order_id", id);
    }

    /** The intent a bill list row starts a detail screen with. */
    protected static Intent order(int id, String code) {
        OrderModel o = new OrderModel();
        o.order_id = id;
        o.order_code = code;
        return new Intent().putExtra("order", o);
    }

    /** The shown views with the id under a view, in layout order. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> List<V> all(View v, int id, List<V> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v.getId() == id) out.add((V) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), id, out);
        return out;
    }
}
