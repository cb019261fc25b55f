/*
 * Modal loading dialog with an animated spinner and an optional message line. The static create
 * and show factories all funnel into setAttr, which builds the dialog from the progress_hud layout
 * and applies cancel behaviour, centring and a light dim; show also displays it. The spinner
 * animation is started from onWindowFocusChanged, once the window is on screen, and setMessage can
 * change the text afterwards.
 */
package com.common.lib.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.R;

public class ProgressHud extends Dialog {
    public ProgressHud(Context context) {
        super(context);
    }

    public ProgressHud(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost; the spinner image's
        // background must be an AnimationDrawable or the cast throws.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable spinner = (AnimationDrawable) imageView
                .getBackground();
        spinner.start();
    }

    /**
     * 设置进度框消息
     *
     * @param message 提示消息
     */
    public void setMessage(CharSequence message) {
        // A null or empty message leaves the current text and visibility untouched; a non-empty
        // one also makes the line visible, in case setAttr hid it.
        if (message != null && message.length() > 0) {
            findViewById(R.id.tv_loading_dialog_message).setVisibility(View.VISIBLE);
            TextView txt = (TextView) findViewById(R.id.tv_loading_dialog_message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * 创建进度条
     * @param context 上下文
     * @param message 提示消息
     * @return 进度条
     */
    public static ProgressHud create(Context context,
                                    CharSequence message) {
        // Cancelable by default with no cancel listener; the dialog is built but not shown.
        return create(context, message, true, null);
    }

    /**
     * 创建进度条
     * @param context 上下文
     * @param message 提示消息
     * @param cancelable 是否可以取消
     * @return 进度条
     */
    public static ProgressHud create(Context context,
                                    CharSequence message, boolean cancelable,
                                    OnCancelListener cancelListener) {
        return setAttr(context, message, cancelable, cancelListener);
    }

    /**
     * 显示进度条
     *
     * @param context 上下文
     * @param message 提示消息
     * @return 进度条
     */
    public static ProgressHud show(Context context,
                                  CharSequence message) {
        // Cancelable by default with no cancel listener, and shown at once.
        return show(context, message, true, null);
    }

    /**
     * 显示进度条
     *
     * @param context 上下文
     * @param message 提示消息
     * @param cancelable 是否可以取消
     * @return 进度条
     */
    public static ProgressHud show(Context context,
                                  CharSequence message, boolean cancelable,
                                  OnCancelListener cancelListener) {
        ProgressHud progressHud = setAttr(context, message, cancelable, cancelListener);
        progressHud.show();
        return progressHud;
    }

    @SuppressLint("InflateParams")
    private static ProgressHud setAttr(Context context,
                                      CharSequence message, boolean cancelable,
                                      OnCancelListener cancelListener){
        // The dialog_basic_styles theme is applied at construction; setContentView must come
        // before the findViewById calls below, which would otherwise find nothing.
        ProgressHud progressHUD = new ProgressHud(context, R.style.dialog_basic_styles);
        progressHUD.setTitle("");
        progressHUD.setContentView(R.layout.progress_hud);
        if (message == null || message.length() == 0) {
            progressHUD.findViewById(R.id.tv_loading_dialog_message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) progressHUD.findViewById(R.id.tv_loading_dialog_message);
            txt.setText(message);
        }
        if (cancelListener != null) {
            progressHUD.setOnCancelListener(cancelListener);
        }
        progressHUD.setCancelable(cancelable);
        // Gravity is set on the window's attribute object directly, and lp below is that same
        // object, so the final setAttributes applies both the gravity and the 0.2 dim behind the
        // dialog.
        progressHUD.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = progressHUD.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        if(context instanceof Activity){
            // The owner activity is recorded only for Activity contexts; other contexts still get
            // a dialog, just without an owner.
            progressHUD.setOwnerActivity(((Activity) context));
        }
        progressHUD.getWindow().setAttributes(lp);
        return progressHUD;
    }

}
