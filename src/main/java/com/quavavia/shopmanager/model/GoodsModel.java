/*
 * GoodsModel extends the goods bean with fields for bill lines, stock counts and cashier handling,
 * plus price helpers and static list utilities. The price helpers start from sale_price:
 * getTruePrice applies a running special-price activity or zeroes the gift half of a split
 * buy-and-gift item, and the member and non-member helpers return the gap from sale_price. The
 * static caculateData, removeEqual and resetOrderInfo methods keep an OrderModel's total_num and
 * amount in step with the bill lines. They choose the quantity field by bill type and price it by
 * cost_price, or by bad_price for loss and overflow bills. Identity across lists comes from
 * equals, where a shared non-empty bar code or goods id counts as the same goods, and replace,
 * getGoodsModel and removeEqual all rely on it.
 */
package com.quavavia.shopmanager.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsCaludateTypeEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsGoodsTypeEnum;
import com.quavavia.shopmanager.activity.cashier.enums.CashGoodsTypeEnum;
import com.quavavia.shopmanager.activity.cashier.enums.CashSpitTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.ActivityStatusEnum;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsSalesTypeEnum;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <商品model/> 要求相关的json增加至此或添加json文件中
 */
public class GoodsModel extends Goods implements Cloneable {
    /*********************************************************
     * json数据
     **********************************************************/
    public String detail_id;//详情id

    public double sale_num;//销售数量
    public double stock_number;//库存
    public double total_price;//总价格
    public double goods_price_total;//总采购
    public double total_amount;//商品总金额

    public int stock_status;//库存状态
    /**
     * Boxed, so it may be absent: isGive treats both null and 0 as no gift, and purchase totals
     * count this quantity but never price it.
     */
    public Double give_number;//赠送的数量

    /**
     * bad_number and bad_price are bound to the JSON keys goods_number and price, and
     * loss/overflow totals multiply the two together.
     */
    @JSONField(name = "goods_number")
    public Double bad_number;// 报损报溢 实际数量
    //报损报溢数据
    @JSONField(name = "price")
    public Double bad_price;    //损益单成本价

    public double origin_sale_price;//销售原价
    public double origin_cost_price;//采购原价
    public double cost_price_average;//采购加权价格
    public double sale_price_average;//销售加权价格
    public double sale_price_head;

    //单据明细数据
    public Double refund_number;//退货单数量
    /**
     * Quantity priced at cost_price for purchase bills in caculateData and resetOrderInfo; it is
     * unboxed there, so it has to be set for those bills.
     */
    public Double sale_number;//销售数量
    public Double allocate_number;//调拨单数量
    public double stock_amount;//盘点前库存总金额
    public double total_number;//盘点单实盘商品总数量
    public double total_cost;// 实盘商品总成本
    public double total_worth;// 盘点总价值

    public double sale_amount;//销售总金额
    public double profit;//利润
    public double profit_ratio;//利润率
    public double price;

    /***************************************************
     * 收银的逻辑（赠送的数及兑换的商品对应数量，折扣价格等）
     *************************************************************/
    public int sale_type = GoodsSalesTypeEnum.NORMAL.value;//销售类型
    public boolean is_add;//是否为新加入的商品
    public boolean is_check;//是否已点击
    public Integer check_num;

    //下面是收银页面处理数据需要的字段
    public CashSpitTypeEnum split_type = CashSpitTypeEnum.NO_SPLIT;//拆分类型，默认不拆分
    public double price_refer;//参考价格
    /**
     * getChangeBuyNum subtracts this from num, and sended_num plays the same role for
     * getTruthCashBuyNum.
     */
    public double unchange_num = 0;//换货数量
    public double goods_num;//商品数量
    public CashGoodsTypeEnum cash_type;//收银单的商品类型，详见枚举
    /**
     * getCashTruthPrice returns sale_price minus this value, so sale_price 10 with 7 here gives 3.
     */
    public double cash_true_price;//实际价格
    public double sended_num;//已赠送数量
    public Integer inventory_status;
    public Integer last_check_num;
    public Double last_goods_inventory;
    public double add_score = 0;//正常情况下的积分
    public double use_score = 0;//使用积分

    public int type = 1;
    public int is_exchange = 0;

    public int is_gift;//为1时是赠品

    /**
     * Decides which side of the blank separator dividerInventoryGoods places the item on.
     */
    public boolean is_stocking; //盘点单商品是否已盘点

    public double average_cost;

    /**
     * Starts as an empty list, so a new instance never has it null.
     */
    public List<GoodsModel> mDiscountBarCodeList = new ArrayList<>();

    public Double getBad_number() {
        return bad_number;
    }

    public void setBad_number(Double bad_number) {
        this.bad_number = bad_number;
    }

    public Double getBad_price() {
        return bad_price;
    }

    public void setBad_price(Double bad_price) {
        this.bad_price = bad_price;
    }

    // 返回的是报损报溢数量(json中的goods_number)
    public Double getGoodsNum() {
        return bad_number;
    }

    public void setGoods_num(double goods_num) {
        this.goods_num = goods_num;
    }

    public boolean isGift() {
        return is_gift == 1;
    }

    /**
     * Falls back to getTruePrice, which applies any running activity, when vip_price is zero or
     * negative.
     */
    public double getVipPrice() {
        return (vip_price > 0) ? Double.valueOf(vip_price) : getTruePrice();
    }

    /**
     * getDisPrice is inherited; the result is sale_price less that value.
     */
    public double getUnMemberTruthPrice() {
        return getHuiBaseTruePrice() - getDisPrice();
    }

    /**
     * With sale_price 10 and vip_price 8 this gives 2; with no vip_price it is the gap between
     * sale_price and the activity price.
     */
    public double getMemberTruthPrice() {
        return getHuiBaseTruePrice() - getVipPrice();
    }

    public double getHuiBaseTruePrice() {//会员和非会员都以销售价格为基础
        return sale_price;
    }

    /**
     * Starts at 0 and sets a price only in the chosen branches. No activity, or an inactive or
     * invalid one, gives sale_price. A valid special-price activity gives activity_price, and a
     * valid gift activity gives sale_price except for the SPLIT_SEND half, which stays 0. Any
     * other valid activity type also returns 0.
     */
    public double getTruePrice() {
        double truthPrice = 0;
        if (ActivityTypeEnum.ACT_NULL.value == activity_type) {
            //无活动
            truthPrice = sale_price;
        } else if (ActivityStatusEnum.ACT_NORAML.value == activity_status && GoodsActivityUtils.isValid(activity_data)) {
            //活动开启 且有效
            if (ActivityTypeEnum.ACT_TE.value == activity_type) {
                //特价
                truthPrice = (activity_data == null) ? 0 : activity_data.activity_price;
            } else if (ActivityTypeEnum.ACT_HUI.value == activity_type) {
                //满赠
                if (CashSpitTypeEnum.NO_SPLIT == split_type) {
                    truthPrice = sale_price;
                } else if (CashSpitTypeEnum.SPLIT_BUY == split_type) {
                    truthPrice = sale_price;
                } else if (CashSpitTypeEnum.SPLIT_SEND == split_type) {
                    //赠送的商品价格为0
                }
            }
        } else {
            //活动未开启或无效
            truthPrice = sale_price;
        }
        return truthPrice;
    }


    public Double getSale_number() {
        return sale_number;
    }

    public void setSale_number(Double sale_number) {
        this.sale_number = sale_number;
    }

    //是否有赠送
    public boolean isGive() {
        // The null check runs first, so a missing give_number never reaches the unboxing
        // comparison.
        return give_number != null && 0 != give_number;
    }

    //是否是父商品
    public boolean isSendBuyGoods() {
        return CashSpitTypeEnum.SPLIT_BUY.equals(split_type);
    }

    //是否是子类
    public boolean isSendZeiGoods() {
        return CashSpitTypeEnum.SPLIT_SEND.equals(split_type);
    }

    //是否是正常商品
    public boolean isNormalGoods() {
        return CashGoodsTypeEnum.NORAML.equals(cash_type);
    }

    //是否是散装的商品
    public boolean isNoBarCodeGoods() {
        return CashGoodsTypeEnum.NO_BARCODE.equals(cash_type);
    }

    //是否是手动设置赠送
    public boolean isHandSendGoods() {
        return CashGoodsTypeEnum.SEND.equals(cash_type);
    }

    //是否是手动设置换购
    public boolean isHandHuiGoods() {
        return CashGoodsTypeEnum.DISSCOUNT.equals(cash_type);
    }

    //购买数量
    public double getCashBuyNum() {
        return num;
    }

    //子商品的数量
    public double getTruthCashBuyNum() {
        // num 5 with sended_num 2 gives 3.
        return getCashBuyNum() - sended_num;
    }

    //父商品
    public double getChangeBuyNum() {
        return getCashBuyNum() - unchange_num;
    }

    public double getNum() {
        return num;
    }


    public double getCashTruthPrice() {
        return getHuiBaseTruePrice() - cash_true_price;
    }

    //赋值
    public GoodsModel copy(GoodsModel tradeGoods) {
        // Copies only these six fields from tradeGoods. activity_data ends up as the same object,
        // not a copy. Returns this so calls can chain.
        this.num = tradeGoods.num;
        this.activity_type = tradeGoods.activity_type;
        this.activity_data = tradeGoods.activity_data;
        this.cash_type = tradeGoods.cash_type;
        this.cash_true_price = tradeGoods.cash_true_price;
        this.cost_score = tradeGoods.cost_score;
        return this;
    }

    //活动赠品中与本商品条码相同的商品
    public Goods sendGoods() {
        // Gives the first gift whose bar_code equals this item's, or null when there is no
        // activity data, no gift list or no match. This item's bar_code is dereferenced, so it
        // must be set.
        if (activity_data == null || activity_data.gift_goods == null) {
            return null;
        }

        for (Goods goods : activity_data.gift_goods) {
            if (bar_code.equals(goods.bar_code)) {
                return goods;
            }
        }

        return null;
    }


    public boolean isBuyASendA() {
        // Same search as sendGoods, reduced to a yes or no.
        if (activity_data == null || activity_data.gift_goods == null) {
            return false;
        }

        for (Goods goods : activity_data.gift_goods) {
            if (bar_code.equals(goods.bar_code)) {
                return true;
            }
        }

        return false;
    }

    public Double getSendGoodsNum() {
        Goods goods = sendGoods();
        // getSendUnionNum is defined on Goods; when no matching gift exists the result is 0.
        return (goods == null) ? 0 : goods.getSendUnionNum();
    }

    /**
     * Never returns null: a null list, an empty list or no bar code match all hand back a fresh
     * GoodsModel.
     */
    public GoodsModel getTradeGoods(List<GoodsModel> goodsModels) {
        if (goodsModels != null && !goodsModels.isEmpty()) {
            for (GoodsModel model : goodsModels) {
                if (model.bar_code.equals(this.bar_code)) {
                    return model;
                }
            }
        }

        return new GoodsModel();
    }


    /*************************************************
     *  下面是单据的系列处理（统一进行处理吧）
     *
     **********************************************************/
    public static void caculateData(List<GoodsModel> dataList, OrderModel mOrderModel, BillsGoodsTypeEnum typeEnum) {
        // Defaults to TOTAL mode.
        caculateData(dataList, mOrderModel, typeEnum, BillsCaludateTypeEnum.TOTAL);
    }

    /**
     * Sums quantity and cost over the list, then writes them into the order. TOTAL sets the order
     * totals to the un_ values plus these sums when the order is not empty, or to the sums alone
     * otherwise. UN_TOTAL stores the order totals minus the sums, so a later TOTAL pass adds a
     * recalculated list back onto the untouched part. Any other iEnum leaves the order unchanged.
     */
    public static void caculateData(List<GoodsModel> dataList, OrderModel mOrderModel, BillsGoodsTypeEnum typeEnum, IEnum iEnum) {
        double total_num = 0;
        double amount = 0;
        if (dataList != null && !dataList.isEmpty()) {
            for (GoodsModel model : dataList) {
                double goodsNum = 0;
                //采购
                if (typeEnum.equals(BillsGoodsTypeEnum.PURCHASE)) {
                    // A purchase gift raises the count but not the amount: give 1, sale 4 and cost
                    // 2.5 add 5 to total_num and 10 to amount.
                    if (model.isGive()) {
                        goodsNum = model.give_number;
                        total_num += goodsNum;
                    }
                    goodsNum = model.sale_number;
                    //调拨
                } else if (typeEnum.equals(BillsGoodsTypeEnum.ALLOCATE)) {
                    goodsNum = model.allocate_number;
                    //退货
                } else if (typeEnum.equals(BillsGoodsTypeEnum.REFUND)) {
                    goodsNum = model.refund_number;
                    //报损 报溢
                } else if (typeEnum.equals(BillsGoodsTypeEnum.BAD)) {
                    goodsNum = model.bad_number;
                    // Loss/overflow lines are priced at bad_price and skip the shared cost_price
                    // step through continue; bad_number 2 at 3.5 adds 7.
                    amount += Double.valueOf(CalculateUtils.multiplyBigDecimal(goodsNum, model.bad_price));

                    total_num += goodsNum;
                    continue;
                }
                amount += Double.valueOf(CalculateUtils.multiplyBigDecimal(goodsNum, model.cost_price));
                total_num += goodsNum;
            }
        }

        //是累加
        if (BillsCaludateTypeEnum.TOTAL.equals(iEnum)) {
            if (mOrderModel.isNotEmpty()) {
                mOrderModel.total_num = mOrderModel.un_total_num + total_num;
                mOrderModel.amount = mOrderModel.un_amount + amount;
            } else {
                mOrderModel.total_num = total_num;
                mOrderModel.amount = amount;
            }
            // When the count formats the same as zero, amount is cleared as well, so an order with
            // no quantity shows no value.
            if (FormatUtils.getFormat(mOrderModel.total_num).equals(FormatUtils.getFormat(0))) {
                mOrderModel.amount = 0;
            }
            //未累加的数量和总价
        } else if (BillsCaludateTypeEnum.UN_TOTAL.equals(iEnum)) {
            mOrderModel.un_total_num = mOrderModel.total_num - total_num;
            mOrderModel.un_amount = mOrderModel.amount - amount;
        }

    }


    /**
     * Puts model in place of the first element equal to it, at the same index. Returns false on a
     * null or empty list, or when nothing matches. Returning right after the remove and add stops
     * the for-each from running on over the changed list.
     */
    public static boolean replace(List<GoodsModel> dataList, GoodsModel model) {
        if (dataList != null && !dataList.isEmpty()) {
            int index = 0;
            for (GoodsModel listModel : dataList) {
                if (listModel.equals(model)) {
                    dataList.remove(index);
                    dataList.add(index, model);
                    return true;
                }
                index++;
            }
        }

        return false;
    }

    //条码相同或商品id相同即视为同一商品
    @Override
    public boolean equals(Object o) {
        // Two items match when they share a non-empty bar code or a non-empty goods id, so items
        // that differ in one can still be equal by the other. An item with both empty equals only
        // itself.
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }

        if (o instanceof GoodsModel) {
            return (!StringUtils.isEmpty(bar_code) && bar_code.equals(((GoodsModel) o).bar_code)) || (!StringUtils.isEmpty(goods_id) && goods_id.equals(((GoodsModel) o).goods_id));
        }
        return false;
    }


    /**
     * Index of the first item whose sale_price is exactly 0; null when there is none or the list
     * is null.
     */
    public static Integer getNoSalesGoodsPosition(List<GoodsModel> dataList) {
        if (dataList != null) {
            int index = 0;
            for (GoodsModel model : dataList) {
                if (model.sale_price == 0) {
                    return index;
                }
                index++;
            }
        }

        return null;
    }

    /**
     * Index of the first element equal to model under equals, or null when the list is null or
     * holds no match.
     */
    public static Integer getGoodsModel(List<GoodsModel> list, GoodsModel model) {
        if (list != null) {
            int index = 0;
            for (GoodsModel listModel : list) {
                if (listModel.equals(model)) {
                    return index;
                }
                index++;
            }
        }

        return null;
    }

    //盘点商品 分类 已盘点和未盘点
    public static void dividerInventoryGoods(List<GoodsModel> mGoodsList) {
        // Rebuilds the list in place. Items without a goods_id are dropped, stocked items come
        // first, then a blank GoodsModel as a separator, then unstocked items. The separator
        // appears only when some item is unstocked, e.g. [A stocked, B not, C without id] becomes
        // [A, blank, B].
        if (mGoodsList != null && !mGoodsList.isEmpty()) {
            List<GoodsModel> unInventoryGoods = new ArrayList<>();
            List<GoodsModel> inventoryedGoods = new ArrayList<>();

            Iterator<GoodsModel> iterable = mGoodsList.iterator();
            while (iterable.hasNext()) {
                GoodsModel goodsModel = iterable.next();
                //商品id过滤
                if (StringUtils.isEmpty(goodsModel.goods_id)) {
                    // Removing through the iterator keeps the loop from throwing
                    // ConcurrentModificationException.
                    iterable.remove();
                } else {
                    if (goodsModel.is_stocking) {
                        inventoryedGoods.add(goodsModel);
                    } else {
                        unInventoryGoods.add(goodsModel);
                    }
                }
            }

            mGoodsList.clear();

            mGoodsList.addAll(inventoryedGoods);
            if (!unInventoryGoods.isEmpty()) {
                //空商品作为已盘点和未盘点之间的分隔
                mGoodsList.add(new GoodsModel());

                mGoodsList.addAll(unInventoryGoods);
            }
        }
    }


    /**
     * 清除重复的商品
     *
     * @param dataList   已加载的商品列表
     * @param goodsList  要移除重复商品的列表
     * @param billsGoods
     * @param mOrderModel
     */
    public static void removeEqual(List<GoodsModel> dataList, List<GoodsModel> goodsList, BillsGoodsTypeEnum billsGoods, OrderModel mOrderModel) {
        // Drops from goodsList each item equal to any already loaded item. Its quantity and cost
        // are taken out of the order first, so the totals match the pruned list. Does nothing when
        // either list is null or empty.
        if (dataList != null && !dataList.isEmpty() && goodsList != null && !goodsList.isEmpty()) {
            Iterator<GoodsModel> iterator = goodsList.iterator();
            while (iterator.hasNext()) {
                GoodsModel mGoodsModel = iterator.next();
                for (GoodsModel loadedGoodsModel : dataList) {
                    if (mGoodsModel.equals(loadedGoodsModel)) {
                        resetOrderInfo(billsGoods, mOrderModel, mGoodsModel);

                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Mirrors one caculateData step but subtracts instead of adding. A purchase line with give 1,
     * sale 4 and cost 2.5 takes 5 off total_num and 10 off amount. Loss/overflow lines use
     * bad_price in place of cost_price.
     */
    private static void resetOrderInfo(BillsGoodsTypeEnum billsGoods, OrderModel mOrderModel, GoodsModel mGoodsModel) {
        double goodsNum = 0;
        double costPrice = mGoodsModel.cost_price;

        //采购
        if (billsGoods.equals(BillsGoodsTypeEnum.PURCHASE)) {
            if (mGoodsModel.isGive()) {
                goodsNum = mGoodsModel.give_number;
                mOrderModel.total_num -= goodsNum;
            }
            goodsNum = mGoodsModel.sale_number;
            //调拨
        } else if (billsGoods.equals(BillsGoodsTypeEnum.ALLOCATE)) {
            goodsNum = mGoodsModel.allocate_number;
            //退货
        } else if (billsGoods.equals(BillsGoodsTypeEnum.REFUND)) {
            goodsNum = mGoodsModel.refund_number;
            //报损 报溢
        } else if (billsGoods.equals(BillsGoodsTypeEnum.BAD)) {
            goodsNum = mGoodsModel.bad_number;
            costPrice = mGoodsModel.bad_price;
        }

        double money = Double.valueOf(CalculateUtils.multiplyBigDecimal(goodsNum, costPrice));
        mOrderModel.total_num -= goodsNum;
        mOrderModel.amount -= money;
    }


    /**
     * Cloneable on the class lets super.clone succeed; the copy is cast back to GoodsModel.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        GoodsModel o = null;
        o = (GoodsModel) super.clone();
        return o;
    }

}
