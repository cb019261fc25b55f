/*
 * Holds one goods record as public fields and turns those fields into display text for goods
 * screens. The static helpers accept a possibly null Goods and return an empty string, "--" or a
 * localized "none" label instead of failing. Prices are formatted through StringUtils or a
 * two-decimal DecimalFormat. The title builders pass their text to getSpannableStringBuilder,
 * which uses the group and activity checks to decide both how many leading characters to reserve
 * and where to place the icon spans. equals treats two items as the same when either the bar code
 * or the goods id matches.
 */
package com.quavavia.shopmanager.bean;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.enums.ActivityStatusEnum;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.PriceTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.graph.ZmImageSpan;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Goods extends Base {

    public static final int GOODS_TYPE = 1;// 商品

    public static final int WAREHOUSE_TYPE = 2;// 成品

    public static final int STOCKING_TYPE = 3;// 备货

    public Double inventory_max;//库存最大值
    public Double inventory_min;//库存最小值
    public String goods_id;
    public float goods_status;
    public int activity_status;//商品活动状态
    public int activity_type;//商品活动类型
    /**
     * 商品名称
     */
    public String goods_name = "";
    /**
     * 商品编码
     */
    public String bar_code = "";

    /**
     * 商品图片
     */
    public String goods_pic;

    /**
     * 库存单位
     */
    public String goods_unit = "";
    /**
     * 规格
     */
    public String goods_rule = "";
    public String category_name;//商品类别
    public int category_id;//商品类别id
    public double cost_price;//进价
    public double prev_cost_price; // 上一次的进价
    public double sale_price;//零售价
    public double discount_price;//折扣价
    public long create_time;
    public int[] category_ids;
    public Integer supplier_id;
    public String supplier_name;
    public String goods_img;
    public double reward_score = 0;//商品管理中的 返积分 (-1, 0) 为积分倍率
    public double vip_price;//会员价
    public int is_open_discount = 1;// 是否允许跟随大单折扣折扣 1：打折 0：不打折 //默认在生鲜称读取商品的时候 打折

    public int goods_shelf_life;// 商品保质期

    public double value;// 活动价格
    public int sale_status; //商品销售状态 0 在售商品 1 下架商品 2 缺货商品
    public int month_sales;  // 月销售
    public int type = GOODS_TYPE;//默认是商品管理的一级页面
    /**
     * Starts as an empty list rather than null; hasUnionGoods and getUnionGoodsInfo read it to
     * list the member goods.
     */
    public List<Goods> child_goods = new ArrayList<Goods>();//商品组合
    public List<Goods> parent_goods = new ArrayList<Goods>();//所属商品组合
    public int[] sync_shops;  // 同步商品
    /**
     * Boxed, so it may be null; getInventory returns an empty string in that case instead of a
     * number.
     */
    public Double inventory;

    public String yun_goods_id;

    public int goods_type;   //商品类型
    /**
     * Boxed and may be null; getPriceType maps null to an empty type.
     */
    public Integer is_weight;// 是否称重商品  0:否 1：是
    public double num;

    public ActivityData activity_data; // 活动数据
    public Double gift_number;// 买赠活动 赠品数量
    public Integer sale_number; //销售数量
    public double cost_score;//消耗积分
    public boolean isPrecison;

    public Double ratio;//中砝码单的 用来动态添加属性

    public List<String> multicode;

    public boolean isChecked = false;//后台下单（选购的商品）

    /**
     * Unboxes sale_number and treats a missing value as 0.
     */
    public int getSaleNumber() {
        return sale_number == null ? 0 : sale_number;
    }

    /**
     * Compares goods_type with the group value from GoodsTypeEnum, which is the same test that
     * isGroupGoods applies.
     */
    public boolean isUnion() {
        return goods_type == Integer.valueOf((GoodsTypeEnum.TYPE_GROUP.value));
    }

    /**
     * Static null-safe form: a null item is never a union.
     */
    public static boolean isUnion(Goods g) {
        return g != null ? g.isUnion() : false;
    }

    public Goods() {

    }

    /**
     * Maps is_weight to a PriceTypeEnum key: 0 gives the package key and 1 gives the weight key.
     * Null or any other value leaves the empty string.
     */
    public String getPriceType() {

        String typeStr = "";
        if (is_weight == null) {
            typeStr = "";
        } else {
            switch (is_weight.intValue()) {
                case 0:
                    typeStr = PriceTypeEnum.TYPE_PACKAGE.getKey();
                    break;
                case 1:
                    typeStr = PriceTypeEnum.TYPE_WEIGHT.getKey();
                    break;
            }
        }
        return typeStr;
    }

    /**
     * True only when the activity status is the normal value, the activity type is ACT_HUI, and
     * GoodsActivityUtils accepts activity_data. Title building uses it to pick the gift icon, but
     * only when isHuiGoods is false.
     */
    public boolean isBuySendGoods() {

        return ActivityStatusEnum.ACT_NORAML.value == activity_status && ActivityTypeEnum.ACT_HUI.value == activity_type && GoodsActivityUtils.isValid(activity_data);
    }

    /**
     * Same three-part check as isBuySendGoods, but with activity type ACT_TE. In
     * getSpannableStringBuilder this check is tested first and wins.
     */
    public boolean isHuiGoods() {

        return ActivityStatusEnum.ACT_NORAML.value == activity_status && ActivityTypeEnum.ACT_TE.value == activity_type && GoodsActivityUtils.isValid(activity_data);
    }

    /**
     * Reads buy_number from activity_data and falls back to Constant.DOUBLE_ZERO when either
     * activity_data or buy_number is null.
     */
    public double getSendBuyNum() {
        return activity_data != null && activity_data.buy_number != null ? activity_data.buy_number.doubleValue() : Constant.DOUBLE_ZERO.doubleValue();
    }

    /**
     * A missing gift_number counts as 0.
     */
    public double getSendUnionNum() {
        return gift_number == null ? 0 : gift_number;
    }

    public double getRateScore() {

        return reward_score;
    }

    public double getCostScore() {

        return cost_score;
    }

    public boolean isGroupGoods() {
        return isGroupGoods(this);
    }

    /**
     * Null-safe; a null item is never a group.
     */
    public static boolean isGroupGoods(Goods g) {
        return g != null && g.goods_type == Integer.valueOf((GoodsTypeEnum.TYPE_GROUP.value));
    }

    /**
     * An item counts as filled only when it has a non-empty goods_id.
     */
    public boolean isNotEmpty() {
        return !StringUtils.isEmpty(goods_id);
    }

    /**
     * Returns an empty string for a null item; otherwise sale_price is formatted by StringUtils.
     */
    public static String getPriceSell(Goods g) {
        String priceSell = "";
        if (g != null) {
            priceSell = StringUtils.formatDoubleOrIntString(g.sale_price);
        }
        return priceSell;
    }

    /**
     * Falls back to the "--" placeholder when the item is null or has no goods_rule.
     */
    public static String getGoodsSpec(Goods g) {
        String spec = "--";
        if (g != null) {
            if (!StringUtils.isEmpty(g.goods_rule)) {
                spec = g.goods_rule;
            }
        }
        return spec;
    }

    public static String getGoodsUnit(Goods g) {
        String unit = "--";
        if (g != null) {
            if (!StringUtils.isEmpty(g.goods_unit)) {
                unit = g.goods_unit;
            }
        }
        return unit;
    }

    /**
     * Builds "start-end" in yyyy/MM/dd only when an activity type is set and both times are
     * nonzero. For example, a start_time of 0 yields an empty string. The times are multiplied by
     * 1000 because Date takes milliseconds and these fields hold seconds.
     */
    public static String getActTime(Goods g) {
        String time = "";
        if (g != null) {
            if (g.activity_type != ActivityTypeEnum.ACT_NULL.value && g.activity_data != null && g.activity_data.start_time != 0 && g.activity_data.end_time != 0) {
                DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                Date start = new Date(g.activity_data.start_time * 1000);
                Date end = new Date(g.activity_data.end_time * 1000);
                time = df.format(start) + "-" + df.format(end);
            }
        }

        return time;
    }

    public static String getPriceVip(Goods g) {
        // The pattern keeps at most two fraction digits and drops trailing zeros, so 12.5 prints
        // as "12.5" and 12.0 prints as "12".
        DecimalFormat df = new DecimalFormat("###################.##");
        String priceVip = "";
        if (g != null) {
            priceVip = df.format(g.vip_price);
        }
        return priceVip;
    }

    public static String getDiscountPrice(Goods g) {
        DecimalFormat df = new DecimalFormat("###################.##");
        String str = "";
        if (g != null) {
            str = df.format(g.discount_price);
        }
        return str;
    }

    /**
     * Returns an empty string when the item or its inventory is null.
     */
    public static String getInventory(Goods g) {
        String inventory = "";
        if (g != null && g.inventory != null) {
            inventory = StringUtils.formatDoubleOrIntString(g.inventory);
        }
        return inventory;
    }

    public static String getPriceCost(Goods g) {
        String costPrice = "";
        if (g != null) {
            costPrice = StringUtils.formatDoubleOrIntString(g.cost_price);
        }
        return costPrice;
    }

    public double getCostPrice() {
        return cost_price;
    }

    /**
     * Prefers the activity price. Otherwise it returns discount_price only when it differs from
     * sale_price, so 0.0 means there is no separate discount.
     */
    public double getDisPrice() {
        return activity_data != null && activity_data.activity_price != null ? activity_data.activity_price.doubleValue() : discount_price != sale_price ? discount_price : 0.0d;
    }

    /**
     * Unlike getDisPrice, this looks only at the activity price and never falls back to
     * discount_price.
     */
    public static String getPriceDiscount(Goods g) {
        String disPrice = "";
        if (g != null) {
            if (g.activity_data != null && g.activity_data.activity_price != null) {
                disPrice = StringUtils.formatDoubleOrIntString(g.activity_data.activity_price);
            }
        }
        return disPrice;
    }

    /**
     * 毛利率的计算公式 = (sale_price[销售价]-cost_price[进价])/sale_price[销售价]*100%
     */
    public static String getProfit(Context mContext, Goods g) {
        String dis = "";
        DecimalFormat df = new DecimalFormat("###################.##");
        if (g != null) {
            // A zero sale price would divide by zero, so that case shows "0%". Example: a sale
            // price of 10 and a cost of 8 give a margin of 2, and 100*2/10 shows "20%".
            if (g.sale_price != 0) {
                // This local holds the gross margin, not a price, and it shadows the field of the
                // same name.
                double sale_price = g.sale_price - g.cost_price;// 毛利
                double rate = 100 * sale_price / g.sale_price;
                String pri = df.format(rate) + "%";
                dis = mContext.getString(R.string.goods_profit_lable, pri);
            } else {
                dis = mContext.getString(R.string.goods_profit_lable, "0%");
            }
        }
        return dis;

    }


    /**
     * 获取标题 不带规格
     *
     * @param g
     * @return
     */
    public static SpannableStringBuilder getTitle(Goods g) {
        // Returns null for a null item; otherwise the bare name gets the same icon prefix as the
        // other titles.
        return g != null ? getSpannableStringBuilder(g, g.goods_name) : null;
    }


    public static SpannableStringBuilder getBarcode(Goods g) {
        SpannableStringBuilder spannableStringBuilder = null;
        if (g != null) {
            spannableStringBuilder = new SpannableStringBuilder();
            // setSpan below covers characters 0 to 3 of this formatted text, so the resource
            // string must produce at least three characters or the call throws.
            SpannableString spannableContent = new SpannableString(ResourceUtils.getStringAsId(R.string.goods_details_barcode, g.bar_code));
            int size = (int) ResourceUtils.getDimensAsId(R.dimen.small_size);
            spannableContent.setSpan(new AbsoluteSizeSpan(size), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableContent);
        }
        return spannableStringBuilder;
    }

    /**
     * 获取规格/单位 *
     *
     * @param g
     * @return 1(规格/单位 ) 2(规格) 3(单位) 4(没有就显示无)
     */
    public static String getRulePoint(Goods g) {
        // Example: a rule of "500g" and a unit of "bag" give "500g/bag". File.separator is "/" on
        // Android. When both are empty, the localized none text is returned; a null item gives an
        // empty string.
        String rule = "";
        if (g != null) {
            if (!StringUtils.isEmpty(g.goods_rule)) {
                rule += g.goods_rule;
            }
            if (!StringUtils.isEmpty(g.goods_unit)) {
                if (!StringUtils.isEmpty(rule)) {
                    rule += File.separator;
                }
                rule += g.goods_unit;
            }
            if (StringUtils.isEmpty(rule)) {
                rule = ResourceUtils.getStringAsId(R.string.none);
            }
        }
        return rule;
    }

    /**
     * 获取有单位或者规格的title
     *
     * @return
     */
    public static SpannableStringBuilder getHasRuleTitle(Goods g) {
        SpannableStringBuilder spannableStringBuilder = null;
        if (g != null) {
            String unit = g.goods_rule;
            String str;
            // When one of rule or unit is empty, the two-argument title is used with whichever one
            // is present: the unit if the rule is empty, otherwise the rule. When both are empty,
            // that argument stays empty.
            if (StringUtils.isEmpty(unit) || StringUtils.isEmpty(g.goods_unit)) {
                if (StringUtils.isEmpty(unit)) {
                    unit = g.goods_unit;
                }
                str = ResourceUtils.getStringAsId(R.string.goods_title2, g.goods_name, unit);
            } else {
                str = ResourceUtils.getStringAsId(R.string.goods_title, g.goods_name, g.goods_rule, g.goods_unit);
            }
            spannableStringBuilder = getSpannableStringBuilder(g, str);
        }
        return spannableStringBuilder;
    }

    /**
     * The caller must pass a non-null item. Two spaces are reserved for a group icon, and two more
     * for an active hui or buy-send icon. Each icon then replaces one character: the group icon
     * sits at index 0 and the activity icon at the prefix length minus 2. For a group item with an
     * activity, the prefix is four spaces and the icons sit at 0 and 2; with only an activity, the
     * icon sits at 0. The second space of each pair remains as a gap.
     */
    private static SpannableStringBuilder getSpannableStringBuilder(Goods g, String content) {
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();

        String constant = "";
        if (isGroupGoods(g)) {
            constant += "  ";
        }
        if (g.isHuiGoods() || g.isBuySendGoods()) {
            constant += "  ";
        }
        SpannableString spannableTitle = new SpannableString(constant + content);

        if (isGroupGoods(g)) {
            spannableTitle.setSpan(new ZmImageSpan(AppApplication.getInstance(), R.mipmap.shangpin_img_zuhe), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (g.isHuiGoods()) {
            spannableTitle.setSpan(new ZmImageSpan(AppApplication.getInstance(), R.mipmap.shangpin_img_cuxiao), constant.length() - 2, constant.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (g.isBuySendGoods()) {
            spannableTitle.setSpan(new ZmImageSpan(AppApplication.getInstance(), R.mipmap.shangpin_img_zengsong), constant.length() - 2, constant.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder1.append(spannableTitle);
        return spannableStringBuilder1;
    }


    /**
     * 获取当前商品的所有组合商品
     *
     * @return
     */
    public String getUnionGoodsInfo() {
        // Joins child names with newlines, then the substring drops the trailing newline. With no
        // children, the result is an empty string.
        String res = "";
        boolean hasUnion = hasUnionGoods();
        if (hasUnion) {
            for (Goods cg : child_goods) {
                res += cg.goods_name + "\n";
            }
            res = res.substring(0, res.length() - 1);
        }

        return res;
    }


    public boolean hasUnionGoods() {

        return child_goods != null && !child_goods.isEmpty();
    }


    @Override
    public boolean equals(Object object) {
        //此方法的重写，完成"唯一性"判断的任务。
        //在执行List的contain,remove方法时，需要用到对象的equals方法。
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        } else {//先判断是否为同一类型的对象
            if (object instanceof Goods) {
                Goods goods = (Goods) object;
                //同一性判断
                return (!StringUtils.isEmpty(bar_code) && bar_code.equals(goods.bar_code)) || (!StringUtils.isEmpty(goods_id) && goods_id.equals(goods.goods_id));
            } else {
                return false;
            }
        }
    }

    public static String getSalePrice(Goods g) {
        String salePrice = "";
        if (g != null) {
            double price;
            // Uses the activity price only for an ACT_TE activity with valid activity_data. Unlike
            // isHuiGoods, this check does not look at activity_status.
            if (g.activity_type == ActivityTypeEnum.ACT_TE.value && GoodsActivityUtils.isValid(g.activity_data)) {
                price = g.activity_data.activity_price;
            } else {
                price = g.sale_price;
            }
            salePrice = StringUtils.formatDoubleOrIntString(price);
        }
        return salePrice;
    }
}
