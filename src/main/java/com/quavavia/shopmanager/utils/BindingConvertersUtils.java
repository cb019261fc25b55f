/*
 * Global data-binding conversion that turns any bound Date into yyyy-MM-dd HH:mm:ss text, with
 * null shown as empty.
 */
package com.quavavia.shopmanager.utils;

import android.databinding.BindingConversion;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */

public class BindingConvertersUtils {

    @BindingConversion
    public static String convertDate(Date value) {
        if (value == null){
            return "";
        }else{
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(value);
        }

    }
}
