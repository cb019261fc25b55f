package com.quavavia.shopmanager.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.activity.TakePictureActivity;
import com.common.lib.widget.DatePicker;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.BottomDateTimePickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.fragment.GoodsFragment;
import com.quavavia.shopmanager.utils.GuidePageUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/** A screen tall enough to lay out every row of the lists these jobs show. */
@Config(qualifiers = "w360dp-h12000dp")
public class GoodsJobsTest extends AppTestCase {

    /** Hands a finished screen's result to the screen that started it. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    /** Picks rows in a BottomPickerActivity's columns and confirms. */
    static void pick(Activity parent, int... rows) {
        BottomPickerActivity p = next(BottomPickerActivity.class);
        android.view.ViewGroup cols = p.findViewById(R.id.picker_columns);
        for (int i = 0; i < rows.length; i++) {
            NumberPicker np = (NumberPicker) cols.getChildAt(i);
            np.setValue(rows[i]);
            Shadows.shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, rows[i]);
        }
        p.findViewById(R.id.picker_confirm).performClick();
        back(parent, p);
    }

    /** The camera screen the app opened reads a code, as its scanner fragment hands it on. */
    static void scan(Activity parent, String code) {
        CaptureNomalActivity c = next(CaptureNomalActivity.class);
        c.preciseScanResult(code);
        back(parent, c);
    }

    /** Clicks an entry of the latest popup menu. */
    static void menu(String text) {
        ListView l = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list_popuwindow);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (text.equals(((IEnum) l.getAdapter().getItem(i)).getKey())) {
                l.performItemClick(null, i, i);
                return;
            }
        }
        fail("no menu entry " + text);
    }

    static GoodsFragment goodsTab() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, "商品");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsFragment) return (GoodsFragment) f;
        }
        throw new AssertionError("no goods tab");
    }

    /** The names of the goods a list holds, in order (its own adapter, inside the wrapper that adds header and footer rows). */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object g : ((BaseAdapter<?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList()) {
            out.add(((Goods) g).goods_name);
        }
        return out;
    }

    /** The row of a list showing the text, laid out to be clicked, or null. */
    static View rowOf(RecyclerView list, String text) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** True when a shown TextView under the view contains the text. */
    static boolean has(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    static JSONObject goods(String barCode) {
        for (JSONObject g : server.records("goods", 1)) if (barCode.equals(g.getString("bar_code"))) return g;
        return null;
    }

    @Test
    public void addGoodsThenListed() throws Exception {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        waitFor("categories and suppliers", () -> !AppApplication.getInstance().mGoodsCates.isEmpty() && add.mSupplierMap != null);
        ((TextView) add.findViewById(R.id.goods_bar_code_et)).setText("6920000000017");
        ((TextView) add.findViewById(R.id.goods_name_et)).setText("测试饼干");
        ((TextView) add.findViewById(R.id.const_price_et)).setText("3");
        ((TextView) add.findViewById(R.id.goods_price_et)).setText("5");
        ((TextView) add.findViewById(R.id.vip_price_et)).setText("4.5");
        // category 零食 > 饼干, supplier 鲜丰粮油
        add.findViewById(R.id.goods_type_parent_et).performClick();
        pick(add, 1, 0);
        add.findViewById(R.id.supplier_et).performClick();
        pick(add, 1);
        // a unit from the list
        add.findViewById(R.id.goods_point_et).performClick();
        GoodsUnitActivity unit = next(GoodsUnitActivity.class);
        GridView units = unit.findViewById(R.id.rule_view);
        waitFor("units", () -> units.getAdapter().getCount() > 4);
        units.performItemClick(null, 4, 4);
        unit.findViewById(R.id.save).performClick();
        back(add, unit);
        // a photo, as the picture screen hands it back
        add.findViewById(R.id.image).performClick();
        TakePictureActivity pic = next(TakePictureActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(add).receiveResult(pic.getIntent(), TakePictureActivity.RESULT_CAMERA,
                new Intent().putExtra(TakePictureActivity.EXTRA_PATH, photo.getPath()));
        waitFor("photo upload", () -> add.mGoods.goods_img != null);
        click(add, "保存");
        waitFor("save", add::isFinishing);
        JSONObject g = goods("6920000000017");
        assertEquals("测试饼干", g.getString("goods_name"));
        assertEquals(6, g.getIntValue("category_id"));
        assertEquals(2, g.getIntValue("supplier_id"));
        assertEquals("盒", g.getString("goods_unit"));
        assertEquals(4.5, g.getDoubleValue("vip_price"), 0.001);
        assertNotNull(g.getString("goods_img"));
        // the goods tab lists it, newest first
        GoodsFragment f = goodsTab();
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        waitFor("listed", () -> names(list).indexOf("测试饼干") == 0);
        assertTrue(has(rowOf(list, "测试饼干"), "6920000000017"));
        assertTrue(has(rowOf(list, "测试饼干"), "¥5"));
    }

    @Test
    public void scanOpensDetailsOrAddsUnknownCode() {
        signIn();
        GoodsFragment f = goodsTab();
        f.getView().findViewById(R.id.scan).performClick();
        // a second bar code of the cola opens its details
        scan(f.getActivity(), "6901939621264");
        GoodsDetailsActivity d = next(GoodsDetailsActivity.class);
        waitFor("details", () -> has(d.findViewById(R.id.inventory), "库存：120"));
        assertTrue(has(d.findViewById(R.id.const_price), "¥1.8"));
        assertTrue(has(d.findViewById(R.id.goods_name), "可口可乐"));
        // a code the shop doesn't have opens the add screen, filled from the cloud goods
        f.getView().findViewById(R.id.scan).performClick();
        scan(f.getActivity(), "6920202888883");
        AddGoodsActivity add = next(AddGoodsActivity.class);
        assertEquals("6920202888883", ((TextView) add.findViewById(R.id.goods_bar_code_et)).getText().toString());
        waitFor("cloud goods", () -> "绿茶".equals(add.mBinding.goodsNameEt.getStoreString()));
        assertEquals("3.5", ((TextView) add.findViewById(R.id.goods_price_et)).getText().toString());
    }

    @Test
    public void editThenDeleteFromDetails() {
        signIn();
        GoodsFragment f = goodsTab();
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        waitFor("list", () -> names(list).indexOf("散装苹果") == 1);
        rowOf(list, "散装苹果").performClick();
        GoodsDetailsActivity d = next(GoodsDetailsActivity.class);
        waitFor("details", () -> has(d.findViewById(R.id.goods_name), "散装苹果"));
        // edit: a new sale price
        d.findViewById(R.id.titlebar_right_iv).performClick();
        menu("修改");
        EditGoodsActivity edit = next(EditGoodsActivity.class);
        ((TextView) edit.findViewById(R.id.goods_price_et)).setText("10.5");
        edit.findViewById(R.id.btn).performClick();
        waitFor("saved", edit::isFinishing);
        assertEquals(10.5, goods("2000000000015").getDoubleValue("sale_price"), 0.001);
        back(d, edit);
        waitFor("details reloaded", () -> has(d.findViewById(R.id.goods_sale_price), "10.5"));
        // delete, confirmed
        d.findViewById(R.id.titlebar_right_iv).performClick();
        menu("删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("deleted", d::isFinishing);
        assertNull(goods("2000000000015"));
        back(f.getActivity(), d);
        assertFalse(names(list).contains("散装苹果"));
    }

    /** Picks entries of the goods tab's filter grids (grid id, row) and confirms. */
    static void filter(GoodsFragment f, int... gridAndRow) {
        f.getView().findViewById(R.id.choose_status_text).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < gridAndRow.length; i += 2) {
            GridView g = pop.findViewById(gridAndRow[i]);
            g.performItemClick(null, gridAndRow[i + 1], gridAndRow[i + 1]);
        }
        pop.findViewById(gridAndRow.length == 0 ? R.id.reset : R.id.commit).performClick();
    }

    @Test
    public void filterGoodsList() {
        signIn();
        GoodsFragment f = goodsTab();
        TextView count = f.getView().findViewById(R.id.goods_num);
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        TextView stock = f.getView().findViewById(R.id.total_inventory);
        waitFor("all goods", () -> "共13种".equals(count.getText().toString()) && "631".equals(stock.getText().toString()));
        // category 粮油 > 食用油 (each level starts with 全部), with its stock total; then all again
        f.getView().findViewById(R.id.goods_type_text).performClick();
        pick(f.getActivity(), 3, 2);
        waitFor("category", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("花生油"))
                && "8".equals(stock.getText().toString()));
        f.getView().findViewById(R.id.goods_type_text).performClick();
        pick(f.getActivity(), 0, 0);
        waitFor("all again", () -> "共13种".equals(count.getText().toString()));
        // stock in deficit; weighed goods; pack goods (each time after a reset)
        filter(f, R.id.goods_type_view, 4);
        waitFor("negative stock", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("洗发水")));
        filter(f);
        waitFor("reset", () -> "共13种".equals(count.getText().toString()));
        filter(f, R.id.price_type_view, 2);
        waitFor("weighed", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("散装苹果")));
        filter(f);
        waitFor("reset", () -> "共13种".equals(count.getText().toString()));
        filter(f, R.id.goods_cate_view, 2);
        waitFor("pack goods", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("可口可乐(整箱)")));
    }

    @Test
    public void searchLocalThenCloudGoods() {
        signIn();
        GoodsFragment f = goodsTab();
        f.getView().findViewById(R.id.search).performClick();
        NormalGoodsSearchActivity search = next(NormalGoodsSearchActivity.class);
        TextView box = search.findViewById(R.id.search_view);
        box.setText("692");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.goods_list);
        waitFor("results", () -> names(list).contains("绿茶"));
        // the shop's four goods with such codes come first, then the cloud goods under their label
        assertEquals(Arrays.asList("抽纸", "东北大米", "水果糖", "矿泉水", "云商品", "绿茶"), names(list));
        // a cloud goods is added to the shop, filled from the cloud
        rowOf(list, "绿茶").performClick();
        AddGoodsActivity add = next(AddGoodsActivity.class);
        waitFor("cloud details", () -> "2.2".equals(((TextView) add.findViewById(R.id.const_price_et)).getText().toString()));
        add.findViewById(R.id.goods_type_parent_et).performClick();
        pick(add, 0, 0);
        click(add, "保存");
        waitFor("saved", add::isFinishing);
        JSONObject g = goods("6920202888883");
        assertEquals("绿茶", g.getString("goods_name"));
        assertEquals("Y20", g.getString("yun_goods_id"));
    }

    /** Fills the fields a new goods needs: bar code, name, cost and sale price, category 饮料 > 碳酸饮料. */
    static void fillNew(AddGoodsActivity add, String code, String name, String cost, String price) {
        waitFor("categories", () -> !AppApplication.getInstance().mGoodsCates.isEmpty());
        ((TextView) add.findViewById(R.id.goods_bar_code_et)).setText(code);
        ((TextView) add.findViewById(R.id.goods_name_et)).setText(name);
        ((TextView) add.findViewById(R.id.const_price_et)).setText(cost);
        ((TextView) add.findViewById(R.id.goods_price_et)).setText(price);
        add.findViewById(R.id.goods_type_parent_et).performClick();
        pick(add, 0, 0);
    }

    /** Chooses the promotion type and a period from today to the end of 2030 (the picker's last year). */
    static void promotion(AddGoodsActivity add, String type) {
        add.findViewById(R.id.act_layout).performClick();
        BottomPopActivity pop = next(BottomPopActivity.class);
        click(pop, type);
        back(add, pop);
        add.findViewById(R.id.act_time_layout).performClick();
        GoodsActTimeActivity time = next(GoodsActTimeActivity.class);
        time.findViewById(R.id.start_time).performClick();
        BottomDateTimePickerActivity start = next(BottomDateTimePickerActivity.class);
        start.findViewById(R.id.tv_picker_confirm).performClick();
        back(time, start);
        time.findViewById(R.id.end_time).performClick();
        BottomDateTimePickerActivity end = next(BottomDateTimePickerActivity.class);
        ((DatePicker) end.findViewById(R.id.date)).setTime("2030-12-31");
        end.findViewById(R.id.tv_picker_confirm).performClick();
        back(time, end);
        time.findViewById(R.id.confirm).performClick();
        back(add, time);
    }

    @Test
    public void addPackGoodsOnSpecialPrice() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        fillNew(add, "6920000000024", "可乐六连包", "10", "16");
        // the pack holds 6 cans of cola
        add.findViewById(R.id.bind).performClick();
        GoodsBindActivity bind = next(GoodsBindActivity.class);
        bind.findViewById(R.id.bar_code_tips).performClick();
        scan(bind, "6901939621257");
        waitFor("cola", () -> has(bind.findViewById(R.id.goods_name), "可口可乐"));
        ((TextView) bind.findViewById(R.id.goods_num_et)).setText("6");
        bind.findViewById(R.id.confirm).performClick();
        back(add, bind);
        assertEquals(View.VISIBLE, add.findViewById(R.id.s_layout).getVisibility());
        assertEquals("可口可乐", ((Goods) ((ListView) add.findViewById(R.id.son_goods_list)).getAdapter().getItem(0)).goods_name);
        // a special price of 15
        promotion(add, "特价");
        ((TextView) add.findViewById(R.id.te_price_et)).setText("15");
        click(add, "保存");
        waitFor("saved", add::isFinishing);
        JSONObject g = goods("6920000000024");
        assertEquals(2, g.getIntValue("goods_type"));
        assertEquals("6901939621257", g.getJSONArray("child_goods").getJSONObject(0).getString("bar_code"));
        assertEquals(6, g.getJSONArray("child_goods").getJSONObject(0).getIntValue("ratio"));
        assertEquals(1, g.getIntValue("activity_type"));
        assertEquals(1, g.getIntValue("activity_status"));
        assertEquals(15, g.getJSONObject("activity_data").getDoubleValue("activity_price"), 0.001);
        // the list shows the special price over the struck sale price
        GoodsFragment f = goodsTab();
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        waitFor("listed", () -> names(list).indexOf("可乐六连包") == 0);
        assertTrue(has(rowOf(list, "可乐六连包"), "¥15"));
        assertTrue(has(rowOf(list, "可乐六连包"), "¥16"));
    }

    @Test
    public void addGoodsWithGiftPromotion() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        fillNew(add, "6920000000031", "礼盒饼干", "8", "12");
        // buy 2, get 3 bottles of water
        promotion(add, "惠赠");
        ((TextView) add.findViewById(R.id.buy_num)).setText("2");
        add.findViewById(R.id.btn_zeng_others).performClick();
        add.findViewById(R.id.add_zeng).performClick();
        scan(add, "6921168509256");
        GoodsLinkActivity link = next(GoodsLinkActivity.class);
        ((TextView) link.findViewById(R.id.goods_num)).setText("3");
        link.findViewById(R.id.confirm).performClick();
        back(add, link);
        assertEquals("矿泉水", ((Goods) ((ListView) add.findViewById(R.id.zeng_goods)).getAdapter().getItem(0)).goods_name);
        click(add, "保存");
        waitFor("saved", add::isFinishing);
        JSONObject act = goods("6920000000031").getJSONObject("activity_data");
        assertEquals(2, act.getIntValue("buy_number"));
        assertEquals("6921168509256", act.getJSONArray("gift_goods").getJSONObject(0).getString("bar_code"));
        assertEquals(3, act.getJSONArray("gift_goods").getJSONObject(0).getIntValue("gift_number"));
    }

    /** The bar codes of the price tags sent to the printer, one list per request. */
    static String tagsPrinted() {
        StringBuilder b = new StringBuilder();
        for (JSONObject t : server.records("print_tag", 1)) b.append(t.getJSONArray("bar_code_list")).append(';');
        return b.toString();
    }

    static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void printPriceTags() {
        signIn();
        // one goods' tag, from its details
        GoodsFragment f = goodsTab();
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        waitFor("list", () -> names(list).contains("抽纸"));
        rowOf(list, "抽纸").performClick();
        GoodsDetailsActivity d = next(GoodsDetailsActivity.class);
        waitFor("details", () -> has(d.findViewById(R.id.goods_name), "抽纸"));
        d.findViewById(R.id.titlebar_right_iv).performClick();
        menu("打印价签");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_firm).performClick();
        waitFor("one tag", () -> tagsPrinted().equals("[\"6922266446443\"];"));
        d.finish();
        // tags of goods scanned one by one
        f.getView().findViewById(R.id.print).performClick();
        GuidePageUtils.getInstance().getLayoutView().findViewById(R.id.zixuan).performClick();
        ZiXuanPrintActivity own = next(ZiXuanPrintActivity.class);
        for (String code : new String[]{"6901939621257", "6948195800019"}) {
            own.findViewById(R.id.scan).performClick();
            scan(own, code);
            waitFor("scanned " + code, () -> names(own.findViewById(R.id.goods_list)).size() == (code.startsWith("6901") ? 1 : 2));
        }
        own.findViewById(R.id.btn).performClick();
        confirmDialog();
        waitFor("printed", own::isFinishing);
        assertTrue(tagsPrinted().endsWith(";[\"6948195800019\",\"6901939621257\"];"));
        // tags of goods checked in a filtered list: 饮料 > 果汁 (the screen loads the categories again)
        AppApplication.getInstance().mGoodsCates.clear();
        f.getView().findViewById(R.id.print).performClick();
        GuidePageUtils.getInstance().getLayoutView().findViewById(R.id.piliang).performClick();
        BatchPrintActivity batch = next(BatchPrintActivity.class);
        RecyclerView all = batch.findViewById(R.id.goods_list);
        waitFor("all goods", () -> names(all).contains("抽纸") && !AppApplication.getInstance().mGoodsCates.isEmpty());
        batch.findViewById(R.id.goods_type_label).performClick();
        pick(batch, 1, 2);
        waitFor("juice and apples", () -> names(all).equals(Arrays.asList("散装苹果", "橙汁")));
        rowOf(all, "橙汁").performClick();
        batch.findViewById(R.id.btn).performClick();
        confirmDialog();
        waitFor("batch printed", () -> tagsPrinted().endsWith(";[\"6902538005141\"];"));
    }

    @Test
    public void unitsOfTheShop() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        // a new unit is stored, then deleted from the shop's own units
        add.findViewById(R.id.goods_point_et).performClick();
        GoodsUnitActivity unit = next(GoodsUnitActivity.class);
        ((TextView) unit.findViewById(R.id.edit_text)).setText("盒装");
        unit.findViewById(R.id.save).performClick();
        back(add, unit);
        waitFor("stored", () -> server.records("unit", 1).size() == 1);
        add.findViewById(R.id.goods_point_et).performClick();
        GoodsUnitActivity units = next(GoodsUnitActivity.class);
        GridView own = units.findViewById(R.id.rule_custom);
        waitFor("own units", () -> own.getAdapter().getCount() == 1);
        own.getOnItemLongClickListener().onItemLongClick(own, null, 0, 0);
        own.getAdapter().getView(0, null, own).findViewById(R.id.delete).performClick();
        waitFor("deleted", () -> server.records("unit", 1).isEmpty());
        assertEquals(0, own.getAdapter().getCount());
    }

    /**
     * The details menu names this screen but offers it in none of its lists (GoodsMenueEnum), so the
     * screen is started as that menu entry would start it, with the goods the details loaded.
     */
    @Test
    public void lossReportLowersStock() {
        signIn();
        Goods biscuits = JSON.parseObject(goods("6911316380102").toJSONString(), Goods.class);
        GoodsBadReportActivity loss = start(GoodsBadReportActivity.class, new Intent().putExtra("goods", biscuits));
        loss.findViewById(R.id.confirm).performClick();
        assertEquals(loss.getString(R.string.input_goods_num_error), ShadowToast.getTextOfLatestToast());
        ((TextView) loss.findViewById(R.id.num)).setText("2");
        assertEquals("5.2", ((TextView) loss.findViewById(R.id.money)).getText().toString());
        ((TextView) loss.findViewById(R.id.remark)).setText("包装破损");
        loss.findViewById(R.id.confirm).performClick();
        waitFor("reported", loss::isFinishing);
        assertEquals(1, goods("6911316380102").getIntValue("inventory"));
        assertEquals("包装破损", server.records("damage", 1).get(server.records("damage", 1).size() - 1).getString("remark"));
    }

    @Test
    public void addGoodsRefusesWhatCannotBeSaved() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        waitFor("categories", () -> !AppApplication.getInstance().mGoodsCates.isEmpty());
        // a code the shop already has is cleared when the field is left
        TextView code = add.findViewById(R.id.goods_bar_code_et);
        code.requestFocus();
        code.setText("6901939621257");
        add.findViewById(R.id.goods_name_et).requestFocus();
        waitFor("known code refused", () -> code.getText().length() == 0);
        assertEquals(add.getString(R.string.goods_exist_tips), ShadowToast.getTextOfLatestToast());
        // too short a code, then no name
        code.setText("69");
        click(add, "保存");
        assertEquals(add.getString(R.string.goods_barcode_invalidate), ShadowToast.getTextOfLatestToast());
        code.setText("69AB");
        click(add, "保存");
        assertEquals(add.getString(R.string.goods_name_empty), ShadowToast.getTextOfLatestToast());
        // weighed goods need a code of digits
        add.findViewById(R.id.chengzhong).performClick();
        assertEquals(add.getString(R.string.goods_type_modify_error), ShadowToast.getTextOfLatestToast());
        // a special price needs its price
        fillNew(add, "69AB", "试吃装", "1", "2");
        promotion(add, "特价");
        click(add, "保存");
        assertEquals(add.getString(R.string.te_price_error_lable), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(goods("69AB"));
    }
}
