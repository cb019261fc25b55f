/*
 * Extends the base goods record screen with two extra views in mBinding.llv. One is a title row
 * showing the goods' profit or loss state. The other is a header bound to mInventoryGoods. Both
 * views are built in initView after the base setup has run.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.databinding.DataBindingUtil;
import android.util.TypedValue;
import android.view.LayoutInflater;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryStatusEnum;
import com.quavavia.shopmanager.databinding.ViewInventoryRecordHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.databinding.ViewTitleBinding;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class InventoryedGoodsRecordActivity extends BaseInventoryGoodsRecordActivity {


    @Override
    protected void initView() {
        // The base setup runs before anything is added to mBinding.llv and before mInventoryGoods
        // is read below.
        super.initView();

        ViewTitleBinding titleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_title, null, false);

        // Disabling tvType and fixing its color to black turns the title's type control into a
        // static label that cannot be tapped.
        titleBinding.tvType.setEnabled(false);
        titleBinding.tvType.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        titleBinding.tvType.setText(R.string.record);

        ViewTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_text, null, false);
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
        // The 12dp right padding is converted to pixels for the current screen density.
        binding.tvText.setPadding(0, 0, DensityUtils.dip2px(this, 12), 0);

        // Only NO and RPOFIT are matched explicitly. Every other stock_status, including LOSS and
        // UN_INVENTORY, falls to the else branch and shows the loss text.
        if (InventoryStatusEnum.NO.value == mInventoryGoods.stock_status) {

            binding.tvText.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            binding.tvText.setText(ResourceUtils.getStringAsId(R.string.num_no_label));

        } else if (InventoryStatusEnum.RPOFIT.value == mInventoryGoods.stock_status) {

            binding.tvText.setTextColor(ResourceUtils.getColorAsId(R.color.danger));
            // The profit label receives the formatted stock_number and stock_amount as its two
            // format arguments.
            binding.tvText.setText(ResourceUtils.getStringAsId(R.string.inventory_profit_label, FormatUtils.getFormat(mInventoryGoods.stock_number), FormatUtils.getFormat(mInventoryGoods.stock_amount)));
        } else {

            binding.tvText.setTextColor(ResourceUtils.getColorAsId(R.color.success));
            binding.tvText.setText(ResourceUtils.getStringAsId(R.string.inventory_loss_label, FormatUtils.getFormat(mInventoryGoods.stock_number), FormatUtils.getFormat(mInventoryGoods.stock_amount)));
        }

        titleBinding.llvHorizontal.addView(binding.getRoot());

        // The title row takes index 1, so it sits right after the first child of llv.
        mBinding.llv.addView(titleBinding.getRoot(), 1);

        ViewInventoryRecordHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_inventory_record_header, null, false);


        headerBinding.setGoodsModel(mInventoryGoods);

        headerBinding.layoutGoodsTitle.tvTitle.setTextColor(ResourceUtils.getColorAsId(R.color.white));
        // The header is also inserted at index 1, which pushes the title row to index 2. The final
        // order is first child, header, title row.
        mBinding.llv.addView(headerBinding.getRoot(), 1);
    }
}
