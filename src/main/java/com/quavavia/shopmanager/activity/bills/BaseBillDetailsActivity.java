/*
 * Abstract base for bill detail screens that shows an order header, a paged goods list and a
 * bottom button bar. createContentView inflates the list layout and runs init, which reads the
 * "order" and "shop_key" extras and closes the screen when no order is given. Otherwise
 * initDataMore lets the subclass create the detail presenter, the list presenter and the adapter
 * before initView needs them. loadNetData first switches the current shop when the intent names a
 * different one, and waits for notifyChanged before loading. After that it requests the order
 * detail and a page of goods, and the view callbacks push the results into the header (through
 * updateView) and the adapter.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.IView.IBillsDetailView;
import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.activity.bills.IView.IBillsOperaView;
import com.quavavia.shopmanager.activity.bills.presenter.BaseBillsDetailPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.BaseBillsGoodsListPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.BillsOperaPresenter;
import com.quavavia.shopmanager.adapter.BaseBillsDetailGoodsApdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewBillsDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewMediumButtonBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.observer.SwitchShopPreResolver;
import com.quavavia.shopmanager.observer.SwitchShopResultObserver;
import com.quavavia.shopmanager.observer.SwitchShopResultResolver;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * 单据详情基类
 */
public abstract class BaseBillDetailsActivity extends CommonActivity implements ZMRecyclerView.OnRefreshListener,
        ZMRecyclerView.OnLoadMoreListener, IBillsGoodsListView, IBillsDetailView, IBillsOperaView,
        SwitchShopResultObserver {

    // =========展示和操作=========

    protected ViewZmrecyclerViewBinding mBinding;

    /**
     * Both bindings are created in initView and added to mBinding.llv; subclasses fill them in
     * updateView.
     */
    protected ViewBillsDetailHeaderBinding mBillsDetailHeaderBinding;
    protected ViewMediumButtonBinding mBillsButtomBinding;

    /**
     * Must be assigned by the subclass in initDataMore, because initView hands it to the recycler
     * view right after.
     */
    protected BaseBillsDetailGoodsApdapter mAdapter;

    protected CommonDialog mCommonDialog;

    // =========初始化、网络和数据=========

    private Shop mShop;

    /**
     * The order on screen: set from the intent, and replaced whenever a detail load returns data.
     */
    protected OrderModel mOrderModel;
    /**
     * 单据列表
     */
    protected BaseBillsGoodsListPresenter mPresenter;

    /**
     * Created by the subclass in initDataMore; only mOperaPresenter is created by this class.
     */
    protected BaseBillsDetailPresenter mDetailPresenter;

    protected BillsOperaPresenter mOperaPresenter;

    // =========初始化=========

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent re-reads the order and shop and reloads data, but does not rebuild the
        // views or the title.
        super.onNewIntent(intent);

        initParams(intent);

        // 网络请求数据
        loadNetData();
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);

        init();

        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initTitleBar reads order_code, so it runs only when an order was found in the intent.
        if (mOrderModel != null) {
            initTitleBar();
        }
    }

    private void init() {
        // 初始化数据
        initData();

        // Without an order the screen finishes and skips view setup; loadNetData checks for the
        // same case.
        if (mOrderModel == null) {
            finish();
        } else {
            // 初始化数据更多
            initDataMore();

            // 初始化视图
            initView();

            // The header is first drawn from the intent's order, before any detail response
            // arrives.
            updateView();
        }
    }

    private void initData() {
        // 初始化数据
        initParams(getIntent());

        // The operation presenter is shared by every subclass for actions such as confirm or
        // refuse.
        mOperaPresenter = new BillsOperaPresenter(this, this, TAG);
    }

    private void initParams(Intent intent) {
        // Either extra may be absent; a null shop simply skips the shop switch in loadNetData.
        mOrderModel = (OrderModel) intent.getSerializableExtra("order");
        mShop = (Shop) intent.getSerializableExtra("shop_key");
    }

    private void initView() {
        // 设置界面
        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.default_page_img_shangpin);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_goods);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.divider.setVisibility(View.VISIBLE);

        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);

        // 设置头部
        mBillsDetailHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_bills_detail_header, null, false);
        mBillsDetailHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is inserted at index 1 of the container, and the footer below is appended at
        // the end.
        mBinding.llv.addView(mBillsDetailHeaderBinding.getRoot(), 1);

        // 设置底部
        mBillsButtomBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_medium_button, null, false);
        mBillsButtomBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.llv.addView(mBillsButtomBinding.getRoot());
    }

    private void initTitleBar() {
        mBaseView.setCenterText(mOrderModel.order_code);

        initTitleBarMore();
    }

    protected void initDialog() {
        // Subclasses call this lazily the first time they need the confirmation dialog.
        mCommonDialog = CommonDialog.show(this, "");
    }

    // =========数据操作=========

    @Override
    public void loadNetData() {
        // Nothing to load once init() has closed the screen for want of an order.
        if (mOrderModel == null) {
            return;
        }
        // If the order belongs to another shop, this registers as an observer and asks for a
        // switch to the matching shop from the user's list, then returns without loading;
        // notifyChanged resumes the load once the switch reports SWITCH.
        if (mShop != null && !AppApplication.getInstance().mUserModel.mShop.equals(mShop)) {
            // 切换商铺
            AppApplication.getInstance().mSwitchShopResolver.addObserver(this);
            AppApplication.getInstance().mSwitchShopPreResolver.notifyChanged(Shop.queryShop(AppApplication.getInstance().mUserModel.mShops, mShop));
            return;
        }

        // The detail and the goods list are requested separately, and each answers through its own
        // callback.
        mDetailPresenter.load(mOrderModel.order_id);

        loadNetWorkData();
    }

    private void loadNetWorkData() {
        // The recycler view's prompt setting and current page number decide how and which page the
        // list presenter loads.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // 加载列表
        mPresenter.load(mBinding.recyclerView.mPage, mOrderModel.order_id);
    }

    // =========回调=========

    @Override
    public void onRefresh() {
        // 加载数据
        loadNetWorkData();
    }

    @Override
    public void onLoadMore() {
        // More pages are requested only when the last list response said has_more; a missing
        // response or has_more false marks the list as having no more.
        ListModel listModel = (ListModel) mPresenter.getIModel().getData();
        if (listModel != null && listModel.has_more) {
            // 获取列表数据
            loadNetWorkData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    /**
     * After any operation only the detail is reloaded; the goods list is left as it is.
     */
    @Override
    public void billsOperaSuccessUpdateUI(IEnum type) {
        // reload
        mDetailPresenter.load(mOrderModel.order_id);
    }

    @Override
    public void loadBillsDetailSuccessUpdateUI() {
        // A response with no data keeps the current order and header unchanged.
        if (mDetailPresenter.getIModel().getData() != null) {
            mOrderModel = mDetailPresenter.getIModel().getData();
            initTitleBarMore();
            updateView();
        }
    }

    @Override
    public void loadBillsDetailFailUpdateUI() {

    }

    @Override
    public void loadBillsGoodsListSuccessUpdateUI() {
        // 刷新列表
        mBinding.recyclerView.refreshComplete();

        ListModel listModel = (ListModel) mPresenter.getIModel().getData();

        if (listModel != null) {
            // The first page replaces the adapter's rows and later pages are appended; a null list
            // model leaves the rows untouched, though the refresh spinner has already stopped.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadBillsGoodsListFailUpdateUI() {
        // On failure the recycler view ends its refresh in the failed state.
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    // 当店铺切换成功时的方法回调
    public void notifyChanged(int type) {
        // Only a completed switch matters: the observer is removed first so later switches do not
        // trigger this screen, and loadNetData then compares the shops again before loading.
        if (type == SwitchShopResultResolver.SWITCH) {
            // 移除切换店铺的观察者
            AppApplication.getInstance().mSwitchShopResolver.removeObserver(this);

            loadNetData();
        }
    }

    // =========生命周期=========

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收参数是否需要处理多个，还是最近的一个，这里是最近的一个
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // When the modify, goods-input or check screens return RESULT_OK, the detail is
                // reloaded and the list is refreshed from its start.
                case Constant.REQUEST_BILLS_MODIFY:
                case Constant.REQUEST_INPUT:
                case Constant.REQUEST_CHECK:
                    mDetailPresenter.load(mOrderModel.order_id);
                    mBinding.recyclerView.onRefresh(false);
                    break;
            }
        }
    }

    // =========更多=========

    /**
     * 初始化标题栏
     */
    protected abstract void initTitleBarMore();

    /**
     * 初始化数据更多
     */
    protected abstract void initDataMore();

    /**
     * 界面更新
     */
    protected abstract void updateView();
}
