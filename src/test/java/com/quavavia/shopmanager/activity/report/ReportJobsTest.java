package com.quavavia.shopmanager.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.common.lib.widget.DatePicker;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.adapter.GoodsSaleAdapter;
import com.quavavia.shopmanager.adapter.ReportGoodsAdapter;
import com.quavavia.shopmanager.adapter.SalesDistributionAdapter;
import com.quavavia.shopmanager.adapter.SalesOrderAdapter;
import com.quavavia.shopmanager.adapter.SalesSortAdapter;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.widget.MyLineChart;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.GregorianCalendar;
import java.util.List;

import static com.quavavia.shopmanager.activity.report.BillReportJobsTest.search;
import static org.junit.Assert.*;

/**
 * Sales and member reports, computed by the backend from the sales made through its cashier API (and the stored value
 * on file); with the helpers the other report tests share.
 */
public class ReportJobsTest extends AppTestCase {

    @Test
    public void branchSalesTrendAndCountDetailComeFromTodaysSales() {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 2);
        ReportSalesActivity a = start(ReportSalesActivity.class, new Intent());
        waitFor("yesterday's report", () -> shows(a, "更多"));
        assertTrue("nothing was sold yesterday", shows(a, "0%"));
        choose(a, "今天");
        assertTrue("the chosen preset reads white on the app's blue", contrast((TextView) find(a.getWindow().getDecorView(), "今天")) >= 3);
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

    /** The HQ sales report from the head shop's 报表 tab: this month's figures over the chain's shops and each shop's share. */
    @Test
    public void hqSalesSummaryPayMixAndShopShare() {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sellAs(api("shop/switch-shop", "shop_id", 2).getString("token"), "15", 1, 9.9, 6.5, 1);
        HomeActivity home = hqReportTile(R.id.report_list, "销售");
        assertTrue("the tab's week is the chain's", shows(home, "15.9"));
        ReportSalesHeaderActivity a = next(ReportSalesHeaderActivity.class);
        waitFor("this month's takings", () -> shows(a, "15.9"));
        assertTrue(shows(a, "2") && shows(a, "5.8") && shows(a, "36.48%"));
        // the pay-way pie keeps the ways used: cash (x 0) and alipay (x 2)
        List<Entry> pie = pie(a).getData().getDataSet().getYVals();
        assertEquals(2, pie.size());
        assertEquals(37.74, pie.get(0).getValDouble(), 0.01);
        assertEquals(2, pie.get(1).getXIndex());
        assertEquals(62.26, pie.get(1).getValDouble(), 0.01);
        SalesDistributionAdapter share = adapterOf(a.getWindow().getDecorView(), SalesDistributionAdapter.class);
        assertEquals(3, share.getItemCount());
        assertEquals("示范超市(解放路店)", share.getItem(1).get("title"));
        assertEquals(6.0, (Double) share.getItem(0).get("value"), 0.001);
        assertEquals(9.9, (Double) share.getItem(1).get("value"), 0.001);
        clickRow(a.findViewById(R.id.grid_view), "毛利");
        assertEquals(3.4, (Double) share.getItem(1).get("value"), 0.001);
        // the shop shares lie under the trend's metrics, a row a shop, reached by scrolling the report
        clickRow(listOf(a.getWindow().getDecorView(), share), "示范超市(解放路店)");
    }

    @Test
    public void salesOrdersFilterByPayWayAndOpenOneOrder() {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 2);
        ReportSaleOrderActivity a = start(ReportSaleOrderActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("this month's orders", () -> list.getAdapter() != null && count(list) == 2);
        click(a, "选择");
        View filter = popup();
        choose(filter, "微信");
        click(filter, "确定");
        waitFor("the wechat order alone", () -> count(list) == 1);
        OrderModel order = ((SalesOrderAdapter) adapter(list)).getItem(0);
        assertEquals(9.9, order.amount, 0.001);
        assertEquals("微信", order.pay_name);
        tapRow(list, 0);
        ReportSalesOrderDetailActivity detail = next(ReportSalesOrderDetailActivity.class);
        ZMRecyclerView goods = detail.findViewById(R.id.recycler_view);
        waitFor("the order's goods", () -> count(goods) == 1);
        assertEquals("橙汁", ((ReportGoodsAdapter) adapter(goods)).getItem(0).goods_name);
        assertTrue(shown(goods, "数量：1") != null && shown(goods, "小计：¥9.9") != null);
        assertTrue(shows(detail, "应收：¥9.9") && shows(detail, "收银方式：手机收银") && shows(detail, "支付方式：微信"));
    }

    @Test
    public void salesOrdersPageByTenAndSearchByCode() {
        signIn();
        for (int i = 0; i < 11; i++) sell("4", 1, 2.0, 0.9, 0);
        ReportSaleOrderActivity a = start(ReportSaleOrderActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("the first page", () -> count(list) == 10);
        scrollToEnd(list);
        waitFor("the second page", () -> count(list) == 11);

        search(a, "XS11");
        waitFor("the order found", () -> count(list) == 1 && "XS11".equals(((SalesOrderAdapter) adapter(list)).getItem(0).order_code));
    }

    @Test
    public void goodsSalesRankingByCategoryAndOneGoodsTrend() {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 0);
        sell("1", 3, 3.0, 1.8, 1);
        GoodsSaleReportActivity a = start(GoodsSaleReportActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("the goods sold this month", () -> count(list) == 2);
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
        List<?> parents = (List<?>) Shadows.shadowOf(a).peekNextStartedActivity().getSerializableExtra("data");
        int parent = 0;
        while (!"饮料".equals(((PickerMode) parents.get(parent)).mKey)) parent++;
        List<?> sons = (List<?>) ((PickerMode) parents.get(parent)).mObject;
        int son = 0;
        while (!"果汁".equals(String.valueOf(sons.get(son)))) son++;
        pickPosition(a, parent, son);
        waitFor("the juice alone", () -> count(list) == 1 && "橙汁".equals(goods.getItem(0).goods_name));
    }

    @Test
    public void shopTurnoverRankingAndOneShopsDetail() {
        signIn();
        sell("1", 5, 3.0, 1.8, 0);
        sellAs(api("shop/switch-shop", "shop_id", 2).getString("token"), "13", 3, 3.0, 1.8, 0);
        hqReportTile(R.id.statistics_list, "门店排行");
        ReportSalesSortActivity a = next(ReportSalesSortActivity.class);
        ZMRecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("the chain's shops", () -> count(list) == 3);
        SalesSortAdapter shops = (SalesSortAdapter) adapter(list);
        assertEquals(1, shops.getItem(0).shop_id);
        assertEquals(15.0, shops.getItem(0).sale_amount, 0.001);
        assertEquals(9.0, shops.getItem(1).sale_amount, 0.001);
        assertEquals(0, shops.getItem(2).sale_amount, 0.001);
        click(a, "选择");
        View filter = popup();
        choose(filter, "销售额从低到高");
        click(filter, "确定");
        waitFor("the lowest first", () -> count(list) == 3 && shops.getItem(2).shop_id == 1);
        assertEquals(2, shops.getItem(1).shop_id);

        tapRow(list, 1);
        ReportShopSalesDetailActivity detail = next(ReportShopSalesDetailActivity.class);
        waitFor("the second shop's month", () -> shows(detail, "示范超市(解放路店)") && shows(detail, "¥9") && shows(detail, "1单"));
        assertTrue("profit", shows(detail, "¥3.6"));
    }

    /** The member report of a branch shop; the stored value on file was put in on 2025-01-01 (no screen of the app records any). */
    @Test
    public void memberStoredValueReportForAChosenPeriod() {
        signIn();
        ReportMemberActivity a = start(ReportMemberActivity.class, new Intent());
        TextView stored = a.findViewById(R.id.tv_title_value);
        waitFor("yesterday's figures", () -> "0.0".equals(stored.getText().toString()));
        assertEquals("250.0", text(a, R.id.money));
        pickStart(a, "2024-12-30");
        PieChart payWays = pie(a);
        waitFor("the figures since 2024-12-30", () -> "250.0".equals(stored.getText().toString()) && payWays.getData() != null);
        assertTrue(shows(a, "0.0") && shows(a, "250.0"));
        List<Entry> pie = payWays.getData().getDataSet().getYVals();
        assertEquals(1, pie.size());
        assertEquals(100, pie.get(0).getValDouble(), 0.001);
        assertTrue(shows(a, "现金 100.0") && shows(a, "微信 0.0"));
    }

    /** Stored-value transactions: the month is empty; two years back shows the seeded top-ups; a type filter narrows them. */
    @Test
    public void storedValueTransactionsForAChosenPeriodAndType() {
        signIn();
        ChuzhiRecordActivity a = start(ChuzhiRecordActivity.class, new Intent());
        ZMRecyclerView list = a.findViewById(R.id.list);
        TextView topUps = a.findViewById(R.id.total_chuzhi);
        waitFor("this month's transactions", () -> "0.0".equals(topUps.getText().toString()));
        assertEquals(0, count(list));

        // 筛选 ▸ the date row ▸ the picker's year wheel two years back ▸ 确定, then the filter's 确定
        click(a, "筛选");
        View filter = popup();
        click(filter, R.id.cb_date);
        BottomDatePickerActivity picker = next(BottomDatePickerActivity.class);
        NumberPicker year = ((DatePicker) picker.findViewById(R.id.date)).getYearPicker();
        int now = year.getValue();
        year.setValue(now - 2);
        Shadows.shadowOf(year).getOnValueChangeListener().onValueChange(year, now, now - 2);
        // then 31 January, and the month wheel on to February: the start is February's last day
        DatePicker date = picker.findViewById(R.id.date);
        NumberPicker[] wheels = {date.getMonthPicker(), date.getDayPicker(), date.getMonthPicker()};
        int[] rows = {1, 31, 2};
        for (int i = 0; i < rows.length; i++) {
            int old = wheels[i].getValue();
            wheels[i].setValue(rows[i]);
            Shadows.shadowOf(wheels[i]).getOnValueChangeListener().onValueChange(wheels[i], old, rows[i]);
        }
        click(picker, "确定");
        filter = popup();
        String lastOfFebruary = (now - 2) + "-02-" + (new GregorianCalendar().isLeapYear(now - 2) ? 29 : 28);
        assertTrue(text(filter, R.id.cb_date), text(filter, R.id.cb_date).startsWith(lastOfFebruary));
        click(filter, "确定");
        waitFor("two years of transactions", () -> count(list) == 2);
        assertEquals("250.0", topUps.getText().toString());
        assertEquals("0.0", text(a, R.id.total_cost));

        click(a, "筛选");
        filter = popup();
        choose(filter, "消费");
        click(filter, "确定");
        waitFor("no spending", () -> count(list) == 0 && "0.0".equals(topUps.getText().toString()));
    }

    /** Enters the head shop from Home as the user does and taps a tile of its 报表 tab (of the report or the statistics grid). */
    static HomeActivity hqReportTile(int grid, String tile) {
        HomeActivity home = headShop();
        click(home, "报表");
        clickRow(home.findViewById(grid), tile);
        return home;
    }

    /** Sets a screen's start date with its date row's picker and confirms the range. */
    static void pickStart(Activity a, String ymd) {
        click(a, R.id.start_date);
        View pop = popup();
        ((DatePicker) pop.findViewById(R.id.date)).setTime(ymd);
        click(pop, "确定");
        click(a, R.id.confirm);
    }

    /** The adapter of that type of a list under the root. */
    static <T> T adapterOf(View v, Class<T> type) {
        for (RecyclerView list : all(v, RecyclerView.class, false)) if (type.isInstance(list.getAdapter())) return type.cast(list.getAdapter());
        return null;
    }

    /** The list under the root that shows the adapter. */
    static RecyclerView listOf(View v, RecyclerView.Adapter<?> adapter) {
        for (RecyclerView list : all(v, RecyclerView.class, false)) if (list.getAdapter() == adapter) return list;
        return null;
    }

    static RecyclerView.Adapter adapter(ZMRecyclerView list) {
        return list.getLRecyclerViewAdapter() == null ? null : list.getLRecyclerViewAdapter().getInnerAdapter();
    }

    /** The number of rows a report list's own adapter holds (-1 before it has one). */
    static int count(ZMRecyclerView list) {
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
        layout(list);
        int first = 0;
        while (!list.getLRecyclerViewAdapter().isInnerPosition(first)) first++;
        click(list.findViewHolderForAdapterPosition(first + i).itemView);
    }

    static PieChart pie(Activity a) {
        return (PieChart) all(a.getWindow().getDecorView(), PieChart.class, false).get(0);
    }
}
