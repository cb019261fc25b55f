/*
 * Data-binding adapters that load a remote image into an ImageView through Volley's image loader.
 * Each XML attribute chooses its own placeholder mipmap. Every attribute adapter delegates to the
 * three-argument loadImage. That method passes the same resource as both the default and the error
 * image, so the placeholder shows while loading and stays if the request fails.
 */
package com.quavavia.shopmanager.utils;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;

/**
 * 给图片设置默认值
 */
public class BindingAdapterUtils {
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        // imageUrl and imageGoodsDUrl both use default_img, so they render identically.
        loadImage(view, url, R.mipmap.default_img);
    }

    @BindingAdapter("imageSupplierUrl")
    public static void loadSupplierUrl(ImageView view, String url) {
        loadImage(view, url, R.mipmap.pifashang_img_logo_default);
    }

    @BindingAdapter("imageAddUrl")
    public static void loadAddImage(ImageView view, String url) {
        loadImage(view, url, R.mipmap.default_add_img);
    }
    @BindingAdapter("imageGoodsDUrl")
    public static void loadGoodsDetailImage(ImageView view, String url) {
        loadImage(view, url, R.mipmap.default_img);
    }
    @BindingAdapter("imageGoodsUrl")
    public static void loadGoodsImage(ImageView view, String url) {
        // The goods placeholder is an add-image icon, unlike default_img used by the goods detail
        // attribute.
        loadImage(view, url, R.mipmap.shangpin_icon_image_add);
    }
    @BindingAdapter("imageStaffUrl")
    public static void loadStaffImage(ImageView view, String url) {
        loadImage(view, url, R.mipmap.yuangong_detail_image_default);
    }

    @BindingAdapter("imageStaffEditUrl")
    public static void loadStaffEditImage(ImageView view, String url) {
        loadImage(view, url, R.mipmap.yuangong_edit_image_default);
    }
    @BindingAdapter("imageShopUrl")
    public static void loadShopImage(ImageView view, String url) {
        loadImage(view, url, R.mipmap.chaoshi_icon_logo_default);
    }
    @BindingAdapter("imageShopLogo")
    public static void imageShopLogo(ImageView view, String url) {
        loadImage(view, url, R.mipmap.chaoshi_logo_default);
    }
    /**
     * The loader is obtained from the application instance, not from the view's context. The url
     * is handed to Volley unchanged, and this method does no null or empty check.
     */
    public static void loadImage(ImageView imageView,String url, int imgId) {
        Volley.getImageLoader(AppApplication.getInstance()).get(url, ImageLoader.getImageListener(imageView, imgId, imgId));
    }

}
