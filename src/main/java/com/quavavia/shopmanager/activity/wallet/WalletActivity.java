/*
 * Shows the shop wallet: a data-bound header with the balance, income totals and a withdraw entry,
 * plus, only for a head shop, a list of per-shop income cards. loadNetData fires the wallet,
 * income-count and bank-card presenters, and also the ratio presenter for a head shop. Each
 * presenter calls back one of the success methods, which reads that presenter's model and updates
 * the header or the list. The Handler passes the loaded bank card on to the withdraw or identity
 * screen, and a withdrawal that returns RESULT_OK triggers a full reload.
 */
package com.quavavia.shopmanager.activity.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.wallet.IView.IBankCardView;
import com.quavavia.shopmanager.activity.wallet.IView.IWalletIncomeCountView;
import com.quavavia.shopmanager.activity.wallet.IView.IWalletShopIncomeRatioView;
import com.quavavia.shopmanager.activity.wallet.IView.IWalletView;
import com.quavavia.shopmanager.activity.wallet.enums.WalletOperaEnum;
import com.quavavia.shopmanager.activity.wallet.presenter.BankCardPresenter;
import com.quavavia.shopmanager.activity.wallet.presenter.WalletIncomeCountPresenter;
import com.quavavia.shopmanager.activity.wallet.presenter.WalletIncomeRatioPresenter;
import com.quavavia.shopmanager.activity.wallet.presenter.WalletPresenter;
import com.quavavia.shopmanager.adapter.CardAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.databinding.ViewWalletHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecycleCoordingatorlayoutBinding;
import com.quavavia.shopmanager.model.BankCard;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.Wallet;
import com.quavavia.shopmanager.model.WalletIncome;
import com.quavavia.shopmanager.utils.CardViewManager;
import com.quavavia.shopmanager.widget.PopuView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.ZmDividerDecoration;

/**
 * 钱包界面,包含个人和总店
 */
public class WalletActivity extends CommonActivity implements PopuView.PopuItemListener, ZMRecyclerView.OnRefreshListener, IWalletView, IWalletIncomeCountView, IWalletShopIncomeRatioView, IBankCardView {
    /**
     * Options menu built lazily on the first tap of the title-bar icon and reused on later taps.
     */
    private PopupWindow mOptPop;
    private WalletPresenter mPresenter;
    private WalletIncomeCountPresenter mCountPresenter;
    /**
     * Created only for a head shop, and every use is guarded by the same isHeaderShop check, so it
     * stays null for other shops.
     */
    private WalletIncomeRatioPresenter mRatioPresenter;
    private Wallet mWallet;
    private ViewZmrecycleCoordingatorlayoutBinding mBinding;
    private ViewWalletHeaderBinding mHeaderBinding;
    /**
     * Like mRatioPresenter, set only in the head-shop branch of initView; the ratio callbacks that
     * use it can only come from that presenter.
     */
    private CardAdapter mAdapter;
    private BankCardPresenter mBankCardPresenter;
    /**
     * Last bank card from BankCardPresenter; stays null until loadBankCardSuccess, and Handler
     * attaches it to an intent only when non-null.
     */
    private BankCard mBandCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    private void initTitle() {
        mBaseView.setCenterText(getString(R.string.wallet));
        mBaseView.setRightIcon(R.mipmap.tab_icon_more);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initPopuWindow must run before showAsDropDown, otherwise mOptPop is still null
                // on the first tap.
                if (mOptPop == null) {
                    initPopuWindow();
                }
                mOptPop.showAsDropDown(mBaseView.getHeaderView().getRightIcon());
            }
        });
    }

    private void initPopuWindow() {
        // 初始化PopuWindow
        PopuView mPopView = new PopuView(this, this, WalletOperaEnum.values());
        // Width is fixed at 120 dp converted to pixels, and the height wraps the menu items.
        mOptPop = PopupWindowUtils.createPopupWindow(this, mPopView, DensityUtils.dip2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popuwindow背景透明
        mOptPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this activity refreshes all wallet data instead of keeping
        // what was already shown.
        loadNetData();
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycle_coordingatorlayout, null, false);
        // init runs before getRoot is returned, so the header and list are attached to the layout
        // before it is handed back.
        init();
        return mBinding.getRoot();
    }

    private void init() {
        // Presenters are created before the views; both steps branch on isHeaderShop, so the ratio
        // presenter and the card list exist together or not at all.
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new WalletPresenter(this, this, TAG);
        mCountPresenter = new WalletIncomeCountPresenter(this, this, TAG);
        mBankCardPresenter = new BankCardPresenter(this, this, TAG);
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mRatioPresenter = new WalletIncomeRatioPresenter(this, this, TAG);
        }
    }

    private void initView() {
        // Head shop: the header goes into llv, with a "shop info" row title and a visible,
        // non-refreshing card list below it. Other shops: the header is put at the top of llvRow
        // and the list is hidden.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_wallet_header, null, false);
            mHeaderBinding.setHandler(new Handler());
            mBinding.llv.addView(mHeaderBinding.getRoot());

            ViewRowTitleBinding viewRowTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_row_title, null, false);
            viewRowTitleBinding.tvPrimaryTitle.setText(R.string.shop_info);
            mBinding.llvRow.addView(viewRowTitleBinding.getRoot(), 0);

            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mAdapter = new CardAdapter(this);
            mBinding.recyclerView.addItemDecoration(ZmDividerDecoration.getDividerDecoration(this));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setEmptyRefreshEnable(false);
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.recyclerView.setPullRefreshEnabled(false);
            mBinding.recyclerView.setLoadMoreEnabled(false);
        } else {
            mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_wallet_header, null, false);
            mHeaderBinding.setHandler(new Handler());
            mBinding.llvRow.addView(mHeaderBinding.getRoot(), 0);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.recyclerView.setEmptyEnable(false);
        }
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        mOptPop.dismiss();
        Intent intent = new Intent();
        // Each menu value maps to one record screen; the popup is dismissed first so it is not
        // left showing over the new screen.
        if (WalletOperaEnum.PICK_UP_CASH_RECORD.equals(iEnum)) {
            intent.setClass(this, WithdrawalsRecordActivity.class);
        } else if (WalletOperaEnum.CASH_RECORD.equals(iEnum)) {
            intent.setClass(this, FundsRecordActivity.class);
        }
        this.startActivity(intent);
    }

    @Override
    public void loadNetData() {
        mPresenter.load();
        // A head shop passes 0 as the shop id and other shops pass their own shop_id, e.g. a
        // branch with shop_id 12 asks for the income of shop 12 only.
        mCountPresenter.load(AppApplication.getInstance().mUserModel.isHeaderShop() ? 0 : AppApplication.getInstance().mUserModel.mShop.shop_id);
        mBankCardPresenter.load();
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // Null arguments are passed as they are to the ratio presenter, which exists only for
            // a head shop.
            mRatioPresenter.load(null, null);
        }
    }

    @Override
    public void onRefresh() {
        this.loadNetData();
    }

    @Override
    public void loadWalletSuccessUpdateUI() {
        // Stores the wallet returned by the presenter and binds it to the header; a null result is
        // bound as it is.
        mWallet = mPresenter.getIModel().getData();
        mHeaderBinding.setWallet(mWallet);
    }

    @Override
    public void loadWalletFailUpdateUI() {
    }

    @Override
    public void loadWalletIncomeCountSuccessUpdateUI() {
        WalletIncome walletIncome = mCountPresenter.getIModel().getData();
        // A null income result leaves the previous figures in the header.
        if (walletIncome != null) {
            mHeaderBinding.setWalletIncome(walletIncome);
        }
    }

    @Override
    public void loadWalletIncomeCountFailUpdateUI() {
    }

    @Override
    public void loadWalletShopIncomeRatioSuccessUpdateUI() {
        ListModel listModel = (ListModel) mRatioPresenter.getIModel().getData();
        // Stops the list's refresh indicator before the null check, so it ends even when no data
        // came back.
        mBinding.recyclerView.refreshComplete();
        if (listModel != null) {
            // The first page replaces the adapter's cards and later pages append; both convert the
            // list entries to card beans first.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(CardViewManager.getManager().formatWalletShopToCardBean(listModel.list));
            } else {
                mAdapter.addAll(CardViewManager.getManager().formatWalletShopToCardBean(listModel.list));
            }
        }
    }

    @Override
    public void loadWalletShopIncomeRatioFailUpdateUI() {
    }

    @Override
    public void loadBankCardSuccess() {
        mBandCard = mBankCardPresenter.getIModel().getData();
        // tvPickUpCash in the header is enabled once the bank card request succeeds, even if the
        // returned card is null.
        mHeaderBinding.tvPickUpCash.setEnabled(true);
    }

    @Override
    public void loadBankCardFailed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the withdraw screen's request code together with RESULT_OK reloads, which
            // WalletPickUpCashActivity sets after a successful withdrawal.
            if (requestCode == Constant.REEUEST_PICK_UP_CASH) {
                loadNetData();
            }
        }
    }

    /**
     * Click handler bound to the header layout through setHandler; its method reads the activity's
     * current mBandCard.
     */
    public class Handler {
        public void pickUpCash(View view) {
            Intent intent = new Intent();
            // A bound card opens the withdraw screen for a result, so this screen can reload
            // afterwards; otherwise identity verification opens as a plain start. In both cases
            // the card is attached only when one was loaded.
            if (BankCard.isBinding(mBandCard)) {
                intent.setClass(WalletActivity.this, WalletPickUpCashActivity.class);
                if (mBandCard != null) {
                    intent.putExtra("bank_card_key", mBandCard);
                }
                WalletActivity.this.startActivityForResult(intent, Constant.REEUEST_PICK_UP_CASH);
            } else {// 没有绑定银行卡显示身份认证页面
                intent.setClass(WalletActivity.this, IdentityVerifyActivity.class);
                if (mBandCard != null) {
                    intent.putExtra("bank_card_key", mBandCard);
                }
                WalletActivity.this.startActivity(intent);
            }
        }
    }
}
