/*
 * Shows a list of UserModel entries, taken from the base adapter's mDataList, in data-bound
 * view_login_mobile_item rows. Each row reports taps to one optional OnClickListener: a tap on its
 * delete view goes to onUserClickDelete, and a tap anywhere else on the row goes to
 * onUserClickItem.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewLoginMobileItemBinding;
import com.quavavia.shopmanager.model.UserModel;

public class AccountAdapter extends BaseAdapter<UserModel> {

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private OnClickListener mOnClickListener;

    private final LayoutInflater mLayoutInflater;

    public AccountAdapter(Context context) {
        // One inflater is obtained from the context's system service and reused for every row.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ViewLoginMobileItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_login_mobile_item, parent, false);

        BindingViewHolder holder = new BindingViewHolder(binding);

        return holder;
    }
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final UserModel user = mDataList.get(position);
        // 50: 生成的绑定变量 id
        holder.getBinding().setVariable(BR.user, user);
        // Applies the bound user immediately, so a recycled row does not briefly show the previous
        // user's data.
        holder.getBinding().executePendingBindings();

        ((ViewLoginMobileItemBinding) holder.getBinding()).deleteMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; while it is null, taps are ignored.
                if (mOnClickListener != null) {
                    mOnClickListener.onUserClickDelete(user);
                }
            }
        });

        // The user is captured when the row is bound; rebinding a recycled holder replaces both
        // listeners with ones for the new user.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onUserClickItem(user);
                }
            }
        });
    }


    public interface OnClickListener {
        void onUserClickDelete(UserModel user);

        void onUserClickItem(UserModel user);
    }

}
