/*
 * Builds a bottom menu at run time, one button per non-null label with one-pixel dividers between
 * them, and returns which button was tapped. Each button's click listener holds its own
 * bottom-counted number and sets it as the result. The cancel button and the root view share one
 * listener that finishes without a result.
 */
package com.quavavia.shopmanager.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 底部弹出的按钮菜单，如客服电话、活动类型、收支类型
 * "BUTTON_VALUES" (String[]) gives the labels from top to bottom; a null entry gets no button. The
 * tapped button comes back as "BOTTOM_VALUE" with RESULT_OK, counted from the bottom of the
 * array: with n labels, label i answers n - i, so the last label is 1. Cancel or a tap outside
 * answers RESULT_CANCELED.
 */
public class BottomPopActivity extends BaseActivity {

    public static final String BUTTON_VALUES = "BUTTON_VALUES";
    public static final String BOTTOM_VALUE = "BOTTOM_VALUE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_pop);
        String[] values = getIntent().getStringArrayExtra(BUTTON_VALUES);
        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.pop_button_layout);
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                // A skipped null still uses up its number, so labels {"A", null, "C"} give A = 3
                // and C = 1, and 2 is never returned.
                if (values[i] == null) {
                    continue;
                }
                // A divider goes in only when a button is already there, so none comes before the
                // first button or after the last.
                if (buttonLayout.getChildCount() > 0) {
                    View divider = new View(this);
                    divider.setBackgroundResource(R.color.bg_main);
                    buttonLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                // Each button is 50 dp high, converted to pixels for this screen.
                buttonLayout.addView(createButton(values[i], values.length - i), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 50)));
            }
        }
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.pop_cancel).setOnClickListener(cancel);
        // A tap on the root, outside the buttons, cancels just like the cancel button.
        findViewById(R.id.pop_root).setOnClickListener(cancel);
    }

    private TextView createButton(String text, final int value) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused, so the label array goes back with the result as
                // well.
                Intent intent = getIntent();
                intent.putExtra(BOTTOM_VALUE, value);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return button;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
