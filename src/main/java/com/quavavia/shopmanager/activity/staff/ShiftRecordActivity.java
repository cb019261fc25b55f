/*
 * Shows a paged, searchable list of shift handover records, filtered by a cash type and a date
 * range, and opens a detail screen when a row is tapped. Every load goes through
 * ShifitListPresenter.loadShiftRecordList with the current mCashType, mKeyword, mStartDate,
 * mEndDate and mPage. The presenter then calls back into loadShiftRecordListSuccessUpdateUI or
 * loadShiftRecordListFailUpdateUI, and isRefresh decides whether the results replace the list or
 * are appended to it. The filter popup, the date picker result and the search view all change
 * those shared fields before they trigger a new load from page 1.
 */
package com.quavavia.shopmanager.activity.staff;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.activity.staff.IView.IShifitListView;
import com.quavavia.shopmanager.activity.staff.enums.CashTypeEnum;
import com.quavavia.shopmanager.activity.staff.presenter.ShifitListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.GoodsStatusAdapter;
import com.quavavia.shopmanager.adapter.ShiftRecordItemAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.ShiftRecord;
import com.quavavia.shopmanager.databinding.ActivityShiftRecordBinding;
import com.quavavia.shopmanager.databinding.ViewShiftRecordPopBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 交接班记录
 */
public class ShiftRecordActivity extends CommonActivity implements IShifitListView, SearchView.onClickListener {

    /**
     * One-based page number of the last page requested; load-more increments it and a failed
     * load-more rolls it back.
     */
    private int mPage = 1;
    private ActivityShiftRecordBinding mBinding;
    private ShifitListPresenter mShifitListPresenter;
    /**
     * Read by the success callback: true replaces the adapter's data, false appends to it.
     */
    private boolean isRefresh = true;
    private ShiftRecordItemAdapter mShiftRecordListAdapter;

    //================================搜索=============================================
    private SearchView mSearchView;

    //==============================筛选========================================================
    private PopupWindow mDatePop;
    private GoodsStatusAdapter mCashTypeAdapter;
    private ViewShiftRecordPopBinding mViewShiftRecordSelectorBinding;

    private IEnum[] mCashTypeIEnumList;

    private Date mStartDate;
    private Date mEndDate;

    /**
     * Cash type value sent with every load; it starts as 0 and afterwards holds the parsed value
     * of the CashTypeEnum picked in the popup.
     */
    private int mCashType = 0;
    /**
     * The cash type index the popup reverts to when the backdrop is tapped. It is set to 0 here and
     * updated on commit.
     */
    private int mCashIndex = 0;

    private String mKeyword;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_shift_record, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mBinding.setHandler(new Handler());
        mBaseView.setCenterText(R.string.staff_onduty_record_lable);

        // The default range ends now and starts at the date DateTools.getDateBefor(31) returns;
        // initPopView reads both dates for the popup label, so they must be set before it runs.
        mStartDate = DateTools.getDateBefor(31);
        mEndDate = new Date();

        mShifitListPresenter = new ShifitListPresenter(this, this, TAG);

        mShiftRecordListAdapter = new ShiftRecordItemAdapter(this);

        mBinding.staffList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.staffList.setAdapter(mShiftRecordListAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.record_divider_height)
                .setPadding(0)
                .setColorResource(R.color.light_gray)
                .build();

        mBinding.staffList.addItemDecoration(divider);

        // Pull-to-refresh restarts at page 1 and sets isRefresh, so the response replaces the
        // current rows.
        mBinding.staffList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                mShifitListPresenter.loadShiftRecordList(mCashType, mKeyword, mStartDate, mEndDate, mPage, false);
            }
        });

        // Load-more only requests the next page when the list reports more data; otherwise it just
        // marks the end, and mPage stays unchanged.
        mBinding.staffList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (mBinding.staffList.hasMore()) {
                    mPage += 1;
                    mShifitListPresenter.loadShiftRecordList(mCashType, mKeyword, mStartDate, mEndDate, mPage, false);
                }
                else {
                    mBinding.staffList.setNoMore(true);
                }
            }
        });

        // A null item (for example, a position outside the adapter) opens nothing; otherwise the
        // tapped record is passed to ShiftRecordDetailActivity as the "record" extra.
        mShiftRecordListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ShiftRecord record = mShiftRecordListAdapter.getItem(position);
                if (record != null) {
                    Intent intent = new Intent(ShiftRecordActivity.this, ShiftRecordDetailActivity.class);
                    intent.putExtra("record", record);
                    startActivity(intent);
                }
            }
        });

        // Initial load: page 1, all filters at their defaults and no keyword.
        mShifitListPresenter.loadShiftRecordList(mCashType, mKeyword, mStartDate, mEndDate, mPage, false);

        initPopView();

        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.yuangong_name_title));
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        // Inserted at index 1 of the llv container, so it sits just after that container's first
        // child.
        mBinding.llv.addView(mSearchView, 1);
        mSearchView.setOnClickListener(this);

        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {
            @Override
            public void onChoic() {
                choice();
            }
        });
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchState) {
                // When searching starts, the adapter and list save their current data and page, so
                // that cancel can restore them later.
                if (searchState) {
                    mShiftRecordListAdapter.setSaveTempData();
                    mBinding.staffList.setSaveTempPage();
                }

            }
        });
    }

    /**
     * Dims the window to half opacity and shows the filter popup at the top, anchored on the
     * title's center view.
     */
    public void choice() {
        AppApplication.getInstance().setWindowAlpha(this, 0.5f);
        mDatePop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
    }

    private void initPopView() {
        mViewShiftRecordSelectorBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_shift_record_pop, null, false);
        View popupWindowView = mViewShiftRecordSelectorBinding.getRoot();
        mViewShiftRecordSelectorBinding.setHandler(new Handler());

        mCashTypeIEnumList = CashTypeEnum.values();
        mCashIndex = 0;
        // The popup opens with the first CashTypeEnum highlighted, matching mCashIndex 0.
        mCashTypeAdapter = new GoodsStatusAdapter(this, mCashTypeIEnumList, mCashTypeIEnumList[mCashIndex]);

        mViewShiftRecordSelectorBinding.cashTypeView.setAdapter(mCashTypeAdapter);
        mViewShiftRecordSelectorBinding.cashTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry changes both the highlight and mCashType at once; the change
                // only becomes the committed mCashIndex when commit is pressed.
                mCashTypeAdapter.setIEnumIndex(position);
                CashTypeEnum cashTypeEnum = (CashTypeEnum)mCashTypeAdapter.getItem(position);
                mCashType = Integer.parseInt(cashTypeEnum.getValue());
            }
        });

        mViewShiftRecordSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));

        TextView tvBg = (TextView) popupWindowView.findViewById(R.id.bg);
        // The full-screen backdrop acts as a cancel: a pick that was never committed is discarded.
        tvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the backdrop puts the highlight and mCashType back on mCashIndex.
                mCashTypeAdapter.setIEnumIndex(mCashIndex);
                mCashType = Integer.parseInt(((CashTypeEnum) mCashTypeAdapter.getItem(mCashIndex)).getValue());
                mDatePop.dismiss();
            }
        });

        // Reset selects the first cash type, makes it the committed index, reloads from page 1 and
        // closes the popup; the date range is kept.
        mViewShiftRecordSelectorBinding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCashIndex = 0;
                mCashTypeAdapter.setIEnumIndex(0);
                CashTypeEnum cashTypeEnum = (CashTypeEnum)mCashTypeAdapter.getItem(0);
                mCashType = Integer.parseInt(cashTypeEnum.getValue());

                mPage = 1;
                isRefresh = true;
                mShifitListPresenter.loadShiftRecordList(mCashType, mKeyword, mStartDate, mEndDate, mPage, isRefresh);
                mDatePop.dismiss();
            }
        });

        mViewShiftRecordSelectorBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no break, so if several enum values equal mCashType the last one wins;
                // if none match, mCashIndex keeps its previous value.
                for (int i = 0; i < mCashTypeIEnumList.length; i++) {
                    if (Integer.parseInt(((CashTypeEnum) mCashTypeIEnumList[i]).getValue()) == mCashType) {
                        mCashIndex = i;
                    }
                }
                mPage = 1;
                isRefresh = true;
                mShifitListPresenter.loadShiftRecordList(mCashType, mKeyword, mStartDate, mEndDate, mPage, isRefresh);
                mDatePop.dismiss();
            }
        });

        mDatePop = PopupWindowUtils.createPopupWindowNoBg(this, popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning false leaves every touch to the popup's own views, so the backdrop and buttons
        // receive their clicks.
        mDatePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mDatePop.setAnimationStyle(R.style.popup_window_style);
    }

    @Override
    public void loadShiftRecordListSuccessUpdateUI() {

        ListModel listModel = (ListModel) mShifitListPresenter.getIModel().getData();
        // The list learns whether another page exists from has_more; a null model is treated as no
        // more pages.
        mBinding.staffList.refreshComplete((listModel == null ? false : listModel.has_more));

        if (mShifitListPresenter.mIModel.getData() != null
                && mShifitListPresenter.mIModel.getData().list != null
                && mShifitListPresenter.mIModel.getData().list.size() > 0) {
            if (isRefresh) {
                mShiftRecordListAdapter.setDataList(mShifitListPresenter.mIModel.getData().list);
            }
            else {
                mShiftRecordListAdapter.addAll(mShifitListPresenter.mIModel.getData().list);
            }
        }
        else {
            // An empty result clears the list only on refresh; an empty load-more page leaves the
            // rows already shown.
            if (isRefresh) {
                mShiftRecordListAdapter.clear();
            }
        }
        mBinding.staffList.updateUI();
    }

    @Override
    public void loadShiftRecordListFailUpdateUI() {
        // Undoes the increment made by load-more, so the same page is requested again on the next
        // attempt.
        if (!isRefresh && mPage > 1) {
            mPage -= 1;
        }
        mBinding.staffList.refreshComplete();
        mBinding.staffList.updateUI();
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void search(String keyword) {
        // The reload started here reads mKeyword, so the keyword must be stored before it runs.
        mKeyword = keyword;
        mBinding.staffList.onRefresh();
    }

    @Override
    public void cancel() {
        // Undoes a search: it drops the keyword and restores the data and page saved when the
        // search began.
        mKeyword = null;
        mShiftRecordListAdapter.resetData();
        mBinding.staffList.resetPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // 1010 is the request code that Handler.dateSelect uses to launch the date picker.
            case 1010:
                if (resultCode == RESULT_OK) {
                    AppApplication.getInstance().setWindowAlpha(this,0.5f);
                    // The popup was dismissed before the picker opened, so it is shown again with
                    // the window dimmed, letting the new range be committed.
                    mDatePop.showAsDropDown(mBaseView.getCenterView(), 0, 0);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    String startStr = intent.getExtras().getString("start");
                    String endStr = intent.getExtras().getString("end");

                    // Each date is parsed on its own; if a string fails to parse, that bound keeps
                    // its previous value.
                    try {
                        mStartDate = sdf.parse(startStr);
                    }
                    catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        mEndDate = sdf.parse(endStr);
                    }
                    catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Clears the cash type highlight; mCashType keeps its value until another
                    // entry is picked, or until the backdrop or reset sets it again.
                    mCashTypeAdapter.setIEnumEmpty();
                    mViewShiftRecordSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Data-binding handler set on both the activity layout and the popup layout, so their click
     * bindings call into this activity.
     */
    public class Handler {

        /**
         * Passes the current range and today's date as the picker's maximum; the chosen range
         * comes back in onActivityResult under request code 1010.
         */
        public void dateSelect(View view) {
            mDatePop.dismiss();
            Intent intent = new Intent(ShiftRecordActivity.this, BottomDatePickerActivity.class);
            intent.putExtra("start", DateTools.DateToYMDStr(mStartDate));
            intent.putExtra("end", DateTools.DateToYMDStr(mEndDate));
            intent.putExtra("mMaxDate", DateTools.DateToYMDStr(new Date()));
            startActivityForResult(intent, 1010);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }
}
