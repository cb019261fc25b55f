package com.quavavia.shopmanager.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.widget.DatePicker;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.adapter.GoodsSaleAdapter;
import com.quavavia.shopmanager.adapter.ReportGoodsAdapter;
import com.quavavia.shopmanager.adapter.SalesDistributionAdapter;
import com.quavavia.shopmanager.adapter.SalesOrderAdapter;
import com.quavavia.shopmanager.adapter.SalesSortAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.widget.MyLineChart;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import static com.quavavia.shopmanager.activity.report.BillReportJobsTest.search;
import static org.junit.Assert.*;

/**
 * Sales and member reports, computed by the backend from the sales made through its cashier API (and the stored value
 * on file); with the helpers the other report tests share.
 */
public class ReportJobsTest extends AppTestCase {

    @Test
    public void branchSalesTrendAndCountDetailComeFromTodaysSales() throws Exception {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 2);
        ReportSalesActivity a = start(ReportSalesActivity.class, new Intent());
        waitFor("yesterday's report", () -> shows(a, "更多"));
        assertTrue("nothing was sold yesterday", shows(a, "0%"));
        choose(a, "今天");
        waitFor("today's takings", () -> shows(a, "15.9"));
        assertTrue(shows(a, "2") && shows(a, "5.8") && shows(a, "36.48%"));
        assertTrue(shows(a, "现金 37.74%") && shows(a, "微信 62.26%"));
        // the sales-amount line has today's takings in the hour they were made
        ILineDataSet amounts = ((MyLineChart) a.findViewById(R.id.chart)).getData().getDataSets().get(0);
        assertEquals("销售额", amounts.getLabel());
        double sum = 0;
        for (Entry e : amounts.getYVals()) sum += e.getValDouble();
        assertEquals(15.9, sum, 0.001);
        assertEquals(24, amounts.getYVals().size());

        click(a, "更多");
        ReportSaleCountDetailActivity detail = next(ReportSaleCountDetailActivity.class);
        assertTrue(shows(detail, "¥15.9") && shows(detail, "2") && shows(detail, "¥5.8"));
    }

    /** The HQ sales report, started directly (the seeded shops are branch shops): this month's figures and each shop's share. */
    @Test
    public void hqSalesSummaryPayMixAndShopShare() throws Exception {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 1);
        ReportSalesHeaderActivity a = start(ReportSalesHeaderActivity.class, new Intent());
        waitFor("this month's takings", () -> shows(a, "15.9"));
        assertTrue(shows(a, "2") && shows(a, "5.8") && shows(a, "36.48%"));
        // the pay-way pie keeps the ways used: cash (x 0) and alipay (x 2)
        List<Entry> pie = pie(a.getWindow().getDecorView()).getData().getDataSet().getYVals();
        assertEquals(2, pie.size());
        assertEquals(37.74, pie.get(0).getValDouble(), 0.01);
        assertEquals(2, pie.get(1).getXIndex());
        assertEquals(62.26, pie.get(1).getValDouble(), 0.01);
        SalesDistributionAdapter share = adapterOf(a.getWindow().getDecorView(), SalesDistributionAdapter.class);
        assertEquals(1, share.getItemCount());
        assertEquals("示范超市(人民路店)", share.getItem(0).get("title"));
        assertEquals(15.9, (Double) share.getItem(0).get("value"), 0.001);
        choose(a, "毛利");
        assertEquals(5.8, (Double) share.getItem(0).get("value"), 0.001);
    }

    @Test
    public void salesOrdersFilterByPayWayAndOpenOneOrder() throws Exception {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 2);
        ReportSaleOrderActivity a = start(ReportSaleOrderActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("this month's orders", () -> list.getAdapter() != null && rows(list) == 2);
        click(a, "选择");
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choose(filter, "微信");
        click(filter, "确定");
        waitFor("the wechat order alone", () -> rows(list) == 1);
        OrderModel order = ((SalesOrderAdapter) adapter(list)).getItem(0);
        assertEquals(9.9, order.amount, 0.001);
        assertEquals("微信", order.pay_name);
        tapRow(list, 0);
        ReportSalesOrderDetailActivity detail = next(ReportSalesOrderDetailActivity.class);
        ZMRecyclerView goods = detail.findViewById(R.id.recycler_view);
        waitFor("the order's goods", () -> rows(goods) == 1);
        assertEquals("橙汁", ((ReportGoodsAdapter) adapter(goods)).getItem(0).goods_name);
        assertTrue(shows(detail, "应收：¥9.9") && shows(detail, "收银方式：手机收银") && shows(detail, "支付方式：微信"));
    }

    @Test
    public void salesOrdersPageByTenAndSearchByCode() throws Exception {
        signIn();
        for (int i = 0; i < 11; i++) sell("4", 1, 2.0, 0.9, 0);
        ReportSaleOrderActivity a = start(ReportSaleOrderActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("the first page", () -> rows(list) == 10);
        scrollToEnd(list);
        waitFor("the second page", () -> rows(list) == 11);

        search(a, "XS11");
        waitFor("the order found", () -> rows(list) == 1 && "XS11".equals(((SalesOrderAdapter) adapter(list)).getItem(0).order_code));
    }

    @Test
    public void goodsSalesRankingByCategoryAndOneGoodsTrend() throws Exception {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 0);
        sell("1", 3, 3.0, 1.8, 1);
        GoodsSaleReportActivity a = start(GoodsSaleReportActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("the goods sold this month", () -> rows(list) == 2);
        GoodsSaleAdapter goods = (GoodsSaleAdapter) adapter(list);
        assertEquals("可口可乐", goods.getItem(0).goods_name);
        assertEquals(5, goods.getItem(0).sale_num, 0);
        assertEquals(15.0, goods.getItem(0).sale_amount, 0.001);
        assertEquals(6.0, goods.getItem(0).profit, 0.001);
        assertEquals(1, goods.getItem(1).sale_num, 0);

        // one goods' trend over the last week: today's takings on the last day
        tapRow(list, 0);
        ReportSinleProductSaleTrendActivity trend = next(ReportSinleProductSaleTrendActivity.class);
        MyLineChart chart = trend.findViewById(R.id.chart);
        waitFor("the cola's trend", () -> chart.getData() != null);
        ILineDataSet amounts = chart.getData().getDataSets().get(1);
        assertEquals("销售额", amounts.getLabel());
        assertEquals(7, amounts.getYVals().size());
        assertEquals(15.0, amounts.getYVals().get(6).getValDouble(), 0.001);
        assertEquals(6.0, chart.getData().getDataSets().get(0).getYVals().get(6).getValDouble(), 0.001);
        assertTrue(shows(trend, "可口可乐"));

        // the category picker: 饮料 / 果汁
        click(a, "全部分类");
        Intent picker = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        List<?> parents = (List<?>) picker.getSerializableExtra("data");
        int parent = 0;
        while (!"饮料".equals(((PickerMode) parents.get(parent)).mKey)) parent++;
        List<?> sons = (List<?>) ((PickerMode) parents.get(parent)).mObject;
        int son = 0;
        while (!"果汁".equals(String.valueOf(sons.get(son)))) son++;
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("position", new int[]{parent, son}));
        waitFor("the juice alone", () -> rows(list) == 1 && "橙汁".equals(goods.getItem(0).goods_name));
    }

    @Test
    public void shopTurnoverRankingAndOneShopsDetail() throws Exception {
        signIn();
        sell("1", 5, 3.0, 1.8, 0);
        String second = api("shop/switch-shop", "shop_id", 2).getString("token");
        call(second, "order/cashier", "order_guid", UUID.randomUUID(), "goods_info", lines(second, "13", 3, 3.0, 1.8),
                "price_total", 9.0, "original_price_total", 9.0, "pay_way", 0);
        ReportSalesSortActivity a = start(ReportSalesSortActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("the user's shops", () -> rows(list) == 3);
        SalesSortAdapter shops = (SalesSortAdapter) adapter(list);
        assertEquals(1, shops.getItem(0).shop_id);
        assertEquals(15.0, shops.getItem(0).sale_amount, 0.001);
        assertEquals(9.0, shops.getItem(1).sale_amount, 0.001);
        assertEquals(0, shops.getItem(2).sale_amount, 0.001);
        click(a, "选择");
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choose(filter, "销售额从低到高");
        click(filter, "确定");
        waitFor("the lowest first", () -> rows(list) == 3 && shops.getItem(2).shop_id == 1);
        assertEquals(2, shops.getItem(1).shop_id);

        tapRow(list, 1);
        ReportShopSalesDetailActivity detail = next(ReportShopSalesDetailActivity.class);
        waitFor("the second shop's month", () -> shows(detail, "示范超市(解放路店)") && shows(detail, "¥9") && shows(detail, "1单"));
        assertTrue("profit", shows(detail, "¥3.6"));
    }

    /** The member report of a branch shop; the stored value on file was put in on 2025-01-01 (no screen of the app records any). */
    @Test
    public void memberStoredValueReportForAChosenPeriod() throws Exception {
        signIn();
        ReportMemberActivity a = start(ReportMemberActivity.class, new Intent());
        TextView stored = a.findViewById(R.id.tv_title_value);
        waitFor("yesterday's figures", () -> "0.0".equals(stored.getText().toString()));
        assertEquals("250.0", ((TextView) a.findViewById(R.id.money)).getText().toString());
        pickStart(a, "2024-12-30");
        PieChart payWays = pie(a.getWindow().getDecorView());
        waitFor("the figures since 2024-12-30", () -> "250.0".equals(stored.getText().toString()) && payWays.getData() != null);
        assertTrue(shows(a, "0.0") && shows(a, "250.0"));
        List<Entry> pie = payWays.getData().getDataSet().getYVals();
        assertEquals(1, pie.size());
        assertEquals(100, pie.get(0).getValDouble(), 0.001);
        assertTrue(shows(a, "现金 100.0") && shows(a, "微信 0.0"));
    }

    /** Stored-value transactions: the month is empty; two years back shows the seeded top-ups; a type filter narrows them. */
    @Test
    public void storedValueTransactionsForAChosenPeriodAndType() throws Exception {
        signIn();
        ChuzhiRecordActivity a = start(ChuzhiRecordActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.list);
        TextView topUps = a.findViewById(R.id.total_chuzhi);
        waitFor("this month's transactions", () -> "0.0".equals(topUps.getText().toString()));
        assertEquals(0, rows(list));

        // 筛选 ▸ the date row ▸ the picker's year wheel two years back ▸ 确定, then the filter's 确定
        click(a, "筛选");
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.cb_date).performClick();
        BottomDatePickerActivity picker = next(BottomDatePickerActivity.class);
        NumberPicker year = ((DatePicker) picker.findViewById(R.id.date)).getYearPicker();
        int now = year.getValue();
        year.setValue(now - 2);
        Shadows.shadowOf(year).getOnValueChangeListener().onValueChange(year, now, now - 2);
        click(picker, "确定");
        filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(filter, "确定");
        waitFor("two years of transactions", () -> rows(list) == 2);
        assertEquals("250.0", topUps.getText().toString());
        assertEquals("0.0", ((TextView) a.findViewById(R.id.total_cost)).getText().toString());

        click(a, "筛选");
        filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choose(filter, "消费");
        click(filter, "确定");
        waitFor("no spending", () -> rows(list) == 0 && "0.0".equals(topUps.getText().toString()));
    }

    /** Sets a screen's start date with its date row's picker and confirms the range. */
    static void pickStart(Activity a, String ymd) {
        a.findViewById(R.id.start_date).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) pop.findViewById(R.id.date)).setTime(ymd);
        click(pop, "确定");
        a.findViewById(R.id.confirm).performClick();
    }

    /** Taps the item shown with this label in a grid or list under the root (an item takes an item click, not a view click). */
    static void choose(View root, String label) {
        if (root instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) root;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof IEnum && label.equals(((IEnum) item).getKey())) {
                    list.performItemClick(null, i, i);
                    return;
                }
            }
        }
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) choose(((ViewGroup) root).getChildAt(i), label);
    }

    static void choose(Activity a, String label) {
        choose(a.getWindow().getDecorView(), label);
    }

    /** The adapter of that type of a list under the root. */
    static <T> T adapterOf(View v, Class<T> type) {
        if (v instanceof RecyclerView && type.isInstance(((RecyclerView) v).getAdapter())) return type.cast(((RecyclerView) v).getAdapter());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = adapterOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static PieChart pie(View v) {
        if (v instanceof PieChart) return (PieChart) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PieChart found = pie(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static RecyclerView.Adapter adapter(ZMRecyclerView list) {
        return list.getLRecyclerViewAdapter() == null ? null : list.getLRecyclerViewAdapter().getInnerAdapter();
    }

    static int rows(ZMRecyclerView list) {
        return adapter(list) == null ? -1 : adapter(list).getItemCount();
    }

    /** Lays the list out on a small screen and scrolls to its end, as a user does to load the next page. */
    static void scrollToEnd(ZMRecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
    }

    /** Lays the list out and taps its i-th row (after its headers). */
    static void tapRow(ZMRecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        int first = 0;
        while (!list.getLRecyclerViewAdapter().isInnerPosition(first)) first++;
        list.findViewHolderForAdapterPosition(first + i).itemView.performClick();
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Calls the backend's API the way the app does (form fields with the signed-in token) and returns the reply's data. */
    public static JSONObject api(String path, Object... kv) throws Exception {
        return call(AppApplication.getInstance().mUserModel.mUser.token, path, kv);
    }

    static JSONObject call(String token, String path, Object... kv) throws Exception {
        StringBuilder body = new StringBuilder("api_version=1&token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://cs.shopserver.example/server/shop/web/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(path + ": " + reply.getString("message"), 200, reply.getIntValue("code"));
            return reply.getJSONObject("data");
        }
    }

    /** A cashier sale in the signed-in shop of one goods: quantity at the given unit price, paid the given way. */
    public static void sell(String goodsId, double qty, double price, double cost, int payWay) throws Exception {
        String token = AppApplication.getInstance().mUserModel.mUser.token;
        api("order/cashier", "order_guid", UUID.randomUUID(), "goods_info", lines(token, goodsId, qty, price, cost),
                "price_total", qty * price, "original_price_total", qty * price, "pay_way", payWay);
    }

    /** The cart line the cashier sends for a goods of the signed-in shop (or of the shop the token is for). */
    static JSONArray lines(String token, String goodsId, double qty, double price, double cost) throws Exception {
        JSONObject g = call(token, "goods/goods-detail", "goods_id", goodsId);
        JSONArray goods = new JSONArray();
        goods.add(new JSONObject().fluentPut("goods_id", goodsId).fluentPut("bar_code", g.get("bar_code")).fluentPut("goods_name", g.get("goods_name"))
                .fluentPut("goods_num", qty).fluentPut("goods_price_total", qty * price).fluentPut("origin_sale_price", price).fluentPut("cost_price", cost));
        return goods;
    }
}
