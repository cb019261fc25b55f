/*
 * A panel with a title, a close action and a goods list in a ZMRecyclerView. setData fills the
 * title, the list and the load-more flag, and item taps are turned into Goods callbacks. The
 * data-binding Handler carries the layout's close action to the listener, and onItemClick resolves
 * the tapped position through the adapter before calling the listener. Pull-to-refresh is switched
 * off in initView, while load-more follows each setData call.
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
import com.quavavia.shopmanager.adapter.GoodsBottomAdapter;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewBottomGoodsBinding;

import java.util.List;

/**
 * @desc:  下钻选择
 */
public class ButtomGoodsView extends LinearLayout
        implements BaseAdapter.OnItemClickListener {

    private Activity mActivity;

    private LayoutInflater mLayoutInflater;

    private ViewBottomGoodsBinding mBinding;
    private GoodsBottomAdapter bottomAdapter;


    /**
     * Overloads View.setOnClickListener with this class's own interface, so a View.OnClickListener
     * passed in goes to the inherited method instead.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private onClickListener mOnClickListener;

    public ButtomGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the context to be an Activity.
        mActivity = (Activity) context;
        initView();
    }

    public ButtomGoodsView(Activity context) {
        super(context);
        mActivity = context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams wrapparams = new LinearLayout
                .LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_bottom_goods, null, false);
        // The layout calls this Handler's methods, and close is forwarded to the listener's
        // onClose.
        mBinding.setHandler(new Handler());
        addView(mBinding.getRoot(), wrapparams);

        bottomAdapter = new GoodsBottomAdapter(mActivity);
        bottomAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(bottomAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.addItemDecoration(new
                com.quavavia.shopmanager.widget
                        .MyDecoration(mActivity, 1));
        mBinding.recyclerView.setPullRefreshEnabled(false);
    }

    public ZMRecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    public void setData(String keyTitle, List<Goods> staffs, boolean isLoadEnable) {
        // A null list is ignored, leaving the title, items and load-more state as they were.
        if (staffs != null) {
            setView(keyTitle, staffs, isLoadEnable);
        }
    }

    private void setView(String keyTitle, List<Goods> ikeyModels, boolean isLoadEnable) {
        mBinding.tvTitle.setText(keyTitle);
        bottomAdapter.setDataList(ikeyModels);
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
        // position indexes the adapter's data, and the item is handed to the listener as a Goods;
        // without a listener the tap has no effect.
        Goods iKeyModel = bottomAdapter.getItem(position);
        if (mOnClickListener != null) {
            mOnClickListener.onItemClick(iKeyModel);
        }
    }

    public interface onClickListener {
        void onClose();

        void onItemClick(Goods iKeyModel);
    }
}
