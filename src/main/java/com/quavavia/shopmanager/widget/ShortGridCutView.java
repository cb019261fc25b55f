/*
 * Shows shortcut entries, each an integer code, in a four-column grid and reports taps back to one
 * listener. Construction inflates the bound layout, sets a Handler for the fixed add and close
 * controls, and attaches an inner adapter built on the project's BaseAdapter. setData stores the
 * listener and list and removes entries the current user lacks permission for. Only then does it
 * hand the filtered list to the adapter and refresh it. Item clicks map a position back through
 * the same filtered mMarkList.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.main.enums.ShortCutEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ItemAppShortcutBinding;
import com.quavavia.shopmanager.databinding.ViewShortGridViewBinding;
import com.quavavia.shopmanager.utils.IconUtils;

import java.util.Iterator;
import java.util.List;

public class ShortGridCutView extends LinearLayout {

    /**
     * Binding for the outer layout; its horizonListview is given a grid layout manager below.
     */
    private ViewShortGridViewBinding mBinding;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    /**
     * Integer shortcut codes, used both for ShortCutEnum.getTypeEnum and as indexes into
     * IconUtils.SHORT_CUT_APP_ICONS; null until setData runs.
     */
    private List<Integer> mMarkList ;
    /**
     * May be null; every callback path checks it before use.
     */
    private onClickListener mClickListener;

    private ShortCutItemAdapter shortCutItemAdapter;

    /**
     * The context is cast to Activity, so any other Context type throws ClassCastException.
     */
    public ShortGridCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        initView();
    }

    public ShortGridCutView(Context context) {
        super(context);
        mActivity = (Activity) context;
        initView();
    }

    private void initView() {

        mLayoutInflater = LayoutInflater.from(mActivity);

        LinearLayout.LayoutParams wrLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the root's own layout parameters are not applied and wrLp
        // makes it fill this view.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_short_grid_view, null, false);

        // Gives the bound click attributes an object whose public methods they call.
        mBinding.setHandler(new Handler());

        this. addView(mBinding.getRoot(),wrLp);

        shortCutItemAdapter = new ShortCutItemAdapter(mActivity);           //gridView

        // Four columns per row, so for example six shortcuts lay out as a full row of four and a
        // second row of two.
        mBinding.horizonListview.setLayoutManager(new GridLayoutManager(mActivity, 4));  //gridView
        mBinding.horizonListview.setAdapter(shortCutItemAdapter);

        // The base adapter reports a position, which is resolved against mMarkList, the same
        // filtered codes the grid was bound from.
        shortCutItemAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(ShortCutEnum.getTypeEnum(mMarkList.get(position)));
                }
            }
        });
    }

    /**
     * The list is kept by reference and filtered in place, so the caller's own list loses
     * unauthorised entries and must support Iterator.remove.
     */
    public void setData(onClickListener listener, List<Integer> markList) {

        mClickListener = listener;

        mMarkList = markList;

        // Must run before the list reaches the adapter, so removed entries are never handed over
        // or drawn.
        setAuth();// 设置 权限

        shortCutItemAdapter.clear();

        shortCutItemAdapter.setDataList(mMarkList);

        // The refresh comes after the new list is in place so the grid redraws with the filtered
        // codes.
        shortCutItemAdapter.notifyDataSetChanged();
    }


    /**
     * Inner rather than static, so its methods read whatever mClickListener the latest setData
     * stored.
     */
    public  class Handler {

        public void onConsumeListener(View view){
            // 消费被派发了 不做处理
        }

        public void addApp(View view){

            if (mClickListener != null){
                mClickListener.onClickAddApp();
            }

        }

        public void onClose(View view){
            if (mClickListener != null){
                mClickListener.onClickClose();
            }
        }
    }

    /**
     * One walk over the list removes each code whose permission check returns false; codes
     * matching none of the listed types keep hasAuth true and stay. For example, codes for
     * ADD_GOODS and ADD_SUPPLIER where the first check returns true and the second false leave
     * only the ADD_GOODS code.
     */
    private void setAuth() {
        if (null != mMarkList) {
            //防止遍历中修改集合
            Iterator<Integer> it = mMarkList.iterator();
            int i = 0;
            while (it.hasNext()) {
                IEnum TypeEnum = ShortCutEnum.getTypeEnum(it.next());
                i++;
                boolean hasAuth = true;
                if (ShortCutEnum.ADD_STOCK.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.ADD_STOCK);
                } else if (ShortCutEnum.MOBILECASHIER.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.MOBILE_MODULE, RoleAuthEnum.CASHIER);
                } else if (ShortCutEnum.ADD_PURCHASE.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_PURCHASE);
                } else if (ShortCutEnum.ADD_GOODS.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.ADD_GOODS);
                } else if (ShortCutEnum.STOCK_HISTORY.equals(TypeEnum)) {
                    // Both arguments are null; the user model decides what that grants.
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(null, null);
                } else if (ShortCutEnum.ADD_RETURN.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_REFUND);
                } else if (ShortCutEnum.REVENUE_RECORD.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.SHOP_MODULE, RoleAuthEnum.OTHER_REVENUE);
                } else if (ShortCutEnum.ONLINE_PURCHASE.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ONLINE_PURCHASE);
                } else if (ShortCutEnum.ONEKEY_PURCHASE.equals(TypeEnum)) {
                    // Module only, with no specific permission named.
                    hasAuth =AppApplication.getInstance(). mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, null);
                } else if (ShortCutEnum.ADD_SUPPLIER.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.MY_SUPPLIER);
                } else if (ShortCutEnum.ONLINE_ORDER.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance(). mUserModel.isHasAuth(RoleAuthEnum.ORDER_MODULE, null);
                }
                // Removal goes through the iterator so the loop stays valid as the list shrinks.
                if (!hasAuth) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Callbacks for a tapped shortcut, the add control and the close control.
     */
    public interface  onClickListener{
        void onItemClick(IEnum typeEnum);
        void onClickAddApp();
        void onClickClose();
    }

    /**
     * Binds rows from the outer mMarkList by position rather than from data held in the base
     * adapter.
     */
    private class ShortCutItemAdapter extends BaseAdapter<Integer>{

        private LayoutInflater mLayoutInflater;

        public ShortCutItemAdapter(Context context){
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public Integer getItem(int position) {
            // A null list gives a null item instead of an exception.
            return mMarkList == null ? null :mMarkList.get(position);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a fresh item binding, which onBindViewHolder later reads back
            // through getBinding.
            ItemAppShortcutBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_app_shortcut,parent,false);

            BindingViewHolder bindingViewHolder = new BindingViewHolder(bindingLocal);

            return bindingViewHolder;
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only builds holders from
            // ItemAppShortcutBinding.
            ItemAppShortcutBinding binding = ((ItemAppShortcutBinding)holder.getBinding());

            Integer typeValue = mMarkList.get(position);

            // The code is the icon array index, e.g. code 5 shows SHORT_CUT_APP_ICONS[5].
            binding.ivIcon.setImageResource(IconUtils.SHORT_CUT_APP_ICONS[typeValue]);

            // The label is the name field of the enum entry for the same code.
            binding.ivText.setText(ShortCutEnum.getTypeEnum(typeValue).name);
        }
    }

}
