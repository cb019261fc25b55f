/*
 * Title bar click handlers for the right text, two right icons and left icon, all empty by default
 * so subclasses override only those they need.
 */
package com.quavavia.shopmanager.activity.base.ViewHandler;

import android.view.View;

public class TitleHandler {
    // 默认标题  左-右
    public void onClickRightTv(View view) {
    }

    public void onClickRightIv2(View view) {
    }

    public void onClickRightIv1(View view) {
    }

    public void onClickLeftIv(View view) {
    }
}
