/*
 * Draws an order's progress as four step rows bound from view_order_progress: layoutOne for
 * creation, layoutTwo and layoutThree for the middle stages, and layoutFour for completion or
 * cancellation. setData matches order_status against PurchaseOnlineGenerationStatusEnum values and
 * calls setProgress once per row with connector colours, icon, label, text colour and time.
 * Reached rows get main_color connectors and black text with a timestamp. Unreached rows get
 * divider_dark connectors, the grey icon, silver text and an empty time. Both constructors cast
 * the context to Activity.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStatusEnum;
import com.quavavia.shopmanager.databinding.ViewOrderProgressBinding;
import com.quavavia.shopmanager.databinding.ViewProgressBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 订单进度
 */
public class OrderProgressView extends LinearLayout {

    /**
     * The cast in either constructor throws ClassCastException for a context that is not an
     * Activity.
     */
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * Its four step fields are each a ViewProgressBinding, and setData hands them to setProgress.
     */
    private ViewOrderProgressBinding mBinding;

    public OrderProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = (Activity) context;
        initView();
    }

    public OrderProgressView(Context context) {
        super(context);
        this.mActivity = (Activity) context;
        initView();
    }

    /**
     * Inflates without a parent, then adds the root with MATCH_PARENT in both directions so the
     * bound layout fills this LinearLayout.
     */
    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_order_progress, null, false);
        this.addView(mBinding.getRoot(), params);

        // Greys out the two middle rows before any data arrives; layoutOne and layoutFour keep
        // their layout defaults until setData runs.
        resetStatus();
    }

    /**
     * Touches only the leading connector and icon of layoutTwo and layoutThree. setData does not
     * call it, so it does not undo an earlier order's rendering.
     */
    private void resetStatus() {
        mBinding.layoutTwo.tvBefore.setBackgroundColor(ResourceUtils.getColorAsId(R.color.divider_dark));
        mBinding.layoutTwo.ivIcon.setImageResource(R.mipmap.purchase_order_icon_common_gray);
        mBinding.layoutThree.tvBefore.setBackgroundColor(ResourceUtils.getColorAsId(R.color.divider_dark));
        mBinding.layoutThree.ivIcon.setImageResource(R.mipmap.purchase_order_icon_common_gray);
    }

    public void setData(OrderModel order) {
        // A null order, or a status that matches none of the checks below, leaves the rows as they
        // were.
        if (order != null) {
            // 订单状态
            if (PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.value == order.order_status) {
                // This check stands on its own, while the one below starts the else-if chain. In
                // the waiting states only the creation row is reached: its leading connector is
                // main_color, its trailing one divider_dark, and it shows create_time.
                setProgress(mBinding.layoutOne,
                        R.color.main_color,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_confirmed,
                        PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.getKey(),
                        R.color.black,
                        DateTools.getStrTime_mdhm(order.create_time + ""));// 订单生成
                setProgress(mBinding.layoutTwo,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTIONING.getKey(),
                        R.color.silver, "");// 配货中
                setProgress(mBinding.layoutThree,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.getKey(),
                        R.color.silver, "");// 配送中
                setProgress(mBinding.layoutFour,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.FINISHED.getKey(),
                        R.color.silver, "");// 完成
            }
            if (PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.value == order.order_status) {
                // Same rows as the customer waiting case, but with the submit icon and the
                // SUPPLIER_WAITING label.
                setProgress(mBinding.layoutOne,
                        R.color.main_color,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_submit,
                        PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.getKey(),
                        R.color.black,
                        DateTools.getStrTime_mdhm(order.create_time + ""));// 订单生成
                setProgress(mBinding.layoutTwo,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTIONING.getKey(),
                        R.color.silver, "");// 配货中
                setProgress(mBinding.layoutThree,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.getKey(),
                        R.color.silver, "");// 配送中
                setProgress(mBinding.layoutFour,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.FINISHED.getKey(),
                        R.color.silver, "");// 完成
            } else if (PurchaseOnlineGenerationStatusEnum.DISTRIBUTIONING.value == order.order_status) {
                // From here on the first row is fully passed, with both connectors main_color and
                // the blue icon. Its label is the CUSTOMER_WAITING key when
                // OrderModel.isGeneration returns true, and the SUPPLIER_WAITING key otherwise.
                setProgress(mBinding.layoutOne,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        OrderModel.isGeneration(order) ? PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.getKey() : PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.getKey(),
                        R.color.black,
                        DateTools.getStrTime_mdhm(order.create_time + ""));// 订单生成
                // Current row: leading connector main_color, trailing divider_dark, the backorders
                // icon and sure_time. Rows three and four stay unreached.
                setProgress(mBinding.layoutTwo,
                        R.color.main_color,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_backorders,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTIONING.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.sure_time + ""));// 配货中
                setProgress(mBinding.layoutThree,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.getKey(),
                        R.color.silver, ""); // 配送中
                setProgress(mBinding.layoutFour,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.FINISHED.getKey(),
                        R.color.silver, "");//订单完成
            } else if (PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.value == order.order_status) {
                setProgress(mBinding.layoutOne,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        OrderModel.isGeneration(order) ? PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.getKey() : PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.getKey(),
                        R.color.black,
                        DateTools.getStrTime_mdhm(order.create_time + ""));// 订单生成
                // Each later status moves the current-row pattern one row on. Here row two is
                // fully passed with the blue icon, and row three is current with the distribution
                // icon and delivery_time.
                setProgress(mBinding.layoutTwo,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTIONING.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.sure_time + ""));// 配货中
                setProgress(mBinding.layoutThree,
                        R.color.main_color,
                        R.color.divider_dark,
                        R.mipmap.order_icon_distribution,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.delivery_time + ""));// 配送中
                setProgress(mBinding.layoutFour,
                        R.color.divider_dark,
                        R.color.divider_dark,
                        R.mipmap.purchase_order_icon_common_gray,
                        PurchaseOnlineGenerationStatusEnum.FINISHED.getKey(),
                        R.color.silver, "");//订单完成
            } else if (PurchaseOnlineGenerationStatusEnum.FINISHED.value == order.order_status) {
                setProgress(mBinding.layoutOne,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        OrderModel.isGeneration(order) ? PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.getKey() : PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.getKey(),
                        R.color.black,
                        DateTools.getStrTime_mdhm(order.create_time + ""));// 订单生成
                // Finished: all four rows are reached and rows two to four show sure_time,
                // delivery_time and end_time. Row four uses the completed icon with both
                // connectors main_color.
                setProgress(mBinding.layoutTwo,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTIONING.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.sure_time + ""));// 配货中
                setProgress(mBinding.layoutThree,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        PurchaseOnlineGenerationStatusEnum.DISTRIBUTION.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.delivery_time + ""));// 配送中
                // Row four's time here and in both cancel cases comes from end_time.
                setProgress(mBinding.layoutFour,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_completed,
                        PurchaseOnlineGenerationStatusEnum.FINISHED.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.end_time + ""));//订单完成
            } else if (PurchaseOnlineGenerationStatusEnum.CUSTOMER_CANCEL.value == order.order_status) {
                setProgress(mBinding.layoutOne,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        OrderModel.isGeneration(order) ? PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.getKey() : PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.getKey(),
                        R.color.black,
                        DateTools.getStrTime_mdhm(order.create_time + ""));// 订单生成
                // Cancellation hides the two middle rows through their llv containers, leaving
                // only creation and the cancel row. No other branch changes their visibility.
                mBinding.layoutTwo.llv.setVisibility(View.GONE);
                mBinding.layoutThree.llv.setVisibility(View.GONE);
                // Row four shows the cancel icon, the CUSTOMER_CANCEL label and end_time as the
                // cancellation time.
                setProgress(mBinding.layoutFour,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_cancel,
                        PurchaseOnlineGenerationStatusEnum.CUSTOMER_CANCEL.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.end_time + ""));//订单取消
            } else if (PurchaseOnlineGenerationStatusEnum.SUPPLIER_CANCEL.value == order.order_status) {
                setProgress(mBinding.layoutOne,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_common_blue,
                        OrderModel.isGeneration(order) ? PurchaseOnlineGenerationStatusEnum.CUSTOMER_WAITING.getKey() : PurchaseOnlineGenerationStatusEnum.SUPPLIER_WAITING.getKey(),
                        R.color.black,
                        DateTools.getStrTime_mdhm(order.create_time + ""));// 订单生成
                // Same as customer cancellation except that row four's label comes from
                // SUPPLIER_CANCEL.
                mBinding.layoutTwo.llv.setVisibility(View.GONE);
                mBinding.layoutThree.llv.setVisibility(View.GONE);
                setProgress(mBinding.layoutFour,
                        R.color.main_color,
                        R.color.main_color,
                        R.mipmap.purchase_order_icon_cancel,
                        PurchaseOnlineGenerationStatusEnum.SUPPLIER_CANCEL.getKey(),
                        R.color.black, DateTools.getStrTime_mdhm(order.end_time + ""));//订单取消
            }
        }
    }

    /**
     * Applies one row's state. textResId receives the enum key string and is set directly as text.
     * beforeResId, afterResId and textColor are colour resource ids resolved through
     * ResourceUtils, and iconResId is an image resource id. Callers turn each timestamp into a
     * string with + "" before formatting it through DateTools.getStrTime_mdhm.
     */
    private void setProgress(ViewProgressBinding viewProgressBinding, int beforeResId, int afterResId,
                             int iconResId, String textResId, int textColor, String time) {
        viewProgressBinding.tvBefore.setBackgroundColor(ResourceUtils.getColorAsId(beforeResId));
        viewProgressBinding.tvAfter.setBackgroundColor(ResourceUtils.getColorAsId(afterResId));
        viewProgressBinding.ivIcon.setImageResource(iconResId);
        viewProgressBinding.tvText.setText(textResId);
        viewProgressBinding.tvText.setTextColor(ResourceUtils.getColorAsId(textColor));
        // Unreached rows pass an empty time, which clears any time an earlier setData left in
        // tvTime.
        viewProgressBinding.tvTime.setText(time);
    }

}
