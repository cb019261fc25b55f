/*
 * Holds a goods line within an order, plus static helpers that work on lists of these lines.
 * Matching between lines goes through equals, inherited from Goods. caculateData totals quantity
 * times sale price over a list and writes the result into an OrderModel. removeEqual drops
 * duplicates from a second list and, through resetOrderInfo, subtracts each dropped line from that
 * same order.
 */
package com.quavavia.shopmanager.model;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsCaludateTypeEnum;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商户部分商品信息（商品主体）
 */
public class SGoods extends Goods {

    public double origin_sale_price;      //原价

    public int order_id;//订单编号
    public int detail_id;//详情编号
    /**
     * Boxed Double that starts at 0.0 rather than null.
     */
    public Double short_of_cash = 0.0;
    public int sale_number;
    public int sale_number_in_order;

    public int sale_status;//商品状态
    public String goods_introduce;//商品详情
    public int min_sales;//起售量
    public ArrayList<ImageArrayBean> img_array;//展示图

    public int whole_ratio;//同goods
    public String brand_name;//同goods

    public int type = 0;//商品种类
    public OSupplier supplier;//供货商


    /**
     * Returns an empty string for a null model; otherwise sale_price goes through
     * StringUtils.formatDoubleOrIntString.
     */
    public static String getPriceSell(SGoods model) {
        String price = "";
        if (model != null) {
            price = StringUtils.formatDoubleOrIntString(model.sale_price);
        }
        return price;
    }

    /**
     * Falls back to "--" when the model, its supplier or the supplier name is missing or empty.
     */
    public static String getSupplierName(SGoods model) {
        String name = "--";
        if (model != null && model.supplier != null &&
                !StringUtils.isEmpty(model.supplier.supplier_name)) {
            name = model.supplier.supplier_name;
        }
        return name;
    }


    /**
     * 用goodsModel替换集合中与之相等的商品
     *
     * @param dataList
     * @param goodsModel
     * @return 是否替换
     */
    public static boolean replace(List<SGoods> dataList, SGoods goodsModel) {
        // Only the first equal element is swapped in place, keeping its position. The loop stops
        // right after it changes the list, so the for-each iterator is never advanced past the
        // change.
        boolean isReplace = false;
        if (dataList != null && !dataList.isEmpty()) {
            int index = 0;
            for (SGoods model : dataList) {
                if (model.equals(goodsModel)) {
                    dataList.remove(index);
                    dataList.add(index, goodsModel);
                    isReplace = true;
                    break;
                }
                index++;
            }
        }
        return isReplace;
    }

    /**
     * Returns the argument, not the matching list element, when the list holds an equal item;
     * otherwise it returns null.
     */
    public static SGoods getEqueal(List<SGoods> dataList, SGoods goodsModel) {
        SGoods model = null;
        if (dataList != null && !dataList.isEmpty()) {
            for (SGoods loadedGoodsModel : dataList) {
                if (loadedGoodsModel.equals(goodsModel)) {
                    model = goodsModel;
                    break;
                }
            }
        }
        return model;
    }

    /**
     * Each line adds sale_number and sale_number times sale_price; the product comes from
     * multiplyBigDecimal and is parsed back to a double. For example, lines (2 at 3.5) and (1 at
     * 4.0) give totalNum 3 and totalPrice 11.0.
     */
    public static void caculateData(List<SGoods> dataList, OrderModel mOrderModel, IEnum iEnum) {
        double totalNum = 0;
        double totalPrice = 0;
        if (dataList != null && !dataList.isEmpty()) {
            for (SGoods goods : dataList) {
                double number = goods.sale_number;
                totalPrice += Double.valueOf(CalculateUtils.multiplyBigDecimal(number, goods.sale_price));
                totalNum += number;
            }
        }
        // In TOTAL mode the list totals are added to the un_ remainder only when the order is not
        // empty; otherwise they replace the order totals outright.
        if (BillsCaludateTypeEnum.TOTAL.equals(iEnum)) {
            if (mOrderModel.isNotEmpty()) {
                mOrderModel.total_number = mOrderModel.un_total_num + totalNum;
                mOrderModel.amount = mOrderModel.un_amount + totalPrice;
            } else {
                mOrderModel.total_number = totalNum;
                mOrderModel.amount = totalPrice;
            }
            // If the total quantity formats the same as zero, the amount is forced to 0, so
            // leftover fractional amounts are not shown without goods.
            if (FormatUtils.getFormat(mOrderModel.total_number).equals(FormatUtils.getFormat(0))) {
                mOrderModel.amount = 0;
            }
        } else if (BillsCaludateTypeEnum.UN_TOTAL.equals(iEnum)) {
            mOrderModel.un_total_num = mOrderModel.total_number - totalNum;
            mOrderModel.un_amount = mOrderModel.amount - totalPrice;
        }
    }

    //list2中去除list1中已有的商品
    public static void removeEqual(List<SGoods> list1, List<SGoods> list2, OrderModel orderModel) {
        // Removes from list2 each item equal to any item in list1; nothing happens if either list
        // is null or empty.
        if (list1 != null && !list1.isEmpty() && list2 != null && !list2.isEmpty()) {
            Iterator<SGoods> iterator = list2.iterator();
            while (iterator.hasNext()) {
                SGoods goods = iterator.next();
                for (SGoods curGoods : list1) {
                    if (goods.equals(curGoods)) {
                        resetOrderInfo(orderModel, goods);
                        // The iterator's own remove is used so list2 can shrink while it is being
                        // walked. The break stops the inner loop once a match is handled, so a
                        // removed item is never subtracted twice.
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Subtracts one line from the order. For example, sale_number 3 at sale_price 2.5 lowers
     * total_number by 3 and amount by the multiplyBigDecimal product, 7.5.
     */
    private static void resetOrderInfo(OrderModel orderModel, SGoods goods) {
        double price = goods.sale_price;
        double number = goods.sale_number;
        double totalPrice = Double.valueOf(CalculateUtils.multiplyBigDecimal(number, price));
        orderModel.total_number -= number;
        orderModel.amount -= totalPrice;
    }

    public class ImageArrayBean implements Serializable {
        public String img_url;
    }
}
