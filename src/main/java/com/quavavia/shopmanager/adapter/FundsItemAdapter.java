/*
 * Binds fund transaction entries into data-bound list rows showing the code, start and end times,
 * the source shop, the change in amount, the balance left and a colored type label. The layout is
 * inflated once per holder, and every field and the label color are rewritten on each bind, so a
 * reused holder keeps nothing from its previous row.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.wallet.enums.TransactionTypeEnum;
import com.quavavia.shopmanager.bean.Funds;
import com.quavavia.shopmanager.databinding.ViewFundsItemBinding;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class FundsItemAdapter extends BaseAdapter<Funds> {
    private LayoutInflater mLayoutInflater;

    public FundsItemAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    public Funds getItem(int position) {
        return this.mDataList == null ? null : this.mDataList.get(position);
    }

    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewFundsItemBinding binding = DataBindingUtil.inflate(this.mLayoutInflater, R.layout.view_funds_item, parent, false);
        return new BindingViewHolder(binding);
    }

    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Funds funds = this.mDataList.get(position);
        if (funds != null) {
            ViewFundsItemBinding binding = (ViewFundsItemBinding) holder.getBinding();
            binding.tCode.setText(this.mContext.getString(R.string.transaction_code_lable, new Object[]{funds.order_code}));
            // The end-time label is filled from create_time, formatted through the same DateTools
            // call as the start time.
            binding.startTime.setText(this.mContext.getString(R.string.transaction_start_time_lable, new Object[]{DateTools.getStrTime_ymd_hm(funds.start_time)}));
            binding.endTime.setText(this.mContext.getString(R.string.transaction_end_time_lable, new Object[]{DateTools.getStrTime_ymd_hm(funds.create_time)}));
            binding.shop.setText(this.mContext.getString(R.string.transaction_shop_lable, new Object[]{funds.from_shop_name}));
            int stringId;
            // Types 2 and 4 share the transaction_money_misc format and every other type uses
            // transaction_money_plus. For example, type 4 with inc_amount 12.5 puts FormatUtils'
            // text for 12.5 into the misc string.
            switch (funds.type) {
                case 2:
                case 4:
                    stringId = R.string.transaction_money_misc;
                    break;
                default:
                    stringId = R.string.transaction_money_plus;
                    break;
            }
            binding.moneyChange.setText(this.mContext.getString(stringId, new Object[]{FormatUtils.getFormat(funds.inc_amount)}));
            binding.moneyLeft.setText(this.mContext.getString(R.string.transaction_left_lable, new Object[]{FormatUtils.getFormat(funds.amount)}));
            // The label text is the key of the TransactionTypeEnum entry looked up for funds.type.
            binding.type.setText(TransactionTypeEnum.getTypeEnum(funds.type).getKey());
            // Only type 1 gets the danger color. Every other type is set back to main_color, which
            // also replaces a color left by a reused holder; each return just ends the bind.
            switch (funds.type) {
                case 1:
                    binding.type.setTextColor(ResourceUtils.getColorAsId(R.color.danger));
                    return;
                default:
                    binding.type.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
                    return;
            }
        }
    }

    public long getItemId(int position) {
        // Ids equal the position, so they name a slot in the list rather than a transaction.
        return (long) position;
    }

    public int getItemCount() {
        // A missing list counts as empty, so the view shows no rows.
        return this.mDataList == null ? 0 : this.mDataList.size();
    }
}
