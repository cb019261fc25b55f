package com.quavavia.shopmanager.activity.pos;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

public class PosJobsTest extends AppTestCase {

    static double stock(String barCode) {
        return goods(barCode).getDoubleValue("inventory");
    }

    static JSONObject member(int id) {
        for (JSONObject m : server.records("member", 1)) if (m.getIntValue("member_id") == id) return m;
        return null;
    }

    /** Types a member code into the member dialog the screen opened, and confirms. */
    static void memberCode(String code) {
        type(dialog(), R.id.edit_text, code);
        click(dialog(), R.id.btn_dialog_firm);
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
        click(till, R.id.vip_off);
        memberCode("M0001");
        waitFor("member", () -> has(till.findViewById(R.id.vip_on), "13600000001"));
        // two packs of crackers and the bottle of water they come with (buy 2, get 1)
        GoodsCashDetailActivity line = scan(till, "6901668053244");
        type(line, R.id.edit_num, "2");
        click(line, "添加");
        assertTrue(line.isFinishing());
        line = scan(till, "6921168509256");
        click(line, R.id.add);
        // a can of cola, then to the till's list
        line = scan(till, "6901939621257");
        click(line, R.id.cash_list);
        CashListActivity list = next(CashListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list);
        assertNotNull(row(rows, "苏打饼干"));
        assertNotNull(row(rows, "可口可乐"));
        // pay 30 in cash
        click(list, "确认收款");
        View pay = dialog();
        String due = text(pay, R.id.edit_should_pay);
        // the crackers at their price under the gift promotion (2 x 11.8), the water free, the cola at member price
        assertEquals("26.3", due);
        type(pay, R.id.edit_have_pay, "30");
        click(pay, R.id.btn_dialog_firm);
        waitFor("paid", () -> has(list.findViewById(R.id.buy), list.getString(R.string.cash_done_lable)));
        JSONObject sale = lastSale();
        assertEquals(Double.parseDouble(due), sale.getDoubleValue("amount"), 0.001);
        assertEquals(23, stock("6901668053244"), 0.001);
        assertEquals(199, stock("6921168509256"), 0.001);
        assertEquals(119, stock("6901939621257"), 0.001);
        assertEquals(1, member(1).getIntValue("total_order"));
        assertTrue(member(1).getDoubleValue("score") > 120);
        // the next sale starts empty, with a new order code
        String code = sale.getString("order_code");
        click(list, R.id.buy);
        assertFalse(layout(rows) && has(rows, "可口可乐"));
        assertNotEquals(code, text(list, R.id.cashier_code));

        // the next sale: a can of cola, two packs of crackers and two bottles of water (one free, one paid);
        // the cola taken off again leaves the crackers and the paid bottle: 23.6 + 2
        line = scan(till, "6901939621257");
        click(line, R.id.add);
        line = scan(till, "6901668053244");
        type(line, R.id.edit_num, "2");
        click(line, "添加");
        line = scan(till, "6921168509256");
        type(line, R.id.edit_num, "2");
        click(line, R.id.add);
        waitFor("the next sale", () -> layout(rows) && has(rows, "可口可乐") && has(rows, "矿泉水"));
        assertEquals("¥28.6", text(list, R.id.money));
        swipeOpen(row(rows, "可口可乐"));
        click(row(rows, "可口可乐"), R.id.delete);
        click(dialog(), "确定");
        waitFor("the cola off", () -> layout(rows) && !has(rows, "可口可乐"));
        assertEquals("¥25.6", text(list, R.id.money));
        pay(list, "30");
        waitFor("paid", () -> has(list.findViewById(R.id.buy), list.getString(R.string.cash_done_lable)));
        click(list, R.id.buy);

        // water now on "buy 2, get 2": seven bottles are a group of four and three more, of which two are paid: 4 x 2.0
        api("goods/save", "goods_id", "4", "bar_code", "6921168509256", "category_id", 4, "goods_name", "矿泉水", "activity_type", 2,
                "activity_data", new JSONObject().fluentPut("buy_number", 2).fluentPut("start_time", 1735660800).fluentPut("end_time", 1893427200)
                        .fluentPut("gift_goods", new JSONArray().fluentAdd(new JSONObject().fluentPut("bar_code", "6921168509256")
                                .fluentPut("goods_name", "矿泉水").fluentPut("gift_number", 2))));
        line = scan(till, "6921168509256");
        type(line, R.id.edit_num, "7");
        click(line, R.id.add);
        waitFor("the water", () -> layout(rows) && has(rows, "矿泉水"));
        assertEquals("¥8", text(list, R.id.money));
    }

    /** Pays the amount in the till's pay dialog (opened by the buy button). */
    static void pay(CashListActivity list, String paid) {
        click(list, R.id.buy);
        type(dialog(), R.id.edit_have_pay, paid);
        click(dialog(), R.id.btn_dialog_firm);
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
        click(till, R.id.bar_code_input);
        CashBarCodeSearchActivity typed = next(CashBarCodeSearchActivity.class);
        type(typed, R.id.bar_code, "6901939621257");
        click(typed, R.id.comfirm);
        click(next(GoodsCashDetailActivity.class), R.id.add);
        // zeros: an item without a bar code, 2 at 5.00
        click(till, R.id.bar_code_input);
        typed = next(CashBarCodeSearchActivity.class);
        type(typed, R.id.bar_code, "000");
        click(typed, R.id.comfirm);
        CashWithOutBarcodeActivity item = next(CashWithOutBarcodeActivity.class);
        // a price of only a decimal point is refused
        type(item, R.id.price, ".");
        click(item, "确定");
        assertEquals(item.getString(R.string.goods_price_sell_error), toast());
        type(item, R.id.price, "5");
        type(item, R.id.goods_num, "2");
        click(item, "确定");
        assertTrue(item.isFinishing());
        click(till, R.id.change);
        ActivityController<CashListActivity> listScreen = setUp(CashListActivity.class, waitStarted(CashListActivity.class));
        CashListActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.list);
        // the cola line: 4 cans at a price of 2 set by hand
        click(row(rows, "可口可乐"), R.id.content);
        GoodsCashDetailActivity line = next(GoodsCashDetailActivity.class);
        // a quantity of only a decimal point is refused
        type(line, R.id.edit_num, ".");
        click(line, R.id.add);
        assertEquals(line.getString(R.string.goods_numm_not_0), toast());
        assertFalse(line.isFinishing());
        type(line, R.id.edit_num, "4");
        ((android.widget.CheckBox) line.findViewById(R.id.act_hui)).setChecked(true);
        type(line, R.id.hui_et, "2");
        click(line, R.id.add);
        assertTrue(line.isFinishing());
        // change must be 0 to 100: 200 and 10 are refused, 20 is taken
        pay(list, "200");
        assertEquals(list.getString(R.string.pay_back_error), toast());
        pay(list, "10");
        assertEquals(list.getString(R.string.pay_back_error_lable), toast());
        // only a decimal point typed is nothing paid yet: refused as too little
        pay(list, ".");
        assertEquals(list.getString(R.string.pay_back_error_lable), toast());
        assertNull(lastSale());
        pay(list, "20");
        waitFor("paid", () -> lastSale() != null);
        assertEquals(18, lastSale().getDoubleValue("amount"), 0.001);
        assertEquals(116, stock("6901939621257"), 0.001);
        assertEquals(2, lastSale().getJSONArray("goods_detail_list").size());
        // the list left with back, then a can at the till: the closed list hears no more of the cart
        list.onBackPressed();
        listScreen.pause().stop().destroy();
        String money = text(list, R.id.money);
        click(till, R.id.bar_code_input);
        typed = next(CashBarCodeSearchActivity.class);
        type(typed, R.id.bar_code, "6901939621257");
        click(typed, R.id.comfirm);
        click(next(GoodsCashDetailActivity.class), R.id.add);
        assertEquals(money, text(list, R.id.money));
    }

    @Test
    public void searchAtTillAndExchangeForPoints() {
        signIn();
        CashCaptureActivity till = start(CashCaptureActivity.class, new Intent());
        click(till, R.id.change);
        CashListActivity list = next(CashListActivity.class);
        // member from the list, then the sprite found by keyword
        click(list, R.id.vip_off);
        memberCode("M0001");
        waitFor("member", () -> has(list.findViewById(R.id.vip_on), "13600000001"));
        click(list, R.id.titlebar_right_iv2);
        CashGoodsSearchActivity search = next(CashGoodsSearchActivity.class);
        submit(search.findViewById(R.id.search_view), "雪碧", EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.goods_list);
        waitFor("found", () -> layout(found) && has(found, "雪碧"));
        click(row(found, "雪碧"));
        // taken for 30 points
        GoodsCashDetailActivity line = next(GoodsCashDetailActivity.class);
        ((android.widget.CheckBox) line.findViewById(R.id.act_dui)).setChecked(true);
        type(line, R.id.dui_et, "30");
        click(line, R.id.add);
        assertTrue(line.isFinishing());
        RecyclerView rows = list.findViewById(R.id.list);
        waitFor("in the list", () -> layout(rows) && has(rows, "雪碧"));
        // the line opened again, its exchange unticked and left with back: the points taken for it stay taken
        click(row(rows, "雪碧"), R.id.content);
        line = next(GoodsCashDetailActivity.class);
        assertEquals(line.getString(R.string.vip_set_score, "120"), text(line, R.id.vip_score));
        ((android.widget.CheckBox) line.findViewById(R.id.act_dui)).setChecked(false);
        line.onBackPressed();
        click(list, R.id.titlebar_right_iv2);
        search = next(CashGoodsSearchActivity.class);
        submit(search.findViewById(R.id.search_view), "雪碧", EditorInfo.IME_ACTION_SEARCH);
        RecyclerView again = search.findViewById(R.id.goods_list);
        waitFor("found", () -> layout(again) && has(again, "雪碧"));
        click(row(again, "雪碧"));
        line = next(GoodsCashDetailActivity.class);
        assertEquals(line.getString(R.string.vip_set_score, "90"), text(line, R.id.vip_score));
        line.onBackPressed();
        pay(list, "0");
        waitFor("paid", () -> lastSale() != null);
        JSONObject sold = lastSale().getJSONArray("goods_detail_list").getJSONObject(0);
        assertEquals(1, sold.getIntValue("is_exchange"));
        assertEquals(30, sold.getIntValue("use_score"));
        assertEquals(90, member(1).getIntValue("score"));
        assertEquals(79, stock("6901939621608"), 0.001);
    }
}
