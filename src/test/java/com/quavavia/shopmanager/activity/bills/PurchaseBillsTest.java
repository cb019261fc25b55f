/*
 * Drives the purchase bill screens under Robolectric, from the bill list through new, modified,
 * confirmed, refused, checked and stocked-in bills. Each test signs in through the base class. It
 * then sets up its data, either by calling the backend with api or by starting a detail screen
 * with an order intent. It moves from screen to screen with click and next and waits for recycler
 * rows before asserting. Where it matters, a result is checked twice: on the screen text, and in
 * the backend records read back through api, goods and bill. Several tests rely on seeded data:
 * three suppliers, bills 1, 3 and 4 with their codes, and goods known by bar code.
 */
package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.GoodsUnitActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.widget.EditTextEllipsize;
import com.quavavia.shopmanager.widget.CommonDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Purchase bills. */
public class PurchaseBillsTest extends PurchaseTestCase {
    /**
     * One goods line for create-order calls: 24 units at a cost of 1.5 make a line worth 36, and
     * 6901939621257 is the bar code later tests find as 可口可乐.
     */
    private static final String COKE = "{\"bar_code\":\"6901939621257\",\"goods_name\":\"可口可乐\",\"cost_price\":1.5,\"sale_price\":3,\"sale_number\":24}";

    // ---------------------------------------------------------------- the bill list

    @Test
    public void listFiltersByTypeAndStatusAndFindsByKeyword() {
        // The bill is made on the backend before the list opens, so the first load already holds
        // it; its code is kept to find it in the row text.
        String code = api("purchase/create-order", "goods", "[" + COKE + "]")
                .getString("order_code");
        PurchaseListActivity list = start(PurchaseListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Each check waits for the rows instead of reading them at once, since the list fills
        // after the screen starts.
        waitFor("the bills", () -> rows(rv).size() == 1);
        assertTrue(text(rows(rv).get(0)), text(rows(rv).get(0)).contains(code));
        assertTrue(text(rows(rv).get(0)).contains("未入库"));

        // filter: self-defined bills already stocked in -> none
        click(list, R.id.choic);
        // The filter view is kept and reused; later rounds reopen it with the choic button and act
        // on the same view.
        View filter = popup();
        choose(filter, "自定义进货单");
        choose(filter, "已入库");
        click(filter, R.id.filter_firm);
        waitFor("the empty list", () -> rows(rv).isEmpty());

        // after a reset, only the bills of one supplier
        api("purchase/create-order", "supplier_id", "1", "goods", "[" + COKE + "]");
        click(list, R.id.choic);
        click(filter, R.id.filter_reset);
        waitFor("both bills", () -> rows(rv).size() == 2);
        click(list, R.id.choic);
        // all collects only visible views with the id, in layout order, so the last cb_date box is
        // the one that opens the supplier list here; a change in the filter layout shifts which
        // box this is.
        List<View> boxes = all(filter, R.id.cb_date, new ArrayList<>());
        click(boxes.get(boxes.size() - 1));
        clickRow(popup().findViewById(R.id.recycler_view), "杭州饮品批发");
        click(filter, R.id.filter_firm);
        waitFor("the supplier's bill", () -> rows(rv).size() == 1 && text(rows(rv).get(0)).contains("杭州饮品批发"));

        // keyword search ignores the dates and finds the seeded online bill
        submit(list.findViewById(R.id.search_view), "CG202501010002", EditorInfo.IME_ACTION_DONE);
        waitFor("the found bill", () -> rows(rv).size() == 1 && text(rows(rv).get(0)).contains("CG202501010002"));
        click(rows(rv).get(0));
        // The found bill is the seeded online bill, so tapping it must open the online detail
        // screen rather than the self-defined one.
        PurchaseOnlineDetailActivity detail = next(PurchaseOnlineDetailActivity.class);
        assertNotNull(detail);
    }

    // ---------------------------------------------------------------- a new bill

    @Test
    public void createBillWithSearchedGoodsNewGoodsAndSupplier() {
        PurchaseSaveActivity save = start(PurchaseSaveActivity.class, new Intent());
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        // 4.5 is the WCAG minimum contrast ratio for normal text; the button is checked while
        // greyed here and again once lines turn it red.
        assertTrue("the greyed 保存 reads white on its grey", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);

        // an existing goods found by name
        click(save, "商品名称/条码");
        BillsGoodsSearchActivity search = next(BillsGoodsSearchActivity.class);
        submit(search.findViewById(R.id.search_view), "可口可乐", EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.goods_list);
        // Two goods match the name, so the row is picked by its bar code text rather than by
        // position.
        waitFor("the found goods", () -> rows(found).size() == 2);
        clickRow(found, "条码：6901939621257");
        PurchaseAddGoodsActivity2 add = next(PurchaseAddGoodsActivity2.class);
        assertEquals("6901939621257", text(add, R.id.goods_bar_code_et));
        assertTrue("the greyed 添加 reads white on its grey", contrast(add.mBillsButtomBinding.btnSave) >= 4.5);
        type(add, R.id.const_price_et, "1.5");
        type(add, R.id.goods_price_et, "3");
        type(add, R.id.buy_num, "24");
        click(add, "添加");
        // The add screen closes as soon as the line is accepted; the line then shows in the save
        // screen's list.
        assertTrue(add.isFinishing());
        waitFor("the first line", () -> rows(lines).size() == 1);

        // a goods the shop doesn't have yet
        click(save, "新增商品");
        PurchaseAddGoodsActivity2 add2 = next(PurchaseAddGoodsActivity2.class);
        type(add2, R.id.goods_bar_code_et, "6900000000999");
        type(add2, R.id.goods_name_et, "新品饼干");
        type(add2, R.id.const_price_et, "4");
        type(add2, R.id.goods_price_et, "3");
        type(add2, R.id.buy_num, "10");
        click(add2, "添加");
        // With a cost of 4, a sale price of 3 is refused with the sale_price_tips toast and the
        // screen stays open; 6 is then accepted.
        assertEquals(add2.getString(R.string.sale_price_tips), toast());
        type(add2, R.id.goods_price_et, "6");
        click(add2, "添加");
        waitFor("the second line", () -> rows(lines).size() == 2);
        // The total is 24 × 1.5 + 10 × 4 = 36 + 40 = 76, so both lines count at their cost price.
        assertTrue(text(save.findViewById(R.id.total_price)), text(save.findViewById(R.id.total_price)).contains("76"));
        assertTrue("保存 reads white on the red", contrast(save.mBillsButtomBinding.btnSave) >= 4.5);

        // the supplier
        click(save, "选择供应商");
        SelectSupplierBillsActivity select = next(SelectSupplierBillsActivity.class);
        RecyclerView suppliers = select.findViewById(R.id.recycler_view);
        // Three suppliers are seeded; the wait keeps the pick from running before the list has
        // loaded.
        waitFor("the suppliers", () -> rows(suppliers).size() == 3);
        clickRow(suppliers, "杭州饮品批发");
        click(select, "确定");
        // The selector's choice reaches the save screen only after handBack, so the name is
        // checked after it.
        handBack(save, select);
        assertEquals("杭州饮品批发", text(save, R.id.tv_name));

        click(save, "保存");
        // Saving opens the bill list; the bill is then read from the backend by the new goods'
        // name, which only this bill holds.
        next(PurchaseListActivity.class);
        JSONObject bill = api("purchase/order-lists", "page", "1", "keyword", "新品饼干").getJSONArray("list").getJSONObject(0);
        assertEquals(1, bill.getIntValue("supplier_id"));
        assertEquals(2, bill.getIntValue("sku"));
        // sku counts the two distinct goods, and amount matches the 76 shown on screen.
        assertEquals(76.0, bill.getDoubleValue("amount"), 0.001);
    }

    // ---------------------------------------------------------------- self-defined bills: modified, stocked in, deleted

    @Test
    public void selfDefinedBillIsModifiedThenStockedIn() {
        // Supplier 1 and two lines: 24 cokes and 10 bags of 东北大米 at 25 each.
        api("purchase/create-order", "supplier_id", "1", "goods", "[" + COKE + ",{\"bar_code\":\"6921588900159\",\"goods_name\":\"东北大米\","
                + "\"cost_price\":25,\"sale_price\":39.9,\"sale_number\":10}]");
        PurchaseListActivity list = start(PurchaseListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("the bill", () -> rows(bills).size() == 1);
        click(rows(bills).get(0));
        PurchaseDefineDetailActivity detail = next(PurchaseDefineDetailActivity.class);
        RecyclerView lines = detail.findViewById(R.id.recycler_view);
        // The supplier name arrives with the bill's details, so the wait covers both it and the
        // two lines.
        waitFor("the lines", () -> rows(lines).size() == 2 && text(detail).contains("杭州饮品批发"));
        assertTrue(text(detail).contains("未入库"));

        // modify: drop the rice, buy 48 cokes at 1.4
        menu(detail, "进货单修改");
        PurchaseSaveActivity save = next(PurchaseSaveActivity.class);
        RecyclerView edit = save.findViewById(R.id.recycler_view);
        waitFor("the lines to edit", () -> rows(edit).size() == 2);
        // The delete button is only reachable once the row is swiped open.
        swipeOpen(row(edit, "东北大米"));
        click(row(edit, "东北大米"), R.id.btnDelete);
        // Tapping the row content reopens the line in the add screen, prefilled, so only the cost
        // and quantity are typed.
        click(row(edit, "可口可乐"), R.id.swipe_content);
        PurchaseAddGoodsActivity2 line = next(PurchaseAddGoodsActivity2.class);
        type(line, R.id.const_price_et, "1.4");
        type(line, R.id.buy_num, "48");
        click(line, "添加");
        waitFor("the edited line", () -> rows(edit).size() == 1 && text(rows(edit).get(0)).contains("48"));
        click(save, "保存");
        // Saving closes the edit screen; after handBack the detail screen must reload and show one
        // line of 48.
        waitFor("the saved bill", () -> save.isFinishing());
        handBack(detail, save);
        waitFor("the reloaded lines", () -> rows(lines).size() == 1 && text(rows(lines).get(0)).contains("48"));

        // stock in: the goods gain 48 and the new cost
        double before = goods("6901939621257").getDoubleValue("inventory");
        click(detail, "确认入库");
        dialogYes();
        waitFor("the stocked-in bill", () -> text(detail).contains("已入库"));
        JSONObject coke = goods("6901939621257");
        assertEquals(before + 48, coke.getDoubleValue("inventory"), 0.001);
        // Stocking in also sets the goods' cost to the bill's 1.4, replacing the 1.5 the bill was
        // created with.
        assertEquals(1.4, coke.getDoubleValue("cost_price"), 0.001);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
    }

    /**
     * Starts the detail screen straight from the create-order reply, turned into an OrderModel by
     * fastjson, instead of going through the list. Deleting must close the screen with RESULT_OK
     * and leave no bill under its code.
     */
    @Test
    public void selfDefinedBillIsDeleted() {
        JSONObject bill = api("purchase/create-order", "goods", "[" + COKE + "]");
        PurchaseDefineDetailActivity detail = start(PurchaseDefineDetailActivity.class,
                new Intent().putExtra("order", bill.toJavaObject(OrderModel.class)));
        waitFor("the bill", () -> text(detail).contains("未入库"));
        menu(detail, "整单删除");
        dialogYes();
        waitFor("the deleted bill", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
        // total_num counts the bills matching the keyword, so 0 means the code is gone from the
        // backend.
        assertEquals(0, api("purchase/order-lists", "page", "1", "keyword", bill.getString("order_code")).getIntValue("total_num"));
    }

    // ---------------------------------------------------------------- generated and online bills

    @Test
    public void generatedBillIsConfirmedAndOnlineBillCancelled() {
        // order builds the intent a list row would send, holding only the id and code; the lines
        // and status fill in after the screen starts, hence the wait.
        PurchaseGenerationDetailActivity generated = start(PurchaseGenerationDetailActivity.class, order(1, "CG202501010001"));
        RecyclerView lines = generated.findViewById(R.id.recycler_view);
        waitFor("the proxy bill", () -> rows(lines).size() == 2 && text(generated).contains("待确认"));
        click(generated, "确认");
        waitFor("the confirmed bill", () -> text(generated).contains("待发货"));
        // The backend bill must reach order_status 5 on confirm; cancelling gives 6 and refusing
        // gives 7 in the checks below.
        assertEquals(5, bill(1).getIntValue("order_status"));

        PurchaseOnlineDetailActivity online = start(PurchaseOnlineDetailActivity.class, order(3, "CG202501010003"));
        waitFor("the waiting bill", () -> text(online).contains("待发货"));
        click(online, "取消订单");
        waitFor("the cancelled bill", () -> text(online).contains("已取消"));
        assertEquals(6, bill(3).getIntValue("order_status"));
        // Once cancelled, the 取消订单 button is no longer shown.
        assertFalse(shows(online, "取消订单"));
    }

    /**
     * Refusing asks in a dialog first; yes sets the bill to 已拒绝 and the screen's result to
     * RESULT_OK.
     */
    @Test
    public void generatedBillIsRefused() {
        PurchaseGenerationDetailActivity generated = start(PurchaseGenerationDetailActivity.class, order(1, "CG202501010001"));
        waitFor("the proxy bill", () -> text(generated).contains("待确认"));
        click(generated, "拒绝");
        dialogYes();
        waitFor("the refused bill", () -> text(generated).contains("已拒绝"));
        assertEquals(7, bill(1).getIntValue("order_status"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(generated).getResultCode());
    }

    // ---------------------------------------------------------------- checking received goods, stocking in, the check result

    @Test
    public void receivedGoodsAreCheckedByScanThenStockedInAndResultShown() {
        // Inventory of the oil before the check, to compare with after the stock-in.
        double before = goods("6948195800019").getDoubleValue("inventory");
        PurchaseGenerationDetailActivity detail = start(PurchaseGenerationDetailActivity.class, order(4, "CG202501010004"));
        waitFor("the bill on the way", () -> text(detail).contains("配送中"));
        click(detail, "未验收");
        PurchaseCheckFragmentActivity check = next(PurchaseCheckFragmentActivity.class);
        // The check screen has two fragments, one for goods still to check and one for checked
        // goods; both lists are watched as goods move between them.
        RecyclerView undone = check.mUnDoFragment.getView().findViewById(R.id.recycler_view);
        RecyclerView done = check.mDoFragment.getView().findViewById(R.id.recycler_view);
        waitFor("the goods to check", () -> rows(undone).size() == 2 && rows(done).isEmpty());

        // a search finds the goods of this bill only: 东北大米 is on the way in bill 2
        click(check.mBaseView.getRightView());
        submit(check.findViewById(R.id.search_view), "米", EditorInfo.IME_ACTION_DONE);
        waitFor("the goods found", () -> rows(undone).size() == 1);
        assertTrue(text(undone).contains("有机小米"));
        click(check, R.id.cancel);
        assertEquals(2, rows(undone).size());

        click(check, R.id.titlebar_right_iv2);
        BillsCaptureCheckGoodsActivity scan = next(BillsCaptureCheckGoodsActivity.class);
        // The scan result is fed in directly instead of coming from the camera, and opens the
        // check screen for that goods.
        scan.preciseScanResult("6948195800019");
        PurchaseCheckGoodsActivity goods = next(PurchaseCheckGoodsActivity.class);
        // The value fields come in layout order: the second is set to the sale price 95 and the
        // third to the checked count 1, as the later asserts on the oil show.
        List<TextView> values = all(goods.getWindow().getDecorView(), R.id.et_value, new ArrayList<>());
        values.get(1).setText("95");
        values.get(2).setText("1");
        click(goods, "确定");
        waitFor("the checked goods", () -> goods.isFinishing() && rows(undone).size() == 1 && rows(done).size() == 1);
        // Checking a single goods already marks the bill as checked on the backend.
        assertTrue(bill(4).getBooleanValue("is_check"));

        // the millet is left unchecked: stocking in asks first
        click(check, "确认入库");
        // The millet is still unchecked, so stocking in opens a dialog; its secondary button goes
        // on with the stock-in.
        click(((CommonDialog) ShadowDialog.getLatestDialog()).getSecondaryButton());
        waitFor("the stock-in", check::isFinishing);
        handBack(detail, check);
        waitFor("the finished bill", () -> text(detail).contains("已完成"));
        JSONObject oil = goods("6948195800019");
        // Stock rises by the checked count 1, not by the 8 on the bill, and the sale price becomes
        // the 95 typed during the check.
        assertEquals(before + 1, oil.getDoubleValue("inventory"), 0.001);
        assertEquals(95, oil.getDoubleValue("sale_price"), 0.001);

        click(detail, "查看验收结果");
        PurchaseCheckResultActivity result = next(PurchaseCheckResultActivity.class);
        RecyclerView checked = result.findViewById(R.id.recycler_view);
        // The | marks separate views in text's output, so these patterns tie the checked count 1
        // and the original count 8 to their labels.
        waitFor("the result", () -> rows(checked).size() == 1 && text(result).contains("|1|验收数量|"));
        assertTrue(text(result), text(result).contains("|8|原数量|") && text(rows(checked).get(0)).contains("花生油"));
    }

    // ---------------------------------------------------------------- new goods priced at stock-in

    @Test
    public void newGoodsGetASalePriceBeforeStockIn() {
        // Same bill 4 as above, but stocked in without a check first.
        double oil = goods("6948195800019").getDoubleValue("inventory");
        PurchaseGenerationDetailActivity detail = start(PurchaseGenerationDetailActivity.class, order(4, "CG202501010004"));
        waitFor("the bill on the way", () -> text(detail).contains("配送中"));
        click(detail, "确认入库");
        PurchasePutActivity put = next(PurchasePutActivity.class);
        RecyclerView lines = put.findViewById(R.id.recycler_view);
        // The stock-in screen lists only goods new to the shop, here the millet, which needs a
        // sale price.
        waitFor("the new goods", () -> rows(lines).size() == 1 && text(rows(lines).get(0)).contains("有机小米"));
        click(put, "确认入库");
        // Without a sale price the first attempt is refused and the screen stays open.
        assertFalse(put.isFinishing());
        type(rows(lines).get(0), R.id.et_value, "18");
        click(put, "确认入库");
        waitFor("the stock-in", put::isFinishing);
        handBack(detail, put);
        waitFor("the finished bill", () -> text(detail).contains("已完成"));
        JSONObject millet = goods("6900000000111");
        // Without a check the whole bill goes in: 6 millet at a cost of 12, and 2 more oil.
        assertEquals(6, millet.getDoubleValue("inventory"), 0.001);
        assertEquals(18, millet.getDoubleValue("sale_price"), 0.001);
        assertEquals(12, millet.getDoubleValue("cost_price"), 0.001);
        assertEquals(oil + 2, goods("6948195800019").getDoubleValue("inventory"), 0.001);
    }

    // ---------------------------------------------------------------- scanner and typed bar code

    @Test
    public void scannedAndTypedBarCodesOpenTheGoodsOrANewOne() {
        PurchaseSaveActivity save = start(PurchaseSaveActivity.class, new Intent());
        // The scan button opens the normal capture screen, which stays open under the line screen
        // it starts.
        click(save, R.id.iv_scan);
        BillsCaptureNormalGoodsActivity capture = next(BillsCaptureNormalGoodsActivity.class);

        // the camera reads a bar code the shop has
        capture.preciseScanResult("6921168509256");
        PurchaseAddGoodsActivity2 known = next(PurchaseAddGoodsActivity2.class);
        // getStoreString gives the full stored name of the ellipsizing field rather than its
        // shortened text.
        assertEquals("矿泉水", ((EditTextEllipsize) known.findViewById(R.id.goods_name_et)).getStoreString());
        // A known goods keeps its bar code, so the field cannot take focus.
        assertFalse(known.findViewById(R.id.goods_bar_code_et).isFocusable());

        // a bar code typed by hand that the shop doesn't have opens a new goods with it
        click(capture, "手动输入条码");
        BillsBarcodeSearchActivity typed = next(BillsBarcodeSearchActivity.class);
        type(typed, R.id.bar_code, "69");
        click(typed, "确定");
        // A two-digit code is refused with bar_code_error_tips.
        assertEquals(typed.getString(R.string.bar_code_error_tips), toast());
        type(typed, R.id.bar_code, "6900000000555");
        click(typed, "确定");
        PurchaseAddGoodsActivity2 unknown = next(PurchaseAddGoodsActivity2.class);
        assertEquals("6900000000555", text(unknown, R.id.goods_bar_code_et));
        // The typed-code screen closes once it hands over to the new goods line.
        assertTrue(typed.isFinishing());

        // the same screen on a refund bill opens the refund line, and knows no new goods
        BillsBarcodeSearchActivity refund = start(BillsBarcodeSearchActivity.class, new Intent().putExtra("bills_type", 3));
        type(refund, R.id.bar_code, "6900000000555");
        click(refund, "确定");
        waitFor("the refusal", () -> "商品不存在".equals(toast()));
        type(refund, R.id.bar_code, "6921168509256");
        click(refund, "确定");
        next(RefundEditGoodsActivity.class);
    }

    // ---------------------------------------------------------------- unit, category, photo

    @Test
    public void newGoodsLineTakesUnitCategoryAndPhoto() {
        PurchaseSaveActivity save = start(PurchaseSaveActivity.class, new Intent());
        click(save, "新增商品");
        PurchaseAddGoodsActivity2 add = next(PurchaseAddGoodsActivity2.class);
        // The categories are held on the application and arrive after start, so the test waits for
        // them before searching.
        List<GoodsCate> cates = AppApplication.getInstance().mGoodsCates;
        waitFor("the categories", () -> !cates.isEmpty());

        // unit, category and size sit under 更多, closed at first
        assertFalse(add.findViewById(R.id.point_layout).isShown());
        click(add, R.id.iv_more);
        click(add, R.id.point_layout);
        // receiveResult plays the unit screen's answer back to the add screen, as if 盒 had been
        // chosen there.
        Shadows.shadowOf(add).receiveResult(started(GoodsUnitActivity.class), Activity.RESULT_OK, new Intent().putExtra("unit", "盒"));
        click(add, R.id.type_layout);
        // Finds the index of the 粮油 category and of its 大米 child by name; if either is missing,
        // the loop runs off the list and throws IndexOutOfBoundsException.
        int p = 0;
        while (!"粮油".equals(cates.get(p).category_name)) p++;
        int c = 0;
        while (!"大米".equals(cates.get(p).soncates.get(c).category_name)) c++;
        // The picker takes the two indices found above, parent first, then child.
        pickPosition(add, p, c);
        assertTrue(text(add, R.id.goods_type_parent_et).contains("大米"));
        click(add, R.id.image);
        photo(add);
        // The photo counts as uploaded once mGoods.goods_img is neither null nor empty.
        waitFor("the uploaded photo", () -> add.mGoods.goods_img != null && !add.mGoods.goods_img.isEmpty());

        type(add, R.id.goods_bar_code_et, "6900000000777");
        type(add, R.id.goods_name_et, "五常大米");
        type(add, R.id.const_price_et, "50");
        type(add, R.id.goods_price_et, "69");
        type(add, R.id.buy_num, "5");
        type(add, R.id.zeng_num, "1");
        click(add, "添加");
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        waitFor("the line", () -> rows(lines).size() == 1);
        // 5 bought plus 1 given shows 6 on the line.
        assertTrue(text(rows(lines).get(0)), text(rows(lines).get(0)).contains("6"));
        click(save, "保存");
        next(PurchaseListActivity.class);
        // The bill is found by the goods name, then its lines are read by order_id to check the
        // unit, category, gift count and picture.
        int id = api("purchase/order-lists", "page", "1", "keyword", "五常大米").getJSONArray("list").getJSONObject(0).getIntValue("order_id");
        JSONObject line = api("purchase/goods-lists", "page", "1", "order_id", String.valueOf(id)).getJSONArray("list").getJSONObject(0);
        assertEquals("盒", line.getString("goods_unit"));
        assertEquals(9, line.getIntValue("category_id"));
        assertEquals(1, line.getIntValue("give_number"));
        assertNotNull(line.getString("goods_pic"));
    }

    // ---------------------------------------------------------------- older line screens, started directly

    @Test
    public void olderLineScreensAddLinesWhenStarted() {
        PurchaseSaveActivity save = start(PurchaseSaveActivity.class, new Intent());
        RecyclerView lines = save.findViewById(R.id.recycler_view);

        // The goods is turned from the backend JSON into a GoodsModel for the extra.
        GoodsModel water = JSON.parseObject(goods("6921168509256").toJSONString(), GoodsModel.class);
        PurchaseEditGoodsActivity edit = start(PurchaseEditGoodsActivity.class, new Intent().putExtra("goods_model", water));
        List<TextView> values = all(edit.getWindow().getDecorView(), R.id.et_value, new ArrayList<>());
        // An empty third value field is refused with input_goods_error; 12 is then accepted.
        values.get(2).setText("");
        click(edit, "添加");
        assertEquals(edit.getString(R.string.input_goods_error), toast());
        values.get(2).setText("12");
        click(edit, "添加");
        waitFor("the first line", () -> rows(lines).size() == 1 && text(rows(lines).get(0)).contains("矿泉水"));

        // keywords_key prefills the bar code of a goods the shop doesn't have.
        PurchaseAddGoodsActivity add = start(PurchaseAddGoodsActivity.class, new Intent().putExtra("keywords_key", "6900000000888"));
        assertEquals("6900000000888", text(add, R.id.goods_bar_code_et));
        type(add, R.id.goods_name_et, "杂粮礼盒");
        type(add, R.id.goods_price_et, "88");
        type(add, R.id.vip_price_et, "3");
        click(add, "添加进货商品");
        waitFor("the second line", () -> rows(lines).size() == 2 && add.isFinishing());
        // The later line is expected at the top of the list.
        assertTrue(text(rows(lines).get(0)).contains("杂粮礼盒"));
    }
}
