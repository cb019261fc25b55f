package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.databinding.ActivityBottomDateTimePickerBinding;

/**
 * 描述: 底部日期时间选择器
 * The chosen moment comes back under "date" with RESULT_OK, as "yyyy-MM-dd HH:mm", or as
 * "yyyy-MM-dd" when the caller passes "hidetime" true (the time picker is then hidden). An
 * optional "date" extra in either form sets the starting value; otherwise it is today.
 */
public class BottomDateTimePickerActivity extends BaseActivity {

    private ActivityBottomDateTimePickerBinding mBinding;
    private boolean mHideTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_bottom_date_time_picker, null, false);
        mBinding.setHandler(new Handler());
        setContentView(mBinding.getRoot());

        mHideTime = getIntent().getBooleanExtra("hidetime", false);
        if (mHideTime) {
            mBinding.timeLable.setVisibility(View.GONE);
            mBinding.time.setVisibility(View.GONE);
        }
        String date = getIntent().getStringExtra("date");
        if (!StringUtils.isEmpty(date)) {
            String[] parts = date.trim().split(" ");
            mBinding.date.setTime(parts[0]);
            if (parts.length > 1) {
                mBinding.time.setTime(parts[1]);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * 取消或确定
     */
    public class Handler {
        public void confirm(View view) {
            String date = mBinding.date.getTime();
            if (!mHideTime) {
                date = date + " " + mBinding.time.getTime();
            }
            Intent intent = getIntent();
            intent.putExtra("date", date);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        public void cancle(View view) {
            finish();
        }
    }
}
