/*
 * Static helpers that look up strings, string arrays, drawables, colors and pixel dimensions
 * through the resources of the AppApplication instance, plus one that tints an activity's status
 * bar. None of them takes a Context, so AppApplication.getInstance() must already return a live
 * instance when any lookup runs.
 */
package com.quavavia.shopmanager.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.quavavia.shopmanager.app.AppApplication;

/**
 * Xml加载资源文件的帮助类
 *
 */
public class ResourceUtils {

    /**
     * 根据id得到字符串
     */
    public static String getStringAsId(int id, Object... args) {
        // The varargs go to Resources.getString(int, Object...), which uses them as format
        // arguments for the string found by id.
        return AppApplication.getInstance().getResources().getString(id, args);
    }

    /**
     * 根据id得到字符串
     */
    public static String getStringById(int id, int defaultValueId) {
        Resources resource = AppApplication.getInstance().getResources();
        // The default id is resolved first and passed as a format argument of the first string,
        // not used as a fallback, so its text only shows up in the result if the first string has
        // a placeholder for it.
        return resource.getString(id, resource.getString(defaultValueId));
    }

    /**
     * 根据id得到字符串数组
     */
    public static String[] getStringArrayAsId(int id) {
        return AppApplication.getInstance().getResources().getStringArray(id);
    }


    /**
     * 根据id得到图片
     */
    public static Drawable getDrawableAsId(int id) {
        return AppApplication.getInstance().getResources().getDrawable(id);
    }

    public static int getColorAsId(int colorId) {
        return AppApplication.getInstance().getResources().getColor(colorId);
    }


    public static float getDimensAsId(int dimensId) {
        // getDimensionPixelSize rounds to a whole pixel count, so the returned float never has a
        // fractional part.
        return AppApplication.getInstance().getResources().getDimensionPixelSize(dimensId);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // Status bar coloring needs API 21, so on older devices the method does nothing; the
            // catch prints and swallows any failure, such as an unknown color id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The window only paints the color given to setStatusBarColor when it draws the
                // system bar backgrounds itself, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
