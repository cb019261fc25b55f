/*
 * SMS identity check that gates BankCardBindingActivity. loadNetData fetches the user info. If
 * sms_check is 1, the check is skipped and the screen forwards straight away with the card it was
 * given; otherwise the registered mobile is shown and the code button is enabled. Requesting a
 * code disables the button and, on success, starts a 60-second countdown driven by delayed handler
 * messages. A 4 to 6 character code is sent for checking on next, and a passed check forwards the
 * card the same way.
 */
package com.quavavia.shopmanager.activity.wallet;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.wallet.IView.ICheckCodeView;
import com.quavavia.shopmanager.activity.wallet.IView.IGetCodeView;
import com.quavavia.shopmanager.activity.wallet.IView.ISuperShopInfoView;
import com.quavavia.shopmanager.activity.wallet.presenter.CheckCodePresenter;
import com.quavavia.shopmanager.activity.wallet.presenter.GetCodePresenter;
import com.quavavia.shopmanager.activity.wallet.presenter.SuperShopInfoPresenter;
import com.quavavia.shopmanager.bean.User;
import com.quavavia.shopmanager.databinding.ActivityIdentityVerifyBinding;
import com.quavavia.shopmanager.model.BankCard;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 钱包--身份验证
 */
public class IdentityVerifyActivity extends CommonActivity implements ISuperShopInfoView, View.OnClickListener, IGetCodeView, ICheckCodeView {

    /**
     * Measured in seconds: each countdown tick is scheduled 1000 ms after the previous one.
     */
    private static final int ALLOW_TIME = 60;//允许发送验证码的时间
    private ActivityIdentityVerifyBinding mBinding;
    private SuperShopInfoPresenter mPresenter;
    private GetCodePresenter mGetCodePresenter;
    private CheckCodePresenter mCheckCodePresenter;
    /**
     * Seconds shown on the code button. It is reset to ALLOW_TIME when a countdown starts and
     * again when it ends.
     */
    private int mLastTime = ALLOW_TIME;//允许发送验证码的时间
    private BankCard mBankCard;
    /**
     * Null until loadSuperShopInfoSuccess runs; hasMobile treats null as having no mobile.
     */
    private User mUser;
    /**
     * Set once verification succeeds or the screen is destroyed, so the countdown stops rescheduling itself.
     */
    private boolean isStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card is only passed on to BankCardBindingActivity; this screen never reads its
        // fields.
        mBankCard = (BankCard) getIntent().getSerializableExtra("bank_card_key");
        initTitle();
    }

    @Override
    public void loadNetData() {
        mPresenter.load();
    }

    private void initTitle() {
        mBaseView.setCenterText(getString(R.string.identity_verify));
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_identity_verify, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new SuperShopInfoPresenter(this, this, TAG);
        mGetCodePresenter = new GetCodePresenter(this, this, TAG);
        mCheckCodePresenter = new CheckCodePresenter(this, this, TAG);
    }

    private void initView() {
        mBinding.code.getLabelView().setTextColor(ResourceUtils.getColorAsId(R.color.black));
        mBinding.code.getEditText().setTextColor(ResourceUtils.getColorAsId(R.color.silver));
        mBinding.code.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only when a code has been typed and a mobile number is known.
                if (!StringUtils.isEmpty(s.toString()) && hasMobile()) {
                    mBinding.next.setEnabled(true);
                } else {
                    mBinding.next.setEnabled(false);
                }
            }
        });
        mBinding.getValidateCode.setOnClickListener(this);
        mBinding.next.setOnClickListener(this);
    }

    private boolean hasMobile() {
        return mUser != null && !StringUtils.isEmpty(mUser.mobile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons delegate to the public methods with a null view, which neither method
            // uses.
            case R.id.get_validate_code:
                getCode(null);
                break;
            case R.id.next:
                verifyCode(null);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param view
     */
    public void getCode(View view) {
        // The button is disabled here and re-enabled only by getCodeFailed or the end of the
        // countdown, so a second request cannot start while one is pending or counting down.
        mBinding.getValidateCode.setEnabled(false);
        mGetCodePresenter.load();
    }

    /**
     * 验证验证码
     *
     * @param view
     */
    public void verifyCode(View view) {
        String code = mBinding.code.getText();
        // Only the length is checked here: 4 to 6 characters go to the presenter, anything else
        // shows a prompt.
        if (code.length() >= 4 && code.length() <= 6) {
            mCheckCodePresenter.load(code);
        } else {
            ToastUtils.show(R.string.type_validate_code);
        }
    }

    @Override
    public void loadSuperShopInfoSuccess() {
        mUser = mPresenter.getIModel().getData();
        // sms_check equal to 1 is treated as already verified and jumps straight to
        // checkCodeSuccess. Otherwise the code button is enabled, and the phone shown, only when a
        // mobile number is present.
        if (mUser.sms_check == 1) {
            checkCodeSuccess();
        } else {
            if (hasMobile()) {
                mBinding.getValidateCode.setEnabled(true);
                mBinding.kvRegitsterPhone.setValue(mUser.mobile);
            }
        }
    }

    @Override
    public void loadSuperShopInfoFailed() {

    }

    @Override
    public void getCodeSuccess() {
        // Starts the countdown at 60 and schedules the first tick one second later.
        mLastTime = ALLOW_TIME;//设置剩余时间
        mBinding.getValidateCode.setText(getString(R.string.re_get_code, mLastTime));
        QuavaviaHandler.getInstance().sendEmptyMessageDelayed(1, 1000, mHandler);
        ToastUtils.show(R.string.get_code_success);
    }

    @Override
    public void getCodeFailed() {
        mBinding.getValidateCode.setEnabled(true);
    }

    @Override
    public void checkCodeSuccess() {
        // Set before leaving so a pending countdown tick does not schedule another one.
        isStop = true;
        Intent intent = new Intent(this, BankCardBindingActivity.class);
        intent.putExtra("bank_card_key", mBankCard);
        startActivity(intent);
        finish();
    }

    @Override
    public void checkCodeFailed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        isStop = true;
        super.onDestroy();
    }

    /**
     * Countdown tick: while more than 1 second remains, it decrements the count, shows the new
     * value and schedules the next tick unless isStop is set. Traced from 60, the ticks show 59
     * down to 1. The tick after that, about 60 s after the code was sent, re-enables the button,
     * restores its label and resets mLastTime to 60.
     */
    private MessageHandler mHandler = new MessageHandler() {

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            if (mLastTime > 1) {
                mLastTime--;
                mBinding.getValidateCode.setText(getString(R.string.re_get_code, mLastTime));
                if (!isStop) {
                    QuavaviaHandler.getInstance().sendEmptyMessageDelayed(1, 1000, mHandler);
                }
            } else {
                mBinding.getValidateCode.setEnabled(true);
                mBinding.getValidateCode.setText(R.string.get_validate_code);
                mLastTime = ALLOW_TIME;
            }
        }
    };
}
