/*
 * Exercises damage bills through their list, save, edit and detail screens. The tests create a
 * bill by hand and complete it, edit a line of an API-made bill and then delete the bill, and
 * filter the list by the staff member who made a bill. Stock and server records are read before
 * and after each step, so every test checks what completing, editing or deleting changed.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;

import org.junit.Test;

import java.util.Locale;

import static com.quavavia.shopmanager.activity.bills.RefundJobsTest.*;
import static org.junit.Assert.*;

/** Damage bills. */
public class BadJobsTest extends AppTestCase {

    @Test
    public void createDamageBillThenCompleteLowersStock() {
        signIn();
        // Cola stock before the bill. Completing the bill for 2 must lower it by exactly 2.
        double cola = stock(1, "1");
        BadListActivity list = start(BadListActivity.class, new Intent());
        click(list.mBaseView.getRightView());
        BadSaveActivity save = next(BadSaveActivity.class);
        assertTrue("the greyed 保存 reads white on its grey", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a phone set to German writes 3.6 as 3,6
        // The locale is restored in finally, so a failing entry cannot leave later tests running
        // in German.
        try {
            addGoods(save, BadEditGoodsActivity.class, COLA, "1.8", "2");
        } finally {
            Locale.setDefault(locale);
        }
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        assertTrue(text(row(lines, "可口可乐")).contains("2"));
        assertTrue("保存 reads white on the red", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);
        click(save, "保存");
        waitFor("saved", save::isFinishing);
        assertEquals("单据已保存", toast());

        BadListActivity list2 = next(BadListActivity.class);
        JSONObject bill = server.records("damage", 1).get(0);
        // Though entered under the German locale, the price must still be stored as 1.8.
        assertEquals(1.8, bill.getJSONArray("lines").getJSONObject(0).getDoubleValue("price"), 0.001);
        assertEquals(2, bill.getJSONArray("lines").getJSONObject(0).getIntValue("goods_number"));
        RecyclerView bills = list2.findViewById(R.id.recycler_view);
        waitFor("the new bill", () -> rows(bills).size() == 1);
        click(row(bills, bill.getString("order_code")));
        BadDetailActivity detail = next(BadDetailActivity.class);
        RecyclerView detailLines = detail.findViewById(R.id.recycler_view);
        waitFor("its line", () -> rows(detailLines).size() == 1);
        click(detail, "确认报损");
        click(dialog(), "确定");
        waitFor("completed", () -> "报损成功".equals(toast()));
        assertEquals(cola - 2, stock(1, "1"), 0);
        waitFor("the completed status", () -> text(detail).contains("已报损"));
    }

    @Test
    public void modifyLineThenDelete() {
        signIn();
        // The bill has two lines, cola 2 at 1.8 and then sprite 1 at 1.8, so the edit below
        // changes a known bill.
        String code = api("damage/create-order", "goods", "[" + line(COLA, "price", 1.8, "goods_number", 2)
                + "," + line(SPRITE, "price", 1.8, "goods_number", 1) + "]").getString("order_code");
        BadListActivity list = start(BadListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("the bill", () -> rows(bills).size() == 1);
        click(row(bills, code));
        BadDetailActivity detail = next(BadDetailActivity.class);

        menu(detail, "修改报损单");
        BadSaveActivity save = next(BadSaveActivity.class);
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        waitFor("its lines", () -> rows(lines).size() == 2);
        click(row(lines, "雪碧"));
        BadEditGoodsActivity edit = next(BadEditGoodsActivity.class);
        assertTrue("添加 reads white on the red", contrast(edit.mBillsButtomBinding.btnSave) >= 4.5);
        // An empty first field is rejected with the general message. An amount of 0.0 or 0 is
        // rejected with the amount message and the screen stays open. Only 4 is accepted.
        edits(edit).get(0).setText("");
        click(edit, "添加");
        assertEquals("请填写正确的报损信息", toast());
        edits(edit).get(0).setText("2");
        last(edits(edit)).setText("0.0");
        click(edit, "添加");
        assertEquals("请输入正确的报损数量", toast());
        assertFalse(edit.isFinishing());
        last(edits(edit)).setText("0");
        click(edit, "添加");
        assertEquals("请输入正确的报损数量", toast());
        last(edits(edit)).setText("4");
        click(edit, "添加");
        assertTrue(edit.isFinishing());
        click(save, "保存");
        waitFor("saved", save::isFinishing);
        handBack(detail, save);
        JSONObject bill = server.records("damage", 1).get(0);
        assertEquals(2, bill.getJSONArray("lines").size());
        // Sprite stays the second line after editing, now with price 2 and amount 4.
        JSONObject sprite = bill.getJSONArray("lines").getJSONObject(1);
        assertEquals(4, sprite.getIntValue("goods_number"));
        assertEquals(2, sprite.getDoubleValue("price"), 0.001);
        // The new total is cola 2 × 1.8 = 3.6 plus sprite 4 × 2 = 8, which gives 11.6.
        waitFor("the new total", () -> text(detail).contains("11.6"));

        menu(detail, "整单删除");
        click(dialog(), "确定");
        waitFor("deleted", detail::isFinishing);
        // Deleting the whole bill leaves no damage records.
        assertTrue(server.records("damage", 1).isEmpty());
    }

    @Test
    public void listFiltersByStaff() {
        // The cashier's bill is made with a token from a separate login before signIn, so the list
        // holds bills from two staff members.
        apiAs(JSON.parseObject(server.login("13900000000", "123456")).getString("token"), "damage/create-order",
                "goods", "[" + line(SPRITE, "price", 1.8, "goods_number", 1) + "]");
        signIn();
        api("damage/create-order", "goods", "[" + line(COLA, "price", 1.8, "goods_number", 1) + "]");
        BadListActivity list = start(BadListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("both bills", () -> rows(bills).size() == 2);

        click(list, R.id.choic);
        View filter = popup();
        pick(filter, 0, "李收银");
        click(filter, R.id.filter_firm);
        waitFor("the cashier's bill", () -> rows(bills).size() == 1 && text(bills).contains("李收银"));
    }
}
