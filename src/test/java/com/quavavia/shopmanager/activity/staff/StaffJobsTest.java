package com.quavavia.shopmanager.activity.staff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.activity.TakePictureActivity;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Server;

import static org.junit.Assert.*;

public class StaffJobsTest extends AppTestCase {

    /** Lays a list out and clicks the row that shows the text. */
    public static void clickRow(View list, String text) {
        View v = row(list, text);
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> lv = (AdapterView<?>) v.getParent();
            int p = lv.getPositionForView(v);
            lv.performItemClick(v, p, lv.getItemIdAtPosition(p));
        } else {
            v.performClick();
        }
    }

    /** The row of a list that shows the text. */
    public static View row(View list, String text) {
        View v = shown(list, text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        return v;
    }

    /** Lays a list out (its rows exist only then) and finds the view that shows the text. */
    public static View shown(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return find(list, text);
    }

    /** Hands a finished screen's result to the screen that started it. */
    public static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    /** Calls the backend the way the app does (form fields, the signed-in token) and returns the reply's data. */
    public static JSONObject call(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("api_version=1&token=" + AppApplication.getInstance().mUserModel.mUser.token);
        for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("https://" + Server.HOST + "/server/shop/web/app/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        JSONObject reply = JSON.parseObject(new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(reply.getString("message"), 200, reply.getIntValue("code"));
        return reply.getJSONObject("data");
    }

    static Staff staff(String name) {
        StaffListActivity list = start(StaffListActivity.class, new Intent());
        ZMRecyclerView rv = list.findViewById(R.id.staff_list);
        waitFor("staff rows", () -> shown(rv, name) != null);
        clickRow(rv, name);
        Intent i = Shadows.shadowOf(list).getNextStartedActivity();
        return (Staff) i.getSerializableExtra("staff");
    }

    static JSONObject user(int id) {
        for (JSONObject u : server.records("user", 0)) if (u.getIntValue("user_id") == id) return u;
        return null;
    }

    @Test
    public void listStaffThenDetailWithDutyAndShift() {
        signIn();
        StaffListActivity list = start(StaffListActivity.class, new Intent());
        ZMRecyclerView rv = list.findViewById(R.id.staff_list);
        waitFor("staff rows", () -> shown(rv, "李收银") != null);
        assertNotNull(shown(rv, "张店长"));
        clickRow(rv, "李收银");
        StaffDetailActivity detail = next(StaffDetailActivity.class);
        waitFor("duty info", () -> "李收银".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
        RecyclerView shifts = detail.findViewById(R.id.staff_list);
        waitFor("shift rows", () -> shifts.getAdapter().getItemCount() == 1);
        clickRow(shifts, "收银方式：收银机收银");
        ShiftRecordDetailActivity rec = next(ShiftRecordDetailActivity.class);
        waitFor("shift detail", () -> "李收银".equals(((TextView) rec.findViewById(R.id.name)).getText().toString()));
        // a branch login gets the duty records, not the head office's edit and delete menu
        assertEquals(View.GONE, detail.findViewById(R.id.titlebar_right_iv).getVisibility());
    }

    @Test
    public void staffListHidesTheManagerFromOthers() {
        signIn("13900000000", "123456");
        StaffListActivity list = start(StaffListActivity.class, new Intent());
        ZMRecyclerView rv = list.findViewById(R.id.staff_list);
        waitFor("staff rows", () -> shown(rv, "李收银") != null);
        assertNull(shown(rv, "张店长"));
    }

    public static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The user sets a range (yyyy-MM-dd) in the date picker the screen opens, and confirms it. */
    public static void pickDates(Activity parent, String start, String end) {
        Intent[] found = new Intent[1];
        waitFor("the date picker", () -> {
            Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(BottomDatePickerActivity.class.getName())) found[0] = i;
            return found[0] != null;
        });
        BottomDatePickerActivity picker = start(BottomDatePickerActivity.class, found[0].putExtra("start", start).putExtra("end", end));
        click(picker, "确定");
        back(parent, picker);
    }

    /** Picks a date range in the shift records' filter popup, then confirms it. */
    public static void filterDates(Activity a, String start, String end) {
        popup().getContentView().findViewById(R.id.cb_date).performClick();
        pickDates(a, start, end);
        popup().getContentView().findViewById(R.id.commit).performClick();
    }

    @Test
    public void staffDutyRecordsFilteredByDate() {
        signIn();
        Staff li = staff("李收银");
        StaffDetailActivity detail = start(StaffDetailActivity.class, new Intent().putExtra("staff", li));
        click(detail, "交班记录");
        ShifitListActivity list = next(ShifitListActivity.class);
        ZMRecyclerView rv = list.findViewById(R.id.staff_list);
        // the seeded record is older than the default range, the last month
        click(list, "筛选");
        filterDates(list, "2024-12-01", "2025-01-31");
        waitFor("record of the new year", () -> shown(rv, "收银方式：收银机收银") != null);
        clickRow(rv, "收银方式：收银机收银");
        ShiftRecordDetailActivity rec = next(ShiftRecordDetailActivity.class);
        waitFor("shift detail", () -> "李收银".equals(((TextView) rec.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void editStaffNameRoleShopsAndAvatar() throws Exception {
        signIn();
        Staff li = staff("李收银");
        EditStaffActivity edit = start(EditStaffActivity.class, new Intent().putExtra("staff", li));
        ListView shops = edit.findViewById(R.id.shops);
        waitFor("shops", () -> shops.getAdapter().getCount() == 3);
        TextView name = edit.findViewById(R.id.name), phone = edit.findViewById(R.id.phone);
        // the form's checks, in order
        name.setText("");
        click(edit, "保存");
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        name.setText("李收银员");
        phone.setText("1390000");
        click(edit, "保存");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000001");
        // role from the picker, a second shop, a photo
        edit.findViewById(R.id.role).performClick();
        clickRow(popup().getContentView(), "店长");
        assertEquals("店长", ((TextView) edit.findViewById(R.id.role)).getText().toString());
        clickRow(shops, "示范超市(解放路店)");
        edit.findViewById(R.id.user_avatar).performClick();
        TakePictureActivity pic = next(TakePictureActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(edit).receiveResult(pic.getIntent(), TakePictureActivity.RESULT_CAMERA,
                new Intent().putExtra(TakePictureActivity.EXTRA_PATH, photo.getPath()));
        waitFor("avatar upload", () -> li.user_avatar != null);
        click(edit, "保存");
        waitFor("save", edit::isFinishing);
        JSONObject u = user(2);
        assertEquals("李收银员", u.getString("user_name"));
        assertEquals("13900000001", u.getString("user_mobile"));
        assertEquals("1", u.getString("role_id"));
        assertEquals("[1,2]", u.getJSONArray("shop_ids").toJSONString());
        assertTrue(u.getString("user_avatar_img").contains("avatar"));
        Staff saved = (Staff) Shadows.shadowOf(edit).getResultIntent().getSerializableExtra("staff");
        assertEquals(2, saved.shop_group.size());
    }

    @Test
    public void shiftHandoverRecordsByDateTypeAndName() {
        signIn();
        ShiftRecordActivity shifts = start(ShiftRecordActivity.class, new Intent());
        ZMRecyclerView rv = shifts.findViewById(R.id.staff_list);
        click(shifts, "选择");
        clickRow(popup().getContentView().findViewById(R.id.cash_type_view), "收银机");
        filterDates(shifts, "2024-12-01", "2025-01-31");
        waitFor("record of the new year", () -> shown(rv, "李收银") != null);
        // by name: another staff's name finds nothing
        EditText search = shifts.findViewById(R.id.search_view);
        search.setText("张店长");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("search", () -> shown(rv, "李收银") == null);
        search.setText("李收银");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("search", () -> shown(rv, "李收银") != null);
        clickRow(rv, "李收银");
        next(ShiftRecordDetailActivity.class);
    }
}
