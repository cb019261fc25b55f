package com.quavavia.shopmanager.fragment;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.warehouse.BidGoodsSearchActivity;
import com.quavavia.shopmanager.activity.warehouse.GoodsInventoryDetailActivity;
import com.quavavia.shopmanager.activity.warehouse.PurchasePriceChangeActivity;
import com.quavavia.shopmanager.activity.warehouse.WareHouseGoodsSearchActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class WarehouseJobsTest extends AppTestCase {

    /** Enters the chain's head shop from Home's menu and opens its 仓库 tab. */
    static View openWarehouse(HomeActivity[] out) {
        HomeActivity home = headShop();
        click(home, R.id.warehouse);
        out[0] = home;
        waitFor("warehouse tab", () -> fragment(home, WarehouseFragment.class) != null);
        // the user waits for the tab to load what it asks for (its categories among them)
        idle();
        return fragment(home, WarehouseFragment.class).getView();
    }

    /** Picks a category as the bottom picker returns it: the rows of its two columns. */
    static void pickCategory(HomeActivity home, View root, int parent, int son) {
        click(root, "商品分类");
        pickPosition(home, parent, son);
    }

    /** Taps a tab of the title bar and waits while its page slides in. */
    static void tab(View root, String name) {
        click(root, name);
        for (ViewPager pager : all(root.getRootView(), ViewPager.class)) slide(pager);
    }

    /** The row of the list, as it is on the screen now, that shows the goods whole; null if none does. */
    static View shownRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.goods_name);
            if (t != null && name.equals(t.getText().toString().trim()) && shownWhole(row)) return row;
        }
        return null;
    }

    /** Swipes up on the list, slowly, by a third of its height; false, for use in conditions. */
    static boolean swipeUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 3f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - y * i / 20, 0));
        }
        // held still before letting go: no fling
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 620, MotionEvent.ACTION_UP, x, 0, 0));
        idle();
        return false;
    }

    @Test
    public void stockByCategoryAndStatus() {
        HomeActivity[] home = new HomeActivity[1];
        View root = openWarehouse(home);
        RecyclerView list = root.findViewById(R.id.goods_list);
        // the chain's whole stock: 15 goods, 661 pieces in one shop, 255 and 227 in the others
        waitFor("stock totals", () -> "1143".equals(text(root, R.id.total_inventory)));
        assertEquals("4358.2", text(root, R.id.total_purchase_price));
        assertEquals("7101", text(root, R.id.total_value));
        waitFor("goods list", () -> texts(list, R.id.goods_name).size() == 10);
        assertEquals("共15种", text(root, R.id.goods_num));

        // category 饮料 ▸ 果汁 in the picker
        pickCategory(home[0], root, 1, 2);
        waitFor("category totals", () -> "120".equals(text(root, R.id.total_inventory)));
        waitFor("category goods", () -> texts(list, R.id.goods_name).size() == 2);
        assertTrue(texts(list, R.id.goods_name).containsAll(Arrays.asList("橙汁", "散装苹果")));

        // status 负库存 (the category stays: 果汁 has none)
        click(root, "选择状态");
        View pop = popup();
        ((GridView) pop.findViewById(R.id.goods_status_view)).performItemClick(null, 1, 1);
        click(pop, "确定");
        waitFor("no negative stock in 果汁", () -> root.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        pickCategory(home[0], root, 0, 0);
        waitFor("negative stock", () -> texts(list, R.id.goods_name).equals(Arrays.asList("洗发水")));
    }

    @Test
    public void stockHistoryOfOneGoods() {
        signIn();
        // stock changes of 橙汁 in the chain: a loss of 2 (of 30), a transfer of 5 to the other shop, which takes it in, then a
        // stock take that counts 20
        api("goods/loss-goods", "goods_id", 3, "number", 2);
        api("allocate/create-order", "to_shop_id", 2,
                "goods", "[{\"goods_id\":\"3\",\"bar_code\":\"6902538005141\",\"allocate_number\":5}]");
        for (JSONObject b : server.records("allocate", 0)) api("allocate/sure-order", "order_id", b.get("order_id"));
        for (JSONObject b : server.records("allocate", 0)) api("allocate/complete-order", "order_id", b.get("order_id"));
        String stock = api("stock/create-stock").getString("stock_id");
        api("stock/stock-goods", "stock_id", stock, "goods_id", 3, "stock_number", 20);
        api("stock/complete-stock", "stock_id", stock);

        HomeActivity[] home = new HomeActivity[1];
        View root = openWarehouse(home);
        RecyclerView goods = root.findViewById(R.id.goods_list);
        // 橙汁 is on the second page: the user swipes the list up (the totals above it fold away), which loads the
        // rest, until 橙汁 shows
        View[] orange = new View[1];
        waitFor("橙汁 on the screen", () -> (orange[0] = shownRow(goods, "橙汁")) != null || swipeUp(goods));
        click(orange[0]);
        GoodsInventoryDetailActivity detail = next(GoodsInventoryDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.list);
        waitFor("stock history", () -> texts(list, R.id.reason).size() == 4);
        List<String> reasons = texts(list, R.id.reason);
        assertTrue(reasons.get(0), reasons.get(0).startsWith("变动原因：盘点单 PD"));
        assertTrue(reasons.get(1), reasons.get(1).startsWith("变动原因：店铺调入 DB"));
        assertTrue(reasons.get(2), reasons.get(2).startsWith("变动原因：店铺调出 DB"));
        assertTrue(reasons.get(3), reasons.get(3).startsWith("变动原因：商品报损"));

        // only the transfers out (总部调出 at the head shop), opened: 5 went out of 28
        click(detail, "筛选");
        View pop = popup();
        choose(pop.findViewById(R.id.inventory_status_view), "总部调出");
        click(pop, "确定");
        waitFor("transfers out only", () -> texts(list, R.id.reason).size() == 1);
        assertTrue(texts(list, R.id.reason).get(0).startsWith("变动原因：店铺调出"));
        click(row(list, R.id.reason, texts(list, R.id.reason).get(0)), R.id.expand_check_box);
        KeyValueView[] out = new KeyValueView[1];
        waitFor("opened", () -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(R.id.output_inventory);
                if (v != null) out[0] = (KeyValueView) v;
            }
            return out[0] != null;
        });
        assertEquals("调出数量", out[0].getKeyView().getText().toString());
        assertEquals("5", out[0].getValueView().getText().toString());
        // a range without changes says so
        click(detail, R.id.cb_date);
        pickDates(detail, "2020-01-01", "2020-01-31");
        assertTrue(shows(detail, "暂无记录"));
        assertEquals(0, texts(list, R.id.reason).size());
    }

    /** 橙汁's cost goes from 6.5 to 7 (an edit of the goods), which the 调价 pane lists. */
    static RecyclerView costChanges(HomeActivity[] home, View[] root) {
        signIn();
        api("goods/save", "goods_id", 3, "bar_code", "6902538005141", "category_id", 3, "goods_name", "橙汁", "cost_price", 7);
        root[0] = openWarehouse(home);
        tab(root[0], "调价");
        RecyclerView list = root[0].findViewById(R.id.bid_list);
        waitFor("cost changes", () -> texts(list, R.id.goods_name).equals(Arrays.asList("橙汁")));
        return list;
    }

    @Test
    public void costPriceChangesByDate() {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        RecyclerView list = costChanges(home, root);
        assertEquals(Arrays.asList("修改前成本价：¥6.5"), texts(list, R.id.price_cost_pre));
        assertEquals(Arrays.asList("修改后成本价：¥7"), texts(list, R.id.price_cost));
        // 确定 on the range shown first (近31天, marked) keeps that range
        click(root[0], "选择日期");
        View pop = popup();
        String range = text(pop, R.id.cb_date);
        click(pop, "确定");
        click(root[0], "选择日期");
        assertEquals(range, text(pop, R.id.cb_date));
        // 昨天: the change was made today
        ((GridView) pop.findViewById(R.id.date_view)).performItemClick(null, 1, 1);
        click(pop, "确定");
        waitFor("nothing yesterday", () -> ((View) list.getParent()).findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, texts(list, R.id.goods_name).size());
        click(root[0], "选择日期");
        ((GridView) pop.findViewById(R.id.date_view)).performItemClick(null, 0, 0);
        click(pop, "确定");
        waitFor("today's change", () -> texts(list, R.id.goods_name).equals(Arrays.asList("橙汁")));
        // 昨天 tapped, then the choice cancelled with a tap beside it: the list refreshed still shows today's change
        click(root[0], "选择日期");
        ((GridView) pop.findViewById(R.id.date_view)).performItemClick(null, 1, 1);
        click(pop, R.id.bg);
        ((ZMRecyclerView) list).onRefresh();
        idle();
        assertEquals(Arrays.asList("橙汁"), texts(list, R.id.goods_name));
    }

    @Test
    public void salePriceAfterCostChange() {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        RecyclerView list = costChanges(home, root);
        click(row(list, R.id.goods_name, "橙汁"));
        PurchasePriceChangeActivity edit = next(PurchasePriceChangeActivity.class);
        assertEquals("9.9", text(edit, R.id.goods_price_et));
        type(edit, R.id.goods_price_et, "");
        click(edit, "确定");
        assertEquals("请输入正确的售价", toast());
        type(edit, R.id.goods_price_et, "10.5");
        click(edit, "确定");
        waitFor("saved", edit::isFinishing);
        handBack(home[0], edit);
        // the chain's price: 橙汁 in each shop
        for (int[] g : new int[][]{{1, 3}, {2, 15}, {3, 23}}) assertEquals(10.5, goods(g[0], g[1]).getDoubleValue("sale_price"), 0);
        // the row is replaced by the edited goods and stays in the list
        assertEquals(Arrays.asList("橙汁"), texts(list, R.id.goods_name));
    }

    @Test
    public void searchWarehouseGoods() {
        HomeActivity[] home = new HomeActivity[1];
        View root = openWarehouse(home);
        click(root, "商品名称/条码");
        WareHouseGoodsSearchActivity search = next(WareHouseGoodsSearchActivity.class);
        TextView box = search.findViewById(R.id.search_view);
        // suggestions while typing
        box.setText("可乐");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        RecyclerView auto = search.findViewById(R.id.auto_list);
        waitFor("suggestions", () -> texts(auto, R.id.goods_name).size() == 2);
        // a search
        submit(box, "饼干", EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.goods_list);
        waitFor("results", () -> texts(list, R.id.goods_name).equals(Arrays.asList("夹心饼干", "苏打饼干")));
        click(row(list, R.id.goods_name, "夹心饼干"));
        GoodsInventoryDetailActivity detail = next(GoodsInventoryDetailActivity.class);
        assertTrue(shows(detail, "夹心饼干"));
    }

    @Test
    public void searchCostChanges() {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        costChanges(home, root);
        // 雪碧's cost changes in another shop of the chain
        apiAs(api("shop/switch-shop", "shop_id", 2).getString("token"), "goods/save", "goods_id", 14, "bar_code", "6901939621608",
                "category_id", 15, "goods_name", "雪碧", "cost_price", 2);
        View pane = ((View) root[0].findViewById(R.id.bid_list).getParent());
        click(pane, "商品名称/条码");
        BidGoodsSearchActivity search = next(BidGoodsSearchActivity.class);
        submit(search.findViewById(R.id.search_view), "雪碧", EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.goods_list);
        waitFor("results", () -> texts(list, R.id.goods_name).equals(Arrays.asList("雪碧")));
        click(row(list, R.id.goods_name, "雪碧"));
        PurchasePriceChangeActivity edit = next(PurchasePriceChangeActivity.class);
        assertEquals("3", text(edit, R.id.goods_price_et));
    }

    @Test
    public void scannedBarcodes() {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        costChanges(home, root);
        // 库存管理: the scanned goods' stock history; an unknown code is told
        tab(root[0], "库存管理");
        View prompt = root[0].findViewById(R.id.prompt);
        View stockScan = ((android.view.ViewGroup) prompt.getParent()).getChildAt(((android.view.ViewGroup) prompt.getParent()).indexOfChild(prompt) + 1);
        click(stockScan);
        scan(home[0], "6902538005141");
        GoodsInventoryDetailActivity detail = next(GoodsInventoryDetailActivity.class);
        assertTrue(shows(detail, "橙汁"));
        click(stockScan);
        scan(home[0], "123");
        waitFor("not found", () -> "仓库中没有该商品".equals(toast()));
        // 调价: the scanned goods' cost change opens the sale price screen
        tab(root[0], "调价");
        click(root[0], R.id.bar_code_scan_view);
        scan(home[0], "6902538005141");
        PurchasePriceChangeActivity edit = next(PurchasePriceChangeActivity.class);
        assertTrue(shows(edit, "橙汁"));
        ShadowToast.reset();
        click(root[0], R.id.bar_code_scan_view);
        scan(home[0], "6901939621608");
        waitFor("no cost change", () -> "仓库中没有该商品".equals(toast()));
    }
}
