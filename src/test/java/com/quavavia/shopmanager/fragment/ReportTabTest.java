/*
 * Checks the report tab of HomeActivity after two sales. The tab must show the week's totals, and
 * each tile of its two grids must show its text and start the screen that ReportManager lists for
 * it. checkTiles walks a grid position by position and compares each tile with the ReportItem at
 * the same index.
 */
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

import static org.junit.Assert.*;

public class ReportTabTest extends AppTestCase {
    @Test
    public void reportTabShowsTheWeeksFiguresAndOpensEveryReport() {
        signIn();
        sell("1", 2, 3.0, 1.8, 0);
        sell("3", 1, 9.9, 6.5, 2);
        HomeActivity home = start(HomeActivity.class, new Intent());
        click(home, R.id.report);
        waitFor("the report tab", () -> fragment(home, ReportFragmentNew.class) != null);
        View tab = fragment(home, ReportFragmentNew.class).getView();
        TextView amount = tab.findViewById(R.id.tv_amount);
        // The figures agree with 2 × 3.0 + 9.9 = 15.9 sold, 2 × 1.8 + 6.5 = 10.1 cost and 15.9 −
        // 10.1 = 5.8 profit; the wait also covers the chuzhi view showing ￥0.
        waitFor("the week's figures", () -> "15.9".equals(amount.getText().toString()) && shows(tab.findViewById(R.id.chuzhi), "￥0"));
        assertEquals("2", text(tab, R.id.tv_num));
        assertEquals("利润 5.8", text(tab, R.id.profit));
        assertTrue(shows(tab.findViewById(R.id.total_cost), "¥10.1"));
        assertTrue(shows(tab.findViewById(R.id.total_value), "¥15.9"));

        // each tile of both grids opens the screen ReportManager names for a branch shop
        checkTiles(tab.findViewById(R.id.report_list), ReportManager.getReportItems(home), 6);
        checkTiles(tab.findViewById(R.id.statistics_list), ReportManager.getStatisticsItems(home), 9);
    }

    private static void checkTiles(RecyclerView grid, List<ReportManager.ReportItem> items, int count) {
        // Layout runs first so that every position has a view holder; the item count must equal
        // the expected 6 or 9.
        layout(grid);
        assertEquals(count, grid.getAdapter().getItemCount());
        for (int i = 0; i < count; i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(RuntimeEnvironment.getApplication().getString(items.get(i).content),
                    text(tile, R.id.tv_content));
            click(tile, R.id.llv_item);
            // getNextStartedActivity removes the intent it returns, so each click is matched
            // against its own start rather than an earlier one.
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(items.get(i).mClass.getName(), started.getComponent().getClassName());
        }
    }
}
