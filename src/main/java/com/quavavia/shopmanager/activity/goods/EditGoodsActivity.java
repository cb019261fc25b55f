/*
 * Lets the user edit an existing goods record passed in the launching intent under "goods", and
 * closes at once if none is given. Startup fills the form from that object, builds the category
 * picker data from the application's category tree and starts loading suppliers. Layout clicks go
 * to the inner Handler, which opens pickers, scanners and sub-screens; their answers come back
 * through onActivityResult and are written into mGoods. Presenters report through the view
 * callbacks: a barcode lookup opens the link screen, a picture upload updates the image, and a
 * successful save returns the updated goods with RESULT_OK. mGoods is the shared state that
 * handlers, price watchers and result callbacks read and write, and save copies the form fields
 * into it before calling the save presenter.
 */
package com.quavavia.shopmanager.activity.goods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.lib.activity.TakePictureActivity;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsSaveView;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsSavePresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.activity.main.IView.IUpLoadPicView;
import com.quavavia.shopmanager.activity.main.presenter.PicUpLoadPresenter;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.GoodsSonAdapter;
import com.quavavia.shopmanager.adapter.SonGoodsAdapter;
import com.quavavia.shopmanager.adapter.ZengGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.ActivityData;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityEditGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewUnbindDialogBinding;
import com.quavavia.shopmanager.databinding.ViewUnbindMoreDialogBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 功能：商品编辑页面
 */

public class EditGoodsActivity extends CommonActivity implements SonGoodsAdapter.SonGoodsCallInterface,
        IGoodsDetailsView, ZengGoodsAdapter.ZengGoodsCallInterface,
        IGoodsSaveView, IUpLoadPicView, ISupplierListView {

    /**
     * Binding for this screen's layout, created in createContentView and used for the screen's
     * views throughout.
     */
    private ActivityEditGoodsBinding mBinding;
    /**
     * Instance of the inner Handler class below, not the Android message handler; initView sets it
     * on the binding, and each of its public methods takes the clicked View.
     */
    private Handler mHandler;

    /**
     * Extra keys read from the picture picker's answer in onActivityResult: the URI string comes
     * with result code 2, the local path with result code 1.
     */
    public static final String BITMAP_URI_PARAM = "dataUri";
    public static final String BITMAP_LOCALPATH_PARAM = "path";

    /**
     * mSupplierMap holds supplier names in the same order as mSuppliers, so one picker index gives
     * both the shown name and the supplier_id; both are refilled only when a load returns a
     * non-empty list.
     */
    public SupplierListPresenter mSupplierPresenter;
    public String[] mSupplierMap;
    public ArrayList<SupplierModel> mSuppliers;
    //商品的连接商品列表
    protected GoodsSonAdapter mParentGoodsAdapter;

    //商品信息，子商品列表
    protected GoodsSonAdapter mSonGoodsAdapter;

    /**
     * Adapter (type 3) for the goods list inside the unbind dialog; created when that dialog is
     * first built.
     */
    protected GoodsSonAdapter mResetGoodsAdapter;

    /**
     * The child goods ListView, also handed to mSonGoodsAdapter so the adapter can work on it.
     */
    protected ListView mSonListView;

    /**
     * The goods being edited, read from the intent in onCreate; form fields, pickers and the price
     * watchers write into it, and it is handed back to the caller after a successful save.
     */
    protected Goods mGoods;

    /**
     * Picks the branch in loadGoodsDetailSuccessUpdateUI: true sends the looked-up goods to the
     * link screen as a child, false treats it as a gift; a child barcode scan sets it back to true
     * before the lookup.
     */
    public boolean isAddSonGoods = true;   //默认按添加子商品处理

    /**
     * Three menu labels handed to BottomPopActivity by actChoose; initActValuse fills them before
     * the views are set up.
     */
    private String[] mActValues = new String[3];   //活动类型的菜单

    //子的商品列表
    protected List<Goods> mSonGoodsList = new ArrayList<>();

    //赠品列表
    protected List<Goods> mZengGoodsList = new ArrayList<>();

    /**
     * Its model's data is read in loadGoodsDetailSuccessUpdateUI once a barcode lookup finishes.
     */
    public GoodsDetailsPresenter mGoodsDetailsPresenter;   //查询商品详情

    private GoodsSavePresenter mGoodsSavePresenter;  //保存商品

    private PicUpLoadPresenter mPicUpLoadPresenter;

    private CommonDialog mCommonDialog;

    private CommonDialog mUbindDialog;   //解绑的对话框
    private ViewUnbindDialogBinding mUnbindDialogBinding;

    /**
     * Only one of this binding and mUnbindDialogBinding is set, chosen by initUbindDialog from how
     * many goods the dialog must list.
     */
    private ViewUnbindMoreDialogBinding mUnbindMoreDialogBindinding;


    /**
     * One PickerMode per top-level category: mKey is its name and mObject the list of its
     * sub-category names, so the picker can show two linked columns.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<>();

    /**
     * Parent and child indices last chosen in the category picker; they are sent back as the
     * picker's starting position and used to look up category ids.
     */
    private int mParentIndex = 0;

    private int mSonIndex = 0;

    /**
     * Inventory typed into the inventory dialog; -1 means nothing was entered, and save then falls
     * back to the stored inventory. Example: stored inventory 12 and no dialog input sends 12.
     */
    private double mAddInventory = -1;

    //活动的起始时间
    private String mStartTime = "";
    //活动的结束时间
    private String mEndTime = "";

    private boolean isZengOthers = false;  //是否是赠品的其他操作

    /**
     * Set only in initData when the goods opens with child goods; save passes it to the presenter
     * and, when no child remains, sends an added inventory of 0.
     */
    private boolean isZuhe = false;          //判断是否是绑定状态，抽取的共同属性值

    @Override
    protected View createContentView() {
        // Inflates through data binding so the binding is kept in mBinding, and returns its root
        // for the base class to show.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_edit_goods, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing intent or "goods" extra closes the screen, so init and everything after it can
        // rely on mGoods being non-null.
        if (getIntent() != null) {
            mGoods = (Goods) getIntent().getSerializableExtra("goods");
            if (mGoods == null) {
                finish();
            } else {
                mBaseView.setCenterText(getString(R.string.edit_goods_title));
                //加载商品类型
                init();
            }
        } else {
            finish();
        }
    }

    /**
     * The order matters: initView creates the two list adapters that initData fills, and the
     * category text is written into the bound views last.
     */
    private void init() {

        initActValuse();

        initView();

        initData();

        initGoodsCate();
    }

    /**
     * Asks the supplier presenter for all suppliers; the answer arrives in
     * loadSupplierListSuccessUpdateUI. It needs mSupplierPresenter, which initData creates just
     * before calling this.
     */
    public void loadSupplier() {
        mSupplierPresenter.loadAll();
    }

    /**
     * Rebuilds mTypeMap from the application's category tree; a null or empty tree leaves it
     * empty, and goodsType then shows a toast instead of opening the picker.
     */
    private void initGoodsCate() {
        // Cleared first so calling this again does not add every category a second time.
        mTypeMap.clear();
        List<GoodsCate> goodsCates = AppApplication.getInstance().mGoodsCates;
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
                    // A category without children still gets one empty name, so every entry has at
                    // least one second-column value.
                    sonTypeNameList.add("");
                }
                pickerMode.mKey = parentTypeName;
                pickerMode.mObject = sonTypeNameList;
                mTypeMap.add(pickerMode);
            }
        }

        //加载已选择分类
        mBinding.goodsTypeParentEt.setText(getGoodsCate(mGoods));

    }

    /**
     * Builds the shown category text from the goods' category_ids and the application's category
     * tree through GoodsCate.getCateNames.
     */
    private String getGoodsCate(Goods goods) {
        return GoodsCate.getCateNames(AppApplication.getInstance().mGoodsCates, goods.category_ids);
    }

    private void initView() {
        mHandler = new Handler();

        mBinding.setHandler(mHandler);

        mBinding.setGoods(mGoods);

        // Label texts get a star from StringUtils: name, cost price and sale price use the red
        // variant, the barcode label the gray one.
        mBinding.goodsName.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_name)));

        mBinding.goodsBarCode.setText(StringUtils.addStarGrayForString(getString(R.string.goods_barcode2)));

        mBinding.constPrice.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.const_price2)));

        mBinding.goodsPrice.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_price2)));

        // Both price fields recompute the margin text on each edit; see mCostPriceWatch and
        // mTruePriceWatch for how the number is derived.
        mBinding.constPriceEt.addTextChangedListener(mCostPriceWatch);
        mBinding.goodsPriceEt.addTextChangedListener(mTruePriceWatch);

        //加过滤
        DecimalInputFilter.filter(mBinding.constPriceEt);
        // The same decimal input filter also goes on the sale, VIP, inventory limit and inventory
        // fields.
        DecimalInputFilter.filter(mBinding.goodsPriceEt);
        DecimalInputFilter.filter(mBinding.vipPriceEt);
        DecimalInputFilter.filter(mBinding.inventoryDownEt);
        DecimalInputFilter.filter(mBinding.inventoryUpEt);
        DecimalInputFilter.filter(mBinding.goodsInventoryEt);

        // Each stored extra barcode gets a row half the screen wide, added in list order so view
        // positions match multicode indices; the row's delete handler depends on that match.
        if (mGoods.multicode != null && mGoods.multicode.size() > 0) {
            int width = getResources().getDisplayMetrics().widthPixels / 2;
            for (String barcode : mGoods.multicode) {
                addRelatedBarcode(barcode, width);
            }
        }

        mSonListView = mBinding.sonGoodsList;
        // Both lists use GoodsSonAdapter with this activity as callback, type 1 for child goods
        // and type 2 for parent goods.
        mSonGoodsAdapter = new GoodsSonAdapter(this, mSonListView, this);
        mSonGoodsAdapter.setType(1);
        mSonListView.setAdapter(mSonGoodsAdapter);

        mParentGoodsAdapter = new GoodsSonAdapter(this, mBinding.parentGoodsList, this);
        mParentGoodsAdapter.setType(2);
        mBinding.parentGoodsList.setAdapter(mParentGoodsAdapter);

        //库存上下限
        if (mGoods.inventory_max != null) {
            // Limit fields are filled only when the value is present; otherwise they keep the
            // layout's initial text.
            mBinding.inventoryUpEt.setText(StringUtils.formatDoubleOrIntString(mGoods.inventory_max));
        }

        if (mGoods.inventory_min != null) {
            mBinding.inventoryDownEt.setText(StringUtils.formatDoubleOrIntString(mGoods.inventory_min));
        }

        //是否称重商品
        if (mGoods.is_weight != null) {
            // With is_weight null neither button is set here; 0 checks baozhuang and 1 checks
            // chengzhong, and save writes 0 back when baozhuang is checked and 1 otherwise.
            mBinding.baozhuang.setChecked(mGoods.is_weight == 0);
            mBinding.chengzhong.setChecked(mGoods.is_weight == 1);
        }

        //是否开启折扣
        if (mGoods.is_open_discount == 1) {
            // Any is_open_discount other than 1 shows the discount as closed.
            mBinding.isDiscountOpen.setChecked(true);
            mBinding.isDiscountClose.setChecked(false);
        } else {
            mBinding.isDiscountOpen.setChecked(false);
            mBinding.isDiscountClose.setChecked(true);
        }

        //是否开启积分赠送功能,赠送多少积分
        if (mGoods.reward_score > 0) {
            // A positive reward_score opens with the switch on and the score row shown and filled
            // with that score.
            mBinding.scoreSwitch.setChecked(true);
            mBinding.scoreLayout.setVisibility(View.VISIBLE);
            mBinding.scoreYuan.setText(StringUtils.formatDoubleOrIntString(mGoods.reward_score));
        } else {
            // The checked-change listener is attached further down, so setting the switch here
            // does not touch the score text.
            mBinding.scoreSwitch.setChecked(false);
        }

        // The two weight buttons act as a pair: a click checks the clicked one and unchecks the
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

                String barCode = mBinding.goodsBarCodeEt.getText().toString();
                // Switching to chengzhong needs an all-digit barcode; the pattern needs at least
                // one digit, so an empty field or "12A" shows an error toast and leaves the
                // selection as it was.
                if (Pattern.matches("^[0-9]\\d*$", barCode)) {
                    mBinding.baozhuang.setChecked(false);
                    mBinding.chengzhong.setChecked(true);
                } else {
                    ToastUtils.show(getString(R.string.goods_type_modify_error));
                }
            }
        });

        // The discount open and close buttons pair the same way as the weight buttons.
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

        //添加是否开启积分赠送的开关
        mBinding.scoreSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on shows the score row and puts 1 in it; turning it off hides
                // the row and empties the text, which save turns into a reward_score of 0.
                if (isChecked) {
                    mBinding.scoreLayout.setVisibility(View.VISIBLE);
                    mBinding.scoreYuan.setText("1");
                } else {
                    mBinding.scoreLayout.setVisibility(View.GONE);
                    mBinding.scoreYuan.setText("");
                }
            }
        });

        //是否开启积分赠送功能
        mBinding.scoreSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mBinding.scoreLayout.setVisibility(View.VISIBLE);
                    mBinding.scoreYuan.setText("1");
                } else {
                    mBinding.scoreLayout.setVisibility(View.GONE);
                    mBinding.scoreYuan.setText("");
                }
            }
        });


        // Only normal goods keep the inventory field editable here; other types get gray, disabled
        // inventory views with the tips hidden.
        if (mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {  //普通商品

            mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.silver));
            mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.black));

            mBinding.goodsInventoryEt.setEnabled(true);
            mBinding.inventoryLayout.setEnabled(true);
            mBinding.inventoryTips.setEnabled(true);
            mBinding.inventoryTips.setVisibility(View.VISIBLE);
        } else {

            mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.extra_light_silver));
            mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.extra_light_silver));
            mBinding.inventoryLayout.setEnabled(false);
            mBinding.inventoryTips.setEnabled(false);

            mBinding.goodsInventoryEt.setEnabled(false);

            mBinding.inventoryTips.setVisibility(View.GONE);
        }

        // Child and parent sections start hidden; initData, which runs next, shows them when the
        // goods has such links.
        mBinding.sLayout.setVisibility(View.GONE);
        mBinding.pLayout.setVisibility(View.GONE);

        // Header shops hide both inventory and shelf life; other shops hide only shelf life when
        // isFree is true.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mBinding.inventoryLayout.setVisibility(View.GONE);
            mBinding.goodsShelfLifeLayout.setVisibility(View.GONE);
        } else {
            if (AppApplication.getInstance().mUserModel.isFree()) {
                mBinding.goodsShelfLifeLayout.setVisibility(View.GONE);
            }
        }

    }

    private void initData() {

        // An empty ActivityData is attached so activity_data is set before any editing starts.
        if (mGoods.activity_data == null) {
            ActivityData data = new ActivityData();
            mGoods.activity_data = data;
        }

        // Each presenter gets this activity as its view callback plus TAG.
        mGoodsSavePresenter = new GoodsSavePresenter(this, this, TAG);
        mPicUpLoadPresenter = new PicUpLoadPresenter(this, this, TAG);
        mGoodsDetailsPresenter = new GoodsDetailsPresenter(this, this, TAG);

        //显示已绑定的子商品
        if (mGoods.child_goods != null && mGoods.child_goods.size() > 0) {
            // Barcodes of the starting child goods go into mSonBarCodeList, which onDeleteGoods
            // checks to decide if a removal needs the unbind confirmation.
            for (Goods goods : mGoods.child_goods) {
                mSonBarCodeList.add(goods.bar_code);
            }
            // mSonGoodsAdapter already exists here because initView ran first.
            mSonGoodsAdapter.setDataAndUpdateUI(mGoods.child_goods);
            mBinding.sLayout.setVisibility(View.VISIBLE);
            //更新
            mBinding.bind.setVisibility(View.GONE);
            mBinding.goodsConnect.setBackgroundColor(ResourceUtils.getColorAsId(R.color.gray_light));
            // Marks that the goods started out with children; nothing here clears it when children
            // are removed later.
            isZuhe = true;
        } else {
            //更新
            mBinding.bind.setVisibility(View.VISIBLE);
        }
        if (mGoods.parent_goods != null && mGoods.parent_goods.size() > 0) {
            mParentGoodsAdapter.setDataAndUpdateUI(mGoods.parent_goods);
            mBinding.pLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.pLayout.setVisibility(View.GONE);
        }

        // Supplier loading starts last; until it succeeds mSupplierMap stays null and the supplier
        // picker shows a toast instead of opening.
        mSupplierPresenter = new SupplierListPresenter(this, this, TAG);
        mSuppliers = new ArrayList<>();
        loadSupplier();

    }

    /**
     * Fills the three activity menu labels from string resources; init runs this first.
     */
    private void initActValuse() {
        mActValues[0] = getString(R.string.do_act_null_item);
        mActValues[1] = getString(R.string.do_act_te_item);
        mActValues[2] = getString(R.string.do_act_hui_item);
    }

    @Override
    public void loadNetData() {
    }

    @Override
    public void updateSon() {

    }

    /**
     * Barcodes of the child goods the screen opened with; filled once in initData and not changed
     * when children are later added or removed.
     */
    private List<String> mSonBarCodeList = new ArrayList<>();

    /**
     * Called by the goods adapters when a row is deleted. Goods whose bar_code matches a starting
     * child need confirmation in the unbind dialog; others are unbound at once.
     */
    @Override
    public void onDeleteGoods(final Goods goods) {

        boolean isPop = false;

        if (mSonBarCodeList != null && mSonBarCodeList.size() > 0) {
            for (String code : mSonBarCodeList) {
                if (code.equals(goods.bar_code)) {
                    isPop = true;
                    break;
                }
            }
        }
        if (isPop) {
            // The dialog is built once and reused; its buttons are rebound on each call so the top
            // button unbinds the goods passed in this call, not one from an earlier call.
            if (mUbindDialog == null) {
                initUbindDialog();
            }
            // Only one of the two bindings is non-null, depending on which layout initUbindDialog
            // chose, so only that dialog's buttons get wired.
            if (mUnbindDialogBinding != null) {
                mUnbindDialogBinding.btnBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUbindDialog.dismiss();
                    }
                });
                mUnbindDialogBinding.btnTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindGoods(goods);
                        mUbindDialog.dismiss();
                    }
                });
            }
            if (mUnbindMoreDialogBindinding != null) {
                mUnbindMoreDialogBindinding.btnBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUbindDialog.dismiss();
                    }
                });

                mUnbindMoreDialogBindinding.btnTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindGoods(goods);//更新子商品数据
                        mUbindDialog.dismiss();
                    }
                });
            }
            mUbindDialog.show();
        } else {
            unbindGoods(goods);//更新子商品数据
        }
    }

    private void unbindGoods(Goods goods) {

        // Removal from child_goods uses the Goods equality; when the last child goes, the bind
        // button and section colour come back, and inventory editing is restored only if the goods
        // did not start with children.
        if (mGoods.child_goods != null && mGoods.child_goods.contains(goods)) {
            mGoods.child_goods.remove(goods);
            if (mGoods.child_goods.size() <= 0) {
                //显示绑定
                mBinding.sLayout.setVisibility(View.GONE);
                mBinding.goodsConnect.setBackgroundColor(ResourceUtils.getColorAsId(R.color.goods_nav_end));
                mBinding.bind.setVisibility(View.VISIBLE);
                //判断是如何逻辑修复库存
                if (!isZuhe) {
                    //不是绑定状态，应该修复库存
                    mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.silver));
                    mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.black));

                    mBinding.goodsInventoryEt.setEnabled(true);
                    mBinding.inventoryLayout.setEnabled(true);
                    mBinding.inventoryTips.setEnabled(true);
                }

            }
        }
        // The adapter's list is edited whether or not child_goods held the goods, and the list is
        // then redrawn.
        mSonGoodsAdapter.getGoodsList().remove(goods);
        mSonGoodsAdapter.updateUI();   //更新UI布局
    }


    /**
     * Callback after a barcode lookup. In child mode the found goods goes to GoodsLinkActivity
     * under REQUEST_ADD_SON; in gift mode the goods itself is refused, and any other goods goes
     * there under REQUEST_ADD_ZENG.
     */
    @Override
    public void loadGoodsDetailSuccessUpdateUI() {

        if (mGoodsDetailsPresenter.mIModel.getData() != null) {
            Goods goods = mGoodsDetailsPresenter.mIModel.getData();

            if (isAddSonGoods) {
                // A newly found child starts with ratio 1.0; if a child with the same bar_code
                // already exists, that object is sent instead, keeping its own ratio.
                goods.ratio = 1.0;

                if (mGoods.child_goods != null && mGoods.child_goods.size() > 0) {
                    for (Goods gs : mGoods.child_goods) {
                        if (gs.bar_code.equals(goods.bar_code)) {
                            goods = gs;
                            break;
                        }
                    }
                }
                Intent intent = new Intent(EditGoodsActivity.this, GoodsLinkActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, Constant.REQUEST_ADD_SON);
            } else {
                //判断是否是自己
                if (goods.bar_code.equals(mGoods.bar_code)) {
                    ToastUtils.show(getString(R.string.zeng_goods_not_allowed));
                } else {
                    // Same rule for gifts: a new gift starts at gift_number 1.0, and a gift
                    // already in activity_data with the same bar_code is sent with its own values.
                    goods.gift_number = 1.0;
                    if (mGoods.activity_data != null && mGoods.activity_data.gift_goods != null && mGoods.activity_data.gift_goods.size() > 0) {
                        for (Goods gs : mGoods.activity_data.gift_goods) {
                            if (gs.bar_code.equals(goods.bar_code)) {
                                goods = gs;
                                break;
                            }
                        }
                    }
                    Intent intent = new Intent(EditGoodsActivity.this, GoodsLinkActivity.class);
                    intent.putExtra("isaddson", isAddSonGoods);
                    intent.putExtra("goods", goods);
                    startActivityForResult(intent, Constant.REQUEST_ADD_ZENG);
                }
            }
        } else {
            ToastUtils.show(getString(R.string.goods_not_exist_tips));
        }

    }

    /**
     * A failed lookup shows the same not-found toast as a lookup that returns no data.
     */
    @Override
    public void loadGoodsDetailFailUpdateUI() {
        ToastUtils.show(getString(R.string.goods_not_exist_tips));
    }

    @Override
    public void updateZeng() {
    }

    @Override
    public void onDeleteZengGoods(Goods goods) {
    }

    /**
     * Shows the server message, copies a returned goods_pic into mGoods, then returns the goods
     * with RESULT_OK and closes the screen.
     */
    @Override
    public void saveSuccessUpdateUI(JSONObject json) {
        ToastUtils.show(json.optString("message"));
        JSONObject dataObj = json.optJSONObject("data");
        if (dataObj != null) {
            mGoods.goods_pic = dataObj.optString("goods_pic");
        }
        // The launching intent is reused, so the result carries the updated goods under the same
        // "goods" key it came in with.
        Intent intent = getIntent();
        intent.putExtra("goods", mGoods);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only shows the message; the screen stays open so the user can correct the form and save
     * again.
     */
    @Override
    public void saveFailUpdateUI(JSONObject json) {
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    //通用提示对话框
    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }


    //解绑操作的提示
    private void initUbindDialog() {

        // The dialog lists this goods first and then its parents; four or more entries choose the
        // taller view_unbind_more_dialog layout. Example: three parents give four entries and the
        // "more" layout, two parents give three and the plain one.
        mParentGoodsList.clear();

        mParentGoodsList.add(mGoods);  //作为父商品显示出来

        if (mGoods.parent_goods != null && mGoods.parent_goods.size() > 0) {
            mParentGoodsList.addAll(mGoods.parent_goods);
        }

        if (mParentGoodsList != null && mParentGoodsList.size() >= 4) {
            mUbindDialog = CommonDialog.show(this, "", false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            }, R.layout.view_unbind_more_dialog);

            mUnbindMoreDialogBindinding = (ViewUnbindMoreDialogBinding) mUbindDialog.getViewBinding();

            mResetGoodsAdapter = new GoodsSonAdapter(this, mUnbindMoreDialogBindinding.parentGoodsList, this);
            mResetGoodsAdapter.setType(3);
            mUnbindMoreDialogBindinding.parentGoodsList.setAdapter(mResetGoodsAdapter);
            mResetGoodsAdapter.setDataAndUpdateUI(mParentGoodsList);
        } else {
            mUbindDialog = CommonDialog.show(this, "", false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            }, R.layout.view_unbind_dialog);
            mUnbindDialogBinding = (ViewUnbindDialogBinding) mUbindDialog.getViewBinding();
            mResetGoodsAdapter = new GoodsSonAdapter(this, mUnbindDialogBinding.parentGoodsList, this);
            mResetGoodsAdapter.setType(3);
            mUnbindDialogBinding.parentGoodsList.setAdapter(mResetGoodsAdapter);
            mResetGoodsAdapter.setDataAndUpdateUI(mParentGoodsList);
        }

    }

    /**
     * List behind the unbind dialog's adapter; initUbindDialog clears and refills it.
     */
    private List<Goods> mParentGoodsList = new ArrayList<>();

    /**
     * Stores both returned image fields and shows the "pic" one, with the default image as
     * placeholder; a missing data object leaves mGoods unchanged.
     */
    @Override
    public void upLoadPicSuccess(JSONObject json) {
        if (json != null) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                mGoods.goods_img = data.optString("img");
                mGoods.goods_pic = data.optString("pic");
                BindingAdapterUtils.loadImage(mBinding.image, mGoods.goods_pic, R.mipmap.shangpin_icon_image_default);
            }
        }
    }

    @Override
    public void upLoadPicFailed(JSONObject json) {

    }

    /**
     * Refills mSuppliers and rebuilds mSupplierMap in the same order, so picker index i maps to
     * mSuppliers.get(i); a null or empty list keeps whatever was loaded before.
     */
    @Override
    public void loadSupplierListSuccessUpdateUI() {
        ListModel<SupplierModel> listModel = mSupplierPresenter.getIModel().getData();
        if (listModel != null) {
            if (listModel.list != null && listModel.list.size() > 0) {
                mSuppliers.clear();
                mSuppliers.addAll(listModel.list);
                int length = listModel.list.size();
                mSupplierMap = new String[length];
                for (int i = 0; i < length; i++) {
                    mSupplierMap[i] = mSuppliers.get(i).supplier_name;
                }
            }

        }
    }

    @Override
    public void loadSupplierListFailUpdateUI() {

    }

    /**
     * Click targets for the bound layout; most methods open another screen whose answer is handled
     * in onActivityResult by its request code.
     */
    public class Handler {

        /**
         * more and moreClose swap between the collapsed row and the detail section.
         */
        public void more(View view) {
            mBinding.moreLayout.setVisibility(View.GONE);
            mBinding.detailLayout.setVisibility(View.VISIBLE);
        }

        public void moreClose(View view) {
            mBinding.moreLayout.setVisibility(View.VISIBLE);
            mBinding.detailLayout.setVisibility(View.GONE);
        }


        /**
         * Scans a barcode to add as an extra barcode; the answer is handled under
         * SCAN_BARCODE_RELATED.
         */
        public void relatedBarcode(View view) {
            Intent intent = new Intent(EditGoodsActivity.this, CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.SCAN_BARCODE_RELATED);
        }

        /**
         * Opens the picker only after suppliers have loaded. The start index is the supplier whose
         * name equals the field text; with no match the last mSupplierIndex is kept, and an index
         * past the end falls back to 0. Example: 3 suppliers and a stored index of 5 start the
         * picker at 0.
         */
        public void supplier(View view) {
            // 供应商加载好了才能进行选择
            Intent intent = new Intent(EditGoodsActivity.this, BottomPickerActivity.class);
            if (mSupplierMap != null && mSupplierMap.length > 0) {
                intent.putExtra("data", mSupplierMap);
                String name = mBinding.supplierEt.getText().toString().trim();
                if (!StringUtils.isEmpty(name)) {
                    for (int i = 0; i < mSupplierMap.length; i++) {
                        if (name.equals(mSupplierMap[i])) {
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
            } else {
                ToastUtils.show(getString(R.string.no_supplier_tips));
            }
        }

        //选择图片
        public void picSelect(View view) {
            // The picture screen answers under REQUEST_CODE_TAKE with result code 1 or 2, which
            // selects the extra to read.
            Intent intent = new Intent(EditGoodsActivity.this, TakePictureActivity.class);
            startActivityForResult(intent, Constant.REQUEST_CODE_TAKE);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        //添加子商品的界面
        public void addSonGoods(View view) {

            //最多只能绑定一个子商品
            if (mGoods.child_goods != null && mGoods.child_goods.size() == 1) {
                // A second child is refused; otherwise GoodsBindActivity gets the whole goods and
                // answers under REQUEST_ADD_SON.
                ToastUtils.show(getString(R.string.goods_link_tips));
            } else {
                Intent intent = new Intent(EditGoodsActivity.this, GoodsBindActivity.class);
                intent.putExtra("goods", mGoods);
                startActivityForResult(intent, Constant.REQUEST_ADD_SON);
            }
        }

        /**
         * Scans a gift barcode; the scanner answers under REQUEST_SCAN_ADD_ZENG.
         */
        public void addZengGoods(View view) {
            Intent intent = new Intent(EditGoodsActivity.this, CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.REQUEST_SCAN_ADD_ZENG);
        }

        //点击保存之后做的操作
        public void save(View view) {

            // Checks run in order and stop at the first failure with a toast; fields copied before
            // the failure are already written into mGoods.
            mGoods.bar_code = mBinding.goodsBarCodeEt.getText().toString();
            if (TextUtils.isEmpty(mGoods.bar_code)) {
                ToastUtils.show(R.string.goods_barcode_empty);
                return;
            }

            mGoods.goods_name = mBinding.goodsNameEt.getStoreString();
            if (StringUtils.isEmpty(mGoods.goods_name)) {
                ToastUtils.show(R.string.goods_name_empty);
                return;
            }

            mGoods.goods_unit = mBinding.goodsPointEt.getText().toString();
            mGoods.goods_rule = mBinding.goodsRuleEt.getText().toString();

            String priceCost = mBinding.constPriceEt.getText().toString();
            // A lone "." is neither empty nor a number, so it is rejected here along with an empty
            // field before Double.valueOf runs.
            if (StringUtils.isEmpty(priceCost) || priceCost.equals(".")) {
                ToastUtils.show(getString(R.string.goods_price_cost_error));
                return;
            } else {

                // The discount flag is stored only once the cost price has passed its check.
                if (mBinding.isDiscountOpen.isChecked()) {
                    mGoods.is_open_discount = 1;
                } else {
                    mGoods.is_open_discount = 0;
                }

                mGoods.cost_price = Double.valueOf(priceCost);
                String priceSell = mBinding.goodsPriceEt.getText().toString();
                if (StringUtils.isEmpty(priceSell) || priceSell.equals(".")) {
                    ToastUtils.show(getString(R.string.goods_price_sell_error));
                    return;
                } else {
                    mGoods.sale_price = Double.valueOf(priceSell);
                }
            }

            String priceVip = mBinding.vipPriceEt.getText().toString();
            // An empty VIP price is stored as 0.0.
            if (!StringUtils.isEmpty(priceVip)) {
                mGoods.vip_price = Double.valueOf(priceVip);
            } else {
                mGoods.vip_price = 0.0d;
            }

            String life = mBinding.goodsShelfLifeEt.getText().toString();

            // An empty shelf life is stored as 0.
            if (!StringUtils.isEmpty(life)) {
                mGoods.goods_shelf_life = Integer.parseInt(life);
            } else {
                mGoods.goods_shelf_life = 0;
            }

            // Empty limit fields leave the current inventory_max and inventory_min as they are
            // instead of clearing them.
            if (!StringUtils.isEmpty(mBinding.inventoryUpEt.getText().toString())) {
                mGoods.inventory_max = Double.parseDouble(mBinding.inventoryUpEt.getText().toString());
            }

            if (!StringUtils.isEmpty(mBinding.inventoryDownEt.getText().toString())) {
                mGoods.inventory_min = Double.parseDouble(mBinding.inventoryDownEt.getText().toString());
            }

            // Anything other than baozhuang being checked stores is_weight 1.
            if (mBinding.baozhuang.isChecked()) {
                mGoods.is_weight = 0;
            } else {
                mGoods.is_weight = 1;
            }

            //复制积分赠送字段
            if (StringUtils.isEmpty(mBinding.scoreYuan.getText().toString())) {
                // An empty score field, as left by turning the switch off, stores 0.
                mGoods.reward_score = 0.0D;
            } else {
                mGoods.reward_score = Double.parseDouble(mBinding.scoreYuan.getText().toString());
            }

            // Header shops save through saveZongGoods with no inventory; other shops send the
            // inventory and isZuhe to saveGoods.
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {

                //总店保存商品
                mGoodsSavePresenter.saveZongGoods(mGoods, true);
            } else {

                // With no dialog input the stored inventory is sent, or 0 when it is null.
                // Example: inventory null and no input sends 0.
                if (mAddInventory < 0) {
                    mAddInventory = mGoods.inventory == null ? 0d : mGoods.inventory;
                }

                if (mGoods.child_goods != null && mGoods.child_goods.size() > 0) {
                    Goods son = mGoods.child_goods.get(0);
                    if (isZuhe) {
                        son.inventory.doubleValue();
                    } else {
                        double d = son.ratio * mAddInventory + son.inventory;
                    }
                }
                // A goods that started with children but has none left sends an inventory of 0.
                // Example: isZuhe true and the only child unbound gives saveGoods 0.
                if (isZuhe && (mGoods.child_goods == null || (mGoods.child_goods != null && mGoods.child_goods.size() == 0))) {
                    mAddInventory = 0;
                }
                mGoodsSavePresenter.saveGoods(mGoods, mAddInventory, true, isZuhe);

            }
        }

        //活动类型的选择
        public void actChoose(View view) {

            // Opens the bottom menu with the three activity labels; the answer comes back under
            // REQUEST_CODE_ACT.
            Intent intent = new Intent(EditGoodsActivity.this, BottomPopActivity.class);
            intent.putExtra("BUTTON_VALUES", mActValues);
            startActivityForResult(intent, Constant.REQUEST_CODE_ACT);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        //活动的时间选择
        public void actTime(View view) {

            // Opens the time screen with mStartTime and mEndTime as its starting values.
            Intent intent = new Intent(EditGoodsActivity.this, GoodsActTimeActivity.class);
            intent.putExtra("start", mStartTime);
            intent.putExtra("end", mEndTime);
            startActivityForResult(intent, Constant.REQUEST_CODE_ACT_TIME);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        //修改库存的输入对话框
        public void addInventory(View view) {

            // Builds a custom dialog for setting inventory: confirm parses the number, stores it
            // and refreshes the inventory text; cancel only closes. Both hide the keyboard first.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(EditGoodsActivity.this).inflate(R.layout.view_input_inventory_dialog, null);

            final EditText addStockNumEt = (EditText) layout.findViewById(R.id.edit_text);
            DecimalInputFilter.filter(addStockNumEt);
            Button firmBtn = (Button) layout.findViewById(R.id.btn_dialog_firm);
            Button cancleBtn = (Button) layout.findViewById(R.id.btn_dialog_give_up);

            TextView inventoryTv = (TextView) layout.findViewById(R.id.inventory_tips);
            // Shows the current inventory, or 0 when it is null.
            inventoryTv.setText(getString(R.string.cur_inventory_lable, StringUtils.formatDoubleOrIntString(mGoods.inventory == null ? 0d : mGoods.inventory)));

            final AlertDialog dlg = new AlertDialog.Builder(EditGoodsActivity.this).create();

            dlg.setView(layout);
            dlg.setCancelable(true);  //能不能取消
            firmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String inventory = addStockNumEt.getText().toString();
                    // Empty input or a lone "." keeps the dialog open and shows a toast.
                    if (StringUtils.isEmpty(inventory) || inventory.equals(".")) {
                        ToastUtils.show("请正确填写库存数量");
                    } else {
                        // Once this is non-negative, save sends it as typed instead of falling
                        // back to the stored inventory.
                        mAddInventory = Double.parseDouble(inventory);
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

            //显示对话框时弹出键盘
            dlg.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // After the dialog shows, the keyboard request is posted through
                    // runOnUiThread.
                    EditGoodsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppApplication.getInstance().setInputMethodManager(true, addStockNumEt);
                        }
                    });
                }
            });
            // This layout listener is not removed, so it asks for the keyboard again on each
            // layout pass of the input field.
            addStockNumEt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    AppApplication.getInstance().setInputMethodManager(true, addStockNumEt);
                }
            });
            dlg.show();

        }

        //选择单位的页面
        public void choosePoint(View view) {

            // Opens the unit screen with the current unit; the chosen unit returns under
            // REQUEST_CODE_UNIT.
            Intent intent = new Intent(EditGoodsActivity.this, GoodsUnitActivity.class);
            intent.putExtra("unit", mGoods.goods_unit);
            startActivityForResult(intent, Constant.REQUEST_CODE_UNIT);
        }

        /**
         * Opens the two-column picker with mTypeMap, starting at the last chosen indices, or at
         * 0,0 when mParentIndex is past the end of the list.
         */
        public void goodsType(View view) {
            // 如果商品类型已经加载好了才能进行选择
            Intent intent = new Intent(EditGoodsActivity.this, BottomPickerActivity.class);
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


    }

    /**
     * Last supplier picker index, kept between openings and used as the picker's starting row.
     */
    private int mSupplierIndex = 0;

    /**
     * Keeps sale_price in step with the sale field and shows the margin as (sale minus cost) times
     * 100 divided by sale. Example: sale 10 and cost 8 give 20. Sale at or below 0 shows 0; a
     * positive sale with cost at or below 0 shows 100.
     */
    private TextWatcher mTruePriceWatch = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable word) {
            String price = word.toString().trim();

            // ".", "-" and empty text count as 0, since Double.valueOf would throw on them.
            if (price.equals(".") || price.equals("-") || price.equals("")) {
                mGoods.sale_price = 0.0d;
            } else {
                mGoods.sale_price = Double.valueOf(price);
            }
            double margin = 0.0;
            if (mGoods.sale_price <= 0) {
                mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, margin));
                return;
            } else {
                if (mGoods.sale_price > 0 && mGoods.cost_price <= 0) {
                    mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, 100f));
                    return;
                }
                //计算利润率
                margin = (mGoods.sale_price - mGoods.cost_price) * 100 / mGoods.sale_price;
                mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, margin));
            }
        }
    };
    /**
     * Same rules as the sale watcher but fed by the cost field; each watcher reads the other price
     * from mGoods, so the margin uses the latest value typed in either field.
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

            if (price.equals(".") || price.equals("-") || price.equals("")) {
                mGoods.cost_price = 0.0d;
            } else {
                mGoods.cost_price = Double.valueOf(price);
            }
            double margin = 0.0;
            if (mGoods.sale_price <= 0) {
                mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, margin));
                return;
            } else {
                if (mGoods.sale_price > 0 && mGoods.cost_price <= 0) {
                    mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, 100f));
                    return;
                }
                //计算利润率
                margin = (mGoods.sale_price - mGoods.cost_price) * 100 / mGoods.sale_price;
                mBinding.goodsProfit.setText(getString(R.string.goods_rate_of_margin_tips, margin));
            }
        }
    };


    /**
     * Overload using half the screen width, the same width initView uses.
     */
    private void addRelatedBarcode(final String barcode) {
        int width = getResources().getDisplayMetrics().widthPixels / 2;
        addRelatedBarcode(barcode, width);
    }

    /**
     * Adds one removable row for an extra barcode; the barcode is kept as the delete button's tag
     * so the handler can find it later.
     */
    private void addRelatedBarcode(final String barcode, int width) {
        View item = getLayoutInflater().inflate(R.layout.item_releated_barcode, null, false);
        ((TextView) item.findViewById(R.id.barcode)).setText(barcode);
        mBinding.relatedBarcode.addView(item, width, LinearLayout.LayoutParams.WRAP_CONTENT);

        View deleteView = item.findViewById(R.id.delete);
        deleteView.setTag(barcode);
        item.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is located by the barcode's index in multicode, relying on rows and list
                // entries sharing the same order; removing both at that index keeps them aligned.
                // Example: list A, B, C and deleting B removes index 1 from both.
                String barcode = v.getTag().toString();
                int position = mGoods.multicode.indexOf(barcode);
                mBinding.relatedBarcode.removeViewAt(position);
                mGoods.multicode.remove(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case Constant.REQUEST_ADD_SON:
                if (resultCode == RESULT_OK) {
                    Goods goods = (Goods) intent.getSerializableExtra("goods");
                    if (goods != null) {
                        mBinding.sLayout.setVisibility(View.VISIBLE);
                        mBinding.bind.setVisibility(View.GONE);
                        //替换已存在的同条码子商品
                        if (mGoods.child_goods != null && mGoods.child_goods.size() > 0) {
                            // An existing child with the same bar_code is removed first so the
                            // returned one takes its place; the break right after remove stops the
                            // loop from going on over the changed list.
                            for (Goods son : mGoods.child_goods) {
                                if (son.bar_code.equals(goods.bar_code)) {
                                    mGoods.child_goods.remove(son);
                                    break;
                                }
                            }

                        }
                        if (mGoods.child_goods == null) {
                            mGoods.child_goods = new ArrayList<>();
                        }
                        mGoods.child_goods.add(goods);
                        // mSonGoodsList is a separate list filled from child_goods and handed to
                        // the adapter.
                        mSonGoodsList.clear();
                        mSonGoodsList.addAll(mGoods.child_goods);
                        mSonGoodsAdapter.setDataAndUpdateUI(mSonGoodsList);
                        // Right after an add the list has at least one entry, so this takes the
                        // second branch and locks the inventory field while a child is bound.
                        if (mGoods.child_goods.size() <= 0) {
                            mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.silver));
                            mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.black));
                            mBinding.goodsInventoryEt.setEnabled(true);
                            mBinding.inventoryLayout.setEnabled(true);
                            mBinding.inventoryTips.setEnabled(true);
                            mBinding.goodsConnect.setBackgroundColor(ResourceUtils.getColorAsId(R.color.goods_nav_end));
                        } else {
                            mBinding.goodsInventoryEt.setTextColor(ContextCompat.getColor(this, R.color.extra_light_silver));
                            mBinding.inventoryLable.setTextColor(ContextCompat.getColor(this, R.color.extra_light_silver));
                            mBinding.goodsConnect.setBackgroundColor(ResourceUtils.getColorAsId(R.color.gray_light));
                            mBinding.inventoryLayout.setEnabled(false);
                            mBinding.inventoryTips.setEnabled(false);
                            mBinding.goodsInventoryEt.setEnabled(false);
                        }
                    }
                }
                break;
            // A scanned child barcode is looked up with child mode set, so the answer reaches the
            // child branch of loadGoodsDetailSuccessUpdateUI.
            case Constant.REQUEST_SCAN_ADD_SON:
                if (resultCode == RESULT_OK) {
                    String result = intent.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        isAddSonGoods = true;   //重置为子商品的状态
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result, true);
                    }
                }
                break;
            case Constant.REQUEST_SELECT_PICKER:
                if (resultCode == RESULT_OK) {
                    // position[0] is the parent category index and position[1] the child index
                    // within it.
                    int[] position = intent.getIntArrayExtra("position");
                    if (position != null) {
                        mParentIndex = position[0];
                        int[] type_ids;
                        mSonIndex = position[1];
                        List<GoodsCate> goodsCates = AppApplication.getInstance().mGoodsCates;
                        // With a child category at that index, category_ids becomes parent id then
                        // child id and category_id the child id; otherwise both use the parent id
                        // alone. Example: parent 3 with child 17 gives 3, 17 and category_id 17.
                        if (goodsCates.get(mParentIndex).soncates != null
                                && goodsCates.get(mParentIndex).soncates.size() > 0
                                && goodsCates.get(mParentIndex).soncates.get(mSonIndex) != null) {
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
            case Constant.REQUEST_CODE_TAKE:  //选择相册图片
                String filePath = null;
                // Result code 2 carries a URI string and 1 a local path; other codes leave
                // filePath null and nothing is uploaded.
                if (resultCode == 2) {
                    filePath = intent.getStringExtra(BITMAP_URI_PARAM);
                } else if (resultCode == 1) {
                    filePath = intent.getStringExtra(BITMAP_LOCALPATH_PARAM);
                }
                if (!StringUtils.isEmpty(filePath)) {
                    try {
                        // An IOException from the upload call shows a generic error toast instead
                        // of stopping the screen.
                        mPicUpLoadPresenter.uploadPic(1, filePath, true, this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.generic_error));
                    }
                }
                break;
            case Constant.REQUEST_CODE_UNIT:
                if (resultCode == RESULT_OK) {
                    // An empty unit in the answer keeps the current unit.
                    String point = intent.getExtras().getString("unit");
                    if (!StringUtils.isEmpty(point)) {
                        mGoods.goods_unit = point;
                        mBinding.goodsPointEt.setText(mGoods.goods_unit);
                    }
                }
                break;
            case Constant.REQUEST_SUPPLIER_PICKER:
                if (resultCode == RESULT_OK) {
                    int[] position = intent.getIntArrayExtra("position");
                    if (position != null) {
                        mSupplierIndex = position[0];
                        // The index is checked against both the name array and the supplier list
                        // before either is read, since they are filled together but read
                        // separately.
                        if (mSupplierIndex < mSupplierMap.length
                                && null != mSuppliers && mSupplierIndex < mSuppliers.size()) {
                            mBinding.supplierEt.setText(mSupplierMap[mSupplierIndex]);
                            mGoods.supplier_id = mSuppliers.get(mSupplierIndex).supplier_id;
                            mGoods.supplier_name = mSupplierMap[mSupplierIndex];
                        }
                    }
                }
                break;
            case Constant.SCAN_BARCODE_RELATED:
                if (resultCode == RESULT_OK) {
                    String barcode = intent.getExtras().getString("result");
                    CommonLog.d("scaned barcode: %s", barcode);
                    if (!TextUtils.isEmpty(barcode)) {
                        // Checks run in order: at most 20 extra barcodes, not the goods' own
                        // barcode, no duplicate; each failure shows a toast and returns. Example:
                        // with 20 stored, a 21st scan is refused before the other checks.
                        if (mGoods.multicode != null && mGoods.multicode.size() >= 20) {
                            ToastUtils.show(getString(R.string.most_twenty));
                            return;
                        }
                        if (mGoods.bar_code.equals(barcode)) {
                            ToastUtils.show(getString(R.string.not_add_myself));
                            return;
                        }
                        if (mGoods.multicode == null) {
                            // The list is created on the first extra barcode, so an empty starting
                            // list skips the duplicate check.
                            mGoods.multicode = new ArrayList<>(3);
                        } else if (mGoods.multicode.contains(barcode)) {
                            ToastUtils.show(getString(R.string.barcode_related));
                            return;
                        }
                        mGoods.multicode.add(barcode);
                        // The new row goes after the existing rows, matching its position at the
                        // end of multicode.
                        addRelatedBarcode(barcode);
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
