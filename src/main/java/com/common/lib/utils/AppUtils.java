/*
 * Sets an activity's pending transition to push_bottom_in on enter or push_bottom_out on exit,
 * with no animation on the other side.
 */
package com.common.lib.utils;

import android.app.Activity;

import com.common.lib.R;

public class AppUtils{

    //activity 底部进场动画
    public static void bottomEnterAnim(Activity activity){
        activity.overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    //activity 底部出场动画
    public static void bottomExitAnim(Activity activity){
        activity.overridePendingTransition(0, R.anim.push_bottom_out);
    }

}
