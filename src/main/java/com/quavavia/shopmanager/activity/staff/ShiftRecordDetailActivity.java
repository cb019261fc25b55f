/*
 * Shows the details of one shift record, passed as the serializable "record" extra. The screen
 * closes at once if the intent or the extra is missing. Otherwise it fetches the full record by
 * record_id through ShiftRecordDetailPresenter, and the success callback binds the fetched record
 * to the layout.
 */
package com.quavavia.shopmanager.activity.staff;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.staff.IView.IShiftRecordDetailView;
import com.quavavia.shopmanager.activity.staff.presenter.ShiftRecordDetailPresenter;
import com.quavavia.shopmanager.bean.ShiftRecord;
import com.quavavia.shopmanager.databinding.ActivityShiftRecordDetailBinding;

public class ShiftRecordDetailActivity extends CommonActivity implements IShiftRecordDetailView {

    private ActivityShiftRecordDetailBinding mBinding;

    private ShiftRecordDetailPresenter mShiftRecordDetailPresenter;

    private ShiftRecord mRecord;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_shift_record_detail, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mRecord = (ShiftRecord)getIntent().getSerializableExtra("record");
            if (mRecord == null) {
                finish();
            }
            else {
                init();
                mBaseView.setCenterText(R.string.shift_record_detail_title);
            }
        }
        else {
            finish();
        }
    }

    private void init() {
        mShiftRecordDetailPresenter = new ShiftRecordDetailPresenter(this, this, TAG);
        // This first load passes true, while reloads from loadNetData pass false.
        mShiftRecordDetailPresenter.loadDetailsById(mRecord.record_id, true);
    }

    @Override
    public void loadNetData() {
        // The presenter exists only if onCreate reached init, so the check stops reloads on a
        // screen that is finishing without a record.
        if (mShiftRecordDetailPresenter != null)
            mShiftRecordDetailPresenter.loadDetailsById(mRecord.record_id, false);
    }

    @Override
    public void loadRecordDetailSuccessUpdateUI() {
        // The record binds only when the model holds data; otherwise the previous binding stays.
        if (mShiftRecordDetailPresenter.mIModel.getData() != null) {
            ShiftRecord record = mShiftRecordDetailPresenter.mIModel.getData();
            mBinding.setRecord(record);
        }
    }

    /**
     * A failed load changes nothing in the UI.
     */
    @Override
    public void loadRecordDetailFailUpdateUI() {
    }
}
