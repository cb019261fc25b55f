/*
 * Drives the online-purchase screens against the backend. A market supplier is found, goods go
 * into its cart from list rows, the detail screen and search, and the cart is checked out to an
 * edited address. Screens are reached by clicking and taken with next or waitStarted, and a child
 * screen's result goes back to its caller through handBack. The checkout test then reads the
 * stored order, address list and supplier list through api to check what the screens sent.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.PurchaseOnlineGenerationListActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseTestCase;
import com.quavavia.shopmanager.activity.main.BottomChoosePopActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.shop.AddressSaveActivity;
import com.quavavia.shopmanager.activity.shop.ShopJobsTest;
import com.quavavia.shopmanager.bean.OSupplier;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.*;

/** Online purchasing from market suppliers. */
public class OnlinePurchaseTest extends PurchaseTestCase {

    // ---------------------------------------------------------------- suppliers and the cart

    @Test
    public void supplierIsFoundAndItsGoodsFillTheCartUpToTheDeliveryPrice() {
        PurchaseOnlineActivity market = start(PurchaseOnlineActivity.class, new Intent());
        RecyclerView suppliers = market.findViewById(R.id.supplier_list);
        // Two suppliers are listed before searching, and the keyword 粮油 must leave exactly one of
        // them.
        waitFor("the suppliers", () -> rows(suppliers).size() == 2);
        submit(market.findViewById(R.id.search_view), "粮油", EditorInfo.IME_ACTION_DONE);
        waitFor("the found supplier", () -> rows(suppliers).size() == 1);
        clickRow(suppliers, "鲜丰粮油");
        SupplierGoodsActivity shop = next(SupplierGoodsActivity.class);
        RecyclerView goods = shop.findViewById(R.id.list);
        waitFor("the rice", () -> rows(goods).size() == 2 && text(shop).contains("泰国香米"));
        assertFalse("title-bar texts the screen never sets", shows(shop, "返回") || shows(shop, "更多") || shows(shop, "保存"));
        assertFalse("the supplier's detail panel opens on 详情", shop.findViewById(R.id.detail_layout).isShown());

        // Prices follow from the asserted totals. Four 东北大米 make 104 (26 each), three 泰国香米 add 135
        // (45 each) to reach ¥239, and one more 泰国香米 gives ¥284. The tips' 96 here and 20 later
        // are each 200 minus the cart total (104, then 180).
        add(goods, "东北大米", 4);
        assertFalse(shop.findViewById(R.id.buy).isEnabled());
        // The disabled button must still reach a 4.5 contrast ratio, so a restyled disabled colour
        // can fail this even when the enabled state is right.
        assertTrue("the greyed 去结算 reads white on its grey", contrast(shop.findViewById(R.id.buy)) >= 4.5);
        assertTrue(text(shop), text(shop, R.id.tips).contains("96"));
        add(goods, "泰国香米", 3);
        assertTrue(shop.findViewById(R.id.buy).isEnabled());
        assertTrue(text(shop), text(shop).contains("¥239"));

        // the cart's list opens on its icon: a row's + and 删除 change the bar's count and total
        click(shop, R.id.cart_img);
        RecyclerView cart = shop.findViewById(R.id.goods_list);
        // Adding one more 泰国香米 in the cart list takes the count from 7 to 8 and the total up by
        // 45. Deleting all four 东北大米 then takes off 104, leaving ¥180.
        click(row(cart, "泰国香米").findViewById(R.id.add));
        assertEquals("8", text(shop, R.id.cart_goods_num));
        assertEquals("¥284", text(shop, R.id.money));
        click(row(cart, "东北大米"), "删除");
        assertFalse(text(cart), has(cart, "东北大米"));
        assertEquals("4", text(shop, R.id.cart_goods_num));
        assertEquals("¥180", text(shop, R.id.money));
        assertTrue(text(shop), text(shop, R.id.tips).contains("20"));

        // another category
        clickRow(shop.findViewById(R.id.type_list), "食用油");
        waitFor("the oil", () -> rows(goods).size() == 1 && text(shop).contains("花生油"));

        // calling the supplier, from its detail
        click(shop, "详情");
        // 拨打 opens a chooser of the supplier's numbers, and the picked row is handed back to the
        // shop. The resulting ACTION_CALL intent with a tel: URI is read from the Robolectric
        // shadow instead of being started.
        click(shop, R.id.call);
        BottomChoosePopActivity numbers = next(BottomChoosePopActivity.class);
        clickRow(numbers.findViewById(R.id.list), "13700000002");
        handBack(shop, numbers);
        Intent call = Shadows.shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000002", call.getDataString());
    }

    // ---------------------------------------------------------------- goods detail and search

    @Test
    public void goodsAreSetFromTheirDetailAndFoundBySearch() {
        // Opened directly, the goods screen needs the supplier under the "osupplier" extra;
        // supplier 1001's goods list has two rows.
        SupplierGoodsActivity shop = start(SupplierGoodsActivity.class, new Intent().putExtra("osupplier", supplier(1001)));
        RecyclerView goods = shop.findViewById(R.id.list);
        waitFor("the rice", () -> rows(goods).size() == 2);

        clickRow(goods, "东北大米");
        SGoodsDetailActivity detail = next(SGoodsDetailActivity.class);
        assertTrue(text(detail), text(detail).contains("东北大米"));
        // Two adds on the detail screen must show in the list row behind it, with 2 × 26 = ¥52 in
        // the bar.
        click(detail, R.id.add);
        click(detail, R.id.add);
        assertEquals("2", text(row(goods, "东北大米"), R.id.edit_num));
        assertTrue(text(shop).contains("¥52"));

        click(shop, R.id.search_layout);
        PurchaseSearchActivity search = next(PurchaseSearchActivity.class);
        submit(search.findViewById(R.id.search_view), "香米", EditorInfo.IME_ACTION_DONE);
        RecyclerView found = search.findViewById(R.id.goods_list);
        waitFor("the found goods", () -> rows(found).size() == 1 && text(search).contains("泰国香米"));
        // An add made on the search screen must reach the shop's list once 取消 closes search: ¥52 +
        // 45 = ¥97.
        add(found, "泰国香米", 1);
        click(search, "取消");
        assertTrue(search.isFinishing());
        assertEquals("1", text(row(goods, "泰国香米"), R.id.edit_num));
        assertTrue(text(shop).contains("¥97"));
    }

    // ---------------------------------------------------------------- checkout

    @Test
    public void cartIsCheckedOutToAChangedAddress() {
        // the home screen's menu keeps the region list the picker reads
        start(HomeActivity.class, new Intent());
        waitFor("regions", ShopJobsTest::regionsKept);
        SupplierGoodsActivity shop = start(SupplierGoodsActivity.class, new Intent().putExtra("osupplier", supplier(1002)));
        RecyclerView goods = shop.findViewById(R.id.list);
        waitFor("the drinks", () -> rows(goods).size() == 2);
        clickRow(shop.findViewById(R.id.type_list), "饮用水");
        waitFor("the water", () -> rows(goods).size() == 1 && text(shop).contains("矿泉水"));
        clickRow(goods, "矿泉水");
        SGoodsDetailActivity detail = next(SGoodsDetailActivity.class);
        // Typing 400 in the detail's quantity field sets the row to 400 at once. The stored amount
        // of 320.0 puts each water at 0.8.
        type(detail, R.id.edit_num, "400");
        assertEquals("400", text(row(goods, "矿泉水"), R.id.edit_num));
        assertTrue(shop.findViewById(R.id.buy).isEnabled());
        click(shop, "去结算");
        PurchaseConfirmActivity confirm = next(PurchaseConfirmActivity.class);
        // The wait needs both an enabled 结算 and the shop's saved address on screen.
        waitFor("the shop address", () -> confirm.findViewById(R.id.buy).isEnabled() && text(confirm).contains("人民路18号"));
        assertEquals("结算 is drawn enabled, in the app's blue", confirm.getColor(R.color.main_color), drawn(confirm.findViewById(R.id.buy)));

        RecyclerView confirmed = confirm.findViewById(R.id.goods_list);
        assertTrue("the water's row, with no 下架 on it: " + text(confirmed), shown(confirmed, "矿泉水") != null && shown(confirmed, "下架") == null);

        // clickArea climbs from R.id.user to the nearest ancestor with a click listener.
        clickArea(confirm.findViewById(R.id.user));
        AddressSaveActivity address = ShopJobsTest.tapRegionWhileRead(AddressSaveActivity.class, waitStarted(AddressSaveActivity.class),
                a -> a.findViewById(R.id.llv_area_select));
        type(address, R.id.et_contan_name, "李仓管");
        // A two-digit phone gets the format-error toast and the screen stays open, so a valid
        // number must be typed before the second 保存.
        type(address, R.id.et_contan_phone, "12");
        click(address, "保存");
        assertEquals(address.getString(R.string.contact_phone_format_error), toast());
        type(address, R.id.et_contan_phone, "13911112222");
        type(address, R.id.et_address, "人民路18号后门仓库");
        click(address, "保存");
        waitFor("the saved address", address::isFinishing);
        handBack(confirm, address);
        waitFor("the changed address", () -> text(confirm).contains("李仓管"));

        type(confirm, R.id.remark_et, "请走后门");
        click(confirm, "结算");
        next(PurchaseOnlineGenerationListActivity.class);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(confirm).getResultCode());
        // The newest order is the first of page 1 with order_type 1, and it is checked field by
        // field against what was typed.
        JSONObject order = api("buy/order-list", "page", "1", "order_type", "1").getJSONArray("list").getJSONObject(0);
        assertEquals(1002, order.getIntValue("supplier_id"));
        assertEquals("李仓管", order.getString("shipping_name"));
        assertEquals("13911112222", order.getString("shipping_phone"));
        assertTrue(order.getString("shipping_address").contains("人民路18号后门仓库"));
        assertEquals("请走后门", order.getString("remark"));
        assertEquals(320.0, order.getDoubleValue("amount"), 0.001);
        JSONArray saved = api("address/list").getJSONArray("list");
        assertEquals("李仓管", saved.getJSONObject(0).getString("contact_name"));
        // the supplier was not yet one of the shop's: ordering relates it
        JSONArray own = api("supplier/list-all").getJSONArray("list");
        assertTrue(own.toJSONString(), own.toJSONString().contains("MS1002"));
    }

    // ---------------------------------------------------------------- helpers

    /** A market supplier as the supplier list hands it on. */
    private static OSupplier supplier(int id) {
        // Maps the backend's market supplier detail onto OSupplier with fastjson, giving the
        // object the goods screen reads from its extra.
        return api("market/supplier-detail", "supplier_id", id).toJavaObject(OSupplier.class);
    }

    /** Clicks the nearest view around this one that takes clicks. */
    private static void clickArea(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Precondition: some ancestor must have a click listener, because the loop casts each
        // parent to View until it finds one.
        click(v);
    }

    /** Taps the add button of a goods row the given number of times. */
    private static void add(RecyclerView goods, String name, int times) {
        // The row is looked up afresh on each tap, so every click goes to the view now bound to
        // that name.
        for (int i = 0; i < times; i++) row(goods, name).findViewById(R.id.add).performClick();
    }
}
