package com.quavavia.shopmanager.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.utils.ReportManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import static com.quavavia.shopmanager.activity.report.ReportJobsTest.sell;
import static org.junit.Assert.*;

public class ReportTabTest extends AppTestCase {
    @Test
    public void reportTabShowsTheWeeksFiguresAndOpensEveryReport() throws Exception {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 2);
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.report).performClick();
        View[] found = new View[1];
        waitFor("the report tab", () -> (found[0] = reportTab(home)) != null);
        View tab = found[0];
        TextView amount = tab.findViewById(R.id.tv_amount);
        waitFor("the week's figures", () -> "15.9".equals(amount.getText().toString()) && find(tab.findViewById(R.id.chuzhi), "￥0") != null);
        assertEquals("2", ((TextView) tab.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("利润 5.8", ((TextView) tab.findViewById(R.id.profit)).getText().toString());
        assertNotNull(find(tab.findViewById(R.id.total_cost), "¥10.1"));
        assertNotNull(find(tab.findViewById(R.id.total_value), "¥15.9"));

        // each tile of both grids opens the screen ReportManager names for a branch shop
        checkTiles(tab.findViewById(R.id.report_list), ReportManager.getReportItems(home), 6);
        checkTiles(tab.findViewById(R.id.statistics_list), ReportManager.getStatisticsItems(home), 9);
    }

    private static View reportTab(HomeActivity home) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportFragmentNew) return f.getView();
        }
        return null;
    }

    private static void checkTiles(RecyclerView grid, List<ReportManager.ReportItem> items, int count) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 3000);
        assertEquals(count, grid.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(RuntimeEnvironment.getApplication().getString(items.get(i).content),
                    ((TextView) tile.findViewById(R.id.tv_content)).getText().toString());
            tile.findViewById(R.id.llv_item).performClick();
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(items.get(i).mClass.getName(), started.getComponent().getClassName());
        }
    }
}
