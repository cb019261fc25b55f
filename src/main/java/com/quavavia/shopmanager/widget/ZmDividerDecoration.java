/*
 * Builds DividerDecoration instances with zero padding. The no-argument factory fixes the card
 * divider height and main background colour, and the other lets callers supply both.
 */
package com.quavavia.shopmanager.widget;

import android.content.Context;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;

public class ZmDividerDecoration {


    /**
     * 获取默认的分割线
     *
     * @param context
     * @return
     */
    public static DividerDecoration getDividerDecoration(Context context) {

        // Height is given as a dimension resource id, and colour as a colour resource.
        return new DividerDecoration.Builder(context)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0)
                .setColorResource(R.color.bg_main)
                .build();
    }

    /**
     * 获取分隔线
     *
     * @param context       --环境
     * @param colorResource --颜色
     * @param height        --高度
     * @return
     */
    public static DividerDecoration getDividerDecoration(Context context, int colorResource, int height) {

        // Same as the default apart from colour and height, which come from the caller.
        return new DividerDecoration.Builder(context)
                .setHeight(height)
                .setPadding(0)
                .setColorResource(colorResource)
                .build();
    }
}
