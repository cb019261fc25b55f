/*
 * Shows the member report: total stored member money, a pie chart of payment-method shares and,
 * for a head shop only, a ranked list of shops. createContentView binds the layout and sets the
 * default one-day range, then loadNetData sends up to three requests built from that range, each
 * result drawing its own section. A confirmed date range from the date view replaces the range and
 * reloads everything. The shop list is kept in mData, and after its first load the spinner
 * re-sorts and redraws it without a new request.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.DateTools;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityReportMemberBinding;
import com.quavavia.shopmanager.databinding.ItemCompareShopBinding;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.utils.ColorUtils;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.DiyDateView;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员报表
 */
public class ReportMemberActivity extends CommonActivity implements DiyDateView.onDateFirmListener {

    /**
     * Spinner positions map to comparators: position 0 sorts by stored value (buyComparator),
     * position 1 by consumption (costComparator).
     */
    private final static String[] SORT_TYPES = {"按储值", "按消费"};
    private ActivityReportMemberBinding mBinding;
    private Date mEndDate;
    private Date mStartDate;
    private DateTypeEnum mDateTypeEnum;
    /**
     * Shops from the money-ratio response in display order; null until that request succeeds or
     * when Gson yields null, and updateShopRate then shows the empty view.
     */
    private List<Shop> mData;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_report_member, null, false);
        mDateTypeEnum = DateTypeEnum.YESTERDAY;
        // 默认查询前天的数据
        mStartDate = DateTools.getDateBefor(2);
        // Start and end are the same date, so the first query covers a single day.
        mEndDate = mStartDate;
        mBinding.dateview.setDate(mDateTypeEnum);
        mBinding.dateview.setOnDateFirmListener(this);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText("会员报表");
        // Only head shops get the sort spinner; other shops hide the comparison label and never
        // request the shop ranking.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mBinding.spinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, SORT_TYPES));
        } else {
            mBinding.shopCompareLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadNetData() {
        ParamsBuilder paramsBuilder = new ParamsBuilder()
                .putDataParams("start_date", DateTools.getTimeStamp(mStartDate, mEndDate))
                .putDataParams("end_date", DateTools.getTimeStamp(mEndDate));
        // A non-head shop sends its own shop id, limiting every request below to that shop.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            paramsBuilder.putDataParams("from_shop_id", AppApplication.getInstance().mUserModel.mShop.shop_id);
        }
        // Each request gets its own map from create(), built from the same builder, so all three
        // share one date range and shop filter.
        new RequestBuilder(this, "member/money-count", paramsBuilder.create(), TAG, new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                updateTop(jsonObject.optJSONObject("data"));
            }
        }).requestNet();

        new RequestBuilder(this, "member/pay-ratio", paramsBuilder.create(), TAG, new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                updatePayRate(jsonObject.optJSONObject("data").optJSONArray("list"));
            }
        }).requestNet();

        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // The shop ranking is fetched only for a head shop, matching the spinner set up in
            // onCreate.
            new RequestBuilder(this, "member/money-ratio", paramsBuilder.create(), TAG, new ResponseOperator(this) {
                @Override
                protected void onSuccess(JSONObject jsonObject) {
                    String list = jsonObject.optJSONObject("data").optString("list");
                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<ArrayList<Shop>>() {
                    }.getType();
                    // Gson fills Shop by field name, so shop_name, total_cost, total_give and
                    // total_money must match the JSON keys.
                    mData = gson.fromJson(list, collectionType);
                    if (mData != null) {
                        // The first draw always uses the stored-value order, the same order as
                        // spinner position 0.
                        Collections.sort(mData, buyComparator);
                    }
                    updateShopRate();
                    // The listener is attached only after data exists; a later load sets a new
                    // listener in place of the old one.
                    addListener();
                }
            }).requestNet();
        }
    }

    @Override
    public void onItemClcik(Date startDate, Date endDate, IEnum... iEnums) {
        mStartDate = startDate;
        mEndDate = endDate;
        loadNetData();
    }

    private void addListener() {
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CommonLog.i("item %d selected", position);
                // A selection made before the shop list has loaded does nothing.
                if (mData != null) {
                    if (position == 0) {
                        Collections.sort(mData, buyComparator);
                    } else {

                        Collections.sort(mData, costComparator);
                    }
                    // The same list is sorted in place and all rows are rebuilt from it.
                    updateShopRate();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void updateTop(JSONObject data) {
        mBinding.money.setText(data.optString("total_member_money"));
        mBinding.reportHeaderView.setMemberData(data);
    }

    private void updatePayRate(JSONArray array) {
        mBinding.chart.setColorEnum(ColorUtils.ColorEnum.MAIN);
        mBinding.chart.setVisibleNum(6);
        mBinding.chart.setVisibleNotZero(false);
        List<ReportPieData> reportPieDataList = new ArrayList<>(6);
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> yValues = new ArrayList<>();
        List<String> colorList = new ArrayList<>();

        int length = array.length();
        // Holds the largest money_percent seen, not a sum; for percentages 20 and 80 it ends at
        // 80.
        double total = 0;
        for (int i = 0; i < length; i++) {
            // 列表数组显示数据
            ReportPieData reportPicData = new ReportPieData();
            reportPieDataList.add(reportPicData);
            JSONObject data = array.optJSONObject(i);
            reportPicData.name = data.optString("pay_name");
            reportPicData.value = data.optString("total_money");
            reportPicData.value_ratio = data.optString("money_percent");

            xValues.add(reportPicData.name);
            double ratio = data.optDouble("money_percent");
            if (ratio > total) {
                total = ratio;
            }
            // The entry's x index i ties each slice to the name at the same position in xValues.
            yValues.add(new Entry((float) ratio, i));
        }

        // The chart is filled only when some payment has a nonzero share; if every percentage is 0
        // or missing, no data is given to it.
        if (total > 0.000001) {
            mBinding.chart.setAdapterData(reportPieDataList);
            ChartUtils.setPieData(mBinding.chart.getPieChart(), R.string.no_data, xValues, yValues, colorList, ColorUtils.ColorEnum.MAIN);
        }
    }

    private void updateShopRate() {
        // Clearing first keeps a re-sort from adding a second set of rows.
        mBinding.shopCompareLayout.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        if (mData == null) {
            inflater.inflate(R.layout.view_empty, mBinding.shopCompareLayout, true);
            return;
        }
        int length = mData.size();
        for (int i = 0; i < length; i++) {
            Shop shop = mData.get(i);
            // Inflating with attachToRoot true appends each row to the layout, so rows appear in
            // list order.
            ItemCompareShopBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_compare_shop, mBinding.shopCompareLayout, true);
            itemBinding.buy.setText("￥" + shop.total_money);
            itemBinding.give.setText("￥" + shop.total_give);
            itemBinding.cost.setText("￥" + shop.total_cost);
            // Rank is 1-based: the first shop shows "1".
            itemBinding.index.setText(i + 1 + "");
            itemBinding.shopName.setText(shop.shop_name);
            // The first three ranks get their own badges; rank 4 and below share one.
            switch (i) {
                case 0:
                    itemBinding.index.setBackgroundResource(R.mipmap.baobiao_icon_rankings_1);
                    break;
                case 1:
                    itemBinding.index.setBackgroundResource(R.mipmap.baobiao_icon_rankings_2);
                    break;
                case 2:
                    itemBinding.index.setBackgroundResource(R.mipmap.baobiao_icon_rankings_3);
                    break;
                default:
                    itemBinding.index.setBackgroundResource(R.mipmap.baobiao_icon_rankings_4);
            }
        }
    }

    // 按储值降序
    private Comparator buyComparator = new Comparator<Shop>() {
        @Override
        public int compare(Shop o1, Shop o2) {
            // Arguments are swapped for descending order: a shop with 500 comes before one with
            // 300.
            return Double.compare(o2.total_money, o1.total_money);
        }
    };
    // 按消费降序
    private Comparator costComparator = new Comparator<Shop>() {
        @Override
        public int compare(Shop o1, Shop o2) {
            return Double.compare(o2.total_cost, o1.total_cost);
        }
    };

    /**
     * Gson target for one entry of the money-ratio list.
     */
    class Shop {
        String shop_name;
        double total_cost;
        double total_give;
        double total_money;
    }
}
