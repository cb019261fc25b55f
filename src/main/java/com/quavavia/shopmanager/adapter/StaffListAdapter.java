/*
 * Binds each Staff into a view_staff_list_item row: the avatar goes through
 * BindingAdapterUtils.loadStaffImage, and the name, role name and mobile number are set as text
 * straight from the bean's fields.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ViewStaffListItemBinding;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;

/**
 * Staff list rows: avatar, name, role and mobile number.
 */
public class StaffListAdapter extends BaseAdapter<Staff> {

    private final LayoutInflater mLayoutInflater;

    public StaffListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated through data binding so onBindViewHolder can reach the views as
        // binding fields.
        ViewStaffListItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_staff_list_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Every field is set on each bind, so a reused row shows only this staff member's values.
        Staff staff = mDataList.get(position);
        ViewStaffListItemBinding binding = (ViewStaffListItemBinding) holder.getBinding();
        BindingAdapterUtils.loadStaffImage(binding.avatar, staff.user_avatar);
        binding.name.setText(staff.user_name);
        binding.role.setText(staff.role_name);
        binding.mobile.setText(staff.user_mobile);
    }
}
