package com.quavavia.shopmanager.activity.pos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class PosJobsTest extends AppTestCase {

    static JSONObject goods(String barCode) {
        for (JSONObject g : server.records("goods", 1)) if (barCode.equals(g.getString("bar_code"))) return g;
        return null;
    }

    static double stock(String barCode) {
        return goods(barCode).getDoubleValue("inventory");
    }

    static JSONObject member(int id) {
        for (JSONObject m : server.records("member", 1)) if (m.getIntValue("member_id") == id) return m;
        return null;
    }

    /** True when a shown TextView under the view contains the text. */
    static boolean has(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lays a list out and returns its first row showing the text, or null. */
    static View rowOf(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** Types a member code into the member dialog the screen opened, and confirms. */
    static void memberCode(String code) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edit_text)).setText(code);
        d.findViewById(R.id.btn_dialog_firm).performClick();
    }

    /** The camera of the till reads a code: its scanner fragment hands it on; the goods screen opens. */
    static GoodsCashDetailActivity scan(CashCaptureActivity till, String code) {
        till.preciseScanResult(code);
        return next(GoodsCashDetailActivity.class);
    }

    @Test
    public void sellToMemberWithGiftThenStartNextSale() {
        signIn();
        CashCaptureActivity till = start(CashCaptureActivity.class, new Intent());
        // member M0001 (120 points)
        till.findViewById(R.id.vip_off).performClick();
        memberCode("M0001");
        waitFor("member", () -> has(till.findViewById(R.id.vip_on), "13600000001"));
        // two packs of crackers and the bottle of water they come with (buy 2, get 1)
        GoodsCashDetailActivity line = scan(till, "6901668053244");
        ((TextView) line.findViewById(R.id.edit_num)).setText("2");
        line.findViewById(R.id.add).performClick();
        assertTrue(line.isFinishing());
        line = scan(till, "6921168509256");
        line.findViewById(R.id.add).performClick();
        // a can of cola, then to the till's list
        line = scan(till, "6901939621257");
        line.findViewById(R.id.cash_list).performClick();
        CashListActivity list = next(CashListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list);
        assertNotNull(rowOf(rows, "苏打饼干"));
        assertNotNull(rowOf(rows, "可口可乐"));
        // pay 30 in cash
        list.findViewById(R.id.buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        String due = ((TextView) pay.findViewById(R.id.edit_should_pay)).getText().toString();
        // the crackers at their price under the gift promotion (2 x 11.8), the water free, the cola at member price
        assertEquals("26.3", due);
        ((TextView) pay.findViewById(R.id.edit_have_pay)).setText("30");
        pay.findViewById(R.id.btn_dialog_firm).performClick();
        waitFor("paid", () -> has(list.findViewById(R.id.buy), list.getString(R.string.cash_done_lable)));
        JSONObject sale = server.records("sale", 1).get(server.records("sale", 1).size() - 1);
        assertEquals(Double.parseDouble(due), sale.getDoubleValue("amount"), 0.001);
        assertEquals(23, stock("6901668053244"), 0.001);
        assertEquals(199, stock("6921168509256"), 0.001);
        assertEquals(119, stock("6901939621257"), 0.001);
        assertEquals(1, member(1).getIntValue("total_order"));
        assertTrue(member(1).getDoubleValue("score") > 120);
        // the next sale starts empty, with a new order code
        String code = sale.getString("order_code");
        list.findViewById(R.id.buy).performClick();
        assertNull(rowOf(rows, "可口可乐"));
        assertNotEquals(code, ((com.common.lib.widget.KeyValueView) list.findViewById(R.id.cashier_code)).getValueView().getText().toString());
    }

    /** Pays the amount in the till's pay dialog (opened by the buy button). */
    static void pay(CashListActivity list, String paid) {
        list.findViewById(R.id.buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.edit_have_pay)).setText(paid);
        pay.findViewById(R.id.btn_dialog_firm).performClick();
    }

    static JSONObject lastSale() {
        java.util.List<JSONObject> sales = server.records("sale", 1);
        return sales.isEmpty() ? null : sales.get(sales.size() - 1);
    }

    @Test
    public void typedCodeNoBarcodeItemAndManualPrice() {
        signIn();
        CashCaptureActivity till = start(CashCaptureActivity.class, new Intent());
        // a typed bar code
        till.findViewById(R.id.bar_code_input).performClick();
        CashBarCodeSearchActivity typed = next(CashBarCodeSearchActivity.class);
        ((TextView) typed.findViewById(R.id.bar_code)).setText("6901939621257");
        typed.findViewById(R.id.comfirm).performClick();
        next(GoodsCashDetailActivity.class).findViewById(R.id.add).performClick();
        // zeros: an item without a bar code, 2 at 5.00
        till.findViewById(R.id.bar_code_input).performClick();
        typed = next(CashBarCodeSearchActivity.class);
        ((TextView) typed.findViewById(R.id.bar_code)).setText("000");
        typed.findViewById(R.id.comfirm).performClick();
        CashWithOutBarcodeActivity item = next(CashWithOutBarcodeActivity.class);
        ((TextView) item.findViewById(R.id.price)).setText("5");
        ((TextView) item.findViewById(R.id.goods_num)).setText("2");
        item.findViewById(R.id.confirm).performClick();
        assertTrue(item.isFinishing());
        till.findViewById(R.id.change).performClick();
        CashListActivity list = next(CashListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list);
        // the cola line: 4 cans at a price of 2 set by hand
        rowOf(rows, "可口可乐").findViewById(R.id.content).performClick();
        GoodsCashDetailActivity line = next(GoodsCashDetailActivity.class);
        ((TextView) line.findViewById(R.id.edit_num)).setText("4");
        ((android.widget.CheckBox) line.findViewById(R.id.act_hui)).setChecked(true);
        ((TextView) line.findViewById(R.id.hui_et)).setText("2");
        line.findViewById(R.id.add).performClick();
        assertTrue(line.isFinishing());
        // change must be 0 to 100: 200 and 10 are refused, 20 is taken
        pay(list, "200");
        assertEquals(list.getString(R.string.pay_back_error), ShadowToast.getTextOfLatestToast());
        pay(list, "10");
        assertEquals(list.getString(R.string.pay_back_error_lable), ShadowToast.getTextOfLatestToast());
        assertNull(lastSale());
        pay(list, "20");
        waitFor("paid", () -> lastSale() != null);
        assertEquals(18, lastSale().getDoubleValue("amount"), 0.001);
        assertEquals(116, stock("6901939621257"), 0.001);
        assertEquals(2, lastSale().getJSONArray("goods_detail_list").size());
    }

    @Test
    public void searchAtTillAndExchangeForPoints() {
        signIn();
        CashCaptureActivity till = start(CashCaptureActivity.class, new Intent());
        till.findViewById(R.id.change).performClick();
        CashListActivity list = next(CashListActivity.class);
        // member from the list, then the sprite found by keyword
        list.findViewById(R.id.vip_off).performClick();
        memberCode("M0001");
        waitFor("member", () -> has(list.findViewById(R.id.vip_on), "13600000001"));
        list.findViewById(R.id.titlebar_right_iv2).performClick();
        CashGoodsSearchActivity search = next(CashGoodsSearchActivity.class);
        TextView box = search.findViewById(R.id.search_view);
        box.setText("雪碧");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.goods_list);
        waitFor("found", () -> rowOf(found, "雪碧") != null);
        rowOf(found, "雪碧").performClick();
        // taken for 30 points
        GoodsCashDetailActivity line = next(GoodsCashDetailActivity.class);
        ((android.widget.CheckBox) line.findViewById(R.id.act_dui)).setChecked(true);
        ((TextView) line.findViewById(R.id.dui_et)).setText("30");
        line.findViewById(R.id.add).performClick();
        assertTrue(line.isFinishing());
        RecyclerView rows = list.findViewById(R.id.list);
        waitFor("in the list", () -> rowOf(rows, "雪碧") != null);
        pay(list, "0");
        waitFor("paid", () -> lastSale() != null);
        JSONObject sold = lastSale().getJSONArray("goods_detail_list").getJSONObject(0);
        assertEquals(1, sold.getIntValue("is_exchange"));
        assertEquals(30, sold.getIntValue("use_score"));
        assertEquals(90, member(1).getIntValue("score"));
        assertEquals(79, stock("6901939621608"), 0.001);
    }
}
