package com.quavavia.shopmanager.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A dialog showing a caller-built content view (sync progress, sync done) in the given theme.
 * ProgressHud is not used here because it expects its own spinner layout.
 */
public class ProgressDialog extends Dialog {

    private final View mContentView;

    public ProgressDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        mContentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContentView != null && mContentView.getParent() == null) {
            setContentView(mContentView);
        }
    }
}
