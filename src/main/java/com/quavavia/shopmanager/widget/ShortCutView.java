/*
 * Shows a list of shortcut entries, each an integer code, and reports taps back to one listener.
 * Construction inflates the bound layout, wires a Handler for the fixed add and close controls,
 * and attaches an inner adapter that reads the shared mMarkList. setData stores the listener and
 * the list. It then removes entries the current user lacks permission for, and only after that
 * tells the adapter to redraw. Drawing and item clicks therefore both use the filtered list and
 * its positions.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.main.enums.ShortCutEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ItemAppShortcutBinding;
import com.quavavia.shopmanager.databinding.ViewAppShortcuntBinding;
import com.quavavia.shopmanager.utils.IconUtils;

import java.util.Iterator;
import java.util.List;

public class ShortCutView extends LinearLayout {

    /**
     * Binding for the outer layout; its addApp, horizonListview and handler are used below.
     */
    private ViewAppShortcuntBinding mBinding;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    /**
     * Integer shortcut codes, each passed to ShortCutEnum.getTypeEnum and also used as an index
     * into IconUtils.SHORT_CUT_APP_ICONS, so each must be a valid index there; null until setData
     * runs, which the adapter treats as zero items.
     */
    private List<Integer> mMarkList ;
    /**
     * May be null; every callback path checks it before use.
     */
    private onClickListener mClickListener;

    private ShortCutItemAdapter shortCutItemAdapter;

    /**
     * The context is cast to Activity, so creating this view with any other Context throws
     * ClassCastException.
     */
    public ShortCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        initView();
    }

    public ShortCutView(Context context) {
        super(context);
        mActivity = (Activity) context;
        initView();
    }

    private void initView() {

        mLayoutInflater = LayoutInflater.from(mActivity);

        LinearLayout.LayoutParams wrLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the root's own layout parameters are not applied; wrLp makes
        // it fill this view instead.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_app_shortcunt, null, false);

        // Gives the layout an object whose public methods the bound click attributes call.
        mBinding.setHandler(new Handler());

        this. addView(mBinding.getRoot(),wrLp);

        // The add entry is a fixed item set up apart from the adapter, so it stays present even
        // when the list is empty.
        mBinding.addApp.ivIcon.setImageResource(R.mipmap.home_icon_addapplication);
        mBinding.addApp.ivText.setText(R.string.add_app);

        shortCutItemAdapter = new ShortCutItemAdapter();

        mBinding.horizonListview.setAdapter(shortCutItemAdapter);

        // position is an index into the already filtered mMarkList, so it resolves to the same
        // code the adapter drew in that row.
        mBinding.horizonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mClickListener != null){

                    mClickListener.onItemClick(ShortCutEnum.getTypeEnum(mMarkList.get(position)));
                }

            }
        });
    }

    /**
     * The list is kept by reference and filtered in place, so the caller's own list loses the
     * entries without permission and must support Iterator.remove; calling again replaces both
     * listener and data.
     */
    public void setData(onClickListener listener, List<Integer> markList) {

        mClickListener = listener;

        mMarkList = markList;

        // Filtering must finish before the adapter is notified, otherwise unauthorised entries
        // would be drawn and click positions would not match the shown items.
        setAuth();// 设置 权限

        shortCutItemAdapter.notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so its methods reach whatever mClickListener the latest setData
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
     * Walks the list once and removes each code whose permission check returns false; codes
     * matching none of the listed types keep hasAuth true and stay. For example, with codes for
     * ADD_STOCK and ONLINE_ORDER where the first check returns false and the second true, only the
     * ONLINE_ORDER code remains.
     */
    private void setAuth(){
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
                    // Both arguments are null here; what that grants is decided by isHasAuth in
                    // the user model.
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(null, null);
                } else if (ShortCutEnum.ADD_RETURN.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_REFUND);
                } else if (ShortCutEnum.REVENUE_RECORD.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.SHOP_MODULE, RoleAuthEnum.OTHER_REVENUE);
                } else if (ShortCutEnum.ONLINE_PURCHASE.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ONLINE_PURCHASE);
                } else if (ShortCutEnum.ONEKEY_PURCHASE.equals(TypeEnum)) {
                    // Only the module is given for this type, with no specific permission.
                    hasAuth =AppApplication.getInstance(). mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, null);
                } else if (ShortCutEnum.ADD_SUPPLIER.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.MY_SUPPLIER);
                } else if (ShortCutEnum.ONLINE_ORDER.equals(TypeEnum)) {
                    hasAuth = AppApplication.getInstance(). mUserModel.isHasAuth(RoleAuthEnum.ORDER_MODULE, null);
                }
                // Removing through the iterator keeps the loop valid while the list shrinks.
                if (!hasAuth) {
                    it.remove();
                }
            }
        }
    }

    public interface  onClickListener{
        void onItemClick(IEnum typeEnum);
        void onClickAddApp();
        void onClickClose();
    }

    /**
     * Reads the outer mMarkList directly instead of holding its own data.
     */
    private class ShortCutItemAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null list yields an empty view rather than an exception.
            return mMarkList == null ? 0 : mMarkList.size();
        }

        @Override
        public Object getItem(int position) {
            return mMarkList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions, so they shift when filtering removes earlier entries.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemAppShortcutBinding binding;

            // Recycled rows reuse the binding already attached to convertView; only new rows are
            // inflated.
            if (convertView == null){
                binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_app_shortcut,parent,false);

            }else{
                binding = DataBindingUtil.getBinding(convertView);
            }

            Integer typeValue = mMarkList.get(position);

            // The code itself is the icon array index, e.g. code 3 shows SHORT_CUT_APP_ICONS[3].
            binding.ivIcon.setImageResource(IconUtils.SHORT_CUT_APP_ICONS[typeValue]);
            binding.ivText.setText(ShortCutEnum.getTypeEnum(typeValue).name);

            return binding.getRoot();
        }
    }

}
