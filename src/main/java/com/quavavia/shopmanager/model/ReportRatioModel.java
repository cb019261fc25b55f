/*
 * Holds one slice of a report breakdown, by category or by shop, and converts lists of slices into
 * ReportPieData entries for a pie chart. The amount, number, cost and worth builders share one
 * pattern: when a PieChartEnum is given and there are more than five items, the entry at index 4
 * becomes an "other" slice. The value and ratio of that slice come from mergePrice, mergeNum and
 * mergeRatio, which sum every item from index 4 on. The goods and order-count builders map items
 * one to one with no merging. Several builders name slices through setPieName, which depends on
 * whether the current user is at the head shop.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.PieChartEnum;
import com.quavavia.shopmanager.activity.report.enums.ReportPieDataTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计 圆饼图
 */
public class ReportRatioModel extends Base {
    /**
     * category_name labels slices for users not at the head shop, and always labels slices on the
     * cost, worth and goods pies.
     */
    public String category_name;//分类名称
    public int category_id;//分类id

    /**
     * amount and amount_ratio feed getAmountList; amount_ratio is also the ratio shown by
     * getGoodsAmountList.
     */
    public double amount;
    public double amount_ratio;
    public double sale_amount;//销售金额
    /**
     * num drives both the count pie and the order-count pie, and num_ratio is its share.
     */
    public double num;//消费单数值
    public double total_cost;
    public double cost_ratio;
    /**
     * total_cost/cost_ratio and total_worth/worth_ratio feed the cost and worth pies.
     */
    public double total_worth;
    public double worth_ratio;
    public double total_profit;//利润
    public double profit_ratio;//利润占比
    public double num_ratio;

    /**
     * shop_name labels slices for head-shop users in builders that call setPieName.
     */
    public String shop_name;
    public int shop_id;

    /**
     * Returns an empty list for null input, never null.
     */
    public static ArrayList<ReportPieData> getAmountList(List<ReportRatioModel> items, PieChartEnum iEnum) {
        ArrayList<ReportPieData> list = new ArrayList<ReportPieData>();
        if (items != null) {
            int size = items.size();
            int i = 0;
            for (ReportRatioModel item : items) {
                ReportPieData data = new ReportPieData();
                data.iEnum = ReportPieDataTypeEnum.PRICE;
                // Merging needs a non-null iEnum and at least six items; e.g. seven slices with
                // amounts 50, 20, 10, 8, 5, 4, 3 put 5 + 4 + 3 = 12 into the "other" entry at
                // index 4.
                if (iEnum != null && size > 5 && i == 4) {
                    data.name = ResourceUtils.getStringAsId(R.string.other);
                    // The other slice shows only the merged totals, always at two decimals, and
                    // not the current item's own amount.
                    data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mergePrice(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mergeRatio(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                } else {
                    setPieName(item, data);
                    // Without a chart enum, values show four decimals; with one, they show two.
                    // Ratios always use two.
                    data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(item.amount, iEnum == null ? FormatUtils.DecimalBitEnum.FOUR : FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(item.amount_ratio, FormatUtils.DecimalBitEnum.TWO));
                }
                list.add(data);
                // i tracks the position, so only the fifth item (index 4) is swapped.
                i++;
            }
        }
        return list;
    }


    /**
     * 设置PieName的数据
     */
    private static void setPieName(ReportRatioModel item, ReportPieData data) {
        // mUserModel is dereferenced directly, so it must be set before any builder that names
        // slices this way runs; head-shop users see shop names, others see category names.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) { //当前是总部
            data.name = item.shop_name;
        } else {
            data.name = item.category_name;
        }
    }


    public static ArrayList<ReportPieData> getNumList(List<ReportRatioModel> items, PieChartEnum iEnum) {
        ArrayList<ReportPieData> list = new ArrayList<ReportPieData>();
        if (items != null) {
            int size = items.size();
            int i = 0;
            for (ReportRatioModel item : items) {
                ReportPieData data = new ReportPieData();
                data.iEnum = ReportPieDataTypeEnum.NUM;
                // Same merge rule as getAmountList, but the value sums num through mergeNum and is
                // labelled with number_label.
                if (iEnum != null && size > 5 && i == 4) {
                    data.name = ResourceUtils.getStringAsId(R.string.other);
                    data.value = ResourceUtils.getStringAsId(R.string.number_label, FormatUtils.getFormat(mergeNum(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mergeRatio(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                } else {
                    setPieName(item, data);
                    data.value = ResourceUtils.getStringAsId(R.string.number_label, FormatUtils.getFormat(item.num, iEnum == null ? FormatUtils.DecimalBitEnum.FOUR : FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(item.num_ratio, FormatUtils.DecimalBitEnum.TWO));
                }

                list.add(data);
                i++;
            }
        }
        return list;
    }

    public static ArrayList<ReportPieData> getTotalCostList(List<ReportRatioModel> items, PieChartEnum iEnum) {
        ArrayList<ReportPieData> list = new ArrayList<ReportPieData>();
        if (items != null) {
            int size = items.size();
            int i = 0;
            for (ReportRatioModel item : items) {
                ReportPieData data = new ReportPieData();
                data.iEnum = ReportPieDataTypeEnum.PRICE;
                // Same index-4 merge; mergePrice sums total_cost only when iEnum is TOTAL_COST,
                // and any other enum changes which field is summed.
                if (iEnum != null && size > 5 && i == 4) {
                    data.name = ResourceUtils.getStringAsId(R.string.other);
                    data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mergePrice(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mergeRatio(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                } else {
                    // Cost slices are always named by category, unlike the amount and count pies,
                    // which use setPieName.
                    data.name = item.category_name;
                    data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(item.total_cost, iEnum == null ? FormatUtils.DecimalBitEnum.FOUR : FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(item.cost_ratio, FormatUtils.DecimalBitEnum.TWO));
                }
                list.add(data);
                i++;
            }
        }
        return list;
    }

    public static ArrayList<ReportPieData> getTotalWorthList(List<ReportRatioModel> items, PieChartEnum iEnum) {
        ArrayList<ReportPieData> list = new ArrayList<ReportPieData>();
        if (items != null) {
            int size = items.size();
            int i = 0;
            for (ReportRatioModel item : items) {
                ReportPieData data = new ReportPieData();
                data.iEnum = ReportPieDataTypeEnum.PRICE;
                if (iEnum != null && size > 5 && i == 4) {
                    data.name = ResourceUtils.getStringAsId(R.string.other);
                    data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(mergePrice(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(mergeRatio(items, iEnum), FormatUtils.DecimalBitEnum.TWO));
                } else {
                    // Worth slices likewise always use category_name.
                    data.name = item.category_name;
                    data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(item.total_worth, iEnum == null ? FormatUtils.DecimalBitEnum.FOUR : FormatUtils.DecimalBitEnum.TWO));
                    data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(item.worth_ratio, FormatUtils.DecimalBitEnum.TWO));
                }

                list.add(data);
                i++;
            }
        }
        return list;
    }

    /**
     * Adds the price field selected by iEnum for items from index 4 on; for NUM or any other enum
     * it adds nothing and returns 0.
     */
    private static double mergePrice(List<ReportRatioModel> items, PieChartEnum iEnum) {
        double price = 0;
        if (items != null && !items.isEmpty()) {
            int size = items.size();
            int i = 0;
            for (ReportRatioModel item : items) {
                // Starting at index 4 matches the slice the builders replace, so the first four
                // items stay separate.
                if (i >= 4) {
                    if (PieChartEnum.AMOUNT.equals(iEnum)) {
                        price += item.amount;
                    } else if (PieChartEnum.TOTAL_COST.equals(iEnum)) {
                        price += item.total_cost;
                    } else if (PieChartEnum.TOTAL_WORTH.equals(iEnum)) {
                        price += item.total_worth;
                    }

                }
                i++;
            }
        }

        return price;
    }


    /**
     * Sums the ratio field that matches iEnum, including num_ratio for NUM, so every merging
     * builder gets a combined share; e.g. ratios 5.0, 4.0 and 3.0 at indexes 4 to 6 give 12.0.
     */
    private static double mergeRatio(List<ReportRatioModel> items, PieChartEnum iEnum) {
        double ratio = 0;
        if (items != null && !items.isEmpty()) {
            int size = items.size();
            int i = 0;
            for (ReportRatioModel item : items) {
                if (i >= 4) {
                    if (PieChartEnum.AMOUNT.equals(iEnum)) {
                        ratio += item.amount_ratio;
                    } else if (PieChartEnum.TOTAL_COST.equals(iEnum)) {
                        ratio += item.cost_ratio;
                    } else if (PieChartEnum.TOTAL_WORTH.equals(iEnum)) {
                        ratio += item.worth_ratio;
                    } else if (PieChartEnum.NUM.equals(iEnum)) {
                        ratio += item.num_ratio;
                    }

                }
                i++;
            }
        }

        return ratio;
    }


    /**
     * Only NUM contributes, so the count pie's merged value is the sum of num from index 4 on, and
     * any other enum yields 0.
     */
    private static double mergeNum(List<ReportRatioModel> items, PieChartEnum iEnum) {
        double num = 0;
        if (items != null && !items.isEmpty()) {
            int size = items.size();
            int i = 0;
            for (ReportRatioModel item : items) {
                if (i >= 4) {
                    if (PieChartEnum.NUM.equals(iEnum)) {
                        num += item.num;
                    }

                }
                i++;
            }
        }

        return num;
    }

    /**
     * 销量分析，显示销售金额
     */
    public static ArrayList<ReportPieData> getGoodsAmountList(List<ReportRatioModel> items, PieChartEnum iEnum) {
        // One entry per item with no merging, and iEnum is ignored; the value is sale_amount in
        // FormatUtils' default format, while the ratio reuses amount_ratio at two decimals.
        ArrayList<ReportPieData> list = new ArrayList<ReportPieData>();
        if (items != null) {
            for (ReportRatioModel item : items) {
                ReportPieData data = new ReportPieData();
                data.iEnum = ReportPieDataTypeEnum.PRICE;
                data.name = item.category_name;
                data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(item.sale_amount));
                data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(item.amount_ratio, FormatUtils.DecimalBitEnum.TWO));
                list.add(data);
            }
        }
        return list;
    }

    /**
     * 利润 数据
     */
    public static ArrayList<ReportPieData> getGoodsProfitList(List<ReportRatioModel> items, PieChartEnum iEnum) {
        // Same one-to-one mapping, using total_profit and profit_ratio and naming slices by
        // category.
        ArrayList<ReportPieData> list = new ArrayList<ReportPieData>();
        if (items != null) {
            for (ReportRatioModel item : items) {
                ReportPieData data = new ReportPieData();
                data.iEnum = ReportPieDataTypeEnum.PRICE;
                data.name = item.category_name;
                data.value = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(item.total_profit));
                data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(item.profit_ratio, FormatUtils.DecimalBitEnum.TWO));
                list.add(data);
            }
        }
        return list;
    }


    /**
     * 消费次数
     */
    public static ArrayList<ReportPieData> getOrderNumList(List<ReportRatioModel> items, PieChartEnum iEnum) {
        ArrayList<ReportPieData> list = new ArrayList<ReportPieData>();
        if (items != null) {
            for (ReportRatioModel item : items) {
                ReportPieData data = new ReportPieData();
                // Named through setPieName, so head-shop users see shop names; the count is
                // formatted with the odd string resource.
                setPieName(item, data);
                data.iEnum = ReportPieDataTypeEnum.NUM;
                data.value = ResourceUtils.getStringAsId(R.string.odd, FormatUtils.getFormat(item.num));
                data.value_ratio = ResourceUtils.getStringAsId(R.string.ratio, FormatUtils.getFormat(item.num_ratio, FormatUtils.DecimalBitEnum.TWO));
                list.add(data);
            }
        }
        return list;
    }

}
