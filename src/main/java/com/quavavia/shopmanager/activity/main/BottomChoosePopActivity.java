/*
 * Bottom sheet that lists the strings passed in the "list" extra and returns the one the user
 * taps. onCreate inflates the binding and then calls init, which fills PopItemAdapter and wires up
 * the item and cancel listeners. A non-empty pick is put on the launching intent as "data" with
 * RESULT_OK, and finish always plays the slide-down exit.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.PopItemAdapter;
import com.quavavia.shopmanager.databinding.ActivityBottomChoosePopBinding;

import java.util.List;

/**
 * 描述: 底部上划菜单
 */

public class BottomChoosePopActivity extends Activity {

    private ActivityBottomChoosePopBinding mBinding;

    private List<String> mStrings;

    private PopItemAdapter mPopItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BottomChoosePopActivity.this),
                R.layout.activity_bottom_choose_pop, null, false);
        setContentView(mBinding.getRoot());

        init();
    }

    private void init() {
        mStrings = getIntent().getStringArrayListExtra("list");

        mPopItemAdapter = new PopItemAdapter(BottomChoosePopActivity.this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(BottomChoosePopActivity.this));
        // The list is filled once from the extra and never reloaded, so pull-to-refresh, load-more
        // and the empty view are all switched off.
        mBinding.list.setAdapter(mPopItemAdapter, false);
        mBinding.list.setEmptyRefreshEnable(false);
        mBinding.list.setPullRefreshEnabled(false);
        mBinding.list.setLoadMoreEnabled(false);
        mBinding.list.setEmptyEnable(false);
        mPopItemAdapter.setDataList(mStrings);

        mPopItemAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                String data = mPopItemAdapter.getItem(position);

                // An empty item string is ignored: the sheet stays open and no result is set.
                if (!StringUtils.isEmpty(data)) {
                    // The launching intent is reused, so every extra the caller sent, including
                    // "list", comes back alongside "data".
                    Intent intent = getIntent();
                    intent.putExtra("data", data);
                    BottomChoosePopActivity.this.setResult(Activity.RESULT_OK, intent);
                    BottomChoosePopActivity.this.finish();
                }

            }
        });

        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without setResult leaves a startActivityForResult caller with the
                // default cancelled result.
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Overridden so that both exit paths, pick and cancel, slide out with push_bottom_out; 0
        // means the screen revealed underneath gets no enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
