/*
 * Describes a goods category with child categories and item counts, and turns lists of categories
 * into picker data. assembleWinLossData puts a synthetic win/loss summary category at the front of
 * a list and replaces an earlier one, so repeated calls do not stack summaries. The picker
 * builders map each top-level category to a PickerMode. Its key is the parent label, and its
 * object is the list of child labels, or a single empty string when there are no children. Labels
 * can carry a count from type_num_label. getCateNames walks the same soncates tree to resolve
 * category ids back to a "parent-child" name.
 */
package com.quavavia.shopmanager.bean;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryGoodsTypeEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryWinLossEnum;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GoodsCate implements Serializable {

    /**
     * 类别 id
     */
    public Integer category_id;
    /**
     * 类别 name
     */
    public String category_name;

    // 商品的数量
    public int goods_number;

    public int parent_id; // 父id

    /**
     * Total item count for the category; getNumLabel treats it as the whole and sku_stocked as the
     * part already counted.
     */
    public int sku = 0;// 商品数量

    public int sku_stocked = 0;// 已盘商品

    /**
     * Child categories; the picker builders and getCateNames read only this list.
     */
    public List<GoodsCate> soncates = new ArrayList<GoodsCate>();

    public boolean isSelected = false;
    public List<GoodsCate> children = new ArrayList<GoodsCate>();

    public GoodsCate() {
    }


    /**
     * 用于我的盈亏中，盈亏商品 统计 数据接口多处地方在用
     *
     * @param goodsCates      需要加 统计数据的列表
     * @param mStatisticsModel 统计的数据
     * @return
     */
    public static List<GoodsCate> assembleWinLossData(List<GoodsCate> goodsCates, StockOrderModel mStatisticsModel) {
        // A null input becomes a new list. Otherwise the list passed in is changed in place and
        // returned.
        if (goodsCates == null) {
            goodsCates = new ArrayList<GoodsCate>();
        }
        // Without statistics, the list is returned with no summary added or removed.
        if (mStatisticsModel != null) {
            String winlossStr = "盈亏商品";
            // An earlier summary is recognised only by its name in the first position, and it is
            // removed so that the new one replaces it.
            if (!goodsCates.isEmpty()) {
                GoodsCate goodsCate0 = goodsCates.get(0);
                if (winlossStr.equals(goodsCate0.category_name)) {
                    // 如果是已经加了数据的情况，第一个一定是 盈亏统计的数据
                    goodsCates.remove(0);
                }
            }
            // Builds the summary whose total and ALL child both use stocked_number, with WIN and
            // LOSS children taken from win_sku and loss_sku, and inserts it at index 0.
            GoodsCate goodsCate = new GoodsCate();
            goodsCate.category_name = winlossStr;
            goodsCate.sku = mStatisticsModel.stocked_number;
            List<GoodsCate> sonGoodsCates = new ArrayList<>();
            GoodsCate sonAllgoodsCate = new GoodsCate();
            sonAllgoodsCate.category_name = InventoryWinLossEnum.ALL.name;
            sonAllgoodsCate.sku = mStatisticsModel.stocked_number;
            sonGoodsCates.add(sonAllgoodsCate);
            GoodsCate sonWinGoodsCate = new GoodsCate();
            sonWinGoodsCate.category_name = InventoryWinLossEnum.WIN.name;
            sonWinGoodsCate.sku = mStatisticsModel.win_sku;
            sonGoodsCates.add(sonWinGoodsCate);
            GoodsCate sonLossGoodsCate = new GoodsCate();
            sonLossGoodsCate.category_name = InventoryWinLossEnum.LOSS.name;
            sonLossGoodsCate.sku = mStatisticsModel.loss_sku;
            sonGoodsCates.add(sonLossGoodsCate);
            goodsCate.soncates = sonGoodsCates;
            goodsCates.add(0, goodsCate);
        }
        return goodsCates;
    }

    public static LinkedList<PickerMode> assembleData(List<GoodsCate> goodsCates) {
        return assembleData(goodsCates, null);
    }

    /**
     * With a null mEnum, getNumLabel returns an empty string, so labels carry no counts.
     */
    public static LinkedList<PickerMode> assembleData(List<GoodsCate> goodsCates, IEnum mEnum) {
        return getTypeData(goodsCates, mEnum);

    }

    private static LinkedList<PickerMode> getTypeData(List<GoodsCate> goodsCates, IEnum mEnum) {
        LinkedList<PickerMode> data = new LinkedList<PickerMode>();
        if (goodsCates != null && goodsCates.size() > 0) {
            PickerMode pickerMode;
            List<GoodsCate> soncates;
            for (GoodsCate goodsCate : goodsCates) {
                pickerMode = new PickerMode();
                String parentTypeName = goodsCate.category_name + getNumLabel(goodsCate.sku, goodsCate.sku_stocked, mEnum);
                soncates = goodsCate.soncates;
                LinkedList<String> sonTypeNameList = new LinkedList<String>();
                if (null != soncates && soncates.size() > 0) {
                    for (GoodsCate goodsCate1 : soncates) {
                        String typeName = goodsCate1.category_name;
                        // Empty child names are kept as they are, without a count, so child
                        // positions still line up.
                        if (!StringUtils.isEmpty(typeName)) {
                            typeName = typeName + getNumLabel(goodsCate1.sku, goodsCate1.sku_stocked, mEnum);
                        }
                        sonTypeNameList.add(typeName);
                    }
                } else {
                    // A single empty entry keeps the child column non-empty for categories without
                    // children.
                    sonTypeNameList.add("");
                }
                pickerMode.mKey = parentTypeName;
                pickerMode.mObject = sonTypeNameList;
                data.add(pickerMode);
            }
        }
        return data;
    }

    /**
     * Same shape as getTypeData, but every label always gets the sku count, whatever the inventory
     * mode.
     */
    public static LinkedList<PickerMode> getNormalTypeData(List<GoodsCate> goodsCates) {
        LinkedList<PickerMode> data = new LinkedList<PickerMode>();
        if (goodsCates != null && goodsCates.size() > 0) {
            PickerMode pickerMode;
            List<GoodsCate> soncates;
            for (GoodsCate goodsCate : goodsCates) {
                pickerMode = new PickerMode();
                String parentTypeName = goodsCate.category_name + ResourceUtils.getStringAsId(R.string.type_num_label, goodsCate.sku);
                soncates = goodsCate.soncates;
                LinkedList<String> sonTypeNameList = new LinkedList<String>();
                if (null != soncates && soncates.size() > 0) {
                    for (GoodsCate goodsCate1 : soncates) {
                        String typeName = goodsCate1.category_name;
                        if (!StringUtils.isEmpty(typeName)) {
                            typeName = typeName + ResourceUtils.getStringAsId(R.string.type_num_label, goodsCate1.sku);
                        }
                        sonTypeNameList.add(typeName);
                    }
                } else {
                    sonTypeNameList.add("");
                }
                pickerMode.mKey = parentTypeName;
                pickerMode.mObject = sonTypeNameList;
                data.add(pickerMode);
            }
        }
        return data;
    }

    /**
     * Same shape again, but with bare names and no counts.
     */
    public static LinkedList<PickerMode> getNormalTypeDataWithOutSku(List<GoodsCate> goodsCates) {
        LinkedList<PickerMode> data = new LinkedList<PickerMode>();
        if (goodsCates != null && goodsCates.size() > 0) {
            PickerMode pickerMode;
            List<GoodsCate> soncates;
            for (GoodsCate goodsCate : goodsCates) {
                pickerMode = new PickerMode();
                String parentTypeName = goodsCate.category_name;
                soncates = goodsCate.soncates;
                LinkedList<String> sonTypeNameList = new LinkedList<String>();
                if (null != soncates && soncates.size() > 0) {
                    for (GoodsCate goodsCate1 : soncates) {
                        String typeName = goodsCate1.category_name;
                        sonTypeNameList.add(typeName);
                    }
                } else {
                    sonTypeNameList.add("");
                }
                pickerMode.mKey = parentTypeName;
                pickerMode.mObject = sonTypeNameList;
                data.add(pickerMode);
            }
        }
        return data;
    }


    /**
     * Example with allNum 10 and stockedNum 4: UN_INVENTORY shows 6, INVENTORYED shows 4, and
     * CARD_INVENTORYED shows 10. A null or any other enum gives an empty string.
     */
    private static String getNumLabel(int allNum, int stockedNum, IEnum mTypeEnum) {
        String str = "";
        if (mTypeEnum != null) {
            if (InventoryGoodsTypeEnum.UN_INVENTORY.equals(mTypeEnum)) {
                //未盘
                str = ResourceUtils.getStringAsId(R.string.type_num_label, allNum - stockedNum);
            } else if (InventoryGoodsTypeEnum.INVENTORYED.equals(mTypeEnum)) {
                //已盘
                str = ResourceUtils.getStringAsId(R.string.type_num_label, stockedNum);
            } else if (InventoryGoodsTypeEnum.CARD_INVENTORYED.equals(mTypeEnum)) {// 选购
                str = ResourceUtils.getStringAsId(R.string.type_num_label, allNum);
            }

        }
        return str;
    }


    public static String getCateNames(List<GoodsCate> goodsCates, int[] categoryIds) {
        String typeNameStr = "";
        int typeSize = categoryIds == null ? 0 : categoryIds.length;
        if (typeSize > 0 && goodsCates != null && goodsCates.size() > 0) {

            // With one id, top-level categories are searched first, then their children. For
            // example, id 7 under parent 3 gives "ParentName-ChildName".
            if (typeSize == 1) {// 如果是一级分类统计
                for (GoodsCate goodsCate : goodsCates) {
                    if (Integer.valueOf(categoryIds[0]).equals(goodsCate.category_id)) {
                        typeNameStr += goodsCate.category_name;
                        break;
                    }

                }
                if (StringUtils.isEmpty(typeNameStr)) {// 不是顶级分类
                    for (GoodsCate cate1 : goodsCates) {
                        List<GoodsCate> scCates = cate1.soncates;
                        if (scCates != null && scCates.size() > 0) {
                            boolean isFind = false;
                            for (GoodsCate cate2 : scCates) {
                                if (Integer.valueOf(categoryIds[0]).equals(cate2.category_id)) {
                                    isFind = true;
                                    typeNameStr += cate1.category_name;
                                    typeNameStr += "-" + cate2.category_name;
                                    break;
                                }
                            }
                            if (isFind) {
                                break;
                            }
                        }

                    }
                }
            } else {// 如果是下级分类统计

                // With several ids, the first must match a top-level category and the second one
                // of its children. Later ids are never read, and the loop stops at the first
                // top-level match.
                int index = 0;
                for (GoodsCate cate1 : goodsCates) {
                    if (Integer.valueOf(categoryIds[index]).equals(cate1.category_id)) {
                        typeNameStr += cate1.category_name;
                        index++;
                        if (cate1.soncates != null && cate1.soncates.size() > 0 && index < typeSize) {
                            List<GoodsCate> scCates = cate1.soncates;
                            if (scCates != null && scCates.size() > 0) {
                                for (GoodsCate cate2 : scCates) {
                                    if (index < categoryIds.length) {
                                        if (Integer.valueOf(categoryIds[index]).equals(cate2.category_id)) {
                                            typeNameStr += "-" + cate2.category_name;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // 只处理第一个匹配的一级分类
                        break;
                    }

                }

            }
        }
        // When nothing matched, including null or empty input, the localized un_type text is
        // returned.
        if (StringUtils.isEmpty(typeNameStr)) {
            typeNameStr = ResourceUtils.getStringAsId(R.string.un_type);
        }
        return typeNameStr;
    }

    /**
     * Keeps the text before the first "(" and drops one more character before it, so "Fruit (12)"
     * becomes "Fruit". This expects at least one character before the "(".
     */
    public static String getReplaceCategoryName(String categoryName) {
        String typeName = categoryName;
        int index = typeName.indexOf("(");
        if (index != -1) {
            typeName= typeName.substring(0, index - 1);
        }

        return typeName;
    }
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof GoodsCate) {
            GoodsCate t = (GoodsCate) object;
            // Equality needs both ids non-null and equal, so a category with a null id equals
            // nothing, not even itself.
            return category_id != null && t.category_id != null && t.category_id.equals(category_id);
        }
        return false;
    }
}
