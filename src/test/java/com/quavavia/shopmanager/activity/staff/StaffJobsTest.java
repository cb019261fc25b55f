package com.quavavia.shopmanager.activity.staff;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.*;

public class StaffJobsTest extends AppTestCase {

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
        waitFor("duty info", () -> "李收银".equals(text(detail, R.id.name)));
        RecyclerView shifts = detail.findViewById(R.id.staff_list);
        waitFor("shift rows", () -> shifts.getAdapter().getItemCount() == 1);
        // with duty info and shift records, neither empty text shows
        assertFalse(shows(detail, "暂无交班记录") || shows(detail, "暂无记录"));
        clickRow(shifts, "收银方式：收银机收银");
        ShiftRecordDetailActivity rec = next(ShiftRecordDetailActivity.class);
        waitFor("shift detail", () -> "李收银".equals(text(rec, R.id.name)));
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

    /** Picks a date range in the shift records' filter popup, then confirms it. */
    public static void filterDates(Activity a, String start, String end) {
        click(popup(), R.id.cb_date);
        pickDates(a, start, end);
        click(popup(), R.id.commit);
    }

    /** Opens the filter popup with the named button, taps 手机 and drops the popup with its backdrop, then refreshes. */
    static void tapTypeThenDropPopup(Activity a, String button, ZMRecyclerView rv) {
        click(a, button);
        clickRow(popup().findViewById(R.id.cash_type_view), "手机");
        click(popup(), R.id.bg);
        rv.onRefresh();
        idle();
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
        // a type tapped, then dropped with the backdrop, is not what the list is filtered by
        tapTypeThenDropPopup(list, "筛选", rv);
        assertNotNull("the till's record, as the popup still shows 全部", shown(rv, "收银方式：收银机收银"));
        clickRow(rv, "收银方式：收银机收银");
        ShiftRecordDetailActivity rec = next(ShiftRecordDetailActivity.class);
        waitFor("shift detail", () -> "李收银".equals(text(rec, R.id.name)));
    }

    /** At the head shop (业务 ▸ 员工), the detail of a staff member of the chain. */
    static StaffDetailActivity headStaff(String name) {
        ZMRecyclerView rv = business(headShop(), "员工", StaffListActivity.class).findViewById(R.id.staff_list);
        waitFor("staff rows", () -> shown(rv, name) != null);
        clickRow(rv, name);
        return next(StaffDetailActivity.class);
    }

    @Test
    public void editStaffNameRoleShopsAndAvatar() {
        StaffDetailActivity detail = headStaff("李收银");
        menu(detail, "编辑");
        EditStaffActivity edit = next(EditStaffActivity.class);
        Staff li = (Staff) edit.getIntent().getSerializableExtra("staff");
        ListView shops = edit.findViewById(R.id.shops);
        waitFor("shops", () -> shops.getAdapter().getCount() == 3);
        TextView name = edit.findViewById(R.id.name), phone = edit.findViewById(R.id.phone);
        // the form's checks, in order
        name.setText("");
        click(edit, "保存");
        assertEquals("请输入员工姓名", toast());
        name.setText("李收银员");
        phone.setText("1390000");
        click(edit, "保存");
        assertEquals("请输入正确的手机号", toast());
        phone.setText("13900000001");
        // role from the picker, a second shop, a photo
        click(edit, R.id.role);
        clickRow(popup(), "店长");
        assertEquals("店长", text(edit, R.id.role));
        clickRow(shops, "示范超市(解放路店)");
        click(edit, R.id.user_avatar);
        photo(edit);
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
    public void deleteStaffAtTheHeadShop() {
        StaffDetailActivity detail = headStaff("李收银");
        menu(detail, "删除");
        click(dialog(), "确定");
        waitFor("deleted", detail::isFinishing);
        // the head shop removes the staff member from the chain, not from one shop
        assertNull(user(2));
    }

    @Test
    public void shiftHandoverRecordsByDateTypeAndName() {
        signIn();
        ShiftRecordActivity shifts = start(ShiftRecordActivity.class, new Intent());
        ZMRecyclerView rv = shifts.findViewById(R.id.staff_list);
        click(shifts, "选择");
        clickRow(popup().findViewById(R.id.cash_type_view), "收银机");
        filterDates(shifts, "2024-12-01", "2025-01-31");
        waitFor("record of the new year", () -> shown(rv, "李收银") != null);
        // a type tapped, then dropped with the backdrop, is not what the list is filtered by
        tapTypeThenDropPopup(shifts, "选择", rv);
        assertNotNull("the till's record, as the popup still shows 收银机", shown(rv, "李收银"));
        // by name: another staff's name finds nothing
        EditText search = shifts.findViewById(R.id.search_view);
        submit(search, "张店长", EditorInfo.IME_ACTION_DONE);
        waitFor("search", () -> shown(rv, "李收银") == null);
        submit(search, "李收银", EditorInfo.IME_ACTION_DONE);
        waitFor("search", () -> shown(rv, "李收银") != null);
        clickRow(rv, "李收银");
        next(ShiftRecordDetailActivity.class);
    }
}
