/*
 * Shows the shop's staff as a paged list. StaffListPresenter loads each page and calls
 * loadStaffListSuccessUpdateUI or loadStaffListFailUpdateUI. The listeners and callbacks share
 * mPage, isRefresh and hasMore, which decide whether a response replaces the rows or is appended
 * to them. Tapping a row opens StaffDetailActivity for a result, and its edit or delete result
 * patches the rows in place without reloading.
 */
package com.quavavia.shopmanager.activity.staff;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.staff.IView.IStaffListView;
import com.quavavia.shopmanager.activity.staff.presenter.StaffListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.StaffListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ActivityStaffListBinding;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.List;

public class StaffListActivity extends CommonActivity implements IStaffListView {

    private ActivityStaffListBinding mBinding;
    /**
     * 1-based page index of the last page asked for.
     */
    private int mPage = 1;
    private StaffListAdapter mStaffListAdapter;
    private StaffListPresenter mStaffListPresenter;
    /**
     * When true, the next successful response replaces all rows; the first load counts as a
     * refresh.
     */
    private boolean isRefresh = true;
    /**
     * Taken from the last response's has_more and false until the first success, so scrolling
     * before any data arrives loads nothing.
     */
    private boolean hasMore = false;

    @Override
    protected View createContentView() {
        mBinding =
            (ActivityStaffListBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_staff_list,
                null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(getString(R.string.staff_manager_lable));
        init();
    }

    private void init() {
        mStaffListAdapter = new StaffListAdapter(this);
        mBinding.staffList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.staffList.setAdapter(mStaffListAdapter);
        DividerDecoration divider =
            new DividerDecoration.Builder(this).setHeight(R.dimen.card_default_divider_height).setPadding(0)
                .setColorResource(R.color.bg_main).build();
        mBinding.staffList.addItemDecoration(divider);
        mStaffListPresenter = new StaffListPresenter(this, StaffListActivity.this, TAG);
        // The first load passes false, as pull-to-refresh does.
        mStaffListPresenter.load(mPage, false);
        mBinding.staffList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isRefresh = true;
                // A refresh always starts again from page 1.
                mPage = 1;
                mStaffListPresenter.load(mPage, false);
            }
        });
        mBinding.staffList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Only asks for the next page when the last response said more exist; otherwise
                // the list shows its no-more state.
                if (hasMore) {
                    mPage++;
                    mStaffListPresenter.load(mPage, isRefresh);
                } else {
                    mBinding.staffList.setNoMore(true);
                }
            }
        });
        mStaffListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Staff staff = mStaffListAdapter.getItem(position);
                if (staff != null) {
                    Intent intent = new Intent(StaffListActivity.this, StaffDetailActivity.class);
                    intent.putExtra("staff", staff);
                    startActivityForResult(intent, Constant.REQUEST_STAFF_DETAIL);
                }
            }
        });
    }

    @Override
    public void loadNetData() {
    }

    @Override
    public void loadStaffListSuccessUpdateUI() {
        mBinding.staffList.refreshComplete();
        // If the response has no data object, hasMore keeps its previous value.
        if (mStaffListPresenter.mIModel.getData() != null) {
            hasMore = mStaffListPresenter.mIModel.getData().has_more;
        }
        if (mStaffListPresenter.mIModel.getData() != null && mStaffListPresenter.mIModel.getData().list != null
            && mStaffListPresenter.mIModel.getData().list.size() > 0) {// 有数据
            List<Staff> staffList = mStaffListPresenter.mIModel.getData().list;
            // 如果登录人的角色为非店长，列表中的店长角色去掉
            if (AppApplication.getInstance().mUserModel.mUser.role_id != null && !AppApplication.getInstance().mUserModel.mUser.role_id.equals("0")) {
                for (Staff staff : staffList) {
                    if (staff.role_id.equals("0")) {
                        staffList.remove(staff);
                        break;
                    }
                }
            }
            // A refresh replaces the rows and a load-more appends them. An empty page clears the
            // rows only on refresh; on load-more the existing rows stay.
            if (isRefresh) {
                mStaffListAdapter.setDataList(staffList);
            } else {
                mStaffListAdapter.addAll(staffList);
            }
        } else {
            if (isRefresh) {
                mStaffListAdapter.clear();
            }
        }
        mBinding.staffList.updateUI();
    }

    @Override
    public void loadStaffListFailUpdateUI() {
        // A failed load-more steps the page back so the same page is asked for again. For example,
        // if page 2 fails, mPage returns to 1 and the next load-more asks for 2 again.
        if (!isRefresh) {
            mPage--;
        }
        mBinding.staffList.refreshComplete();
        mBinding.staffList.updateUI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
        // 员工详情页面
            case Constant.REQUEST_STAFF_DETAIL:
                // Finds the row whose user_id matches the edited staff and puts the new object at
                // the same index, so the row keeps its position.
                if (resultCode == Constant.RESULT_STAFF_EDIT) {// 编辑页面，员工修改成功
                    Staff staff = (Staff) intent.getSerializableExtra("staff");
                    if (staff != null) {
                        List<Staff> staffList = mStaffListAdapter.getDataList();
                        if (null != staffList && staffList.size() > 0) {
                            for (int i = 0; i < staffList.size(); i++) {
                                Staff sf = staffList.get(i);
                                if (sf.user_id == staff.user_id) {
                                    staffList.remove(i);
                                    staffList.add(i, staff);
                                    break;
                                }
                            }
                        }
                        mStaffListAdapter.notifyDataSetChanged();
                    }
                } else if (resultCode == Constant.RESULT_STAFF_DELETE) {// 删除员工成功
                    // The staff that was sent back identifies which row to drop. The list returned
                    // by getDataList is edited, and notifyDataSetChanged then redraws it.
                    Staff deletedStaff = (Staff) intent.getSerializableExtra("staff");
                    if (deletedStaff != null) {
                        List<Staff> staffList = mStaffListAdapter.getDataList();
                        if (null != staffList && staffList.size() > 0) {
                            for (int i = 0; i < staffList.size(); i++) {
                                Staff sf = staffList.get(i);
                                if (sf.user_id == deletedStaff.user_id) {
                                    staffList.remove(i);
                                    break;
                                }
                            }
                        }
                        mStaffListAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
