/*
 * Exercises the shop screens reached from the shop detail, the home menu and the chain's shop
 * management, and shares helpers with other shop tests. shop and order look up records on the test
 * server by id, so assertions compare what a screen sent against stored data. The region helpers
 * work with the app's region table. regionsKept waits until the menu's update thread is done.
 * tapRegionWhileRead holds AreaDbHelper's lock so a screen's picker opens before its regions are
 * read, then checks that the early list stays empty. In multi-screen flows, handBack passes
 * results back after a started screen finishes.
 */
package com.quavavia.shopmanager.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.BottomTimePickerActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.shop.fragment.BaseOnlineOrderFragment;
import com.quavavia.shopmanager.activity.shop.fragment.ShopDeletedFragment;
import com.quavavia.shopmanager.activity.shop.fragment.ShopInUseFragment;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.db.AreaDbHelper;
import com.quavavia.shopmanager.model.PickerMode;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class ShopJobsTest extends AppTestCase {

    /**
     * Scans the server's shop records in order and returns the first with a matching shop_id, or
     * null when none matches.
     */
    static JSONObject shop(int id) {
        for (JSONObject s : server.records("shop", 0)) if (s.getIntValue("shop_id") == id) return s;
        return null;
    }

    /** The provinces in the app's region table. */
    static int regions() {
        // A fresh helper is opened for each count and closed in the finally block, even if the
        // query throws.
        AreaDbHelper db = new AreaDbHelper(AppApplication.getInstance());
        try {
            ArrayList<PickerMode> provinces = new ArrayList<>();
            // queryAll adds one entry per province to the list; the three-slot array passed in
            // holds only nulls.
            db.queryAll(provinces, new String[3]);
            return provinces.size();
        } finally {
            db.close();
        }
    }

    /** True once the home screen's menu has written the region table and no write is under way. */
    public static boolean regionsKept() {
        // A live thread whose class name ends in MenuFragment$AreaUpdateThread means the table is
        // still being written, so the count is read and compared with 2 only after no such thread
        // is found.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && t.getClass().getName().endsWith("MenuFragment$AreaUpdateThread")) return false;
        }
        return regions() == 2;
    }

    /** The regions a screen has read for its picker (it reads them on a thread of its own). */
    static int regions(Activity screen) {
        try {
            // getDeclaredField looks only at the screen's own class. Any reflection failure
            // becomes an AssertionError, failing the test.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("mData");
            f.setAccessible(true);
            return ((java.util.List<?>) f.get(screen)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The lock the region table is read under: while the test holds it, a screen's reading waits. */
    static Object areaLock() {
        try {
            java.lang.reflect.Field f = AreaDbHelper.class.getDeclaredField("lock");
            f.setAccessible(true);
            // The field is static, so it is read with a null receiver.
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the screen and taps its region selector while the regions are still being read; the list the early
     * picker was given must not change when the reading ends.
     */
    public static <T extends Activity> T tapRegionWhileRead(Class<T> type, Intent intent, java.util.function.Function<T, View> selector) {
        T screen;
        java.util.List<?> early;
        // While the test holds this lock, the screen's region reading waits. The picker opened by
        // the click therefore gets the list that existed before any reading, and its "data" extra
        // is captured inside the block.
        synchronized (areaLock()) {
            screen = start(type, intent);
            click(selector.apply(screen));
            early = (java.util.List<?>) waitStarted(BottomPickerActivity.class).getSerializableExtra("data");
        }
        // Leaving the block releases the lock; the wait then passes once the screen's mData holds
        // two regions.
        waitFor("regions on screen", () -> regions(screen) == 2);
        // The early picker's list must still be empty even though the screen now holds two
        // regions.
        assertEquals("the list the early picker was given is left as it was", 0, early.size());
        return screen;
    }

    static ShopDetailInfoActivity detail() {
        ShopDetailInfoActivity d = start(ShopDetailInfoActivity.class, new Intent());
        // The detail counts as loaded once text_view3 has text and refresh_layout exists.
        waitFor("shop detail", () -> ((TextView) d.findViewById(R.id.text_view3)).getText().length() > 0
                && d.findViewById(R.id.refresh_layout) != null);
        return d;
    }

    @Test
    public void shopDetailTogglesOnlineBusinessAndShowsQrcode() {
        signIn();
        ShopDetailInfoActivity d = detail();
        assertEquals("示范超市(人民路店)", text(d, R.id.text_view3));
        CompoundButton online = d.findViewById(R.id.online_status);
        assertTrue(online.isChecked());
        // Two clicks check both directions; each wait passes once shop 1's flag on the server
        // matches.
        click(online);
        waitFor("business off", () -> shop(1).getIntValue("is_online_business") == 0);
        click(online);
        waitFor("business on", () -> shop(1).getIntValue("is_online_business") == 1);
        click(d, R.id.next);
        QrcodeActivity qr = next(QrcodeActivity.class);
        // The code image is the first child of the delete button's parent; the wait passes once it
        // holds a bitmap wider than 100 pixels.
        ImageView code = (ImageView) ((android.view.ViewGroup) qr.findViewById(R.id.delete).getParent()).getChildAt(0);
        waitFor("code image", () -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 100);
    }

    @Test
    public void openOnlineShop() {
        // Signs in as shop 3, whose detail offers 开通网店.
        signInShop(3);
        ShopDetailInfoActivity d = detail();
        click(d, "开通网店");
        ModifyOnLineInfoActivity open = next(ModifyOnLineInfoActivity.class);
        type(open, R.id.money_et, "20");
        type(open, R.id.phone_et, "0571-8800");
        type(open, R.id.send_area_et, "2");
        type(open, R.id.notice, "欢迎光临");
        click(open, R.id.time_et);
        BottomTimePickerActivity time = next(BottomTimePickerActivity.class);
        // Confirming the time picker without turning its wheels yields the 00:00 start time
        // asserted below.
        click(time, "确定");
        // handBack delivers the picker's result to the form before saving.
        handBack(open, time);
        click(open, R.id.save_btn);
        waitFor("opened", open::isFinishing);
        JSONObject s = shop(3);
        assertEquals(1, s.getIntValue("is_online"));
        assertEquals(20, s.getIntValue("online_delivery_price"));
        assertEquals("0571-8800", s.getString("online_phone"));
        assertEquals("00:00", s.getString("online_start_time"));
        assertEquals("欢迎光临", s.getString("online_notice"));
    }

    @Test
    public void editShopInfoFromTheMenu() {
        signIn();
        // the home screen's menu keeps the region list the region picker reads
        HomeActivity home = start(HomeActivity.class, new Intent());
        waitFor("regions", ShopJobsTest::regionsKept);
        // The menu is opened with toggle, and the 门店资质 row is clicked once it shows.
        home.toggle();
        waitFor("menu", () -> shows(home, "门店资质"));
        clickRow(home.getWindow().getDecorView(), "门店资质");
        ShopDetailInfoActivity d = next(ShopDetailInfoActivity.class);
        waitFor("shop detail", () -> ((TextView) d.findViewById(R.id.text_view3)).getText().length() > 0);
        click(d, "修改");
        // Clicking 修改 has already started the editor, so its Intent is taken from waitStarted and
        // the editor is started again through tapRegionWhileRead.
        ModifyShopInfoActivity edit = tapRegionWhileRead(ModifyShopInfoActivity.class, waitStarted(ModifyShopInfoActivity.class),
                a -> a.findViewById(R.id.area_et));
        TextView address = edit.findViewById(R.id.address_et), manager = edit.findViewById(R.id.manager_et);
        assertEquals("人民路18号", address.getText().toString());
        // An empty manager name stops the save with the toast asserted next.
        manager.setText("");
        click(edit, R.id.save_btn);
        assertEquals("请输入店长姓名", toast());
        manager.setText("王店长");
        address.setText("文二路100号");
        // region 浙江省 > 杭州市 > 西湖区
        click(edit, R.id.area_et);
        pickWheels(edit, 0, 0, 1);
        // a point tapped on the map
        click(edit, R.id.shop_point_et);
        ShopMapActivity map = next(ShopMapActivity.class);
        View mapView = map.findViewById(R.id.bmap_view);
        // The map view is measured and laid out at 1000×1000 so the tap at (700, 300) falls inside
        // it; the down and up events, 50 ms apart, form one tap.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1000, 1000);
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 700, 300, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 700, 300, 0));
        click(map, "保存");
        handBack(edit, map);
        // a new logo
        click(edit, R.id.shop_logo);
        // photo supplies the picked image; the wait passes once the logo shows a bitmap 40 pixels
        // wide.
        photo(edit);
        waitFor("logo upload", () -> ((ImageView) edit.findViewById(R.id.shop_logo)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.shop_logo)).getDrawable()).getBitmap().getWidth() == 40);
        click(edit, R.id.save_btn);
        waitFor("saved", edit::isFinishing);
        // Handing the editor's result back makes the detail reload, which the last wait checks.
        handBack(d, edit);
        JSONObject s = shop(1);
        assertEquals("文二路100号", s.getString("address"));
        assertEquals("王店长", s.getString("manager_name"));
        assertEquals("330106", s.getString("area_id"));
        assertEquals("西湖区", s.getString("area"));
        // The tapped point gives a longitude other than 120.15 that still begins with 120.
        assertNotEquals("120.15", s.getString("longitude"));
        assertTrue(s.getString("longitude").startsWith("120."));
        assertNotNull(s.getString("shop_logo_path"));
        waitFor("detail reloaded", () -> "文二路100号".equals(text(d, R.id.address)));
    }

    @Test
    public void manageShopsDeleteRestoreAndSwitchOnline() {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 2);
        // Both sales count toward 示范超市(人民路店): 6 + 9.9 = 15.9 in sales and 2.4 + 3.4 = 5.8 in
        // profit.
        ShopManageActivity m = business(headShop(), "门店管理", ShopManageActivity.class);
        TextView total = m.findViewById(R.id.total_shop_num);
        // total_shop_num follows deletions: 3 at first, 2 after a delete, 3 again after restoring.
        waitFor("counts", () -> "3".equals(total.getText().toString()));
        View inUse = fragment(m, ShopInUseFragment.class).getView().findViewById(R.id.shop_list);
        waitFor("shops in use", () -> shown(inUse, "示范便利店") != null);
        // a shop's sales and profit of this month
        assertTrue(has(row(inUse, "示范超市(人民路店)"), "本月销售额：¥15.9|本月利润：¥5.8|"));
        // only the free shop can be deleted
        assertEquals(View.GONE, row(inUse, "示范超市(解放路店)").findViewById(R.id.delete).getVisibility());
        click(row(inUse, "示范便利店"), R.id.delete);
        waitFor("deleted", () -> shop(3).getIntValue("is_delete") == 1 && "2".equals(total.getText().toString()));
        assertNull(shown(inUse, "示范便利店"));
        // The deleted list is on the right tab; the pager is slid after the radio click so its
        // fragment has a view.
        click(m, R.id.rb_right);
        slide(m.findViewById(R.id.view_pager));
        View deleted = fragment(m, ShopDeletedFragment.class).getView().findViewById(R.id.shop_list);
        click(row(deleted, "示范便利店"), "重新开通");
        waitFor("restored", () -> shop(3).getIntValue("is_delete") == 0 && "3".equals(total.getText().toString()));
        click(m, R.id.rb_left);
        slide(m.findViewById(R.id.view_pager));
        assertNotNull(shown(inUse, "示范便利店"));
        // the web shop of a branch, off
        click(row(inUse, "示范超市(解放路店)"), R.id.online_switch);
        waitFor("web shop off", () -> shop(2).getIntValue("is_online_business") == 0);
        // the list drawn again (the free shop deleted once more): the branch's web shop stays off
        click(row(inUse, "示范便利店"), R.id.delete);
        waitFor("deleted again", () -> shop(3).getIntValue("is_delete") == 1 && "2".equals(total.getText().toString()));
        assertNull(shown(inUse, "示范便利店"));
        assertFalse(((CompoundButton) row(inUse, "示范超市(解放路店)").findViewById(R.id.online_switch)).isChecked());
        idle();
        assertEquals(0, shop(2).getIntValue("is_online_business"));
    }

    static JSONObject order(int id) {
        // Like shop, scans the server's online records for the first matching order_id and returns
        // null when none matches.
        for (JSONObject o : server.records("online", 1)) if (o.getIntValue("order_id") == id) return o;
        return null;
    }

    @Test
    public void webShopOrdersSendFinishAndRefuse() {
        signIn();
        // setUp returns the controller so the test can pause and resume the list later.
        ActivityController<ShopOnlineOrderListActivity> screen = setUp(ShopOnlineOrderListActivity.class, new Intent());
        ShopOnlineOrderListActivity list = screen.get();
        // the seeded orders are of the new year 2025
        click(list, "选择");
        click(popup(), R.id.cb_date);
        pickDates(list, "2024-12-01", "2025-01-31");
        click(popup(), R.id.filter_firm);
        // The pending orders are in the first fragment the manager holds; order 2 is absent from
        // it.
        View pending = ((BaseOnlineOrderFragment) list.getSupportFragmentManager().getFragments().get(0)).getView();
        waitFor("pending orders", () -> shown(pending, "订单号：WD202501010001") != null && shown(pending, "订单号：WD202501020003") != null);
        assertNull(shown(pending, "订单号：WD202501010002"));
        // send one
        clickRow(pending, "订单号：WD202501010001");
        ShopOnlinOrderDetailActivity detail = next(ShopOnlinOrderDetailActivity.class);
        waitFor("goods", () -> shown(detail.findViewById(R.id.recycler_view), "苏打饼干") != null);
        assertTrue(shows(detail.findViewById(R.id.recycler_view), "x6"));
        // Each action is confirmed in a dialog. The server's order_status becomes 1 after sending
        // and 2 after finishing, and the 完成 button disappears once the order is finished.
        click(detail, "配送");
        click(dialog(), "确定");
        waitFor("sent", () -> order(1).getIntValue("order_status") == 1);
        waitFor("now finishable", () -> shows(detail, "完成"));
        click(detail, "完成");
        click(dialog(), "确定");
        waitFor("finished", () -> order(1).getIntValue("order_status") == 2);
        waitFor("no action left", () -> !shows(detail, "完成"));
        // refuse the other, with a reason
        clickRow(pending, "订单号：WD202501020003");
        ShopOnlinOrderDetailActivity other = next(ShopOnlinOrderDetailActivity.class);
        waitFor("goods", () -> shown(other.findViewById(R.id.recycler_view), "矿泉水") != null);
        click(other, "拒绝");
        // The refusal dialog is the latest AlertDialog; the reason is typed through its decor view
        // and confirmed with the positive button.
        AlertDialog refuse = ShadowAlertDialog.getLatestAlertDialog();
        type(refuse.getWindow().getDecorView(), R.id.reason, "缺货");
        click(refuse.getButton(AlertDialog.BUTTON_POSITIVE));
        // The refused order gets status 4 and keeps the typed reason as shop_remark.
        waitFor("refused", () -> order(3).getIntValue("order_status") == 4);
        assertEquals("缺货", order(3).getString("shop_remark"));
        // back on the list, it follows the changes
        screen.pause().resume();
        waitFor("pending list emptied", () -> shown(pending, "订单号：WD202501010001") == null && shown(pending, "订单号：WD202501020003") == null);
    }
}
