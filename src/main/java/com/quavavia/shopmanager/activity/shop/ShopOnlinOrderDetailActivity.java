/*
 * Shows one online order as a header (recipient, phone, address, remark) above a paged list of its
 * goods, with a bottom button bar chosen by order_status. createContentView reads the intent
 * extras and builds the three presenters. loadNetData may first ask the app to switch shops and
 * then waits for notifyChanged before loading. The presenters call back into the UpdateUI methods.
 * A detail success replaces mOrder and redraws the header and buttons. A goods success fills the
 * adapter or appends to it. An operation success shows the reply message, broadcasts the change
 * and reloads the detail.
 */
package com.quavavia.shopmanager.activity.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderDetailView;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderGoodsView;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderOperaView;
import com.quavavia.shopmanager.activity.shop.enums.OnlineOrderStatusEnum;
import com.quavavia.shopmanager.activity.shop.presenter.OnlineOrderOperaPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopOnlineOrderDetailPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopOnlineOrderGoodsPresenter;
import com.quavavia.shopmanager.adapter.OnlineOrderGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewMediumButtonBinding;
import com.quavavia.shopmanager.databinding.ViewOnlineOrderDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewOnlineOrderRefuseBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.observer.OrderStateResolver;
import com.quavavia.shopmanager.observer.SwitchShopResultObserver;
import com.quavavia.shopmanager.observer.SwitchShopResultResolver;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.ZmDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 网店订单详情：查看、配送、完成、拒绝。
 * "order" gives the order (at least order_id); "shop_key", when given, is the shop it belongs to,
 * and the app switches to that shop before loading. A pending order can be refused with a reason
 * (online/order-refuse) or sent (online/order-send); an order on its way can be finished
 * (online/order-finish). Every change is announced through OrderStateResolver.
 */
public class ShopOnlinOrderDetailActivity extends CommonActivity implements IOnlineOrderDetailView,
        IOnlineOrderGoodsView, IOnlineOrderOperaView, ZMRecyclerView.OnRefreshListener,
        ZMRecyclerView.OnLoadMoreListener, SwitchShopResultObserver {

    /**
     * The order on screen. It starts as the intent's copy and is replaced on each detail load that
     * returns data.
     */
    private OrderModel mOrder;
    /**
     * The order's shop from "shop_key". When it is null, no shop switch is ever attempted.
     */
    private Shop mShop;
    /**
     * True from the moment a switch is requested until notifyChanged sees SWITCH. It stops
     * repeated loadNetData calls from requesting a second switch.
     */
    private boolean isSwitchingShop;

    private ViewZmrecyclerViewBinding mBinding;
    private ViewOnlineOrderDetailHeaderBinding mHeaderBinding;
    private ViewMediumButtonBinding mButtonBinding;
    /**
     * Created on the first right-button tap and then reused. Its text and primary listener are
     * reset on every tap.
     */
    private CommonDialog mCommonDialog;

    private OnlineOrderGoodsAdapter mAdapter;
    private ShopOnlineOrderDetailPresenter mDetailPresenter;
    private ShopOnlineOrderGoodsPresenter mGoodsPresenter;
    private OnlineOrderOperaPresenter mOperaPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.order_detail);
    }

    @Override
    protected View createContentView() {
        // The binding is inflated before the extras are checked, so a root view can still be
        // returned when the activity finishes at once.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        mOrder = (OrderModel) getIntent().getSerializableExtra("order");
        mShop = (Shop) getIntent().getSerializableExtra("shop_key");
        // Without an order, the activity finishes before any presenter exists. loadNetData also
        // returns early on a null mOrder.
        if (mOrder == null) {
            finish();
            return mBinding.getRoot();
        }
        mDetailPresenter = new ShopOnlineOrderDetailPresenter(this, this, TAG);
        mGoodsPresenter = new ShopOnlineOrderGoodsPresenter(this, this, TAG);
        mOperaPresenter = new OnlineOrderOperaPresenter(this, this, TAG);
        mAdapter = new OnlineOrderGoodsAdapter(this);
        // Must run after mAdapter is built, because initView hands the adapter to the list and
        // then draws mOrder.
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.default_page_img_shangpin);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_goods);
        mBinding.recyclerView.addItemDecoration(ZmDividerDecoration.getDividerDecoration(this));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh goes to onRefresh and scrolling to the end goes to onLoadMore.
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);

        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_online_order_detail_header, null, false);
        // A view inflated with a null parent carries no layout params, so full width is set here
        // to make the header span the list.
        mHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mBinding.recyclerView.addHeaderView(mHeaderBinding.getRoot());

        // The layout's android:onClick sends its buttons to onClickButtonLeft and onClickButtonRight.
        mButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_medium_button, null, false);
        mButtonBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The button bar goes into llv, not into the list, so it is not one of the scrolling rows.
        mBinding.llv.addView(mButtonBinding.getRoot());
        // Needs both the header and button bindings, which is why they are inflated above first.
        updateView();
    }

    /**
     * Redraws the header and buttons from mOrder. It is called once at setup and again after each
     * detail load that returns data.
     */
    private void updateView() {
        mHeaderBinding.setOrderModel(mOrder);
        mHeaderBinding.kvName.setValue(mOrder.shipping_name);
        mHeaderBinding.kvContactWay.setValue(mOrder.shipping_phone);
        mHeaderBinding.kvAddress.setValue(mOrder.shipping_address);
        mHeaderBinding.kvRemark.setValue(mOrder.remark);
        // Pending: refuse or send. Sending: finish. Any other state has no action.
        if (OnlineOrderStatusEnum.PENDING.value == mOrder.order_status) {
            mButtonBinding.getRoot().setVisibility(View.VISIBLE);
            // The left button is made visible again because the SENDING branch sets it to GONE,
            // and the binding keeps that state across redraws.
            mButtonBinding.btnLeft.setVisibility(View.VISIBLE);
            mButtonBinding.btnLeft.setText(R.string.refuse);
            mButtonBinding.btnRight.setText("配送");
        } else if (OnlineOrderStatusEnum.SENDING.value == mOrder.order_status) {
            mButtonBinding.getRoot().setVisibility(View.VISIBLE);
            mButtonBinding.btnLeft.setVisibility(View.GONE);
            mButtonBinding.btnRight.setText(R.string.complete);
        } else {
            mButtonBinding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void loadNetData() {
        if (mOrder == null) {
            return;
        }
        // An order of another shop is loaded after switching to that shop; notifyChanged resumes.
        if (mShop != null && AppApplication.getInstance().mUserModel.mShop != null
                && !AppApplication.getInstance().mUserModel.mShop.equals(mShop)) {
            // Only the first call requests a switch. Later calls made while the switch is pending
            // just return.
            if (!isSwitchingShop) {
                isSwitchingShop = true;
                // The observer is registered before the switch is announced, so the result cannot
                // arrive unobserved.
                AppApplication.getInstance().mSwitchShopResolver.addObserver(this);
                // Asks for a switch to the entry that Shop.queryShop finds for mShop in the user's
                // shop list.
                AppApplication.getInstance().mSwitchShopPreResolver.notifyChanged(
                        Shop.queryShop(AppApplication.getInstance().mUserModel.mShops, mShop));
            }
            // Nothing loads yet. For example, with shop A current and an order of shop B,
            // notifyChanged calls back here; once B is current the check fails and the load goes
            // ahead.
            return;
        }
        mDetailPresenter.load(mOrder.order_id);
        loadGoods();
    }

    /**
     * Fetches the page the list currently holds in mPage, so refresh and load-more differ only in
     * the page the list has set.
     */
    private void loadGoods() {
        mGoodsPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mGoodsPresenter.load(mBinding.recyclerView.mPage, mOrder.order_id);
    }

    @Override
    public void notifyChanged(int type) {
        // Only a SWITCH event with a pending request resumes loading. Other event types, or
        // switches this screen did not ask for, are ignored.
        if (type == SwitchShopResultResolver.SWITCH && isSwitchingShop) {
            isSwitchingShop = false;
            loadNetData();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the detail and goods directly, without loadNetData's shop check.
        mDetailPresenter.load(mOrder.order_id);
        loadGoods();
    }

    @Override
    public void onLoadMore() {
        // There is no model before the first goods reply. That case falls to setNoMore, like a
        // reply with has_more false.
        ListModel<GoodsModel> listModel = mGoodsPresenter.getIModel() == null ? null : mGoodsPresenter.getIModel().getData();
        if (listModel != null && listModel.has_more) {
            loadGoods();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    /**
     * 拒绝：可填写原因
     */
    public void onClickButtonLeft(View view) {
        // The button bar is hidden for other states, and this check repeats that rule in case
        // mOrder changed after the bar was drawn.
        if (OnlineOrderStatusEnum.PENDING.value != mOrder.order_status) {
            return;
        }
        // A new reason view is inflated on each tap, so earlier text does not carry over.
        final ViewOnlineOrderRefuseBinding refuseBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_online_order_refuse, null, false);
        new AlertDialog.Builder(this).setView(refuseBinding.getRoot()).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reason is optional; an empty one is not sent.
                        String reason = refuseBinding.reason.getText().toString().trim();
                        UmengManager.getInstance().onEvent(ShopOnlinOrderDetailActivity.this, UmengManager.EventEnum.DD_BUSINESS_ONLINE_ORDER_REFUSE);
                        mOperaPresenter.opeara(mOrder.order_id, reason, OnlineOrderStatusEnum.REJECTED);
                    }
                }).show();
    }

    /**
     * 配送或完成，先确认
     */
    public void onClickButtonRight(View view) {
        // Declared final so the click listener below can capture the chosen operation.
        final IEnum operaEnum;
        String message;
        // A PENDING order moves to SENDING and a SENDING order moves to COMPLETED. Any other state
        // returns without showing a dialog.
        if (OnlineOrderStatusEnum.PENDING.value == mOrder.order_status) {
            operaEnum = OnlineOrderStatusEnum.SENDING;
            message = "确认开始配送该订单？";
        } else if (OnlineOrderStatusEnum.SENDING.value == mOrder.order_status) {
            operaEnum = OnlineOrderStatusEnum.COMPLETED;
            message = getString(R.string.firm_complete);
        } else {
            return;
        }
        if (null == mCommonDialog) {
            // Created once with empty text; the message for this tap is set just below.
            mCommonDialog = CommonDialog.show(this, "");
        }
        mCommonDialog.getTextView().setText(message);
        // The listener is replaced on each tap so that it captures this tap's operaEnum instead of
        // the one from an earlier tap.
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                // Only the send step logs an analytics event; completion sends none.
                if (OnlineOrderStatusEnum.SENDING.equals(operaEnum)) {
                    UmengManager.getInstance().onEvent(ShopOnlinOrderDetailActivity.this, UmengManager.EventEnum.DD_BUSINESS_ONLINE_ORDER_SENDING);
                }
                // Uses the call without a reason; only refusal passes one.
                mOperaPresenter.opeara(mOrder.order_id, operaEnum);
            }
        });
        mCommonDialog.show();
    }

    @Override
    public void loadOnlineOrderDetailSuccessUpdateUI() {
        // A reply without data keeps the order shown so far.
        if (mDetailPresenter.getIModel() != null && mDetailPresenter.getIModel().getData() != null) {
            mOrder = mDetailPresenter.getIModel().getData();
            // Redraws the buttons for the new status; for example, after a send the right button
            // reads complete and the left one hides.
            updateView();
        }
    }

    @Override
    public void loadOnlineOrderDetailFailUpdateUI() {

    }

    @Override
    public void loadOnlineOrderGoodsSuccessUpdateUI() {
        // On success the model is used without a null check; only the page data may be null.
        ListModel<GoodsModel> listModel = mGoodsPresenter.getIModel().getData();
        // A null page counts as having no more rows.
        mBinding.recyclerView.refreshComplete(listModel != null && listModel.has_more);
        if (listModel != null) {
            // The adapter shows Goods, so the page's GoodsModel rows are copied into a List<Goods>.
            List<Goods> goods = new ArrayList<>();
            // A null row list becomes an empty one, so an empty first page still clears the
            // adapter through setDataList.
            if (listModel.list != null) {
                goods.addAll(listModel.list);
            }
            // The first page replaces the rows and later pages append to them.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(goods);
            } else {
                mAdapter.addAll(goods);
            }
        }
    }

    @Override
    public void loadOnlineOrderGoodsFailUpdateUI() {
        // Ends the list's refresh or load-more state when the goods request fails.
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void onlineOrderOperaSuccessUpdateUI(IEnum status) {
        // The server message is shown only when it is non-empty.
        String message = mOperaPresenter.getIModel() == null ? null : mOperaPresenter.getIModel().getMsg();
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
        // The change is broadcast before reloading, so any screen observing order state can
        // refresh too.
        OrderStateResolver.notifyStateChanged();
        // Only the detail is reloaded. Its success updates mOrder and therefore the buttons; the
        // goods list is left as it is.
        mDetailPresenter.load(mOrder.order_id);
    }

    @Override
    public void onlineOrderOperaFailUpdateUI(IEnum status) {

    }

    @Override
    protected void onDestroy() {
        // Drops the observer that loadNetData may have registered for the shop switch.
        AppApplication.getInstance().mSwitchShopResolver.removeObserver(this);
        super.onDestroy();
    }
}
