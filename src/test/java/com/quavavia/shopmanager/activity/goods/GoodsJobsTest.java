package com.quavavia.shopmanager.activity.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.widget.DatePicker;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDateTimePickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.fragment.GoodsFragment;
import com.quavavia.shopmanager.utils.GuidePageUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

public class GoodsJobsTest extends AppTestCase {

    static GoodsFragment goodsTab() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, "商品");
        GoodsFragment f = fragment(home, GoodsFragment.class);
        assertNotNull("no goods tab", f);
        return f;
    }

    /** The names of the goods a list holds, in order (its own adapter, inside the wrapper that adds header and footer rows). */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object g : ((BaseAdapter<?>) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList()) {
            out.add(((Goods) g).goods_name);
        }
        return out;
    }

    @Test
    public void addGoodsThenListed() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        waitFor("categories and suppliers", () -> !AppApplication.getInstance().mGoodsCates.isEmpty() && add.mSupplierMap != null);
        // a new goods is sold packed unless the user chooses 称重
        assertTrue(((android.widget.CheckedTextView) add.findViewById(R.id.baozhuang)).isChecked());
        // 会员折扣 starts at 是, marked as chosen
        android.widget.CheckedTextView discount = add.findViewById(R.id.is_discount_open);
        assertTrue(discount.isChecked() && discount.getCheckMarkDrawable() != null);
        type(add, R.id.goods_bar_code_et, "6920000000017");
        type(add, R.id.goods_name_et, "测试饼干");
        type(add, R.id.const_price_et, "3");
        type(add, R.id.goods_price_et, "5");
        type(add, R.id.vip_price_et, "4.5");
        // category 零食 > 饼干, supplier 鲜丰粮油
        click(add, R.id.goods_type_parent_et);
        pickWheels(add, 1, 0);
        click(add, R.id.supplier_et);
        pickWheels(add, 1);
        // a unit from the list
        click(add, R.id.goods_point_et);
        GoodsUnitActivity unit = next(GoodsUnitActivity.class);
        GridView units = unit.findViewById(R.id.rule_view);
        waitFor("units", () -> units.getAdapter().getCount() > 4);
        units.performItemClick(null, 4, 4);
        click(unit, R.id.save);
        handBack(add, unit);
        // a photo, as the picture screen hands it back
        click(add, R.id.image);
        photo(add);
        waitFor("photo upload", () -> add.mGoods.goods_img != null);
        click(add, "保存");
        waitFor("save", add::isFinishing);
        JSONObject g = goods("6920000000017");
        assertEquals("测试饼干", g.getString("goods_name"));
        assertEquals(6, g.getIntValue("category_id"));
        assertEquals(2, g.getIntValue("supplier_id"));
        assertEquals("盒", g.getString("goods_unit"));
        assertEquals(4.5, g.getDoubleValue("vip_price"), 0.001);
        assertEquals(0, g.getIntValue("is_weight"));
        assertNotNull(g.getString("goods_img"));
        // the goods tab lists it, newest first
        GoodsFragment f = goodsTab();
        assertFalse("title-bar texts the tab never sets", shows(f.getView(), "保存") || shows(f.getView(), "编辑"));
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        waitFor("listed", () -> names(list).indexOf("测试饼干") == 0);
        assertTrue(has(row(list, "测试饼干"), "6920000000017"));
        assertTrue(has(row(list, "测试饼干"), "¥5"));
    }

    @Test
    public void scanOpensDetailsOrAddsUnknownCode() {
        signIn();
        GoodsFragment f = goodsTab();
        // the tab's scan icon (the title bar's shows only once the header is folded away)
        click(f.getView(), R.id.bar_code_scan_icon);
        // a second bar code of the cola opens its details
        scan(f.getActivity(), "6901939621264");
        GoodsDetailsActivity d = next(GoodsDetailsActivity.class);
        waitFor("details", () -> has(d.findViewById(R.id.inventory), "库存：120"));
        assertTrue(has(d.findViewById(R.id.const_price), "¥1.8"));
        assertTrue(has(d.findViewById(R.id.goods_name), "可口可乐"));
        // a code the shop doesn't have opens the add screen, filled from the cloud goods
        click(f.getView(), R.id.bar_code_scan_icon);
        scan(f.getActivity(), "6920202888883");
        AddGoodsActivity add = next(AddGoodsActivity.class);
        assertEquals("6920202888883", text(add, R.id.goods_bar_code_et));
        waitFor("cloud goods", () -> "绿茶".equals(add.mBinding.goodsNameEt.getStoreString()));
        assertEquals("3.5", text(add, R.id.goods_price_et));
    }

    @Test
    public void editThenDeleteFromDetails() {
        signIn();
        GoodsFragment f = goodsTab();
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        waitFor("list", () -> names(list).indexOf("散装苹果") == 3);
        click(row(list, "散装苹果"));
        GoodsDetailsActivity d = next(GoodsDetailsActivity.class);
        waitFor("details", () -> has(d.findViewById(R.id.goods_name), "散装苹果"));
        // edit: a new sale price
        menu(d, "修改");
        EditGoodsActivity edit = next(EditGoodsActivity.class);
        // the apples are weighed and take the member discount: 称重 and 是 are marked as chosen
        android.widget.CheckedTextView weighed = edit.findViewById(R.id.chengzhong), discount = edit.findViewById(R.id.is_discount_open);
        assertTrue(weighed.isChecked() && weighed.getCheckMarkDrawable() != null && discount.isChecked() && discount.getCheckMarkDrawable() != null);
        type(edit, R.id.goods_price_et, "10.5");
        click(edit, R.id.btn);
        waitFor("saved", edit::isFinishing);
        assertEquals(10.5, goods("2000000000015").getDoubleValue("sale_price"), 0.001);
        handBack(d, edit);
        waitFor("details reloaded", () -> has(d.findViewById(R.id.goods_sale_price), "10.5"));
        // delete, confirmed
        menu(d, "删除");
        click(dialog(), "确定");
        waitFor("deleted", d::isFinishing);
        assertNull(goods("2000000000015"));
        handBack(f.getActivity(), d);
        assertFalse(names(list).contains("散装苹果"));
    }

    /** Picks entries of the goods tab's filter grids (grid id, row) and confirms. */
    static void filter(GoodsFragment f, int... gridAndRow) {
        click(f.getView(), R.id.choose_status_text);
        View pop = popup();
        for (int i = 0; i < gridAndRow.length; i += 2) {
            GridView g = pop.findViewById(gridAndRow[i]);
            g.performItemClick(null, gridAndRow[i + 1], gridAndRow[i + 1]);
        }
        click(pop.findViewById(gridAndRow.length == 0 ? R.id.reset : R.id.commit));
    }

    @Test
    public void filterGoodsList() {
        signIn();
        GoodsFragment f = goodsTab();
        TextView count = f.getView().findViewById(R.id.goods_num);
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        TextView stock = f.getView().findViewById(R.id.total_inventory);
        waitFor("all goods", () -> "共15种".equals(count.getText().toString()) && "661".equals(stock.getText().toString()));
        // the filters take two rows and a goods a list row: three goods show whole on the first screen
        assertTrue("three goods on the first screen", wholeRows(list, R.id.goods_name) >= 3);
        // category 粮油 > 食用油 (each level starts with 全部), with its stock total; then all again
        click(f.getView(), R.id.goods_type_text);
        pickWheels(f.getActivity(), 3, 2);
        waitFor("category", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("花生油"))
                && "8".equals(stock.getText().toString()));
        click(f.getView(), R.id.goods_type_text);
        pickWheels(f.getActivity(), 0, 0);
        waitFor("all again", () -> "共15种".equals(count.getText().toString()));
        // stock in deficit; weighed goods; pack goods (each time after a reset)
        filter(f, R.id.goods_type_view, 4);
        waitFor("negative stock", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("洗发水")));
        filter(f);
        waitFor("reset", () -> "共15种".equals(count.getText().toString()));
        filter(f, R.id.price_type_view, 2);
        waitFor("weighed", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("散装苹果")));
        filter(f);
        waitFor("reset", () -> "共15种".equals(count.getText().toString()));
        filter(f, R.id.goods_cate_view, 2);
        waitFor("pack goods", () -> "共1种".equals(count.getText().toString()) && names(list).equals(Collections.singletonList("可口可乐(整箱)")));
    }

    @Test
    public void searchLocalThenCloudGoods() {
        signIn();
        GoodsFragment f = goodsTab();
        // the tab's search box (the title bar's icon shows only once the header is folded away)
        click(f.getView(), "商品名称/条码");
        NormalGoodsSearchActivity search = next(NormalGoodsSearchActivity.class);
        // nothing searched yet: nothing is told not found
        assertFalse(shows(search, "没有找到相关商品"));
        RecyclerView list = search.findViewById(R.id.goods_list);
        submit(search.findViewById(R.id.search_view), "无此商品", EditorInfo.IME_ACTION_SEARCH);
        waitFor("nothing found", () -> shows(search, "没有找到相关商品"));
        // a later search that finds the shop's goods no longer says nothing was found
        submit(search.findViewById(R.id.search_view), "69", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the shop's goods", () -> names(list).contains("抽纸"));
        assertFalse(shows(search, "没有找到相关商品"));
        // the box cleared with its clear button: the search history shows under it in the results' place
        click(search, R.id.delete_search);
        assertTrue("the search history", shownWhole(search.findViewById(R.id.history_layout)));
        submit(search.findViewById(R.id.search_view), "692", EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> names(list).contains("绿茶"));
        // the shop's four goods with such codes come first, then the cloud goods under their label
        assertEquals(Arrays.asList("抽纸", "东北大米", "水果糖", "矿泉水", "云商品", "绿茶"), names(list));
        // found: no no-result page, and three goods show whole on the first screen under the search bar
        assertTrue(!shows(search, "没有找到相关商品") && wholeRows(list, R.id.goods_name) >= 3);
        // a cloud goods is added to the shop, filled from the cloud
        click(row(list, "绿茶"));
        AddGoodsActivity add = next(AddGoodsActivity.class);
        waitFor("cloud details", () -> "2.2".equals(text(add, R.id.const_price_et)));
        click(add, R.id.goods_type_parent_et);
        pickWheels(add, 0, 0);
        click(add, "保存");
        waitFor("saved", add::isFinishing);
        JSONObject g = goods("6920202888883");
        assertEquals("绿茶", g.getString("goods_name"));
        assertEquals("Y20", g.getString("yun_goods_id"));
    }

    /** Fills the fields a new goods needs: bar code, name, cost and sale price, category 饮料 > 碳酸饮料. */
    static void fillNew(AddGoodsActivity add, String code, String name, String cost, String price) {
        waitFor("categories", () -> !AppApplication.getInstance().mGoodsCates.isEmpty());
        type(add, R.id.goods_bar_code_et, code);
        type(add, R.id.goods_name_et, name);
        type(add, R.id.const_price_et, cost);
        type(add, R.id.goods_price_et, price);
        click(add, R.id.goods_type_parent_et);
        pickWheels(add, 0, 0);
    }

    /** Chooses the promotion type and a period from today to the end of 2030 (the picker's last year). */
    static void promotion(AddGoodsActivity add, String type) {
        click(add, R.id.act_layout);
        BottomPopActivity pop = next(BottomPopActivity.class);
        click(pop, type);
        handBack(add, pop);
        click(add, R.id.act_time_layout);
        GoodsActTimeActivity time = next(GoodsActTimeActivity.class);
        click(time, R.id.start_time);
        BottomDateTimePickerActivity start = next(BottomDateTimePickerActivity.class);
        click(start, R.id.tv_picker_confirm);
        handBack(time, start);
        click(time, R.id.end_time);
        BottomDateTimePickerActivity end = next(BottomDateTimePickerActivity.class);
        ((DatePicker) end.findViewById(R.id.date)).setTime("2030-12-31");
        click(end, R.id.tv_picker_confirm);
        handBack(time, end);
        click(time, R.id.confirm);
        handBack(add, time);
    }

    @Test
    public void addPackGoodsOnSpecialPrice() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        fillNew(add, "6920000000024", "可乐六连包", "10", "16");
        // the pack holds 6 cans of cola
        click(add, R.id.bind);
        GoodsBindActivity bind = next(GoodsBindActivity.class);
        click(bind, R.id.bar_code_tips);
        scan(bind, "6901939621257");
        waitFor("cola", () -> has(bind.findViewById(R.id.goods_name), "可口可乐"));
        type(bind, R.id.goods_num_et, "6");
        click(bind, R.id.confirm);
        handBack(add, bind);
        assertEquals(View.VISIBLE, add.findViewById(R.id.s_layout).getVisibility());
        assertEquals("可口可乐", ((Goods) ((ListView) add.findViewById(R.id.son_goods_list)).getAdapter().getItem(0)).goods_name);
        // a special price of 15
        promotion(add, "特价");
        type(add, R.id.te_price_et, "15");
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
        assertTrue(has(row(list, "可乐六连包"), "¥15"));
        assertTrue(has(row(list, "可乐六连包"), "¥16"));
    }

    @Test
    public void addGoodsWithGiftPromotion() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        fillNew(add, "6920000000031", "礼盒饼干", "8", "12");
        // buy 2, get 3 bottles of water
        promotion(add, "惠赠");
        type(add, R.id.buy_num, "2");
        click(add, R.id.btn_zeng_others);
        click(add, R.id.add_zeng);
        scan(add, "6921168509256");
        GoodsLinkActivity link = next(GoodsLinkActivity.class);
        type(link, R.id.goods_num, "3");
        click(link, R.id.confirm);
        handBack(add, link);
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

    @Test
    public void printPriceTags() {
        signIn();
        // one goods' tag, from its details
        GoodsFragment f = goodsTab();
        RecyclerView list = f.getView().findViewById(R.id.goods_list);
        waitFor("list", () -> names(list).contains("抽纸"));
        click(row(list, "抽纸"));
        GoodsDetailsActivity d = next(GoodsDetailsActivity.class);
        waitFor("details", () -> has(d.findViewById(R.id.goods_name), "抽纸"));
        menu(d, "打印价签");
        click(dialog(), R.id.btn_dialog_firm);
        waitFor("one tag", () -> tagsPrinted().equals("[\"6922266446443\"];"));
        d.finish();
        // tags of goods scanned one by one
        click(f.getView(), R.id.print);
        click(GuidePageUtils.getInstance().getLayoutView(), R.id.zixuan);
        ZiXuanPrintActivity own = next(ZiXuanPrintActivity.class);
        for (String code : new String[]{"6901939621257", "6948195800019"}) {
            click(own, R.id.scan);
            scan(own, code);
            waitFor("scanned " + code, () -> names(own.findViewById(R.id.goods_list)).size() == (code.startsWith("6901") ? 1 : 2));
        }
        click(own, R.id.btn);
        click(dialog(), "确定");
        waitFor("printed", own::isFinishing);
        assertTrue(tagsPrinted().endsWith(";[\"6948195800019\",\"6901939621257\"];"));
        // tags of goods checked in a filtered list: 饮料 > 果汁 (the screen loads the categories again)
        AppApplication.getInstance().mGoodsCates.clear();
        click(f.getView(), R.id.print);
        click(GuidePageUtils.getInstance().getLayoutView(), R.id.piliang);
        BatchPrintActivity batch = next(BatchPrintActivity.class);
        RecyclerView all = batch.findViewById(R.id.goods_list);
        waitFor("all goods", () -> names(all).contains("抽纸") && !AppApplication.getInstance().mGoodsCates.isEmpty());
        // the pack goods alone (筛选's goods type), then 重置: all the goods again
        click(batch, "筛选");
        View pop = popup();
        ((GridView) pop.findViewById(R.id.goods_cate_view)).performItemClick(null, 2, 2);
        click(pop, R.id.commit);
        waitFor("pack goods", () -> names(all).equals(Collections.singletonList("可口可乐(整箱)")));
        click(batch, "筛选");
        click(popup(), R.id.reset);
        waitFor("all goods again", () -> names(all).contains("抽纸"));
        click(batch, R.id.goods_type_label);
        pickWheels(batch, 1, 2);
        waitFor("juice and apples", () -> names(all).equals(Arrays.asList("散装苹果", "橙汁")));
        click(row(all, "橙汁"));
        click(batch, R.id.btn);
        click(dialog(), "确定");
        waitFor("batch printed", () -> tagsPrinted().endsWith(";[\"6902538005141\"];"));
    }

    @Test
    public void unitsOfTheShop() {
        signIn();
        AddGoodsActivity add = start(AddGoodsActivity.class, new Intent());
        // a new unit is stored, then deleted from the shop's own units
        click(add, R.id.goods_point_et);
        GoodsUnitActivity unit = next(GoodsUnitActivity.class);
        type(unit, R.id.edit_text, "盒装");
        click(unit, R.id.save);
        handBack(add, unit);
        waitFor("stored", () -> server.records("unit", 1).size() == 1);
        click(add, R.id.goods_point_et);
        GoodsUnitActivity units = next(GoodsUnitActivity.class);
        GridView own = units.findViewById(R.id.rule_custom);
        waitFor("own units", () -> own.getAdapter().getCount() == 1);
        // a long press on the unit shows its delete icon, which the user taps
        own.getOnItemLongClickListener().onItemLongClick(own, own.getChildAt(0), 0, 0);
        waitFor("delete icon", () -> own.getChildAt(0).findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        click(own.getChildAt(0), R.id.delete);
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
        click(loss, R.id.confirm);
        assertEquals(loss.getString(R.string.input_goods_num_error), toast());
        type(loss, R.id.num, "2");
        assertEquals("5.2", text(loss, R.id.money));
        type(loss, R.id.remark, "包装破损");
        click(loss, R.id.confirm);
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
        assertEquals(add.getString(R.string.goods_exist_tips), toast());
        // too short a code, then no name
        code.setText("69");
        click(add, "保存");
        assertEquals(add.getString(R.string.goods_barcode_invalidate), toast());
        code.setText("69AB");
        click(add, "保存");
        assertEquals(add.getString(R.string.goods_name_empty), toast());
        // weighed goods need a code of digits
        click(add, R.id.chengzhong);
        assertEquals(add.getString(R.string.goods_type_modify_error), toast());
        // a cost of only a decimal point is told, not saved
        fillNew(add, "69AB", "试吃装", ".", "2");
        click(add, "保存");
        assertEquals(add.getString(R.string.goods_price_cost_error), toast());
        // a special price needs its price
        fillNew(add, "69AB", "试吃装", "1", "2");
        promotion(add, "特价");
        click(add, "保存");
        assertEquals(add.getString(R.string.te_price_error_lable), toast());
        assertFalse(add.isFinishing());
        assertNull(goods("69AB"));
    }

    @Test
    public void syncGoodsToShopAtHeadShop() {
        HomeActivity home = headShop();
        click(home, "商品");
        // the head shop's tab has no stock totals: its list starts under the filters
        RecyclerView list = fragment(home, GoodsFragment.class).getView().findViewById(R.id.goods_list);
        waitFor("goods", () -> !names(list).isEmpty());
        assertFalse(shows(list.getRootView(), "总库存"));
        assertTrue("three goods on the first screen", wholeRows(list, R.id.goods_name) >= 3);
        // the tab filtered to a category (粮油 共2种): the sync screen below still tells all the goods 同步 copies
        click(fragment(home, GoodsFragment.class).getView(), R.id.goods_type_text);
        pickWheels(home, 3, 0);
        waitFor("粮油", () -> "共2种".equals(text(list.getRootView(), R.id.goods_num)));
        click(fragment(home, GoodsFragment.class).getView(), R.id.titlebar_right_iv2);
        choose(popup(), "同步到门店");
        GoodsSyncToShopActivity sync = next(GoodsSyncToShopActivity.class);
        // the screen tells the 15 goods it copies; 同步 is drawn grey until a shop is chosen, then blue
        assertEquals("共15种商品", text(sync, R.id.type_count));
        assertEquals(sync.getColor(R.color.disable), drawn(sync.findViewById(R.id.sync_btn)));
        assertTrue("the greyed 同步 reads white on its grey", contrast(sync.findViewById(R.id.sync_btn)) >= 4.5);
        clickRow(sync.findViewById(R.id.shop_list), "示范便利店");
        assertEquals(sync.getColor(R.color.main_color), drawn(sync.findViewById(R.id.sync_btn)));
        click(sync, "同步");
        waitFor("synced", sync::isFinishing);
        // the convenience store had 5 of the chain's 15 goods: it now has them all, the shampoo among them
        List<String> names = new ArrayList<>();
        for (JSONObject g : server.records("goods", 3)) names.add(g.getString("goods_name"));
        assertEquals(15, names.size());
        assertTrue(names.contains("洗发水"));
        // 新增商品 at the head shop, in a category from the picker (粮油 > 大米): the tab, still on 粮油, lists it first
        click(fragment(home, GoodsFragment.class).getView(), R.id.titlebar_right_iv2);
        choose(popup(), "新增商品");
        AddGoodsActivity add = next(AddGoodsActivity.class);
        fillNew(add, "6920000000031", "总部小米", "6", "8");
        click(add, R.id.goods_type_parent_et);
        pickWheels(add, 2, 0);
        click(add, "保存");
        waitFor("saved", add::isFinishing);
        handBack(home, add);
        waitFor("listed", () -> names(list).indexOf("总部小米") == 0);
        assertEquals("共3种", text(list.getRootView(), R.id.goods_num));
        // a goods only 解放路店 holds: the tab, the sync screen and 同步 all count the chain's 17 (the head shop's new goods with it)
        apiAs(api("shop/switch-shop", "shop_id", 2).getString("token"), "goods/save", "bar_code", "6920000000017",
                "category_id", 26, "goods_name", "牙膏", "cost_price", 3, "sale_price", 5);
        home = headShop();
        click(home, "商品");
        View tab = fragment(home, GoodsFragment.class).getView();
        waitFor("共17种", () -> "共17种".equals(text(tab, R.id.goods_num)));
        click(tab, R.id.titlebar_right_iv2);
        choose(popup(), "同步到门店");
        sync = next(GoodsSyncToShopActivity.class);
        assertEquals("共17种商品", text(sync, R.id.type_count));
        clickRow(sync.findViewById(R.id.shop_list), "示范便利店");
        click(sync, "同步");
        waitFor("synced", sync::isFinishing);
        assertEquals("已同步17个商品", toast());
        assertEquals(17, server.records("goods", 3).size());
    }
}
