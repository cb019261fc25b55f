/*
 * Screen for creating a new supplier, or for editing one passed in the intent under
 * "supplier_model", with the form bound to a SupplierModel through data binding. During setup it
 * requests the goods category list, which becomes the rows of a picker. Tapping the category field
 * opens BottomPickerActivity, and the pair of indexes it returns sets the model's category_id. The
 * title bar's right button checks the name and hands the model to SupplierSavePresenter, whose
 * success callback closes the screen with RESULT_OK. The back icon may ask for confirmation before
 * typed fields are discarded.
 */
package com.quavavia.shopmanager.activity.supplier;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierSaveView;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierSavePresenter;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivitySupplierSaveBinding;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.util.LinkedList;
import java.util.List;

public class SupplierSaveActivity extends CommonActivity implements IGoodsTypeView,ISupplierSaveView {
    private ActivitySupplierSaveBinding mBinding;
    /**
     * Model bound to the form and handed to the presenter on save: either the one passed in the
     * intent for editing, or a new one.
     */
    private SupplierModel mSupplierModel;
    /**
     * Exit confirmation, built on first use by initDialog and reused after that.
     */
    protected CommonDialog mCommonDialog;

    private GoodsTypePresenter mGoodsTypePresenter;
    /**
     * Parent categories, each with soncates children; set only when a load returns data, and
     * indexed by mIndexs.
     */
    private List<GoodsCate> mGoodsCate;//分类信息
    /**
     * Picker rows built from mGoodsCate; stays null until categories load, and is what typeChoice
     * sends.
     */
    private LinkedList<PickerMode> mData;

    private SupplierSavePresenter mPresenter;

    /**
     * Parent and child positions last picked, {0, 0} at start; sent to the picker and replaced by
     * its result.
     */
    private int[] mIndexs;
    /**
     * The child category id when it has one, otherwise the parent's; copied into the model's
     * category_id.
     */
    private Integer mGoodsTypeId;//经营类目

    @Override
    protected View createContentView() {
        // init runs here, before the root is returned, so mSupplierModel is set by the time
        // initTitleBar reads it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_supplier_save, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mSupplierModel already being set by init; if it were still null, isEmpty would
        // throw NullPointerException.
        initTitleBar();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // An intent carrying "supplier_model" means editing that supplier; without it, a blank
        // model is made for a new one.
        if (getIntent().getSerializableExtra("supplier_model") == null) {
//            创建供应商
            mSupplierModel = new SupplierModel();
        } else {
//            编辑供应商
            mSupplierModel = (SupplierModel) getIntent().getSerializableExtra("supplier_model");
        }

        mPresenter = new SupplierSavePresenter(this, this, TAG);
        initGoodsTypeData();
    }

    /**
     * 初始化请求分类信息
     */
    private void initGoodsTypeData() {
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        // Results come back through loadTypeSuccessUpdateUI or loadTypeFailUpdateUI.
        mGoodsTypePresenter.loadGoodsCateList(1);
        // Starting at {0, 0} opens the picker on the first parent and its first child.
        mIndexs = new int[2];
        mIndexs[0] = 0;
        mIndexs[1] = 0;
    }

    private void initView() {
        mBinding.setSupplierModel(mSupplierModel);
        // The category field is filled by hand from the model's category_name, apart from the
        // binding.
        mBinding.etType.setText(mSupplierModel.category_name);
        mBinding.etType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeChoice();
            }
        });
    }

    private void initTitleBar() {
        // Title and right button text depend on isEmpty: one pair for creating, another for
        // modifying.
        if (mSupplierModel.isEmpty()) {
            mBaseView.setCenterText(R.string.create_supplier);
            mBaseView.setRightTitle(R.string.firm);
        } else {
            mBaseView.setCenterText(R.string.modify_supplier);
            mBaseView.setRightTitle(R.string.save);
        }
        mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only on the isEmpty branch does back check the name, contact, mobile and address
                // fields. If any of them has text, the dialog asks before leaving; otherwise the
                // screen just closes. The other branch closes without asking.
                if (mSupplierModel.isEmpty()) {
                    if (!StringUtils.isEmpty(mSupplierModel.supplier_name)
                            || !StringUtils.isEmpty(mSupplierModel.linkman)
                            || !StringUtils.isEmpty(mSupplierModel.mobile)
                            || !StringUtils.isEmpty(mSupplierModel.address)) {
                        // Builds the dialog only the first time it is needed.
                        if (mCommonDialog == null) initDialog();
                        mCommonDialog.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

            }
        });
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is required: when it is empty a toast is shown and nothing is saved.
                if (StringUtils.isEmpty(mSupplierModel.supplier_name)) {
                    ToastUtils.show(R.string.input_supplier_name);
                } else {
                    //线上供应商才保存代下单、查看销量和查看库存权限
                    if (SupplierTypeEnum.ONLINE.value == mSupplierModel.supplier_type) {
                        mSupplierModel.is_help_ordering = mBinding.switchIsHelpOrdering.isChecked();
                        mSupplierModel.is_look_sales = mBinding.switchIsLookSales.isChecked();
                        mSupplierModel.is_look_inventory = mBinding.switchIsLookInventory.isChecked();
                    }
                    // The presenter reports back through supplierSaveSuccessUpdateUI or
                    // supplierSaveFailUpdateUI.
                    mPresenter.save(mSupplierModel);
                }

            }
        });
    }

    protected void initDialog() {
        mCommonDialog = CommonDialog.show(this, ResourceUtils.getStringAsId(R.string.confirm_exit_with_out_save));
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        // Confirming discards the unsaved input: the dialog closes and the screen finishes.
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                finish();
            }
        });
    }

    public void typeChoice() {
        Intent intent = new Intent(SupplierSaveActivity.this, BottomPickerActivity.class);
        // If categories have not loaded yet, mData is still null when sent.
        intent.putExtra("data", mData);
        intent.putExtra("index", mIndexs);
        // Request code 10003 is the one onActivityResult matches to read the picked positions.
        startActivityForResult(intent, 10003);
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // A load with null data leaves the previous categories and picker rows in place.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mGoodsCate = mGoodsTypePresenter.mIModel.getData();
            mData = GoodsCate.assembleData(mGoodsCate);
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {

    }

    @Override
    public void supplierSaveSuccessUpdateUI() {
        // Shows the message returned with the save; RESULT_OK then tells the caller that the
        // supplier changed, before the screen closes.
        ToastUtils.show(mPresenter.getIModel().getMsg());//更新成功
        setResult(RESULT_OK);
        finish();


    }

    @Override
    public void supplierSaveFailUpdateUI() {

    }

    /**
     * 经营品类
     */
    private void setTypelable() {
        // Formats the parent name and the child name with type_choice_label; mIndexs must be valid
        // for mGoodsCate and for that parent's soncates.
        mBinding.etType.setText(ResourceUtils.getStringAsId(R.string.type_choice_label, mGoodsCate.get(mIndexs[0]).category_name, mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_name));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored, so the previous choice and label stay.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10003:
                    //经营品类
                    int[] indexs = intent.getIntArrayExtra("position");
                    // Only a two-element position array is used; any other length leaves
                    // everything unchanged.
                    if (indexs.length == 2) {
                        mIndexs = indexs;
                        // The child id is preferred. For example, picking {1, 0} where that
                        // child's id is null but parent 1 has id 7 gives category_id 7, and the
                        // label still shows both names. If both ids are null, the field is cleared
                        // and category_id becomes null.
                        mGoodsTypeId = mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_id;
                        if (mGoodsTypeId == null) {
                            mGoodsTypeId = mGoodsCate.get(mIndexs[0]).category_id;
                            if (mGoodsTypeId == null) {
                                mBinding.etType.setText("");
                            } else {
                                setTypelable();
                            }
                        } else {
                            setTypelable();
                        }
                        // Runs for every two-element result, including the case where both ids are
                        // null.
                        mSupplierModel.category_id = mGoodsTypeId;
                    }
                    break;
            }
        }
    }
}
