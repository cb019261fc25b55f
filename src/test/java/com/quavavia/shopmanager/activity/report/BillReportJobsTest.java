/*
 * Checks the purchase, return and supplier report screens against bills created through the
 * backend API, so every figure traces back to the quantities and prices passed in. Helpers build
 * bill lines from goods details, then create each bill and complete or confirm it. Bills only
 * created are added to show that reports leave them out. Each test starts a screen, polls until
 * its adapter or chart fills, and checks the adapter's items in order.
 */
package com.quavavia.shopmanager.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.data.Entry;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseReportPurchaseGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.adapter.ReportDetailAdapter;
import com.quavavia.shopmanager.adapter.ReportPurchaseSupplierAdapter;
import com.quavavia.shopmanager.adapter.ReportReturnSupplierAdapter;
import com.quavavia.shopmanager.utils.ReportDetailManager;
import com.quavavia.shopmanager.widget.MyLineChart;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;

import java.util.List;

import static com.quavavia.shopmanager.activity.report.ReportJobsTest.*;
import static org.junit.Assert.*;

/** Purchase, return and damage reports, computed from bills the backend stored and completed. */
public class BillReportJobsTest extends AppTestCase {

    /**
     * Stocks in 10 of goods 8 at 27 and 2 of goods 9 at 60 (270 + 120 = 390, 12 units, one bill).
     * The 24 × 1.8 bill is created but never completed, so the week stays at 390, with today as
     * the last of seven points and yesterday at 0.
     */
    @Test
    public void purchaseTrendAndCountDetailCountStockedInBills() {
        String token = signIn();
        purchase(2, "8", 10, 27.0, "9", 2, 60.0);
        api("purchase/create-order", "supplier_id", 1, "goods", goodsOf(token, "1", 24, 1.8)); // not stocked in: not counted
        ReportPurchaseTrendRatioActivity a = start(ReportPurchaseTrendRatioActivity.class, new Intent());
        MyLineChart chart = a.findViewById(R.id.chart);
        waitFor("this week's purchases", () -> shows(a, "390") && shows(a, "更多") && chart.getData() != null);
        assertTrue(shows(a, "1"));
        List<Entry> days = chart.getData().getDataSets().get(0).getYVals();
        assertEquals(7, days.size());
        assertEquals(390, days.get(6).getValDouble(), 0.001);
        assertEquals(0, days.get(5).getValDouble(), 0.001);

        click(a, "更多");
        ReportPurchaseCountDetailActivity detail = next(ReportPurchaseCountDetailActivity.class);
        assertTrue(shows(detail, "¥390") && shows(detail, "12"));
        // then the share of each top category, by amount and by quantity
        ReportDetailAdapter rows = (ReportDetailAdapter) adapter(detail.findViewById(R.id.recycler_view));
        // Both rows read 粮油 at 100% because both goods stocked in fall under that category; one
        // row is by amount (¥390), the other by quantity (12).
        waitFor("the category shares", () -> hasRow(rows, "粮油", "¥390", "100%") && hasRow(rows, "粮油", "12", "100%"));
        assertTrue(shows(detail, "统计分析") && shown(detail.findViewById(R.id.recycler_view), "分类数量占比") != null);
    }

    /**
     * Goods 8 is bought twice (10 at 27 and 5 at 26: 15 units, 400) and goods 1 once (24 at 1.8).
     * The default order puts 可口可乐 and its 24 units first, and 金额从高到低 puts 东北大米 and its 400 first.
     */
    @Test
    public void purchaseByGoodsSortsAndSearches() {
        signIn();
        purchase(2, "8", 10, 27.0);
        purchase(2, "8", 5, 26.0);
        purchase(1, "1", 24, 1.8);
        ReportPurchaseGoodsDetailActivity a = start(ReportPurchaseGoodsDetailActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("this month's goods", () -> count(list) == 2);
        BaseReportPurchaseGoodsAdapter goods = (BaseReportPurchaseGoodsAdapter) adapter(list);
        assertEquals("可口可乐", goods.getItem(0).goods_name);
        assertEquals(24, goods.getItem(0).total_number, 0);
        assertEquals(15, goods.getItem(1).total_number, 0);
        assertEquals(400, goods.getItem(1).total_amount, 0.001);
        click(a, "选择");
        View filter = popup();
        choose(filter, "金额从高到低");
        click(filter, "确定");
        waitFor("the dearest first", () -> count(list) == 2 && "东北大米".equals(goods.getItem(0).goods_name));
        search(a, "可乐");
        waitFor("the cola alone", () -> count(list) == 1 && "可口可乐".equals(goods.getItem(0).goods_name));
    }

    /**
     * Supplier 2 has two stocked-in bills worth 270 + 60 = 330, and supplier 1 one bill of 43.2.
     */
    @Test
    public void purchaseBySupplierRanksByBills() {
        signIn();
        purchase(2, "8", 10, 27.0);
        purchase(2, "9", 1, 60.0);
        purchase(1, "1", 24, 1.8);
        ReportPurchaseSupllierDetailActivity a = start(ReportPurchaseSupllierDetailActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("this month's suppliers", () -> count(list) == 2);
        ReportPurchaseSupplierAdapter suppliers = (ReportPurchaseSupplierAdapter) adapter(list);
        assertEquals("鲜丰粮油", suppliers.getItem(0).supplier_name);
        assertEquals(2, suppliers.getItem(0).order_num, 0);
        assertEquals(330, suppliers.getItem(0).amount, 0.001);
        assertEquals(43.2, suppliers.getItem(1).amount, 0.001);
    }

    /**
     * Confirmed returns are 2 × 27 = 54 and 10 × 1.8 = 18, which makes 72 over 2 bills and 12
     * units; the 5 × 1.8 return is never confirmed. The shares are 54 / 72 = 75% by amount for 粮油
     * and 10 / 12 = 83.33% by quantity for 饮料.
     */
    @Test
    public void returnTrendAndCountDetailCountConfirmedReturns() {
        signIn();
        refund(2, "8", 2, 27.0);
        refund(1, "1", 10, 1.8);
        api("refund/create-order", "supplier_id", 1, "goods", refundLines("2", 5, 1.8)); // not confirmed: not counted
        ReportReturnTrendRatioActivity a = start(ReportReturnTrendRatioActivity.class, new Intent());
        MyLineChart chart = a.findViewById(R.id.chart);
        waitFor("this week's returns", () -> shows(a, "72") && shows(a, "2") && shows(a, "更多") && chart.getData() != null);
        List<Entry> days = chart.getData().getDataSets().get(0).getYVals();
        assertEquals(72, days.get(days.size() - 1).getValDouble(), 0.001);
        // 退货单数 switches the line to bill counts, so the entries are read again and the last one is
        // 2, not 72.
        choose(a, "退货单数");
        days = chart.getData().getDataSets().get(0).getYVals();
        assertEquals(2, days.get(days.size() - 1).getValDouble(), 0.001);

        click(a, "更多");
        ReportReturnCountDetailActivity detail = next(ReportReturnCountDetailActivity.class);
        ReportDetailAdapter rows = (ReportDetailAdapter) adapter(detail.findViewById(R.id.recycler_view));
        waitFor("the category shares", () -> hasRow(rows, "粮油", "¥54", "75%") && hasRow(rows, "饮料", "10", "83.33%"));
        assertTrue(shows(detail, "¥72") && shows(detail, "2") && shows(detail, "退货数量") && shows(detail, "12"));
    }

    /**
     * One bill carries two lines, so three goods appear: 可口可乐 with 10 units (18), 东北大米 with 2 (54)
     * and goods 2 with 1. 可口可乐 leads despite its lower amount.
     */
    @Test
    public void returnsByGoods() {
        signIn();
        refund(2, "8", 2, 27.0);
        refund(1, "1", 10, 1.8, "2", 1, 1.8);
        ReportReturnGoodsDetailActivity a = start(ReportReturnGoodsDetailActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("this month's returned goods", () -> count(list) == 3);
        BaseReportPurchaseGoodsAdapter goods = (BaseReportPurchaseGoodsAdapter) adapter(list);
        assertEquals("可口可乐", goods.getItem(0).goods_name);
        assertEquals(10, goods.getItem(0).total_number, 0);
        assertEquals(18, goods.getItem(0).total_amount, 0.001);
        assertEquals("东北大米", goods.getItem(1).goods_name);
        assertEquals(54, goods.getItem(1).total_amount, 0.001);
    }

    /**
     * Supplier 1 has two confirmed returns, 18 + 9 = 27, and supplier 2 has one of 54; 杭州饮品批发
     * leads with 2 bills although its amount is lower.
     */
    @Test
    public void returnsBySupplier() {
        signIn();
        refund(2, "8", 2, 27.0);
        refund(1, "1", 10, 1.8);
        refund(1, "2", 5, 1.8);
        ReportReturnSupplierDetailActivity a = start(ReportReturnSupplierDetailActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("this month's suppliers", () -> count(list) == 2);
        ReportReturnSupplierAdapter suppliers = (ReportReturnSupplierAdapter) adapter(list);
        assertEquals("杭州饮品批发", suppliers.getItem(0).supplier_name);
        assertEquals(2, suppliers.getItem(0).order_num, 0);
        assertEquals(27, suppliers.getItem(0).amount, 0.001);
        assertEquals(54, suppliers.getItem(1).amount, 0.001);
    }

    /**
     * A row matches only if title, value and ratio are all equal as exact strings, so the currency
     * sign and percent format are part of the match; an empty adapter gives false.
     */
    static boolean hasRow(ReportDetailAdapter rows, String title, String value, String ratio) {
        for (int i = 0; i < rows.getItemCount(); i++) {
            ReportDetailManager.ReportDetailModel m = rows.getItem(i);
            if (title.equals(m.title) && value.equals(m.value) && ratio.equals(m.ratio)) return true;
        }
        return false;
    }

    /** Types a keyword into the screen's search bar and submits it. */
    static void search(Activity a, String keyword) {
        // Takes the first SearchView under the window's decor view, and gives its inner EditText
        // focus before submitting the keyword.
        EditText field = all(a.getWindow().getDecorView(), SearchView.class).get(0).getBinding().searchView;
        field.requestFocus();
        submit(field, keyword, EditorInfo.IME_ACTION_DONE);
    }

    /** Bill lines as the bill screens send them (in the token's shop): goods id, quantity, price, repeated. */
    static JSONArray goodsOf(String token, Object... gqp) {
        JSONArray lines = new JSONArray();
        // gqp is read in triples of goods id, quantity and cost price; a length that is not a
        // multiple of three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < gqp.length; i += 3) {
            // Goods are read in the token's shop, so each line carries that shop's bar code, name,
            // rule, unit and sale price; the given price becomes cost_price and give_number is 0.
            JSONObject g = apiAs(token, "goods/goods-detail", "goods_id", gqp[i]);
            lines.add(new JSONObject().fluentPut("bar_code", g.get("bar_code")).fluentPut("goods_name", g.get("goods_name"))
                    .fluentPut("goods_rule", g.get("goods_rule")).fluentPut("goods_unit", g.get("goods_unit"))
                    .fluentPut("sale_price", g.get("sale_price")).fluentPut("cost_price", gqp[i + 2]).fluentPut("sale_number", gqp[i + 1])
                    .fluentPut("give_number", 0));
        }
        return lines;
    }

    /** Return lines as the return screen sends them: goods id, quantity, price, repeated. */
    static JSONArray refundLines(Object... gqp) {
        JSONArray lines = new JSONArray();
        for (int i = 0; i < gqp.length; i += 3) {
            // Unlike goodsOf, this reads goods in the current session and keeps only bar_code,
            // refund_number and refund_price.
            JSONObject g = api("goods/goods-detail", "goods_id", gqp[i]);
            lines.add(new JSONObject().fluentPut("bar_code", g.get("bar_code")).fluentPut("refund_number", gqp[i + 1])
                    .fluentPut("refund_price", gqp[i + 2]));
        }
        return lines;
    }

    /** A return bill to the supplier, saved and confirmed. */
    static void refund(int supplier, Object... gqp) {
        JSONObject bill = api("refund/create-order", "supplier_id", supplier, "goods", refundLines(gqp));
        // Confirming the return is the step that makes it count in the return reports.
        api("refund/sure-order", "order_id", bill.get("order_id"));
    }

    /** A purchase bill from the supplier, saved and stocked in. */
    static void purchase(int supplier, Object... gqp) {
        // Reads the signed-in user's token from the application, so signIn must run first.
        purchaseIn(AppApplication.getInstance().mUserModel.mUser.token, supplier, gqp);
    }

    /** The same in the shop the token is for. */
    static void purchaseIn(String token, int supplier, Object... gqp) {
        JSONObject bill = apiAs(token, "purchase/create-order", "supplier_id", supplier, "goods", goodsOf(token, gqp));
        // Completing the bill stocks it in; a bill only created is left out of the purchase
        // reports.
        apiAs(token, "purchase/complete-order", "order_id", bill.get("order_id"));
    }
}
