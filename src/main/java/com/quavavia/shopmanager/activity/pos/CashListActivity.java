/*
 * Shows the shared point-of-sale cart as a list, lets the cashier edit or delete lines, attach or
 * drop a member, and settle the order. The screen has two modes, held in isCashCash. While
 * checking out, item taps, swipe deletes and the title icons work. After cashSuccess they are
 * locked, and the buy button starts a new cart. The list is rebuilt from the application-wide cart
 * on resume, after a member lookup succeeds, and when the cart resolver reports a change of type 1
 * to 5. Settlement goes through a payment dialog whose change is recomputed as the paid amount is
 * typed, then through a settlement presenter whose cashSuccess or cashFailed callback switches the
 * mode.
 */
package com.quavavia.shopmanager.activity.pos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.cashier.enums.CashGoodsTypeEnum;
import com.quavavia.shopmanager.activity.cashier.enums.CashSpitTypeEnum;
import com.quavavia.shopmanager.activity.member.IView.IMemberView;
import com.quavavia.shopmanager.activity.member.presenter.MemberDetailPresenter;
import com.quavavia.shopmanager.activity.pos.IView.ICashSettlementView;
import com.quavavia.shopmanager.activity.pos.presenter.CashSettlementPresenter;
import com.quavavia.shopmanager.adapter.CashGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ActivityCashListBinding;
import com.quavavia.shopmanager.databinding.ViewCashListHeaderBinding;
import com.quavavia.shopmanager.model.CashCart;
import com.quavavia.shopmanager.model.CashOrder;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.observer.CashCartObserver;
import com.quavavia.shopmanager.observer.CashCartResolver;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.PopuView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CashListActivity extends BaseActivity implements LoadNetData,
        PopuView.PopuItemListener, IMemberView,ICashSettlementView,CashCartObserver {

    /**
     * Content binding created in createContentView; init and every reload write through it, so it
     * must exist before init runs.
     */
    private ActivityCashListBinding mBinding;

    /**
     * Header binding whose title icons are hidden after a successful settlement and shown again
     * when checkout mode returns.
     */
    private ViewCashListHeaderBinding mHeaderCommonBinding;

    /**
     * Refilled from the shared cart's trade goods on each reload and handed to the adapter.
     */
    public List<GoodsModel> mCashGoodsList = new ArrayList<>();

    /**
     * One click handler shared by the header and content bindings. It is created while the header
     * is built, so the content binding receives the same instance.
     */
    private Handler mHandler;

    private CashGoodsAdapter mCashGoodsAdapter;

    /**
     * Kept in a field so a successful member lookup can dismiss it.
     */
    private AlertDialog mVipModeDialog;

    /**
     * Warning inside the member dialog. It is shown for an empty code, a failed lookup or a lookup
     * that returns no member, and hidden again on success.
     */
    private TextView mWaringTv;
    /**
     * Created on the first confirmed member code and reused afterwards; results arrive in
     * loadMemberDetailSuccessUpdateUI or loadMemberDetailFailUpdateUI.
     */
    private MemberDetailPresenter mMemberDetailPresenter;

    /**
     * Created on the first settlement and reused; results arrive in cashSuccess or cashFailed.
     */
    private CashSettlementPresenter mCashSettlementPresenter;

    /**
     * One confirm dialog reused for deleting a line and for cancelling checkout; each use replaces
     * its text and primary click listener before showing it.
     */
    private CommonDialog mCommonDialog;

    /**
     * The three payment fields are looked up again each time showCashDialog builds a dialog, so
     * they always point at the latest one.
     */
    private EditText mShouldPayEt;

    private EditText mPayBackEt;

    private EditText mHavePayEt;

    /**
     * Change due as last computed by mPayWatch. A negative value means the customer has not paid
     * enough. The confirm button of the payment dialog reads it.
     */
    private double mPayBack = 0;

    /**
     * Passed unchanged as the third argument of the settlement presenter's cash call. It is public
     * and not written anywhere in this class.
     */
    public int mType = 0;
    private CashCartResolver mCartResolver;
    //判断是结账还是结账完成
    private boolean isCashCash = true;

    /**
     * Attached to the amount-paid field so the change is recomputed after every edit.
     */
    private TextWatcher mPayWatch = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable word) {
            String priceStr = word.toString().trim();
            // When the field is cleared, the change resets to 0, which the confirm button accepts.
            // The field's hint shows the order total.
            if (!StringUtils.isEmpty(priceStr)) {
                // Change is the amount paid minus the order total. For example, paying 50 on a
                // total of 37.5 shows 12.50. A lone decimal point, the start of an amount like
                // .5, counts as nothing paid yet.
                mPayBack = (".".equals(priceStr) ? 0.0 : Double.parseDouble(priceStr)) - AppApplication.getInstance().mCashCart.mCashOrder.getTotalPrice();
                mPayBackEt.setText(StringUtils.formatDouble2String(mPayBack));
            } else {
                mPayBackEt.setText("0.00");
                mPayBack = 0;
            }
        }
    };

    /**
     * Builds the root view through BaseView, whose overridden factory methods create the header
     * and the content.
     */
    private View createContentView() {
        BaseView mBaseView = new BaseView(this, this, 7) {
            @Override
            public View createHeaderView() {
                mHeaderCommonBinding = DataBindingUtil.inflate(LayoutInflater.from(CashListActivity.this), R.layout.view_cash_list_header, null, false);
                // The handler is created only once, even if the header is built again. The content
                // binding at 139 reuses it.
                if (mHandler == null) {
                    mHandler = new Handler();
                    mHeaderCommonBinding.setHandler(mHandler);
                }
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.cash_list_lable);
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup root) {
                // Inflated without a parent; BaseView attaches the returned root itself.
                mBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(CashListActivity.this), R.layout.activity_cash_list, null, false);
                mBinding.setHandler(mHandler);
                return mBinding.getRoot();
            }
        };
        return mBaseView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before init, because init writes into mBinding.
        setContentView(createContentView());
        init();
        // This screen is registered as a cart observer until onDestroy. Change types 1 to 5 all
        // reload the list, and any other type is ignored.
        CashCartResolver.add(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super means no cart notification reaches this screen after it is
        // destroyed.
        CashCartResolver.remove(this);
        super.onDestroy();
    }

    /**
     * Fills the order code and cashier name, sets up the list with a divider, and wires tap and
     * delete handling for each cart line.
     */
    private void init() {
        // The order code is shown only when the cart and its order exist; otherwise the field
        // keeps its layout value.
        if (AppApplication.getInstance().mCashCart != null && AppApplication.getInstance().mCashCart.getCashOrder() != null) {
            mBinding.cashierCode.setValue(AppApplication.getInstance().mCashCart.getCashOrder().getOrderCode());
        }

        if(AppApplication.getInstance().mUserModel.mUser != null){
            mBinding.cashierName.setValue(AppApplication.getInstance().mUserModel.mUser.user_name);
        }
        mCashGoodsAdapter = new CashGoodsAdapter(this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0.0F)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.list.addItemDecoration(divider);
        mBinding.list.setAdapter(mCashGoodsAdapter, false);
        // Load-more, pull refresh and empty refresh are all turned off, because the list shows
        // only the local cart.
        mBinding.list.setLoadMoreEnabled(false);
        mBinding.list.setPullRefreshEnabled(false);
        mBinding.list.setEmptyRefreshEnable(false);
        mCashGoodsAdapter.setItemClickListener(new CashGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                GoodsModel goods = mCashGoodsAdapter.getItem(position);

                // Taps do nothing after a settlement or when the row has no item.
                if (goods != null && isCashCash) {
                    // Lines whose split type is SPLIT_SEND open no editor.
                    if (goods.split_type == null || !goods.split_type.equals(CashSpitTypeEnum.SPLIT_SEND)) {
                        // Lines of the NO_BARCODE type open CashWithOutBarcodeActivity. isAdd is
                        // false and the row position is passed, so the editor changes this
                        // existing line.
                        if (goods.cash_type != null && goods.cash_type.getValue().equals(CashGoodsTypeEnum.NO_BARCODE.getValue())) {
                            Intent intent = new Intent(CashListActivity.this, CashWithOutBarcodeActivity.class);
                            intent.putExtra("goods", goods);
                            intent.putExtra("isAdd", false);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else {
                            // Goods that are not normal are edited as they are. Normal goods go to
                            // the editor with a quantity summed over all their lines.
                            if (!goods.isNormalGoods()) {
                                Intent intent = new Intent(CashListActivity.this, GoodsCashDetailActivity.class);
                                intent.putExtra("goods", goods);
                                intent.putExtra("isAdd", false);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            } else {
                                // Adds up num over every normal line with the same goods_id, the
                                // tapped line included. For example, two normal lines of one goods
                                // with num 2 and 3 give the editor 5. A tapped item with no
                                // goods_id leaves the sum at 0.
                                List<GoodsModel> goodsModelList = mCashGoodsAdapter.getDataList();
                                double num = 0;

                                if (goodsModelList != null && goodsModelList.size() > 0) {
                                    if (goods.goods_id != null) {
                                        for (GoodsModel gs : goodsModelList) {
                                            if (gs.goods_id != null && gs.goods_id.equals(goods.goods_id) && gs.isNormalGoods()) {
                                                num += gs.num;
                                            }
                                        }
                                    }
                                }
                                try {
                                    // The summed quantity is written into a clone, so the tapped
                                    // line's own num in the adapter is left unchanged.
                                    GoodsModel gs = (GoodsModel) goods.clone();
                                    gs.num = num;

                                    Intent intent = new Intent(CashListActivity.this, GoodsCashDetailActivity.class);
                                    intent.putExtra("goods", gs);
                                    intent.putExtra("isAdd", false);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void OnItemDelete(final int position, final GoodsModel goods) {
                // Deleting works only in checkout mode and always asks for confirmation first.
                if (isCashCash) {
                    if (mCommonDialog == null) {
                        initDialog();
                    }
                    mCommonDialog.getTextView().setText(R.string.confirm_delete_cash_goods_lable);
                    mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCommonDialog.dismiss();
                            // The row is removed from the adapter's list before the cart, using
                            // the same position.
                            mCashGoodsAdapter.getDataList().remove(position);
                            mCashGoodsAdapter.notifyItemRemoved(position);
                            // Rebinds the rows after the removed one so their stored positions
                            // match again. For example, removing row 2 of 5 rebinds the 2 rows now
                            // at 2 and 3. Nothing is rebound when the last row was removed.
                            if (position != mCashGoodsAdapter.getDataList().size()) {
                                mCashGoodsAdapter.notifyItemRangeChanged(position, mCashGoodsAdapter.getDataList().size() - position);
                            }
                            Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
                            // Deleting an EXCHANGE line gives its cost_score back to the attached
                            // member. Other line types, or no member, change no score.
                            if (member != null && goods.cash_type != null && goods.cash_type.getValue().equals(CashGoodsTypeEnum.EXCHANGE.getValue())) {
                                member.score += goods.cost_score;
                            }
                            AppApplication.getInstance().mCashCart.remove(goods, position);

                        }
                    });
                    mCommonDialog.show();
                }
            }
        });
    }

    /**
     * Builds and shows a new member-code dialog on each call. An empty code only shows the
     * warning. Any other code starts a lookup and hides the keyboard, and the dialog stays open
     * until the success callback dismisses it.
     */
    public void vipModel() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.vip_mode_layout, null);
        final EditText addStockNumEt = (EditText) layout.findViewById(R.id.edit_text);
        Button firmBtn = (Button) layout.findViewById(R.id.btn_dialog_firm);
        Button cancleBtn = (Button) layout.findViewById(R.id.btn_dialog_give_up);
        mVipModeDialog = new AlertDialog.Builder(this).create();
        mWaringTv = (TextView) layout.findViewById(R.id.waring_tips);
        mWaringTv.setVisibility(View.INVISIBLE);

        mVipModeDialog.setView(layout);
        mVipModeDialog.setCancelable(true);
        firmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = addStockNumEt.getText().toString();

                if (StringUtils.isEmpty(code)) {
                    mWaringTv.setVisibility(View.VISIBLE);
                } else {
                    // The presenter is created on first use and then reused for later codes.
                    if (mMemberDetailPresenter == null) {
                        mMemberDetailPresenter = new MemberDetailPresenter(CashListActivity.this, CashListActivity.this, getPackageName());
                        mMemberDetailPresenter.loadByCode(code, true);
                    } else {
                        mMemberDetailPresenter.loadByCode(code, true);
                    }
                    AppApplication.getInstance().setInputMethodManager(false, addStockNumEt);
                }
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApplication.getInstance().setInputMethodManager(false, addStockNumEt);
                mVipModeDialog.dismiss();
            }
        });
        mVipModeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard is opened only once the dialog is on screen, so the code field can
                // take input at once.
                AppApplication.getInstance().setInputMethodManager(true, addStockNumEt);
            }
        });

        mVipModeDialog.show();
    }

    /**
     * Refreshes the list because other screens, such as the item editors and search, may have
     * changed the shared cart. Then the member area is updated.
     */
    @Override
    protected void onResume() {
        //重新加载一下商品
        loadCurCashChart();
        Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
        if (member != null) {
            mBinding.vipOnLayout.setVisibility(View.VISIBLE);
            mBinding.vipOff.setVisibility(View.GONE);
            // The member's mobile is shown when present; otherwise member_code is shown.
            if (!StringUtils.isEmpty(member.mobile)) {
                mBinding.vipOn.setText(member.mobile);
            } else {
                mBinding.vipOn.setText(member.member_code);
            }
        } else {
            mBinding.vipOnLayout.setVisibility(View.GONE);
            mBinding.vipOff.setVisibility(View.VISIBLE);
            mBinding.vipOff.setText(R.string.vip_mode_off_lable);
        }
        super.onResume();
    }

    /**
     * Left empty, because the list comes from the shared cart and is not loaded from the network.
     */
    @Override
    public void loadNetData() {

    }

    @Override
    public void onItemClcik(IEnum iEnum) {

    }

    //加载当前购物车
    private void loadCurCashChart() {
        // Cleared first so a reload never doubles the lines.
        mCashGoodsList.clear();
        // The buy button's colour shows whether the cart has lines: the main colour with goods,
        // light grey when empty.
        if (AppApplication.getInstance().mCashCart != null && AppApplication.getInstance().mCashCart.getCashOrder() != null && AppApplication.getInstance().mCashCart.getCashOrder().getTradeGoods().size() > 0) {
            mCashGoodsList.addAll(AppApplication.getInstance().mCashCart.getCashOrder().getTradeGoods());
            mBinding.buy.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        } else {
            mBinding.buy.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light));
        }
        mCashGoodsAdapter.setDataList(mCashGoodsList);
        // Total price and SKU count are read from the cart order on every reload.
        mBinding.money.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(AppApplication.getInstance().mCashCart.getCashOrder().getTotalPrice())));
        mBinding.num.setText(getString(R.string.cash_order_sku_num, StringUtils.formatDoubleOrIntString(AppApplication.getInstance().mCashCart.getCashOrder().getSku())));

        // The discount line appears only for a discount above zero.
        if (AppApplication.getInstance().mCashCart.getCashOrder().getDiscountPrice() > 0) {
            mBinding.tvGoodsHui.setVisibility(View.VISIBLE);
            mBinding.tvGoodsHui.setText(getString(R.string.cash_order_hui_lable, StringUtils.formatDoubleOrIntString(AppApplication.getInstance().mCashCart.getCashOrder().getDiscountPrice())));

        } else {
            mBinding.tvGoodsHui.setVisibility(View.GONE);
        }
    }


    /*****
     * MemberDetailPresenter回调
     ***/
    @Override
    public void loadMemberDetailSuccessUpdateUI() {
        // A lookup that returns no member is treated like a failure: the warning is shown and the
        // dialog stays open.
        if (mMemberDetailPresenter.getIModel().getData() != null) {
            Member member = mMemberDetailPresenter.getIModel().getData();
            AppApplication.getInstance().mCashCart.mCashOrder.setMember(member);
            mWaringTv.setVisibility(View.INVISIBLE);
            // The member is attached and the cart's addExitMemberBilles runs before the reload, so
            // the list and totals are rebuilt from the updated cart.
            AppApplication.getInstance().mCashCart.addExitMemberBilles();
            mBinding.list.updateUI();
            loadCurCashChart();


            if (member != null) {
                mBinding.vipOnLayout.setVisibility(View.VISIBLE);
                mBinding.vipOff.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(member.mobile)) {
                    mBinding.vipOn.setText(member.mobile);
                } else {
                    mBinding.vipOn.setText(member.member_code);
                }
            } else {
                mBinding.vipOnLayout.setVisibility(View.GONE);
                mBinding.vipOff.setVisibility(View.VISIBLE);
                mBinding.vipOff.setText(R.string.vip_mode_off_lable);
            }
            if (mVipModeDialog != null) {
                mVipModeDialog.dismiss();
            }
        } else {
            mWaringTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMemberDetailFailUpdateUI() {
        // The dialog stays open so another code can be tried.
        mWaringTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void cashSuccess(JSONObject json) {
        ToastUtils.show(json.optString("message"));
        isCashCash = false;
        mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.GONE);
        mHeaderCommonBinding.titlebarRightIv2.setVisibility(View.GONE);
        mHeaderCommonBinding.titlebarLeftIv.setVisibility(View.GONE);
        mBinding.cashOverLayout.setVisibility(View.VISIBLE);
        mCashGoodsAdapter.setSwipeEnable(false);
        mBinding.buy.setText(R.string.cash_done_lable);
    }

    @Override
    public void cashFailed(JSONObject json) {
        isCashCash = true;
        mCashGoodsAdapter.setSwipeEnable(true);
        mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.VISIBLE);
        mHeaderCommonBinding.titlebarRightIv2.setVisibility(View.VISIBLE);
        mHeaderCommonBinding.titlebarLeftIv.setVisibility(View.VISIBLE);
        mBinding.cashOverLayout.setVisibility(View.GONE);
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    @Override
    public void notifyDataChange(int type) {
        // Change types 1 to 5 all reload the list; any other type is ignored.
        switch (type) {
            case 1:
                loadCurCashChart();
                break;
            case 2:
                loadCurCashChart();
                break;
            case 3:
                loadCurCashChart();
                break;
            case 4:
                loadCurCashChart();
                break;
            case 5:
                loadCurCashChart();
                break;
            default:
                break;
        }
    }

    /**
     * Click handler bound into both layouts. The title methods override TitleHandler; cashNow is
     * also called from goOnCash.
     */
    public class Handler extends TitleHandler {

        @Override
        public void onClickLeftIv(View view) {
            // Logs an analytics event, then asks for confirmation. Confirming returns
            // RESULT_CASH_ORDER with the launching intent and closes the screen.
            UmengManager.getInstance().onEvent(CashListActivity.this,UmengManager.EventEnum.DD_CASHIER_CANCEL);

            if(mCommonDialog == null){
                initDialog();
            }
            mCommonDialog.getTextView().setText(R.string.cancle_cash_exit_lable);
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommonDialog.dismiss();
                    Intent intent = getIntent();
                    setResult(Constant.RESULT_CASH_ORDER, intent);
                    finish();
                }
            });
            mCommonDialog.show();
        }

        /**
         * Returns the same RESULT_CASH_ORDER as the cancel icon, but without asking first.
         */
        public void exitCash(View view) {
            Intent intent = getIntent();
            setResult(Constant.RESULT_CASH_ORDER, intent);
            finish();
        }

        @Override
        public void onClickRightIv1(View view) {
            // This icon closes the screen only in checkout mode.
            if (isCashCash) {
                finish();
            }
        }

        @Override
        public void onClickRightIv2(View view) {
            if (isCashCash) {
                Intent intent = new Intent(CashListActivity.this, CashGoodsSearchActivity.class);
                startActivity(intent);
            }
        }

        /**
         * Logs the continue event, then calls cashNow, which also logs the confirm event.
         */
        public void goOnCash(View view) {
            UmengManager.getInstance().onEvent(CashListActivity.this,UmengManager.EventEnum.DD_CASHIER_CONTINUE);
            cashNow(view);
        }

        /**
         * In checkout mode, opens the payment dialog only when the list has lines. After a
         * settlement, it resets the screen for a new order.
         */
        public void cashNow(View view) {
            UmengManager.getInstance().onEvent(CashListActivity.this,UmengManager.EventEnum.DD_CASHIER_CONFIRM);
            if (isCashCash) {
                if (mCashGoodsAdapter.getDataList().size() > 0) {
                    showCashDialog();
                }
            } else {
                CashCart cashCart = AppApplication.getInstance().mCashCart;

                // The member is detached and the member area hidden before the cart is reset.
                AppApplication.getInstance().mCashCart.mCashOrder.setMember(null);
                mBinding.cashOverLayout.setVisibility(View.GONE);
                mBinding.vipOnLayout.setVisibility(View.GONE);

                // The cart is cleared, closed and built again, in that order. The order code at
                // 528 is then read from the rebuilt cart.
                cashCart.clear();
                mCashGoodsAdapter.clear();
                mBinding.list.updateUI();
                mBinding.buy.setBackgroundColor(ContextCompat.getColor(CashListActivity.this, R.color.gray_light));
                mBinding.buy.setText(R.string.cash_confirm_lable);
                cashCart.close();
                cashCart.build();

                isCashCash = true;
                mCashGoodsAdapter.setSwipeEnable(true);
                mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.VISIBLE);
                mHeaderCommonBinding.titlebarRightIv2.setVisibility(View.VISIBLE);
                mHeaderCommonBinding.titlebarLeftIv.setVisibility(View.VISIBLE);
                mBinding.vipOff.setVisibility(View.VISIBLE);

                if (AppApplication.getInstance().mCashCart != null && AppApplication.getInstance().mCashCart.getCashOrder() != null) {
                    mBinding.cashierCode.setValue(AppApplication.getInstance().mCashCart.getCashOrder().getOrderCode());
                }
            }

        }

        /**
         * Works only in checkout mode. Without a member it opens the code dialog. With a member it
         * detaches them, runs addExitMemberBilles on the cart, and turns exchange lines back into
         * normal ones.
         */
        public void vipSwitch(View view) {
            if (isCashCash) {
                Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
                if (member == null) {
                    UmengManager.getInstance().onEvent(CashListActivity.this,UmengManager.EventEnum.DD_CASHIER_TURN_ON_MEMBER);
                    vipModel();
                } else {
                    mBinding.vipOnLayout.setVisibility(View.GONE);
                    mBinding.vipOff.setVisibility(View.VISIBLE);
                    AppApplication.getInstance().mCashCart.mCashOrder.setMember(null);
                    AppApplication.getInstance().mCashCart.addExitMemberBilles();
                    resetVipExchangedGoods(mCashGoodsAdapter.getDataList());
                    mBinding.list.updateUI();
                    UmengManager.getInstance().onEvent(CashListActivity.this,UmengManager.EventEnum.DD_CASHIER_TURN_OFF_MEMBER);
                }
            }
        }


    }

    /**
     * Builds a new payment dialog on each call. The amount due shows the order total. The paid
     * field takes decimals only, has focus, and shows the total as its hint. The change starts at
     * 0.00.
     */
    private void showCashDialog() {

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_cash_confirm_dialog, null);
        Button firmBtn = (Button) layout.findViewById(R.id.btn_dialog_firm);
        Button cancleBtn = (Button) layout.findViewById(R.id.btn_dialog_give_up);
        mShouldPayEt = (EditText) layout.findViewById(R.id.edit_should_pay);
        mHavePayEt = (EditText) layout.findViewById(R.id.edit_have_pay);
        DecimalInputFilter.filter(mHavePayEt);
        mHavePayEt.requestFocus();
        // The watcher keeps mPayBack in step with each edit of the paid amount.
        mHavePayEt.addTextChangedListener(mPayWatch);
        mPayBackEt = (EditText) layout.findViewById(R.id.edit_pay_back);
        mShouldPayEt.setText(StringUtils.formatDoubleOrIntString(AppApplication.getInstance().mCashCart.mCashOrder.getTotalPrice()));
        mHavePayEt.setHint(StringUtils.formatDoubleOrIntString(AppApplication.getInstance().mCashCart.mCashOrder.getTotalPrice()));
        mHavePayEt.setSelection(mHavePayEt.length());
        mPayBackEt.setText("0.00");
        mPayBack = 0;

        final AlertDialog dlg = new AlertDialog.Builder(this).create();

        dlg.setView(layout);
        dlg.setCancelable(true);
        firmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only change from 0 to 100 inclusive is accepted. For example, a total of 37.5
                // with 150 paid gives 112.5 and is rejected. A payment of 30 gives -7.5 and is
                // rejected as too little.
                if (mPayBack > 100) {
                    ToastUtils.show(R.string.pay_back_error);
                } else if (mPayBack < 0) {
                    ToastUtils.show(R.string.pay_back_error_lable);
                } else {

                    // The keyboard is hidden while the paid field still exists, then settlement
                    // starts.
                    hideSoftInput();
                    dlg.dismiss();
                    confirmCash();
                }
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                dlg.dismiss();
            }
        });
        dlg.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The keyboard is forced up once the dialog shows, because the paid field already
                // has focus.
                showSoftInput();
            }
        });

        dlg.show();
    }

    /**
     * Both keyboard helpers act on the paid field of the most recent payment dialog.
     */
    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //显示软键盘
        imm.showSoftInput(mHavePayEt, InputMethodManager.SHOW_FORCED);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //关闭软键盘
        imm.hideSoftInputFromWindow(mHavePayEt.getWindowToken(), 0);
    }

    /**
     * Sends the shared cart's order to the settlement presenter with 0 and mType. The result comes
     * back in cashSuccess or cashFailed.
     */
    private void confirmCash() {
        CashOrder order = AppApplication.getInstance().mCashCart.mCashOrder;
        if (mCashSettlementPresenter == null) {
            mCashSettlementPresenter = new CashSettlementPresenter(this, this, TAG);
            mCashSettlementPresenter.cash(order, 0, mType, true);
        } else {
            mCashSettlementPresenter.cash(order, 0, mType, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing back after a settlement clears, closes and rebuilds the cart and restores
        // checkout mode. After that, back closes the screen as usual.
        if (!isCashCash) {
            CashCart cashCart = AppApplication.getInstance().mCashCart;

            cashCart.clear();
            mCashGoodsAdapter.clear();
            mBinding.list.updateUI();
            mBinding.buy.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_light));
            mBinding.buy.setText(R.string.cash_confirm_lable);
            cashCart.close();
            cashCart.build();
            isCashCash = true;
            mCashGoodsAdapter.setSwipeEnable(true);
            mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.VISIBLE);
            mHeaderCommonBinding.titlebarRightIv2.setVisibility(View.VISIBLE);
            mHeaderCommonBinding.titlebarLeftIv.setVisibility(View.VISIBLE);
            mBinding.cashOverLayout.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

    /**
     * Turns every EXCHANGE line into a NORAML line with is_exchange 0 and writes each one back to
     * the cart at the same index. A null or empty list changes nothing.
     */
    private void resetVipExchangedGoods(List<GoodsModel> goodsList) {
        if (goodsList != null && goodsList.size() > 0) {
            int size = goodsList.size();
            // The size is read once; this is safe because the loop only modifies lines and never
            // removes them.
            for (int i = 0; i < size; i++) {
                GoodsModel goods = goodsList.get(i);
                if (goods.cash_type != null && goods.cash_type.getValue().equals(CashGoodsTypeEnum.EXCHANGE.getValue())) {
                    goods.cash_type = CashGoodsTypeEnum.NORAML;
                    goods.is_exchange = 0;
                    AppApplication.getInstance().mCashCart.modify(goods, i);
                }
            }
        }

    }

    /**
     * Creates the shared dialog with empty text. Each caller sets the text and the primary
     * button's listener before showing it.
     */
    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

}
