/*
 * Shows a paged list of stored-value card transactions with their totals, and a full-screen filter
 * popup for date range, transaction type and, for head shops, the source shop. onCreate sets
 * default filters through initParams and loads the first page. Pull-to-refresh reloads page 1, and
 * load-more appends the next page. The popup's pickers are copied into the filter fields only on
 * confirm, and reset restores the defaults before reloading. All requests share one ParamsBuilder.
 * For head shops, the shop list callback puts an all-shops entry with id -1 at the front of the
 * list.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.TradingStatusEnum;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityChuzhiRecordBinding;
import com.quavavia.shopmanager.databinding.ItemChuzhiRecordBinding;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 储值卡交易明细
 */

public class ChuzhiRecordActivity extends CommonActivity
        implements FilterView.onClickListener, BottomPickerView.onClickListener,IShopUnionListView {


    /**
     * Assigned in createContentView and used afterwards by onCreate, the request callback and the
     * adapter.
     */
    private ActivityChuzhiRecordBinding mBinding;
    private MyAdapter mAdapter;

    /**
     * 弹出框
     */
    protected PopupWindow mPop;
    /**
     * These pickers are created lazily by initAddPopu on the first choice() call.
     * mBottomPickerView is built only for head shops, so every read of it sits behind the same
     * isHeaderShop check.
     */
    private BottomPickerView mBottomPickerView;
    private DatePickerView mDatePickerView;
    private CustomGridView mSortGridView;

    /**
     * Current filter state: set by initParams, replaced on confirm, sent with every request and
     * pushed back into the pickers each time the popup reopens.
     */
    protected IEnum mDateTypeEnum;
    protected Date mStartDate;
    protected Date mEndDate;
    private IEnum mSortEnum;


    /**
     * Selected shop, sent as from_shop_id. It stays null for non-head shops and until a shop list
     * arrives; shop_id -1 marks the all-shops entry.
     */
    private Shop mShop;
    /**
     * Built once with limit 10 and then changed in place for each request, so keys put by an
     * earlier request remain unless overwritten or removed.
     */
    private ParamsBuilder mParams;
    /**
     * Starts at 0 so that the first non-refresh load from onCreate increments it to page 1.
     */
    protected int mPage = 0;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout
                .activity_chuzhi_record, null, false);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));

        mBinding.list.getEmptyIcon().setImageResource(R.mipmap.function_img_noallocation);

        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.card_default_divider_height).setPadding(0).setColorResource(R.color.bg_main).build();
        mBinding.list.addItemDecoration(divider);
        mBinding.list.getEmptyText().setText(R.string.no_record_lable);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText("储值卡明细");
        mBaseView.setRightTitle("筛选");
        TextView rightView = (TextView) mBaseView.getRightView();
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                .getDrawable(R.mipmap.nav_icon_screen_default), null);
        initParams();
        mAdapter = new MyAdapter();
        mBinding.list.setAdapter(mAdapter);

        // With mPage at 0 and isRefresh false, this requests page 1 and appends it to the empty
        // adapter.
        loadNetData(false);
        addListener();
    }

    @Override
    public void onClickFirm() {
        mPop.dismiss();
        // Picker values reach the filter fields only here. Closing or touching outside discards
        // them, and choice() later resets the pickers from these fields.
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mSortEnum = mSortGridView.getSelectDateIEnum();
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mShop = (Shop) mBottomPickerView.getmIkeyModel();
        }
        loadNetData(true);
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();
        // Restores the default filters; the open pickers are resynced from them the next time
        // choice() shows the popup.
        initParams();
        //刷新页面
        loadNetData(true);
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    @Override
    public void onTouchOutside() {
        mPop.dismiss();
    }

    /**
     * A refresh restarts at page 1; otherwise the page advances, so after a refresh two load-more
     * calls request pages 2 and 3. The callback replaces the list on refresh and appends on
     * load-more.
     */
    private void loadNetData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        ResponseOperator operator = new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                mBinding.totalChuzhi.setText(data.optString("total_money"));
                mBinding.totalCost.setText(data.optString("total_cost"));
                // org.json returns NaN for a missing key, and NaN > 1e-6 is false, so the gift
                // label is hidden then. It is also hidden for 0.0, while 5.0 shows "送5.0".
                double give = data.optDouble("total_give");
                if(give>1e-6){
                    mBinding.zeng.setText("送"+give);
                    mBinding.zeng.setVisibility(View.VISIBLE);
                }else{
                    mBinding.zeng.setVisibility(View.INVISIBLE);
                }

                // The list is read as raw JSON text and parsed by Gson into Money rows. An absent
                // key yields an empty string, for which Gson returns null.
                String jsonArray = data.optString("list");

                List<Money> moneys = new Gson().fromJson(jsonArray,new TypeToken<ArrayList<Money>>(){}.getType());
                if (isRefresh) {
                    mAdapter.setDataList(moneys);
                } else {
                    mAdapter.addAll(moneys);
                }
                // Ten matches the limit put into mParams, so a short page means the last one; for
                // example 7 rows, or a null list, stops further load-more.
                if (moneys == null || moneys.size() < 10) {
                    mBinding.list.setNoMore(true);
                }
                mBinding.list.updateUI();
            }
        };
        // The limit is added only when the builder is first created; page, dates and type are
        // overwritten on every call.
        if (mParams == null) {
            mParams = new ParamsBuilder().putDataParams("limit", 10);
        }
        mParams.putDataParams("page", mPage);
        mParams.putDataParams("start_date", DateTools.getTimeStamp(mStartDate, mEndDate));
        mParams.putDataParams("end_date", DateTools.getTimeStamp(mEndDate));
        // The transaction type comes from the selected TradingStatusEnum, which is ALL by default.
        mParams.putDataParams("type",mSortEnum.getValue());
        // Without a selected shop, no shop key is touched. For the all-shops entry (-1) the key is
        // removed from mParams.create() rather than put, because the builder is reused and a shop
        // id from an earlier request would otherwise stay.
        if (mShop != null) {
            if (mShop.shop_id != -1) {
                mParams.putDataParams("from_shop_id", mShop.shop_id);
            } else {
                mParams.create().remove("from_shop_id");
            }
        }
        RequestBuilder requestBuilder = new RequestBuilder(this, "member/money-logs", mParams
                .create(), TAG, operator);
        requestBuilder.setIsRefresh(isRefresh);
        requestBuilder.requestNet(1);

    }

    /**
     * Defaults: type ALL and end date now. Head shops get the WEEK type with a start six days
     * back, which is seven calendar days counting today, and the first shop in mShops, which is
     * the all-shops entry once loaded. Other shops get LAST_MONTH with a start one month back.
     */
    private void initParams() {
        mSortEnum=TradingStatusEnum.ALL;
        mEndDate = new Date();
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mDateTypeEnum = DateTypeEnum.WEEK;
            Calendar cal = Calendar.getInstance(Locale.CHINA);
            cal.add(Calendar.DATE, -6);
            mStartDate = cal.getTime();

            if(mShops!=null){
                mShop =mShops.get(0);
            }
        } else {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
            Calendar cal = Calendar.getInstance(Locale.CHINA);
            cal.add(Calendar.MONTH, -1);
            mStartDate = cal.getTime();
        }

    }

    /**
     * The filter button toggles the popup; refresh and load-more map to loadNetData(true) and
     * loadNetData(false).
     */
    private void addListener() {
        mBaseView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choice();
            }
        });
        mBinding.list.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNetData(true);
            }
        });
        mBinding.list.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNetData(false);
            }
        });
    }

    /**
     * The first call builds the popup from the current fields. Later calls push those fields into
     * the existing pickers so unconfirmed edits are dropped. The window is dimmed to 0.5 alpha
     * only when the popup is being shown.
     */
    public void choice() {
        if (mPop == null) {
            initAddPopu();
        } else {
            mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
            mSortGridView.setDate(mSortEnum);
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                mBottomPickerView.setShopData(mShop,mShops,getString(R.string.shop_choice),true);
            }
        }

        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Views are added in display order: the date picker, then for head shops a shop title and
     * BottomPickerView, then the type title and a three-column grid. The date picker receives the
     * popup and the anchor view after the popup exists.
     */
    private void initAddPopu() {
        ViewFilterTextBinding title1Binding;
        ViewFilterTextBinding title2Binding;

        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate,
                mEndDate);
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            title1Binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                    .view_filter_text, null, false);
            title1Binding.tvContent.setText(getString(R.string.shop_choice));
            filterView.addView(title1Binding.getRoot());
            mBottomPickerView = new BottomPickerView(this);
            mBottomPickerView.setOnClickListener(this);
            mBottomPickerView.setView(mBaseView.getCenterView());
            mBottomPickerView.setShopData(mShop,mShops,getString(R.string.shop_choice),true);
            filterView.addView(mBottomPickerView);
        }
        title2Binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                .view_filter_text, null, false);
        title2Binding.tvContent.setText("按交易类型筛选");
        filterView.addView(title2Binding.getRoot());
        mSortGridView = new CustomGridView(this);
        mSortGridView.setGridViewolumn(3);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        mSortGridView.setDate(TradingStatusEnum.values(), mSortEnum);
        filterView.addView(mSortGridView);
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, FrameLayout
                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    /**
     * Binds Money rows from BaseAdapter's mDataList into item_chuzhi_record views.
     */
    class MyAdapter extends BaseAdapter<Money> {

        private LayoutInflater mLayoutInflater;

        public MyAdapter() {
            super();
            mLayoutInflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemChuzhiRecordBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                    R.layout.item_chuzhi_record, parent, false);
            BindingViewHolder<ItemChuzhiRecordBinding> bindingViewHolder = new BindingViewHolder<ItemChuzhiRecordBinding>
                    (binding);
            return bindingViewHolder;
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            // A null entry is skipped, so that row is not bound.
            Money record = mDataList.get(position);
            if (record != null) {
                ItemChuzhiRecordBinding binding = ((ItemChuzhiRecordBinding) holder.getBinding());
                binding.title.setText(record.type_name);
                binding.time.setText(DateTools.getStrTimeYMDHM(String.valueOf(record.create_time)));
                String modifyStr ;
                // Positive amounts get an explicit plus sign, while negatives already carry their
                // minus from double-to-string. For example, 50.0 gives "+50.0", -20.0 gives
                // "-20.0" and 0.0 gives "0.0".
                if(record.inc_money>0){
                    modifyStr= "+"+record.inc_money;
                }else{
                    modifyStr= ""+record.inc_money;
                }
                binding.rightLine1.setText(modifyStr);
                if (record.give_money > 0) {
                    binding.rightLine2.setText("送"+record.give_money);
                    binding.rightLine2.setVisibility(View.VISIBLE);
                }else{
                    binding.rightLine2.setVisibility(View.GONE);
                }
                binding.orderCode.setText(record.order_code);
                binding.memberCode.setText(record.member_code);
                binding.userName.setText(record.user_name);
                // Only head shops see which shop a transaction came from; other users get both the
                // label and the value hidden.
                if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                    binding.shopName.setText(record.from_shop_name);
                    binding.label5.setVisibility(View.VISIBLE);
                    binding.shopName.setVisibility(View.VISIBLE);
                }else{
                    binding.label5.setVisibility(View.GONE);
                    binding.shopName.setVisibility(View.GONE);
                }

            }

        }

    }

    /**
     * Gson fills these fields by matching field names to the JSON keys of each list entry, so
     * renaming a field breaks the mapping. create_time is turned into a string before formatting.
     */
    class Money extends Base {
        int log_id; //明细id
        int shop_user_id; //售货员id
        String user_name; //售货员姓名
        int from_shop_id; //门店id
        String from_shop_name;
        String order_code; //订单编号
        double origin_money; //原储值金额
        double current_money; //交易后储值金额
        double give_money; //赠送金额
        double inc_money; //增加金额
        String type_name; //交易类型
        long create_time; //交易时间
        String member_code;
    }

    /**
     * Null until the shop list loads. After a successful load, index 0 is the all-shops
     * placeholder.
     */
    private  ArrayList<Shop> mShops ;
    private ShopUnionListPresenter mShopListPresenter;

    /**
     * Only head shops request a shop list; for other shops mShops stays null and the shop picker
     * is never built.
     */
    @Override
    public void loadNetData() {
        if(AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mShopListPresenter = new ShopUnionListPresenter(this, this, TAG);
            mShopListPresenter.loadShopList(true,ShopUnionTypeEnum.SWITCH);
        }
    }

    @Override
    public void loadShopListSuccessUpdateUI(IEnum iEnum) {
        // The presenter's list object is cast and changed directly. An all-shops Shop with id -1
        // is inserted at index 0 and also made the current selection, so filtering starts across
        // all shops and loadNetData drops from_shop_id.
        mShops = (ArrayList<Shop>) ((ListModel) mShopListPresenter.getIModel().getData()).list;
        mShop = new Shop();
        mShop.shop_name = "全部";
        mShop.shop_id = -1;
        mShops.add(0,mShop);


    }

    /**
     * Failure changes nothing, so mShops and mShop keep their previous values.
     */
    @Override
    public void loadShopListFailUpdateUI(IEnum iEnum) {

    }
}
