/*
 * Builds and shows a dialog in the R.style.full theme, pinned to the right edge with a 0.3 dim.
 * Its content is either a caller-given layout or the default message layout with two buttons.
 * Every static show overload leads into setAttr, with defaults of cancelable true, no cancel
 * listener and layout 0, where 0 selects the default layout. The getters and button helpers read
 * the default layout's binding, so they only work on dialogs built without a custom layout.
 */
package com.quavavia.shopmanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewCommonDialogBinding;

public class CommonDialog extends Dialog {
    // 自定dialog需要传的layout
    private ViewDataBinding viewBinding;
    // 基础common dialog 需要传给的数据
    private ViewCommonDialogBinding viewCommonDialogBinding;
    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CommonDialog show(Context context, CharSequence message, int dialogLayout) {
        return show(context, message, true, dialogLayout);
    }

    public static CommonDialog show(Context context, CharSequence message) {
        return show(context, message, true, 0);
    }

    public static CommonDialog show(Context context, CharSequence message, boolean cancelable, int dialogLayout) {
        return show(context, message, cancelable, null, dialogLayout);
    }

    public static CommonDialog show(Context context, CharSequence message, boolean cancelable) {
        return show(context, message, cancelable, null, 0);
    }

    public static CommonDialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        return setAttr(context, message, cancelable, cancelListener, 0);
    }

    public static CommonDialog show(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener cancelListener, int dialogLayout) {
        return setAttr(context, message, cancelable, cancelListener, dialogLayout);
    }

    /**
     * Each dialog keeps its own bindings, so an instance's getters return the views of that
     * dialog.
     */
    private static CommonDialog setAttr(Context context, CharSequence message, final boolean cancelable, DialogInterface.OnCancelListener cancelListener, int dialogLayout) {
        final CommonDialog dialog = new CommonDialog(context, R.style.full);

        dialog.setTitle("");
        // A nonzero layout id takes the custom path and leaves viewCommonDialogBinding null, which
        // also skips the wiring below: the message is not shown and the layout's buttons need
        // their own handlers.
        if (dialogLayout != 0) {
            dialog.viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), dialogLayout, null, false);
            dialog.setContentView(dialog.viewBinding.getRoot());
        } else {
            dialog.viewCommonDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_common_dialog, null, false);
            dialog.setContentView(dialog.viewCommonDialogBinding.getRoot());
        }

        if (dialog.viewCommonDialogBinding != null) {
            dialog.viewCommonDialogBinding.tvDialogMes.setText(message);
            // The bottom button cancels, which fires any cancel listener, while the top one only
            // dismisses, which does not.
            dialog.viewCommonDialogBinding.btnBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.viewCommonDialogBinding.btnTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A background tap closes the dialog only when it is cancelable, matching
            // setCancelable below.
            dialog.viewCommonDialogBinding.rlvBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        dialog.cancel();
                    }
                }
            });
            // An empty listener makes the button row clickable, so taps on its gaps are handled by
            // the row itself.
            dialog.viewCommonDialogBinding.llvBtns.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }


        if (cancelListener != null) dialog.setOnCancelListener(cancelListener);
        dialog.setCancelable(cancelable);
        // Gravity is written into the window attributes, and the dimAmount change below applies
        // the same attributes object through setAttributes before show.
        dialog.getWindow().getAttributes().gravity = Gravity.END; //设置显示在屏幕最右侧
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        // The dialog is already showing on return; callers change it through the returned
        // instance.
        dialog.show();
        return dialog;
    }

    public ViewDataBinding getViewBinding() {
        // null unless this dialog was shown with a custom layout.
        return viewBinding;
    }

    /**
     * 获得Text
     */
    public TextView getTextView() {
        // Needs this dialog to use the default layout. Otherwise the field is null and this
        // throws NullPointerException.
        return viewCommonDialogBinding.tvDialogMes;
    }

    /**
     * 获得ImageView
     */
    public ImageView getImageView() {
        return viewCommonDialogBinding.ivDialogIcon;
    }

    /**
     * 获得OptionView
     */
    public View getOptionView() {
        return viewCommonDialogBinding.optionLayout;
    }

    /**
     * 获得第一个按钮
     */
    public Button getSecondaryButton() {
        // Bottom button, the one that cancels the dialog.
        return viewCommonDialogBinding.btnBottom;
    }

    /**
     * 隐藏第一个按钮
     */
    public void hideSecondaryButton() {
        // The remaining button takes the shape_white_gray_bottom_corner background once the other
        // is hidden.
        getSecondaryButton().setVisibility(View.GONE);
        getPrimaryButton().setBackgroundResource(R.drawable.shape_white_gray_bottom_corner);
    }

    /**
     * 隐藏第二个按钮
     */
    public void hidePrimaryButton() {
        getPrimaryButton().setVisibility(View.GONE);
        getSecondaryButton().setBackgroundResource(R.drawable.shape_white_gray_bottom_corner);
    }

    /**
     * 获得第二个按钮
     */
    public Button getPrimaryButton() {
        // Top button, the one that dismisses without cancelling.
        return viewCommonDialogBinding.btnTop;
    }

    public void setButtonDivider(boolean hasDivider) {
        if (hasDivider) {
            // Dividers are drawn only between the option layout's children, never at its ends.
            viewCommonDialogBinding.optionLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        } else {
            viewCommonDialogBinding.optionLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
    }

}
