/*
 * Shows one staff member's shift records as a paged, pull-to-refresh list, filtered by a date
 * range and a cash type. The activity hands the filter and page to the presenter and renders its
 * model in the success or failure callbacks. Those callbacks use the shared fields mPage,
 * isRefresh and hasMore to choose between replacing and appending rows. A full-screen popup edits
 * the filter, and a bottom date picker opened from it returns the range through onActivityResult.
 * The popup is built in init, so it must exist before the title-bar button can show it.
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
import com.quavavia.shopmanager.adapter.ShiftRecordListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.ShiftRecord;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ActivityShifitListBinding;
import com.quavavia.shopmanager.databinding.ViewShiftRecordSelectorBinding;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description：查看员工上下班记录列表
 */
public class ShifitListActivity extends CommonActivity implements IShifitListView {
    /**
     * Inflated in createContentView; init reads its list view, so init can only run after the
     * content view is created.
     */
    private ActivityShifitListBinding mBinding;

    /**
     * Taken from the "staff" intent extra; its user_id is sent with every load.
     */
    private Staff mStaff;
    private ShiftRecordListAdapter mShiftRecordListAdapter;
    private ShifitListPresenter mShifitListPresenter;

    /**
     * One-based page index: reset to 1 by refresh, reset and commit, and incremented only by
     * load-more.
     */
    private int mPage = 1;
    /**
     * Tells the success callback whether to replace the adapter's rows (true) or append to them
     * (false); each request path sets it before calling the presenter.
     */
    private boolean isRefresh = true;
    /**
     * Copied from has_more of the last response that carried data; load-more checks it before
     * asking for the next page.
     */
    private boolean hasMore = false;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Cash-type value being filtered on; item clicks in the popup change it at once, but the list
     * only reloads on commit or reset.
     */
    private int mCashType = 0;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_shifit_list, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity closes itself when the "staff" extra is missing, because every load needs
        // mStaff.user_id.
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mStaff = (Staff) getIntent().getSerializableExtra("staff");
            if (mStaff == null) {
                finish();
            } else {
                init();
                mBaseView.setCenterText(R.string.staff_onduty_record_lable);
                mBaseView.setRightTitle(R.string.type_filter);
                mBaseView.registerRightAreaListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dims the window to half opacity before the filter popup shows.
                        AppApplication.getInstance().setWindowAlpha(ShifitListActivity.this, 0.5f);
                        mDatePop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                    }
                });
            }
        } else {
            finish();
        }
    }

    private void init() {
        // The default range runs from 31 days back to now.
        mStartDate = DateTools.getDateBefor(31);
        mEndDate = new Date();
        mShifitListPresenter = new ShifitListPresenter(this,this,TAG);

        mShiftRecordListAdapter = new ShiftRecordListAdapter(this);
        mBinding.staffList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.staffList.setAdapter(mShiftRecordListAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0f)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.staffList.addItemDecoration(divider);


        //设置下拉
        mBinding.staffList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                // A pull-down always restarts from page 1, so the success callback replaces the
                // list instead of appending.
                mShifitListPresenter.loadShiftRecordList(mCashType, mStaff.user_id,mStartDate,mEndDate, mPage, false);
            }
        });


        //设置上拉加载更多，只有在页面滑到底部才触发
        mBinding.staffList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before the hasMore check, so a later loadNetData retry also runs as an
                // append.
                isRefresh = false;
                if (hasMore) {
                    // Example: page 1 returned rows with has_more true, so scrolling to the bottom
                    // asks for page 2 and its rows are appended; once has_more is false the list
                    // shows its no-more state instead.
                    mPage = mPage + 1;
                    mShifitListPresenter.loadShiftRecordList(mCashType, mStaff.user_id,mStartDate,mEndDate, mPage, false);
                } else {
                    mBinding.staffList.setNoMore(true);
                }
            }
        });


        mShiftRecordListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ShiftRecord record = mShiftRecordListAdapter.getItem(position);
                if(record!=null){
                    Intent intent = new Intent(ShifitListActivity.this, ShiftRecordDetailActivity.class);
                    intent.putExtra("record", record);
                    startActivity(intent);
                }
            }
        });

        // First load uses page 1 while isRefresh is still true, so its rows become the whole list.
        mShifitListPresenter.loadShiftRecordList(mCashType, mStaff.user_id,mStartDate,mEndDate, mPage, false);
        initPopView();
    }

    @Override
    public void loadNetData() {
        // Re-requests the current page with the current filter; the presenter is null until init
        // has run.
        if (mShifitListPresenter != null) {
            mShifitListPresenter.loadShiftRecordList(mCashType, mStaff.user_id,mStartDate,mEndDate,mPage, isRefresh);
        }
    }

    private ViewShiftRecordSelectorBinding mViewShiftRecordSelectorBinding;
    private GoodsStatusAdapter mCashTypeAdapter;
    private IEnum[] mCashTypeIEnumList;
    /**
     * Index of the last committed cash type; mCashType may differ from it while the popup is open.
     */
    private int mCashIndex = 0;

    private PopupWindow mDatePop;
    private void initPopView() {
        mViewShiftRecordSelectorBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_shift_record_selector, null, false);
        View popupWindowView = mViewShiftRecordSelectorBinding.getRoot();
        mViewShiftRecordSelectorBinding.setHandler(new Handler());
        mCashTypeIEnumList = CashTypeEnum.values();
        mCashIndex = 0;
        // Starts with the first CashTypeEnum constant highlighted.
        mCashTypeAdapter = new GoodsStatusAdapter(this, mCashTypeIEnumList, mCashTypeIEnumList[mCashIndex]);
        mViewShiftRecordSelectorBinding.cashTypeView.setAdapter(mCashTypeAdapter);


        mViewShiftRecordSelectorBinding.cashTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCashTypeAdapter.setIEnumIndex(position);
                CashTypeEnum cashTypeEnum = (CashTypeEnum) mCashTypeAdapter.getItem(position);
                // Records the choice only; nothing reloads until commit or reset.
                mCashType = Integer.parseInt(cashTypeEnum.getValue());
            }
        });

        mViewShiftRecordSelectorBinding.cbDate.setText(getString(R.string.time_range,
                DateTools.DateToYMDStr(mStartDate),DateTools.DateToYMDStr(mEndDate)));

        TextView tvBg = (TextView) popupWindowView.findViewById(R.id.bg);
        tvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by the backdrop restores the highlight and cash type to mCashIndex
                // without reloading.
                mCashTypeAdapter.setIEnumIndex(mCashIndex);
                // Recomputes the value from the committed index so an uncommitted pick in the
                // closed popup does not leak into the next load.
                mCashType = Integer.parseInt(((CashTypeEnum) mCashTypeAdapter.getItem(mCashIndex)).getValue());
                mDatePop.dismiss();
            }
        });

        mViewShiftRecordSelectorBinding.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset goes back to the first cash type and reloads page 1 with the current date
                // range.
                mCashIndex = 0;
                mCashTypeAdapter.setIEnumIndex(mCashIndex);
                CashTypeEnum cashTypeEnum = (CashTypeEnum) mCashTypeAdapter.getItem(0);
                mCashType = Integer.parseInt(cashTypeEnum.getValue());

                mPage = 1;
                isRefresh = true;
                mShifitListPresenter.loadShiftRecordList(mCashType, mStaff.user_id,mStartDate,mEndDate, mPage, isRefresh);
                mDatePop.dismiss();
            }
        });

        mViewShiftRecordSelectorBinding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps mCashType back to its position by comparing string values; if nothing
                // matches, mCashIndex keeps its old value.
                for (int i = 0; i < mCashTypeIEnumList.length; i++) {
                    if (String.valueOf(mCashType).equals(((CashTypeEnum) mCashTypeIEnumList[i]).getValue())) {
                        mCashIndex = i;
                        break;
                    }
                }
                mPage = 1;
                isRefresh = true;
                mShifitListPresenter.loadShiftRecordList(mCashType, mStaff.user_id,mStartDate,mEndDate, mPage, isRefresh);
                mDatePop.dismiss();
            }
        });

        mDatePop = PopupWindowUtils.createPopupWindowNoBg(this, popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 触摸事件不拦截
        mDatePop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches to the popup's own views, so the backdrop and
                // buttons still get clicks.
                return false;
            }
        });
        // 设置PopupWindow进入和退出动画的样式
        mDatePop.setAnimationStyle(R.style.popup_window_style);
    }

    /**
     * Set on the popup layout's binding, so the layout calls dateSelect when the date row is
     * clicked.
     */
    public class Handler {
        public void dateSelect(View view) {
            // The popup closes while the picker is shown; onActivityResult reopens it on a
            // confirmed pick.
            mDatePop.dismiss();
            Intent intent = new Intent(ShifitListActivity.this, BottomDatePickerActivity.class);
            intent.putExtra("start", DateTools.DateToYMDStr(mStartDate));
            intent.putExtra("end", DateTools.DateToYMDStr(mEndDate));
            // Caps the picker at today.
            intent.putExtra("mMaxDate", DateTools.DateToYMDStr(new Date()));
            // 1010 is the request code that onActivityResult matches.
            startActivityForResult(intent, 1010);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }

    @Override
    public void loadShiftRecordListSuccessUpdateUI() {
        mBinding.staffList.refreshComplete();
        // A response without data leaves hasMore as it was.
        if(mShifitListPresenter.mIModel.getData()!=null) {
            hasMore = mShifitListPresenter.mIModel.getData().has_more;
        }
        if (mShifitListPresenter.mIModel.getData()!=null && mShifitListPresenter.mIModel.getData().list != null && mShifitListPresenter.mIModel.getData().list.size() > 0) {
            if (isRefresh) {
                mShiftRecordListAdapter.setDataList(mShifitListPresenter.mIModel.getData().list);
            } else {
                mShiftRecordListAdapter.addAll(mShifitListPresenter.mIModel.getData().list);
            }
        } else {
            // An empty result clears the list only on a refresh; an empty load-more page keeps the
            // rows already shown.
            if (isRefresh) {
                mShiftRecordListAdapter.clear();
            }
        }
        mBinding.staffList.updateUI();
    }

    @Override
    public void loadShiftRecordListFailUpdateUI() {
        // On failure the indicators stop and the rows already shown stay.
        mBinding.staffList.refreshComplete();
        mBinding.staffList.updateUI();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1010:
                if (resultCode == RESULT_OK) {
                    AppApplication.getInstance().setWindowAlpha(this, 0.5f);
                    // Shows the popup again with the new range so the user can still commit it;
                    // the list does not reload here.
                    mDatePop.showAsDropDown(mBaseView.getRightView(), 0, 0);
                    // The picker returns dates as "yyyy/MM/dd".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    String startStr = data.getExtras().getString("start");
                    String endStr = data.getExtras().getString("end");
                    try {
                        // If a string does not parse, that end of the range keeps its previous
                        // value.
                        mStartDate = sdf.parse(startStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        mEndDate = sdf.parse(endStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Clears the cash-type highlight, while mCashType and mCashIndex keep their
                    // values.
                    mCashTypeAdapter.setIEnumEmpty();
                    mViewShiftRecordSelectorBinding.cbDate.setText(getString(R.string.time_range,
                            DateTools.DateToYMDStr(mStartDate),DateTools.DateToYMDStr(mEndDate)));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
