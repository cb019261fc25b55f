/*
 * Lists goods with checkboxes so the user can pick some and print their price tags in one batch. A
 * popup holds filter grids for sale status, monthly sales, inventory status, price type and goods
 * kind, plus a supplier picker; a separate picker activity chooses the goods category. The filter
 * fields, mPage and isRefresh are shared by pull-to-refresh, load-more, the popup buttons and the
 * category result. All of them call GoodsListPresenter.loadGoodsList, and its reply comes back
 * through loadGoodsSuccessUpdateUI or loadGoodsFailUpdateUI. Printing runs from Handler.print
 * through a confirm dialog to PrintPriceTagPresenter, which answers with printSuccess or
 * printFailed.
 */
package com.quavavia.shopmanager.activity.goods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.IView.IPrintPriceTagView;
import com.quavavia.shopmanager.activity.goods.enums.GoodsSaleStatusEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.InventoryStatusEnum;
import com.quavavia.shopmanager.activity.goods.enums.MonthSaleEnum;
import com.quavavia.shopmanager.activity.goods.enums.PriceTypeEnum;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsListPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.goods.presenter.PrintPriceTagPresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.GoodsPrintAdapter;
import com.quavavia.shopmanager.adapter.GoodsStatusAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityBatchPrintBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsStatusBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.ZMGridView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 批量打印标签界面
 */
public class BatchPrintActivity extends CommonActivity implements IPrintPriceTagView, IGoodsListView, IGoodsTypeView,
        ISupplierListView, GoodsPrintAdapter.OnHasCheckedLinster ,BottomPickerView.onClickListener{

    /**
     * Inflated in createContentView and used by nearly every method, so nothing here may run
     * before the base class has called createContentView.
     */
    private ActivityBatchPrintBinding mBinding;

    /**
     * Full-screen filter popup built once in init and reused; it is shown by chooseStatus and
     * closed by the background tap, reset, confirm and onTouchOutside.
     */
    private PopupWindow mPopupWindow;

    /**
     * Holds the loaded goods and their checked state; getCheckedGoodsList on it decides whether
     * print and back show the confirm dialog.
     */
    private GoodsPrintAdapter mGoodsPrintAdapter;
    private PrintPriceTagPresenter mPrintPriceTagPresenter;

    /**
     * Goods list presenter; the success callback reads the last response from its mIModel rather
     * than from a parameter.
     */
    private GoodsListPresenter mPresenter;
    /**
     * Loads the category tree that fills mCates and mTypeMap for the category picker.
     */
    private GoodsTypePresenter mGoodsTypePresenter;

    /**
     * Supplies the supplier list shown in mBottomPickerView inside the popup.
     */
    private SupplierListPresenter mSupplierPresenter;
    private BottomPickerView mBottomPickerView;

    /**
     * Option arrays behind each grid; element 0 of each is the default selection.
     */
    private IEnum mGoodsStatusIEnumList[];
    private IEnum mMonthSaleIEnumList[];
    private IEnum mInventoryStatusIEnumList[];
    private IEnum mGoodsTypeEnumList[];
    private IEnum mGoodsPriceIEnumList[];


    private GoodsStatusAdapter mGoodsStatusAdapter;
    private GoodsStatusAdapter mMonthSaleAdapter;
    private GoodsStatusAdapter mInventoryStatusAdapter;

    private GoodsStatusAdapter mGoodsPriceTypeAdapter;
    private GoodsStatusAdapter mGoodsCateAdapter;

    /**
     * Initial selections handed to each GoodsStatusAdapter; they are not read again after init.
     */
    private IEnum mGoodsSaleStatusEnum;
    private IEnum mMonthSaleEnum;
    private IEnum mmInventoryStatusEnum;

    private IEnum mPriceTypeEnum;
    private IEnum mGoodsTypeEnum;

    /**
     * Grids inside the popup. mGoodsTypeGridView shows inventory status and mGoodsCateGridView
     * shows GoodsTypeEnum, despite their names.
     */
    private ZMGridView mGoodsStatusGridView;
    private ZMGridView mGoodsActGridView;
    private ZMGridView mGoodsTypeGridView;

    private ZMGridView mPriceTypeGridView;
    private ZMGridView mGoodsCateGridView;

    /**
     * Last committed grid positions (month sale, inventory, goods status, price type, goods kind),
     * written only by reset and confirm. A background tap restores the adapters to these, so
     * choices made without confirming are dropped.
     */
    private int mActIndex;
    private int mTypeIndex;
    private int mStatusIndex;
    private int mPriceIndex;
    private int mGoodsCateIndex;

    private TextView mConfirmTv;

    private ViewGoodsStatusBinding mViewGoodsStatusBinding;
    private LinearLayout mSupplierView;

    private TextView mResetTv;
    private SupplierModel mSupplier;
    private ArrayList<SupplierModel> mSuppliers;
    /**
     * True when the next successful load must replace the list, false when it must append a
     * further page.
     */
    private boolean isRefresh = true;
    private String mMonthSale;
    private String mGoodsStatus = null;
    private String mInventoryStatus ;
    /**
     * Price type filter sent to the server; null means no price filter and is used both before any
     * confirm and when the chosen option's value is "-1".
     */
    private Integer mPriceType = null;
    /**
     * Goods kind parsed from the GoodsTypeEnum value; it stays 0 until the first reset or confirm.
     */
    private int mGoodsType;
    /**
     * Set from the last non-empty page; load-more only asks for another page while this is true.
     */
    private boolean hasMore = false;

    /**
     * Parent and child positions last returned by the category picker, passed back to it as the
     * starting selection.
     */
    private int mParentIndex=0;
    private  CommonDialog mCommonDialog;
    private int mSonIndex=0;
    private GoodsCate mCurParentType;
    private GoodsCate mCurSonType;

    /**
     * Category rows in picker form, rebuilt from mCates on each category load; an empty map blocks
     * opening the picker.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<>();
    /**已加载商品分类的集合*/
    private List<GoodsCate> mCates=new ArrayList<>();
    /**
     * Category id used to filter goods; null requests all categories.
     */
    private Integer mGoodsTypeId =null;
    /**
     * Argument passed to loadGoodsCateList on every category load.
     */
    private int mNumSource = 1;


    /**
     * Page number of the last requested goods page, 1-based; load-more raises it before the
     * request and a failed load-more lowers it again.
     */
    private int mPage = 1;

    @Override
    protected View createContentView() {
        // Inflated without a parent because the base activity attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_batch_print, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The base onCreate must run first because it calls createContentView, which sets
        // mBinding, and sets up mBaseView.
        super.onCreate(bundle);
        mBaseView.setCenterText(getString(R.string.batch_print_title));
        init();
    }

    /**
     * Wires the goods list, builds the filter popup and its five grids, then starts the first
     * goods, category and supplier loads. The presenters are created after the listeners that use
     * them, which works only because those listeners fire later.
     */
    private void init() {

        // Data binding routes the layout's click attributes to the Handler methods below.
        mBinding.setHandler(new Handler());
        mPrintPriceTagPresenter = new PrintPriceTagPresenter(this, this, TAG);
        // The adapter calls back onHasCheck whenever its checked state changes, which keeps the
        // print button enabled or disabled.
        mGoodsPrintAdapter = new GoodsPrintAdapter(this, false,true);
        mGoodsPrintAdapter.setCheckedLinster(this);//列表是否有item被选中回调
        mBinding.goodsList.setAdapter(mGoodsPrintAdapter, false);
        mBinding.goodsList.setEmptyRefreshEnable(false);
        mBinding.goodsList.getEmptyText().setText(R.string.no_print_goods_lable);
        mBinding.goodsList.getEmptyIcon().setImageResource(R.mipmap.prints_img_empty);
        mBinding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.goodsList.setRefreshProgressStyle(22);
        mBinding.goodsList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mBinding.goodsList.refreshComplete();
        // Pull-to-refresh starts again at page 1 with the current filters and also reloads the
        // categories.
        mBinding.goodsList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting isRefresh and mPage before the request makes the success callback
                // replace the list instead of appending.
                isRefresh = true;
                mPage = 1;
                mBinding.all.setChecked(false);
                if (mSupplier != null && mSupplier.supplier_id != 0) {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, false);
                } else {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, false);
                }
                mGoodsTypePresenter.loadGoodsCateList(mNumSource);
            }
        });
        // Load-more requests the next page only when the last page reported more. Otherwise it
        // marks the list as finished without a request.
        mBinding.goodsList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Cleared even when no request follows; every path that starts a new load sets it
                // again.
                isRefresh = false;
                if (hasMore) {// 服务器告诉我们更多，可以更多
                    mPage++;
                    if (mSupplier != null && mSupplier.supplier_id != 0) {
                        mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                    } else {
                        mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                    }
                } else {
                    mBinding.goodsList.setNoMore(true);
                }
            }
        });
        // The popup content is inflated once, and all the grids and buttons below are found inside
        // it.
        mViewGoodsStatusBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_goods_status, null, false);
        View popupWindowView = mViewGoodsStatusBinding.getRoot();
        // 商品状态
        if(AppApplication.getInstance().mUserModel.isFree()){
            // Free merchants get a reduced list of sale statuses, while other accounts get every
            // GoodsSaleStatusEnum value.
            mGoodsStatusIEnumList = GoodsSaleStatusEnum.getGoodsStatusFreeEnums(); //免费商户的商品状态
        }else {
            mGoodsStatusIEnumList = GoodsSaleStatusEnum.values(); // 其他版本全部商品状态
        }
        // Index 0 is the default, which is also what the reset button restores.
        mGoodsSaleStatusEnum = mGoodsStatusIEnumList[0];
        mGoodsStatusGridView = (ZMGridView) popupWindowView.findViewById(R.id.goods_status_view);
        mGoodsStatusAdapter = new GoodsStatusAdapter(this, mGoodsStatusIEnumList, mGoodsSaleStatusEnum);
        mGoodsStatusGridView.setAdapter(mGoodsStatusAdapter);
        mGoodsStatusGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the grid's highlight; nothing is applied until confirm or reset
                // reads the adapters.
                mGoodsStatusAdapter.setIEnumIndex(position);
            }
        });

        // 商品活动 ，销量（月）
        mMonthSaleIEnumList = MonthSaleEnum.values();
        mMonthSaleEnum = mMonthSaleIEnumList[0];
        mGoodsActGridView = (ZMGridView) popupWindowView.findViewById(R.id.goods_act_view);
        mMonthSaleAdapter = new GoodsStatusAdapter(this, mMonthSaleIEnumList, mMonthSaleEnum);
        mGoodsActGridView.setAdapter(mMonthSaleAdapter);
        mGoodsActGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mMonthSaleAdapter.setIEnumIndex(position);
            }
        });

        // 库存状态
        mInventoryStatusIEnumList = InventoryStatusEnum.values();
        mmInventoryStatusEnum = mInventoryStatusIEnumList[0];
        mGoodsTypeGridView = (ZMGridView) popupWindowView.findViewById(R.id.goods_type_view);
        mInventoryStatusAdapter = new GoodsStatusAdapter(this, mInventoryStatusIEnumList, mmInventoryStatusEnum);
        mGoodsTypeGridView.setAdapter(mInventoryStatusAdapter);
        mGoodsTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mInventoryStatusAdapter.setIEnumIndex(position);
            }
        });

        // 价格类型
        mGoodsPriceIEnumList = PriceTypeEnum.values();
        mPriceTypeEnum = mGoodsPriceIEnumList[0];
        mPriceTypeGridView = (ZMGridView) popupWindowView.findViewById(R.id.price_type_view);
        mGoodsPriceTypeAdapter = new GoodsStatusAdapter(this, mGoodsPriceIEnumList, mPriceTypeEnum);
        mPriceTypeGridView.setAdapter(mGoodsPriceTypeAdapter);
        mPriceTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGoodsPriceTypeAdapter.setIEnumIndex(position);
            }
        });

        // 商品类别
        mGoodsTypeEnumList = GoodsTypeEnum.values();
        mGoodsTypeEnum = mGoodsTypeEnumList[0];
        mGoodsCateGridView = (ZMGridView) popupWindowView.findViewById(R.id.goods_cate_view);
        mGoodsCateAdapter = new GoodsStatusAdapter(this, mGoodsTypeEnumList, mGoodsTypeEnum);
        mGoodsCateGridView.setAdapter(mGoodsCateAdapter);
        mGoodsCateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGoodsCateAdapter.setIEnumIndex(position);
            }
        });

        //供应商选择器
        mBottomPickerView=new BottomPickerView(this);
        mBottomPickerView.setOnClickListener(this);
        mSupplierView= (LinearLayout) popupWindowView.findViewById(R.id.supplier_layout);
        mBottomPickerView.setView(mBaseView.getCenterView());
        mSupplierView.addView(mBottomPickerView);

        TextView tvBg  = (TextView) popupWindowView.findViewById(R.id.bg);
        // Tapping the dimmed background cancels the popup: every grid goes back to its last
        // committed index, so unconfirmed choices are lost.
        tvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMonthSaleAdapter.setIEnumIndex(mActIndex);
                mInventoryStatusAdapter.setIEnumIndex(mTypeIndex);
                mGoodsStatusAdapter.setIEnumIndex(mStatusIndex);
                mGoodsPriceTypeAdapter.setIEnumIndex(mPriceIndex);
                mGoodsCateAdapter.setIEnumIndex(mGoodsCateIndex);
                mPopupWindow.dismiss();
            }
        });
        // 重置按钮
        mResetTv = (TextView) popupWindowView.findViewById(R.id.reset);
        // Reset sets every grid and the supplier back to the first option, commits those as the
        // new saved state, and reloads page 1 at once.
        mResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 恢复默认值
                mMonthSaleAdapter.setIEnumIndex(0);
                mInventoryStatusAdapter.setIEnumIndex(0);
                mGoodsStatusAdapter.setIEnumIndex(0);
                mGoodsPriceTypeAdapter.setIEnumIndex(0);
                mGoodsCateAdapter.setIEnumIndex(0);
                // This selects mSuppliers[0], the "all" placeholder added at the head of the list.
                // If the supplier list has not loaded yet, the picker is left as it is.
                resetSupplier();
                // 保存状态，给回弹恢复用
                mActIndex = mMonthSaleAdapter.getSelectedIndex();
                // Saving the indices after the reset makes a later background tap restore these
                // defaults and not the older selection.
                mTypeIndex = mInventoryStatusAdapter.getSelectedIndex();
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();
                mPriceIndex = mGoodsPriceTypeAdapter.getSelectedIndex();
                mGoodsCateIndex = mGoodsCateAdapter.getSelectedIndex();
                // 重新加载数据
                mMonthSale = mMonthSaleAdapter.mIEnum.getValue();
                mInventoryStatus = mInventoryStatusAdapter.mIEnum.getValue();
                mGoodsStatus = mGoodsStatusAdapter.mIEnum.getValue();
                // Price type and goods kind values must parse as integers, or parseInt throws. A
                // value of "-1" is turned into null just below.
                mPriceType = Integer.parseInt(mGoodsPriceTypeAdapter.mIEnum.getValue());
                mGoodsType = Integer.parseInt(mGoodsCateAdapter.mIEnum.getValue());
                // The supplier is read from the picker, so a supplier chosen and then reset
                // follows whatever the picker now holds.
                mSupplier = (SupplierModel) mBottomPickerView.getmIkeyModel();
                // Example: if the selected price option's value is "-1", mPriceType becomes null
                // and the request carries no price filter.
                if (mPriceType == -1) {
                    mPriceType = null;
                }
                // 加载数据
                isRefresh = true;
                mPage = 1;
                // Unchecking select-all keeps the checkbox from claiming all goods of a list that
                // is about to be replaced.
                mBinding.all.setChecked(false);//重置后清空选中项目数据，并设置全选按钮不被选中
                if (mSupplier != null && mSupplier.supplier_id != 0) {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                } else {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                }
                // The popup closes right after the request is sent, without waiting for the
                // result.
                mPopupWindow.dismiss();
            }
        });
        // 提交按钮
        mConfirmTv = (TextView) popupWindowView.findViewById(R.id.commit);
        // Confirm saves the grids' current positions as the committed state, copies their values
        // into the filter fields and reloads from page 1.
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存状态，给回弹恢复用
                mActIndex = mMonthSaleAdapter.getSelectedIndex();
                // Same index mapping as reset: mTypeIndex follows inventory status and
                // mGoodsCateIndex follows goods kind.
                mTypeIndex = mInventoryStatusAdapter.getSelectedIndex();
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();
                mPriceIndex = mGoodsPriceTypeAdapter.getSelectedIndex();
                mGoodsCateIndex = mGoodsCateAdapter.getSelectedIndex();

                // 重新加载数据
                mMonthSale = mMonthSaleAdapter.mIEnum.getValue();
                mInventoryStatus = mInventoryStatusAdapter.mIEnum.getValue();
                mGoodsStatus = mGoodsStatusAdapter.mIEnum.getValue();
                // Same parsing rule as reset: both values must be integer strings, and "-1" for
                // price type means no filter.
                mPriceType = Integer.parseInt(mGoodsPriceTypeAdapter.mIEnum.getValue());
                mGoodsType = Integer.parseInt(mGoodsCateAdapter.mIEnum.getValue());
                mSupplier = (SupplierModel) mBottomPickerView.getmIkeyModel();
                if (mPriceType == -1) {
                    mPriceType = null;
                }
                // 加载数据
                isRefresh = true;
                mPage = 1;
                mBinding.all.setChecked(false);//点击确定时清空选中项目数据，并设置全选按钮不被选中
                if (mSupplier != null && mSupplier.supplier_id != 0) {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                } else {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                }
                mPopupWindow.dismiss();
            }
        });

        // The popup fills the screen, so its own background view has to catch outside taps; see
        // tvBg above.
        mPopupWindow = PopupWindowUtils.createPopupWindowNoBg(this, popupWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.popup_window_style);
        // The first load runs before mSupplier is set, so the supplier-free overload is used with
        // the field defaults: null strings, goods kind 0 and no category.
        mPresenter = new GoodsListPresenter(this, this, TAG);
        isRefresh = true;
        mBinding.all.setChecked(false);//默认加载后清空选中项目数据，并设置全选按钮不被选中
        // mSupplier is still null at this point, so this check always takes the else branch on the
        // first load.
        if (mSupplier != null && mSupplier.supplier_id != 0) {
            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
        } else {
            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
        }

        // Categories load alongside the goods; until loadTypeSuccessUpdateUI fills mTypeMap, the
        // category label shows a "no categories" toast.
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        mGoodsTypePresenter.loadGoodsCateList(mNumSource);


        // 供应商列表，首项为"全部"
        mSupplierPresenter=new SupplierListPresenter(this,this,TAG);
        // Placeholder "all" supplier with only a display name. The supplier load puts it at index
        // 0, which is what resetSupplier selects.
        mSupplier=new SupplierModel();
        mSupplier.supplier_name = ResourceUtils.getStringAsId(R.string.all);
        // Fills the picker before any suppliers arrive, so it starts out showing only the
        // placeholder.
        setSupplierData();
        mBottomPickerView.getmKeyView().getRecyclerView().setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });

        loadSupplier();
    }


    //点击外部时关闭选项弹窗
    @Override
    public void onTouchOutside() {
        // Closes the popup but, unlike the background tap, leaves the grids on whatever the user
        // last tapped.
        mPopupWindow.dismiss();
    }


    private void loadSupplier() {
        // The supplier reply arrives through loadSupplierListSuccessUpdateUI or
        // loadSupplierListFailUpdateUI.
        mSupplierPresenter.loadAll();
    }
    private void setSupplierData() {
        // Both the current supplier and the list are handed over again on each call, so the picker
        // mirrors these fields.
        mBottomPickerView.setSupplierData(mSupplier,mSuppliers,ResourceUtils.getStringAsId(R.string.supplier),true);
    }


    @Override
    public void loadNetData() {
    }


    // =============== 打印成功或打印失败更新界面 ===============
    public void printSuccess(JSONObject jsonObject) {
        // A successful print shows the server's message and closes the screen, dropping the
        // selection.
        ToastUtils.show(jsonObject.optString("message"));
        finish();
    }

    public void printFailed(JSONObject jsonObject) {
        // A null response means nothing came back, so a local failure text is shown in place of a
        // server message.
        if (jsonObject != null) {
            ToastUtils.show(jsonObject.optString("message"));
        } else {
            ToastUtils.show(getString(R.string.print_tag_failed_tips));
        }
    }


    // =============== 加载数据更新 ===============

    @Override
    public void loadGoodsSuccessUpdateUI() {
        // hasMore is taken from a non-empty page; an empty response clears it below.
        if (mPresenter.mIModel.getData() != null && mPresenter.mIModel.getData().list != null && mPresenter.mIModel.getData().list.size() > 0) {
            // Only a non-empty page updates hasMore; an empty or missing list also ends paging
            // through the else branch.
            hasMore = mPresenter.mIModel.getData().has_more;
            // Refresh replaces the list with page 1; load-more appends the new page after the rows
            // already shown.
            if (isRefresh) {
                mGoodsPrintAdapter.setDataList(mPresenter.mIModel.getData().list);
            } else {
                List<Goods> goodsList =mPresenter.mIModel.getData().list;
                // While select-all is on, each appended item is pre-checked, so the new rows match
                // the checkbox.
                if(mBinding.all.isChecked()){
                    for(Goods goods:goodsList)
                        goods.isChecked=true;
                }
                mGoodsPrintAdapter.addAll(mPresenter.mIModel.getData().list);
            }
        } else {
            // An empty refresh clears the old rows, but an empty load-more page leaves the rows
            // already shown.
            hasMore = false;
            if (isRefresh) {
                mGoodsPrintAdapter.clear();
            }
        }
        // Both calls run on every path so the pull and load-more indicators always stop, and the
        // empty view can show when needed.
        mBinding.goodsList.refreshComplete();
        mBinding.goodsList.updateUI();
    }

    @Override
    public void loadGoodsFailUpdateUI() {
        // Undoes the page increment made by load-more, so the next attempt asks for the same page
        // again. Example: loading page 3 fails, mPage goes back to 2, and the next load-more
        // requests 3.
        if (!isRefresh && mPage > 1) {
            mPage--;
        }
        mBinding.goodsList.refreshComplete();
        mBinding.goodsList.updateUI();
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // A null result leaves the earlier categories and picker rows in place.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mCates.clear();
            mCates.addAll(mGoodsTypePresenter.mIModel.getData());
            AppApplication.getInstance().mGoodsCates.clear();
            // The app-wide copy is filled from the presenter's mGoodsCates field, not from
            // getData, so the two lists come from different sources.
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
            mTypeMap.clear();
            // The picker's parent index is later used directly on mCates in onActivityResult, so
            // the top rows of mTypeMap are expected to match mCates position for position.
            LinkedList<PickerMode> data = GoodsCate.getNormalTypeData(mCates);
            if (data != null && data.size() > 0) {
                mTypeMap.addAll(data);
            }
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {
        ToastUtils.show(getString(R.string.load_goods_cate_failed));
    }

    @Override
    public void loadSupplierListSuccessUpdateUI() {
        // Stops the picker list's loading indicator before the reply is handled, even when the
        // reply has no list.
        mBottomPickerView.getmKeyView().getRecyclerView().refreshComplete();
        ListModel<SupplierModel> listModel =mSupplierPresenter.getIModel().getData();
        if(listModel!=null && listModel.list!=null){
            // On the first page the server list becomes mSuppliers and the "all" placeholder is
            // put at index 0; later pages are added to the end. The cast needs the list to be an
            // ArrayList at runtime.
            if(mBottomPickerView.getmKeyView().getRecyclerView().isFirstPage()){
                mSuppliers= (ArrayList<SupplierModel>) listModel.list;
                mSuppliers.add(0,mSupplier);
            }else {
                mSuppliers.addAll(listModel.list);
            }
            setSupplierData();
            if(!listModel.has_more){
                mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(false);
            }else {
                mBottomPickerView.getmKeyView().getRecyclerView().setNoMore(true);
            }
        }
    }

    @Override
    public void loadSupplierListFailUpdateUI() {
        mBottomPickerView.getmKeyView().getRecyclerView().failRefreshComplete();
    }

    // =============== 点击事件 ===============
    public class Handler {

        /**
         * Flips the select-all checkbox against its current state and applies the new value to
         * every loaded item.
         */
        public void checkAll(View view){
            if(mGoodsPrintAdapter!=null){
                boolean checkAll=!mBinding.all.isChecked();
                mBinding.all.setChecked(checkAll);
                mGoodsPrintAdapter.checkAll(checkAll);
            }
        }
        //打印选中的商品
        public void print(View view) {
            // The checked goods are read once at tap time and held by the dialog's button, so rows
            // checked after the dialog opens are not printed.
            final List<Goods> goodsList =mGoodsPrintAdapter.getCheckedGoodsList();

            if (goodsList != null && goodsList.size() > 0) {

                // One dialog is created on first use and shared with onBackPressed; each use sets
                // its own text and primary listener before showing it.
                if (mCommonDialog == null) {
                    initDialog();
                }
                int size =goodsList.size();
                mCommonDialog.getTextView().setText(getString(R.string.comfirm_print_price_tag, size));
                // Printing starts only after the user confirms, and the dialog is dismissed before
                // the request goes out.
                mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommonDialog.dismiss();
                        mPrintPriceTagPresenter.printTAG(goodsList, true);
                    }
                });
                mCommonDialog.show();
            }

        }

        //选择商品类别
        public void goodsType(View view) {
            Intent intent = new Intent(BatchPrintActivity.this, BottomPickerActivity.class);
            // Opens the category picker only when categories have loaded; otherwise it shows a
            // toast and leaves the label unchecked.
            if (mTypeMap.size() > 0) {
                intent.putExtra("data", mTypeMap);
                // Falls back to {0, 0} when the saved parent position is past the end of a
                // category list that has since shrunk. Only the parent position is checked.
                if (mParentIndex <=mTypeMap.size()-1) {
                    intent.putExtra("index", new int[]{mParentIndex, mSonIndex});
                }else {
                    intent.putExtra("index", new int[]{0, 0});
                }
                startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                overridePendingTransition(R.anim.push_bottom_in, 0);
                // The label is checked while the picker is open. The left drawable is set again
                // with its intrinsic bounds after each change of checked state, here and in
                // onActivityResult and onResume.
                mBinding.goodsTypeLabel.setChecked(true);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            } else {
                ToastUtils.show(R.string.shop_no_types_tips);
                mBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            }

        }

        //弹出选项
        public void chooseStatus(View v) {
            // Dims the window behind the popup and loads the supplier data into the picker again
            // before showing it.
            AppApplication.getInstance().setWindowAlpha(BatchPrintActivity.this, 0.5f);
            mBottomPickerView.setSupplierData(mSupplier,mSuppliers,ResourceUtils.getStringAsId(R.string.supplier),true);
            mPopupWindow.showAtLocation(mBaseView.getHeaderView(), Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void onHasCheck(boolean hasCheck) {
        // The print button is enabled only while the adapter reports at least one checked item.
        if (hasCheck) {
            mBinding.btn.setEnabled(true);
        } else {
            mBinding.btn.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick from the category picker changes the filter; a cancelled picker
        // leaves the filter alone.
        switch (requestCode) {
            case Constant.REQUEST_SELECT_PICKER:
                if (resultCode == RESULT_OK) {
                    mBinding.goodsTypeLabel.setChecked(false);
                    Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
                    // position[0] is the parent row and position[1] is the child row; a result
                    // without this extra changes nothing.
                    int[] position = data.getIntArrayExtra("position");
                    if (position != null) {
                        mParentIndex = position[0];
                        mSonIndex = position[1];
                        // A null parent entry means "all categories"; a parent with no children
                        // keeps mCurSonType null.
                        mCurParentType = mCates.get(mParentIndex);
                        mCurSonType = null;
                        if (mCurParentType!=null&&mCurParentType.soncates.size() > 0) {
                            mCurSonType = mCurParentType.soncates.get(mSonIndex);
                        }
                        // Picks the category id: null for all, the parent id when its child entry
                        // has a null id, otherwise the child id. Example: parent id 5 with a child
                        // entry of id null filters on 5, while a child of id 8 filters on 8.
                        if (mCurParentType == null)//请求全部
                        {
                            mGoodsTypeId = null;
                        } else if (mCurParentType != null && mCurSonType != null) {
                            if (mCurParentType.category_id == null && mCurSonType.category_id == null) {//都是请求全部
                                mGoodsTypeId = null;
                            } else if (mCurParentType.category_id != null && mCurSonType.category_id == null) {//只是不请求它的子类的商品
                                mGoodsTypeId = mCurParentType.category_id;
                            } else {
                                mGoodsTypeId = mCurSonType.category_id;
                            }
                        } else {
                            mGoodsTypeId = mCurParentType.category_id;
                        }


                        // 加载数据
                        isRefresh=true;
                        // A new category always restarts from page 1 and replaces the list.
                        mPage=1;
                        mBinding.all.setChecked(false);//切换分类时清空选中项目数据，并设置全选按钮不被选中
                        if (mSupplier != null && mSupplier.supplier_id != 0) {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                        } else {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                        }
                    }
                }
                break;
        }
        // Called for every request code, after any category handling.
        super.onActivityResult(requestCode, resultCode, data);
    }



    //保证从其他界面返回是收起状态
    @Override
    protected void onResume() {
        // Returning from the picker or any other screen puts the category label back in its
        // unchecked state.
        mBinding.goodsTypeLabel.setChecked(false);
        Drawable drawable = mBinding.goodsTypeLabel.getCompoundDrawables()[0];
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
        super.onResume();
    }
    /**
     * 重置供应商选择（默认全部）
     */
    private void resetSupplier() {
        // Does nothing until the supplier list has loaded; index 0 is the "all" placeholder added
        // on the first page.
        if (mSuppliers != null && mSuppliers.size() > 0) {
            mSupplier = mSuppliers.get(0);
            mBottomPickerView.setSupplierData(mSupplier,mSuppliers,ResourceUtils.getStringAsId(R.string.supplier),true);
        }
    }

    /**
     * 初始化打印提示弹框
     */
    private void initDialog() {
        // Sets the shared icon and button texts once; the message and primary action are set by
        // each caller.
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    /**
     * 点击返回按钮时，若有已选商品则弹框确认后再退出
     */
    @Override
    public void onBackPressed() {
        // Leaving with checked goods asks for confirmation first, and confirming closes the screen
        // without printing. With nothing checked it goes back at once.
        final List<Goods> goodsList =mGoodsPrintAdapter.getCheckedGoodsList();
        if (goodsList != null && goodsList.size() > 0) {
            if (mCommonDialog == null) {
                initDialog();
            }
            mCommonDialog.getTextView().setText(R.string.print_tag_on_back_tips);
            // This replaces any print listener left on the shared dialog by an earlier
            // Handler.print call.
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonDialog.dismiss();
                    finish();
                }
            });
            mCommonDialog.show();

        } else {
            super.onBackPressed();
        }
    }



}
