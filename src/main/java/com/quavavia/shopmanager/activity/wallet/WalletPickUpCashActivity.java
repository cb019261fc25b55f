/*
 * Lets the user request a withdrawal of an amount from the wallet balance to a bank card. The
 * card, and optionally the wallet, arrive as intent extras, and the amount field is limited to two
 * decimals. Every text change runs updateView, which rebinds the card and wallet and re-checks
 * both buttons. Submit commits mAmount through PickUpCashPresenter; on success the result is set
 * to RESULT_OK and the screen closes. A wallet reload replaces mWallet and re-runs the checks.
 */
package com.quavavia.shopmanager.activity.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.CommonLog;
import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.wallet.IView.IBankCardView;
import com.quavavia.shopmanager.activity.wallet.IView.IPickUpCashView;
import com.quavavia.shopmanager.activity.wallet.IView.IWalletView;
import com.quavavia.shopmanager.activity.wallet.presenter.BankCardPresenter;
import com.quavavia.shopmanager.activity.wallet.presenter.PickUpCashPresenter;
import com.quavavia.shopmanager.activity.wallet.presenter.WalletPresenter;
import com.quavavia.shopmanager.databinding.ActivityPickUpCashBinding;
import com.quavavia.shopmanager.model.BankCard;
import com.quavavia.shopmanager.model.Wallet;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.Locale;

public class WalletPickUpCashActivity extends CommonActivity implements IPickUpCashView, IWalletView, IBankCardView {
    private BankCard mBankCard;
    /**
     * Amount to commit; setEnable keeps it in step with the input field and sets it to 0 when the
     * field is empty.
     */
    private double mAmount;
    private ActivityPickUpCashBinding mBinding;
    private PickUpCashPresenter mPresenter;
    private WalletPresenter mWalletPresenter;
    private Wallet mWallet;
    private BankCardPresenter mBankCardPresenter;
    /**
     * Read from the "first_key" extra; when true, leaving this screen also opens WalletActivity.
     */
    private boolean mIsFisrt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CommonLog.w("alex ....");
        // A new intent replaces the card and rebinds it; if the new intent has no card extra, the
        // card becomes null.
        mBankCard = (BankCard) intent.getSerializableExtra("bank_card_key");
        mBinding.setBankCard(mBankCard);
    }

    private void initTitle() {
        mBaseView.setCenterText(getString(R.string.pick_up_cash));
        mBaseView.setRightTitle(R.string.update_bank_card);
        mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到修改银行卡页面
                Intent intent = new Intent(WalletPickUpCashActivity.this, IdentityVerifyActivity.class);
                // Opens identity verification to change the card, passing the current card, which
                // may be null.
                intent.putExtra("bank_card_key", mBankCard);
                WalletPickUpCashActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_pick_up_cash, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new PickUpCashPresenter(this, this, TAG);
        mWalletPresenter = new WalletPresenter(this, this, TAG);
        mBankCardPresenter = new BankCardPresenter(this, this, TAG);
        // Without a bank card extra the activity finishes, but mWallet is still assigned, so the
        // view setup that follows reads a non-null wallet.
        mIsFisrt = getIntent().getBooleanExtra("first_key", false);
        if (getIntent().getSerializableExtra("bank_card_key") != null) {
            mBankCard = (BankCard) getIntent().getSerializableExtra("bank_card_key");
            if (getIntent().getSerializableExtra("wallet_key") != null) {
                mWallet = (Wallet) getIntent().getSerializableExtra("wallet_key");
            } else {
                // WalletActivity passes no "wallet_key", so the balance starts from a new Wallet
                // until loadWalletSuccessUpdateUI replaces it.
                mWallet = new Wallet();
            }
        } else {
            mWallet = new Wallet();
            finish();
        }
    }

    private void initView() {
        /**
         * 按钮背景
         */
        mBinding.btn.setBackgroundResource(R.drawable.selector_main_color_corner);

        /**
         * 添值规则，只能输入两位小数
         */
        int maxAfterPointLength = 2;
        // Limits the amount field to two digits after the decimal point, which matches the %.2f
        // format used by the withdraw-all button.
        DecimalInputFilter.filter(mBinding.etAmount, maxAfterPointLength);
        mBinding.etAmount.setLineSpacing(ResourceUtils.getDimensAsId(R.dimen.miniest_size), 1);
        // The first updateView runs before the text listener is registered, so the initial button
        // states come from an empty field.
        updateView();// 更新界面
        registerListener();// 注册点击事件
    }

    private void registerListener() {
        /**
         * 输入框监听
         */
        mBinding.etAmount.addTextChangedListener(getWatcher());
        /**
         * 全部提现点击事件
         */
        mBinding.tvAllPickUpCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the full balance into the field; the text change then runs the watcher,
                // and setEnable parses the text back into mAmount. Locale.CHINA keeps a dot as the
                // decimal separator, so Double.valueOf can parse the formatted text.
                mAmount = mWallet.amount;
                CommonLog.e(String.format(Locale.CHINA, "%.2f", mAmount));
                mBinding.etAmount.setText(String.format(Locale.CHINA, "%.2f", mAmount));
            }
        });
        /**
         * 提现申请点击事件
         */
        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.commit(mAmount);
            }
        });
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
                // Every edit re-runs the full view update, so the button states always match the
                // current text.
                updateView();
            }
        };
    }

    private void updateView() {
        mBinding.setBankCard(mBankCard);
        mBinding.setWallet(mWallet);
        setAllCashEnable();
        setEnable();

    }

    private void setAllCashEnable() {
        // The withdraw-all shortcut is enabled only when the balance is at least 100, the same
        // minimum that setEnable requires.
        if (mWallet.amount < 100d) {
            mBinding.tvAllPickUpCash.setEnabled(false);
        } else {
            mBinding.tvAllPickUpCash.setEnabled(true);
        }
    }

    private void setEnable() {
        String amount = mBinding.etAmount.getEditableText().toString();
        if (!StringUtils.isEmpty(amount)) {
            // Worked cases with a balance of 120: "80" shows the prompt and disables submit; "150"
            // hides the prompt but disables submit; "110" enables submit.
            mAmount = Double.valueOf(amount);
            //如果提现金额小于100元则需要输入金额大于100
            if (mAmount < 100.0) {
                mBinding.tvPromp.setVisibility(View.VISIBLE);
                mBinding.btn.setEnabled(false);
            }// 如果提现金额大于可提现金额不让提交
            else if (mAmount > mWallet.amount) {
                mBinding.tvPromp.setVisibility(View.GONE);
                mBinding.btn.setEnabled(false);
            } else {
                mBinding.tvPromp.setVisibility(View.GONE);
                mBinding.btn.setEnabled(true);
            }
        } else {
            mAmount = 0;
            mBinding.tvPromp.setVisibility(View.GONE);
            mBinding.btn.setEnabled(false);
        }
    }

    @Override
    public void loadNetData() {
        mWalletPresenter.setIsProp(false);
        mWalletPresenter.load();
    }

    @Override
    public void pickUpCashSuccess() {
        // RESULT_OK lets WalletActivity's onActivityResult reload its data; onBackPressed then
        // finishes, first opening WalletActivity when mIsFisrt is set.
        setResult(RESULT_OK);
        //回到钱包界面
        onBackPressed();
    }

    @Override
    public void pickUpCashFailed() {
    }

    @Override
    public void loadWalletSuccessUpdateUI() {
        // A null wallet from the presenter keeps the previous one, so the checks never read a null
        // wallet.
        if (mWalletPresenter.getIModel().getData() != null) {
            mWallet = mWalletPresenter.getIModel().getData();
            updateView();
        }
    }

    @Override
    public void loadWalletFailUpdateUI() {
    }

    @Override
    public void loadBankCardSuccess() {
        // Same null guard for the card; a loaded card is rebound through updateView.
        if (mBankCardPresenter.getIModel().getData() != null) {
            mBankCard = mBankCardPresenter.getIModel().getData();
            updateView();
        }
    }

    @Override
    public void loadBankCardFailed() {

    }

    @Override
    public void onBackPressed() {
        // When this screen was opened with the first flag, the wallet screen is started before
        // this one finishes.
        if (mIsFisrt) {
            Intent intent = new Intent(WalletPickUpCashActivity.this, WalletActivity.class);
            startActivity(intent);
        }
        finish();
    }

}
