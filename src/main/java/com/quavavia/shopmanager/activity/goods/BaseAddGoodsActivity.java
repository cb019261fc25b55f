/*
 * An abstract Android screen for entering or editing one goods record, held in mGoods, which
 * starts as the "goods" extra or as a new Goods. onCreate calls init, which creates the
 * presenters, builds the activity labels, then runs initView, the subclass hook initMore and
 * initGoodsView in that order. The Handler's click methods start pickers and scanners.
 * onActivityResult writes each returned value into mGoods and the bound views. Two TextWatchers
 * keep the sale and cost prices in mGoods in step with the price fields and redraw the margin
 * after every edit. Subclasses supply initMore and saveGoods.
 */
package com.quavavia.shopmanager.activity.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.activity.TakePictureActivity;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsSaveView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.IView.IYunGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsSavePresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsSyncPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsYunDetailsPresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.activity.main.IView.IUpLoadPicView;
import com.quavavia.shopmanager.activity.main.presenter.PicUpLoadPresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.GoodsSonAdapter;
import com.quavavia.shopmanager.adapter.SimpleShopListAdapter;
import com.quavavia.shopmanager.adapter.ZengGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.ActivityData;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityBaseAddGoodsBinding;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.LetterNumberInputFilter;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The class implements the presenters' view interfaces and passes itself to each presenter as the
 * callback target. Subclasses finish the screen in initMore and persist mGoods in saveGoods.
 */
public abstract class BaseAddGoodsActivity extends CommonActivity implements IGoodsDetailsView, IGoodsSaveView, IYunGoodsDetailsView, IUpLoadPicView,IGoodsTypeView,ISupplierListView{
    public ActivityBaseAddGoodsBinding mBinding;
    /**
     * Holds one PickerMode per top-level category from the app-wide cache. Its key is the category
     * name and its object is the list of subcategory names, or a single empty name when there are
     * none. initGoodsCate rebuilds it, and goodsType passes it to the picker.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<>();
    /**
     * The record under edit, shared by every listener, watcher and result handler. After
     * initGoodsView it is never null and its activity_data is set.
     */
    protected Goods mGoods;
    protected GoodsSonAdapter mSonGoodsAdapter;
    protected ZengGoodsAdapter mZengGoodsAdapter;
    public SimpleShopListAdapter mSimpleShopListAdapter;
    public GoodsDetailsPresenter mGoodsDetailsPresenter;
    public GoodsSyncPresenter mGoodsSyncPresenter;
    public GoodsSavePresenter mGoodsSavePresenter;
    public GoodsYunDetailsPresenter mGoodsYunDetailsPresenter;
    public GoodsTypePresenter mGoodsTypePresenter;
    private PicUpLoadPresenter mPicUpLoadPresenter;
    private CommonDialog mCommonDialog;
    protected ListView mSonListView;
    protected ListView mZengListView;
    /**
     * Last category position chosen in the picker, as parent and child indexes into the app
     * category cache. goodsType reopens the picker at this position.
     */
    private int mParentIndex = 0;
    private int mSonIndex = 0;
    protected List<Goods> mSonGoodsList = new ArrayList<>();
    protected List<Goods> mZengGoodsList = new ArrayList<>();
    public String mKeyWords = "";
    /**
     * Records which lookup started the latest barcode query. It is 0 for the main barcode field, 1
     * for a scanned child item and 2 for a scanned gift item.
     */
    public int mGoodsDetailType = 0;
    /**
     * Three activity labels, in this order: none, "te" and "hui". They are sent to the bottom
     * picker, and the value 1 handler shows index 2.
     */
    private String[] mActValues = new String[3];
    /**
     * Stays -1 until the stock dialog confirms a number, then holds the last number entered.
     */
    public double mAddInventory = -1;
    /**
     * Activity start and end times as "yyyy-MM-dd HH:mm" text. actTime sends them back to the time
     * picker, and both are empty when the time is cleared.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * When true, adding a gift item first removes any gift that has this goods' own barcode.
     */
    public boolean isZengOthers = false;
    public SupplierListPresenter mSupplierPresenter;
    /**
     * mSupplierMap holds the supplier names and mSuppliers the models behind them. The supplier
     * result handler reads both at the same index, so they are expected to line up.
     */
    public String[] mSupplierMap;
    public ArrayList<SupplierModel> mSuppliers;
    private int mSupplierIndex = 0;
    /**
     * Set by save or addSave just before saveGoods runs, so that saveGoods can tell which button
     * was pressed.
     */
    public boolean isAddMore = false;
    /**
     * Extra keys read from the picture picker's result: a local file path for result code 1, and a
     * URI string for result code 2.
     */
    public static final String BITMAP_LOCALPATH_PARAM = "path";
    public final static String BITMAP_URI_PARAM = "dataUri";
    @Override
    protected View createContentView() {
        // The layout is inflated with no parent. The binding's root becomes the content view, and
        // mBinding is ready before onCreate goes on.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_add_goods, null, false);
        return mBinding.getRoot();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when no goods was passed. initGoodsView then creates an empty Goods.
        mGoods = (Goods) getIntent().getSerializableExtra("goods");
        // Starts the inventory field, label and tips in their editable state. The child-goods
        // result handler greys them out and disables them once a child item is bound.
        mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.silver));
        mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.black));
        mBinding.goodsInventoryEt.setEnabled(true);
        mBinding.inventoryLayout.setEnabled(true);
        mBinding.inventoryTips.setEnabled(true);
        mBinding.inventoryTips.setVisibility(View.VISIBLE);
        // Must run after mGoods is read from the intent, because initGoodsView fills the form from
        // it.
        init();
    }

    private void initActValuse() {
        mActValues[0] = getString(R.string.do_act_null_item);
        mActValues[1] = getString(R.string.do_act_te_item);
        mActValues[2] = getString(R.string.do_act_hui_item);
    }

    private void init() {
        // The presenters are built before initView because the focus listeners wired there call
        // mGoodsDetailsPresenter. The category list request is started here, and initGoodsCate
        // turns the cached result into picker data.
        mPicUpLoadPresenter = new PicUpLoadPresenter(this, this, TAG);
        mGoodsDetailsPresenter = new GoodsDetailsPresenter(this, this, TAG);
        mGoodsTypePresenter=new GoodsTypePresenter(this, this,TAG);
        mGoodsTypePresenter.loadGoodsCateList(1);
        initActValuse();
        initView();
        // initMore runs before initGoodsView. Anything a subclass sets up there, such as
        // mGoodsYunDetailsPresenter used by initGoodsView, must be ready by then.
        initMore();
        initGoodsView();
    }

    /**
     * A missing goods gets a fresh Goods. A passed goods fills the form fields, loads its picture
     * and shows its category names.
     */
    private void initGoodsView() {
        if (mGoods == null) {
            mGoods = new Goods();
        } else {
            mBinding.goodsBarCodeEt.setText(mGoods.bar_code);
            mBinding.goodsNameEt.setText(mGoods.goods_name);
            mBinding.goodsNameEt.requestFocus();
            mBinding.goodsRuleEt.setText(mGoods.goods_rule);
            // A price of 0 or less leaves the field empty. Setting the text fires mTruePriceWatch,
            // which was added in initView, and that writes the same value back to sale_price.
            if (mGoods.sale_price > 0) {
                mBinding.goodsPriceEt.setText(StringUtils.formatDoubleOrIntString(mGoods.sale_price));
            }
            mBinding.goodsPointEt.setText(mGoods.goods_unit);
            mBinding.goodsTypeParentEt.setText(getGoodsCate(mGoods));
            loadImage(mGoods.goods_pic,this,mBinding.image);
            // A goods that has a barcode but no goods id is looked up by barcode through the Yun
            // details presenter.
            if(StringUtils.isEmpty(mGoods.goods_id) && !StringUtils.isEmpty(mGoods.bar_code)){
                mGoodsYunDetailsPresenter.loadYunGoodsDetailsByBarCode(mGoods.bar_code,false);
            }
        }
        // The time and gift handlers write straight into activity_data, so it is created here when
        // missing.
        if (mGoods.activity_data == null) {
            ActivityData data = new ActivityData();
            mGoods.activity_data = data;
        }
        // Limits barcode input through LetterNumberInputFilter.
        LetterNumberInputFilter.filterViewInput(mBinding.goodsBarCodeEt);
    }

    /**
     * Uses Volley's ImageLoader, with default_img_bkg as both the placeholder and the error image.
     */
    private void loadImage(String url, Context context, ImageView imageView){
        ImageLoader imageLoader = Volley.getImageLoader(context);
        imageLoader.get(url,ImageLoader.getImageListener(imageView,R.drawable.default_img_bkg,R.drawable.default_img_bkg));
    }

    /**
     * Builds the display text from the app-wide category cache and the goods' category_ids. The
     * picker handler stores those ids before calling this.
     */
    private String getGoodsCate(Goods goods) {
        return GoodsCate.getCateNames(AppApplication.getInstance().mGoodsCates, goods.category_ids);
    }
    /**
     * Clears the list first, so calling this more than once does not add duplicate entries. A null
     * or empty cache leaves the list empty, and goodsType then shows a toast instead of opening
     * the picker.
     */
    public void initGoodsCate(){
        mTypeMap.clear();
        List<GoodsCate> goodsCates =   AppApplication.getInstance().mGoodsCates;
        if (goodsCates != null && goodsCates.size() > 0) {
            for (GoodsCate cate : goodsCates) {
                PickerMode pickerMode = new PickerMode();
                String parentTypeName = cate.category_name;
                List<GoodsCate> soncates = cate.soncates;
                LinkedList<String> sonTypeNameList = new LinkedList<>();
                if (soncates != null && soncates.size() > 0) {
                    for (GoodsCate sonType : soncates) {
                        String typeName = sonType.category_name;
                        sonTypeNameList.add(typeName);
                    }
                } else {
                    // The empty name gives a category without subcategories one entry in its
                    // second picker column.
                    sonTypeNameList.add("");
                }
                pickerMode.mKey = parentTypeName;
                pickerMode.mObject = sonTypeNameList;
                mTypeMap.add(pickerMode);
            }
        }
    }
    private void initView() {
        // The Handler instance is the binding target for the layout's click methods.
        mBinding.setHandler(new Handler());
        mBinding.goodsName.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_name)));
        mBinding.goodsBarCode.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_barcode2)));
        mBinding.constPrice.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.const_price2)));
        mBinding.goodsPrice.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_price2)));
        // The discount option starts as "open". Its two buttons are kept mutually exclusive by the
        // listeners below.
        mBinding.isDiscountOpen.setChecked(true);
        mBinding.isDiscountClose.setChecked(false);
        // Applies DecimalInputFilter to every price and stock field.
        DecimalInputFilter.filter(mBinding.constPriceEt);
        DecimalInputFilter.filter(mBinding.goodsPriceEt);
        DecimalInputFilter.filter(mBinding.vipPriceEt);
        DecimalInputFilter.filter(mBinding.inventoryDownEt);
        DecimalInputFilter.filter(mBinding.inventoryUpEt);
        DecimalInputFilter.filter(mBinding.goodsInventoryEt);
        // The watchers copy each price into mGoods and redraw the margin label after every edit.
        mBinding.constPriceEt.addTextChangedListener(mCostPriceWatch);
        mBinding.goodsPriceEt.addTextChangedListener(mTruePriceWatch);
        mGoodsSavePresenter = new GoodsSavePresenter(this, this, TAG);
        // When the barcode field loses focus with text in it, the barcode is stored as mKeyWords
        // and a details lookup is started with type 0. An empty barcode starts no lookup.
        mBinding.goodsBarCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                    String barcode = mBinding.goodsBarCodeEt.getText().toString();
                    if (!hasFocus) {
                        if (!StringUtils.isEmpty(barcode)) {
                            mKeyWords = barcode;
                            mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(barcode, false);
                            mGoodsDetailType = 0;
                        }
                    }
            }
        });

        // When the sale price field loses focus, a one-button reminder dialog opens if sale is
        // below cost; for example cost 5 and sale 4 shows it. Fields that are empty or hold only
        // "." are skipped, because Double.parseDouble throws on a lone ".".
        mBinding.goodsPriceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                final String costPrice = mBinding.constPriceEt.getText().toString();
                String salePrice = mBinding.goodsPriceEt.getText().toString();
                if (!hasFocus){
                    if(!StringUtils.isEmpty(costPrice) && !StringUtils.isEmpty(salePrice) && !costPrice.equals(".") && !salePrice.equals(".")){
                        double sale = Double.parseDouble(salePrice);
                        double cost = Double.parseDouble(costPrice);
                        if(sale < cost){
                            final CommonDialog dialog = CommonDialog.show(BaseAddGoodsActivity.this,"");
                            dialog.getImageView().setImageResource(R.mipmap.function_img_remind);
                            dialog.getSecondaryButton().setText(R.string.cancel);
                            dialog.getPrimaryButton().setText(R.string.firm);
                            dialog.getPrimaryButton().setBackgroundResource(R.drawable.confirm_bottom_conner_frame);
                            dialog.hideSecondaryButton();
                            dialog.getTextView().setText(R.string.sale_price_tips);
                            dialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        });

        // baozhuang and chengzhong behave as a pair of radio buttons: choosing one unchecks the
        // other.
        mBinding.baozhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.chengzhong.setChecked(false);
                mBinding.baozhuang.setChecked(true);
            }
        });
        mBinding.chengzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weighing mode needs a barcode made only of digits. "0123" passes, while "A12" or
                // an empty field keeps the current choice and shows an error toast.
                if (Pattern.matches("^[0-9]\\d*$",mBinding.goodsBarCodeEt.getText().toString())) {
                    mBinding.baozhuang.setChecked(false);
                    mBinding.chengzhong.setChecked(true);
                }else{
                    ToastUtils.show(BaseAddGoodsActivity.this.getString(R.string.goods_type_modify_error));
                }
            }
        });
        // The two discount buttons behave as a radio pair in the same way.
        mBinding.isDiscountOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.isDiscountClose.setChecked(false);
                mBinding.isDiscountOpen.setChecked(true);
            }
        });
        mBinding.isDiscountClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.isDiscountOpen.setChecked(false);
                mBinding.isDiscountClose.setChecked(true);
            }
        });
        // Turning the score switch on shows its layout and presets the yuan value to "1". Turning
        // it off hides the layout and clears the value.
        mBinding.scoreSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mBinding.scoreLayout.setVisibility(View.VISIBLE);
                    mBinding.scoreYuan.setText("1");
                }else{

                    mBinding.scoreLayout.setVisibility(View.GONE);
                    mBinding.scoreYuan.setText("");
                }
            }
        });
        // The child goods list stays hidden, and the bind button stays shown, until a child item
        // comes back from the bind screen.
        mBinding.sLayout.setVisibility(View.GONE);
        mBinding.bind.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadNetData() {

    }

    /**
     * Copies data.img and data.pic from the upload response into mGoods and shows pic in the
     * preview. A null response or one with no "data" object leaves the goods unchanged.
     */
    @Override
    public void upLoadPicSuccess(JSONObject json) {
        if (json != null){
            JSONObject data = json.optJSONObject("data");
            if (data != null){
                mGoods.goods_img = data.optString("img");
                mGoods.goods_pic = data.optString("pic");
                BindingAdapterUtils.loadImage(mBinding.image,mGoods.goods_pic, R.mipmap.shangpin_icon_image_default);
            }
        }
    }

    @Override
    public void upLoadPicFailed(JSONObject json) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        CommonLog.d("requestCode %1d, resultCode %2d", requestCode, resultCode);

        // result codes 1 and 2 come back from the picture picker
        if (resultCode == 2 || resultCode == 1) {
            // Only a REQUEST_CODE_TAKE result is uploaded. Code 2 supplies a URI string and code 1
            // a local path, and an empty path uploads nothing. An IOException from the upload
            // shows a generic error toast.
            String filePath = null;
            if (requestCode == Constant.REQUEST_CODE_TAKE) {
                if (resultCode == 2) {
                    filePath = intent.getStringExtra(BITMAP_URI_PARAM);
                } else if (resultCode == 1) {
                    filePath = intent.getStringExtra(BITMAP_LOCALPATH_PARAM);
                }
                if(!StringUtils.isEmpty(filePath)){
                    try {
                        mPicUpLoadPresenter.uploadPic(1, filePath, true, this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.generic_error));
                    }
                }
            }
            // Picture results return here, so super.onActivityResult is never called for them.
            return;
        }
        // Only RESULT_OK results reach the switch and the super call below. Any other result code
        // is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_SELECT_PICKER:
                    // position holds the parent and child indexes into the app category cache. The
                    // cache is read again here, so it must not change while the picker is open.
                    int[] position = intent.getIntArrayExtra("position");
                    if (position != null) {
                        mParentIndex = position[0];
                        mSonIndex = position[1];
                        List<GoodsCate> goodsCates = AppApplication.getInstance().mGoodsCates;
                        int[] type_ids;
                        // A parent with subcategories stores both ids and uses the child id as
                        // category_id. For example, parent 3 with child 7 gives category_ids {3,
                        // 7} and category_id 7. A parent without subcategories gives {3} and
                        // category_id 3.
                        if (goodsCates .get(mParentIndex).soncates != null && goodsCates .get(mParentIndex).soncates.size() > 0 && goodsCates.get(mParentIndex).soncates.get(mSonIndex) != null) {
                            int sonid = goodsCates .get(mParentIndex).soncates.get(mSonIndex).category_id;
                             type_ids = new int[]{goodsCates .get(mParentIndex).category_id, sonid};
                             mGoods.category_id = sonid;
                        } else {
                             type_ids = new int[]{goodsCates.get(mParentIndex).category_id};
                             mGoods.category_id = type_ids[0];
                        }
                        mGoods.category_ids = type_ids;
                        mBinding.goodsTypeParentEt.setText(getGoodsCate(mGoods));
                    }
                    break;
                // Each scan sets mGoodsDetailType before it starts the lookup: 1 for a child item
                // and 2 for a gift item.
                case Constant.REQUEST_SCAN_ADD_SON:
                    String result = intent.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        mGoodsDetailType = 1;
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result, true);
                    }
                    break;
                case Constant.REQUEST_SCAN_ADD_ZENG:
                    String result2 = intent.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result2)) {
                        mGoodsDetailType = 2;
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result2, true);
                    }
                    break;
                // A scanned main barcode fills the field, is saved as mKeyWords and is looked up
                // through the three-argument overload with type 0.
                case Constant.SCAN_BARCODE_CODE:
                    String result3 = intent.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result3)) {
                        mBinding.goodsBarCodeEt.setText(result3);
                        mKeyWords = result3;
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result3, true ,false);
                        mGoodsDetailType = 0;
                    }
                    break;
                // A returned child item replaces any existing child with the same barcode and is
                // then appended. The loop breaks right after remove, so the for-each iterator is
                // never advanced over the changed list.
                case Constant.REQUEST_ADD_SON:
                    Goods goods = (Goods) intent.getSerializableExtra("goods");
                    if (goods != null) {
                        mBinding.sLayout.setVisibility(View.VISIBLE);
                        mBinding.bind.setVisibility(View.GONE);
                        if (mGoods.child_goods != null && mGoods.child_goods.size() > 0) {
                            for (Goods son : mGoods.child_goods) {
                                if (son.bar_code.equals(goods.bar_code)) {
                                    mGoods.child_goods.remove(son);
                                    break;
                                }
                            }
                        }
                        mGoods.child_goods.add(goods);
                        mSonGoodsList.clear();
                        mSonGoodsList.addAll(mGoods.child_goods);
                        mSonGoodsAdapter.setDataAndUpdateUI(mSonGoodsList);
                        // While a child item is bound, the stock field, label and tips are greyed
                        // out and disabled. addSonGoods allows at most one child.
                        if(mGoods.child_goods.size() > 0 ){
                            mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.extra_light_silver));
                            mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.extra_light_silver));
                            mBinding.goodsConnect.setBackgroundColor(ResourceUtils.getColorAsId(R.color.gray_light));
                            mBinding.inventoryLayout.setEnabled(false);
                            mBinding.inventoryTips.setEnabled(false);
                            mBinding.goodsInventoryEt.setEnabled(false);
                        }else{
                            mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.silver));
                            mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.black));
                            mBinding.goodsConnect.setBackgroundColor(ResourceUtils.getColorAsId(R.color.goods_nav_end));
                            mBinding.goodsInventoryEt.setEnabled(true);
                            mBinding.inventoryLayout.setEnabled(true);
                            mBinding.inventoryTips.setEnabled(true);
                        }

                    }
                    break;
                // The new gift is appended after removing any gift with the same barcode, so each
                // barcode appears at most once in gift_goods. Each removal loop breaks straight
                // away so the list is not changed during iteration.
                case Constant.REQUEST_ADD_ZENG:
                    Goods zgoods = (Goods) intent.getSerializableExtra("goods");
                    if (zgoods != null) {
                        ActivityData data;
                        if(mGoods.activity_data == null){
                            data = new ActivityData();
                            mGoods.activity_data = data;
                        }
                        if(mGoods.activity_data != null && mGoods.activity_data.gift_goods.size() > 0 && isZengOthers){
                            for(Goods son : mGoods.activity_data.gift_goods){
                                if(son.bar_code.equals(mGoods.bar_code)){
                                    mGoods.activity_data.gift_goods.remove(son);
                                    break;
                                }
                            }

                        }
                        if (mGoods.activity_data != null && mGoods.activity_data.gift_goods.size() > 0) {
                            for(Goods son : mGoods.activity_data.gift_goods){
                                if(son.bar_code.equals(zgoods.bar_code)){
                                    mGoods.activity_data.gift_goods.remove(son);
                                    break;
                                }
                            }
                        }
                        mGoods.activity_data.gift_goods.add(zgoods);
                        mZengGoodsList.clear();
                        mZengGoodsList.addAll(mGoods.activity_data.gift_goods);
                        mZengGoodsAdapter.setDataAndUpdateUI(mZengGoodsList);
                    }
                    break;
                // Both times are parsed as "yyyy-MM-dd HH:mm". They are shown as
                // "yyyy/MM/dd-yyyy/MM/dd" and stored in seconds, as milliseconds divided by 1000.
                // A ParseException leaves every earlier value in place, while a missing start or
                // end clears all of them.
                case Constant.REQUEST_CODE_ACT_TIME:
                    String start = intent.getExtras().getString("start");
                    String end = intent.getExtras().getString("end");
                    if(!StringUtils.isEmpty(start) && !StringUtils.isEmpty(end)){
                        DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                        try {
                            Date dateStart = formatDate.parse(start);
                            Date dateEnd = formatDate.parse(end);
                            mBinding.goodsActTime.setText(format.format(dateStart) + "-" + format.format(dateEnd));
                            mGoods.activity_data.start_time = dateStart.getTime()/1000;
                            mGoods.activity_data.end_time = dateEnd.getTime()/1000;
                            // Reformatting keeps the strings in the picker's input pattern, so
                            // actTime can send them back as the current selection.
                            mStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(dateStart.getTime()));
                            mEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(dateEnd.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else{
                        mGoods.activity_data.start_time = 0L;
                        mGoods.activity_data.end_time = 0L;
                        mStartTime = "";
                        mEndTime = "";
                        mBinding.goodsActTime.setText("");
                    }
                    break;
                // An empty unit leaves the current unit unchanged.
                case Constant.REQUEST_CODE_UNIT:
                    String point = intent.getExtras().getString("unit");
                    if (!StringUtils.isEmpty(point)){
                        mGoods.goods_unit = point;
                        mBinding.goodsPointEt.setText(mGoods.goods_unit);
                    }
                    break;
                // BOTTOM_VALUE 1 selects "hui" and shows the time and gift rows. 2 selects "te"
                // and shows the time and te rows. 3 clears the activity and hides all three rows.
                // Any other value, including the default -1, changes nothing.
                case Constant.REQUEST_CODE_ACT:
                    if(intent != null){
                        int value = intent.getIntExtra("BOTTOM_VALUE",-1);
                        switch (value){
                            case 1:
                                mBinding.goodsAct.setText(mActValues[2]);
                                mBinding.goodsAct.setTextColor(ContextCompat.getColor(this,R.color.danger));
                                mBinding.actTimeLayout.setVisibility(View.VISIBLE);
                                mBinding.actZengLayout.setVisibility(View.VISIBLE);
                                mBinding.actTeLayout.setVisibility(View.GONE);
                                mGoods.activity_type = ActivityTypeEnum.ACT_HUI.value;
                                break;
                            case 2:
                                mBinding.goodsAct.setText(R.string.act_cuxiao_lable);
                                mBinding.goodsAct.setTextColor(ContextCompat.getColor(this,R.color.danger));
                                mBinding.actTimeLayout.setVisibility(View.VISIBLE);
                                mBinding.actZengLayout.setVisibility(View.GONE);
                                mBinding.actTeLayout.setVisibility(View.VISIBLE);
                                mGoods.activity_type = ActivityTypeEnum.ACT_TE.value;
                                break;
                            case 3:
                                mBinding.goodsAct.setText(R.string.goods_act_not_set);
                                mBinding.goodsAct.setTextColor(ContextCompat.getColor(this,R.color.deep_black));
                                mBinding.actTimeLayout.setVisibility(View.GONE);
                                mBinding.actZengLayout.setVisibility(View.GONE);
                                mBinding.actTeLayout.setVisibility(View.GONE);
                                mGoods.activity_type = ActivityTypeEnum.ACT_NULL.value;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                // A scanned related barcode is refused when 20 are already stored, when it equals
                // the goods' own barcode, or when it is already listed. Each refusal shows a toast
                // and returns early, skipping super.onActivityResult.
                case Constant.SCAN_BARCODE_RELATED:
                    String result6 = intent.getExtras().getString("result");
                    String barcode = mBinding.goodsBarCodeEt.getText().toString().trim();
                    CommonLog.d("goods barcode: %1s, scaned barcode: %2s,", barcode, result6);
                    if (!TextUtils.isEmpty(result6)) {
                        if (mGoods.multicode != null && mGoods.multicode.size() >= 20) {
                            ToastUtils.show(getString(R.string.most_twenty));
                            return;
                        } else {
                            if (result6.equals(barcode)) {
                                ToastUtils.show(getString(R.string.not_add_myself));
                                return;
                            }
                            if (mGoods.multicode == null) {
                                mGoods.multicode = new ArrayList<>(3);
                            } else {
                                if (mGoods.multicode.contains(result6)) {
                                    ToastUtils.show(getString(R.string.barcode_related));
                                    return;
                                }
                            }
                            View item = getLayoutInflater().inflate(R.layout.item_releated_barcode, null, false);
                            ((TextView) item.findViewById(R.id.barcode)).setText(result6);
                            mGoods.multicode.add(result6);
                            // Each added item view is half the screen width wide.
                            final int width = getResources().getDisplayMetrics().widthPixels / 2;
                            mBinding.relatedBarcode.addView(item, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                            View deleteView = item.findViewById(R.id.delete);
                            // The delete button carries its barcode as a tag, so the index is
                            // looked up at click time. Earlier deletes shift positions, which
                            // makes this rely on relatedBarcode's children staying in the same
                            // order as multicode.
                            deleteView.setTag(result6);

                            item.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String barcode = v.getTag().toString();
                                    int position = mGoods.multicode.indexOf(barcode);
                                    mBinding.relatedBarcode.removeViewAt(position);
                                    mGoods.multicode.remove(position);
                                }
                            });
                        }
                    }
                    break;
                // The picked index is applied only when it is within both mSupplierMap and
                // mSuppliers. Otherwise the form and goods keep their current supplier.
                case Constant.REQUEST_SUPPLIER_PICKER:
                    int[] sIndex = intent.getIntArrayExtra("position");
                    if (sIndex != null) {
                        mSupplierIndex = sIndex[0];
                        if(mSupplierIndex < mSupplierMap.length && mSuppliers != null && mSupplierIndex < mSuppliers.size()){
                            mBinding.supplierEt.setText(mSupplierMap[mSupplierIndex]);
                            mGoods.supplier_id = mSuppliers.get(mSupplierIndex).supplier_id;
                            mGoods.supplier_name = mSupplierMap[mSupplierIndex];
                        }
                    }
                    break;
            }
            // Reached only for RESULT_OK results whose case did not return early.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    /**
     * Subclass setup hook. It runs after initView and before initGoodsView.
     */
    protected abstract void initMore();

    /**
     * Subclass save step. save and addSave call it after setting isAddMore.
     */
    protected abstract void saveGoods();

    /**
     * Click targets bound from the layout through setHandler. Each one either toggles views or
     * starts another screen whose result comes back to onActivityResult.
     */
    public class Handler {

        /**
         * more and moreClose swap between the collapsed "more" row and the detail section.
         */
        public void more(View v) {
            mBinding.moreLayout.setVisibility(View.GONE);
            mBinding.detailLayout.setVisibility(View.VISIBLE);
        }

        public void moreClose(View v) {
            mBinding.moreLayout.setVisibility(View.VISIBLE);
            mBinding.detailLayout.setVisibility(View.GONE);
        }

        public void relatedBarcode(View v) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.SCAN_BARCODE_RELATED);
        }

        /**
         * The picker's result codes 1 and 2 are handled at the top of onActivityResult.
         */
        public void picSelect(View v) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, TakePictureActivity.class);
            startActivityForResult(intent, Constant.REQUEST_CODE_TAKE);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        /**
         * Only one child item may be bound. With one already present a toast is shown; otherwise
         * the bind screen opens with the current goods.
         */
        public void addSonGoods(View v) {
            if (mGoods.child_goods != null && mGoods.child_goods.size() == 1) {
                ToastUtils.show(getString(R.string.goods_link_tips));
            } else {
                Intent intent = new Intent(BaseAddGoodsActivity.this, GoodsBindActivity.class);
                intent.putExtra("goods", mGoods);
                startActivityForResult(intent, Constant.REQUEST_ADD_SON);
            }
        }

        public void addZengGoods(View v) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.REQUEST_SCAN_ADD_ZENG);
        }

        public void barCodeScan(View v) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.SCAN_BARCODE_CODE);
        }

        /**
         * Sends the three activity labels; the chosen entry comes back as BOTTOM_VALUE.
         */
        public void actChoose(View v) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, BottomPopActivity.class);
            intent.putExtra("BUTTON_VALUES", mActValues);
            startActivityForResult(intent, Constant.REQUEST_CODE_ACT);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        /**
         * Passes the current start and end text, which is empty when no time is set.
         */
        public void actTime(View v) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, GoodsActTimeActivity.class);
            intent.putExtra("start", mStartTime);
            intent.putExtra("end", mEndTime);
            startActivityForResult(intent, Constant.REQUEST_CODE_ACT_TIME);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        public void choosePoint(View v){
            Intent intent = new Intent(BaseAddGoodsActivity.this, GoodsUnitActivity.class);
            startActivityForResult(intent, Constant.REQUEST_CODE_UNIT);
        }

        /**
         * Opens a dialog showing the current stock, or 0 when inventory is null. A confirmed
         * number replaces the stored inventory rather than adding to it; for example, stock 5 and
         * entry 3 gives 3. An empty entry or a lone "." shows a hint toast and keeps the dialog
         * open.
         */
        public void addInventory(View v) {
            LinearLayout layout =(LinearLayout) LayoutInflater.from(BaseAddGoodsActivity.this).inflate(R.layout.view_input_inventory_dialog, null);
            final EditText addStockNumEt = (EditText) layout.findViewById(R.id.edit_text);
            DecimalInputFilter.filter(addStockNumEt);
            final Button firmBtn = (Button) layout.findViewById(R.id.btn_dialog_firm);
            final Button cancleBtn = (Button) layout.findViewById(R.id.btn_dialog_give_up);
            final TextView inventoryTv = (TextView) layout.findViewById(R.id.inventory_tips);
            inventoryTv.setText(getString(R.string.cur_inventory_lable, StringUtils.formatDoubleOrIntString(mGoods.inventory == null ? 0 : mGoods.inventory.doubleValue())));
            final AlertDialog dlg = new AlertDialog.Builder(BaseAddGoodsActivity.this).create();
            dlg.setView(layout);
            dlg.setCancelable(true);
            firmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String inventory = addStockNumEt.getText().toString();
                    if (StringUtils.isEmpty(inventory) || inventory.equals(".")) {
                        ToastUtils.show(getString(R.string.inventory_input_tips));
                    } else {
                        mAddInventory = Double.parseDouble(inventory);
                        if (mGoods.inventory == null) {
                            mGoods.inventory = 0d;
                        }
                        mGoods.inventory = mAddInventory;
                        mBinding.goodsInventoryEt.setText(Goods.getInventory(mGoods));
                        AppApplication.getInstance().setInputMethodManager(false, addStockNumEt);
                        dlg.dismiss();
                    }
                }
            });
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppApplication.getInstance().setInputMethodManager(false, addStockNumEt);
                    dlg.dismiss();
                }
            });

            // The keyboard is requested when the dialog shows, and again on every layout pass of
            // the input. The layout listener is never removed.
            dlg.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppApplication.getInstance().setInputMethodManager(true, addStockNumEt);
                        }
                    });
                }
            });
            addStockNumEt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    AppApplication.getInstance().setInputMethodManager(true, addStockNumEt);
                }
            });
            dlg.show();
        }

        /**
         * The saved position is reused only when the parent index is still within mTypeMap;
         * otherwise the picker opens at {0, 0}. The child index is passed without a range check.
         */
        public void goodsType(View v) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, BottomPickerActivity.class);
            if (mTypeMap.size() > 0) {
                intent.putExtra("data", mTypeMap);
                    if (mParentIndex <= mTypeMap.size() - 1) {
                        intent.putExtra("index", new int[]{mParentIndex, mSonIndex});
                    } else {
                        intent.putExtra("index", new int[]{0, 0});
                    }
                startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            } else {
                ToastUtils.show(R.string.shop_no_types_tips);
            }
        }

        /**
         * Selects the entry whose name matches the supplier field, or keeps the last index. An
         * index past the end falls back to 0, and a missing or empty list shows a toast instead.
         */
        public void supplier(View view) {
            Intent intent = new Intent(BaseAddGoodsActivity.this, BottomPickerActivity.class);
            if(mSupplierMap != null && mSupplierMap.length > 0) {
                intent.putExtra("data", mSupplierMap);
                String name = mBinding.supplierEt.getText().toString().trim();
                if(!StringUtils.isEmpty(name)){
                    for(int i=0; i < mSupplierMap.length;i++){
                         if(name.equals(mSupplierMap[i])){
                             mSupplierIndex = i;
                             break;
                         }
                    }
                }
                if (mSupplierIndex <= mSupplierMap.length - 1) {
                    intent.putExtra("index", new int[]{mSupplierIndex});
                } else {
                    intent.putExtra("index", new int[]{0});
                }
                startActivityForResult(intent, Constant.REQUEST_SUPPLIER_PICKER);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }else {
                ToastUtils.show(getString(R.string.no_supplier_tips));
            }

        }

        public void save(View v) {
            isAddMore = false;
            saveGoods();
        }

        public void addSave(View v) {
            isAddMore = true;
            saveGoods();
        }
    }
    /**
     * mSupplierPresenter is not created in this class, so it must be assigned before this is
     * called.
     */
    public void loadSupplier(){
        mSupplierPresenter.loadAll();
    }

    /**
     * Stores the typed sale price and redraws the margin as (sale - cost) * 100 / sale. For
     * example, sale 10 and cost 8 gives 20. A sale price of 0 or less shows 0, and a positive sale
     * with cost 0 or less shows 100. Empty text, "." or "-" count as 0, which keeps Double.valueOf
     * from throwing.
     */
    protected TextWatcher mTruePriceWatch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable word) {
            String price = word.toString().trim();
            if (!price.equals(".") && !price.equals("-") && !price.equals("")) {
                mGoods.sale_price = Double.valueOf(price);
            } else {
                mGoods.sale_price = 0d;
            }
            if ((mGoods.sale_price) <= 0) {
                double discount = 0;
                mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, discount));
            } else {
                if(mGoods.sale_price > 0 && mGoods.cost_price <= 0){
                    mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, 100f));
                }else{
                    double discount = ((mGoods.sale_price - mGoods.cost_price) * 100) / mGoods.sale_price;
                    mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, discount));
                }
            }
        }
    };

    /**
     * Stores the typed cost price and recomputes the margin with the same rules as
     * mTruePriceWatch, using the sale price already stored in mGoods.
     */
    private TextWatcher mCostPriceWatch = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable word) {
            String price = word.toString().trim();
            if (!price.equals(".") && !price.equals("-") && !price.equals("")) {
                mGoods.cost_price = Double.valueOf(price);
            } else {
                mGoods.cost_price = 0d;
            }
            if (mGoods.sale_price <= 0) {
                double discount = 0;
                mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, discount));
            } else {
                if(mGoods.sale_price > 0 && mGoods.cost_price <= 0){
                    mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, 100f));
                }else{
                    double discount = ((mGoods.sale_price - mGoods.cost_price) * 100) / mGoods.sale_price;
                    mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, discount));
                }
            }

        }
    };


}
