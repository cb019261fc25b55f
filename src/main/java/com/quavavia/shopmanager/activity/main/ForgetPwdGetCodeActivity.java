/*
 * Resets a password in two steps on one screen. getCode asks for a code and starts a 60-second
 * countdown driven by mHandler. checkCode verifies the code, then saves the account and code in
 * mAccount and mCode, sets isCodeChecked and swaps the code layout for the password layout. After
 * that, the submit button calls modifyPwd, which sends the saved account and code with the new
 * password. isStop is shared by checkCode, onDestroy and the handler, and it ends the countdown.
 */
package com.quavavia.shopmanager.activity.main;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.MD5Util;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 忘记密码（登录页）或修改密码（设置页，带 "user" 即当前 UserModel）
 * Step one sends a code to the account's phone (login/send-code) and checks the code typed
 * (login/sure-code); step two sets the new password with the same account and code
 * (login/modify-pwd, password as MD5, like login). From settings the account is the signed-in one
 * and cannot be changed.
 */
public class ForgetPwdGetCodeActivity extends CommonActivity {

    /**
     * Seconds before another code can be asked for; each tick is 1000 ms.
     */
    private static final int ALLOW_TIME = 60;
    /**
     * Applies to the new password only, counted in characters; for example, "12345" is rejected.
     */
    private static final int MIN_PWD_LENGTH = 6;

    private EditText mAccountEt;
    private EditText mCodeEt;
    private Button mGetCodeBtn;
    private EditText mNewPwdEt;
    private EditText mConfirmPwdEt;
    private Button mSubmitBtn;
    private View mCodeLayout;
    private View mPwdLayout;

    /**
     * Set only in createContentView; when it is present the screen changes the signed-in user's
     * password.
     */
    private UserModel mUserModel;
    /**
     * These are the account and code the server confirmed, and modifyPwd sends them rather than
     * re-reading the fields.
     */
    private String mAccount;
    private String mCode;
    /**
     * Decides what the submit button does: check the code, or set the new password.
     */
    private boolean isCodeChecked;
    /**
     * Seconds left before another code can be requested, shown on the get-code button.
     */
    private int mLastTime = ALLOW_TIME;
    /**
     * Once true it stays true, and every later countdown tick returns without doing anything.
     */
    private boolean isStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the title bar; there is nothing to load on opening.
        setDisplayState(1);
        super.onCreate(savedInstanceState);
        // The title depends on mUserModel, which only createContentView sets, so that method must
        // already have run by this point.
        mBaseView.setCenterText(mUserModel != null ? "修改密码" : "忘记密码");
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_forget_pwd_get_code, null);
        mAccountEt = (EditText) view.findViewById(R.id.forget_account);
        mCodeEt = (EditText) view.findViewById(R.id.forget_code);
        mGetCodeBtn = (Button) view.findViewById(R.id.forget_get_code);
        mNewPwdEt = (EditText) view.findViewById(R.id.forget_new_pwd);
        mConfirmPwdEt = (EditText) view.findViewById(R.id.forget_confirm_pwd);
        mSubmitBtn = (Button) view.findViewById(R.id.forget_submit);
        mCodeLayout = view.findViewById(R.id.forget_code_layout);
        mPwdLayout = view.findViewById(R.id.forget_pwd_layout);

        mUserModel = (UserModel) getIntent().getSerializableExtra("user");
        // From settings the account comes from the user passed in and is locked, so the code can
        // only go to that account.
        if (mUserModel != null && mUserModel.mUser != null) {
            mAccountEt.setText(mUserModel.mUser.account);
            mAccountEt.setEnabled(false);
        }
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button serves both steps, and isCodeChecked chooses the step.
                if (isCodeChecked) {
                    modifyPwd();
                } else {
                    checkCode();
                }
            }
        });
        return view;
    }

    @Override
    public void loadNetData() {

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        final String account = mAccountEt.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            ToastUtils.show(R.string.account_empty);
            return;
        }
        // Disabled at once so repeated taps send one request; it comes back on failure or when
        // the countdown ends.
        mGetCodeBtn.setEnabled(false);
        ResponseOperator operator = new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject result) {
                // The countdown starts at 60 and the first tick is scheduled one second later.
                mAccount = account;
                mLastTime = ALLOW_TIME;
                mGetCodeBtn.setText(getString(R.string.re_get_code, mLastTime));
                QuavaviaHandler.getInstance().sendEmptyMessageDelayed(1, 1000, mHandler);
                ToastUtils.show(R.string.get_code_success);
            }

            @Override
            protected void onFail(JSONObject result) {
                super.onFail(result);
                // On success the button stays disabled until the countdown ends; only a failure
                // enables it again at once.
                mGetCodeBtn.setEnabled(true);
            }
        };
        new RequestBuilder(this, AppConfig.GET_CODE, new ParamsBuilder().putDataParams("account", account).create(),
                TAG, operator).setResId(R.string.net_requesting).requestNet();
    }

    /**
     * 验证验证码，通过后输入新密码
     */
    private void checkCode() {
        // The account is read from the field again, so the value saved in mAccount is the one the
        // code was checked against.
        final String account = mAccountEt.getText().toString().trim();
        final String code = mCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            ToastUtils.show(R.string.account_empty);
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(R.string.type_validate_code);
            return;
        }
        ResponseOperator operator = new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject result) {
                // Stopping the countdown here means a pending tick cannot re-enable the get-code
                // button after the form has moved to step two.
                isStop = true;
                isCodeChecked = true;
                mAccount = account;
                mCode = code;
                mCodeLayout.setVisibility(View.GONE);
                mPwdLayout.setVisibility(View.VISIBLE);
                mSubmitBtn.setText(R.string.confirm);
            }
        };
        new RequestBuilder(this, AppConfig.VERIFY_CODE, new ParamsBuilder().putDataParams("account", account)
                .putDataParams("code", code).create(), TAG, operator).setResId(R.string.net_requesting).requestNet();
    }

    /**
     * 设置新密码
     */
    private void modifyPwd() {
        // The password is not trimmed, so leading or trailing spaces count toward the length and
        // are part of the match.
        String pwd = mNewPwdEt.getText().toString();
        String confirmPwd = mConfirmPwdEt.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(R.string.pwd_empty);
            return;
        }
        if (pwd.length() < MIN_PWD_LENGTH) {
            ToastUtils.show("密码至少" + MIN_PWD_LENGTH + "位");
            return;
        }
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        ResponseOperator operator = new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject result) {
                // A message from the server is preferred, with a fixed text used when it is empty.
                String message = result.optString("message");
                ToastUtils.show(StringUtils.isEmpty(message) ? "密码修改成功" : message);
                finish();
            }
        };
        // Only the MD5 hash of the password is sent, together with the account and code saved
        // during verification.
        new RequestBuilder(this, AppConfig.RESET_PWD, new ParamsBuilder().putDataParams("account", mAccount)
                .putDataParams("code", mCode).putDataParams("password", MD5Util.MD5(pwd)).create(), TAG, operator)
                .setResId(R.string.net_requesting).requestNet();
    }

    @Override
    protected void onDestroy() {
        // This keeps a tick that is still pending from updating the button after the screen has
        // been destroyed.
        isStop = true;
        super.onDestroy();
    }

    private MessageHandler mHandler = new MessageHandler() {

        @Override
        public void handleMessage(Message msg) {
            // Counts down once a second; at the end the button can ask for a new code.
            if (isStop) {
                return;
            }
            // Traced from 60: each tick lowers the count to 59, then 58, down to 1, rescheduling
            // each time. The tick that finds 1 enables the button instead, so the wait is 60
            // seconds.
            if (mLastTime > 1) {
                mLastTime--;
                mGetCodeBtn.setText(getString(R.string.re_get_code, mLastTime));
                QuavaviaHandler.getInstance().sendEmptyMessageDelayed(1, 1000, mHandler);
            } else {
                mGetCodeBtn.setEnabled(true);
                mGetCodeBtn.setText(R.string.get_validate_code);
                // Resetting the count here means the next successful request starts again from 60.
                mLastTime = ALLOW_TIME;
            }
        }
    };
}
