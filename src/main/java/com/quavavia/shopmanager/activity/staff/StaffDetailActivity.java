/*
 * Shows one staff member, taken from the "staff" intent extra, with a duty summary loaded through
 * OndutyInfoPresenter and, for logins that are not the head shop, up to three shift records loaded
 * through ShifitListPresenter; both presenters report back through the load...UpdateUI callbacks
 * below. What the header's right area does depends on the login. For the head shop it opens a
 * popup of StaffOptEnum actions: edit starts EditStaffActivity for a result, and delete asks for
 * confirmation and then posts "user/delete-user". For other logins it opens the full shift list
 * after a permission check. mStaff is the shared record that the binding displays, and edits and
 * deletions hand it back to the caller through setResult with RESULT_STAFF_EDIT or
 * RESULT_STAFF_DELETE. The nested layout manager measures every row so the list can size itself to
 * its content.
 */
package com.quavavia.shopmanager.activity.staff;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.staff.IView.IOnDutyInfoView;
import com.quavavia.shopmanager.activity.staff.IView.IShifitListView;
import com.quavavia.shopmanager.activity.staff.enums.CashTypeEnum;
import com.quavavia.shopmanager.activity.staff.enums.StaffOptEnum;
import com.quavavia.shopmanager.activity.staff.presenter.OndutyInfoPresenter;
import com.quavavia.shopmanager.activity.staff.presenter.ShifitListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.ShiftRecordAdapter;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.ShiftRecord;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ActivityStaffDetailBinding;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.PopuView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the view for both presenters and as the click listener for the operations popup, so each
 * callback reads and writes the same mStaff and binding.
 */
public class StaffDetailActivity extends CommonActivity implements IOnDutyInfoView, PopuView.PopuItemListener, IShifitListView {

    private ActivityStaffDetailBinding mBinding;
    private Staff mStaff;
    private OndutyInfoPresenter mOndutyInfoPresenter;
    private ShifitListPresenter mShifitListPresenter;
    private ShiftRecordAdapter mShiftRecordListAdapter;
    /**
     * Built lazily on the first tap of the right icon and reused afterwards.
     */
    private PopupWindow mStaffOptPop;
    private PopuView mPopView;
    /**
     * Created on the first delete request and reused. Its message and primary-button listener are
     * set again on each use.
     */
    private CommonDialog mCommonDialog = null;
    /**
     * Holds the StaffOptEnum values handed to the popup.
     */
    private IEnum[] iEnumList = null;

    @Override
    protected View createContentView() {
        // All later view access in this class goes through mBinding.
        mBinding =
            (ActivityStaffDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_staff_detail,
                null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a staff extra there is nothing to show, so the activity finishes at once; init,
        // which dereferences mStaff, runs only when it is non-null.
        if (null != getIntent()) {
            mStaff = (Staff) getIntent().getSerializableExtra("staff");
            if (mStaff == null) {
                finish();
            } else {
                mBaseView.setCenterText(getString(R.string.staff_detail_title));
                // Head-shop logins get the "more" icon that opens the operations popup; other
                // logins get a text link to the on-duty record list.
                if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                    mBaseView.setRightIcon(R.mipmap.tab_icon_more);
                } else {
                    mBaseView.setRightTitle(getString(R.string.staff_onduty_record_lable));
                }
                mBaseView.registerRightAreaListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rechecks the login type at click time and takes the same branch that
                        // decided the icon or title above.
                        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                            // 初始化popupwindow
                            if (null == mStaffOptPop) {
                                initPopuWindow();
                            }
                            // The popup drops down under the header's right icon.
                            mStaffOptPop.showAsDropDown(mBaseView.getHeaderView().getRightIcon());
                        } else {// 员工上下班记录
                            // The permission is checked on every click. ShifitListActivity
                            // receives the same staff object under the same "staff" key.
                            if (UserModel.isHasAuth(RoleAuthEnum.MEMBER, RoleAuthEnum.WORKING_LOGS, AppApplication
                                .getInstance().mUserModel)) {
                                Intent intent = new Intent(StaffDetailActivity.this, ShifitListActivity.class);
                                intent.putExtra("staff", mStaff);
                                startActivity(intent);
                            } else {
                                ToastUtils.show(R.string.permission_denied);
                            }
                        }
                    }
                });
                init();
            }
        } else {
            finish();
        }
    }

    private void init() {
        // This first load passes true, while loadNetData passes false for later reloads.
        mOndutyInfoPresenter = new OndutyInfoPresenter(this, this, TAG);
        mOndutyInfoPresenter.loadStaffInfo(mStaff.user_id, true);
        // 如果该员工是店长并且登录的是总店，隐藏右侧操作按钮
        if (mStaff.role_id.equals("0") && AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // Hiding the right area removes both the popup and the record link for this staff when
            // role_id is "0" and the login is the head shop.
            mBaseView.getRightView().setVisibility(View.GONE);
        }

        // 员工上下班记录
        mShifitListPresenter = new ShifitListPresenter(StaffDetailActivity.this, StaffDetailActivity.this, TAG);
        mShiftRecordListAdapter = new ShiftRecordAdapter(this);
        // Uses the nested layout manager so the list's height is the sum of its rows rather than a
        // scrolling viewport.
        mBinding.staffList.setLayoutManager(new FullyLinearLayoutManager(this));
        mBinding.staffList.setAdapter(mShiftRecordListAdapter);
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // Requests page 1 of all cash types for this user, with the two null arguments left
            // unset. The head shop never requests records and hides the whole cash section
            // instead.
            mShifitListPresenter.loadShiftRecordList(CashTypeEnum.ALL.value, mStaff.user_id, null, null, 1, true);
        } else {
            mBinding.cashLable.setVisibility(View.GONE);
            mBinding.cashLayout.setVisibility(View.GONE);
            mBinding.cashDivider.setVisibility(View.GONE);
        }

        mShiftRecordListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // getItem can return null, so only a real record opens the detail page.
                ShiftRecord record = mShiftRecordListAdapter.getItem(position);
                if (record != null) {
                    Intent intent = new Intent(StaffDetailActivity.this, ShiftRecordDetailActivity.class);
                    intent.putExtra("record", record);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 实例化popuwindow对象
     */
    private void initPopuWindow() {
        iEnumList = StaffOptEnum.values();
        mPopView = new PopuView(this, this, iEnumList);
        // The popup is 120 dp wide, converted to pixels for this screen, with a height that wraps
        // its items. The transparent background lets PopuView draw its own look.
        mStaffOptPop = PopupWindowUtils.createPopupWindow(this, mPopView, DensityUtils.dip2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        mStaffOptPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void loadNetData() {
        // The presenter exists only once init has run, so this does nothing if the activity
        // finished early for lack of a staff extra.
        if (mOndutyInfoPresenter != null) {
            mOndutyInfoPresenter.loadStaffInfo(mStaff.user_id, false);
        }
    }

    @Override
    public void loadDutySuccessUpdateUI(JSONObject json) {
        JSONObject dataObj = json.optJSONObject("data");
        // Copies the three summary fields from the "data" object into mStaff and then rebinds, so
        // the screen and any staff later sent to other pages carry the fresh values.
        mStaff.total_cash_money = dataObj.optDouble("total_cash_money");
        mStaff.total_order_number = dataObj.optInt("total_order_number");
        mStaff.last_time = dataObj.optInt("last_time");
        mBinding.setStaff(mStaff);
        // Example: no last date, 0 cash and 0 orders shows the empty view. INVISIBLE keeps the
        // duty layout's space, so the empty view is laid out without the page shifting. Any
        // non-zero value keeps the normal layout.
        if (StringUtils.isEmpty(Staff.getLastDate(mStaff)) && mStaff.total_cash_money <= 0
            && mStaff.total_order_number <= 0) {
            mBinding.dutyEmpty.setVisibility(View.VISIBLE);
            mBinding.dutyLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadDutytFailUpdateUI(JSONObject json) {
        // On failure the values that arrived with the intent extra are still bound, so the page is
        // never left blank.
        mBinding.setStaff(mStaff);
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        // The MODIFY value means edit. Any other StaffOptEnum value opens the delete confirmation.
        if (iEnum instanceof StaffOptEnum) {
            // The popup is dismissed before either action, so it is not left open behind the next
            // page or the dialog.
            mStaffOptPop.dismiss();
            StaffOptEnum optEnum = (StaffOptEnum) iEnum;
            if (optEnum.getValue().equals(StaffOptEnum.MODIFY.getValue())) {
                Intent intent = new Intent(this, EditStaffActivity.class);
                intent.putExtra("staff", mStaff);
                startActivityForResult(intent, Constant.REQUEST_STAFF_EDIT);
            } else {
                if (null == mCommonDialog) {
                    initDialog();
                }
                mCommonDialog.getTextView().setText(R.string.confirm_delete_staff);
                // The listener is set on each open, and confirming both closes the dialog and
                // starts the delete request.
                mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mCommonDialog.dismiss();
                        deleteStaff();
                    }
                });
                mCommonDialog.show();
            }
        }
    }

    /**
     * 删除员工
     */
    private void deleteStaff() {
        // The request body carries only the user_id of the shown staff.
        ParamsBuilder builder = new ParamsBuilder().putDataParams("user_id", mStaff.user_id);
        Map<String, Object> params = builder.create();

        RequestBuilder requestBuilder = new RequestBuilder(this, "user/delete-user", params, TAG, new ResponseOperator(
            this) {
            @Override
            protected void onSuccess(JSONObject item) {
                CommonLog.i(StaffDetailActivity.this.TAG, item);
                ToastUtils.show(item.optString("message"));
                // 删除成功后，把被删除的员工返回给上一页面
                Intent intent = getIntent();
                intent.putExtra("staff", mStaff);
                setResult(Constant.RESULT_STAFF_DELETE, intent);
                finish();
            }

            @Override
            protected void onFail(JSONObject item) {
                // Failure and network errors fall through to the base handlers, and the page stays
                // open so the user can try again.
                super.onFail(item);
            }
        }).setErrorListener(new ErrorOperator(this) {

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }).setIsRefresh();
        requestBuilder.requestNet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // 编辑员工页面
            case Constant.REQUEST_STAFF_EDIT:
                // Only a RESULT_OK carrying a non-null staff updates the page. That data intent is
                // then passed on unchanged under RESULT_STAFF_EDIT so the list page can replace
                // its row. A later delete still overrides this result code.
                if (resultCode == RESULT_OK) {
                    Staff staff = (Staff) data.getSerializableExtra("staff");
                    if (staff != null) {
                        mStaff = staff;
                        mBinding.setStaff(staff);
                        setResult(Constant.RESULT_STAFF_EDIT, data);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 初始化dialog
    private void initDialog() {
        // The message is filled in by onItemClcik before each show. This method sets only the icon
        // and the two button labels.
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    @Override
    public void loadShiftRecordListSuccessUpdateUI() {
        // The head shop never requested records, so the cash section is hidden again to match
        // init.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mBinding.cashLable.setVisibility(View.GONE);
            mBinding.cashLayout.setVisibility(View.GONE);
            mBinding.cashDivider.setVisibility(View.GONE);
        } else {
            if (mShifitListPresenter.mIModel.getData() != null && mShifitListPresenter.mIModel.getData().list != null
                && mShifitListPresenter.mIModel.getData().list.size() > 0) {
                // 最多展示3条记录
                List<ShiftRecord> recordList = new ArrayList<ShiftRecord>();
                // Shows at most three records. For example, 5 records give indices 0, 1 and 2,
                // while 2 records are copied as they are.
                if (mShifitListPresenter.mIModel.getData().list.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        ShiftRecord record = mShifitListPresenter.mIModel.getData().list.get(i);
                        recordList.add(record);
                    }
                } else {
                    recordList.addAll(mShifitListPresenter.mIModel.getData().list);
                }
                mShiftRecordListAdapter.setDataList(recordList);
            } else {// 原数据为空或者数据中长度小于0，展示空数据页面
                // A null result or an empty list clears any old rows and shows the empty view.
                mShiftRecordListAdapter.clear();
                mBinding.recordEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void loadShiftRecordListFailUpdateUI() {
        // A failed load looks the same as an empty result.
        mShiftRecordListAdapter.clear();
        mBinding.recordEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * A LinearLayoutManager that measures every adapter item up front, adding sizes along its
     * orientation. This lets a RecyclerView placed inside a scrolling parent take its full content
     * size.
     */
    public class FullyLinearLayoutManager extends LinearLayoutManager {

        /**
         * Reused output buffer: index 0 is width and index 1 is height, each including margins,
         * written by measureScrapChild for one item at a time.
         */
        private int[] mMeasuredDimension = new int[2];

        public FullyLinearLayoutManager(Context context) {
            super(context);
        }

        public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);

            int width = 0;
            int height = 0;
            // Example, vertical with three rows of heights 40, 50 and 60 px: height becomes 150,
            // and width is taken from the first row alone. Horizontal mode swaps the roles of the
            // two axes.
            for (int i = 0; i < getItemCount(); i++) {
                measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);
                if (getOrientation() == HORIZONTAL) {
                    width += mMeasuredDimension[0];
                    if (i == 0) {
                        height = mMeasuredDimension[1];
                    }
                } else {
                    height += mMeasuredDimension[1];
                    if (i == 0) {
                        width = mMeasuredDimension[0];
                    }
                }
            }
            // In EXACTLY mode the parent's size replaces the content sum. AT_MOST and UNSPECIFIED
            // keep the summed size.
            switch (widthMode) {
                case View.MeasureSpec.EXACTLY:
                    width = widthSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            switch (heightMode) {
                case View.MeasureSpec.EXACTLY:
                    height = heightSize;
                case View.MeasureSpec.AT_MOST:
                case View.MeasureSpec.UNSPECIFIED:
            }

            setMeasuredDimension(width, height);
        }

        /**
         * Gets the item's view from the recycler, builds child specs from the given specs minus
         * the padding and the view's LayoutParams, then measures it and records the size plus
         * margins. The view is then returned to the recycler so the real layout pass can reuse it.
         */
        private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                                       int[] measuredDimension) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
