package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.AddGoodsActivity;
import com.quavavia.shopmanager.activity.setting.SettingActivity;
import com.quavavia.shopmanager.activity.setting.WebShowActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.widget.MyLineChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.UUID;

import static com.quavavia.shopmanager.activity.main.AccountJobsTest.call;
import static com.quavavia.shopmanager.activity.main.AccountJobsTest.clickRow;
import static com.quavavia.shopmanager.activity.main.AccountJobsTest.layout;
import static org.junit.Assert.*;

public class HomeJobsTest extends AppTestCase {

    @Test
    public void tabsLoadTheirDataAndTheMenuSlidesIn() {
        String token = signIn();
        sell(token, "1", 4, 3.0);
        HomeActivity home = start(HomeActivity.class, new Intent());
        View retail = home.findViewById(R.id.content_frame);
        // 零售: today's takings of the shop
        waitFor("today's sales", () -> shows(retail, "12"));
        assertEquals("示范超市(人民路店)", ((TextView) home.findViewById(R.id.titlebar_center_tv)).getText().toString());
        // a single shop has no warehouse tab: the shortcut button takes its place
        assertEquals(View.GONE, home.findViewById(R.id.warehouse).getVisibility());
        click(home, "报表");
        waitFor("the report tab", () -> shows(retail, "库存明细"));
        click(home, "商品");
        int goods = server.records("goods", 1).size();
        waitFor("the goods tab", () -> shows(retail, "共" + goods + "种"));
        click(home, "业务");
        waitFor("the business tab", () -> shows(retail, "交班记录") && shows(retail, "收支记录"));
        // the menu slides in from any tab's left icon and goes away with Back
        home.findViewById(R.id.titlebar_left_iv).performClick();
        assertTrue(home.getSlidingMenu().isMenuShowing());
        RecyclerView menu = home.findViewById(R.id.menu_frame).findViewById(R.id.recycler_view);
        waitFor("the menu's entries", () -> layout(menu) && shows(menu, "门店资质") && shows(menu, "设置"));
        home.onBackPressed();
        assertFalse(home.getSlidingMenu().isMenuShowing());
        assertFalse(home.isFinishing());
        click(home, "零售");
        waitFor("the retail tab again", () -> shows(retail, "今日销售额（元）") && !shows(retail, "交班记录"));
    }

    @Test
    public void salesTrendAndIncomeShareShowTodaysSales() {
        String token = signIn();
        sell(token, "1", 4, 3.0);
        HomeActivity home = start(HomeActivity.class, new Intent());
        MyLineChart chart = home.findViewById(R.id.chart);
        waitFor("the trend", () -> chart.getData() != null && total((LineData) chart.getData()) == 12.0);
        TextView cash = home.findViewById(R.id.tv_cash_value);
        waitFor("cash takings", () -> "12".equals(cash.getText().toString()));
        // a single shop has no picker for the trend (a head shop picks its shops there)
        assertEquals(View.GONE, home.findViewById(R.id.iv_sale_ratio).getVisibility());
    }

    @Test
    public void shortcutGridOpensItsJobsAndIsCustomised() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        openGrid(home);
        RecyclerView grid = grid();
        waitFor("the shortcuts", () -> layout(grid) && shows(grid, "新增商品"));
        assertFalse(shows(grid, "新建退货"));
        clickRow(grid, "新增商品");
        assertEquals(AddGoodsActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 添加应用 turns a shortcut on; the grid shows it from then on
        openGrid(home);
        clickRow(grid(), "添加应用");
        Intent edit = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        ShortCutActivity shortCuts = start(ShortCutActivity.class, edit);
        RecyclerView list = shortCuts.findViewById(R.id.recycler_view);
        waitFor("the shortcut list", () -> layout(list) && shows(list, "新建退货"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), "新建退货") != null) list.getChildAt(i).findViewById(R.id.switch_view).performClick();
        }
        shortCuts.finish();
        Shadows.shadowOf(home).receiveResult(edit, Shadows.shadowOf(shortCuts).getResultCode(), Shadows.shadowOf(shortCuts).getResultIntent());
        openGrid(home);
        waitFor("the new shortcut", () -> layout(grid()) && shows(grid(), "新建退货"));
    }

    @Test
    public void unfinishedOnlineOrdersAreRemindedOncePerDay() {
        signIn();
        start(HomeActivity.class, new Intent());
        waitFor("the reminder", () -> reminder() != null);
        Dialog reminder = reminder();
        int waiting = 0, sending = 0;
        for (JSONObject o : server.records("online", 1)) {
            if (o.getIntValue("order_status") == 0) waiting++;
            if (o.getIntValue("order_status") == 1) sending++;
        }
        assertTrue(text(reminder), text(reminder).contains("有" + waiting + "个订单待接单、" + sending + "个订单待送达"));
        click(reminder.getWindow().getDecorView(), "知道了");
        assertFalse(reminder.isShowing());
        // the next start on the same day asks nothing
        ShadowDialog.reset();
        HomeActivity again = start(HomeActivity.class, new Intent());
        waitFor("the home data", () -> shows(again.findViewById(R.id.content_frame), "今日销售额（元）"));
        assertNull(reminder());
    }

    static Dialog reminder() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && text(d).contains("订单待接单")) return d;
        return null;
    }

    @Test
    public void menuOpensIntroductionServiceCallAndSettings() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.titlebar_left_iv).performClick();
        RecyclerView menu = home.findViewById(R.id.menu_frame).findViewById(R.id.recycler_view);
        layout(menu);
        clickRow(menu, "功能介绍");
        WebShowActivity intro = next(WebShowActivity.class);
        assertEquals("功能介绍", ((TextView) intro.findViewById(R.id.titlebar_center_tv)).getText().toString());
        assertEquals("http://intro.example/default/introduce/index.html",
                Shadows.shadowOf((android.webkit.WebView) intro.findViewById(R.id.webview)).getLastLoadedUrl());
        clickRow(menu, "设置");
        next(SettingActivity.class);
        // 联系客服: a bottom pop offers the phone; choosing it asks to dial
        clickRow(menu, "联系客服");
        Intent pop = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        BottomPopActivity bottom = start(BottomPopActivity.class, pop);
        click(bottom, "电话联系");
        Shadows.shadowOf(home).receiveResult(pop, Shadows.shadowOf(bottom).getResultCode(), Shadows.shadowOf(bottom).getResultIntent());
        Dialog dial = ShadowDialog.getLatestDialog();
        click(dial.getWindow().getDecorView(), "拨打");
        Intent call = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
    }

    static void openGrid(HomeActivity home) {
        View nav = home.findViewById(R.id.navigation_group);
        ((android.view.ViewGroup) nav).getChildAt(2).performClick();
    }

    static RecyclerView grid() {
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(R.id.horizon_listview);
    }

    static void sell(String token, String goodsId, double qty, double price) {
        JSONArray goods = new JSONArray();
        goods.add(new JSONObject().fluentPut("goods_id", goodsId).fluentPut("goods_num", qty).fluentPut("goods_price_total", qty * price)
                .fluentPut("origin_sale_price", price).fluentPut("cost_price", price / 2));
        assertEquals(200, call("order/cashier", token, "order_guid", UUID.randomUUID(), "goods_info", goods, "price_total", qty * price,
                "original_price_total", qty * price, "pay_way", 0).getIntValue("code"));
    }

    static double total(LineData data) {
        double sum = 0;
        for (Entry e : data.getDataSets().get(0).getYVals()) sum += e.getValDouble();
        return sum;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static String text(Dialog d) {
        StringBuilder b = new StringBuilder();
        texts(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }
}
