/*
 * Shows a list of IKeyModel items in a ZMRecyclerView and reports item taps, cancel and outside
 * taps to one onClickListener. initView wires the binding, a KeyAdapter and the recycler view
 * once. setData and setPirkerData then replace the adapter's list and toggle load-more. The inner
 * Handler is handed to the binding, and its methods forward events to the same listener.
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
import com.quavavia.shopmanager.adapter.KeyAdapter;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewKeySelectBinding;
import com.quavavia.shopmanager.model.IKeyModel;

import java.util.ArrayList;

public class KeyView extends LinearLayout implements BaseAdapter.OnItemClickListener {
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private ViewKeySelectBinding mBinding;
    private KeyAdapter keyAdapter;
    private onClickListener mOnClickListener;

    public void setOnClickListener(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        initView();
    }

    public KeyView(Activity context) {
        super(context);
        this.mActivity = context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams wrapContentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_key_select, null, false);

        mBinding.setHandler(new Handler());
        this.addView(mBinding.getRoot(), wrapContentParams);

        keyAdapter = new KeyAdapter(mActivity);
        keyAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setAdapter(keyAdapter, false);
        mBinding.recyclerView.setEmptyEnable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.addItemDecoration(new MyDecoration(mActivity, 1));
        mBinding.recyclerView.setPullRefreshEnabled(false);
    }

    public ZMRecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    public void setPirkerData(String name, ArrayList<IKeyModel> data, boolean isLoadEnable) {
        // A null list leaves the current items untouched, while an empty list clears them.
        if (data != null) {
            setView(name, data, isLoadEnable);
        }
    }

    public void setData(String name, ArrayList<Shop> data, boolean isLoadEnable) {
        if (data != null) {
            // ArrayList<Shop> cannot be passed where ArrayList<IKeyModel> is expected, since Java
            // generics are invariant, so each Shop is copied into a new list of the interface
            // type.
            ArrayList<IKeyModel> list = new ArrayList<>();
            for (Shop shop : data) {
                list.add(shop);
            }
            setView(name, list, isLoadEnable);
        }
    }

    private void setView(String name, ArrayList<IKeyModel> data, boolean isLoadEnable) {
        // The adapter's list is replaced before notifyDataSetChanged so the redraw sees the new
        // items.
        keyAdapter.setDataList(data);
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        mBinding.recyclerView.setLoadMoreEnabled(isLoadEnable);
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes the list last passed to the adapter through setView.
        IKeyModel boxOut = keyAdapter.getItem(position);
        if (mOnClickListener != null) {
            mOnClickListener.onItemClick(boxOut);
        }
    }

    /**
     * Inner non-static class so its methods reach mOnClickListener; each one forwards only when a
     * listener has been set.
     */
    public class Handler {
        public void onTouchOutside(View view) {
            if (mOnClickListener != null) {
                mOnClickListener.onTouchOutside();
            }
        }

        public void consumption(View view) {
        }

        public void cancel(View view) {
            if (mOnClickListener != null) {
                mOnClickListener.onCancel();
            }
        }
    }

    public interface onClickListener {
        void onTouchOutside();

        void onItemClick(IKeyModel shop);

        void onCancel();
    }
}
