/*
 * A panel with a title, a close action and a list of IKeyModel choices in a ZMRecyclerView that
 * reports the tapped model to a listener. setPirkerData takes IKeyModel lists directly, while
 * setData first copies a Shop list into one; both go through setView, which sets the title, swaps
 * the adapter data, refreshes the list and sets load-more. The data-binding Handler carries the
 * layout's close action to the listener. Pull-to-refresh is off from initView onward.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BottomAdapter;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewKeyBottomBinding;
import com.quavavia.shopmanager.model.IKeyModel;

import java.util.ArrayList;

/**
 * @desc:  下钻选择
 */
public class ButtomKeyView extends LinearLayout
        implements BaseAdapter.OnItemClickListener {

    private Activity mActivity;

    private LayoutInflater mLayoutInflater;

    private ViewKeyBottomBinding mBinding;
    private BottomAdapter bottomAdapter;


    /**
     * Overloads View.setOnClickListener with this class's own interface, so a View.OnClickListener
     * passed in goes to the inherited method instead.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private onClickListener mOnClickListener;

    public ButtomKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the context to be an Activity.
        mActivity = (Activity) context;
        initView();
    }

    public ButtomKeyView(Activity context) {
        super(context);
        mActivity = context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams wrapparams = new LinearLayout
                .LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_key_bottom, null, false);
        // The layout calls this Handler's methods, and close is forwarded to the listener's
        // onClose.
        mBinding.setHandler(new Handler());
        addView(mBinding.getRoot(), wrapparams);

        bottomAdapter = new BottomAdapter(mActivity);
        bottomAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(bottomAdapter, false);
        mBinding.recyclerView.setEmptyEnable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.addItemDecoration(new
                MyDecoration(mActivity, 1));
        mBinding.recyclerView.setPullRefreshEnabled(false);
    }

    public ZMRecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    public void setPirkerData(String keyTitle, ArrayList<IKeyModel> ikeyModels, boolean isLoadEnable) {
        // A null list is ignored, leaving the previous title, items and load-more state unchanged.
        if (ikeyModels != null) {
            setView(keyTitle, ikeyModels, isLoadEnable);
        }
    }

    public void setData(String keyTitle, ArrayList<Shop> shops, boolean isLoadEnable) {
        if (shops != null) {
            // The shops are copied into a new IKeyModel list so they can share setView; the
            // caller's list itself is not kept.
            ArrayList<IKeyModel> ikeyModels = new ArrayList<>();
            for (Shop shop : shops) {
                ikeyModels.add(shop);
            }
            setView(keyTitle, ikeyModels, isLoadEnable);
        }
    }

    private void setView(String keyTitle, ArrayList<IKeyModel> ikeyModels, boolean isLoadEnable) {
        mBinding.tvTitle.setText(keyTitle);
        bottomAdapter.setDataList(ikeyModels);
        // The refresh goes through the adapter the recycler returns, after setDataList has swapped
        // in the new list.
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        mBinding.recyclerView.setLoadMoreEnabled(isLoadEnable);
    }

    public class Handler {
        // 关闭
        public void close(View v) {
            if (mOnClickListener != null) {
                mOnClickListener.onClose();
            }
        }

        public void onTitleView(View v) {

        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // position indexes the adapter's data; without a listener the tap has no effect.
        IKeyModel iKeyModel = bottomAdapter.getItem(position);
        if (mOnClickListener != null) {
            mOnClickListener.onItemClick(iKeyModel);
        }
    }

    public interface onClickListener {
        void onClose();

        void onItemClick(IKeyModel iKeyModel);
    }
}
