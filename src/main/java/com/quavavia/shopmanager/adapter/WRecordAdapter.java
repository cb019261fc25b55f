/*
 * Shows withdrawal records as data-bound RecyclerView rows. onCreateViewHolder inflates the item
 * layout with the shared inflater. onBindViewHolder takes the record at the position from the
 * inherited mDataList and fills in the bank name, the formatted creation time, the amount at two
 * decimals inside the price string, and a status label and colour.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.wallet.enums.CashStatusEnum;
import com.quavavia.shopmanager.bean.Withdraw;
import com.quavavia.shopmanager.databinding.ViewWithdrawItemBinding;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * Withdrawal records: bank, request time, amount and status. The status colours follow the
 * withdrawal detail screen (processing silver, success main colour, failed danger, rejected
 * warning).
 */
public class WRecordAdapter extends BaseAdapter<Withdraw> {

    private final LayoutInflater mLayoutInflater;

    public WRecordAdapter(Context context) {
        // mContext is inherited and must be set here, because onBindViewHolder uses it to build
        // the amount string.
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewWithdrawItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_withdraw_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Withdraw withdraw = mDataList.get(position);
        ViewWithdrawItemBinding binding = (ViewWithdrawItemBinding) holder.getBinding();
        binding.tvBank.setText(withdraw.bank_name);
        binding.tvTime.setText(DateTools.getStrTime_ymd_hm(withdraw.create_time));
        binding.tvAmount.setText(mContext.getString(R.string.price, FormatUtils.getFormat(withdraw.amount, FormatUtils.DecimalBitEnum.TWO)));
        // When no enum constant matches the status code, getTypeEnum gives null and the label is
        // set to empty text rather than dereferencing null.
        CashStatusEnum status = CashStatusEnum.getTypeEnum(withdraw.status);
        binding.tvStatus.setText(status == null ? "" : status.getKey());
        int color;
        // The colour is chosen from the raw code, apart from the enum lookup, so a code with no
        // enum constant still gets a colour: 1 gives main_color, 2 danger, 3 warning, and any
        // other value (0, 4, -1) silver.
        switch (withdraw.status) {
            case 1:
                color = R.color.main_color;
                break;
            case 2:
                color = R.color.danger;
                break;
            case 3:
                color = R.color.warning;
                break;
            default:
                color = R.color.silver;
                break;
        }
        // setTextColor takes a colour value, not a resource id, so the chosen id is resolved
        // through ResourceUtils first.
        binding.tvStatus.setTextColor(ResourceUtils.getColorAsId(color));
    }
}
