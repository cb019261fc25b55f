/*
 * Drives the stock-take (盘点) screens of the shop app against the test server: starting a take from
 * Home, the counted and uncounted lists, counting with the calculator, overwrite prompts, search
 * by keyword and bar code, new goods added mid-take, the history list, pausing and finishing, and
 * the finished take's result. Every test calls signIn() before any backend call or screen. Most
 * tests then create a card with newCard(), may record counts through the stock/stock-goods call,
 * and open the list screen with that card. They then check the UI and the stock_line records the
 * server keeps, through line(). No state is shared between tests beyond what the server records
 * during each one.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CalculatorActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.model.StockOrderModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/**
 * Tests here look up goods by server goods_id. The ids used are 1 for the 可口可乐 can, 3 for 橙汁, 4
 * for 矿泉水 and 26 for the 可口可乐(整箱) pack, as the assertions pair them.
 */
public class StockTakeJobsTest extends AppTestCase {

    @Test
    public void newStockTakeFromHome() {
        signIn();
        HomeActivity home = start(HomeActivity.class, new Intent());
        // 盘点 is further down Home's scrolling page
        dragUp(home.findViewById(R.id.scrollview));
        click(home, "盘点");
        InventoryGoodsListActivity take = next(InventoryGoodsListActivity.class);
        // Opening 盘点 from Home creates the stock record itself. There is exactly one, with
        // stock_status 1, which later tests also read as an open take; 2 is a finished take in
        // pauseThenFinishFromHistory.
        List<JSONObject> cards = server.records("stock", 1);
        assertEquals(1, cards.size());
        assertEquals(1, cards.get(0).getIntValue("stock_status"));
        assertTrue(shows(take, cards.get(0).getString("stock_code")));
        // With nothing counted yet, the left tab counts all 15 of the shop's goods. That is the
        // same 15 the result screen shows as 门店商品品种.
        waitFor("uncounted goods", () -> "未盘点（15）".equals(text(take, R.id.rb_left)));
        assertEquals("已盘点（0）", text(take, R.id.rb_right));
        // the list shown is marked as chosen, and several goods fit on the first screen
        assertTrue(((android.widget.RadioButton) take.findViewById(R.id.rb_left)).isChecked());
        assertTrue(wholeRows(list(take.mUnDoFragment), R.id.tv_goods_name) >= 3);
    }

    /** Taps 已盘点 and lets the pager slide to the counted list, frame by frame as the screen draws it. */
    static void showCounted(InventoryGoodsListActivity take) {
        // Tests call this before tapping a row of the counted list, so its rows are laid out when
        // row() looks them up.
        click(take, R.id.rb_right);
        slide(take.findViewById(R.id.view_pager));
    }

    /** A stock take opened through the backend as create-stock opens it; returns the card the app is handed. */
    static StockOrderModel newCard() {
        // The backend answer is converted with fastjson. Its stock_id feeds later stock-goods and
        // complete-stock calls, and its stock_code is what the history list shows.
        return api("stock/create-stock").toJavaObject(StockOrderModel.class);
    }

    static InventoryGoodsListActivity open(StockOrderModel card) {
        // The card travels under the "order" key, the same key InventoryAddGoodsActivity is
        // started with in addNewGoodsDuringStockTake.
        return start(InventoryGoodsListActivity.class, new Intent().putExtra("order", card));
    }

    static RecyclerView list(android.support.v4.app.Fragment f) {
        // Both fragments of the list screen hold their list under recycler_view. getView() is null
        // until the fragment's view exists, so call this only on a started screen.
        return f.getView().findViewById(R.id.recycler_view);
    }

    static JSONObject line(int goodsId) {
        // This is a linear search that returns the first stock line for the goods, or null when
        // the goods has no line yet. Callers read a field from the result at once, so a missing
        // line fails the test with a NullPointerException.
        for (JSONObject l : server.records("stock_line", 1)) if (l.getIntValue("goods_id") == goodsId) return l;
        return null;
    }

    @Test
    public void countedAndUncountedListsByCategory() {
        signIn();
        StockOrderModel card = newCard();
        // Counting goods 1 before the screen opens makes it start with 14 uncounted and 1 counted.
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 1, "stock_number", 118);
        InventoryGoodsListActivity take = open(card);
        View root = take.getWindow().getDecorView();
        RecyclerView uncounted = list(take.mUnDoFragment), counted = list(take.mDoFragment);
        // The tab label counts all 14 uncounted goods, while the list is expected to hold 10
        // names.
        waitFor("uncounted goods", () -> "未盘点（14）".equals(text(root, R.id.rb_left)) && texts(uncounted, R.id.tv_goods_name).size() == 10);
        waitFor("counted goods", () -> "已盘点（1）".equals(text(root, R.id.rb_right)));
        // the search header offers no 新增商品 here: a stock take adds goods from its search screens
        assertFalse(shows(root, "新增商品"));
        View cola = row(counted, R.id.tv_goods_name, "可口可乐");
        // Worked example: counted 118 against 120 in stock gives 盘亏 2. At the cola's cost of ¥1.8,
        // 2 × 1.8 = ¥3.6.
        assertEquals("盘亏：2　金额：¥3.6", text(cola, R.id.tv_one));
        assertEquals("当前库存：118", text(cola, R.id.tv_two));

        // the uncounted goods of 饮料 ▸ 果汁
        click(take.mUnDoFragment.getView(), R.id.tv_type);
        // Parent row 1 and child row 2 are the picker positions for 饮料-果汁. The filter narrows the
        // list only, so the tab label keeps counting 14.
        pickPosition(take, 1, 2);
        waitFor("果汁", () -> texts(uncounted, R.id.tv_goods_name).size() == 2);
        assertTrue(texts(uncounted, R.id.tv_goods_name).containsAll(Arrays.asList("橙汁", "散装苹果")));
        assertEquals("饮料-果汁（2）", text(take.mUnDoFragment.getView(), R.id.tv_type));
        assertEquals("未盘点（14）", text(root, R.id.rb_left));
    }

    /** Runs the calculator the screen opens and hands its result back. */
    static void calculate(android.app.Activity screen, String... keys) {
        // Call this only after the screen has opened the calculator, because next() takes the
        // CalculatorActivity already started. Keys are button texts, tapped in order.
        CalculatorActivity calc = next(CalculatorActivity.class);
        for (String k : keys) click(calc, k);
        click(calc, "确定");
        handBack(screen, calc);
    }

    @Test
    public void countOneGoodsThenOverwrite() {
        signIn();
        StockOrderModel card = newCard();
        InventoryGoodsListActivity take = open(card);
        View root = take.getWindow().getDecorView();
        RecyclerView uncounted = list(take.mUnDoFragment), counted = list(take.mDoFragment);
        waitFor("uncounted goods", () -> texts(uncounted, R.id.tv_goods_name).contains("橙汁"));

        // 橙汁 (30 in stock): 2 × 15 on the calculator
        click(row(uncounted, R.id.tv_goods_name, "橙汁"));
        InventoryGoodsActivity goods = next(InventoryGoodsActivity.class);
        TextView number = goods.findViewById(R.id.et_inventory_num);
        click(goods, R.id.tv_calculator);
        calculate(goods, "2", "×", "1", "5");
        // 2 × 15 = 30, which equals 橙汁's booked stock of 30.
        assertEquals("30", number.getText().toString());
        // a second dot in the same number is not taken: 2.5 × 4
        click(goods, R.id.tv_calculator);
        calculate(goods, "2", ".", "5", ".", "×", "4");
        assertEquals("10", number.getText().toString());
        // Typing replaces the calculator's result. Saving then stores 32 on 橙汁's line (goods 3).
        number.setText("32");
        click(goods, "确定");
        waitFor("count saved", goods::isFinishing);
        assertEquals(32, line(3).getIntValue("count"));
        waitFor("moved to the counted list", () -> texts(counted, R.id.tv_goods_name).contains("橙汁")
                && !texts(uncounted, R.id.tv_goods_name).contains("橙汁"));
        assertEquals("已盘点（1）", text(root, R.id.rb_right));

        // meanwhile another device counts 31; overwriting with 27 asks first, and yes sends it anyway
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 3, "stock_number", 31, "last_goods_inventory", 32);
        // The other device's count of 31 is sent with last_goods_inventory 32, the value it saw.
        // So the app's later save of 27 finds a count that differs from what it last showed.
        showCounted(take);
        click(row(counted, R.id.tv_goods_name, "橙汁"));
        goods = next(InventoryGoodsActivity.class);
        click(goods, "修改库存");
        // The edit dialog is kept so the wait below can tell the overwrite prompt apart from it.
        android.app.Dialog modify = ShadowDialog.getLatestDialog();
        type(modify.getWindow().getDecorView(), R.id.et_inventory_num, "27");
        click(modify.getWindow().getDecorView(), "确定");
        waitFor("overwrite prompt", () -> ShadowDialog.getLatestDialog() != modify
                && ShadowDialog.getLatestDialog().isShowing());
        View prompt = dialog();
        assertTrue(shows(prompt, "该商品已被盘点为31，是否覆盖为27？"));
        // Until 是 is tapped, the line keeps the other device's 31.
        assertEquals(31, line(3).getIntValue("count"));
        click(prompt, "是");
        waitFor("overwritten", goods::isFinishing);
        assertEquals(27, line(3).getIntValue("count"));
        // 27 against a stock of 30 gives 盘亏 3, and 3 × 6.5 = ¥19.5.
        assertEquals("盘亏：3　金额：¥19.5", text(row(counted, R.id.tv_goods_name, "橙汁"), R.id.tv_one));
    }

    @Test
    public void findByKeyword() {
        signIn();
        StockOrderModel card = newCard();
        // Goods 5 is counted here, so it is the goods listed first in the results.
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 5, "stock_number", 25);
        InventoryGoodsListActivity take = open(card);
        click(take, "商品名称/条码");
        InventoryGoodsSearchActivity search = next(InventoryGoodsSearchActivity.class);
        TextView box = search.findViewById(R.id.search_view);
        submit(box, "饼干", EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.goods_list);
        // the counted one first, then a 未盘点 divider row and the uncounted one
        waitFor("results", () -> texts(list, R.id.tv_goods_name).equals(Arrays.asList("苏打饼干", "夹心饼干")));
        // Only the divider row fills tv_type, so exactly one such text is found.
        assertEquals(Arrays.asList("未盘点商品"), texts(list, R.id.tv_type));
        // the box cleared with its clear button: the search history shows whole in the results' place
        click(search, R.id.delete_search);
        assertTrue("the search history", shownWhole(search.findViewById(R.id.history_layout)));
        // The history holds the one keyword searched so far.
        assertEquals(Arrays.asList("饼干"), texts(search.findViewById(R.id.history_list), R.id.records));
        submit(box, "饼干", EditorInfo.IME_ACTION_SEARCH);
        click(row(list, R.id.tv_goods_name, "夹心饼干"));
        InventoryGoodsActivity goods = next(InventoryGoodsActivity.class);
        assertTrue(shows(goods, "夹心饼干"));

        // nothing found (491): the server's message and the empty page
        submit(box, "牛奶", EditorInfo.IME_ACTION_SEARCH);
        waitFor("not found", () -> "没有找到相关商品".equals(toast()));
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        // Besides the toast, the empty view is shown with its own text.
        assertTrue(shows(search.findViewById(R.id.empty_view), "商品不存在"));
        // the box cleared: the no-result page goes with the search
        click(search, R.id.delete_search);
        // Clearing the box also hides the no-result text.
        assertFalse(shows(search, "商品不存在"));
    }

    @Test
    public void findByScanOrTypedBarcode() {
        signIn();
        StockOrderModel card = newCard();
        InventoryGoodsListActivity take = open(card);
        click(take, R.id.iv_scan);
        InventoryCaptureGoodsActivity scan = next(InventoryCaptureGoodsActivity.class);
        // what the camera reads
        scan.preciseScanResult("6902538005141");
        InventoryGoodsActivity goods = next(InventoryGoodsActivity.class);
        assertTrue(shows(goods, "橙汁"));
        scan.preciseScanResult("6900000000000");
        // An unknown code only toasts and opens no goods screen.
        waitFor("unknown code", () -> "没有找到该条码的商品".equals(toast()));

        // typed in: the parent of a pack opens with the pack as its relation
        click(scan, "手动输入条码");
        InventoryBarcodeSearchActivity typed = next(InventoryBarcodeSearchActivity.class);
        type(typed, R.id.bar_code, "12");
        click(typed, "确定");
        // A two-digit code is refused with a toast, and the screen stays open for another try.
        assertEquals("条码格式不正确", toast());
        type(typed, R.id.bar_code, "6901939621257");
        click(typed, "确定");
        goods = next(InventoryGoodsActivity.class);
        // The typed-code screen finishes once the goods screen opens.
        assertTrue(typed.isFinishing());
        RecyclerView relations = goods.findViewById(R.id.recycler_view);
        // The code is the can's, and its relations list holds the 整箱 pack that contains it.
        assertEquals(Arrays.asList("可口可乐(整箱)"), texts(relations, R.id.tv_goods_name));
    }

    @Test
    public void addNewGoodsDuringStockTake() {
        signIn();
        StockOrderModel card = newCard();
        InventoryGoodsListActivity take = open(card);
        RecyclerView counted = list(take.mDoFragment);
        // the screen as the stock take's search screens hand on a code that is not found
        InventoryAddGoodsActivity add = start(InventoryAddGoodsActivity.class,
                new Intent().putExtra("keywords_key", "6920000000024").putExtra("order", card));
        waitFor("categories", () -> !com.quavavia.shopmanager.app.AppApplication.getInstance().mGoodsCates.isEmpty());
        assertEquals("6920000000024", text(add, R.id.goods_bar_code_et));
        type(add, R.id.goods_name_et, "燕麦片");
        type(add, R.id.const_price_et, "8");
        type(add, R.id.goods_price_et, "12");
        click(add, R.id.goods_type_parent_et);
        // Parent row 2 and child row 1 of the category picker.
        pickPosition(add, 2, 1);
        // 6 on the shelf
        click(add, R.id.goods_inventory_et);
        // The shelf count typed here does two things. It becomes the new goods' inventory and its
        // count on the open card, as the asserts below check.
        type(dialog(), R.id.edit_text, "6");
        click(dialog(), R.id.btn_dialog_firm);
        click(add, "保存");
        waitFor("saved and counted", add::isFinishing);
        JSONObject g = goods("6920000000024");
        assertEquals("燕麦片", g.getString("goods_name"));
        assertEquals(6, g.getIntValue("inventory"));
        // The stock line is found by the goods_id the server gave the new goods.
        assertEquals(6, line(g.getIntValue("goods_id")).getIntValue("count"));
        waitFor("listed as counted", () -> texts(counted, R.id.tv_goods_name).contains("燕麦片"));
    }

    /** A finished stock take: 橙汁 counted 28 of 30 (loss 2 × 6.5), 矿泉水 205 of 200 (win 5 × 0.9), 可口可乐 as booked. */
    static StockOrderModel finishedCard() {
        StockOrderModel card = newCard();
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 3, "stock_number", 28);
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 4, "stock_number", 205);
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 1, "stock_number", 120);
        // Worked numbers: 橙汁 28 − 30 = −2, so the loss is 2 × 6.5 = ¥13. 矿泉水 205 − 200 = 5, so the
        // gain is 5 × 0.9 = ¥4.5. complete-stock answers with the finished card.
        return api("stock/complete-stock", "stock_id", card.stock_id).toJavaObject(StockOrderModel.class);
    }

    static List<String> visibleTexts(RecyclerView list, int id) {
        // The list is laid out first so getChildCount() reflects bound rows. Only VISIBLE views
        // are read, so rows that hide the field add nothing.
        layout(list);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    @Test
    public void historyByStatusAndKeyword() {
        signIn();
        StockOrderModel done = finishedCard(), open = newCard();
        InventoryCardActivity history = start(InventoryCardActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The open card was created after the finished one and is listed first.
        waitFor("stock takes", () -> texts(list, R.id.tv_code).equals(Arrays.asList(open.stock_code, done.stock_code)));
        // Only the open take shows a tv_type label; the finished take's label is hidden.
        assertEquals(Arrays.asList("未完成"), visibleTexts(list, R.id.tv_type));
        // 状态: 已完成
        click(history, "选择");
        View pop = popup();
        List<android.widget.GridView> grids = all(pop, android.widget.GridView.class);
        // The status grid is taken as the popup's last grid, and position 1 is 已完成.
        android.widget.GridView status = grids.get(grids.size() - 1);
        status.performItemClick(status.getChildAt(1), 1, 1);
        click(pop, "确定");
        waitFor("finished only", () -> texts(list, R.id.tv_code).equals(Arrays.asList(done.stock_code)));
        // a code typed in the search box
        submit(history.findViewById(R.id.search_view), open.stock_code, EditorInfo.IME_ACTION_DONE);
        waitFor("by code", () -> texts(list, R.id.tv_code).equals(Arrays.asList(open.stock_code)));
    }

    @Test
    public void pauseThenFinishFromHistory() {
        signIn();
        StockOrderModel card = newCard();
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 3, "stock_number", 28);
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 4, "stock_number", 205);
        InventoryCardActivity history = start(InventoryCardActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitFor("stock takes", () -> texts(list, R.id.tv_code).equals(Arrays.asList(card.stock_code)));
        // 暂停盘点 leaves it open
        click(row(list, R.id.tv_code, card.stock_code));
        InventoryGoodsListActivity take = next(InventoryGoodsListActivity.class);
        click(take, "暂停盘点");
        waitFor("paused", take::isFinishing);
        handBack(history, take);
        // Pausing leaves stock_status at 1 and the booked stock of 橙汁 at 30.
        assertEquals(1, server.records("stock", 1).get(0).getIntValue("stock_status"));
        assertEquals(30, stock(3));
        // 完成盘点, confirmed: the counts become the stock
        click(row(list, R.id.tv_code, card.stock_code));
        InventoryGoodsListActivity again = next(InventoryGoodsListActivity.class);
        click(again, "完成盘点");
        click(dialog(), "确定");
        waitFor("finished", again::isFinishing);
        handBack(history, again);
        // Finishing sets stock_status to 2 and writes each count as stock: 28 and 205. Goods 2,
        // never counted, reads 80.
        assertEquals(2, server.records("stock", 1).get(0).getIntValue("stock_status"));
        assertEquals(28, stock(3));
        assertEquals(205, stock(4));
        assertEquals(80, stock(2));
        // A finished take shows no type label, so no visible texts remain.
        waitFor("shown as finished", () -> visibleTexts(list, R.id.tv_type).isEmpty());
    }

    static int stock(int goodsId) {
        return goods(1, goodsId).getIntValue("inventory");
    }

    /** All the texts each row of the list shows (rows showing none, as the refresh header, left out). */
    static List<List<String>> rowTexts(RecyclerView list) {
        // TextViews with empty text are skipped, and rows left with no text at all are dropped.
        layout(list);
        List<List<String>> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new java.util.ArrayList<>();
            for (TextView t : all(list.getChildAt(i), TextView.class)) if (t.getText().length() > 0) row.add(t.getText().toString());
            if (!row.isEmpty()) out.add(row);
        }
        return out;
    }

    @Test
    public void resultBySkuAndCategory() {
        signIn();
        StockOrderModel card = finishedCard();
        InventoryCardActivity history = start(InventoryCardActivity.class, new Intent());
        RecyclerView cards = history.findViewById(R.id.recycler_view);
        waitFor("stock takes", () -> texts(cards, R.id.tv_code).contains(card.stock_code));
        click(row(cards, R.id.tv_code, card.stock_code));
        InventoryCardDetailActivity detail = next(InventoryCardDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        // These totals come from finishedCard's counts: gain 5 worth ¥4.5, loss 2 worth ¥13, and 3
        // goods counted.
        waitFor("totals", () -> "盘盈：5　金额：¥4.5".equals(text(root, R.id.tv_stock_profit)));
        assertEquals("盘亏：2　金额：¥13", text(root, R.id.tv_stock_loss));
        assertEquals("已盘品种：3", text(root, R.id.tv_inventoried_sku));
        assertEquals("门店商品品种：15", text(root, R.id.tv_shop_goods_sku));
        // The text is trimmed before comparing.
        assertEquals("盘点人：张店长", text(root, R.id.tv_stock_user).trim());
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        waitFor("counted goods", () -> texts(list, R.id.tv_goods_name).size() == 3);
        View orange = row(list, R.id.tv_goods_name, "橙汁");
        assertEquals("盘亏：2瓶", text(orange, R.id.tv_one));
        assertEquals("¥13", text(orange, R.id.tv_two));
        // System stock is the booked 30 the count of 28 was set against.
        assertEquals("系统库存：30", text(orange, R.id.num));

        // 盈亏商品 ▸ 盘盈, then 饮料 ▸ 饮用水
        pickIn(detail, 0, 1);
        waitFor("wins", () -> texts(list, R.id.tv_goods_name).equals(Arrays.asList("矿泉水")));
        // The 已盘品种 total follows the filter, so it reads 1 for the single gain.
        assertTrue(shows(root, "已盘品种：1"));
        pickIn(detail, 2, 3);
        waitFor("饮用水", () -> texts(list, R.id.tv_goods_name).equals(Arrays.asList("矿泉水")));
        // Child row 0 takes the whole of 饮料, which holds all three counted goods.
        pickIn(detail, 2, 0);
        waitFor("饮料", () -> texts(list, R.id.tv_goods_name).size() == 3);
        waitFor("counted in 饮料", () -> shows(root, "已盘品种：3"));

        // the count record of one goods
        click(row(list, R.id.tv_goods_name, "橙汁"));
        InventoryedGoodsRecordActivity record = next(InventoryedGoodsRecordActivity.class);
        RecyclerView counts = record.findViewById(R.id.recycler_view);
        waitFor("count record", () -> rowTexts(counts).size() == 1);
        // The single record row carries the user and the count of 28 set by finishedCard.
        assertTrue(rowTexts(counts).get(0).containsAll(Arrays.asList("盘点人：张店长", "盘点数量：28")));
        assertTrue(shows(record, "盘亏：2　金额：¥13"));
    }

    /** Picks rows of the category picker the screen opens, as the picker hands them back. */
    static void pickIn(android.app.Activity screen, int parent, int son) {
        // Each screen that calls this has its category label under tv_type. The picker rows are
        // parent and child positions.
        click(screen, R.id.tv_type);
        pickPosition(screen, parent, son);
    }

    @Test
    public void countRecordOfOneGoods() {
        signIn();
        StockOrderModel card = newCard();
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 3, "stock_number", 32);
        // Goods 3 is counted twice: 32, then 27. The later count is the one shown as 上次盘点数量.
        api("stock/stock-goods", "stock_id", card.stock_id, "goods_id", 3, "stock_number", 27);
        InventoryGoodsListActivity take = open(card);
        RecyclerView counted = list(take.mDoFragment);
        waitFor("counted goods", () -> texts(counted, R.id.tv_goods_name).contains("橙汁"));
        showCounted(take);
        click(row(counted, R.id.tv_goods_name, "橙汁"));
        InventoryGoodsActivity goods = next(InventoryGoodsActivity.class);
        assertTrue(shows(goods, "上次盘点数量：27"));
        click(goods, "记录");
        InventoryGoodsRecordActivity record = next(InventoryGoodsRecordActivity.class);
        RecyclerView counts = record.findViewById(R.id.recycler_view);
        // newest first
        waitFor("count record", () -> rowTexts(counts).size() == 2);
        assertTrue(rowTexts(counts).get(0).contains("盘点数量：27"));
        assertTrue(rowTexts(counts).get(1).contains("盘点数量：32"));
    }

    @Test
    public void countGoodsWithItsPack() {
        signIn();
        StockOrderModel card = newCard();
        InventoryGoodsListActivity take = open(card);
        click(take, R.id.iv_scan);
        InventoryCaptureGoodsActivity scan = next(InventoryCaptureGoodsActivity.class);
        // 可口可乐: 10 cans and 2 packs (整箱) on the same screen
        scan.preciseScanResult("6901939621257");
        InventoryGoodsActivity goods = next(InventoryGoodsActivity.class);
        type(goods, R.id.et_inventory_num, "10");
        RecyclerView relations = goods.findViewById(R.id.recycler_view);
        ((TextView) row(relations, R.id.tv_goods_name, "可口可乐(整箱)").findViewById(R.id.et_relation_inventory_num)).setText("2");
        click(goods, "确定");
        waitFor("counted", goods::isFinishing);
        assertEquals(10, line(1).getIntValue("count"));
        // The can and the pack each get their own stock line.
        assertEquals(2, line(26).getIntValue("count"));
        // 4 more cans found later: the packs stay as counted
        scan.preciseScanResult("6901939621257");
        goods = next(InventoryGoodsActivity.class);
        type(goods, R.id.et_inventory_num, "4");
        click(goods, "确定");
        waitFor("counted again", goods::isFinishing);
        // The second count adds to the first: 10 + 4 = 14. The pack line stays at 2 because its
        // field was left empty this time.
        assertEquals(14, line(1).getIntValue("count"));
        assertEquals(2, line(26).getIntValue("count"));
    }
}
