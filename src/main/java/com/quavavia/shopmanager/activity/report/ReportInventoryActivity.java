/*
 * Loads a per-shop inventory summary from "hanalysis/inventory-shop-ratio" when loadNetData runs.
 * The shop count and total cost and sale amounts go to the header, and the "list" array is parsed
 * into Shop objects. Rows are sorted in descending order by cost, or by sale amount, according to
 * the spinner. updateUI rebuilds the rows by inflating one item view per shop into a plain
 * container. MyAdapter binds the same fields for RecyclerView use.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.databinding.ActivityReportInventoryBinding;
import com.quavavia.shopmanager.databinding.ItemInventoryReportBinding;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 库存报表
 */
public class ReportInventoryActivity extends CommonActivity {

    private ActivityReportInventoryBinding mBinding;
    private List<Shop> mData;
    /**
     * Spinner position 0 sorts by cost and any other position sorts by sale amount.
     */
    private static final String[] SORT_TYPES = new String[]{"按总成本", "按总价值"};

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_report_inventory, null,
                false);
        mBinding.spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, SORT_TYPES));
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText("库存报表");

        addListener();
    }

    @Override
    public void loadNetData() {
        ResponseOperator operator = new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject json) {
                // The response must contain data.base_data and data.list.
                JSONObject baseData = json.optJSONObject("data").optJSONObject("base_data");
                mBinding.shopNum.setText(baseData.optString("shop_number"));
                mBinding.totalChengben.setText(getString(R.string.price, StringUtils.getJsonFloat(baseData, "cost_amount")));
                mBinding.totalPrice.setText(getString(R.string.price, StringUtils.getJsonFloat(baseData, "sale_amount")));
                // The list is read back as a string and parsed by Gson into an ArrayList of Shop.
                String jsonArray = json.optJSONObject("data").optString("list");
                mData = new Gson().fromJson(jsonArray, new TypeToken<ArrayList<Shop>
                        >() {
                }.getType());
                // The initial sort is by cost, which matches the spinner's first position.
                Collections.sort(mData, costComparator);
                updateUI();
            }
        };
        // Sent with an empty parameter set from ParamsBuilder.
        new RequestBuilder(this, "hanalysis/inventory-shop-ratio", new ParamsBuilder().create(), TAG, operator)
                .requestNet();
    }

    private void addListener() {
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CommonLog.i("item %d selected", position);
                // Selections made before the first response arrives are ignored, because there is
                // nothing to sort yet.
                if (mData != null) {
                    if (position == 0) {
                        Collections.sort(mData, costComparator);
                    } else {
                        Collections.sort(mData, saleComparator);
                    }
                    updateUI();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void updateUI() {
        // The old rows are removed first, so re-sorting does not append duplicate rows.
        mBinding.list.removeAllViews();
        ItemInventoryReportBinding mItemBinding;
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        if (mData != null && mData.size() > 0) {
            for (Shop record : mData
                    ) {
                mItemBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_inventory_report, null,
                        false);
                mItemBinding.shopName.setText(record.shop_name);
                // Converting the int to a String keeps setText from reading it as a resource id.
                mItemBinding.goodsNum.setText(record.goods_kinds + "");
                mItemBinding.chengben.setText(getString(R.string.price, StringUtils.formatDoubleOrIntString(record
                        .cost_amount)));
                // Adds a literal percent sign after the formatted ratio.
                mItemBinding.rate.setText(String.format("%s%%", StringUtils.formatDoubleOrIntString(record
                        .cost_ratio)));
                mBinding.list.addView(mItemBinding.getRoot());
            }

        }
    }

    /**
     * Field names match the JSON keys so that Gson can fill them.
     */
    class Shop extends Base {
        String shop_name;
        int goods_kinds;
        double cost_amount;
        double sale_amount;
        double cost_ratio;
    }

    /**
     * RecyclerView adapter whose binding mirrors updateUI for one row.
     */
    @Deprecated
    class MyAdapter extends BaseAdapter<Shop> {

        private LayoutInflater mLayoutInflater = LayoutInflater.from(ReportInventoryActivity.this);

        public MyAdapter() {
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemInventoryReportBinding mItemBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_inventory_report, parent, false);
            return new BindingViewHolder<>(mItemBinding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, final int position) {
            // Null entries are skipped and leave the row unbound.
            final Shop record = mDataList.get(position);
            if (record != null) {
                final ItemInventoryReportBinding mItemBinding = (ItemInventoryReportBinding) holder.getBinding();
                mItemBinding.shopName.setText(record.shop_name);
                mItemBinding.goodsNum.setText(record.goods_kinds + "");
                mItemBinding.chengben.setText(getString(R.string.price, StringUtils.formatDoubleOrIntString(record
                        .cost_amount)));
                mItemBinding.rate.setText(String.format("%s%%", StringUtils.formatDoubleOrIntString(record
                        .cost_ratio)));
            }

        }

    }

    // 按总成本降序
    private Comparator costComparator = new Comparator<Shop>() {
        @Override
        public int compare(Shop lhs, Shop rhs) {
            // rhs is compared before lhs, which gives descending order; for example, costs 300 and
            // 100 sort with 300 first.
            return Double.compare(rhs.cost_amount, lhs.cost_amount);
        }
    };

    // 按总价值降序
    private Comparator saleComparator = new Comparator<Shop>() {
        @Override
        public int compare(Shop lhs, Shop rhs) {
            // The same descending order, applied to sale_amount.
            return Double.compare(rhs.sale_amount, lhs.sale_amount);
        }
    };
}
