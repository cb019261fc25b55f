/*
 * Edit screen for inspecting one purchased goods item within an order. initMore creates the
 * presenter, reads the order and builds the views; for existing goods (is_add false) it also
 * prepares category data and starts the category selection at {0, 0}. The editable rows depend on
 * is_add: existing goods get three (category, sale price, checked quantity), new goods get only
 * the checked quantity, so every index into mViewRowEditBindings branches on that same flag.
 * Category picking goes out to BottomPickerActivity with request code 10003 and comes back through
 * onActivityResult. save checks the inputs, writes them into mGoodsModel and hands order and goods
 * to the presenter; on success it notifies the app-wide goods change resolver and closes.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseEditGoodsBusinessActivity;
import com.quavavia.shopmanager.activity.bills.IView.ICheckGoodsView;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseCheckGoodsPresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ViewButtonBinding;
import com.quavavia.shopmanager.databinding.ViewDividerBinding;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.LinkedList;

public class PurchaseCheckGoodsActivity extends BaseEditGoodsBusinessActivity implements ICheckGoodsView {

    private OrderModel mOrder;
    private PurchaseCheckGoodsPresenter mCheckGoodsPresenter;
    /**
     * Read-only lines: index 0 shows the cost price, index 1 the purchase quantity.
     */
    private ViewTextBinding[] mViewTextBindings;
    /**
     * Editable rows whose meaning per index depends on is_add, as laid out in initView.
     */
    private ViewRowEditBinding[] mViewRowEditBindings;
    /**
     * Category choices built from mGoodsCate in updateGoodsCate and handed to the picker.
     */
    private LinkedList<PickerMode> mData;  //数据
    /**
     * Stays null for new goods, because only the category row of existing goods reads or sends it.
     */
    private int[] mIndexs;  //位置 key1 一级分类， key2 二级分类

    @Override
    protected void initMore() {
        mCheckGoodsPresenter = new PurchaseCheckGoodsPresenter(this, this, TAG);
        mOrder = (OrderModel) getIntent().getSerializableExtra("order");
        initView();
        // Only existing goods have a category row, so the category data and the starting selection
        // are only prepared for them.
        if (!mGoodsModel.is_add) {  //现有商品时 处理分类数据
            initGoodsTypeData();
            mIndexs = new int[]{0, 0};  // 初始默认
        }
    }

    private void initView() {
        //分割线
        ViewDividerBinding dividerView = DataBindingUtil.inflate(layoutInflater, R.layout.view_divider, null, false);
        LinearLayout divier = (LinearLayout) dividerView.getRoot();
        divier.setPadding(DensityUtils.dip2px(this, 30), 0, DensityUtils.dip2px(this, 30), DensityUtils.dip2px(this, 12));
        // Inserted at position 0 so the divider sits above the title block's other content.
        mBinding.layout.layoutGoodsTitle.llv.addView(dividerView.getRoot(), 0);

        //成本价  采购量
        int lenght = 2;
        mViewTextBindings = new ViewTextBinding[lenght];
        // Each call to addRightTextView attaches its line to mBinding.layout.llv, so the lines
        // appear in this order: cost price, then purchase quantity.
        for (int i = 0; i < lenght; i++) {
            mViewTextBindings[i] = addRightTextView();
        }
        mViewTextBindings[0].tvText.setText(ResourceUtils.getStringAsId(
                R.string.goods_ware_cost_price_lable,
                FormatUtils.getFormat(mGoodsModel.cost_price)));
        mViewTextBindings[1].tvText.setText(ResourceUtils.getStringAsId(
                R.string.purchase_num_label,
                FormatUtils.getFormat(mGoodsModel.sale_number)));

        //验货数量等
        int length = (!mGoodsModel.is_add) ? 3 : 1;
        // For example, existing goods give length 3 (category, sale price, checked quantity), new
        // goods give length 1 (checked quantity only).
        mViewRowEditBindings = new ViewRowEditBinding[length];
        for (int index = 0; index < length; index++) {
            ViewRowEditBinding viewRowEditBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_row_edit, null, false);
            mBinding.llv.addView(viewRowEditBinding.getRoot());
            mViewRowEditBindings[index] = viewRowEditBinding;
        }
        if (!mGoodsModel.is_add) {  //现有商品得输入分类
            //分类
            mViewRowEditBindings[0].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.goods_type3)));
            mViewRowEditBindings[0].etValue.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableAsId(R.mipmap.function_icon_next_default), null);
            // The category field cannot take focus, so no keyboard opens; a tap opens the picker
            // instead.
            mViewRowEditBindings[0].etValue.setFocusable(false);
            mViewRowEditBindings[0].etValue.setInputType(InputType.TYPE_CLASS_TEXT);
            mViewRowEditBindings[0].etValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    typeChoice();
                }
            });

            mViewRowEditBindings[1].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.goods_price)));
            DecimalInputFilter.filter(mViewRowEditBindings[1].etValue);
            //参考售价
            ViewTextBinding viewTextBinding = addSmallTextView();
            viewTextBinding.tvText.setText(ResourceUtils.getStringAsId(
                    R.string.price_refer_label,
                    FormatUtils.getFormat(mGoodsModel.price_refer)));
            // The reference price hint is placed inside the sale price row, under the input.
            mViewRowEditBindings[1].llv.addView(viewTextBinding.getRoot());

            //验货数量
            mViewRowEditBindings[2].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.check_num)));
            DecimalInputFilter.filter(mViewRowEditBindings[2].etValue, 0);
            //上次验货
            addLastCheckNumView(mViewRowEditBindings[2]);
        } else {
            //验货数量
            mViewRowEditBindings[0].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.check_num)));
            DecimalInputFilter.filter(mViewRowEditBindings[0].etValue, 0);
            addLastCheckNumView(mViewRowEditBindings[0]);
        }

        //提交按钮
        ViewButtonBinding viewButtonBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_button, null, false);
        viewButtonBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mBinding.llvAll.addView(viewButtonBinding.getRoot());
    }

    /**
     * 添加“上次验货”
     *
     * @param viewRowEditBinding
     */
    private void addLastCheckNumView(ViewRowEditBinding viewRowEditBinding) {
        // Goods that were never checked show no "last check" hint, so a first inspection adds
        // nothing to the row.
        if (mGoodsModel.is_check) { //验货过
            //上次验货
            ViewTextBinding viewCheckTextBinding = addSmallTextView();
            viewCheckTextBinding.tvText.setText(ResourceUtils.getStringAsId(
                    R.string.last_check_num_label,
                    FormatUtils.getFormat(mGoodsModel.last_check_num)));
            viewRowEditBinding.llv.addView(viewCheckTextBinding.getRoot());
        }
    }

    /**
     * Builds a small red hint line and returns it unattached; the caller adds it to the row it
     * belongs to.
     */
    private ViewTextBinding addSmallTextView() {
        ViewTextBinding viewTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_text, null, false);
        viewTextBinding.tvText.setTextColor(ResourceUtils.getColorAsId(R.color.red));
        viewTextBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
        viewTextBinding.tvText.setPadding(DensityUtils.dip2px(this, 10), 0, DensityUtils.dip2px(this, 10), 0);
        viewTextBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewTextBinding;
    }

    @Override
    protected ViewTextBinding addRightTextView() {
        ViewTextBinding viewTextBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_text, null, false);
        viewTextBinding.tvText.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        viewTextBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium));
        viewTextBinding.tvText.setPadding(0, DensityUtils.dip2px(this, 10), 0, 0);
        viewTextBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mBinding.layout.llv.addView(viewTextBinding.getRoot());
        return viewTextBinding;
    }

    private void typeChoice() {  //分类选择
        Intent intent = new Intent(this, BottomPickerActivity.class);  // 跳转到 选择分类的activity页面
        intent.putExtra("data", mData);
        // The current selection is sent so the picker can open on it; the choice comes back in
        // onActivityResult under request code 10003.
        intent.putExtra("index", mIndexs);
        startActivityForResult(intent, 10003);
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.check_goods);
    }

    @Override
    protected void updateGoodsCate() {
        // Rebuilds the picker data from mGoodsCate so the next picker launch offers the current
        // categories.
        mData = GoodsCate.assembleData(mGoodsCate);
    }

    /**
     * 保存
     */
    private void save() {
        String num = "";
        if (!mGoodsModel.is_add) {  //现有商品更新
            // category_id 0 means no usable category has been chosen, so saving existing goods
            // stops here.
            if (mGoodsModel.category_id == 0) {
                ToastUtils.show(getString(R.string.goods_type_error));
                return;
            }

            String priceSell = mViewRowEditBindings[1].etValue.getText().toString();
            // A lone "." is rejected along with empty text because Double.valueOf(".") throws
            // NumberFormatException.
            if (priceSell.equals(".") || StringUtils.isEmpty(priceSell)) {
                ToastUtils.show(getString(R.string.goods_price_sell_error));
                return;
            }
            mGoodsModel.sale_price = Double.valueOf(priceSell);  //销售价

            num = mViewRowEditBindings[2].etValue.getText().toString();
        } else {
            num = mViewRowEditBindings[0].etValue.getText().toString();
        }

        // An empty quantity only shows a toast; otherwise the text is parsed with Integer.valueOf
        // and stored as check_num before the request goes out.
        if (StringUtils.isEmpty(num)) {
            ToastUtils.show(getString(R.string.goods_check_num_error));
        } else {
            mGoodsModel.check_num = Integer.valueOf(num);  // 更新mGoodsModel里面的check_num 数量
            // The presenter receives the order together with the updated goods; this activity,
            // passed to it as view, holds the success and failure callbacks below.
            mCheckGoodsPresenter.save(mOrder, mGoodsModel);
        }
    }

    private void setTypeLabel() {  // 类型标签
        // Shows the first-level name and the chosen second-level name, so mIndexs must point at
        // existing entries in mGoodsCate and its soncates.
        mViewRowEditBindings[0].etValue.setText(
                ResourceUtils.getStringAsId(R.string.type_choice_label,
                        mGoodsCate.get(mIndexs[0]).category_name,
                        mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_name));
    }

    @Override
    public void checkGoodsSuccessUpdateUI() {
        ToastUtils.show(this.mCheckGoodsPresenter.getIModel().getMsg());
        // The edited goods are reported to the app-wide change resolver before the screen closes,
        // so whatever is registered there hears about the edit.
        AppApplication.getInstance().mGoodsChangeResolver.editNotifyGoodsChange(mGoodsModel);
        finish();
    }

    @Override
    public void checkGoodsFailUpdateUI() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10003:  // 分类选择
                if (resultCode == RESULT_OK) {
                    int[] indexs = intent.getIntArrayExtra("position");  //  数组的长度大小只能是 2
                    // Only a two-element result (first-level, second-level) is accepted; any other
                    // length leaves the selection and the category unchanged.
                    if (indexs.length == 2) {
                        mIndexs = indexs;
                        // The second-level id wins; if it is 0, the first-level id is used
                        // instead. For example, a child with id 0 under a parent with id 12 stores
                        // 12 and still shows the label.
                        mGoodsModel.category_id = mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_id;  //更新二级分类数据
                        if (mGoodsModel.category_id == 0f) {
                            mGoodsModel.category_id = mGoodsCate.get(mIndexs[0]).category_id;  // 更新一级分类数据
                            if (mGoodsModel.category_id == 0f) {
                                // category_id is still 0 at this point, so save will keep refusing
                                // until another category is picked.
                                mViewRowEditBindings[0].etValue.setText(R.string.un_type);  // 无类型
                            } else {  // 一级类型有数据
                                setTypeLabel();
                            }
                        } else {  // 二级类型有数据
                            setTypeLabel();
                        }
                    }
                }
                break;

            default:
                break;
        }
    }
}
