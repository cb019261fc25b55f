/*
 * Drives the shop-to-shop transfer screens end to end against the test server. A bill is made in
 * shop 1, sent out, and then taken in or refused from shop 2, with stock read before and after
 * each step. Each test calls enter to sign in and move the app's user state to a shop, and calls
 * it again whenever it acts as the other shop. Bills are made either through the save screen or
 * directly with api, then found in the list by their order_code and checked against
 * server.records.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.UserModel;

import org.junit.Test;

import java.util.ArrayList;

import static com.quavavia.shopmanager.activity.bills.RefundJobsTest.*;
import static org.junit.Assert.*;

/** Transfers between shops. */
public class AllocateJobsTest extends AppTestCase {
    /**
     * Shop names as the screens show them. The transfers here go from shop 1 to SHOP2, and SHOP3
     * must not be offered as a destination.
     */
    static final String SHOP2 = "示范超市(解放路店)", SHOP3 = "示范便利店";

    @Test
    public void transferIsSentOutThenTakenInMovingStock() {
        enter(1);
        // Stock in both shops is read before the bill so later asserts check differences, not
        // seeded amounts: sending 10 must take shop 1 to here - 10 and leave shop 2 at there until
        // it takes the goods in.
        double here = stock(1, "1"), there = stock(2, "13");
        AllocateListActivity list = start(AllocateListActivity.class, new Intent());
        click(list.mBaseView.getRightView());
        AllocateSaveActvity save = next(AllocateSaveActvity.class);
        // The text of 保存 must reach a 4.5 contrast ratio against its background, both while the
        // button is greyed and after a line is added.
        assertTrue("the greyed 保存 reads white on its grey", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);
        addGoods(save, AllocateEditGoodsActivity.class, COLA, "10");
        assertTrue("保存 reads white on the red", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);
        click(save, "保存");
        // Saving without a destination is refused with this toast and the screen stays open, which
        // the next click relies on.
        assertEquals("请选择调拨门店", toast());
        click(save, "选择门店");
        SelectAllocateShopActivity pick = next(SelectAllocateShopActivity.class);
        RecyclerView shops = pick.findViewById(R.id.recycler_view);
        waitFor("the other shop", () -> rows(shops).size() == 1);   // not this one, nor the free shop 3
        assertFalse(text(shops).contains(SHOP3));
        click(pick, "确定");
        assertEquals("请选择门店", text(dialog().findViewById(R.id.tv_dialog_mes)).replace("|", ""));
        click(dialog(), "确定");
        click(row(shops, SHOP2));
        click(pick, "确定");
        // The picker's choice reaches the save screen only once it is handed back, so tv_name is
        // read after this.
        handBack(save, pick);
        assertEquals(SHOP2, text(save.findViewById(R.id.tv_name)).replace("|", ""));
        click(save, "保存");
        waitFor("saved", save::isFinishing);

        // The first allocate record is the bill just saved. Its order_code is used to find its row
        // in the refreshed list.
        JSONObject bill = server.records("allocate", 0).get(0);
        assertEquals(1, bill.getIntValue("from_shop_id"));
        assertEquals(2, bill.getIntValue("to_shop_id"));
        RecyclerView bills = next(AllocateListActivity.class).findViewById(R.id.recycler_view);
        waitFor("the new bill", () -> rows(bills).size() == 1);
        click(row(bills, bill.getString("order_code")));
        AllocateDetailActivity out = next(AllocateDetailActivity.class);
        waitFor("its line", () -> rows(out.findViewById(R.id.recycler_view)).size() == 1);
        assertTrue(text(out).contains("制单人：" + bill.getString("create_user")));
        click(out, "确认调拨");
        click(dialog(), "确定");
        waitFor("sent out", () -> "已确认调出".equals(toast()));
        assertEquals(here - 10, stock(1, "1"), 0);
        // Sending out moves stock only from the source. The destination is unchanged until it
        // confirms receipt.
        assertEquals(there, stock(2, "13"), 0);

        // the receiving shop takes it in
        enter(2);
        RecyclerView bills2 = start(AllocateListActivity.class, new Intent()).findViewById(R.id.recycler_view);
        waitFor("the incoming bill", () -> rows(bills2).size() == 1 && text(bills2).contains("待入库"));
        click(rows(bills2).get(0));
        AllocateDetailActivity in = next(AllocateDetailActivity.class);
        waitFor("its buttons", () -> shows(in, "确认入库"));
        click(in, "确认入库");
        click(dialog(), "确定");
        waitFor("taken in", () -> "已确认调入".equals(toast()));
        assertEquals(there + 10, stock(2, "13"), 0);
        // The server's status for the bill after receipt. The refused bill in the next test
        // expects 4 instead.
        assertEquals(2, server.records("allocate", 0).get(0).getIntValue("order_status"));
    }

    @Test
    public void modifiedTransferRefusedByReceiverReturnsStock() {
        enter(1);
        double here = stock(1, "1"), there = stock(2, "13");
        // The bill is made through the API for 4 at 1.8, so the edit below starts from a known
        // amount.
        String code = api("allocate/create-order", "from_shop_id", "1", "to_shop_id", "2", "goods", "["
                + line(COLA, "allocate_price", 1.8, "allocate_number", 4) + "]").getString("order_code");
        RecyclerView bills = start(AllocateListActivity.class, new Intent()).findViewById(R.id.recycler_view);
        waitFor("the bill", () -> rows(bills).size() == 1);
        click(row(bills, code));
        AllocateDetailActivity detail = next(AllocateDetailActivity.class);
        menu(detail, "调拨单修改");
        AllocateSaveActvity save = next(AllocateSaveActvity.class);
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        waitFor("its line", () -> rows(lines).size() == 1);
        click(rows(lines).get(0));
        AllocateEditGoodsActivity edit = next(AllocateEditGoodsActivity.class);
        assertTrue("添加 reads white on the red", contrast(edit.mBillsButtomBinding.btnSave) >= 4.5);
        // The last field of the edit screen is the amount; 6 replaces the original 4.
        last(edits(edit)).setText("6");
        click(edit, "添加");
        click(save, "保存");
        waitFor("saved", save::isFinishing);
        handBack(detail, save);
        assertEquals(6, server.records("allocate", 0).get(0).getJSONArray("lines").getJSONObject(0).getIntValue("allocate_number"));
        click(detail, "确认调拨");
        click(dialog(), "确定");
        waitFor("sent out", () -> "已确认调出".equals(toast()));
        // Stock leaves shop 1 by the edited 6, not the 4 the bill was made with.
        assertEquals(here - 6, stock(1, "1"), 0);

        enter(2);
        RecyclerView bills2 = start(AllocateListActivity.class, new Intent()).findViewById(R.id.recycler_view);
        waitFor("the incoming bill", () -> rows(bills2).size() == 1);
        click(rows(bills2).get(0));
        AllocateDetailActivity in = next(AllocateDetailActivity.class);
        waitFor("its buttons", () -> shows(in, "拒绝"));
        click(in, "拒绝");
        click(dialog(), "确定");
        waitFor("refused", () -> "已拒绝调拨".equals(toast()));
        assertEquals(4, server.records("allocate", 0).get(0).getIntValue("order_status"));
        assertEquals(here, stock(1, "1"), 0);
        // Refusing returns the 6 to shop 1 and adds nothing to shop 2, so both are back at their
        // starting figures.
        assertEquals(there, stock(2, "13"), 0);
    }

    @Test
    public void listFiltersByShopsAndUnsentBillIsDeleted() {
        enter(2);
        // One bill is made from shop 2 into shop 1 while in shop 2, and one from shop 1 into shop
        // 2 below. Shop 1's list shows both.
        api("allocate/create-order", "from_shop_id", "2", "to_shop_id", "1", "goods", "[" + line(COLA, "allocate_price", 1.8, "allocate_number", 1) + "]");
        enter(1);
        String mine = api("allocate/create-order", "from_shop_id", "1", "to_shop_id", "2", "goods", "["
                + line(SPRITE, "allocate_price", 1.8, "allocate_number", 2) + "]").getString("order_code");
        AllocateListActivity list = start(AllocateListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("both bills", () -> rows(bills).size() == 2);

        click(list, R.id.choic);
        View filter = popup();
        // Selector 0 filters by source shop, so only the bill from SHOP2 stays. Selector 1 below
        // filters by destination, and 0 is reset to 全部 first so the two filters do not combine.
        pick(filter, 0, SHOP2);
        click(filter, R.id.filter_firm);
        waitFor("the bill from shop 2", () -> rows(bills).size() == 1 && !text(bills).contains(mine));

        click(list, R.id.choic);
        pick(filter, 0, "全部");
        pick(filter, 1, SHOP2);
        click(filter, R.id.filter_firm);
        waitFor("the bill into shop 2", () -> rows(bills).size() == 1 && text(bills).contains(mine));
        click(row(bills, mine));
        AllocateDetailActivity detail = next(AllocateDetailActivity.class);
        menu(detail, "整单删除");
        click(dialog(), "确定");
        waitFor("deleted", detail::isFinishing);
        // After the unsent bill is deleted, only shop 2's bill remains on the server.
        assertEquals(1, server.records("allocate", 0).size());
        handBack(list, detail);
        waitFor("no bill into shop 2", () -> rows(bills).isEmpty());
    }

    /** Signs in and enters a shop as the menu's shop switch leaves it: its token, the shop, and the user's shops. */
    static void enter(int shopId) {
        signIn();
        UserModel user = AppApplication.getInstance().mUserModel;
        // The switch and detail calls are skipped when signIn already left the user in the wanted
        // shop.
        if (shopId != user.mShop.shop_id) {
            user.mUser.token = api("shop/switch-shop", "shop_id", shopId).getString("token");
            user.mShop = api("shop/detail", "shop_id", shopId).toJavaObject(Shop.class);
        }
        // The shop list is reloaded on every call, switched or not.
        user.mShops = new ArrayList<>(JSON.parseArray(api("shop/list-all", "type", "1").getString("list"), Shop.class));
    }
}
