/*
 * Holds one shop's sales, cost, return and inventory figures for a sales report. Its static
 * getIcon picks a ranking badge image by list position.
 */
package com.quavavia.shopmanager.model;

import android.graphics.drawable.Drawable;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;

/**
 * 销售报表--店铺model
 */

public class ShopReportModel extends Shop {
    public double sale_amount;
    public double total_cost;
    public double return_amount;
    public double customer_price;//客单价
    public double return_num;
    public double goods_inventory;//商品股数
    public double sale_price;//销售价
    public double sale_num;
    public double total_worth;//总价值
    public double cost_price;//成本价
    public double average_cost;//平均成本
    public double profit;//总利润


    /**
     * Positions 0, 1 and 2 map to the baobiao_img_one, two and three mipmaps, loaded through the
     * application instance's resources. Any other position returns null, so only the first three
     * rows get a badge.
     */
    public static Drawable getIcon(int position) {
        Drawable drawable = null;
        if (position == 0) {
            drawable = AppApplication.getInstance().getResources().getDrawable(R.mipmap.baobiao_img_one);
        } else if (position == 1) {
            drawable = AppApplication.getInstance().getResources().getDrawable(R.mipmap.baobiao_img_two);
        } else if (position == 2) {
            drawable = AppApplication.getInstance().getResources().getDrawable(R.mipmap.baobiao_img_three);
        }
        return drawable;
    }
}
