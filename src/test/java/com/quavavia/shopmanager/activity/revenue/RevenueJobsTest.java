package com.quavavia.shopmanager.activity.revenue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.back;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.call;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.clickRow;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.popup;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.shown;
import static org.junit.Assert.*;

public class RevenueJobsTest extends AppTestCase {

    @Test
    public void addExpenseWithNewCategoryThenDeleteIt() {
        signIn();
        RevenueRecordListAcitvity list = start(RevenueRecordListAcitvity.class, new Intent());
        ZMRecyclerView rv = list.findViewById(R.id.recycler_view);
        View rlv = list.findViewById(R.id.rlv);
        waitFor("add button", () -> rlv.getTag(R.id.rlv) != null);
        ((View) rlv.getTag(R.id.rlv)).performClick();
        BottomPopActivity pop = next(BottomPopActivity.class);
        click(pop, "新建支出");
        back(list, pop);
        RevenueRecordAddActivity add = next(RevenueRecordAddActivity.class);
        click(add, "新建");
        assertEquals("请选择支出类型", ShadowToast.getTextOfLatestToast());
        // a category of the shop's own
        add.mViewRowEditBindings[0].etValue.performClick();
        SelectRevenueTypeActivity type = next(SelectRevenueTypeActivity.class);
        waitFor("categories", () -> find(type.getWindow().getDecorView(), "房租") != null);
        assertNull("income categories are not offered", find(type.getWindow().getDecorView(), "废品回收"));
        ((TextView) type.findViewById(R.id.content)).setText("网费");
        click(type, "添加");
        View grid = type.findViewById(R.id.custom_grid_view);
        waitFor("new category", () -> shown(grid, "网费") != null);
        clickRow(grid, "网费");
        click(type, "确定");
        back(add, type);
        assertEquals("网费", add.mViewRowEditBindings[0].etValue.getText().toString());
        click(add, "新建");
        assertEquals("请输入支出金额", ShadowToast.getTextOfLatestToast());
        add.mViewRowEditBindings[1].etValue.setText("120.5");
        add.mViewRowEditBindings[2].etValue.setText("五月");
        click(add, "新建");
        waitFor("saved", add::isFinishing);
        back(list, add);
        List<JSONObject> stored = server.records("payment", 1);
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getIntValue("type"));
        assertEquals("网费", stored.get(0).getString("category_name"));
        assertEquals(120.5, stored.get(0).getDoubleValue("amount"), 0.001);
        waitFor("listed", () -> find(rv, "备注：五月") != null);
        // delete it from its row
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        click(rv, "删除");
        waitFor("deleted", () -> server.records("payment", 1).isEmpty());
        waitFor("row gone", () -> find(rv, "删除") == null);
    }

    @Test
    public void listFilteredByType() throws Exception {
        signIn();
        call("payment/create-payment", "type", "1", "category_id", "13", "amount", "30", "remark", "纸箱");
        call("payment/create-payment", "type", "2", "category_id", "10", "amount", "2000", "remark", "六月房租");
        RevenueRecordListAcitvity list = start(RevenueRecordListAcitvity.class, new Intent());
        ZMRecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor("both records", () -> find(rv, "备注：纸箱") != null && find(rv, "备注：六月房租") != null);
        click(list, "筛选");
        View filter = popup().getContentView();
        clickRow(filter, "收入");
        click(filter, "确定");
        waitFor("income only", () -> find(rv, "备注：六月房租") == null);
        assertNotNull(find(rv, "备注：纸箱"));
    }
}
