/*
 * Tests purchase orders placed with market suppliers. It covers the tabbed list of online and
 * supplier-generated orders, completing an online order, and confirming, cancelling or editing
 * generated order 2. Orders are opened either from their list rows or directly with the intent
 * built by generated, and each action is checked against the server through buy or the goods-list
 * API. The edit test walks one stack of screens (save screen, goods detail, scanner, typed bar
 * code), so later steps click activities started earlier.
 */
package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.activity.bills.fragment.SupplierOrderFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.*;

/** Orders placed with market suppliers: lists, online and supplier-generated orders. */
public class OnlineOrdersTest extends PurchaseTestCase {

    // ---------------------------------------------------------------- online orders

    @Test
    public void onlineOrderIsListedAndCompleted() {
        // Inventory of the cola bar code before completion. Receiving the order's 2 must raise it
        // by 2.
        double coke = goods("6901939621257").getDoubleValue("inventory");
        PurchaseOnlineGenerationListActivity list = start(PurchaseOnlineGenerationListActivity.class,
                new Intent().putExtra("enum_key", PurchaseTypeEnum.ONLINE));
        RecyclerView online = orders(list, PurchaseTypeEnum.ONLINE), generated = orders(list, PurchaseTypeEnum.GENERATION);
        // Order 0001 appears only under the online tab, and 0002 only under the generated one.
        waitFor("the orders", () -> text(online).contains("ZX202501010001") && text(generated).contains("ZX202501010002"));
        assertFalse(text(online).contains("ZX202501010002"));

        clickRow(online, "ZX202501010001");
        OnlineOrderDetailActivity detail = next(OnlineOrderDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        View complete = detail.findViewById(R.id.btn_right);
        waitFor("the order on its way", detail, () -> rows(lines).size() == 2 && text(lines).contains("可口可乐") && complete.isShown());
        click(complete);
        dialogYes();
        waitFor("the completed order", () -> !complete.isShown());
        // After completion, order 1 has status 2 on the server, stock has risen by 2, and the
        // detail screen sets RESULT_OK for whoever opened it.
        assertEquals(2, buy(1).getIntValue("order_status"));
        assertEquals(coke + 2, goods("6901939621257").getDoubleValue("inventory"), 0.001);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
    }

    // ---------------------------------------------------------------- confirming or cancelling a generated order

    @Test
    public void generatedOrderIsConfirmed() {
        GenerationOrderDetailActivity detail = start(GenerationOrderDetailActivity.class, generated());
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        waitFor("the order to confirm", detail, () -> rows(lines).size() == 1 && text(lines).contains("东北大米") && text(detail).contains("修改"));
        click(detail, "确定");
        dialogYes();
        // Once confirmed, neither 修改 nor 取消订单 is shown. The server status becomes 3 and RESULT_OK
        // is set.
        waitFor("the confirmed order", detail, () -> !text(detail).contains("修改") && !text(detail).contains("取消订单"));
        assertEquals(3, buy(2).getIntValue("order_status"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void generatedOrderIsCancelled() {
        GenerationOrderDetailActivity detail = start(GenerationOrderDetailActivity.class, generated());
        waitFor("the order to confirm", detail, () -> text(detail).contains("取消订单"));
        click(detail, "取消订单");
        dialogYes();
        waitFor("the cancelled order", () -> !text(detail).contains("取消订单"));
        // Cancelling leaves status 6 on the server.
        assertEquals(6, buy(2).getIntValue("order_status"));
    }

    // ---------------------------------------------------------------- changing a generated order's goods

    @Test
    public void generatedOrderGoodsAreChangedAndSaved() {
        GenerationOrderDetailActivity detail = start(GenerationOrderDetailActivity.class, generated());
        waitFor("the order to confirm", detail, () -> text(detail).contains("修改"));
        click(detail, "修改");
        GenerationSaveActivity edit = next(GenerationSaveActivity.class);
        RecyclerView goods = edit.findViewById(R.id.recycler_view);
        waitFor("the order's goods", () -> rows(goods).size() == 1);

        // one more bag of rice
        clickRow(goods, "东北大米");
        GenerationGoodsDetailActivity rice = next(GenerationGoodsDetailActivity.class);
        click(rice, R.id.add);
        // One more bag puts the rice at 4 for ¥104, which is 26 each.
        assertTrue(text(edit), text(edit).contains("¥104"));
        // a word typed in the search and cancelled at once leaves the changed goods as they are
        TextView box = edit.findViewById(R.id.search_view);
        box.requestFocus();
        box.setText("米");
        click(edit, R.id.cancel);
        // Advances the main looper's clock by 1.2 s so callbacks the typed text delayed can run.
        // idle then drains whatever they post before the list is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        idle();
        assertTrue(text(goods), text(goods).contains("数量：4|小计：¥104"));

        // a scanned goods the order doesn't have yet
        click(edit, R.id.choic);
        GenerationCaptureNormalGoodsActivity scan = next(GenerationCaptureNormalGoodsActivity.class);
        // Feeds the bar code in as if it were scanned, which opens that goods' detail.
        scan.preciseScanResult("6921588900166");
        GenerationGoodsDetailActivity jasmine = next(GenerationGoodsDetailActivity.class);
        click(jasmine, R.id.add);
        // Adding the scanned goods makes two rows and a total of ¥149, so it costs 149 − 104 = 45.
        waitFor("the added goods", () -> rows(goods).size() == 2 && text(edit).contains("¥149"));
        // a bar code typed by hand that the supplier doesn't carry
        click(scan, "手动输入条码");
        GenerationBarcodeSearchActivity typed = next(GenerationBarcodeSearchActivity.class);
        type(typed, R.id.bar_code, "6900000000555");
        click(typed, "确定");
        assertEquals("没有找到相关商品", toast());

        // the rice leaves the order
        for (View row : rows(goods)) if (shows(row, "东北大米")) {
            // The first view in the rice row's right-hand area raises the confirmation that
            // dialogYes answers.
            RecyclerView right = row.findViewById(R.id.recycler_right_area);
            click(rows(right).get(0));
        }
        dialogYes();
        // Without the rice, the total falls to ¥45, the added goods alone.
        waitFor("the deleted goods", edit, () -> rows(goods).size() == 1 && text(edit).contains("¥45"));

        click(edit, "保存");
        waitFor("the saved order", edit::isFinishing);
        handBack(detail, edit);
        // The saved order on the server holds only the scanned 泰国香米, at 1.
        JSONArray saved = api("buy/goods-list", "page", "1", "order_id", "2").getJSONArray("list");
        assertEquals(1, saved.size());
        assertEquals("泰国香米", saved.getJSONObject(0).getString("goods_name"));
        assertEquals(1, saved.getJSONObject(0).getIntValue("sale_number"));
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        waitFor("the changed order", detail, () -> rows(lines).size() == 1 && text(lines).contains("泰国香米"));
        // reached without an order, the screen just closes
        assertTrue(start(GenerationSaveActivity.class, new Intent()).isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Intent generated() {
        // Intent for generated order 2, as its list row would open it, carrying the tab type the
        // detail screen reads.
        return order(2, "ZX202501010002").putExtra("enum_key", PurchaseTypeEnum.GENERATION);
    }

    private static com.alibaba.fastjson.JSONObject buy(int id) {
        // Order detail from the server, used here for its order_status.
        return api("buy/order-detail", "order_id", id);
    }

    /** The order list of the tab for the type. */
    private static RecyclerView orders(PurchaseOnlineGenerationListActivity list, PurchaseTypeEnum type) {
        // Finds the tab whose SupplierOrderFragment has the wanted enum_key argument, and fails
        // the test if none matches.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplierOrderFragment && type.equals(f.getArguments().getSerializable("enum_key"))) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + type.getKey());
    }
}
