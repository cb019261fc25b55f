/*
 * Screen for entering one income or payment record, built from three rows: a type picker, a
 * required amount and an optional remark. The RevenueTypeEnum passed in the "enum_key" extra sets
 * the title and prompts and becomes the record's type. The type row opens
 * SelectRevenueTypeActivity, whose result fills mRevenueType. The title bar's create button
 * validates both required fields, builds a RevenueRecordModel and hands it to
 * RevenueRecordAddPresenter. On success the screen shows the server message, returns RESULT_OK and
 * closes.
 */
package com.quavavia.shopmanager.activity.revenue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueRecordAddView;
import com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum;
import com.quavavia.shopmanager.activity.revenue.presenter.RevenueRecordAddPresenter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.RevenueType;
import com.quavavia.shopmanager.databinding.ViewLinearlayoutVerticalBinding;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.model.RevenueRecordModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RevenueRecordAddActivity extends CommonActivity implements IRevenueRecordAddView {

    private ViewLinearlayoutVerticalBinding mBinding;
    /**
     * Read from the launching intent. initTitleBar and create both call methods on it, so the
     * "enum_key" extra must be present.
     */
    private RevenueTypeEnum mRevenueTypeEnum;
    /**
     * Indexed by row: 0 is the type selector, 1 the amount and 2 the remark. create and
     * onActivityResult rely on this order.
     */
    protected ViewRowEditBinding[] mViewRowEditBindings;
    private RevenueRecordAddPresenter mPresenter;
    /**
     * The category picked in SelectRevenueTypeActivity. It stays null until a pick returns, and
     * create refuses to send while it is null.
     */
    private RevenueType mRevenueType;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                .view_linearlayout_vertical, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    private void init() {
        initData();
        initView();
    }

    protected void initData() {
        // The enum is read before the presenter is built, and initTitleBar later uses it, so init
        // must have run before initTitleBar.
        mRevenueTypeEnum = (RevenueTypeEnum) getIntent().getSerializableExtra(
                "enum_key");

        // init presenter
        mPresenter = new RevenueRecordAddPresenter(this, this, TAG);
    }

    @SuppressWarnings("ConstantConditions")
    private void initView() {
        // init edittexts
        final int len = 3;
        mViewRowEditBindings = new ViewRowEditBinding[len];
        for (int position = 0; position < len; position++) {
            ViewRowEditBinding mViewRowEditBinding = DataBindingUtil.inflate(LayoutInflater.from
                    (this), R.layout.view_row_edit, null, false);
            mBinding.llv.addView(mViewRowEditBinding.getRoot());
            mViewRowEditBindings[position] = mViewRowEditBinding;
        }
        mViewRowEditBindings[0].tvName.setText(StringUtils.addStarRedForString(ResourceUtils
                .getStringAsId(R.string.revenue_type2)));
        mViewRowEditBindings[0].etValue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourceUtils.getDrawableAsId(R.mipmap.function_icon_next_default), null);
        // Making the field not focusable turns the row into a button: a tap opens the picker
        // instead of the keyboard, and the text is set only from the picked category's name.
        mViewRowEditBindings[0].etValue.setFocusable(false);
        mViewRowEditBindings[0].etValue.setInputType(InputType.TYPE_CLASS_TEXT);
        mViewRowEditBindings[0].etValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RevenueRecordAddActivity.this,
                        SelectRevenueTypeActivity.class);
                // Sends the current selection so the picker can show it. The extra is left out
                // until a first pick has been made.
                intent.putExtra("enum_key", mRevenueTypeEnum);
                if (mRevenueType != null) {
                    intent.putExtra("revenue_type", mRevenueType);
                }
                startActivityForResult(intent, Constant.REQUEST_SELECT_REVENUE_TYPE);
            }
        });

        mViewRowEditBindings[1].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R
                .string.amount)));
        // Amount input goes through DecimalInputFilter. create then parses this text with
        // Double.valueOf.
        DecimalInputFilter.filter(mViewRowEditBindings[1].etValue);

        mViewRowEditBindings[2].etValue.setInputType(InputType.TYPE_CLASS_TEXT);
        mViewRowEditBindings[2].llv.setPadding(DensityUtils.dip2px(this, 30), 0, DensityUtils
                .dip2px(this, 12), 0);
        // Unlike rows 0 and 1, this label gets no red star and create never checks the field, so
        // the remark may be sent empty.
        mViewRowEditBindings[2].tvName.setText(ResourceUtils.getStringAsId(R.string.remark));
    }

    private void initTitleBar() {
        mBaseView.setCenterText(ResourceUtils.getStringAsId(R.string.revneue_add_label,
                mRevenueTypeEnum.getKey()));
        mBaseView.setRightTitle(R.string.create);

        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
    }

    private void create() {
        // Checks run in a fixed order, type first and then amount, so one press shows at most one
        // toast and nothing is sent until both fields are filled.
        if (mRevenueType == null) {
            ToastUtils.show(ResourceUtils.getStringAsId(R.string.please_select_type,
                    mRevenueTypeEnum.getKey()));
        } else {
            Editable editableAmount = mViewRowEditBindings[1].etValue.getEditableText();
            String amount = editableAmount.toString();
            if (StringUtils.isEmpty(amount)) {
                ToastUtils.show(ResourceUtils.getStringAsId(R.string.please_input_amount,
                        mRevenueTypeEnum.getKey()));
            } else {
                RevenueRecordModel mRevenueRecordModel = new RevenueRecordModel();
                mRevenueRecordModel.type = mRevenueTypeEnum.value;
                mRevenueRecordModel.category_id = mRevenueType.category_id;
                // For example, amount text "12.5" is stored as 12.5. The record's type comes from
                // the enum's value and its category from the picked RevenueType.
                mRevenueRecordModel.amount = Double.valueOf(amount);
                mRevenueRecordModel.remark = mViewRowEditBindings[2].etValue.getEditableText()
                        .toString();
                // The outcome arrives later through addRevenueRecordSuccessUpdateUI or
                // addRevenueRecordFailUpdateUI.
                mPresenter.add(mRevenueRecordModel);
            }
        }
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void addRevenueRecordSuccessUpdateUI() {
        // Shows the message from the presenter's parsed reply, then reports RESULT_OK. The list
        // screen started this activity for REQUEST_ADD_REVENUE and refreshes when it gets that
        // result.
        ToastUtils.show(mPresenter.getIModel().getMsg());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addRevenueRecordFailUpdateUI() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps any earlier selection.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
        case Constant.REQUEST_SELECT_REVENUE_TYPE:
            mRevenueType = (RevenueType) data.getSerializableExtra("revenue_type");
            // A result without the "revenue_type" extra sets mRevenueType to null but leaves the
            // old text in the row.
            if (mRevenueType != null) {
                mViewRowEditBindings[0].etValue.setText(mRevenueType.category_name);
            }
            break;
        default:
            break;
        }
    }

}
