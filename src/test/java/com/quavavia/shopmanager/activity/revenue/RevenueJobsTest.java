/*
 * UI tests for the income and expense records. One test drives the whole add-expense flow, from
 * the list's add button through the type picker, where it creates a category, to the form. It
 * checks the save in `server.records("payment", 1)` and then deletes the record from its list row.
 * The other test seeds one record of each type through `api` and checks the list's type filter.
 */
package com.quavavia.shopmanager.activity.revenue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class RevenueJobsTest extends AppTestCase {

    @Test
    public void addExpenseWithNewCategoryThenDeleteIt() {
        signIn();
        RevenueRecordListAcitvity list = start(RevenueRecordListAcitvity.class, new Intent());
        ZMRecyclerView rv = list.findViewById(R.id.recycler_view);
        View rlv = list.findViewById(R.id.rlv);
        // The add button is attached as a tag on `rlv` under the `R.id.rlv` key, so the test waits
        // until the tag is set.
        waitFor("add button", () -> rlv.getTag(R.id.rlv) != null);
        click((View) rlv.getTag(R.id.rlv));
        BottomPopActivity pop = next(BottomPopActivity.class);
        click(pop, "新建支出");
        handBack(list, pop);
        RevenueRecordAddActivity add = next(RevenueRecordAddActivity.class);
        click(add, "新建");
        // The form checks the type before the amount, so this toast comes first and the amount
        // toast comes after the type is chosen.
        assertEquals("请选择支出类型", toast());
        // a category of the shop's own
        click(add.mViewRowEditBindings[0].etValue);
        SelectRevenueTypeActivity type = next(SelectRevenueTypeActivity.class);
        waitFor("categories", () -> shows(type, "房租"));
        // The whole window is searched, so an income category anywhere on the picker fails the
        // test.
        assertFalse("income categories are not offered", shows(type.getWindow().getDecorView(), "废品回收"));
        type(type, R.id.content, "网费");
        click(type, "添加");
        View grid = type.findViewById(R.id.custom_grid_view);
        // The new category appears in the grid only after the add call returns.
        waitFor("new category", () -> shown(grid, "网费") != null);
        clickRow(grid, "网费");
        click(type, "确定");
        handBack(add, type);
        assertEquals("网费", add.mViewRowEditBindings[0].etValue.getText().toString());
        click(add, "新建");
        assertEquals("请输入支出金额", toast());
        add.mViewRowEditBindings[1].etValue.setText("120.5");
        add.mViewRowEditBindings[2].etValue.setText("五月");
        click(add, "新建");
        waitFor("saved", add::isFinishing);
        handBack(list, add);
        List<JSONObject> stored = server.records("payment", 1);
        assertEquals(1, stored.size());
        // Type 2 is an expense; the filter test below keeps type 1 under 收入.
        assertEquals(2, stored.get(0).getIntValue("type"));
        assertEquals("网费", stored.get(0).getString("category_name"));
        assertEquals(120.5, stored.get(0).getDoubleValue("amount"), 0.001);
        waitFor("listed", () -> shows(rv, "备注：五月"));
        // delete it from its row
        swipeOpen(rows(rv).get(0));
        click(rv, "删除");
        // Waits on the backend first, and then for the row to leave the list.
        waitFor("deleted", () -> server.records("payment", 1).isEmpty());
        waitFor("row gone", () -> !shows(rv, "删除"));
    }

    @Test
    public void listFilteredByType() {
        signIn();
        // Type "1" is income, which is what the 收入 filter keeps.
        api("payment/create-payment", "type", "1", "category_id", "13", "amount", "30", "remark", "纸箱");
        api("payment/create-payment", "type", "2", "category_id", "10", "amount", "2000", "remark", "六月房租");
        RevenueRecordListAcitvity list = start(RevenueRecordListAcitvity.class, new Intent());
        ZMRecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor("both records", () -> shows(rv, "备注：纸箱") && shows(rv, "备注：六月房租"));
        click(list, "筛选");
        View filter = popup();
        clickRow(filter, "收入");
        click(filter, "确定");
        // Only the absence of the expense is awaited; the income row is then checked directly.
        waitFor("income only", () -> !shows(rv, "备注：六月房租"));
        assertTrue(shows(rv, "备注：纸箱"));
    }
}
