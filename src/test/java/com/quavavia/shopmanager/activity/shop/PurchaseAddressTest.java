/*
 * UI tests for the purchase shipping addresses, checked against the `address/list` backend call.
 * The test waits for the region list to load, seeds a second address, edits the shop's own address
 * and makes the other one the default. It then deletes the first and opens a new form that is
 * rejected without an area. `address(id)` looks up one address on the backend for the checks.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.PurchaseTestCase;
import com.quavavia.shopmanager.activity.main.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.*;

/** Purchase shipping addresses (nothing in the app opens these screens, so the test starts them). */
public class PurchaseAddressTest extends PurchaseTestCase {

    @Test
    public void shippingAddressesAreEditedMadeDefaultAndDeleted() {
        // the home screen's menu keeps the region list the picker reads
        start(HomeActivity.class, new Intent());
        // The region picker reads what the home screen keeps, so the test waits for it before
        // opening any address form.
        waitFor("regions", ShopJobsTest::regionsKept);
        // A second address besides the shop's own, hence two rows below.
        api("address/create", "contact_name", "王五", "contact_phone", "13912345678", "province", "浙江省", "city", "杭州市",
                "area", "西湖区", "address", "文三路9号");
        PurchaseAddressListActivity list = start(PurchaseAddressListActivity.class, new Intent());
        RecyclerView addresses = list.findViewById(R.id.list);
        waitFor("the addresses", () -> rows(addresses).size() == 2);
        assertTrue("the shop's address is the default", shows(row(addresses, "示范超市(人民路店)"), "默认地址"));

        clickRow(addresses, "示范超市(人民路店)");
        PurchaseAddressManagerActivity edit = next(PurchaseAddressManagerActivity.class);
        type(edit, R.id.shipping_name, "人民路店后仓");
        type(edit, R.id.tv_linkman_value, "139");
        click(edit, "保存");
        // "139" is too short and is rejected with the phone-format toast; the form stays open for
        // the correct number.
        assertEquals(edit.getString(R.string.shop_phone_is_format_error), toast());
        type(edit, R.id.tv_linkman_value, "13922223333");
        click(edit, "保存");
        waitFor("the saved address", edit::isFinishing);
        handBack(list, edit);
        waitFor("the changed row", () -> text(addresses).contains("人民路店后仓") && text(addresses).contains("13922223333"));
        JSONObject first = address(1);
        assertEquals("人民路店后仓", first.getString("shipping_shop_name"));
        // The `shipping_name` field edits `shipping_shop_name`; the contact name stays as it was.
        assertEquals("张店长", first.getString("shipping_name"));

        // the other address becomes the default, then the first one is deleted
        for (View row : rows(addresses)) if (text(row).contains("文三路9号")) click(row, "设为默认");
        // Setting a default also clears the flag on the previous default.
        waitFor("the new default", () -> address(2).getIntValue("is_default") == 1 && address(1).getIntValue("is_default") == 0);
        swipeOpen(row(addresses, "人民路店后仓"));
        // The delete button exists on the row only after the swipe opens it.
        click(row(addresses, "人民路店后仓"), R.id.btnDelete);
        waitFor("the deleted address", () -> rows(addresses).size() == 1);
        // The backend is checked too, not only the list.
        assertEquals(1, api("address/list").getJSONArray("list").size());

        // a new address needs its area
        click(list, "新增地址");
        // Waits for the new form to start, then taps its region row through the shared helper.
        PurchaseAddressManagerActivity add = ShopJobsTest.tapRegionWhileRead(PurchaseAddressManagerActivity.class,
                waitStarted(PurchaseAddressManagerActivity.class), a -> a.findViewById(R.id.select_address_layout));
        type(add, R.id.shipping_name, "新仓库");
        type(add, R.id.tv_lead_person_value, "赵六");
        type(add, R.id.tv_linkman_value, "13700001111");
        type(add, R.id.tv_address_value, "机场路1号");
        click(add, "保存");
        // Without an area the save is refused, and the form stays open.
        assertEquals(add.getString(R.string.shop_area_is_empty), toast());
        assertFalse(add.isFinishing());
    }

    /** An address of the shop as the backend has it. */
    private static JSONObject address(int id) {
        JSONArray all = api("address/list").getJSONArray("list");
        for (int i = 0; i < all.size(); i++) if (all.getJSONObject(i).getIntValue("address_id") == id) return all.getJSONObject(i);
        // An id that is absent gives an empty object, so `getIntValue` then reads 0.
        return new JSONObject();
    }
}
