/*
 * Bottom list picker. The caller puts a list of IKeyModel items under KEY and a heading under
 * TITLE, and the screen shows them in a RecyclerView. Tapping a row returns that item under KEY
 * with RESULT_OK. Every close goes through the overridden finish, which plays a
 * slide-out-to-bottom animation.
 */
package com.quavavia.shopmanager.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BottomAdapter;
import com.quavavia.shopmanager.databinding.ViewKeyBottomBinding;
import com.quavavia.shopmanager.model.IKeyModel;
import com.quavavia.shopmanager.widget.MyDecoration;

import java.util.ArrayList;

/**
 * 弹出底部view 列表，不含输入框，如选择分类等
 */
public class BottomActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {
    /**
     * Intent extra names shared with the caller: TITLE holds the heading, and KEY holds the item
     * list on the way in and the single chosen item on the way out.
     */
    public static final String TITLE = "title";
    public static final String KEY = "key";
    private ArrayList<IKeyModel> mIKeyModels;
    private String mTitle;
    private ViewKeyBottomBinding activityLayoutBottomBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView on the next lines, since window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉actionbar
        activityLayoutBottomBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_key_bottom, null, false);
        setContentView(activityLayoutBottomBinding.getRoot());
        init();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // The title is read only when a KEY list is present; without it both mIKeyModels and
        // mTitle stay null.
        if (getIntent().getSerializableExtra(KEY) != null) {
            mIKeyModels = (ArrayList<IKeyModel>) getIntent().getSerializableExtra(KEY);
            mTitle = getIntent().getStringExtra(TITLE);
        }
    }

    private void initView() {
        activityLayoutBottomBinding.tvTitle.setText(mTitle);
        activityLayoutBottomBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BottomAdapter bottomAdapter = new BottomAdapter(this);
        // Row taps come back to onItemClick with the tapped position, which indexes mIKeyModels
        // directly because the adapter was given that same list.
        bottomAdapter.setOnItemClickListener(this);
        bottomAdapter.setDataList(mIKeyModels);
        activityLayoutBottomBinding.recyclerView.setAdapter(bottomAdapter);
        activityLayoutBottomBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
    }

    @Override
    public void finish() {
        // overridePendingTransition right after super.finish sets the exit animation: no enter
        // animation (0) and push_bottom_out for this screen leaving.
        super.finish();
        //---进入的动画和退出的动画---------------
        overridePendingTransition(0, R.anim.push_bottom_out);
    }


    /**
     * Item的点击事件
     *
     * @param position
     * @param view
     */
    @Override
    public void onItemClick(int position, View view) {
        // The launching intent is reused as the result, so the caller gets its original extras
        // back with KEY replaced by the selected model.
        Intent intent = getIntent();
        intent.putExtra(KEY, mIKeyModels.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    public class Handler {


        /**
         * 标题的关闭按钮
         *
         * @param view
         */
        public void close(View view) {
            // Goes through the overridden finish, so closing from the title also plays the
            // slide-out animation.
            finish();
        }

        public void onTitleView(View view) {

        }
    }
}
