/*
 * Shows one goods item for the cashier cart and lets the operator set its quantity and pick one of
 * three modes before the item is added to the shared cart or replaces the line at the given
 * position. The three modes are gift, a manual per-unit price, and exchange for member score.
 * onCreate reads the goods, position and add flag from the intent, and init then wires the
 * checkboxes and text watchers and draws the price labels. Every change to quantity, manual price
 * or mode ends in loadCashAndUpateUI, which recomputes the payable and saved amounts from
 * mGoods.cash_type. The cart, its order and the order's member live on AppApplication and are
 * changed in place; while an exchange line is edited, the member's score holds a temporary credit
 * that a save or back press takes out again.
 */
package com.quavavia.shopmanager.activity.pos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.cashier.enums.CashGoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.member.IView.IMemberView;
import com.quavavia.shopmanager.activity.member.presenter.MemberDetailPresenter;
import com.quavavia.shopmanager.activity.pos.presenter.GoodsMDetailsPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ActivityGoodsCashDetailBinding;
import com.quavavia.shopmanager.model.CashOrder;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;

/**
 * Listens to the three mode checkboxes itself and implements the member lookup and goods detail
 * callbacks, so both presenters report back to this screen.
 */
public class GoodsCashDetailActivity extends CommonActivity implements CompoundButton.OnCheckedChangeListener, IMemberView, IGoodsDetailsView {
    private ActivityGoodsCashDetailBinding mBinding;
    /**
     * The goods being edited. The watchers and handlers write its num, cash_type, cash_true_price,
     * cost_score and is_exchange directly, and this same object is what gets passed to the cart's
     * add or modify.
     */
    private GoodsModel mGoods;
    /**
     * Index of the line in the cart, used only by modify when an existing item is saved; it is 0
     * when the intent carries no position.
     */
    private int mPosition;
    private boolean isDuiHuanGoods = false;
    private AlertDialog mVipModeDialog;
    private TextView mWaringTv;
    private double mPreScore = 0.0;
    /**
     * Mode chosen through the checkboxes, copied into mGoods.cash_type when saving. When an
     * existing line is edited, init seeds it from that line's own cash_type.
     */
    private CashGoodsTypeEnum mCashType = CashGoodsTypeEnum.NORAML;
    private boolean isAddGoods = false; //false 为从购物车修改商品
    /**
     * Set once the manual price field has been typed into. From then on loadCashAndUpateUI stops
     * rewriting that field, which would otherwise fire its watcher again from inside its own
     * callback.
     */
    private boolean isChanged = false;
    /**
     * True while the member's score holds the credit of mGoods.cost_score added by initView. Each
     * path that takes the credit back clears this flag, so the credit is never subtracted twice.
     */
    private boolean hasScorePlused = false;
    /**
     * Created on the first code submitted in the member dialog and reused for later attempts.
     */
    private MemberDetailPresenter mMemberDetailPresenter;
    private GoodsMDetailsPresenter mGoodsDetailsPresenter;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_cash_detail, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a goods extra there is nothing to show, so the screen closes before init, which
        // relies on mGoods being set.
        if (getIntent() != null) {
            mGoods = (GoodsModel) getIntent().getSerializableExtra("goods");
            mPosition = getIntent().getIntExtra("position", 0);
            isAddGoods = getIntent().getBooleanExtra("isAdd", false);
            if (mGoods == null) {
                finish();
            } else {
                init();
                mBaseView.setCenterText(getString(R.string.buy_goods_title));
            }
        } else {
            finish();
        }
    }

    private void init() {
        // initView runs first so the quantity watcher is already attached. The setText on editNum
        // below therefore triggers a full recalculation through loadCashAndUpateUI.
        initView();
        mBinding.setGoods(mGoods);
        mBinding.setHandler(new Handler());
        DecimalInputFilter.filter(mBinding.editNum, 2);
        // Strikes through the original-price label that appears beside a reduced price.
        mBinding.goodsDiscount.getPaint().setFlags(mBinding.goodsDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A missing, zero or negative quantity starts at 1.
        mGoods.num = mGoods.num <= 0.0 ? 1.0 : mGoods.num;
        mBinding.editNum.setText(StringUtils.formatDoubleOrIntString(mGoods.num));
        // Price label rules: an active, valid activity of type 1 or 3 shows the activity price
        // with the sell price struck through. Otherwise, a discount_price different from
        // sale_price is shown the same way. Otherwise the vip price is used when a member is on
        // the order, the goods has no activity and vip_price is positive, and the struck label is
        // hidden.
        if (((mGoods.activity_type == 1 || mGoods.activity_type == 3) && mGoods.activity_status == 1 && GoodsActivityUtils.isValid(mGoods.activity_data))) {
            mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceDiscount(mGoods)));
            mBinding.goodsDiscount.setVisibility(View.VISIBLE);
            mBinding.goodsDiscount.setText(getString(R.string.sale_price, Goods.getPriceSell(mGoods)));
        } else if (mGoods.discount_price != mGoods.sale_price) {
            mBinding.goodsSalePrice.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(mGoods.discount_price)));
            mBinding.goodsDiscount.setVisibility(View.VISIBLE);
            mBinding.goodsDiscount.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(mGoods.sale_price)));
        } else {
            if (AppApplication.getInstance().mCashCart != null && AppApplication.getInstance().mCashCart.getCashOrder().getMember() != null && mGoods.activity_type == ActivityTypeEnum.ACT_NULL.value && mGoods.vip_price > 0.0) {
                mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceVip(mGoods)));
            } else {
                mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceSell(mGoods)));
            }
            mBinding.goodsDiscount.setVisibility(View.INVISIBLE);
        }
        // Editing an existing cart line keeps its saved mode and relabels the button as save;
        // adding keeps the default mode.
        if (!isAddGoods) {
            mBinding.add.setText(R.string.save);
            mCashType = mGoods.cash_type;
            loadCashAndUpateUI();
        } else {
            // Precomputes money and saving for a new item; for example num 2, sale_price 10 and
            // activity_price 8 give money 16 and saving 4. The loadCashAndUpateUI call just after
            // sets both labels again in every branch, so these values only stand until then.
            double money = mGoods.num * mGoods.sale_price;
            double hui = 0.0;
            if (GoodsActivityUtils.isValid(mGoods.activity_data)) {
                if ((mGoods.activity_type == 1 || mGoods.activity_type == 3) && mGoods.activity_status == 1) {
                    money = mGoods.num * mGoods.activity_data.activity_price;
                    hui = mGoods.num * (mGoods.sale_price - mGoods.activity_data.activity_price);
                } else if (mGoods.activity_type == ActivityTypeEnum.ACT_HUI.value && mGoods.activity_status == 1 && mGoods.activity_data.gift_goods != null && mGoods.activity_data.gift_goods.size() > 0) {
                    // caculateSendNum turns the buy count, send count and quantity into a free
                    // quantity. Those free units count as saving, and the remaining units are
                    // charged at sale_price.
                    hui = AppApplication.getInstance().mCashCart.caculateSendNum(mGoods.getSendBuyNum(), mGoods.getSendGoodsNum(), mGoods.num) * mGoods.sale_price;
                    money = (mGoods.num - AppApplication.getInstance().mCashCart.caculateSendNum(mGoods.getSendBuyNum(), mGoods.getSendGoodsNum(), mGoods.num)) * mGoods.sale_price;
                }
            }
            mBinding.money.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(money)));
            mBinding.huiMoney.setText(getString(R.string.cash_goods_detail_hui_lable, StringUtils.formatDoubleOrIntString(hui)));
            loadCashAndUpateUI();
        }
        // Attached only after the first recalculation, so the price text written into the field
        // during setup does not set isChanged or start another recalculation.
        mBinding.huiEt.addTextChangedListener(mHuiPriceWatch);
        mGoodsDetailsPresenter = new GoodsMDetailsPresenter(this,this,TAG);
        // Only new items refresh their goods data from the server; the result arrives in
        // loadGoodsDetailSuccessUpdateUI.
        if(isAddGoods){
            mGoodsDetailsPresenter.loadGoodsDetailsById(mGoods.goods_id,false);
        }
    }

    private TextWatcher mHuiPriceWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable word) {
            String price = word.toString().trim();
            // A lone ".", "-" or empty text cannot be parsed as a double, so the price is set to 0
            // without a redraw. Any other text becomes cash_true_price, and isChanged is set
            // before the redraw so the redraw leaves this field's text alone.
            if (!price.equals(".") && !price.equals("-") && !price.equals("")) {
                mGoods.cash_true_price = Double.valueOf(price);
                isChanged = true;
                loadCashAndUpateUI();
            } else {
                mGoods.cash_true_price = 0.0;
            }
        }
    };

    private TextWatcher mNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable word) {
            String price = word.toString().trim();
            // Partial input that cannot be parsed counts as quantity 0. Every change redraws the
            // totals, including setText calls made by the step buttons and mode switches.
            if (!price.equals(".") && !price.equals("-") && !price.equals("")) {
                mGoods.num = Double.valueOf(price);
            } else {
                mGoods.num = 0.0;
            }
            // Keeps the cursor at the end after text is set from code.
            mBinding.editNum.setSelection(mBinding.editNum.getText().toString().length());
            loadCashAndUpateUI();
        }
    };

    /**
     * Recomputes the payable and saved labels for the current mGoods.cash_type and brings the
     * checkboxes in line with that mode.
     */
    private void loadCashAndUpateUI() {
        // Listeners are detached so that setChecked below does not call onCheckedChanged, which
        // calls this method again; they are reattached at the end.
        mBinding.actDui.setOnCheckedChangeListener(null);
        mBinding.actHui.setOnCheckedChangeListener(null);
        mBinding.actZeng.setOnCheckedChangeListener(null);
        // Gift mode charges nothing and counts the full sale value as saving; for example num 2 at
        // sale_price 10 gives saving 20.
        if (mGoods.cash_type != null && mGoods.cash_type.getValue().equals(CashGoodsTypeEnum.SEND.getValue())) {
            mBinding.actZeng.setChecked(true);
            mBinding.money.setText(getString(R.string.sale_price, "0"));
            mBinding.huiMoney.setText(getString(R.string.cash_goods_detail_hui_lable, StringUtils.formatDoubleOrIntString(mGoods.num * mGoods.sale_price)));
        } else if (mGoods.cash_type != null && mGoods.cash_type.getValue().equals(CashGoodsTypeEnum.DISSCOUNT.getValue())) {
            mBinding.actHui.setChecked(true);
            mBinding.huiEt.setFocusableInTouchMode(true);
            // The field is filled from the goods only before the user types. This way the
            // watcher's own redraw never rewrites the text being edited.
            if (!isChanged) {
                mBinding.huiEt.setText(StringUtils.formatDoubleOrIntString(mGoods.cash_true_price));
            }
            mBinding.money.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(mGoods.cash_true_price * mGoods.num)));
            mBinding.huiMoney.setText(getString(R.string.cash_goods_detail_hui_lable, StringUtils.formatDoubleOrIntString(mGoods.num * (mGoods.sale_price - mGoods.cash_true_price))));
        } else if (mGoods.cash_type != null && mGoods.cash_type.getValue().equals(CashGoodsTypeEnum.EXCHANGE.getValue())) {
            isDuiHuanGoods = true;
            mPreScore = mGoods.cost_score;
            mBinding.actDui.setChecked(true);
            mBinding.huiEt.setFocusableInTouchMode(true);
            mBinding.duiEt.setText(StringUtils.formatDoubleOrIntString(mGoods.cost_score));
            mBinding.money.setText(getString(R.string.sale_price, "0"));
            mBinding.huiMoney.setText(getString(R.string.cash_goods_detail_hui_lable, "0"));
            mBinding.subtract.setEnabled(false);
            mBinding.addNum.setEnabled(false);
            mBinding.editNum.setTextColor(ContextCompat.getColor(GoodsCashDetailActivity.this, R.color.silver));
        } else {
            double money = mGoods.num * mGoods.discount_price;
            double hui = mGoods.num * (mGoods.sale_price - mGoods.discount_price);
            if ((mGoods.activity_type == 1 || mGoods.activity_type == 3) && mGoods.activity_status == 1 && GoodsActivityUtils.isValid(mGoods.activity_data)) {
                money = mGoods.num * mGoods.activity_data.activity_price;
                hui = mGoods.num * (mGoods.sale_price - mGoods.activity_data.activity_price);
            } else if (mGoods.activity_type == ActivityTypeEnum.ACT_HUI.value && mGoods.activity_status == 1 && GoodsActivityUtils.isValid(mGoods.activity_data)) {
                if (mGoods.activity_data.gift_goods != null && mGoods.activity_data.gift_goods.size() > 0 && mGoods.activity_data.gift_goods.get(0).bar_code.equals(mGoods.bar_code)) {
                    hui = AppApplication.getInstance().mCashCart.caculateSendNum(mGoods.getSendBuyNum(), mGoods.getSendGoodsNum(), mGoods.num) * mGoods.sale_price;
                    money = (mGoods.num - AppApplication.getInstance().mCashCart.caculateSendNum(mGoods.getSendBuyNum(), mGoods.getSendGoodsNum(), mGoods.num)) * mGoods.sale_price;
                } else {
                    hui = 0.0;
                    money = mGoods.num * mGoods.sale_price;
                }
            } else if (mGoods.discount_price == mGoods.sale_price && AppApplication.getInstance().mCashCart.getCashOrder().getMember() != null && mGoods.vip_price > 0.0) {
                money = mGoods.num * mGoods.vip_price;
                hui = mGoods.num * (mGoods.sale_price - mGoods.vip_price);
            }
            mBinding.money.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(money)));
            mBinding.huiMoney.setText(getString(R.string.cash_goods_detail_hui_lable, StringUtils.formatDoubleOrIntString(hui)));
        }
        mBinding.actDui.setOnCheckedChangeListener(this);
        mBinding.actHui.setOnCheckedChangeListener(this);
        mBinding.actZeng.setOnCheckedChangeListener(this);
    }

    private void initView() {
        mBinding.actDui.setOnCheckedChangeListener(this);
        mBinding.actHui.setOnCheckedChangeListener(this);
        mBinding.actZeng.setOnCheckedChangeListener(this);
        mBinding.editNum.addTextChangedListener(mNumWatcher);
        DecimalInputFilter.filter(mBinding.huiEt);
        DecimalInputFilter.filter(mBinding.duiEt);
        // Both input fields start locked; only choosing the manual price or exchange mode makes
        // one of them editable.
        mBinding.huiEt.setFocusableInTouchMode(false);
        mBinding.duiEt.setFocusableInTouchMode(false);
        if (AppApplication.getInstance().mCashCart.mCashOrder != null) {
            Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
            if (member != null) {
                // When an existing exchange line is opened, the score it already spent is credited
                // back so the shown balance, and the balance checked on save, include it. Example:
                // balance 70 and cost_score 30 show 100. onBackPressed or a save in another mode
                // takes the credit out again; an exchange save instead deducts the newly entered
                // score from the credited total.
                if(mGoods != null && mGoods.cash_type != null && mGoods.cash_type.getValue().equals(CashGoodsTypeEnum.EXCHANGE.getValue())){
                    member.score = member.score + mGoods.cost_score;
                    hasScorePlused = true;
                }
                mBinding.vipScore.setText(getString(R.string.vip_set_score, StringUtils.formatDoubleOrIntString(member.score)));
            } else {
                mBinding.vipScore.setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        //由于兑换积分时，没有保存到购物车，所以退出来时，需要把会员积分复原
        if (AppApplication.getInstance().mCashCart.mCashOrder != null) {
            Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
            // The score is undone only if initView credited it and it has not been undone yet.
            // The member's score then returns to its value from before this screen opened.
            if (member != null && hasScorePlused && mGoods != null) {
                member.score = member.score - mGoods.cost_score;
                hasScorePlused = false;
            }
        }
        super.onBackPressed();
    }

    /**
     * Nothing is loaded here: the goods come from the intent and, for new items, from the detail
     * request started in init.
     */
    @Override
    public void loadNetData() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Gift, manual price and exchange act as mutually exclusive modes; unchecking the current
        // one falls back to NORAML.
        int id = buttonView.getId();
        switch (id) {
            case R.id.act_zeng:
                if (isChecked) {
                    // Clearing the price field fires its watcher with empty text, which sets
                    // cash_true_price to 0.
                    mBinding.huiEt.setText("");
                    mBinding.duiEt.setText("");
                    mBinding.huiEt.setHint("0.00");
                    mBinding.duiEt.setHint("0.00");
                    mBinding.huiEt.setFocusableInTouchMode(false);
                    mBinding.duiEt.setFocusableInTouchMode(false);
                    // The other two boxes' listeners are detached before they are unchecked.
                    // Otherwise their own unchecked branches would run and reset mCashType to
                    // NORAML. The end of this method reattaches them.
                    mBinding.actDui.setOnCheckedChangeListener(null);
                    mBinding.actHui.setOnCheckedChangeListener(null);
                    mBinding.duiEt.setFocusable(false);
                    mBinding.huiEt.setFocusable(false);
                    mBinding.actHui.setChecked(false);
                    mBinding.actDui.setChecked(false);
                    mBinding.subtract.setEnabled(true);
                    mBinding.addNum.setEnabled(true);
                    mBinding.editNum.setTextColor(ContextCompat.getColor(GoodsCashDetailActivity.this, R.color.black));
                    mCashType = CashGoodsTypeEnum.SEND;
                    // Gift and manual price both clear is_exchange, which the exchange paths set
                    // to 1.
                    mGoods.is_exchange = 0;
                } else {
                    mCashType = CashGoodsTypeEnum.NORAML;
                }
                mGoods.cash_type = mCashType;
                break;
            case R.id.act_hui:
                if (isChecked) {
                    mBinding.huiEt.setFocusableInTouchMode(true);
                    // Focus moves to the price field so a price can be typed at once.
                    mBinding.huiEt.requestFocus();
                    mBinding.duiEt.setFocusableInTouchMode(false);
                    mBinding.duiEt.setText("");
                    mBinding.duiEt.setHint("0.00");
                    mBinding.actDui.setOnCheckedChangeListener(null);
                    mBinding.actZeng.setOnCheckedChangeListener(null);
                    mBinding.actZeng.setChecked(false);
                    mBinding.actDui.setChecked(false);
                    mBinding.subtract.setEnabled(true);
                    mBinding.addNum.setEnabled(true);
                    mBinding.editNum.setTextColor(ContextCompat.getColor(GoodsCashDetailActivity.this, R.color.black));
                    mCashType = CashGoodsTypeEnum.DISSCOUNT;
                    mGoods.is_exchange = 0;
                } else {
                    mCashType = CashGoodsTypeEnum.NORAML;
                    // Clearing the field fires its watcher with empty text, which sets
                    // cash_true_price to 0 without a redraw.
                    mBinding.huiEt.setText("");
                }
                mGoods.cash_type = mCashType;
                break;
            case R.id.act_dui:
                if (isChecked) {
                    // Exchange needs a member on the order. Without one, the member dialog opens
                    // instead; the box stays checked and mCashType keeps its previous value until
                    // the lookup succeeds or the dialog's cancel unchecks the box.
                    if (AppApplication.getInstance().mCashCart.getCashOrder().getMember() != null) {
                        mBinding.duiEt.setFocusableInTouchMode(true);
                        mBinding.duiEt.requestFocus();
                        mBinding.huiEt.setFocusableInTouchMode(false);
                        mBinding.huiEt.setText("");
                        mBinding.huiEt.setHint("0.00");
                        mBinding.actHui.setOnCheckedChangeListener(null);
                        mBinding.actZeng.setOnCheckedChangeListener(null);
                        mBinding.actHui.setChecked(false);
                        mBinding.actZeng.setChecked(false);
                        mBinding.subtract.setEnabled(false);
                        mBinding.addNum.setEnabled(false);
                        mBinding.editNum.setTextColor(ContextCompat.getColor(GoodsCashDetailActivity.this, R.color.silver));
                        mCashType = CashGoodsTypeEnum.EXCHANGE;
                        mGoods.cash_type = mCashType;
                        // Exchange is fixed at one unit. cash_type is set before the setText, so
                        // the redraw that the quantity watcher triggers already takes the exchange
                        // branch.
                        mGoods.num = 1;
                        mBinding.editNum.setText(StringUtils.formatDoubleOrIntString(mGoods.num));
                        mGoods.is_exchange = 1;
                    } else {
                        vipModel();
                    }
                } else {
                    // Leaving exchange mode unlocks the quantity controls and clears the score
                    // field.
                    mCashType = CashGoodsTypeEnum.NORAML;
                    mBinding.subtract.setEnabled(true);
                    mBinding.addNum.setEnabled(true);
                    mBinding.editNum.setTextColor(ContextCompat.getColor(GoodsCashDetailActivity.this, R.color.black));
                    mBinding.duiEt.setText("");
                    mBinding.duiEt.setHint("0.00");
                    mGoods.cash_type = mCashType;
                }
                break;
        }
        // Redraws for the new mode, then reattaches all three listeners because the branches above
        // may have detached some of them.
        loadCashAndUpateUI();
        mBinding.actHui.setOnCheckedChangeListener(this);
        mBinding.actZeng.setOnCheckedChangeListener(this);
        mBinding.actDui.setOnCheckedChangeListener(this);
    }

    //会员验证选项
    public void vipModel() {
        // Builds a dialog that asks for a member code. An empty code shows the warning; any other
        // code is looked up through the member presenter, whose callbacks either close the dialog
        // or show the warning.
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
                    if (mMemberDetailPresenter == null) {
                        mMemberDetailPresenter = new MemberDetailPresenter(GoodsCashDetailActivity.this, GoodsCashDetailActivity.this, TAG);
                        mMemberDetailPresenter.loadByCode(code, true);
                    } else {
                        mMemberDetailPresenter.loadByCode(code, true);
                    }
                }
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also unchecks the exchange box, which runs its unchecked branch and
                // returns to NORAML mode.
                mVipModeDialog.dismiss();
                mBinding.actDui.setChecked(false);
            }
        });
        mVipModeDialog.show();
    }

    @Override
    public void loadMemberDetailSuccessUpdateUI() {
        // After a successful lookup, the member is attached to the shared order. The screen then
        // switches into exchange mode with the same steps as checking the exchange box when a
        // member is present.
        if (mMemberDetailPresenter.getIModel().getData() != null) {
            Member member = mMemberDetailPresenter.getIModel().getData();
            AppApplication.getInstance().mCashCart.mCashOrder.setMember(member);
            AppApplication.getInstance().mCashCart.addExitMemberBilles();
            mWaringTv.setVisibility(View.INVISIBLE);
            if (mVipModeDialog != null) {
                mVipModeDialog.dismiss();
            }
            mBinding.duiEt.setFocusableInTouchMode(true);
            mBinding.duiEt.requestFocus();
            mBinding.huiEt.setFocusableInTouchMode(false);
            mBinding.huiEt.setText("");
            mBinding.huiEt.setHint("0.00");
            // The listeners detached here are reattached by loadCashAndUpateUI, which the quantity
            // setText below triggers through the watcher.
            mBinding.actHui.setOnCheckedChangeListener(null);
            mBinding.actZeng.setOnCheckedChangeListener(null);
            mBinding.actHui.setChecked(false);
            mBinding.actZeng.setChecked(false);
            mBinding.subtract.setEnabled(false);
            mBinding.addNum.setEnabled(false);
            mBinding.editNum.setTextColor(ContextCompat.getColor(GoodsCashDetailActivity.this, R.color.silver));
            mCashType = CashGoodsTypeEnum.EXCHANGE;
            mGoods.cash_type = mCashType;
            mGoods.is_exchange = 1;
            mGoods.num = 1;
            mBinding.editNum.setText(StringUtils.formatDoubleOrIntString(mGoods.num));
            mBinding.vipScore.setText(getString(R.string.vip_set_score, StringUtils.formatDoubleOrIntString(member.score)));
            // With a member now present, goods with no activity and no discount show the vip price
            // when it is positive.
            if (mGoods.activity_type == ActivityTypeEnum.ACT_NULL.value && mGoods.discount_price == mGoods.sale_price) {
                if (AppApplication.getInstance().mCashCart != null && AppApplication.getInstance().mCashCart.getCashOrder().getMember() != null && mGoods.vip_price > 0.0) {
                    mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceVip(mGoods)));
                } else {
                    mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceSell(mGoods)));
                }
            }
        }
    }

    @Override
    public void loadMemberDetailFailUpdateUI() {
        // Keeps the dialog open and shows the warning so another code can be tried.
        mWaringTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        // Replaces mGoods with the freshly loaded goods and redraws the price labels. The quantity
        // setText below fires the watcher, so totals are recomputed for the new object.
        if(mGoodsDetailsPresenter.mIModel.getData() != null){
            mGoods = mGoodsDetailsPresenter.mIModel.getData();
            mBinding.setGoods(mGoods);
            mBinding.goodsDiscount.getPaint().setFlags(mBinding.goodsDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The loaded object's own num replaces the quantity in the field, or 1 when that num
            // is not positive.
            mGoods.num = mGoods.num <= 0.0 ? 1.0 : mGoods.num;
            mBinding.editNum.setText(StringUtils.formatDoubleOrIntString(mGoods.num));
            if (((mGoods.activity_type == 1 || mGoods.activity_type == 3) && mGoods.activity_status == 1 && GoodsActivityUtils.isValid(mGoods.activity_data))) {
                mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceDiscount(mGoods)));
                mBinding.goodsDiscount.setVisibility(View.VISIBLE);
                mBinding.goodsDiscount.setText(getString(R.string.sale_price, Goods.getPriceSell(mGoods)));
            } else if (mGoods.activity_type == ActivityTypeEnum.ACT_HUI.value && mGoods.activity_status == 1 && GoodsActivityUtils.isValid(mGoods.activity_data)) {
                mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceSell(mGoods)));
            } else if (mGoods.sale_price != mGoods.discount_price) {
                mBinding.goodsSalePrice.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(mGoods.discount_price)));
                mBinding.goodsDiscount.setVisibility(View.VISIBLE);
                mBinding.goodsDiscount.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(mGoods.sale_price)));
            } else {
                if (AppApplication.getInstance().mCashCart != null && AppApplication.getInstance().mCashCart.getCashOrder().getMember() != null && mGoods.activity_type == ActivityTypeEnum.ACT_NULL.value && mGoods.vip_price > 0.0) {
                    mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceVip(mGoods)));
                } else {
                    mBinding.goodsSalePrice.setText(getString(R.string.sale_price, Goods.getPriceSell(mGoods)));
                }
            }
        }
    }

    /**
     * On failure the goods from the intent stay in use.
     */
    @Override
    public void loadGoodsDetailFailUpdateUI() {

    }

    /**
     * Passed to the binding in init as its click handler object. Its methods read the fields back,
     * validate them, and write the result into the shared cart.
     */
    public class Handler{
        public void doAdd(View view) {
            String buyNum = mBinding.editNum.getText().toString();
            // An empty quantity is rejected and the field is reset to 0.
            if (StringUtils.isEmpty(buyNum)) {
                ToastUtils.show(R.string.goods_numm_not_0);
                mBinding.editNum.setText("0");
            } else {
                // A lone "." counts as 0, so it is rejected as a zero quantity instead of failing
                // to parse.
                mGoods.num = ".".equals(buyNum.trim()) ? 0.0 : Double.parseDouble(buyNum);
                if (mGoods.num <= 0.0) {
                    ToastUtils.show(R.string.goods_numm_not_0);
                } else {
                    // An exchange save checks the entered score against the member's balance and
                    // deducts it right away; for example balance 100 and score 40 leave 60 and set
                    // cost_score to 40. A larger score is rejected and nothing is saved. With no
                    // member on the order, the score is neither checked nor deducted.
                    if (mCashType.getValue().equals(CashGoodsTypeEnum.EXCHANGE.getValue())) {
                        String scoreStr = mBinding.duiEt.getText().toString();
                        if (StringUtils.isEmpty(scoreStr)) {
                            ToastUtils.show(R.string.duihuan_score_null);
                            return;
                        } else {
                            double score = Double.valueOf(scoreStr);
                            if (score <= 0.0) {
                                ToastUtils.show(R.string.duihuan_score_zero);
                                return;
                            } else {
                                Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
                                if (member != null) {
                                    double total = Double.valueOf(member.score);
                                    if (total >= score) {
                                        member.score = total - score;
                                        mGoods.cost_score = score;
                                    } else {
                                        ToastUtils.show(R.string.duihuan_score_no);
                                        return;
                                    }
                                }
                            }
                        }
                    } else { //设置好会员后可以不选兑换型商品
                        // A save in any other mode removes the score credit added by initView, so
                        // the member's balance goes back to its value from before the screen
                        // opened.
                        CashOrder cashOrder = AppApplication.getInstance().mCashCart.mCashOrder;
                        if (cashOrder != null) {
                            Member member = cashOrder.getMember();
                            if (member != null && hasScorePlused) {
                                member.score = member.score - mGoods.cost_score;
                                hasScorePlused = false;
                            }
                        }
                    }
                    mGoods.cash_type = mCashType;
                    // Manual price mode reads the price back from the field and refuses to save
                    // while the field is empty or holds just ".".
                    if (mCashType.getValue().equals(CashGoodsTypeEnum.DISSCOUNT.getValue())) {
                        String price = mBinding.huiEt.getText().toString();
                        if (StringUtils.isEmpty(price) || price.equals(".")) {
                            ToastUtils.show(R.string.hui_null_waring);
                            return;
                        } else {
                            mGoods.cash_true_price = Double.parseDouble(price);
                        }
                    }
                    // New items are appended to the cart, and edited ones replace the line at
                    // mPosition. The screen closes only after a successful write.
                    if (isAddGoods) {
                        AppApplication.getInstance().mCashCart.add(mGoods);                                      //添加到购物车
                        ToastUtils.show(getString(R.string.add_goods_tips));
                    } else {
                        AppApplication.getInstance().mCashCart.modify(mGoods,mPosition);                        //跟换购物车
                        ToastUtils.show(R.string.save_success_tips);
                    }
                    GoodsCashDetailActivity.this.finish();
                }
            }
        }

        public void subtract(View view) {
            // Quantity cannot go below 0; for example 0.5 becomes 0. The setText fires the
            // quantity watcher, which stores the value and redraws.
            mGoods.num = mGoods.num - 1;
            if (mGoods.num <= 0) {
                mGoods.num = 0.0;
            }
            mBinding.editNum.setText(StringUtils.formatDoubleOrIntString(mGoods.num));
        }

        public void addNum(View view) {
            // Adds one unit and keeps any fraction, so 1.5 becomes 2.5; the setText then redraws
            // through the watcher.
            mGoods.num = mGoods.num + 1;
            mBinding.editNum.setText(StringUtils.formatDoubleOrIntString(mGoods.num));
        }

        public void enterCash(View view) {
            // Runs the same validation, score handling and cart write as doAdd, then goes on to
            // the cart list instead of just closing.
            String buyNum = mBinding.editNum.getText().toString();
            if (StringUtils.isEmpty(buyNum)) {
                ToastUtils.show(R.string.goods_numm_not_0);
                mBinding.editNum.setText("0");
            } else {
                mGoods.num = ".".equals(buyNum.trim()) ? 0.0 : Double.parseDouble(buyNum);
                if (mGoods.num <= 0.0) {
                    ToastUtils.show(R.string.goods_numm_not_0);
                } else {
                    if (mCashType.getValue().equals(CashGoodsTypeEnum.EXCHANGE.getValue())) {
                        String scoreStr = mBinding.duiEt.getText().toString();
                        if (StringUtils.isEmpty(scoreStr)) {
                            ToastUtils.show(R.string.duihuan_score_null);
                            return;
                        } else {
                            double score = Double.valueOf(scoreStr);
                            if (score <= 0.0) {
                                ToastUtils.show(R.string.duihuan_score_zero);
                                return;
                            } else {
                                Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
                                if (member != null) {
                                    double total = Double.valueOf(member.score);
                                    if (total >= score) {
                                        member.score = total - score;
                                        mGoods.cost_score = score;
                                    } else {
                                        ToastUtils.show(R.string.duihuan_score_no);
                                        return;
                                    }
                                }
                            }
                        }
                    } else { //设置好会员后可以不选兑换型商品
                        Member member = AppApplication.getInstance().mCashCart.mCashOrder.getMember();
                        if (member != null && hasScorePlused) {
                            member.score = member.score - mGoods.cost_score;
                            hasScorePlused = false;
                        }
                    }
                    mGoods.cash_type = mCashType;
                    if (mCashType.getValue().equals(CashGoodsTypeEnum.DISSCOUNT.getValue())) {
                        String price = mBinding.huiEt.getText().toString();
                        if (StringUtils.isEmpty(price) || price.equals(".")) {
                            ToastUtils.show(R.string.hui_null_waring);
                            return;
                        } else {
                            mGoods.cash_true_price = Double.parseDouble(price);
                        }
                    }

                    if (isAddGoods) {
                        AppApplication.getInstance().mCashCart.add(mGoods);                             //添加到购物
                        ToastUtils.show(getString(R.string.add_goods_tips));
                    } else {
                        AppApplication.getInstance().mCashCart.modify(mGoods,mPosition);                //更换购物车
                        ToastUtils.show(R.string.save_success_tips);
                    }

                    // The same intent is returned to the caller as RESULT_OK and also used to
                    // start CashListActivity before this screen finishes.
                    Intent intent = new Intent(GoodsCashDetailActivity.this, CashListActivity.class);
                    setResult(Activity.RESULT_OK, intent);
                    startActivity(intent);
                    GoodsCashDetailActivity.this.finish();
                }
            }
        }


    }


}
