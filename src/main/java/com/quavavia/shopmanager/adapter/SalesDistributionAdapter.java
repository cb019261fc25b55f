/*
 * Draws one bar per shop for a single sales metric. setRatioData picks the metric named by a
 * SalesRatioHeaderEnum, keeps only shops in the given selection, builds one map per shop with a
 * "title" and a Double "value", and tracks the largest value in mMaxValue. onBindViewHolder gives
 * each bar that maximum and its row's value, and shows counts as plain numbers but money through
 * the price string. setRatioData has to run before rows are bound, because it also sets the bar
 * height and the metric.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.SalesRatioHeaderEnum;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ItemReportBargrahpBinding;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesDistributionAdapter extends BaseAdapter<HashMap<String, Object>> {
    private LayoutInflater mLayoutInflater;
    private int mHeight;
    /**
     * Scale shared by every bar: the largest value among the rows kept by the last setRatioData
     * call; since it starts from 0, it stays 0 when every value is negative.
     */
    private double mMaxValue;
    private SalesRatioHeaderEnum mSalesRatioHeaderEnum;


    public SalesDistributionAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemReportBargrahpBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.item_report_bargrahp, parent, false);

        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final HashMap<String, Object> data = mDataList.get(position);
        ((ItemReportBargrahpBinding) holder.getBinding()).tvTitle.setText((String) data.get("title"));
        // Sales and return counts are numbers of items, so they skip the currency wrapper; every
        // other metric, and a null one, is shown through R.string.price.
        if (mSalesRatioHeaderEnum != null && (mSalesRatioHeaderEnum.equals(SalesRatioHeaderEnum.RETURN_NUM) || mSalesRatioHeaderEnum.equals(SalesRatioHeaderEnum.SALES_NUM))) {
            ((ItemReportBargrahpBinding) holder.getBinding()).tvValue.setText(FormatUtils.getFormat((Double) data.get("value")));
        } else {
            ((ItemReportBargrahpBinding) holder.getBinding()).tvValue.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat((Double) data.get("value"))));
        }
        ((ItemReportBargrahpBinding) holder.getBinding()).bgp.setHeight(mHeight);
        /** 设置图表的文本和长度，生成图形 */
        ((ItemReportBargrahpBinding) holder.getBinding()).bgp.setText(Double.valueOf(mMaxValue).floatValue(), ((Double) data.get("value")).floatValue());
    }

    /**
     * 初始化销售占比的单个数据
     * @param shops_analysis  各店铺汇总数据
     * @param shops 当前数据混合的店铺
     * @param salesRatioHeaderEnum  排序数据类别
     */
    public void setRatioData(List<ShopReportModel> shops_analysis, ArrayList<Shop> shops,
                             SalesRatioHeaderEnum salesRatioHeaderEnum) {
        mHeight = mContext.getResources().getDimensionPixelSize(
                R.dimen.small_size);
        final List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        mSalesRatioHeaderEnum = salesRatioHeaderEnum;
        // Reset before the scan so a maximum from an earlier call cannot carry into the new scale;
        // values 30, 80 and 50 leave mMaxValue at 80.
        mMaxValue = 0;
        ArrayList<Shop> tempShops = new ArrayList<>();
        if (shops_analysis != null) {
            for (ShopReportModel shopReprtModel : shops_analysis) {
                // An empty selection shows every shop, marks it selected and collects it;
                // otherwise shops for which Shop.isSelectqueryShop returns false are skipped and
                // never affect mMaxValue.
                if (shops.isEmpty()) {
                    shopReprtModel.isSelected = true;
                    tempShops.add(shopReprtModel);
                } else if (!Shop.isSelectqueryShop(shops, shopReprtModel)) {
                    continue;
                }

                // A metric matching none of the branches, null included, leaves the value at 0.
                double value = 0;
                if (SalesRatioHeaderEnum.SALES_AMOUNT.equals(salesRatioHeaderEnum)) {//营业收入
                    value = shopReprtModel.sale_amount;
                } else if (SalesRatioHeaderEnum.PROFIT.equals(salesRatioHeaderEnum)) {//总利润
                    value = shopReprtModel.profit;
                } else if (SalesRatioHeaderEnum.RETURN_AMOUNT.equals(salesRatioHeaderEnum)) {//退货金额
                    value = shopReprtModel.return_amount;
                } else if (SalesRatioHeaderEnum.CUSTOMER_PRICE.equals(salesRatioHeaderEnum)) {//客单价
                    value = shopReprtModel.customer_price;
                } else if (SalesRatioHeaderEnum.SALES_NUM.equals(salesRatioHeaderEnum)) {//销售数量
                    value = shopReprtModel.sale_num;
                } else if (SalesRatioHeaderEnum.RETURN_NUM.equals(salesRatioHeaderEnum)) {//退货数量
                    value = shopReprtModel.return_num;
                }
                if (mMaxValue < value) {
                    mMaxValue = value;
                }

                final HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("title", shopReprtModel.shop_name);
                map.put("value", value);
                list.add(map);
            }
        }
        // Writes back into the caller's list: after a call with an empty selection, shops holds
        // every analysed shop, so later calls filter against that full set.
        if (shops.isEmpty()) {
            shops.addAll(tempShops);
        }
        setDataList(list);
    }
}
