/*
 * Shows shipping addresses as swipeable rows and keeps the default-address choice and deletions in
 * the adapter's own list. Each bind wires three clicks. The default toggle marks that row as
 * default locally and tells OnChooseDefaultListener. The delete button sends a delete request and
 * tells OnItemClickListener at once. The row body reports a plain click. The delete request
 * removes the row only after the server reports success, finding it again by address_id because
 * positions may have shifted since the row was bound.
 */
package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.databinding.ViewPurcahseAddressItemBinding;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.SwipeMenuView;

import java.util.Map;

import org.json.JSONObject;

public class PurchaseAddressAdapter extends BaseAdapter<SAddress> {
    private LayoutInflater mLayoutInflater;
    /**
     * The context cast to an Activity, which the network response and error handlers need; the
     * constructor throws ClassCastException if the context is not an Activity.
     */
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        /**
         * Called right after the delete request is sent, before any reply, with the position and
         * address as they were when the row was bound.
         */
        void OnItemDelete(int position, SAddress sAddress);
    }

    /**
     * <p>默认地址点击接口</p>
     */
    public interface OnChooseDefaultListener {
        void onChooseItem(int position);
    }

    private OnChooseDefaultListener mOnChooseDefaultListener;

    public PurchaseAddressAdapter(Context context) {
        mContext = context;
        mActivity = (Activity) mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SAddress getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewPurcahseAddressItemBinding bindingTitle = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_purcahse_address_item, parent, false);
        return new BindingViewHolder<ViewPurcahseAddressItemBinding>(bindingTitle);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        final SAddress item = mDataList.get(position);
        if (item != null) {
            ViewPurcahseAddressItemBinding binding = (ViewPurcahseAddressItemBinding) holder.getBinding();

            binding.shopName.setText(item.shipping_shop_name);
            binding.manager.setText(mContext.getString(R.string.shop_manager_lable, item.shipping_name));
            binding.phone.setText(mContext.getString(R.string.supplier_mobile_lable, item.shipping_mobile));
            binding.address.setText(mContext.getString(R.string.supplier_address_lable, item.shipping_address));
            // Swiping is turned off for the default address and turned on, leftwards, for every
            // other row. The casts require the item layout's root to be a SwipeMenuView.
            if (item.is_default == 1) {
                binding.sdefault.setChecked(true);
                binding.sdefault.setText(R.string.purchase_default_address_lable);
                ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(false);
            } else {
                ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(true);
                ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);
                binding.sdefault.setChecked(false);
                binding.sdefault.setText(R.string.purchase_set_address_lable);
            }

            // position is captured when the row is bound, so these listeners act on that index
            // until the row is bound again.
            binding.sdefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetDefaultAddress(position);
                    if (null != mOnChooseDefaultListener) {
                        mOnChooseDefaultListener.onChooseItem(position);
                    }
                }
            });

            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is told right away; the list itself changes only in the
                    // request's success callback.
                    deleteAddress(item.address_id, position);
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.OnItemDelete(position, item);
                }
            });

            binding.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.OnItemClick(position);
                }
            });
        }
    }


    /**
     * <p>更新默认地址操作</p>
     */
    public void resetDefaultAddress(int position) {
        // Leaves exactly one entry marked default when position is in range, or none when it is
        // out of range. It then rebinds every row so the checked state, label and swipe setting
        // follow the new choice.
        if (null != mDataList) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (i == position) {
                    mDataList.get(i).is_default = 1;
                } else {
                    mDataList.get(i).is_default = 0;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * <p>获取默认地址项</p>
     */
    public SAddress getDefaultAddress() {
        // Returns the first entry marked default, or null when none is marked or the list is null.
        SAddress addressBean = null;
        if (null != mDataList) {
            for (SAddress bean : mDataList) {
                if (bean.is_default == 1) {
                    addressBean = bean;
                    break;
                }
            }
        }
        return addressBean;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnChooseDefaultListener(OnChooseDefaultListener mOnDelListener) {
        this.mOnChooseDefaultListener = mOnDelListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 删除地址
     */
    private void deleteAddress(final int address_id, final int position) {
        // Posts address_id, and on success removes the row that currently holds that address_id.
        Map<String, Object> params = new ParamsBuilder()
                .putDataParams("address_id", address_id)
                .create();
        RequestBuilder builder = new RequestBuilder(mContext, "purchase/shipping-address-del", params,
                mContext.getPackageName(), new ResponseOperator(mActivity) {
            @Override
            protected void onSuccess(JSONObject item) {
                ToastUtils.show(item.optString("message"));
                // 更新列表
                int index = -1;
                // Searches by address_id instead of the captured position, so a deletion still
                // hits the right row after earlier removals have shifted the list. If the address
                // is already gone, nothing changes.
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).address_id == address_id) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                mDataList.remove(index);
                notifyItemRemoved(index);
                // Rows after the removed one moved up by one, so they are rebound to refresh their
                // captured positions. With 5 rows and index 1 removed, 4 remain and rows 1 to 3
                // are rebound. Removing the last row needs no rebind.
                if ((index) != getDataList().size()) {
                    notifyItemRangeChanged(index, getDataList().size() - index);
                }
            }

            @Override
            protected void onFail(JSONObject item) {
                super.onFail(item);
            }
        }).setErrorListener(new ErrorOperator(mActivity) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }).setIsRefresh();
        builder.requestNet();
    }
}
