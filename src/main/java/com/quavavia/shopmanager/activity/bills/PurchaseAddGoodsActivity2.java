/*
 * Lets the user enter a new goods item while building a purchase bill, or edit a goods model
 * passed in through the intent. Intent extras seed a GoodsModel, and three presenters load the
 * category list, check whether a typed barcode already exists, and upload a picture, each
 * reporting back through this activity's view callbacks. One shared TextWatcher on the required
 * fields toggles the bottom add button and recomputes the cost subtotal. Category, unit and
 * picture are chosen in other activities whose results come back through onActivityResult. save
 * validates every input, notifies the app-wide goods change resolver and finishes, while leaving
 * with any field filled asks for confirmation first.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.activity.TakePictureActivity;
import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.GoodsUnitActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.IView.IUpLoadPicView;
import com.quavavia.shopmanager.activity.main.presenter.PicUpLoadPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityPurchaseAddGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewBillsButtomBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.LetterNumberInputFilter;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.CustomButton;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 新增进货单时的添加新商品(改版)
 */
public class PurchaseAddGoodsActivity2 extends CommonActivity implements
        IGoodsDetailsView, IUpLoadPicView, IGoodsTypeView {

    /**
     * Runs the barcode lookup started when the barcode field loses focus; its result arrives in
     * loadGoodsDetailSuccessUpdateUI.
     */
    public GoodsDetailsPresenter mGoodsDetailsPresenter;
    /**
     * Set from the "is_edit_key" extra. It forces the header fields to be filled from mGoods, and
     * in save it picks editNotifyGoodsChange over addNotifyGoodsChange.
     */
    protected boolean mIsEdit;
    /**
     * The model being entered. It is never null after initData, and both the text watcher and save
     * write user input into it.
     */
    protected GoodsModel mGoods;
    public ActivityPurchaseAddGoodsBinding mBinding;
    /**
     * Loads the category list; its presenter list replaces the app-wide cache on success.
     */
    public GoodsTypePresenter mGoodsTypePresenter;

    /**
     * Exit confirmation dialog, built lazily on the first non-empty exit and reused afterwards.
     */
    private CommonDialog mCommonDialog;
    private PicUpLoadPresenter mPicUpLoadPresenter;

    /**
     * Bottom bar holding the subtotal label and the add button. It is inflated in initGoodsView
     * after the watchers are attached, and the watcher reads it.
     */
    protected ViewBillsButtomBinding mBillsButtomBinding;

    /**
     * Picker data flattened from the cached category list. It stays empty until a category load
     * succeeds or fails and initGoodsCate runs, and goodsType refuses to open the picker while it
     * is empty.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<PickerMode>();

    /**
     * Last picked parent and child positions, sent back to the picker as its starting selection.
     */
    private int mParentIndex = 0;
    private int mSonIndex = 0;

    /**
     * Search text from the caller, used to prefill one field. It is later overwritten with the
     * barcode whenever a lookup starts.
     */
    public String mKeyWords = "";

    @Override
    protected View createContentView() {
        // Inflates the screen's data binding; the returned root is the content view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_purchase_add_goods, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate, which is presumably where createContentView gives
        // mBinding its value.
        init();
    }

    private void init() {
        // initData must come first because view setup reads mIsEdit, mGoods and mKeyWords.
        initData();
        initGoodsView();
    }

    /**
     * 初始化所有的数据
     */
    private void initData() {

        mIsEdit = getIntent().getBooleanExtra("is_edit_key", false);
        if (getIntent().getSerializableExtra("goods_model") != null) {
            mGoods = (GoodsModel) getIntent().getSerializableExtra(
                    "goods_model");
            // A passed model carries only category_id, so it is wrapped as a one-element array for
            // getGoodsCate. For example, category_id 12 becomes {12}.
            mGoods.category_ids = new int[]{mGoods.category_id};
        } else {
            mGoods = new GoodsModel();
        }
        mKeyWords = getIntent().getStringExtra("keywords_key");

        mPicUpLoadPresenter = new PicUpLoadPresenter(this, this, TAG);
        mGoodsDetailsPresenter = new GoodsDetailsPresenter(this, this, TAG);
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);

        // The result arrives in loadTypeSuccessUpdateUI or loadTypeFailUpdateUI, and either one
        // rebuilds mTypeMap.
        mGoodsTypePresenter.loadGoodsCateList(1);

    }

    private void initGoodsView() {
        mBaseView.setCenterText(R.string.add_goods_purchase);
        // The header back arrow goes through the same exit check as the back key.
        mBaseView.getHeaderView().getLeftIcon()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitValidate();
                    }
                });

        // Supplies the click methods the layout binds to: picture, unit, category and the more
        // toggle.
        mBinding.setHandler(new Handler());
        // 根据状态,初始化头数据
        if (mIsEdit || mGoods != null && mGoods.isNotEmpty()) {
            // Because && binds tighter than ||, edit mode always fills the fields, and otherwise
            // only a non-empty passed model does. Without a model, a keyword that
            // StringUtils.isNumber accepts goes into the barcode field and any other keyword into
            // the name field.
            mBinding.setGoods(mGoods);
            mBinding.goodsBarCodeEt.setText(mGoods.bar_code);
            mBinding.goodsNameEt.setInitText(mGoods.goods_name);
            mBinding.constPriceEt.setText(FormatUtils.getFormat(mGoods.cost_price));
            mBinding.goodsPriceEt.setText(FormatUtils.getFormat(mGoods.sale_price));
        } else if (!StringUtils.isEmpty(mKeyWords)) {
            if (StringUtils.isNumber(mKeyWords)) {
                mBinding.goodsBarCodeEt.setText(mKeyWords);
            } else {
                mBinding.goodsNameEt.setInitText(mKeyWords);
            }
        }
        // Category names come from the app-wide cache, so this label may be empty until the
        // category load finishes and sets it again.
        mBinding.goodsTypeParentEt.setText(getGoodsCate(mGoods));
        // 商品名称
        mBinding.goodsName.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_name)));
        // Watchers are attached only after the initial texts are set. The watcher touches
        // mBillsButtomBinding, which is inflated further down.
        mBinding.goodsNameEt.addTextChangedListener(mTextWatcher);
        // 商品条码
        mBinding.goodsBarCode.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_barcode2)));
        mBinding.goodsBarCodeEt.addTextChangedListener(mTextWatcher);
        // 成本价
        mBinding.constPrice.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.cost_price)));
        mBinding.constPriceEt.addTextChangedListener(mTextWatcher);
        // 商品价格
        mBinding.goodsPrice.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_price2)));
        mBinding.goodsPriceEt.addTextChangedListener(mTextWatcher);
        // 采购量
        mBinding.buyNumLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.purchase_num)));
        mBinding.buyNum.addTextChangedListener(mTextWatcher);

        mBinding.constPriceEt.requestFocus();

        // The price and quantity fields accept decimals only, while the barcode field gets a
        // letters-and-digits filter below.
        DecimalInputFilter.filter(mBinding.constPriceEt);
        DecimalInputFilter.filter(mBinding.goodsPriceEt);
        DecimalInputFilter.filter(mBinding.buyNum);
        DecimalInputFilter.filter(mBinding.zengNum);
        // An existing goods item has its barcode greyed and made unfocusable, so it cannot change
        // and no duplicate lookup is installed.
        if (mGoods.isNotEmpty()) {
            mBinding.rlvBarcode
                    .setBackgroundColor(ResourceUtils.getColorAsId(R.color.light_gray));
            mBinding.goodsBarCodeEt
                    .setBackgroundColor(ResourceUtils.getColorAsId(R.color.light_gray));
            mBinding.goodsBarCodeEt.setFocusable(false);
            mBinding.goodsBarCodeEt.setFocusableInTouchMode(false);
        } else {
            // For new goods, leaving a non-empty barcode field asks the server whether that
            // barcode exists. A hit clears the field in loadGoodsDetailSuccessUpdateUI.
            mBinding.goodsBarCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String barcode = mBinding.goodsBarCodeEt.getText().toString();
                    if (!hasFocus && !StringUtils.isEmpty(barcode)) {
                        // 离开条码输入框时查询该条码的商品是否已存在
                        mKeyWords = barcode;
                        mGoodsDetailsPresenter
                                .loadGoodsDetailsByBarCode(barcode, false);
                    }
                }
            });
        }
        //限制条形码只能输入数字和字母
        LetterNumberInputFilter.filterViewInput(mBinding.goodsBarCodeEt);
        mBillsButtomBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this), R.layout.view_bills_buttom, null,
                false);
        mBillsButtomBinding.llv.setVisibility(View.GONE);// 隐藏合计显示
        mBillsButtomBinding.btnSave
                .setBackgroundResource(R.drawable.selector_button_orange);
        mBillsButtomBinding.btnSave.setText(R.string.add);//修改按钮文本
        // The button stays disabled until a text change in a watched field makes validateData
        // true, even when the fields were prefilled.
        setEnable(mBillsButtomBinding.btnSave, false);
        // Shows the starting subtotal from the values already in mGoods.
        setButtomSubtotalView();
        mBillsButtomBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // The bottom bar is appended below the form inside llvAll.
        mBinding.llvAll.addView(mBillsButtomBinding.getRoot());
    }

    private void setEnable(CustomButton btnSave, boolean flag) {
        btnSave.setEnabled(flag);
    }

    /**
     * One watcher is shared by the name, barcode, cost price, sale price and purchase quantity
     * fields. It only uses afterTextChanged.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The enabled state is re-evaluated on every edit of any watched field.
            setEnable(mBillsButtomBinding.btnSave, validateData());
            String constPrice = mBinding.constPriceEt.getEditableText().toString();
            // An empty field counts as 0. Cost and quantity are copied into mGoods so the subtotal
            // follows typing, for example cost 2.5 and quantity 4.
            mGoods.cost_price = (StringUtils.isEmpty(constPrice)) ? 0 : Double.valueOf(constPrice);
            String buyNum = mBinding.buyNum.getEditableText().toString();
            mGoods.sale_number = (StringUtils.isEmpty(buyNum)) ? 0 : Double.valueOf(buyNum);
            setButtomSubtotalView();
        }
    };

    /**
     * Checks only that all five required fields are non-empty, not that they parse. Gift quantity,
     * unit, rule, category and picture are optional here, and save does the stricter checks.
     */
    private boolean validateData() {
        // 对输入的数据进行校验
        if (StringUtils.isEmpty(mBinding.goodsNameEt.getStoreString())
                || StringUtils.isEmpty(mBinding.goodsBarCodeEt.getEditableText()
                .toString())
                || StringUtils.isEmpty(mBinding.constPriceEt.getEditableText()
                .toString())
                || StringUtils.isEmpty(mBinding.goodsPriceEt.getEditableText()
                .toString())
                || StringUtils.isEmpty(mBinding.buyNum.getEditableText()
                .toString())) {
            return false;
        }
        return true;
    }
    /**
     * 显示成本小计
     */
    protected void setButtomSubtotalView() {
        // Formats the cost_subtotal_label resource with multiplyBigDecimal of quantity and cost
        // price, then renders it as HTML.
        mBillsButtomBinding.tvName
                .setText(
                        StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.cost_subtotal_label,
                                CalculateUtils.multiplyBigDecimal(mGoods.sale_number, mGoods.cost_price))));
    }




    @Override
    public void loadTypeSuccessUpdateUI() {
        // 用加载到的商品分类替换全局缓存
        if (this.mGoodsTypePresenter.mIModel.getData() != null) {
            AppApplication.getInstance().mGoodsCates.clear();
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
            initGoodsCate();
            // 当前商品的分类更新 从数据上获取
            mBinding.goodsTypeParentEt.setText(getGoodsCate(mGoods));
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {
        // On failure the picker data is still rebuilt from whatever the cache already held.
        ToastUtils.show(getString(R.string.load_goods_cate_failed));
        // 重新拿取本地缓存
        initGoodsCate();
    }

    @Override
    public void loadNetData() {

    }

    /**
     * 上传图片之后的处理
     */
    @Override
    public void upLoadPicSuccess(JSONObject json) {
        if (json != null) {
            // Both values are read from the "data" object. goods_pic drives the thumbnail, and
            // also counts as entered data in exitValidate.
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                mGoods.goods_img = data.optString("img");
                mGoods.goods_pic = data.optString("pic");
                BindingAdapterUtils.loadGoodsImage(mBinding.image, mGoods.goods_pic);
            }
        }
    }

    @Override
    public void upLoadPicFailed(JSONObject json) {

    }

    /**
     * 条码对应的商品已存在时提示并清空条码
     */
    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        // Non-null data means the barcode already belongs to a goods item. Clearing the field
        // fires the watcher, which disables the add button again.
        if (this.mGoodsDetailsPresenter.mIModel.getData() != null) {
            ToastUtils.show(getString(R.string.goods_exist_tips));
            mBinding.goodsBarCodeEt.setText("");
        }

    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {

    }

    /**
     * 初始化商品分类
     */
    public void initGoodsCate() {
        // Rebuilds the picker list from the shared cache. goodsType uses the result, and
        // onActivityResult indexes into the same cache.
        mTypeMap = GoodsCate.assembleData(AppApplication
                .getInstance().mGoodsCates);
    }

    /**
     * 获取商品分类名称
     */
    private String getGoodsCate(Goods goods) {
        // Resolves names for the ids in category_ids against the app-wide cache.
        return GoodsCate.getCateNames(AppApplication.getInstance()
                .mGoodsCates, goods.category_ids);
    }

    /**
     * 存储商品信息
     */
    protected void save() {
        // Checks run in order, and the first failure shows a toast and returns with the screen
        // left open. A barcode must be at least three characters, so "ab" is rejected and "abc"
        // passes.
        mGoods.bar_code = mBinding.goodsBarCodeEt.getText()
                .toString();
        if (TextUtils.isEmpty(mGoods.bar_code)) {
            ToastUtils.show(R.string.goods_barcode_empty);
            return;
        } else if (mGoods.bar_code.length() < 3) {
            ToastUtils.show(R.string.goods_barcode_invalidate);
            return;
        }
        mGoods.goods_name = mBinding.goodsNameEt.getStoreString();
        if (StringUtils.isEmpty(mGoods.goods_name)) {
            ToastUtils.show(R.string.goods_name_empty);
            return;
        }
        String priceCost = mBinding.constPriceEt.getText().toString();
        // A lone "." passes the decimal filter but cannot be parsed by Double.valueOf, so it is
        // rejected first.
        if (priceCost.equals(".") || StringUtils.isEmpty(priceCost)) {
            ToastUtils.show(getString(R.string.goods_price_cost_error));
            return;
        }
        mGoods.cost_price = Double.valueOf(priceCost);
        String priceSell = mBinding.goodsPriceEt.getText().toString();
        if (priceSell.equals(".") || StringUtils.isEmpty(priceSell)) {
            ToastUtils.show(getString(R.string.goods_price_sell_error));
            return;
        }
        mGoods.sale_price = Double.valueOf(priceSell);

        // Sale price may equal cost price but not fall below it. For example, cost 5 with sale
        // 4.99 is refused.
        if (mGoods.sale_price < mGoods.cost_price) {
            ToastUtils.show(getString(R.string.sale_price_tips));
            return;
        }
        String saleNum = mBinding.buyNum.getText().toString();
        if (StringUtils.isEmpty(saleNum)) {
            ToastUtils.show(getString(R.string.goods_num_error));
            return;
        }
        // A quantity of 0 is still allowed if a positive gift quantity is entered.
        mGoods.sale_number = Double.valueOf(saleNum);

        String giveNum = mBinding.zengNum.getText().toString();
        if (!StringUtils.isEmpty(giveNum)) {
            // give_number is a boxed Double, and null marks that no gift quantity was entered.
            mGoods.give_number = Double.valueOf(giveNum);
        } else {
            mGoods.give_number = null;
        }

        // Quantity 0 with gift 3 passes. Quantity 0 with gift blank or 0 shows the quantity error.
        if (mGoods.sale_number == 0
                && (mGoods.give_number == null || mGoods.give_number == 0)) {
            ToastUtils.show(getString(R.string.goods_num_error));
            return;
        }

        // Unit and rule are optional and are copied as typed.
        mGoods.goods_unit = mBinding.goodsPointEt.getText().toString();

        mGoods.goods_rule = mBinding.goodsRuleEt.getText().toString();

        if (mIsEdit) {
            AppApplication.getInstance().mGoodsChangeResolver
                    .editNotifyGoodsChange(mGoods);
        } else {
            AppApplication.getInstance().mGoodsChangeResolver
                    .addNotifyGoodsChange(mGoods);
            // In add mode the model goes back as RESULT_OK on the launching intent only when
            // isNotEmpty holds. Otherwise the screen finishes without setting a result.
            if (mGoods.isNotEmpty()) {
                Intent intent = getIntent();
                intent.putExtra("goods_model", mGoods);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }


    /**
     * 返回时确认是否退出
     */
    @Override
    public void onBackPressed() {
        exitValidate();
    }

    private void exitValidate() {

        // The screen closes directly only when the picture and every input are empty. The category
        // label counts too, so a category name shown from the cache triggers the dialog.
        if (StringUtils.isEmpty(mGoods.goods_pic)
                && StringUtils
                .isEmpty(mBinding.goodsBarCodeEt.getText().toString())
                && StringUtils.isEmpty(mBinding.goodsNameEt.getStoreString())
                && StringUtils.isEmpty(mBinding.goodsTypeParentEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.goodsPointEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.goodsRuleEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.constPriceEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.goodsPriceEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.buyNum.getText().toString())
                && StringUtils.isEmpty(mBinding.zengNum.getText().toString())
                ) {
            finish();
        } else {

            // The dialog is created once and shown again on later attempts.
            if (mCommonDialog == null) {
                initDialog();
            }
            mCommonDialog.show();
        }
    }

    private void initDialog() {
        mCommonDialog = CommonDialog.show(this,
                ResourceUtils.getStringAsId(R.string.confirm_exit));
        mCommonDialog.getImageView().setImageResource(
                R.mipmap.function_img_remind);
        // Only the primary button is wired here; it dismisses the dialog and closes the screen.
        mCommonDialog.getPrimaryButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialog.dismiss();
                        PurchaseAddGoodsActivity2.this.finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        // Handles the three request codes started from Handler, and ignores any other code.
        switch (requestCode) {
            case Constant.REQUEST_CODE_UNIT:
                if (resultCode == RESULT_OK) {
                    // A blank unit is ignored, so the previous unit stays.
                    Bundle bundle = data.getExtras();
                    String point = bundle.getString("unit");
                    if (!StringUtils.isEmpty(point)) {
                        mGoods.goods_unit = point;
                        mBinding.goodsPointEt.setText(mGoods.goods_unit);
                    }
                }
                break;
            case Constant.REQUEST_SELECT_PICKER:
                if (resultCode == RESULT_OK) {
                    // The picker returns [parent, child] positions into the app-wide category
                    // cache.
                    int[] poss = data.getIntArrayExtra("position");
                    if (poss != null) {
                        mParentIndex = poss[0];
                        mSonIndex = poss[1];
                        int[] type_ids;
                        List<GoodsCate> goodsCates = AppApplication.getInstance().mGoodsCates;
                        // When the parent has children and the child entry is non-null, the ids
                        // become {parent, child} and category_id is the child. Otherwise only the
                        // parent is used. For example, parent id 3 and child id 7 give {3, 7} with
                        // category_id 7.
                        if (goodsCates.get(mParentIndex).soncates != null &&
                                goodsCates.get(mParentIndex).soncates.size() > 0 && goodsCates.get(mParentIndex).soncates.get(mSonIndex) != null) {
                            int sonid = goodsCates.get(mParentIndex).soncates.get(mSonIndex).category_id;
                            type_ids = new int[]{goodsCates.get(mParentIndex).category_id, sonid};
                            mGoods.category_id = sonid;
                        } else {
                            type_ids = new int[]{goodsCates.get(mParentIndex).category_id};
                            mGoods.category_id = type_ids[0];
                        }
                        mGoods.category_ids = type_ids;
                        mBinding.goodsTypeParentEt.setText(getGoodsCate(mGoods));
                    }
                }
                break;
            case Constant.REQUEST_CODE_TAKE:
                // Result code 2 carries "dataUri" and 1 carries "path". Any other code leaves path
                // null, so nothing is uploaded.
                if (resultCode == 2) {
                    path = data.getStringExtra("dataUri");
                } else if (resultCode == 1) {
                    path = data.getStringExtra("path");
                }
                if (!StringUtils.isEmpty(path)) {
                    try {
                        // The upload result comes back through upLoadPicSuccess or
                        // upLoadPicFailed.
                        mPicUpLoadPresenter.uploadPic(1,
                                path, true, this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed upload start is reported with a generic error toast.
                        ToastUtils.show(getString(R.string.generic_error));
                    }
                }
                break;
            default:
                break;
        }

        // The superclass also receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Click targets bound by the layout through setHandler.
     */
    public class Handler {
        public void picSelect(View view) {
            Intent intent = new Intent(PurchaseAddGoodsActivity2.this, TakePictureActivity.class);
            startActivityForResult(intent, Constant.REQUEST_CODE_TAKE);
            overridePendingTransition(R.anim.push_bottom_in,
                    0);
        }

        public void choosePoint(View view) {
            Intent intent = new Intent(PurchaseAddGoodsActivity2.this, GoodsUnitActivity.class);
            startActivityForResult(intent, Constant.REQUEST_CODE_UNIT);
        }

        public void goodsType(View view) {
            Intent intent = new Intent(PurchaseAddGoodsActivity2.this, BottomPickerActivity.class);
            // The picker opens only when category data exists. The saved parent index is reused if
            // it is still within the list, and otherwise the picker starts at {0, 0}.
            if (mTypeMap.size() > 0) {
                intent.putExtra("data", mTypeMap);
                if (mParentIndex <= mTypeMap.size() - 1) {
                    intent.putExtra("index", new int[]{mParentIndex, mSonIndex});
                } else {
                    intent.putExtra("index", new int[]{0, 0});
                }
                startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                overridePendingTransition(
                        R.anim.push_bottom_in, 0);
            } else {
                ToastUtils.show(R.string.shop_no_types_tips);
            }
        }

        /**
         * Expanded state is kept in the view's tag under iv_more, and a missing tag counts as
         * collapsed, so the first click expands.
         */
        public void more(View view) {
            boolean change = false;
            Object tag = view.getTag(R.id.iv_more);
            if (tag == null) {
                change = true;
            } else if ((boolean) tag) {
                change = false;
            } else {
                change = true;
            }
            // Stores the new state before updating the section and icon, so the next click flips
            // it back.
            view.setTag(R.id.iv_more, change);
            if (change) {
                mBinding.llvMore.setVisibility(View.VISIBLE);
                mBinding.ivMore
                        .setImageResource(R.mipmap.currency_icon_stop);
            } else {
                mBinding.llvMore.setVisibility(View.GONE);
                mBinding.ivMore
                        .setImageResource(R.mipmap.currency_icon_open);
            }

        }
    }


}
