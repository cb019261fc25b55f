/*
 * Paged list of revenue records, with a filter popup, a delete action on each row and a floating
 * button for adding records. The filters (a date range and a RevenueTypeEnum) live in mStartDate,
 * mEndDate and mTypeEnum. Each refresh or load-more sends them with the recycler view's current
 * page to RevenueRecordListPresenter, and the success callback either replaces or appends the
 * adapter's data. The add button opens BottomPopActivity to choose income or payment, then
 * RevenueRecordAddActivity, and a RESULT_OK from that screen triggers a refresh. Deletes go
 * through RevenueRecordDeletePresenter, and the row is removed on success.
 */
package com.quavavia.shopmanager.activity.revenue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueRecordDeleteView;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueRecordListView;
import com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum;
import com.quavavia.shopmanager.activity.revenue.presenter.RevenueRecordDeletePresenter;
import com.quavavia.shopmanager.activity.revenue.presenter.RevenueRecordListPresenter;
import com.quavavia.shopmanager.adapter.RevenueRecordAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.RevenueRecordModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Date;

public class RevenueRecordListAcitvity extends CommonActivity implements IRevenueRecordListView,
        ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, FilterView
        .onClickListener, RevenueRecordAdapter.OnClickListener, IRevenueRecordDeleteView {

    private ViewZmrecyclerViewBinding mBinding;
    private RevenueRecordAdapter mAdapter;
    private RevenueRecordListPresenter mPresenter;
    /**
     * Current type filter. It starts as RevenueTypeEnum.ALL and changes only when the popup is
     * confirmed or reset.
     */
    private IEnum mTypeEnum;
    /**
     * Built on the first choice() call. mDatePickerView and mTypeGridView are created at the same
     * time and are null before then.
     */
    private PopupWindow mPop;
    private Date mStartDate, mEndDate;
    private CustomGridView mTypeGridView;
    private DatePickerView mDatePickerView;
    private RevenueRecordDeletePresenter mDeletePresenter;
    /**
     * Labels for the two BottomPopActivity buttons: index 0 holds the income label and index 1 the
     * payment label.
     */
    private String[] mReventueValues = new String[2];

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                .view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleHeader();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new RevenueRecordListPresenter(this, this, TAG);
        mDeletePresenter = new RevenueRecordDeletePresenter(this, this, TAG);
        mAdapter = new RevenueRecordAdapter(this);
        initParams();
        initReventueValuse();
    }

    /**
     * Default filter, also restored by onClickReset: start date from DateTools.getDateBefor(31),
     * end date now, and type ALL.
     */
    private void initParams() {
        mStartDate = DateTools.getDateBefor(31);
        mEndDate = new Date();
        mTypeEnum = RevenueTypeEnum.ALL;
    }

    private void initReventueValuse() {
        mReventueValues[0] = ResourceUtils.getStringAsId(R.string.create_revenue_label,
                RevenueTypeEnum.INCOME.getKey());
        mReventueValues[1] = ResourceUtils.getStringAsId(R.string.create_revenue_label,
                RevenueTypeEnum.PAY.getKey());
    }

    private void initView() {
        mAdapter.setOnClickListener(this);
        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap
                .default_page_img_money);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_revenue);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    private void addRecordView() {
        // The previous button is kept as a tag on rlv and removed first. Because of this, calling
        // the method after every load still leaves exactly one add button.
        if (mBinding.rlv.getTag(R.id.rlv) != null) {
            mBinding.rlv.removeView((View) mBinding.rlv.getTag(R.id.rlv));
        }
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.selector_new_create);
        // Pins the button to the bottom-right corner of rlv. The 20dp padding on every side
        // enlarges its touch area.
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setPadding(DensityUtils.dip2px(this, 20),
                DensityUtils.dip2px(this, 20),
                DensityUtils.dip2px(this, 20),
                DensityUtils.dip2px(this, 20));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RevenueRecordListAcitvity.this, BottomPopActivity
                        .class);
                intent.putExtra("BUTTON_VALUES", mReventueValues);
                startActivityForResult(intent, Constant.REQUEST_CODE_CREATE_REVENTUE);
                // Passing 0 as the exit animation keeps this screen still while the chooser slides
                // in from the bottom.
                RevenueRecordListAcitvity.this.overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        });
        imageView.setLayoutParams(relativeLayout);
        mBinding.rlv.addView(imageView);
        mBinding.rlv.setTag(R.id.rlv, imageView);
    }

    private void initTitleHeader() {
        mBaseView.setCenterText(R.string.revenue_record2);

        mBaseView.getHeaderView().getRightTitle().setVisibility(View.VISIBLE);
        mBaseView.getHeaderView().getRightTitle().setText(R.string.choice);
        registerListener();
    }

    private void registerListener() {
        mBaseView.getHeaderView().getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice();
            }
        });
    }

    public void choice() {
        // Later opens reset the picker and grid to the committed filters, so changes that were
        // made but not confirmed last time are discarded.
        if (mPop == null) {
            initAddPopu();
        } else {
            mDatePickerView.setDate(DateTypeEnum.values(), null, mStartDate, mEndDate);
            mTypeGridView.setDate(RevenueTypeEnum.values(), mTypeEnum);
        }
        // Works as a toggle: a tap while the popup is showing closes it. Opening it first dims the
        // window to 0.5 alpha.
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void initAddPopu() {
        FilterView mPopView = new FilterView(this);
        mPopView.setOnClickListener(this);
        mDatePickerView = mPopView.setDateData(DateTypeEnum.values(), null, mStartDate, mEndDate);
        mDatePickerView.hideShortDate();

        ViewFilterTextBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R
                .layout.view_filter_text, null, false);
        mBinding.tvContent.setText(R.string.revenue_type);
        mPopView.addView(mBinding.getRoot());

        mTypeGridView = new CustomGridView(this);
        mTypeGridView.setDate(RevenueTypeEnum.values(), mTypeEnum);
        mTypeGridView.setGridViewMargin(R.dimen.small_size);
        mPopView.addView(mTypeGridView);

        mPop = PopupWindowUtils.createPopupWindowNoBg(this, mPopView, ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    @Override
    public void onClickFirm() {
        // The popup is dismissed, then the picker's dates and the grid's type become the new
        // filters, and the list is refreshed with them.
        mPop.dismiss();

        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mTypeEnum = mTypeGridView.getSelectDateIEnum();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();
        initParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    @Override
    public void onClickDelete(int position, View view) {
        // The adapter row at position supplies the payment_id to delete. The row itself is removed
        // only when the delete presenter reports success.
        RevenueRecordModel mRevenueRecordModel = mAdapter.getItem(position);
        mDeletePresenter.delete(mRevenueRecordModel.payment_id);
    }

    @Override
    public void revenueRecordDeleteSuccessUpdateUI() {
        // The row removed is the one at the adapter's mSelectIndex.
        mAdapter.remove(mAdapter.mSelectIndex);
    }

    @Override
    public void revenueRecordDeleteFailUpdateUI() {

    }

    @Override
    public void loadNetData() {
        // The list view's prompt state and current page go along with the filters, so refresh and
        // load-more share this single request path.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mBinding.recyclerView.mPage, mTypeEnum, mStartDate, mEndDate);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // When hasMore() is false, no request is sent and the list shows its no-more state
        // instead.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadRevenueRecordSuccessUpdateUI() {
        ListModel<RevenueRecordModel> mRevenueRecordListModel = mPresenter.getIModel().getData();
        // A null list model is treated as having no more pages, and the adapter then keeps its
        // current rows.
        mBinding.recyclerView.refreshComplete(mRevenueRecordListModel == null ? false :
                mRevenueRecordListModel.has_more);
        if (mRevenueRecordListModel != null) {
            // The first page replaces the adapter's rows and later pages are appended. For
            // example, a refresh after confirming new filters replaces the rows, while a load-more
            // adds to them.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(mRevenueRecordListModel.list);
            } else {
                mAdapter.addAll(mRevenueRecordListModel.list);
            }
        }
        // Called after both success and failure, so the add button is present whatever the load
        // result.
        addRecordView();
    }

    @Override
    public void loadRevenueRecordFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
        addRecordView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker is null when the popup was never opened.
        if (mDatePickerView != null) {
            mDatePickerView.removeObserver();
        }
    }

    private void event() {

        // Records the create-revenue analytics event only when the user model is not a header
        // shop.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(this, UmengManager
                    .EventEnum.DD_BUSINESS_CREATE_REVENUE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from either request are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case Constant.REQUEST_ADD_REVENUE:
            mBinding.recyclerView.onRefresh();
            break;
        case Constant.REQUEST_CODE_CREATE_REVENTUE:
            if (data != null) {
                // The chosen button comes back as BOTTOM_VALUE: 1 opens the add screen for PAY and
                // 2 for INCOME. Any other value, including the -1 default when the extra is
                // absent, returns without opening anything.
                int value = data.getIntExtra("BOTTOM_VALUE", -1);
                Intent intent = new Intent(this, RevenueRecordAddActivity.class);
                switch (value) {
                case 1:
                    intent.putExtra("enum_key", RevenueTypeEnum.PAY);
                    break;
                case 2:
                    intent.putExtra("enum_key", RevenueTypeEnum.INCOME);
                    break;
                default:
                    return;
                }
                // Started for REQUEST_ADD_REVENUE, so its RESULT_OK refreshes this list. The
                // analytics event fires only once the add screen has actually been launched.
                startActivityForResult(intent, Constant.REQUEST_ADD_REVENUE);
                event();
            }
            break;
        default:
            break;
        }
    }

}
