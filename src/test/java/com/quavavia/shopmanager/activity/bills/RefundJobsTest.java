package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.widget.BottomPickerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Refunds to suppliers (jobs I1-I4); its helpers serve the damage and transfer tests too. */
public class RefundJobsTest extends AppTestCase {
    public static final String COLA = "6901939621257", SPRITE = "6901939621608";
    public static String token;


    @Test
    public void createRefundForSupplierThenConfirmLowersStock() throws Exception {
        token = signIn();
        double cola = stock(1, "1");
        RefundListActivity list = start(RefundListActivity.class, new Intent());
        list.mBaseView.getRightView().performClick();
        RefundSaveActivity save = next(RefundSaveActivity.class);

        click(save, "选择供应商");
        SelectSupplierBillsActivity pick = next(SelectSupplierBillsActivity.class);
        RecyclerView suppliers = pick.findViewById(R.id.recycler_view);
        waitFor("suppliers", () -> rows(suppliers).size() == 3);
        row(suppliers, "杭州饮品批发").performClick();
        click(pick, "确定");
        deliver(save, pick);
        assertEquals("杭州饮品批发", text(save.findViewById(R.id.tv_name)).replace("|", ""));

        addGoods(save, RefundEditGoodsActivity.class, COLA, "5");
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        assertTrue(text(row(lines, "可口可乐")).contains("5"));
        click(save, "保存");
        waitFor("saved", save::isFinishing);
        assertEquals("单据已保存", ShadowToast.getTextOfLatestToast());

        RefundListActivity list2 = next(RefundListActivity.class);
        JSONObject bill = server.records("refund", 1).get(0);
        assertEquals(1, bill.getIntValue("supplier_id"));
        RecyclerView bills = list2.findViewById(R.id.recycler_view);
        waitFor("the new bill", () -> rows(bills).size() == 1);
        row(bills, bill.getString("order_code")).performClick();
        RefundDetailActivity detail = next(RefundDetailActivity.class);
        RecyclerView detailLines = detail.findViewById(R.id.recycler_view);
        waitFor("its line", () -> rows(detailLines).size() == 1);
        click(detail, "确认退货");
        click(dialog(), "确定");
        waitFor("confirmed", () -> "退货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cola - 5, stock(1, "1"), 0);
        assertEquals(2, server.records("refund", 1).get(0).getIntValue("order_status"));
        waitFor("the confirmed status", () -> text(detail.getWindow().getDecorView()).contains("已完成"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void modifyLinesThenDeleteAfterCancellingConfirm() throws Exception {
        token = signIn();
        double cola = stock(1, "1");
        String code = api("refund/create-order", "supplier_id", "1", "goods", "[" + line(COLA, "refund_price", 1.8, "refund_number", 5)
                + "," + line(SPRITE, "refund_price", 1.8, "refund_number", 3) + "]").getJSONObject("data").getString("order_code");
        RefundListActivity list = start(RefundListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("the bill", () -> rows(bills).size() == 1);
        row(bills, code).performClick();
        RefundDetailActivity detail = next(RefundDetailActivity.class);

        menu(detail, "退货单修改");
        RefundSaveActivity save = next(RefundSaveActivity.class);
        RecyclerView lines = save.findViewById(R.id.recycler_view);
        waitFor("its lines", () -> rows(lines).size() == 2);
        row(lines, "可口可乐").performClick();
        RefundEditGoodsActivity edit = next(RefundEditGoodsActivity.class);
        last(edits(edit)).setText("0");
        click(edit, "添加");
        assertEquals("请输入正确的商品数量", ShadowToast.getTextOfLatestToast());
        last(edits(edit)).setText("8");
        click(edit, "添加");
        assertTrue(edit.isFinishing());
        click(row(lines, "雪碧"), "删除");
        waitFor("one line left", () -> rows(lines).size() == 1 && text(rows(lines).get(0)).contains("8"));
        click(save, "保存");
        waitFor("saved", save::isFinishing);
        deliver(detail, save);
        JSONObject bill = server.records("refund", 1).get(0);
        assertEquals(1, bill.getJSONArray("lines").size());
        assertEquals(8, bill.getJSONArray("lines").getJSONObject(0).getIntValue("refund_number"));

        // the user backs out of confirming, then deletes the bill: the delete is what runs
        click(detail, "确认退货");
        click(dialog(), "取消");
        menu(detail, "整单删除");
        assertEquals("确定删除该退货单吗？", text(dialog().findViewById(R.id.tv_dialog_mes)).replace("|", ""));
        click(dialog(), "确定");
        waitFor("deleted", detail::isFinishing);
        assertTrue(server.records("refund", 1).isEmpty());
        assertEquals(cola, stock(1, "1"), 0);
    }

    @Test
    public void listFiltersBySupplierAndStatusAndFindsByKeyword() throws Exception {
        token = signIn();
        String first = api("refund/create-order", "supplier_id", "1", "goods", "[" + line(COLA, "refund_price", 1.8, "refund_number", 1) + "]")
                .getJSONObject("data").getString("order_code");
        String second = api("refund/create-order", "supplier_id", "2", "goods", "[" + line(SPRITE, "refund_price", 1.8, "refund_number", 2) + "]")
                .getJSONObject("data").getString("order_code");
        api("refund/sure-order", "order_id", String.valueOf(server.records("refund", 1).get(1).getIntValue("order_id")));
        RefundListActivity list = start(RefundListActivity.class, new Intent());
        RecyclerView bills = list.findViewById(R.id.recycler_view);
        waitFor("both bills", () -> rows(bills).size() == 2);

        list.findViewById(R.id.choic).performClick();
        View filter = popup().getContentView();
        pick(filter, 0, "鲜丰粮油");
        filter.findViewById(R.id.filter_firm).performClick();
        waitFor("the second supplier's bill", () -> rows(bills).size() == 1 && text(bills).contains(second));

        list.findViewById(R.id.choic).performClick();
        pick(filter, 0, "全部");
        pickGrid(filter, "待确认");
        filter.findViewById(R.id.filter_firm).performClick();
        waitFor("the unconfirmed bill", () -> rows(bills).size() == 1 && text(bills).contains(first));

        EditText search = list.findViewById(R.id.search_view);
        search.setText(second);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the found bill", () -> rows(bills).size() == 1 && text(bills).contains(second));
    }

    // ---------------------------------------------------------------- helpers shared by the bill tests

    /** From a bill's save screen: finds the goods by its barcode, opens it and fills the last fields of its line. */
    public static void addGoods(Activity save, Class<? extends Activity> lineScreen, String barCode, String... values) {
        click(save, "商品名称/条码");
        BillsGoodsSearchActivity search = next(BillsGoodsSearchActivity.class);
        search.mBinding.searchView.setText(barCode);
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.goods_list);
        waitFor("the goods", () -> rows(found).size() == 1);
        rows(found).get(0).performClick();
        Activity line = next(lineScreen);
        List<EditText> e = edits(line);
        for (int i = 0; i < values.length; i++) e.get(e.size() - values.length + i).setText(values[i]);
        click(line, "添加");
        assertTrue(line.isFinishing());
        deliver(search, line);
        search.finish();
    }

    /** A goods line as the app sends it. */
    public static String line(String barCode, Object... kv) {
        JSONObject o = new JSONObject(true);
        o.put("bar_code", barCode);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o.toJSONString();
    }

    public static JSONObject api(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("token=" + token);
        for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + backend.Server.HOST + "/server/shop/web/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertEquals(reply.getString("message"), 200, reply.getIntValue("code"));
            return reply;
        }
    }

    /** The stock of a goods item as the backend keeps it. */
    public static double stock(int shop, String goodsId) {
        for (JSONObject g : server.records("goods", shop)) if (goodsId.equals(g.getString("goods_id"))) return g.getDoubleValue("inventory");
        throw new AssertionError("no goods " + goodsId);
    }

    public static void deliver(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    /** Opens a screen's more-menu and picks the entry. */
    public static void menu(CommonActivity screen, String key) {
        screen.mBaseView.getRightView().performClick();
        ListView l = (ListView) all(popup().getContentView(), ListView.class).get(0);
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (key.equals(((IEnum) l.getAdapter().getItem(i)).getKey())) {
                l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
                return;
            }
        }
        fail("no operation " + key);
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static android.widget.PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** In a filter: opens its n-th picker and picks an entry. */
    public static void pick(View filter, int n, String choice) {
        all(filter, BottomPickerView.class).get(n).findViewById(R.id.cb_date).performClick();
        RecyclerView keys = (RecyclerView) all(popup().getContentView(), RecyclerView.class).get(0);
        row(keys, choice).performClick();
    }

    /** In a filter: clicks the grid entry with the text. */
    public static void pickGrid(View filter, String key) {
        for (View g : all(filter, android.widget.GridView.class)) {
            android.widget.GridView grid = (android.widget.GridView) g;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Object item = grid.getAdapter().getItem(i);
                if (item instanceof IEnum && key.equals(((IEnum) item).getKey())) {
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                    return;
                }
            }
        }
        fail("no filter entry " + key);
    }

    /** The rows of a list laid out in full (for an LRecyclerView adapter, only the wrapped adapter's rows). */
    public static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            int p = rv.getChildAdapterPosition(v);
            if (!(rv.getAdapter() instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) rv.getAdapter()).isInnerPosition(p)) out.add(v);
        }
        return out;
    }

    public static View row(RecyclerView rv, String text) {
        for (View r : rows(rv)) if (text(r).contains(text)) return r;
        throw new AssertionError("no row shows " + text + " in " + text(rv));
    }

    /** All the texts a view shows, each followed by '|'. */
    public static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    public static List<View> all(View v, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return out;
    }

    public static List<EditText> edits(Activity a) {
        List<EditText> out = new ArrayList<>();
        for (View v : all(a.getWindow().getDecorView(), EditText.class)) out.add((EditText) v);
        return out;
    }

    public static <T> T last(List<T> l) {
        return l.get(l.size() - 1);
    }
}
