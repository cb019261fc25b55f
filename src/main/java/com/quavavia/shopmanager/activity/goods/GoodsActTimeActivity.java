/*
 * Lets the user set or clear an activity period made of two date-time strings and hands it back to
 * the screen that opened it. onCreate loads the "start" and "end" extras into mStartTime and
 * mEndTime. The layout-bound Handler opens BottomDateTimePickerActivity for one field, and
 * onActivityResult uses the request code to write the picked value into the matching field.
 * Confirm checks that both times are set and in order before back() returns them.
 */
package com.quavavia.shopmanager.activity.goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.activity.main.BottomDateTimePickerActivity;
import com.quavavia.shopmanager.databinding.ActivityGoodsActTimeBinding;

/**
 * 活动时间：商品活动的开始和结束时间（yyyy-MM-dd HH:mm）
 * "start" and "end" give the current period. Each time is picked with BottomDateTimePickerActivity.
 * Confirm returns both under the same keys with RESULT_OK; clear returns both empty, which
 * removes the period.
 */
public class GoodsActTimeActivity extends BaseActivity {

    /**
     * The request code records which field a picker result belongs to, so onActivityResult can
     * route it without any other state.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;

    private ActivityGoodsActTimeBinding mBinding;
    private String mStartTime;
    private String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_act_time, null, false);
        mBinding.setHandler(new Handler());
        setContentView(mBinding.getRoot());
        // Either time may be absent, for example when no period exists yet; confirm then refuses
        // until both have been picked.
        mStartTime = getIntent().getStringExtra("start");
        mEndTime = getIntent().getStringExtra("end");
        mBinding.startTime.setText(mStartTime);
        mBinding.endTime.setText(mEndTime);

        mBinding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mStartTime) || StringUtils.isEmpty(mEndTime)) {
                    ToastUtils.show("请选择活动的开始和结束时间");
                    return;
                }
                // Both times have the same fixed form, so text order is time order.
                if (mStartTime.compareTo(mEndTime) >= 0) {
                    // Because compareTo returning 0 also fails this test, equal start and end
                    // times are rejected as well.
                    ToastUtils.show(R.string.start_time_than_end_time);
                    return;
                }
                back(mStartTime, mEndTime);
            }
        });
        mBinding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear skips both checks and always succeeds, returning two empty strings.
                back("", "");
            }
        });
    }

    /**
     * The launching intent is reused, so any other extras the caller put there go back with the
     * result and "start" and "end" are overwritten.
     */
    private void back(String start, String end) {
        Intent intent = getIntent();
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The current value goes in as "date" so the picker opens on it. "hidetime" is not set, so the
     * answer includes both date and time.
     */
    private void pickTime(String current, int requestCode) {
        Intent intent = new Intent(this, BottomDateTimePickerActivity.class);
        intent.putExtra("date", current);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer leaves both the field and its label as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String date = data.getStringExtra("date");
        if (requestCode == REQUEST_START) {
            mStartTime = date;
            mBinding.startTime.setText(date);
        } else if (requestCode == REQUEST_END) {
            mEndTime = date;
            mBinding.endTime.setText(date);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * The layout calls these methods through setHandler, one for each time field.
     */
    public class Handler {
        public void start(View view) {
            pickTime(mStartTime, REQUEST_START);
        }

        public void end(View view) {
            pickTime(mEndTime, REQUEST_END);
        }
    }
}
