/*
 * Adds an operations drop-down and a confirmation dialog to the bill details screen. The first
 * click on the listener from setOnClickPopListener builds the popup from the subclass's
 * getOperaEnums, and later clicks reuse it. The popup always opens under the title bar's right
 * view. PopuView sends the chosen item back to this activity, which is its PopuItemListener.
 * updateView binds the order into the header and hides the bottom left button.
 */
package com.quavavia.shopmanager.activity.bills;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.PopuView;

/**
 * 自定义订单详情基类
 */
public abstract class BaseBillsDefineDetailActivity extends BaseBillDetailsActivity implements PopuView.PopuItemListener {

    protected PopupWindow mOptPop;
    protected PopuView mPopuView;
    protected CommonDialog mCommonDialog;

    @Override
    protected void initTitleBarMore() {
    }

    @Override
    protected void updateView() {
        mBillsDetailHeaderBinding.setOrder(mOrderModel);
        mBillsButtomBinding.btnLeft.setVisibility(View.GONE);
    }

    /**
     * 操作对象
     *
     * @return
     */
    protected abstract IEnum[] getOperaEnums();

    /**
     * 更多按钮监听器
     *
     * @return
     */
    protected View.OnClickListener setOnClickPopListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created only once, so getOperaEnums is read on the first click;
                // later changes to the operations do not reach the menu.
                if (mOptPop == null) {
                    initPopuWindow();
                }

                mOptPop.showAsDropDown(mBaseView.getRightView());
            }
        };
    }

    protected void initPopuWindow() {
        mPopuView = new PopuView(this, this, getOperaEnums());
        // The width is 130 dp converted to pixels, and the height wraps the item list.
        mOptPop = PopupWindowUtils.createPopupWindow(this, mPopuView, DensityUtils.dip2px(this, 130), ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent, so only the PopuView's own drawing shows.
        mOptPop.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * mCommonDialog is replaced on every call, so it only refers to the most recent dialog.
     */
    protected void openDialog(View.OnClickListener onclickListener, String prompt) {
        // Each call shows a dialog with its own prompt and listener.
            mCommonDialog = CommonDialog.show(this, prompt);
            mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
            mCommonDialog.getPrimaryButton().setOnClickListener(onclickListener);
        mCommonDialog.show();
    }
}
