/*
 * Screen for adding or editing the bank card that the wallet pays out to. The card comes from the
 * intent extra, or is a new empty card, and is bound to the layout. The card-number watcher and
 * the bank picker popup both write into that same card object and then call updateView, which
 * rebinds it and re-checks whether save is enabled. Save classifies the card number locally and
 * sends only a deposit card to the presenter. On success it opens WalletPickUpCashActivity with
 * the card and finishes with RESULT_OK.
 */
package com.quavavia.shopmanager.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.lib.utils.BankInfoUtil;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.wallet.IView.IBankCardBindingView;
import com.quavavia.shopmanager.activity.wallet.enums.BankTypeEnum;
import com.quavavia.shopmanager.activity.wallet.presenter.BanckCardBindingPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityBankCardSaveBinding;
import com.quavavia.shopmanager.model.BankCard;
import com.quavavia.shopmanager.model.IKeyModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.ButtomKeyView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 钱包--绑定银行卡
 */
public class BankCardBindingActivity extends CommonActivity implements IBankCardBindingView, ButtomKeyView.onClickListener {

    private ActivityBankCardSaveBinding mBinding;
    private BanckCardBindingPresenter mBankCardBindingPresenter;
    private ButtomKeyView mBottomKeyView;
    private PopupWindow mPop;
    /**
     * The single card being edited. The binding, the watcher, the picker and save all read or
     * write this one object, so after changing it updateView must run to rebind it.
     */
    private BankCard mBankCard;
    private boolean isModify;
    /**
     * True when the incoming card has no account holder, meaning a new binding rather than an
     * edit; initTitle sets it.
     */
    private boolean mIsAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card comes from the "bank_card_key" extra when present, and initTitle reads it right
        // away to choose the title.
        if (getIntent().getSerializableExtra("bank_card_key") != null) {
            mBankCard = (BankCard) getIntent().getSerializableExtra("bank_card_key");
        }
        initTitle();
    }

    @Override
    public void loadNetData() {

    }

    /**
     * Chooses the title by whether the card already has an account holder: empty means a new
     * binding, anything else means a modification. It dereferences mBankCard, so the card must be
     * set before this runs.
     */
    private void initTitle() {
        if (StringUtils.isEmpty(mBankCard.account_holder)) {
            mBaseView.setCenterText(getString(R.string.binding_bank_card));
            mIsAdd = true;
        } else {
            mBaseView.setCenterText(getString(R.string.modify_bank_card));
            mIsAdd = false;
        }
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_bank_card_save, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        initData();
        initView();
    }

    /**
     * Creates the presenter and leaves mBankCard non-null afterwards, falling back to an empty
     * card when the intent carries none.
     */
    private void initData() {
        mBankCardBindingPresenter = new BanckCardBindingPresenter(this, this, TAG);
        if (getIntent().getSerializableExtra("bank_card_key") != null) {
            mBankCard = (BankCard) getIntent().getSerializableExtra("bank_card_key");
        } else {
            mBankCard = new BankCard();
        }
    }

    /**
     * Binds the current card first, then wires up the name filter, the card-number watcher and the
     * bank picker.
     */
    private void initView() {
        updateView();
        registerListener();
    }

    private void registerListener() {
        // Name filter: for each inserted chunk it keeps only the first run of CJK ideographs or
        // asterisks and drops the rest. A chunk with no such character becomes empty, so the
        // insertion is rejected. For example, pasting "ab张三c" inserts "张三", while "张a三" inserts
        // only "张".
        InputFilter filter = new InputFilter() {
            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5*]+");

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (!matcher.find()) {
                    return "";
                }
                return matcher.group(0);
            }
        };
        // Appends the name filter after any filters the field already has, because setFilters
        // replaces the whole array.
        InputFilter[] oldfilters = mBinding.etName.getFilters();
        InputFilter[] newfilters;
        if (oldfilters != null && oldfilters.length > 0) {
            newfilters = new InputFilter[oldfilters.length + 1];
            int index = 0;
            for (InputFilter oldFilter : oldfilters) {
                newfilters[index++] = oldFilter;
            }
            newfilters[oldfilters.length] = filter;
        } else {
            newfilters = new InputFilter[]{filter};
        }
        mBinding.etName.setFilters(newfilters);
        mBinding.etBankCardCode.addTextChangedListener(getWatcher());
        mBinding.llvBankSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and picker are built on the first tap. Later taps reload the bank list
                // into the existing picker before showing it.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mBottomKeyView.setPirkerData(ResourceUtils.getStringAsId(R.string.bank_choice), BankTypeEnum.getKeyModels(), false);
                }
                // Each tap toggles the popup: an open popup is dismissed, otherwise the window is
                // dimmed to half alpha and the popup is shown at the bottom.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    AppApplication.getInstance().setWindowAlpha(BankCardBindingActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getHeaderView(), Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    /**
     * Builds the bank picker once. This activity is its click listener, so onItemClick and onClose
     * rely on mPop already existing.
     */
    private void initAddPopu() {
        mBottomKeyView = new ButtomKeyView(this);
        mBottomKeyView.setOnClickListener(this);
        mBottomKeyView.setPirkerData(ResourceUtils.getStringAsId(R.string.bank_choice), BankTypeEnum.getKeyModels(), false);
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, mBottomKeyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.popwin_anim_bottom_style);
    }

    @Override
    public void onItemClick(IKeyModel iKeyModel) {
        mPop.dismiss();
        mBankCard.bank_name = iKeyModel.getKey();
        updateView();
    }

    @Override
    public void onClose() {
        mPop.dismiss();
    }

    @NonNull
    private TextWatcher getWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setEnable();
                if (!StringUtils.isEmpty(mBankCard.bank_account)) {
                    String bankName = new BankInfoUtil(mBankCard.bank_account).getBankName();
                    if (BankTypeEnum.getList().contains(bankName)) {
                        mBankCard.bank_name = bankName;
                    } else {
                        mBankCard.bank_name = "";
                    }
                } else {
                    mBankCard.bank_name = "";
                }
                updateView();
            }
        };
    }

    /**
     * Rebinds the whole card to the layout and recomputes the save button state. Called after any
     * change to mBankCard.
     */
    private void updateView() {
        mBinding.setBankCard(mBankCard);
        setEnable();
    }

    private void setEnable() {
        // Save is enabled only when bank_name, bank_account, bank_detail and account_holder are
        // all non-empty.
        if (StringUtils.isEmpty(mBankCard.bank_name) || StringUtils.isEmpty(mBankCard.bank_account) || StringUtils.isEmpty(mBankCard.bank_detail) || StringUtils.isEmpty(mBankCard.account_holder)) {
            mBinding.save.setEnabled(false);
        } else {
            mBinding.save.setEnabled(true);
        }
    }

    /**
     * Classifies the number by card type before sending anything. Only a deposit card is
     * committed. A credit card gets a not-supported message, and any other or unrecognised type
     * gets a prompt to bind a deposit card.
     */
    public void save(View view) {
        BankInfoUtil.BankCardTypeEnum bankCardTypeEnum = new BankInfoUtil(mBankCard.bank_account).getCardType();
        if (BankInfoUtil.BankCardTypeEnum.DEPOSIT_CARD.equals(bankCardTypeEnum)) {
            mBankCardBindingPresenter.commit(mBankCard);
        } else if (BankInfoUtil.BankCardTypeEnum.CREDIT_CARD.equals(bankCardTypeEnum)) {
            ToastUtils.show(R.string.moment_nonsuppot_credit);
        } else {
            ToastUtils.show(R.string.please_bingding_deposit_card);
        }
    }

    @Override
    public void bankCardBindingSuccess() {
        Intent intent = new Intent(this, WalletPickUpCashActivity.class);
        intent.putExtra("bank_card_key", mBankCard);
        intent.putExtra("first_key", true);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void bankCardBindingFailed() {

    }

}
