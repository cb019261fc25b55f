/*
 * Shows how sales split across payment kinds as label-and-amount rows. setData turns one
 * SaleDistributionModel into four maps in a fixed order (cash, alipay, weixin, other), each
 * holding a "title" string and a "value" number, and onBindViewHolder reads those two keys back,
 * formatting the value into the price string.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemReportSaleDataBinding;
import com.quavavia.shopmanager.model.SaleDistributionModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaleDistributionDataAdapter extends BaseAdapter<HashMap<String, Object>> {
    private LayoutInflater mLayoutInflater;

    public SaleDistributionDataAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemReportSaleDataBinding binding = DataBindingUtil.inflate
                (mLayoutInflater, R.layout.item_report_sale_data, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The casts below need "title" to hold a String and "value" a Double, as setData stores
        // them; a value of any other type throws ClassCastException.
        final HashMap<String, Object> data = mDataList.get(position);
        ((ItemReportSaleDataBinding) holder.getBinding()).tvTitle.setText((String) data.get("title"));
        ((ItemReportSaleDataBinding) holder.getBinding()).tvValue.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat((Double) data.get("value"))));
    }

    /**
     * Builds a new four-row list on each call, in the order cash, alipay, weixin, other, which is
     * the order shown on screen, and passes it to setDataList; a model whose cash is 12.5 yields a
     * first row titled with the cash label and valued 12.5.
     */
    public void setData(SaleDistributionModel saleDistributionModel) {
        final List<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("title", ResourceUtils.getStringAsId(R.string.cash));
        map1.put("value", saleDistributionModel.cash);
        list.add(map1);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("title", ResourceUtils.getStringAsId(R.string.alipay));
        map2.put("value", saleDistributionModel.alipay);
        list.add(map2);
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("title", ResourceUtils.getStringAsId(R.string.weixin));
        map3.put("value", saleDistributionModel.wx);
        list.add(map3);
        HashMap<String, Object> map4 = new HashMap<>();
        map4.put("title", ResourceUtils.getStringAsId(R.string.other));
        map4.put("value", saleDistributionModel.other);
        list.add(map4);
        setDataList(list);
    }
}
