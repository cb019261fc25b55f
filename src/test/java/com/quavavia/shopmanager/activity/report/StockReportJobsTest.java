/*
 * Robolectric UI tests for the stock reports, run against the in-process `server` backend through
 * the `api` helper. They cover the inventory cost report and its share detail, the stock list
 * filter, the HQ per-shop ranking, and the damage ratio and damage list screens. Every test signs
 * in, seeds data through `api` calls or the `purchase`, `purchaseIn` and `damage` helpers, and
 * then starts or reaches a screen. It waits for the asynchronous load and reads figures off the
 * views. `headerValue` and `share` do that polling for the header figure and the pie slices.
 */
package com.quavavia.shopmanager.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.RePortBadGoodsAdapter;
import com.quavavia.shopmanager.adapter.ReportDetailAdapter;
import com.quavavia.shopmanager.adapter.ReportInventoryGoodsAdapter;
import com.quavavia.shopmanager.widget.PieChartView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static com.quavavia.shopmanager.activity.report.BillReportJobsTest.*;
import static com.quavavia.shopmanager.activity.report.ReportJobsTest.*;
import static org.junit.Assert.*;

/** Inventory and damage reports, computed from the stock the backend keeps. */
public class StockReportJobsTest extends AppTestCase {

    @Test
    public void inventoryReportMovesWithAStockIn() {
        signIn();
        ReportInventoryRatioActivity before = start(ReportInventoryRatioActivity.class, new Intent());
        // Both figures are read before the stock-in so the later asserts are deltas. For example,
        // with cost 1000 and a 粮油 share of 20, that category holds 200; the 280 stock-in makes it
        // 480 of 1280, which is 37.5 percent.
        double cost = headerValue(before), grain = share(before, "粮油");
        // 10 units at 28.0 add exactly 280 to the header cost, which the assert below relies on.
        purchase(2, "8", 10, 28.0);
        // A fresh activity is started so the report is fetched again after the stock-in.
        ReportInventoryRatioActivity a = start(ReportInventoryRatioActivity.class, new Intent());
        assertEquals(cost + 280, headerValue(a), 0.001);
        // the kinds of goods the shop keeps
        assertEquals(String.valueOf(server.records("goods", 1).size()), text(a, R.id.tv_title2_value));
        // the pie holds each category's share in percent
        assertEquals((grain * cost / 100 + 280) * 100 / (cost + 280), share(a, "粮油"), 0.05);
    }

    /** The share detail the inventory pie opens from its "more" row (it has more than five top categories). */
    @Test
    public void ratioDetailListsEveryCategoryShare() {
        signIn();
        purchase(2, "8", 10, 28.0);
        ReportInventoryRatioActivity a = start(ReportInventoryRatioActivity.class, new Intent());
        // The slice value is ignored; the call only waits until the pie and its legend have
        // loaded, so the row click below finds the 明细 row.
        share(a, "粮油");
        clickRow(((PieChartView) a.findViewById(R.id.pieview)).findViewById(R.id.recycler_view), "明细");
        ReportRatioDetailActivity detail = next(ReportRatioDetailActivity.class);
        ReportDetailAdapter rows = (ReportDetailAdapter) adapter(detail.findViewById(R.id.recycler_view));
        // Row 0 is a heading, so the category rows start at index 1.
        assertEquals("分类成本占比", rows.getItem(0).title);
        // Eight rows: the heading, the six category rows summed below, and one more.
        assertEquals(8, rows.getItemCount());
        double sum = 0;
        // Each ratio is a string such as "34.85%", so the sign is stripped before parsing; the
        // 0.05 tolerance absorbs rounding across six shares.
        for (int i = 1; i <= 6; i++) sum += Double.parseDouble(rows.getItem(i).ratio.replace("%", ""));
        assertEquals(100, sum, 0.05);
        assertTrue(hasRow(rows, "粮油", "¥1196", "34.85%"));
    }

    @Test
    public void inventoryDetailListFiltersByStockStatus() {
        signIn();
        ReportInventoryListActivity a = start(ReportInventoryListActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        // The list loads in pages, and the first page holds 10 rows.
        waitFor("the first page of stock", () -> count(list) == 10);
        ReportInventoryGoodsAdapter goods = (ReportInventoryGoodsAdapter) adapter(list);
        assertEquals("矿泉水", goods.getItem(0).goods_name);
        String water = text(row(list, "矿泉水"));
        // The row text is passed as the message so a failure shows what the row actually read.
        assertTrue(water, water.contains("库存|") && water.contains("总成本|"));
        click(a, "选择");
        View filter = popup();
        choose(filter, "异常");
        click(filter, "确定");
        // Before any sale, the 异常 filter keeps a single item.
        waitFor("the goods out of stock", () -> count(list) == 1 && "洗发水".equals(goods.getItem(0).goods_name));

        sell("6", 5, 4.5, 2.6, 0); // 3 in stock: now short by 2
        // Asks the list to load again so the sale shows under the 异常 filter that is still chosen.
        list.onRefresh();
        waitFor("the biscuits now out of stock", () -> count(list) == 2);
        // The biscuits sort after 洗发水, and their stock is negative rather than clamped to zero.
        assertEquals(-2, goods.getItem(1).inventory, 0);
    }

    /** The HQ stock-by-shop report from the head shop's 报表 tab: every shop of the chain, ranked by cost or by sale value. */
    @Test
    public void hqInventoryByShopRanksByCostOrValue() {
        signIn();
        // The token of shop 3 goes only to `purchaseIn`, so the stock-in lands in that shop.
        String third = api("shop/switch-shop", "shop_id", 3).getString("token");
        purchaseIn(third, 201, "21", 600, 5.0); // the cola now costs 5.0: 660 in stock
        hqReportTile(R.id.report_list, "库存");
        ReportInventoryActivity a = next(ReportInventoryActivity.class);
        LinearLayout shops = a.findViewById(R.id.list);
        // One row per shop of the chain.
        waitFor("the shops", () -> shops.getChildCount() == 3);
        assertEquals("3", text(a, R.id.shop_num));
        assertEquals("¥7550.2", text(a, R.id.total_chengben));
        assertEquals("示范便利店", rowText(shops, 0, R.id.shop_name));
        assertEquals("¥3645.9", rowText(shops, 0, R.id.chengben));
        // The rate is the shop's cost over the total: 3645.9 / 7550.2 = 0.48290, shown as 48.29%.
        assertEquals("48.29%", rowText(shops, 0, R.id.rate));
        assertEquals("示范超市(人民路店)", rowText(shops, 1, R.id.shop_name));
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        // Spinner position 1 ranks by sale value, and that swaps the first two shops.
        waitFor("the ranking by value", () -> "示范超市(人民路店)".equals(rowText(shops, 0, R.id.shop_name)));
        assertEquals("示范便利店", rowText(shops, 1, R.id.shop_name));
    }

    @Test
    public void damageRatioByCategoryFromConfirmedDamage() {
        signIn();
        // Goods "8" 1 × 28.0 plus goods "1" 3 × 1.8, so the confirmed total is 28 + 5.4 = 33.4.
        damage("8", 1, 28.0, "1", 3, 1.8);
        // Adds 2 × 1.8 = 3.6, making 37. 粮油 then holds 28/37 = 75.68% and 饮料 9/37 = 24.32%.
        damage("1", 2, 1.8);
        api("damage/create-order", "goods", damageLines("4", 50, 0.9)); // not confirmed: not counted
        ReportBadRatioActivity a = start(ReportBadRatioActivity.class, new Intent());
        assertEquals(37, headerValue(a), 0.001);
        assertTrue(shows(a, "2"));
        assertEquals(75.68, share(a, "粮油"), 0.001);
        assertEquals(24.32, share(a, "饮料"), 0.001);
        choose(a, "数量占比");
        // By quantity, 饮料 has 5 of the 6 damaged units: 83.33%.
        waitFor("the shares by quantity", () -> Math.abs(share(a, "饮料") - 83.33) < 0.001);

        // turned, the screen is built again and keeps one report, not a second one over it
        ActivityController<ReportBadRatioActivity> turned = setUp(ReportBadRatioActivity.class, new Intent());
        // Tears the activity down and builds it again, as a configuration change does.
        turned.recreate();
        // Lets the queued work of the rebuilt screen run before counting fragments.
        idle();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
        assertEquals(37, headerValue(turned.get()), 0.001);

        // all six top categories damaged: the fifth and sixth (冷冻食品 3, 零食 1) make the 其他 row, in pieces
        damage("10", 1, 9.5, "27", 2, 6.0, "28", 3, 15.0, "5", 1, 7.2);
        ReportBadRatioActivity six = start(ReportBadRatioActivity.class, new Intent());
        choose(six, "数量占比");
        RecyclerView legend = ((PieChartView) six.findViewById(R.id.pieview)).findViewById(R.id.recycler_view);
        // Waits until the legend has laid out its rows and one of them reads |其他|4件|.
        waitFor("the 其他 row by quantity", () -> layout(legend) && has(legend, "|其他|4件|"));
        // A 明细 row also appears once more than five top categories are present.
        assertTrue(has(legend, "明细"));
    }

    @Test
    public void damageDetailListsGoodsByQuantity() {
        signIn();
        damage("8", 1, 28.0, "1", 3, 1.8);
        damage("1", 2, 1.8);
        ReportBadListActivity a = start(ReportBadListActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("this month's damaged goods", () -> count(list) == 2);
        RePortBadGoodsAdapter goods = (RePortBadGoodsAdapter) adapter(list);
        // The default order is by quantity: goods "1" has 3 + 2 = 5 units worth 5 × 1.8 = 9, ahead
        // of the single unit of goods "8".
        assertEquals("可口可乐", goods.getItem(0).goods_name);
        assertEquals(5, goods.getItem(0).total_number, 0);
        assertEquals(9, goods.getItem(0).total_amount, 0.001);
        assertEquals(1, goods.getItem(1).total_number, 0);
        click(a, "选择");
        View filter = popup();
        choose(filter, "金额从高到低");
        click(filter, "确定");
        // By amount, the 28.0 bag of rice overtakes the 9.0 of cola.
        waitFor("the dearest first", () -> count(list) == 2 && "东北大米".equals(goods.getItem(0).goods_name));
    }

    /** Damage lines as the damage screen sends them: goods id, quantity, price, repeated. */
    static JSONArray damageLines(Object... gqp) {
        // The arguments are read as triples; a count that is not a multiple of 3 throws an index
        // exception on `gqp[i + 1]` or `gqp[i + 2]`.
        JSONArray lines = new JSONArray();
        for (int i = 0; i < gqp.length; i += 3) {
            // Each goods id costs one backend call, made to copy that goods' bar code and name
            // into the line.
            JSONObject g = api("goods/goods-detail", "goods_id", gqp[i]);
            lines.add(new JSONObject().fluentPut("goods_id", gqp[i]).fluentPut("bar_code", g.get("bar_code"))
                    .fluentPut("goods_name", g.get("goods_name")).fluentPut("goods_number", gqp[i + 1]).fluentPut("price", gqp[i + 2]));
        }
        return lines;
    }

    /** A damage bill, saved and confirmed. */
    static void damage(Object... gqp) {
        // Creating the bill alone does not count it in the reports; the order id from the response
        // is needed to complete it.
        JSONObject bill = api("damage/create-order", "goods", damageLines(gqp));
        api("damage/complete-order", "order_id", bill.get("order_id"));
    }

    static String rowText(LinearLayout rows, int i, int id) {
        // `i` is the position of the child row within `rows`, and `id` selects the view in that
        // row whose text is read.
        return text(rows.getChildAt(i), id);
    }

    /** The first figure of the report header, once it has loaded. */
    static double headerValue(Activity a) {
        TextView value = a.findViewById(R.id.tv_title_value);
        // Polls until the text is neither empty nor "0", so this returns only a non-zero figure.
        waitFor("the report header", () -> !value.getText().toString().isEmpty() && !"0".equals(value.getText().toString()));
        // The header text must be a bare number; any other text makes the parse throw.
        return Double.parseDouble(value.getText().toString());
    }

    /** The value of one category's slice in the screen's pie (a share in percent). */
    static double share(Activity a, String name) {
        PieChartView pie = a.findViewById(R.id.pieview);
        waitFor("the pie", () -> pie.getPieChart().getData() != null);
        PieData data = pie.getPieChart().getData();
        // Slices are matched by their x index into the label list, not by their position in the
        // data set.
        for (Entry e : data.getDataSet().getYVals()) {
            if (name.equals(data.getXVals().get(e.getXIndex()))) return e.getValDouble();
        }
        // `fail` throws, so the `return 0` below is only there to satisfy the compiler.
        fail("no slice " + name + " in " + data.getXVals());
        return 0;
    }
}
