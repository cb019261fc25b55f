package com.quavavia.shopmanager.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.warehouse.BidGoodsSearchActivity;
import com.quavavia.shopmanager.activity.warehouse.GoodsInventoryDetailActivity;
import com.quavavia.shopmanager.activity.warehouse.PurchasePriceChangeActivity;
import com.quavavia.shopmanager.activity.warehouse.WareHouseGoodsSearchActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class WarehouseJobsTest extends AppTestCase {

    /** Signs in and opens the 仓库 tab (shown to head shops; the backend's shops are single shops, so it is checked here). */
    static View openWarehouse(HomeActivity[] out) {
        if (com.quavavia.shopmanager.app.AppApplication.getInstance().mUserModel.mUser == null) signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        ((RadioButton) home.findViewById(R.id.warehouse)).setChecked(true);
        out[0] = home;
        View[] root = new View[1];
        waitFor("warehouse tab", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof WarehouseFragment) root[0] = f.getView();
            return root[0] != null;
        });
        return root[0];
    }

    /** The text of the view with this id in each row the list shows. */
    public static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString().trim());
        }
        return out;
    }

    /** The row whose view with this id shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        texts(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list, id));
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        return (v instanceof KeyValueView ? ((KeyValueView) v).getValueView() : (TextView) v).getText().toString();
    }

    /** Calls the backend the way the app does (a form post with the token) and returns the reply. */
    public static com.alibaba.fastjson.JSONObject api(String token, String path, Object... kv) throws Exception {
        StringBuilder body = new StringBuilder("api_version=1&token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(java.net.URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "https://" + backend.Server.HOST + "/server/shop/web/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
            assertEquals(reply.getString("message"), 200, reply.getIntValue("code"));
            return reply;
        }
    }

    /** Picks a category as the bottom picker returns it: the rows of its two columns. */
    static void pickCategory(HomeActivity home, View root, int parent, int son) {
        click(root, "商品分类");
        Intent picker = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(BottomPickerActivity.class.getName(), picker.getComponent().getClassName());
        Shadows.shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("position", new int[]{parent, son}));
    }

    @Test
    public void stockByCategoryAndStatus() {
        HomeActivity[] home = new HomeActivity[1];
        View root = openWarehouse(home);
        RecyclerView list = root.findViewById(R.id.goods_list);
        // the shop's whole stock: 13 goods, 631 pieces
        waitFor("stock totals", () -> "631".equals(text(root, R.id.total_inventory)));
        assertEquals("2881.8", text(root, R.id.total_purchase_price));
        assertEquals("4657", text(root, R.id.total_value));
        waitFor("goods list", () -> texts(list, R.id.goods_name).size() == 10);
        assertEquals("共13种", text(root, R.id.goods_num));

        // category 饮料 ▸ 果汁 in the picker
        pickCategory(home[0], root, 1, 2);
        waitFor("category totals", () -> "90".equals(text(root, R.id.total_inventory)));
        waitFor("category goods", () -> texts(list, R.id.goods_name).size() == 2);
        assertTrue(texts(list, R.id.goods_name).containsAll(Arrays.asList("橙汁", "散装苹果")));

        // status 负库存 (the category stays: 果汁 has none)
        click(root, "选择状态");
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) pop.findViewById(R.id.goods_status_view)).performItemClick(null, 1, 1);
        click(pop, "确定");
        waitFor("no negative stock in 果汁", () -> root.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        pickCategory(home[0], root, 0, 0);
        waitFor("negative stock", () -> texts(list, R.id.goods_name).equals(Arrays.asList("洗发水")));
    }

    @Test
    public void stockHistoryOfOneGoods() throws Exception {
        String token = signIn();
        // three stock changes of 橙汁 (30): a loss of 2, a transfer of 5 to another shop, then a stock take that counts 20
        api(token, "goods/loss-goods", "goods_id", 3, "number", 2);
        api(token, "allocate/create-order", "to_shop_id", 2,
                "goods", "[{\"goods_id\":\"3\",\"bar_code\":\"6902538005141\",\"allocate_number\":5}]");
        for (com.alibaba.fastjson.JSONObject b : server.records("allocate", 0)) api(token, "allocate/sure-order", "order_id", b.get("order_id"));
        String stock = api(token, "stock/create-stock").getJSONObject("data").getString("stock_id");
        api(token, "stock/stock-goods", "stock_id", stock, "goods_id", 3, "stock_number", 20);
        api(token, "stock/complete-stock", "stock_id", stock);

        HomeActivity[] home = new HomeActivity[1];
        View root = openWarehouse(home);
        RecyclerView goods = root.findViewById(R.id.goods_list);
        // 橙汁 is on the second page: the user scrolls to the end of the list
        waitFor("goods list", () -> {
            if (texts(goods, R.id.goods_name).contains("橙汁")) return true;
            goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            goods.layout(0, 0, 1080, 1920);
            goods.scrollBy(0, 100000);
            return false;
        });
        row(goods, R.id.goods_name, "橙汁").performClick();
        GoodsInventoryDetailActivity detail = next(GoodsInventoryDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.list);
        waitFor("stock history", () -> texts(list, R.id.reason).size() == 3);
        List<String> reasons = texts(list, R.id.reason);
        assertTrue(reasons.get(0), reasons.get(0).startsWith("变动原因：盘点单 PD"));
        assertTrue(reasons.get(1), reasons.get(1).startsWith("变动原因：店铺调出 DB"));
        assertTrue(reasons.get(2), reasons.get(2).startsWith("变动原因：商品报损"));

        // only the transfers out (店铺调出), opened: 5 went out of 28
        click(detail, "筛选");
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView types = pop.findViewById(R.id.inventory_status_view);
        for (int i = 0; i < types.getCount(); i++) {
            if ("店铺调出".equals(((com.quavavia.shopmanager.activity.base.enums.IEnum) types.getItemAtPosition(i)).getKey())) {
                types.performItemClick(null, i, i);
            }
        }
        click(pop, "确定");
        waitFor("transfers out only", () -> texts(list, R.id.reason).size() == 1);
        assertTrue(texts(list, R.id.reason).get(0).startsWith("变动原因：店铺调出"));
        row(list, R.id.reason, texts(list, R.id.reason).get(0)).findViewById(R.id.expand_check_box).performClick();
        KeyValueView[] out = new KeyValueView[1];
        waitFor("opened", () -> {
            texts(list, R.id.reason);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i).findViewById(R.id.output_inventory);
                if (v != null) out[0] = (KeyValueView) v;
            }
            return out[0] != null;
        });
        assertEquals("调出数量", out[0].getKeyView().getText().toString());
        assertEquals("5", out[0].getValueView().getText().toString());
    }

    /** 橙汁's cost goes from 6.5 to 7 (an edit of the goods), which the 调价 pane lists. */
    static RecyclerView costChanges(HomeActivity[] home, View[] root) throws Exception {
        String token = signIn();
        api(token, "goods/save", "goods_id", 3, "bar_code", "6902538005141", "category_id", 3, "goods_name", "橙汁", "cost_price", 7);
        root[0] = openWarehouse(home);
        click(root[0], "调价");
        RecyclerView list = root[0].findViewById(R.id.bid_list);
        waitFor("cost changes", () -> texts(list, R.id.goods_name).equals(Arrays.asList("橙汁")));
        return list;
    }

    @Test
    public void costPriceChangesByDate() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        RecyclerView list = costChanges(home, root);
        assertEquals(Arrays.asList("修改前成本价：¥6.5"), texts(list, R.id.price_cost_pre));
        assertEquals(Arrays.asList("修改后成本价：¥7"), texts(list, R.id.price_cost));
        // 昨天: the change was made today
        click(root[0], "选择日期");
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((GridView) pop.findViewById(R.id.date_view)).performItemClick(null, 1, 1);
        click(pop, "确定");
        waitFor("nothing yesterday", () -> ((View) list.getParent()).findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, texts(list, R.id.goods_name).size());
        click(root[0], "选择日期");
        ((GridView) pop.findViewById(R.id.date_view)).performItemClick(null, 0, 0);
        click(pop, "确定");
        waitFor("today's change", () -> texts(list, R.id.goods_name).equals(Arrays.asList("橙汁")));
    }

    /** Starts the activity the app asked for and, once it finishes, hands its result back to the caller. */
    public static <T extends Activity> T startForResult(Activity from, Class<T> type, java.util.function.Consumer<T> use) {
        Intent asked = Shadows.shadowOf(from).getNextStartedActivity();
        while (asked != null && !asked.getComponent().getClassName().equals(type.getName())) asked = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no start of " + type.getSimpleName(), asked);
        T act = start(type, asked);
        use.accept(act);
        waitFor(type.getSimpleName() + " to finish", act::isFinishing);
        Shadows.shadowOf(from).receiveResult(asked, Shadows.shadowOf(act).getResultCode(), Shadows.shadowOf(act).getResultIntent());
        return act;
    }

    @Test
    public void salePriceAfterCostChange() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        RecyclerView list = costChanges(home, root);
        row(list, R.id.goods_name, "橙汁").performClick();
        startForResult(home[0], PurchasePriceChangeActivity.class, edit -> {
            TextView price = edit.findViewById(R.id.goods_price_et);
            assertEquals("9.9", price.getText().toString());
            price.setText("");
            click(edit, "确定");
            assertEquals("请输入正确的售价", ShadowToast.getTextOfLatestToast());
            price.setText("10.5");
            click(edit, "确定");
        });
        assertEquals(10.5, goods(3).getDoubleValue("sale_price"), 0);
        // the row is replaced by the edited goods and stays in the list
        assertEquals(Arrays.asList("橙汁"), texts(list, R.id.goods_name));
    }

    static com.alibaba.fastjson.JSONObject goods(int id) {
        for (com.alibaba.fastjson.JSONObject g : server.records("goods", 1)) if (g.getIntValue("goods_id") == id) return g;
        throw new AssertionError("no goods " + id);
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
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1200));
        RecyclerView auto = search.findViewById(R.id.auto_list);
        waitFor("suggestions", () -> texts(auto, R.id.goods_name).size() == 2);
        // a search
        box.setText("饼干");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.goods_list);
        waitFor("results", () -> texts(list, R.id.goods_name).equals(Arrays.asList("夹心饼干", "苏打饼干")));
        row(list, R.id.goods_name, "夹心饼干").performClick();
        GoodsInventoryDetailActivity detail = next(GoodsInventoryDetailActivity.class);
        assertNotNull(find(detail.getWindow().getDecorView(), "夹心饼干"));
    }

    @Test
    public void searchCostChanges() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        costChanges(home, root);
        api(com.quavavia.shopmanager.app.AppApplication.getInstance().mUserModel.mUser.token, "goods/save", "goods_id", 2, "bar_code", "6901939621608", "category_id", 2, "goods_name", "雪碧", "cost_price", 2);
        View pane = ((View) root[0].findViewById(R.id.bid_list).getParent());
        click(pane, "商品名称/条码");
        BidGoodsSearchActivity search = next(BidGoodsSearchActivity.class);
        TextView box = search.findViewById(R.id.search_view);
        box.setText("雪碧");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.goods_list);
        waitFor("results", () -> texts(list, R.id.goods_name).equals(Arrays.asList("雪碧")));
        row(list, R.id.goods_name, "雪碧").performClick();
        PurchasePriceChangeActivity edit = next(PurchasePriceChangeActivity.class);
        assertEquals("3", ((TextView) edit.findViewById(R.id.goods_price_et)).getText().toString());
    }

    /** Taps a scan button and hands the camera's reading back as the scanner does. */
    static void scan(HomeActivity home, View button, String code) {
        button.performClick();
        Intent camera = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureNomalActivity.class.getName(), camera.getComponent().getClassName());
        Shadows.shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    @Test
    public void scannedBarcodes() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        View[] root = new View[1];
        costChanges(home, root);
        // 库存管理: the scanned goods' stock history; an unknown code is told
        View prompt = root[0].findViewById(R.id.prompt);
        View stockScan = ((android.view.ViewGroup) prompt.getParent()).getChildAt(((android.view.ViewGroup) prompt.getParent()).indexOfChild(prompt) + 1);
        scan(home[0], stockScan, "6902538005141");
        GoodsInventoryDetailActivity detail = next(GoodsInventoryDetailActivity.class);
        assertNotNull(find(detail.getWindow().getDecorView(), "橙汁"));
        scan(home[0], stockScan, "123");
        waitFor("not found", () -> "仓库中没有该商品".equals(ShadowToast.getTextOfLatestToast()));
        // 调价: the scanned goods' cost change opens the sale price screen
        scan(home[0], root[0].findViewById(R.id.bar_code_scan_view), "6902538005141");
        PurchasePriceChangeActivity edit = next(PurchasePriceChangeActivity.class);
        assertNotNull(find(edit.getWindow().getDecorView(), "橙汁"));
        ShadowToast.reset();
        scan(home[0], root[0].findViewById(R.id.bar_code_scan_view), "6901939621608");
        waitFor("no cost change", () -> "仓库中没有该商品".equals(ShadowToast.getTextOfLatestToast()));
    }
}
