/*
 * Drives the refund-to-supplier screens under Robolectric: saving a new refund bill, editing and
 * deleting one, confirming it and filtering the list. Unlike the purchase tests, each test here
 * signs in itself and sets up bills through api. Stored refunds are checked through server.records
 * and stock levels through stock. The static helpers at the end fill goods lines from a save
 * screen, build line JSON and work the filter pickers.
 */
package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.BottomPickerView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.*;

/** Refunds to suppliers; its helpers serve the damage and transfer tests too. */
public class RefundJobsTest extends AppTestCase {
    /**
     * Bar codes of the two seeded drinks used on refund lines.
     */
    public static final String COLA = "6901939621257", SPRITE = "6901939621608";

    @Test
    public void createRefundForSupplierThenConfirmLowersStock() {
        signIn();
        // Stock of goods 1 in shop 1, the cola, read before the refund so the drop can be checked.
        double cola = stock(1, "1");
        RefundListActivity list = start(RefundListActivity.class, new Intent());
        click(list.mBaseView.getRightView());
        RefundSaveActivity save = next(RefundSaveActivity.class);
        assertTrue("the greyed 保存 reads white on its grey", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);

        click(save, "选择供应商");
        SelectSupplierBillsActivity pick = next(SelectSupplierBillsActivity.class);
        RecyclerView suppliers = pick.findViewById(R.id.recycler_view);
        waitFor("suppliers", () -> rows(suppliers).size() == 3);
        click(row(suppliers, "杭州饮品批发"));
        click(pick, "确定");
        handBack(save, pick);
        // The name view's text carries | separators, which are removed before comparing.
        assertEquals("杭州饮品批发", text(save.findViewById(R.id.tv_name)).replace("|", ""));

        // The single value "5" fills the last field of the refund line, the quantity then shown on
        // the line.
        addGoods(save, RefundEditGoodsActivity.class, COLA, "5");
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        assertTrue(text(row(lines, "可口可乐")).contains("5"));
        assertTrue("保存 reads white on the red", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);
        click(save, "保存");
        waitFor("saved", save::isFinishing);
        assertEquals("单据已保存", toast());

        RefundListActivity list2 = next(RefundListActivity.class);
        // The fake server's refunds for shop 1; the first is the bill just saved.
        JSONObject bill = server.records("refund", 1).get(0);
        assertEquals(1, bill.getIntValue("supplier_id"));
        RecyclerView bills = list2.findViewById(R.id.recycler_view);
        waitFor("the new bill", () -> rows(bills).size() == 1);
        click(row(bills, bill.getString("order_code")));
        RefundDetailActivity detail = next(RefundDetailActivity.class);
        RecyclerView detailLines = detail.findViewById(R.id.recycler_view);
        waitFor("its line", () -> rows(detailLines).size() == 1);
        click(detail, "确认退货");
        click(dialog(), "确定");
        waitFor("confirmed", () -> "退货成功".equals(toast()));
        // Confirming lowers the cola stock by the 5 refunded, and the bill's order_status becomes
        // 2.
        assertEquals(cola - 5, stock(1, "1"), 0);
        assertEquals(2, server.records("refund", 1).get(0).getIntValue("order_status"));
        waitFor("the confirmed status", () -> text(detail).contains("已完成"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void modifyLinesThenDeleteAfterCancellingConfirm() {
        signIn();
        double cola = stock(1, "1");
        // Two lines at 1.8 each: 5 colas and 3 sprites.
        String code = api("refund/create-order", "supplier_id", "1", "goods", "[" + line(COLA, "refund_price", 1.8, "refund_number", 5)
                + "," + line(SPRITE, "refund_price", 1.8, "refund_number", 3) + "]").getString("order_code");
        RefundListActivity list = start(RefundListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("the bill", () -> rows(bills).size() == 1);
        click(row(bills, code));
        RefundDetailActivity detail = next(RefundDetailActivity.class);

        menu(detail, "退货单修改");
        RefundSaveActivity save = next(RefundSaveActivity.class);
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        waitFor("its lines", () -> rows(lines).size() == 2);
        click(row(lines, "可口可乐"));
        RefundEditGoodsActivity edit = next(RefundEditGoodsActivity.class);
        assertTrue("添加 reads white on the red", contrast(edit.mBillsButtomBinding.btnSave) >= 4.5);
        // A quantity of 0 is refused with a toast and the screen stays open; 8 is then accepted.
        last(edits(edit)).setText("0");
        click(edit, "添加");
        assertEquals("请输入正确的商品数量", toast());
        last(edits(edit)).setText("8");
        click(edit, "添加");
        assertTrue(edit.isFinishing());
        swipeOpen(row(lines, "雪碧"));
        click(row(lines, "雪碧"), "删除");
        waitFor("one line left", () -> rows(lines).size() == 1 && text(rows(lines).get(0)).contains("8"));
        click(save, "保存");
        waitFor("saved", save::isFinishing);
        handBack(detail, save);
        JSONObject bill = server.records("refund", 1).get(0);
        // The server keeps one line, the cola at 8, after the sprite is swiped away.
        assertEquals(1, bill.getJSONArray("lines").size());
        assertEquals(8, bill.getJSONArray("lines").getJSONObject(0).getIntValue("refund_number"));

        // the user backs out of confirming, then deletes the bill: the delete is what runs
        click(detail, "确认退货");
        // Cancelling the confirm dialog must leave the bill unconfirmed, so the delete that
        // follows removes it and the stock ends unchanged.
        click(dialog(), "取消");
        menu(detail, "整单删除");
        assertEquals("确定删除该退货单吗？", text(dialog().findViewById(R.id.tv_dialog_mes)).replace("|", ""));
        click(dialog(), "确定");
        waitFor("deleted", detail::isFinishing);
        assertTrue(server.records("refund", 1).isEmpty());
        assertEquals(cola, stock(1, "1"), 0);
    }

    @Test
    public void listFiltersBySupplierAndStatusAndFindsByKeyword() {
        signIn();
        String first = api("refund/create-order", "supplier_id", "1", "goods", "[" + line(COLA, "refund_price", 1.8, "refund_number", 1) + "]")
                .getString("order_code");
        String second = api("refund/create-order", "supplier_id", "2", "goods", "[" + line(SPRITE, "refund_price", 1.8, "refund_number", 2) + "]")
                .getString("order_code");
        // Confirms the second bill on the backend, so only the first stays 待确认 for the status
        // filter.
        api("refund/sure-order", "order_id", String.valueOf(server.records("refund", 1).get(1).getIntValue("order_id")));
        RefundListActivity list = start(RefundListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("both bills", () -> rows(bills).size() == 2);

        click(list, R.id.choic);
        View filter = popup();
        // Picking 鲜丰粮油 in the first picker is expected to leave only the bill of supplier 2.
        pick(filter, 0, "鲜丰粮油");
        click(filter, R.id.filter_firm);
        waitFor("the second supplier's bill", () -> rows(bills).size() == 1 && text(bills).contains(second));

        click(list, R.id.choic);
        // 全部 clears the supplier choice before the status filter is applied.
        pick(filter, 0, "全部");
        choose(filter, "待确认");
        click(filter, R.id.filter_firm);
        waitFor("the unconfirmed bill", () -> rows(bills).size() == 1 && text(bills).contains(first));

        submit(list.findViewById(R.id.search_view), second, EditorInfo.IME_ACTION_DONE);
        waitFor("the found bill", () -> rows(bills).size() == 1 && text(bills).contains(second));
    }

    // ---------------------------------------------------------------- helpers shared by the bill tests

    /** From a bill's save screen: finds the goods by its barcode, opens it and fills the last fields of its line. */
    public static void addGoods(Activity save, Class<? extends Activity> lineScreen, String barCode, String... values) {
        click(save, "商品名称/条码");
        BillsGoodsSearchActivity search = next(BillsGoodsSearchActivity.class);
        submit(search.mBinding.searchView, barCode, EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.goods_list);
        // The bar code must match exactly one goods, or the wait fails.
        waitFor("the goods", () -> rows(found).size() == 1);
        click(rows(found).get(0));
        Activity line = next(lineScreen);
        List<EditText> e = edits(line);
        // Fills the last values.length fields in order: with "5" only the last field, with two
        // values the last two.
        for (int i = 0; i < values.length; i++) e.get(e.size() - values.length + i).setText(values[i]);
        click(line, "添加");
        // The line's result goes back to the search screen, which is then finished so the save
        // screen is on top again.
        handBack(search, line);
        search.finish();
    }

    /** A goods line as the app sends it. */
    public static String line(String barCode, Object... kv) {
        // The true flag keeps insertion order, so bar_code comes first and the pairs follow as
        // given. For example, line(COLA, "refund_price", 1.8, "refund_number", 5) gives
        // {"bar_code":"6901939621257","refund_price":1.8,"refund_number":5}. kv must hold
        // key-value pairs with String keys; an odd count throws ArrayIndexOutOfBoundsException.
        JSONObject o = new JSONObject(true);
        o.put("bar_code", barCode);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o.toJSONString();
    }

    /** The stock of a goods item as the backend keeps it. */
    public static double stock(int shop, String goodsId) {
        // goodsId must be a decimal number string, or parseInt throws NumberFormatException.
        return goods(shop, Integer.parseInt(goodsId)).getDoubleValue("inventory");
    }

    /** In a filter: opens its n-th picker and picks an entry. */
    public static void pick(View filter, int n, String choice) {
        // Clicks the cb_date box of the n-th BottomPickerView to open its list, then the row with
        // the choice in the popup's first RecyclerView.
        click(all(filter, BottomPickerView.class).get(n), R.id.cb_date);
        click(row(all(popup(), RecyclerView.class).get(0), choice));
    }

    /**
     * Every EditText on the screen; addGoods and last depend on the order they come in.
     */
    public static List<EditText> edits(Activity a) {
        return all(a.getWindow().getDecorView(), EditText.class);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    public static <T> T last(List<T> l) {
        return l.get(l.size() - 1);
    }
}
