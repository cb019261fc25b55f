/*
 * Shows one goods record and lets the user act on it. The Goods passed in the launching intent is
 * bound at once. The presenter then reloads it by bar code, and loadGoodsDetailSuccessUpdateUI
 * fills the labels, child and gift lists and title badges, with cost, inventory and monthly sales
 * gated by role permissions. A drop-down menu built by menuEnums sends each choice through
 * onItemClcik to editing, sale-status switching, deletion, bad-goods reporting, price-tag printing
 * or the inventory log, and results go back to the caller through setResult. Price-tag printing
 * shares isTimeOver, mTimeCount and mCount with a background countdown thread whose ticks reach
 * mTimeHandler and the warning dialog.
 */
package com.quavavia.shopmanager.activity.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsMenueEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.warehouse.GoodsInventoryDetailActivity;
import com.quavavia.shopmanager.adapter.SonGoodsAdapter;
import com.quavavia.shopmanager.adapter.ZengGoodsAdapter;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityGoodsDetailsBinding;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.PopuView;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情（界面）
 */
public class GoodsDetailsActivity extends CommonActivity implements IGoodsDetailsView, PopuView.PopuItemListener {
    /**
     * Click target bound into the layout by init; its methods are called from the layout's click
     * attributes.
     */
    private Handler mHandler;

    /**
     * Menu content view, created on the first tap of the right header icon; shelvesGoods later
     * swaps its entries after a successful status switch.
     */
    private PopuView mPopView;

    /**
     * Created lazily by initPopuWindow, so menuEnums reads the mGoods that is current at the first
     * tap.
     */
    private PopupWindow mGoodsOptPop;

    private ActivityGoodsDetailsBinding mBinding;

    /**
     * Current goods: first taken from the intent, replaced by presenter data after each load, and
     * changed in place by the sale-status switch.
     */
    private Goods mGoods;

    private GoodsDetailsPresenter mGoodsDetailsPresenter;

    private SonGoodsAdapter mSonGoodsAdapter;

    private ZengGoodsAdapter mZengGoodsAdapter;

    private int mParentIndex = 0;

    private int mSonIndex = 0;

    /**
     * Menu entries last computed by menuEnums, rebuilt once the server confirms a sale-status
     * change.
     */
    private IEnum[] iEnumList = null;

    /**
     * Delete confirmation dialog, built once by initDialog and reused; its primary-button listener
     * is set again on each use.
     */
    private CommonDialog mCommonDialog;

    /**
     * Warning shown when a price-tag print is requested while the countdown still runs;
     * mTimeCountTv is its seconds label.
     */
    private AlertDialog mWaringDialog;

    private TextView mTimeCountTv;

    /**
     * True while no countdown runs, which lets a print go ahead. It is set false when a print is
     * confirmed, and set true again by the countdown thread at zero and by onDestroy. The
     * countdown loop reads it on its own thread.
     */
    private boolean isTimeOver = true;

    /**
     * Seconds left in the countdown, reset to 30 on each confirmed print and decremented before
     * each tick, so the first tick reports 29.
     */
    private int mTimeCount = 30;

    /**
     * Copy of mTimeCount taken on the worker thread, posted to the UI thread and shown in the
     * warning dialog.
     */
    private int mCount = 0;

    private Thread mTimeCountThread;

    /**
     * Receives each countdown tick and treats msg.what as the seconds left. It only acts while the
     * warning dialog is showing: it updates the label, and once the countdown has ended it opens
     * the print confirmation and closes the warning. A user who waits in the warning until zero is
     * moved straight on to printing.
     */
    private MessageHandler mTimeHandler = new MessageHandler() {

        @Override
        public void handleMessage(Message msg) {
            if (mWaringDialog != null && mWaringDialog.isShowing()) {
                mTimeCountTv.setText(getString(R.string.print_tag_count_lable, msg.what));
                if (isTimeOver) {
                    printTagDialog();
                    mWaringDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initParams returns true after calling finish(). Only when goods were found is the
        // existing presenter asked to reload them by bar code.
        if (!initParams(intent)) {
            mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(mGoods.bar_code, true);
        }
    }

    @Override
    protected View createContentView() {
        // Inflated through DataBindingUtil so that mBinding is ready before onCreate calls init.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_details, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When initParams has finished the activity, the title and init are skipped.
        if (!initParams(getIntent())) {
            mBaseView.setCenterText(getString(R.string.goods_detail_title));
            init();
        }
    }

    /**
     * Reads the "goods" extra into mGoods and returns true when it called finish(), which tells
     * callers to stop. For example, an intent without a "goods" extra leaves mGoods null, so the
     * activity finishes and onCreate skips init.
     */
    private boolean initParams(Intent intent) {
        boolean isFinish = false;
        if (getIntent() != null) {
            mGoods = (Goods) intent.getSerializableExtra("goods");
            if (mGoods == null) {
                finish();
                isFinish = true;
            }
        } else {
            finish();
            isFinish = true;
        }
        return isFinish;
    }

    /**
     * Layout click handlers, handed to the binding by init through setHandler.
     */
    public class Handler {
        public void goodsSync(View view) {
            // Opens the sync screen for this goods id with show_type false.
            Intent intent = new Intent(GoodsDetailsActivity.this, GoodsSyncToShopActivity.class);
            intent.putExtra("show_type", false);
            intent.putExtra("goods_id", mGoods.goods_id);
            startActivity(intent);
        }

        public void goodsModify(View view) {
            // The edited goods come back in onActivityResult under REQUEST_CODE_EDIT.
            Intent intent = new Intent(GoodsDetailsActivity.this, EditGoodsActivity.class);
            intent.putExtra("goods", mGoods);
            startActivityForResult(intent, Constant.REQUEST_CODE_EDIT);
        }
    }

    private void initGoodsCate(Goods goods) {
        // Category names are resolved against the category list cached on the application object,
        // using the goods' category_ids.
        List<GoodsCate> goodsCates = AppApplication.getInstance().mGoodsCates;
        String typeNameStr = GoodsCate.getCateNames(goodsCates, goods.category_ids);
        mBinding.goodsCate.setText(getString(R.string.goods_type_item_lable, typeNameStr));
    }

    /**
     * Binds the handler and the initial goods, creates the presenter and starts the first load,
     * attaches the child and gift adapters, and then applies the visibility and permission rules
     * for the user's role.
     */
    private void init() {
        mHandler = new Handler();
        mBinding.setHandler(mHandler);
        mBinding.setGoods(mGoods);
        mGoodsDetailsPresenter = new GoodsDetailsPresenter(this, this, TAG);
        // This first load passes true; the reload after an edit in onActivityResult passes false.
        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(mGoods.bar_code, true);
        mSonGoodsAdapter = new SonGoodsAdapter(this, mBinding.layoutUnionGoods.sonGoodsList, null);
        mBinding.layoutUnionGoods.sonGoodsList.setAdapter(mSonGoodsAdapter);
        mZengGoodsAdapter = new ZengGoodsAdapter(this, mBinding.zengGoodsList, null);
        // Gifts are listed read-only on this screen, so the delete control is hidden.
        mZengGoodsAdapter.setShowDelete(false);
        mBinding.zengGoodsList.setAdapter(mZengGoodsAdapter);
        // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags keeps the paint's other flags, such
        // as anti-aliasing.
        mBinding.goodsDiscount.getPaint().setFlags(mBinding.goodsDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Header shops lose the sync, monthly-sale and inventory views. Other shops also lose
        // sync; free users lose the goods value, and the rest get the "more" icon that opens the
        // menu.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mBinding.sync.setVisibility(View.GONE);
            mBinding.monthSale.setVisibility(View.GONE);
            mBinding.inventoryLayout.setVisibility(View.GONE);
        } else {
            mBinding.sync.setVisibility(View.GONE);
            if (AppApplication.getInstance().mUserModel.isFree()) {
                mBinding.goodsValue.setVisibility(View.GONE);
            } else {
                mBaseView.setRightIcon(R.mipmap.tab_icon_more);
            }
        }

        // The listener is registered for every role and builds the popup on first use.
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGoodsOptPop == null) {
                    initPopuWindow();
                }
                mGoodsOptPop.showAsDropDown(mBaseView.getHeaderView().getRightIcon());
            }
        });

        RoleAuthEnum[] authp = {RoleAuthEnum.GOODS_MODULE};
        RoleAuthEnum[] auth = {RoleAuthEnum.MODIFY_GOODS};
        // Applies the GOODS_MODULE and MODIFY_GOODS check to the modify button with the PROMPT
        // behaviour.
        AppApplication.getInstance().authsController(authp, auth, AuthOperaEnum.PROMPT, mBinding.modify);

        // The modify area is shown only to header shops or free users.
        if (AppApplication.getInstance().mUserModel.isHeaderShop() || AppApplication.getInstance().mUserModel
                .isFree()) {
            mBinding.modifyLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.modifyLayout.setVisibility(View.GONE);
        }
    }

    private void initPopuWindow() {
        iEnumList = menuEnums();
        mPopView = new PopuView(this, this, iEnumList);
        // The popup is 130 dp wide, converted to pixels, and wraps its content in height.
        mGoodsOptPop = PopupWindowUtils.createPopupWindow(this, mPopView, DensityUtils.dip2px(this, 130), ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set on the popup.
        mGoodsOptPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The menu for the goods' sale status (1 is on sale), the header-shop role and goods_type.
     */
    private IEnum[] menuEnums() {
        // Each of the eight menus is picked by three tests. For example, sale_status 1 with a
        // non-header shop and a group goods_type returns getGoodsOnDEnumsNoJXC. Any goods_type
        // other than TYPE_NORMAL takes a NoJXC variant.
        if (mGoods.sale_status == 1) {
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                if (mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {
                    return GoodsMenueEnum.getGoodsOnEnums();
                } else {
                    return GoodsMenueEnum.getGoodsOnEnumsNoJXC();
                }
            } else {
                if (mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {
                    return GoodsMenueEnum.getGoodsOnDEnums();
                } else {
                    return GoodsMenueEnum.getGoodsOnDEnumsNoJXC();
                }
            }
        } else {
            // Any sale_status other than 1 takes the off-sale menus.
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                if (mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {
                    return GoodsMenueEnum.getGoodsOffEnums();
                } else {
                    return GoodsMenueEnum.getGoodsOffEnumsNoJXC();
                }
            } else {
                if (mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {
                    return GoodsMenueEnum.getGoodsOffDEnums();
                } else {
                    return GoodsMenueEnum.getGoodsOffDEnumsNoJXC();
                }
            }
        }
    }

    /**
     * Left empty because loading is started by init, onNewIntent and onActivityResult instead.
     */
    @Override
    public void loadNetData() {
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        if (mGoodsDetailsPresenter.mIModel.getData() != null) {
            mGoods = mGoodsDetailsPresenter.mIModel.getData();
            mBinding.setGoods(mGoods);

            // The struck-through discount price is shown only for an ACT_TE activity whose
            // activity_data passes GoodsActivityUtils.isValid.
            if (mGoods.activity_type == ActivityTypeEnum.ACT_TE.value && GoodsActivityUtils.isValid(mGoods.activity_data)) {
                mBinding.goodsDiscount.setVisibility(View.VISIBLE);
            } else {
                mBinding.goodsDiscount.setVisibility(View.GONE);
            }

            // 权限
            AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.SHOW_COST, new
                    AppApplication
                            .hasAuthCallBack() {
                        @Override
                        public void doPass() {
                            // With permission, the cost price and profit come from Goods helpers;
                            // without it, both show the permission-denied text.
                            mBinding.constPrice.setText(getString(R.string.sale_price, Goods.getPriceCost(mGoods)));
                            mBinding.goodsProfit.setText(Goods.getProfit(GoodsDetailsActivity.this, mGoods));
                        }

                        @Override
                        public void doNotPass() {
                            mBinding.constPrice.setText(getString(R.string.sale_price, getString(R.string
                                    .permission_denied)));
                            mBinding.goodsProfit.setText(getString(R.string.goods_profit_lable, getString(R.string
                                    .permission_denied)));
                        }
                    });

            AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.SHOW_INVENTORY, new
                    AppApplication
                            .hasAuthCallBack() {

                        @Override
                        public void doPass() {
                            mBinding.inventory.setText(getString(R.string.goods_inventory_lable, Goods.getInventory
                                    (mGoods)));
                            // Goods value is sale_price times inventory; for example, 12.5 × 4
                            // gives 50.0, which formatDoubleOrIntString then formats.
                            double value = mGoods.sale_price * mGoods.inventory;
                            mBinding.goodsValue.setText(getString(R.string.goods_value_lable, StringUtils
                                    .formatDoubleOrIntString(value)));
                            // The value view is shown to non-free users only, matching the init
                            // rule that hides it for free users.
                            if (!AppApplication.getInstance().mUserModel.isFree()) {
                                mBinding.goodsValue.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void doNotPass() {
                            mBinding.inventory.setText(getString(R.string.goods_inventory_lable, getString(R.string
                                    .permission_denied)));
                            mBinding.goodsValue.setVisibility(View.GONE);
                        }
                    });
            AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.SHOW_MONTHSALE, new
                    AppApplication
                            .hasAuthCallBack() {
                        @Override
                        public void doPass() {
                            mBinding.monthSale.setText(getString(R.string.month_sale_lable, StringUtils
                                    .formatDoubleOrIntString(mGoods.month_sales)));
                        }

                        @Override
                        public void doNotPass() {
                            mBinding.monthSale.setText(getString(R.string.month_sale_lable, getString(R.string
                                    .permission_denied)));
                        }
                    });

            // A vip_price of 0 means no VIP price, so the row is hidden.
            if (mGoods.vip_price == 0) {
                mBinding.vipPrice.setVisibility(View.GONE);
            } else {
                mBinding.vipPrice.setText(getString(R.string.vip_price2) + Goods.getPriceVip(mGoods));
                mBinding.vipPrice.setVisibility(View.VISIBLE);
            }
            mBinding.discountPrice.setText(getString(R.string.discount_price) + Goods.getDiscountPrice(mGoods));
            String isDiscountValue;
            // Only is_open_discount 1 counts as open; any other value shows the closed label.
            if (mGoods.is_open_discount == 1) {
                isDiscountValue = getString(R.string.is_discount_open);
            } else {
                isDiscountValue = getString(R.string.is_discount_close);
            }
            mBinding.isDiscount.setText(getString(R.string.is_discount_lable) + ": " + isDiscountValue);

            String string = getString(R.string.sale_online);
            String saleOffline = getString(R.string.sale_offline);
            // sale_status 1 shows the online label; any other value shows the offline label.
            mBinding.saleStatus.setText(getString(R.string.sale_status, mGoods.sale_status == 1 ? string :
                    saleOffline));

            initGoodsCate(mGoods);
            // The child-goods block appears only when the list is non-empty, and the adapter then
            // gets the new list.
            if (mGoods.child_goods != null && mGoods.child_goods.size() > 0) {
                mBinding.layoutUnionGoods.sonGoodsLayout.setVisibility(View.VISIBLE);
                mSonGoodsAdapter.setDataAndUpdateUI(mGoods.child_goods);
            } else {
                mBinding.layoutUnionGoods.sonGoodsLayout.setVisibility(View.GONE);
            }
            // Gifts are listed only for an ACT_HUI activity with valid activity data and at least
            // one gift goods.
            if (mGoods.activity_type == ActivityTypeEnum.ACT_HUI.value && mGoods.activity_data != null && mGoods
                    .activity_data.gift_goods != null && mGoods.activity_data.gift_goods.size() > 0 && GoodsActivityUtils
                    .isValid(mGoods.activity_data)) {
                mBinding.zengGoodsLayout.setVisibility(View.VISIBLE);
                mZengGoodsAdapter.setDataAndUpdateUI(mGoods.activity_data.gift_goods);
            } else {
                mBinding.zengGoodsLayout.setVisibility(View.GONE);
            }
            // imagezuhe is the badge for non-normal goods types, and imageact is the activity
            // badge. For example, normal goods with a valid ACT_TE activity end with imagezuhe
            // null and imageact set to the promotion icon.
            CenteredImageSpan imagezuhe = null;
            CenteredImageSpan imageact = null;
            if (mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {
                mBinding.actZuhe.setVisibility(View.GONE);
            } else {
                imagezuhe = new CenteredImageSpan(this, R.mipmap.shangpin_img_zuhe);
            }
            if (GoodsActivityUtils.isValid(mGoods.activity_data)) {
                // With valid activity data, group goods get only the group badge and no activity
                // badge.
                if (mGoods.goods_type == GoodsTypeEnum.TYPE_GROUP.value) {
                    imagezuhe = new CenteredImageSpan(this, R.mipmap.shangpin_img_zuhe);
                } else {
                    // Other goods types get the promotion icon for ACT_TE, the gift icon for any
                    // other non-null activity, and a hidden actPic when there is no activity.
                    if (mGoods.activity_type != ActivityTypeEnum.ACT_NULL.value) {
                        if (mGoods.activity_type == ActivityTypeEnum.ACT_TE.value) {
                            imageact = new CenteredImageSpan(this, R.mipmap.shangpin_img_cuxiao);
                        } else {
                            imageact = new CenteredImageSpan(this, R.mipmap.shangpin_img_zengsong);
                        }
                    } else {
                        mBinding.actPic.setVisibility(View.GONE);
                    }
                }
            } else {
                mBinding.actPic.setVisibility(View.GONE);
            }
            // Two spaces are put before the name whenever a badge will be drawn, so that an image
            // span can cover a space character. For example, normal goods "Tea" with a valid
            // activity becomes "  Tea", the badge replaces index 0, and index 1 stays as a gap.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            SpannableString goodsName;
            if (GoodsActivityUtils.isValid(mGoods.activity_data)) {
                if (mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value) {
                    if (mGoods.activity_type != ActivityTypeEnum.ACT_NULL.value) {
                        goodsName = new SpannableString("  " + mGoods.goods_name);
                    } else {
                        goodsName = new SpannableString(mGoods.goods_name);
                    }
                } else {
                    goodsName = new SpannableString("  " + mGoods.goods_name);
                }
            } else {
                goodsName = new SpannableString(mGoods.goods_type == GoodsTypeEnum.TYPE_NORMAL.value ? mGoods.goods_name : "  " + mGoods.goods_name);
            }
            // setSpan over 0..1 needs at least one character, so an empty name gets no badge.
            if (goodsName != null && goodsName.length() > 0) {
                if (imagezuhe != null) {
                    // With both badges, the group badge takes index 0 and the activity badge takes
                    // 2..3.
                    goodsName.setSpan(imagezuhe, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (imageact != null) {
                        goodsName.setSpan(imageact, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (imageact != null) {
                        goodsName.setSpan(imageact, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            spannableStringBuilder.append(goodsName);
            mBinding.goodsName.setText(spannableStringBuilder);

            // The inventory limits, price type and supplier are made visible only when the loaded
            // goods carry them.
            if (mGoods.inventory_max != null) {
                mBinding.inventoryMax.setVisibility(View.VISIBLE);
                mBinding.inventoryMax.setText(getString(R.string.inventory_max_lable, StringUtils
                        .formatDoubleOrIntString(mGoods.inventory_max)));
            }
            if (mGoods.inventory_min != null) {
                mBinding.inventoryMin.setVisibility(View.VISIBLE);
                mBinding.inventoryMin.setText(getString(R.string.inventory_min_lable, StringUtils
                        .formatDoubleOrIntString(mGoods.inventory_min)));
            }
            if (mGoods.is_weight != null) {
                mBinding.priceType.setVisibility(View.VISIBLE);
                mBinding.priceType.setText(getString(R.string.goods_price_type_lable, mGoods.getPriceType()));
            }
            if (!StringUtils.isEmpty(mGoods.supplier_name)) {
                mBinding.supplierName.setVisibility(View.VISIBLE);
                mBinding.supplierName.setText(getString(R.string.supplier_label, mGoods.supplier_name));
            }
            // Related bar codes are rebuilt on each load: old views are removed first, so reloads
            // do not add duplicates.
            if (mGoods.multicode != null && mGoods.multicode.size() > 0) {
                mBinding.relatedLayout.setVisibility(View.VISIBLE);
                mBinding.relatedBarcode.removeAllViews();
                // Each bar code view is half the screen width; for example, a 1080 px wide screen
                // gives 540 px per code.
                int width = getResources().getDisplayMetrics().widthPixels / 2;
                for (String barcode : mGoods.multicode) {
                    TextView textView = (TextView) getLayoutInflater().inflate(R.layout
                            .item_releated_barcode_preview, null, false);
                    textView.setText(barcode);
                    mBinding.relatedBarcode.addView(textView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            } else {
                mBinding.relatedLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        if (iEnum instanceof GoodsMenueEnum) {
            mGoodsOptPop.dismiss();
            final GoodsMenueEnum goodsOptEnum = (GoodsMenueEnum) iEnum;
            // Value "0" opens the editor once the module and modify-goods permissions pass;
            // otherwise a toast reports the denial.
            if (goodsOptEnum.getValue().equals("0")) {
                RoleAuthEnum[] authp = {RoleAuthEnum.GOODS_MODULE};
                RoleAuthEnum[] auth = {RoleAuthEnum.MODIFY_GOODS};
                AppApplication.getInstance().authsController(authp, auth,
                        new AppApplication.hasAuthCallBack() {
                            @Override
                            public void doPass() {
                                UmengManager.getInstance().onEvent(GoodsDetailsActivity.this, UmengManager.EventEnum
                                        .DD_GOODS_EDIT);
                                Intent intent = new Intent(GoodsDetailsActivity.this, EditGoodsActivity.class);
                                intent.putExtra("goods", mGoods);
                                startActivityForResult(intent, Constant.REQUEST_CODE_EDIT);
                            }

                            @Override
                            public void doNotPass() {
                                ToastUtils.show(R.string.permission_denied);
                            }
                        });
            } else if (goodsOptEnum.getValue().equals("1")) {
                // Values "1" and "2" set the new status before the request is sent; shelvesGoods
                // flips it back when the switch does not succeed.
                mGoods.sale_status = 1;
                shelvesGoods();
            } else if (goodsOptEnum.getValue().equals("2")) {
                mGoods.sale_status = 2;
                shelvesGoods();
            } else if (goodsOptEnum.getValue().equals("3")) {
                // Value "3" deletes only after the confirmation dialog's primary button is
                // pressed, and only with modify permission.
                AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.MODIFY_GOODS, new
                        AppApplication.hasAuthCallBack() {
                            @Override
                            public void doPass() {
                                if (mCommonDialog == null) {
                                    initDialog();
                                }
                                mCommonDialog.getTextView().setText(R.string.confirm_delete_goods);
                                mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mCommonDialog.dismiss();
                                        UmengManager.getInstance().onEvent(GoodsDetailsActivity.this, UmengManager
                                                .EventEnum.DD_GOODS_DELETE);
                                        deleteGoods();
                                    }
                                });
                                mCommonDialog.show();
                            }

                            @Override
                            public void doNotPass() {
                                ToastUtils.show(R.string.permission_denied);
                            }
                        });
            } else if (goodsOptEnum.getValue().equals("4")) {
                // Value "4" opens the bad-goods report with no permission check.
                Intent intent = new Intent(this, GoodsBadReportActivity.class);
                intent.putExtra("goods", mGoods);
                startActivity(intent);
            } else if (goodsOptEnum.getValue().equals("5")) {
                // Value "5" needs the mobile module's price-tag permission. It opens the print
                // confirmation when no countdown runs, and otherwise the warning with the seconds
                // left.
                AppApplication.getInstance().authController(RoleAuthEnum.MOBILE_MODULE, RoleAuthEnum.PRICE_TAG, new
                        AppApplication.hasAuthCallBack() {
                            @Override
                            public void doPass() {
                                UmengManager.getInstance().onEvent(GoodsDetailsActivity.this, UmengManager.EventEnum
                                        .DD_GOODS_PRINT_BARCODE);
                                if (isTimeOver) {
                                    printTagDialog();
                                } else {
                                    printTagWaring();
                                }
                            }

                            @Override
                            public void doNotPass() {
                                ToastUtils.show(R.string.permission_denied);
                            }
                        });
            } else {
                // Any other value opens the inventory log, marked with from_detail true.
                AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.GOOD_LOG, new
                        AppApplication.hasAuthCallBack() {
                            @Override
                            public void doPass() {
                                Intent intent = new Intent(GoodsDetailsActivity.this, GoodsInventoryDetailActivity
                                        .class);
                                intent.putExtra("goods", mGoods);
                                intent.putExtra("from_detail", true);
                                startActivity(intent);
                            }

                            @Override
                            public void doNotPass() {
                                ToastUtils.show(R.string.permission_denied);
                            }
                        });
            }
        }
    }

    private void initDialog() {
        // The dialog is created with empty text; each caller sets its message before showing it.
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(com.quavavia.shopmanager.R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(com.quavavia.shopmanager.R.string.firm);
    }

    /**
     * Asks the server to print a price tag for this goods' bar code, sent as a one-element
     * bar_code_list array. On success the server's message is shown as a toast; failures use the
     * default ResponseOperator and ErrorOperator handling.
     */
    private void printPriceTag() {
        JSONArray goodsBarCodeJa = new JSONArray();
        try {
            // JSONArray.put declares JSONException, so the call must be wrapped.
            goodsBarCodeJa.put(0, mGoods.bar_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ParamsBuilder builder = new ParamsBuilder().putDataParams("bar_code_list", goodsBarCodeJa);
        Map<String, Object> params = builder.create();
        RequestBuilder requestBuilder = new RequestBuilder(this, "goods/print-price-tag", params, TAG, new
                ResponseOperator(this) {
                    @Override
                    protected void onSuccess(JSONObject item) {
                        CommonLog.i(TAG, item);
                        ToastUtils.show(item.optString("message"));
                    }

                    @Override
                    protected void onFail(JSONObject item) {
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

    /**
     * Deletes the goods on the server. On success it returns RESULT_GOODS_DELETE, with the goods
     * attached to the launching intent, and finishes the screen.
     */
    private void deleteGoods() {
        ParamsBuilder builder = new ParamsBuilder().putDataParams("goods_id", mGoods.goods_id);
        Map<String, Object> params = builder.create();
        RequestBuilder requestBuilder = new RequestBuilder(this, "goods/delete-goods", params, TAG, new
                ResponseOperator(this) {
                    @Override
                    protected void onSuccess(JSONObject item) {
                        CommonLog.i(TAG, item);
                        Intent intent = getIntent();
                        intent.putExtra("goods", mGoods);
                        setResult(Constant.RESULT_GOODS_DELETE, intent);
                        finish();
                    }

                    @Override
                    protected void onFail(JSONObject item) {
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

    /**
     * Sends the sale_status already set by onItemClcik. Only a response code of 200 keeps it: the
     * menu is then rebuilt so it offers the opposite action, and result 1020 carries the updated
     * goods back. Any other code, a missing code, a failure or a network error flips the status
     * back. For example, on-sale goods (1) switched to 2 and answered with code 500 return to 1.
     */
    private void shelvesGoods() {
        ParamsBuilder builder = new ParamsBuilder().putDataParams("goods_id", mGoods.goods_id).putDataParams
                ("sale_status", mGoods.sale_status);
        Map<String, Object> params = builder.create();
        RequestBuilder requestBuilder = new RequestBuilder(this, "goods/switch-sale-status", params, TAG, new
                ResponseOperator(this) {
                    @Override
                    protected void onSuccess(JSONObject item) {
                        CommonLog.i(TAG, item);
                        String message = item.optString("message");
                        ToastUtils.show(message);
                        try {
                            int code = item.getInt("code");
                            if (code == 200) {
                                // mPopView exists here because this path is reached only through a
                                // popup item click.
                                iEnumList = menuEnums();
                                mPopView.setData(iEnumList);

                                Intent intent = getIntent();
                                intent.putExtra("goods", mGoods);
                                setResult(1020, intent);
                            } else {
                                // 切换失败，恢复原上下架状态
                                if (mGoods.sale_status == 1) {
                                    mGoods.sale_status = 2;
                                } else {
                                    mGoods.sale_status = 1;
                                }
                            }
                        } catch (Exception e) {
                            if (mGoods.sale_status == 1) {
                                mGoods.sale_status = 2;
                            } else {
                                mGoods.sale_status = 1;
                            }
                        }
                    }

                    @Override
                    protected void onFail(JSONObject item) {
                        super.onFail(item);
                        revertSaleStatus();
                    }
                }).setErrorListener(new ErrorOperator(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                revertSaleStatus();
            }
        }).setIsRefresh();
        requestBuilder.requestNet();
    }

    private void revertSaleStatus() {
        // Toggles between the two states: 1 becomes 2, and any other value becomes 1.
        if (mGoods.sale_status == 1) {
            mGoods.sale_status = 2;
        } else {
            mGoods.sale_status = 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case Constant.REQUEST_CODE_EDIT:
                // The intent is read only after resultCode is checked, so a cancelled edit never
                // touches it.
                if (resultCode == RESULT_OK) {
                    Goods goods = (Goods) intent.getSerializableExtra("goods");
                    if (goods != null) {
                        mGoods = goods;
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(mGoods.bar_code, false);
                        intent.putExtra("goods", goods);
                        setResult(1020, intent);
                    }
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Builds the print confirmation. Confirming starts a 30-second countdown, sends the print
     * request and closes the dialog; cancelling only closes it.
     */
    private void printTagDialog() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_print_tag_dialog, null);
        Button firmBtn = (Button) view.findViewById(R.id.btn_dialog_firm);
        Button cancleBtn = (Button) view.findViewById(R.id.btn_dialog_give_up);
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setView(view);
        dlg.setCancelable(true);
        firmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // isTimeOver must be false before the thread starts, or its loop would exit at
                    // once.
                    isTimeOver = false;
                    mTimeCount = 30;
                    // 启动倒计时线程，每秒通知一次剩余秒数
                    if (mTimeCountThread == null || !mTimeCountThread.isAlive()) {
                        mTimeCountThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each pass decrements the count, copies it to mCount, ends the
                                // countdown at zero, posts a tick and sleeps one second. Starting
                                // at 30, the ticks read 29, 28 down to 0, and the loop ends after
                                // the tick at 0, about 30 seconds in.
                                while (!isTimeOver) {
                                    mTimeCount--;
                                    mCount = mTimeCount;
                                    if (mTimeCount <= 0) {
                                        isTimeOver = true;
                                    }
                                    // The tick is sent from the UI thread. mCount is read when the
                                    // runnable runs, not when it was posted.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            QuavaviaHandler.getInstance().sendEmptyMessage(mCount, mTimeHandler);
                                        }
                                    });
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        mTimeCountThread.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The print request is sent even if starting the countdown threw, because it comes
                // after the catch.
                printPriceTag();
                dlg.dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    private void printTagWaring() {
        // The dialog is reused, and its label is refreshed with the latest mCount first, because
        // ticks only update it while it is showing.
        if (mWaringDialog != null) {
            mTimeCountTv.setText(getString(R.string.print_tag_count_lable, mCount));
            mWaringDialog.show();
        } else {
            initWaringDialog();
            mWaringDialog.show();
        }
    }

    private void initWaringDialog() {
        // Builds the warning dialog once and keeps its seconds label for mTimeHandler and
        // printTagWaring.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout
                .view_print_tag_waring_dialog, null);
        mWaringDialog = new AlertDialog.Builder(this).create();
        mTimeCountTv = (TextView) view.findViewById(R.id.time_count);
        mTimeCountTv.setText(getString(R.string.print_tag_count_lable, mCount));
        mWaringDialog.setView(view);
        mWaringDialog.setCancelable(true);
    }

    @Override
    protected void onDestroy() {
        // Setting isTimeOver ends the loop at its next check. The interrupt wakes the thread from
        // sleep, so it exits without waiting out the second.
        isTimeOver = true;
        if (mTimeCountThread != null && mTimeCountThread.isAlive()) {
            mTimeCountThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * 与文字垂直居中对齐的图片
     */
    public class CenteredImageSpan extends ImageSpan {
        /**
         * Loads the drawable from the given resource id through ImageSpan.
         */
        public CenteredImageSpan(Context context, int id) {
            super(context, id);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int
                bottom, @NonNull Paint paint) {
            // Centres the drawable on the text's midpoint, not on the baseline. The save and
            // restore keep the translation from leaking into later drawing on the canvas.
            Drawable b = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The text midpoint is (y + descent + y + ascent) / 2, and half the drawable height is
            // subtracted from it. For example, baseline 40, ascent -30, descent 8 and a drawable
            // 24 high give 29 - 12 = 17, so the image spans 17 to 41 around 29.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - (b.getBounds().bottom) / 2;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }
    }

}
