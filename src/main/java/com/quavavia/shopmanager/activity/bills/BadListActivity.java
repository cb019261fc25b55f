/*
 * Lists damage bills, which can be filtered by status and by the staff member who recorded them.
 * Setting the title builds a BottomPickerView for staff and loads the first staff page through
 * StaffListPresenter. Later pages are added on load-more. The picker lists a placeholder "all"
 * Staff first. Confirming the filter reads the picked Staff and passes its user_id to the bill
 * presenter as the target id.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.BadStatusEnum;
import com.quavavia.shopmanager.activity.bills.presenter.BadListPresenter;
import com.quavavia.shopmanager.activity.staff.IView.IStaffListView;
import com.quavavia.shopmanager.activity.staff.presenter.StaffListPresenter;
import com.quavavia.shopmanager.adapter.BadListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;

public class BadListActivity extends BaseBillsListActivity implements IStaffListView, BottomPickerView.onClickListener {

    /**
     * Staff picker shown in the filter view. load-more in its list drives staff paging.
     */
    private BottomPickerView mBottomPickerView;
    private StaffListPresenter mStaffPresenter;
    /**
     * Currently applied staff filter. It starts as a placeholder named "all" and is the entry put
     * first in mStaffs.
     */
    private Staff mStaff;
    /**
     * Staff options shown in the picker. The list is replaced on the first page and extended on
     * later pages.
     */
    private ArrayList<Staff> mStaffs;

    @Override
    protected void setTitle() {
        mBaseView.setCenterText(R.string.bad_manager);
        // The picker must exist before loadStaff, which reads the page number from the picker's
        // recycler view.
        initBadUserView();
        loadStaff();
    }

    @Override
    protected void add() {
        startActivity(new Intent(this, BadSaveActivity.class));
        // The analytics event is sent only for users who are not a head shop.
        event();
    }

    private void event() {
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_BUSINESS_CREATE_BAD);
        }
    }


    @Override
    protected void initMoreParams() {
        // Resets every filter: all statuses, no dates, and a fresh placeholder Staff whose only
        // assigned field is its display name.
        mStatusEnum = BadStatusEnum.ALL;
        mStaff = new Staff();
        mStaff.user_name = ResourceUtils.getStringAsId(R.string.all);
        mDateTypeEnum = null;
        mStartDate = null;
        mEndDate = null;
    }

    @Override
    public void initMore() {
        mPresenter = new BadListPresenter(this, this, TAG);
        mStaffPresenter = new StaffListPresenter(this, this, TAG);
        mAdapter = new BadListAdapter(this);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_bad);
        // Runs once the presenter exists, so the first load already carries the staff target id.
        setPresenterParams();
    }

    @Override
    protected void setPresenterParams() {
        mPresenter.setTargetId(mStaff.user_id);
    }

    @Override
    protected void setFilterView(FilterView filterView) {
        // A null filterView only resets the status grid and the picker data. Otherwise a labelled
        // staff section holding the picker is added to the filter view.
        if (filterView == null) {
            mStatusGridView.setDate(BadStatusEnum.values(), mStatusEnum);
            setBadUserData();
        } else {
            mStatusGridView.setDate(BadStatusEnum.values(), mStatusEnum);
            ViewFilterTextBinding statffBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
            statffBinding.tvContent.setText(R.string.bad_user);
            filterView.addView(statffBinding.getRoot());
            filterView.addView(mBottomPickerView);
        }
    }

    private void initBadUserView() {
        mBottomPickerView = new BottomPickerView(this);
        mBottomPickerView.setOnClickListener(this);
        mBottomPickerView.setView(mBaseView.getCenterView());
        setBadUserData();
        // Load-more starts off. It turns on only when a staff page reports has_more.
        mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(false);
        mBottomPickerView.getmKeyView().getRecyclerView().setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadStaff();
            }
        });
    }

    @Override
    public void onTouchOutside() {
        mPop.dismiss();
    }

    private void setBadUserData() {
        mBottomPickerView.setData(mStaff, mStaffs, ResourceUtils.getStringAsId(R.string.bad_user), true);
    }

    @Override
    protected String setSearchHint() {
        return ResourceUtils.getStringAsId(R.string.bad_list_hint);
    }

    @Override
    protected void setRedirectIntent(Intent intent) {
        intent.setClass(this, BadDetailActivity.class);
    }

    @Override
    protected void setFirmData() {
        // The picker's current choice becomes the applied filter, and its user_id the list target
        // id.
        mStaff = (Staff) mBottomPickerView.getmIkeyModel();
        mPresenter.setTargetId(mStaff.user_id);
    }

    private void loadStaff() {
        mStaffPresenter.setIsProp(false);
        // The page to load comes from the picker's recycler view, which tracks paging.
        mStaffPresenter.load(mBottomPickerView.getmKeyView().getRecyclerView().mPage);
    }

    @Override
    public void loadStaffListSuccessUpdateUI() {
        mBottomPickerView.getmKeyView().getRecyclerView().refreshComplete();
        ListModel<Staff> listModel = mStaffPresenter.getIModel().getData();
        if (listModel != null) {
            // The first page replaces the options and puts the current mStaff at index 0. Later
            // pages are appended. A null response leaves the options and load-more as they were.
            if (mBottomPickerView.getmKeyView().getRecyclerView().isFirstPage()) {
                mStaffs = (ArrayList<Staff>) listModel.list;
                mStaffs.add(0, mStaff);
            } else {
                mStaffs.addAll(listModel.list);
            }
            setBadUserData();
            // Load-more follows has_more, so paging stops after the last page.
            if (!listModel.has_more) {
                mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(false);
            } else {
                mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(true);
            }
        }

    }

    @Override
    public void loadStaffListFailUpdateUI() {
        // A failed staff load only ends the refresh state; the loaded options stay.
        mBottomPickerView.getmKeyView().getRecyclerView().failRefreshComplete();
    }

}
