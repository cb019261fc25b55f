/*
 * Robolectric tests of the home screen: its tabs and side menu, the sales trend chart and payment
 * split, the head shop's per-shop pie and shop picker, the shortcut grid popup, the daily
 * online-order reminder, and the menu's introduction, service call and settings entries. Sales are
 * seeded through sell and sellAs, and the expected numbers are read back from the test backend
 * with server.records and api, so the assertions follow the seeded data. The static helpers at the
 * end locate views inside the shown tab, the grid popup and dialogs, and sum a chart's first line
 * for comparison with the sales.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.StateSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.AddGoodsActivity;
import com.quavavia.shopmanager.activity.report.ShopIncomeRatioActivity;
import com.quavavia.shopmanager.activity.setting.SettingActivity;
import com.quavavia.shopmanager.activity.setting.WebShowActivity;
import com.quavavia.shopmanager.activity.shop.SelectShopHomeActivity;
import com.quavavia.shopmanager.widget.MyLineChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class HomeJobsTest extends AppTestCase {

    @Test
    public void tabsLoadTheirDataAndTheMenuSlidesIn() {
        signIn();
        // The checks below expect 12 of takings, which is 4 × 3.0 from this sale.
        sell("1", 4, 3.0, 1.5, 0);
        HomeActivity home = start(HomeActivity.class, new Intent());
        View retail = home.findViewById(R.id.content_frame);
        // 零售: today's takings of the shop
        waitFor("today's sales", () -> shows(retail, "12"));
        // The label's parent row also holds the amount view.
        View today = (View) find(retail, "今日销售额（元）").getParent();
        // getGlobalVisibleRect returns true only when part of the view is on screen.
        assertTrue("today's takings on the first screen, under their tabs", today.findViewById(R.id.tv_amount).getGlobalVisibleRect(new Rect()));
        assertEquals("示范超市(人民路店)", text(home, R.id.titlebar_center_tv));
        // a single shop has no warehouse tab: the shortcut button takes its place
        assertEquals(View.GONE, home.findViewById(R.id.warehouse).getVisibility());
        click(home, "报表");
        waitFor("the report tab", () -> shows(retail, "库存明细"));
        click(home, "商品");
        // The expected count comes from the backend's goods records, so the label is checked
        // against the real number of goods.
        int goods = server.records("goods", 1).size();
        waitFor("the goods tab", () -> shows(retail, "共" + goods + "种"));
        click(home, "业务");
        waitFor("the business tab", () -> shows(retail, "交班记录") && shows(retail, "收支记录"));
        // the menu slides in from any tab's left icon and goes away with Back
        click(shownTab(home, R.id.titlebar_left_iv));
        assertTrue(home.getSlidingMenu().isMenuShowing());
        RecyclerView menu = home.findViewById(R.id.menu_frame).findViewById(R.id.recycler_view);
        waitFor("the menu's entries", () -> shown(menu, "门店资质") != null && shows(menu, "设置"));
        // Back first closes the menu and does not finish Home.
        home.onBackPressed();
        assertFalse(home.getSlidingMenu().isMenuShowing());
        assertFalse(home.isFinishing());
        click(home, "零售");
        // The absence of 交班记录 shows that the business tab's content has really been replaced.
        waitFor("the retail tab again", () -> shows(retail, "今日销售额（元）") && !shows(retail, "交班记录"));
    }

    @Test
    public void salesTrendAndIncomeShareShowTodaysSales() {
        signIn();
        sell("1", 4, 3.0, 1.5, 0);
        HomeActivity home = start(HomeActivity.class, new Intent());
        MyLineChart chart = home.findViewById(R.id.chart);
        // total sums only the first line, so 12.0 means the shop's single sale shows in the trend.
        waitFor("the trend", () -> chart.getData() != null && total((LineData) chart.getData()) == 12.0);
        TextView cash = home.findViewById(R.id.tv_cash_value);
        waitFor("cash takings", () -> "12".equals(cash.getText().toString()));
        // each figure of the payment split has its label; the head shop's pie is not shown at a single shop
        assertEquals("现金|12|", text((View) cash.getParent()));
        assertFalse(home.findViewById(R.id.llv_pie).isShown());
        // a single shop has no picker for the trend (a head shop picks its shops there)
        assertEquals(View.GONE, home.findViewById(R.id.iv_sale_ratio).getVisibility());
    }

    /**
     * At the head shop the pie shows each shop's share and opens the ratio detail; the trend has a line for each of the
     * chain's shops; its picker marks and keeps the shops chosen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headShopTrendShowsTheShopsChosen() {
        signIn();
        sell("1", 4, 3.0, 1.5, 0);
        // A second sale is made with a token switched to shop 2: 1 × 3.0, so the chain's takings
        // become 12 + 3 = 15.
        sellAs(api("shop/switch-shop", "shop_id", 2).getString("token"), "13", 1, 3.0, 1.8, 0);
        HomeActivity home = headShop();
        MyLineChart chart = home.findViewById(R.id.chart);
        // Three data sets, one line per shop of the chain.
        waitFor("a line for each shop", () -> chart.getData() != null && chart.getData().getDataSets().size() == 3);
        assertTrue("today's takings of the chain", shows(home.findViewById(R.id.content_frame), "15"));
        // Two drags are needed to scroll the pie into view before its rows are measured.
        dragUp(home.findViewById(R.id.scrollview));
        dragUp(home.findViewById(R.id.scrollview));
        // the per-shop pie (scrolled to) shows its three shares whole, each name in one or two lines, and its 查看更多
        // opens the ratio detail
        RecyclerView shares = home.findViewById(R.id.llv_pie).findViewById(R.id.recycler_view);
        assertEquals(3, wholeRows(shares, R.id.tv_content));
        for (TextView share : all(shares, TextView.class)) {
            if (share.getId() == R.id.tv_content) assertTrue(share.getText() + " in one or two lines", share.getLineCount() <= 2);
        }
        View more = find(shares, "查看更多");
        assertNotNull("the pie's 查看更多 laid out", more);
        click((View) more.getParent());
        next(ShopIncomeRatioActivity.class);
        click(home, R.id.iv_sale_ratio);
        SelectShopHomeActivity pick = next(SelectShopHomeActivity.class);
        RecyclerView shops = pick.findViewById(R.id.recycler_view);
        // All shops start chosen, so this tap drops 示范便利店 and leaves two chosen.
        clickRow(shops, "示范便利店");
        // a chosen shop shows the check mark, an unchosen one the empty box
        CheckedTextView chosen = row(shops, "示范超市(人民路店)").findViewById(R.id.shop_check);
        CheckedTextView dropped = row(shops, "示范便利店").findViewById(R.id.shop_check);
        // Both drawables are compared by state and by their current image, so a box that merely
        // looks checked would fail.
        Drawable mark = chosen.getCheckMarkDrawable(), box = dropped.getCheckMarkDrawable();
        assertTrue("the chosen shop's check mark", mark != null && mark.isVisible() && mark.getIntrinsicWidth() > 0
                && StateSet.stateSetMatches(CHECKED, mark.getState()));
        assertTrue("the unchosen shop's empty box", box != null && !StateSet.stateSetMatches(CHECKED, box.getState())
                && box.getCurrent() != mark.getCurrent());
        // one shop alone is refused with the rule: the trend compares 2 or 3 shops
        clickRow(shops, "示范超市(解放路店)");
        click(pick, "确定");
        Dialog refused = shownDialog("请选择2到3个门店");
        assertNotNull("the rule told: " + text(dialog()), refused);
        // The dialog's own 确定 is clicked through its window, not the picker's button with the same
        // text.
        click(refused.getWindow().getDecorView(), "确定");
        // Choosing it again restores two shops, which the picker accepts.
        clickRow(shops, "示范超市(解放路店)");
        click(pick, "确定");
        // handBack passes the picker's result to Home, which then redraws the trend.
        handBack(home, pick);
        waitFor("the two shops chosen", () -> chart.getData().getDataSets().size() == 2);
        assertEquals("示范超市(解放路店)", chart.getData().getDataSets().get(1).getLabel());
        assertEquals(12.0, total((LineData) chart.getData()), 0.001);
        // The second line's first point is the 3.0 sold at shop 2 above.
        assertEquals(3.0, chart.getData().getDataSets().get(1).getYVals().get(0).getValDouble(), 0.001);
    }

    /**
     * Used with StateSet.stateSetMatches to test whether a check-mark drawable is in the checked
     * state.
     */
    static final int[] CHECKED = {android.R.attr.state_checked};

    @Test
    public void shortcutGridOpensItsJobsAndIsCustomised() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        openGrid(home);
        RecyclerView grid = grid();
        waitFor("the shortcuts", () -> shown(grid, "新增商品") != null);
        // 新建退货 is off by default, which the customisation below turns on.
        assertFalse(shows(grid, "新建退货"));
        clickRow(grid, "新增商品");
        // Tapping a shortcut starts its activity straight from Home.
        assertEquals(AddGoodsActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // 添加应用 turns a shortcut on; the grid shows it from then on
        openGrid(home);
        // The grid is fetched again because grid() reads the latest popup, and the grid was
        // reopened.
        clickRow(grid(), "添加应用");
        ShortCutActivity shortCuts = next(ShortCutActivity.class);
        RecyclerView list = shortCuts.findViewById(R.id.recycler_view);
        waitFor("the shortcut list", () -> shown(list, "新建退货") != null);
        // Flipping the row's switch turns the shortcut on; the grid shows it after returning.
        click(row(list, "新建退货"), R.id.switch_view);
        shortCuts.finish();
        handBack(home, shortCuts);
        openGrid(home);
        waitFor("the new shortcut", () -> shown(grid(), "新建退货") != null);
    }

    @Test
    public void unfinishedOnlineOrdersAreRemindedOncePerDay() {
        signIn();
        start(HomeActivity.class, new Intent());
        waitFor("the reminder", () -> reminder() != null);
        Dialog reminder = reminder();
        int waiting = 0, sending = 0;
        // The expected counts come from the backend's online orders: status 0 is counted as
        // waiting to be accepted, and status 1 as out for delivery.
        for (JSONObject o : server.records("online", 1)) {
            if (o.getIntValue("order_status") == 0) waiting++;
            if (o.getIntValue("order_status") == 1) sending++;
        }
        String says = text(reminder.getWindow().getDecorView());
        assertTrue(says, says.contains("有" + waiting + "个订单待接单、" + sending + "个订单待送达"));
        click(reminder.getWindow().getDecorView(), "知道了");
        assertFalse(reminder.isShowing());
        // the next start on the same day asks nothing
        ShadowDialog.reset();
        HomeActivity again = start(HomeActivity.class, new Intent());
        // Waiting for the home data gives a reminder time to appear, so its absence below is not
        // just a check made too early.
        waitFor("the home data", () -> shows(again.findViewById(R.id.content_frame), "今日销售额（元）"));
        assertNull(reminder());
    }

    static Dialog reminder() {
        // Only a showing dialog whose text contains 订单待接单 counts, so dismissed dialogs and the
        // update offer are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && text(d.getWindow().getDecorView()).contains("订单待接单")) return d;
        return null;
    }

    @Test
    public void menuOpensIntroductionServiceCallAndSettings() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.titlebar_left_iv);
        RecyclerView menu = home.findViewById(R.id.menu_frame).findViewById(R.id.recycler_view);
        clickRow(menu, "功能介绍");
        WebShowActivity intro = next(WebShowActivity.class);
        assertEquals("功能介绍", text(intro, R.id.titlebar_center_tv));
        // The introduction page loads its fixed URL into the WebView.
        assertEquals("http://intro.example/default/introduce/index.html",
                Shadows.shadowOf((android.webkit.WebView) intro.findViewById(R.id.webview)).getLastLoadedUrl());
        clickRow(menu, "设置");
        next(SettingActivity.class);
        // 联系客服: a bottom pop offers the phone; choosing it asks to dial
        clickRow(menu, "联系客服");
        BottomPopActivity bottom = next(BottomPopActivity.class);
        click(bottom, "电话联系");
        handBack(home, bottom);
        // After the pop's choice is handed back, Home asks for confirmation before it starts the
        // call.
        click(dialog(), "拨打");
        Intent call = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());
    }

    /** The view with the id in the tab Home shows (each tab has a title bar of its own). */
    static View shownTab(HomeActivity home, int id) {
        // Returns the first view with the id that all() yields under the content frame; the test
        // fails if there is none.
        for (View v : all(home.findViewById(R.id.content_frame), View.class)) if (v.getId() == id) return v;
        throw new AssertionError("the shown tab has no view " + id);
    }

    static void openGrid(HomeActivity home) {
        View nav = home.findViewById(R.id.navigation_group);
        // The grid opens from the third child (index 2) of the navigation bar.
        click(((android.view.ViewGroup) nav).getChildAt(2));
    }

    static RecyclerView grid() {
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The grid must be in the most recent popup, and that popup must still be showing.
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(R.id.horizon_listview);
    }

    static double total(LineData data) {
        double sum = 0;
        // Only the first data set is summed, using each entry's double value.
        for (Entry e : data.getDataSets().get(0).getYVals()) sum += e.getValDouble();
        return sum;
    }
}
