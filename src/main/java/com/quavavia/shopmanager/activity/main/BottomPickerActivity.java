package com.quavavia.shopmanager.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.model.PickerMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的多级选择器，如分类、省市区、供应商
 * "data" is the first column: a list or an array whose items are PickerMode (label mKey, the next
 * column's items in mObject when it is a list) or plain values shown as text. "index" (int[]) gives
 * the starting row of each column, and its length the number of columns (one when it is missing).
 * On confirm the chosen rows come back as "position" (int[], one per column) with RESULT_OK.
 */
public class BottomPickerActivity extends BaseActivity {

    private final List<NumberPicker> mPickers = new ArrayList<>();
    private final List<List<?>> mColumns = new ArrayList<>();
    private int[] mIndexs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_picker);

        List<?> data = toList(getIntent().getSerializableExtra("data"));
        int[] index = getIntent().getIntArrayExtra("index");
        int columnCount = index == null || index.length == 0 ? 1 : index.length;
        mIndexs = new int[columnCount];
        if (index != null && index.length > 0) {
            System.arraycopy(index, 0, mIndexs, 0, columnCount);
        }

        LinearLayout columnsLayout = (LinearLayout) findViewById(R.id.picker_columns);
        for (int i = 0; i < columnCount; i++) {
            final int column = i;
            NumberPicker picker = new NumberPicker(this);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mIndexs[column] = newVal;
                    // The columns to the right start again at their first row.
                    for (int next = column + 1; next < mIndexs.length; next++) {
                        mIndexs[next] = 0;
                    }
                    fillColumns(column + 1);
                }
            });
            mPickers.add(picker);
            mColumns.add(null);
            columnsLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mColumns.set(0, data);
        fillColumns(0);

        findViewById(R.id.picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("position", mIndexs);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.picker_cancel).setOnClickListener(cancel);
        findViewById(R.id.picker_root).setOnClickListener(cancel);
    }

    /**
     * Shows column `from` and the ones after it, each from the row chosen in the column before.
     * A row index past the end of its column falls back to the first row.
     */
    private void fillColumns(int from) {
        for (int i = from; i < mPickers.size(); i++) {
            List<?> items = i == 0 ? mColumns.get(0) : childrenOf(mColumns.get(i - 1), mIndexs[i - 1]);
            mColumns.set(i, items);
            String[] labels = new String[Math.max(1, items.size())];
            Arrays.fill(labels, "");
            for (int row = 0; row < items.size(); row++) {
                labels[row] = labelOf(items.get(row));
            }
            if (mIndexs[i] < 0 || mIndexs[i] >= labels.length) {
                mIndexs[i] = 0;
            }
            NumberPicker picker = mPickers.get(i);
            // Values are cleared first, so a shorter list never meets a larger maximum.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setValue(mIndexs[i]);
        }
    }

    private static List<?> childrenOf(List<?> items, int row) {
        if (items != null && row >= 0 && row < items.size() && items.get(row) instanceof PickerMode) {
            return toList(((PickerMode) items.get(row)).mObject);
        }
        return new ArrayList<>();
    }

    private static List<?> toList(Object data) {
        if (data instanceof List) {
            return (List<?>) data;
        }
        if (data instanceof Object[]) {
            return Arrays.asList((Object[]) data);
        }
        return new ArrayList<>();
    }

    private static String labelOf(Object item) {
        if (item instanceof PickerMode) {
            String key = ((PickerMode) item).mKey;
            return key == null ? "" : key;
        }
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
