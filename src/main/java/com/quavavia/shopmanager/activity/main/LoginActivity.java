/*
 * Login screen that collects an account and a password, hands them to LoginPresenter, and moves on
 * through the ILoginView callbacks. When AppApplication holds saved users, an arrow beside the
 * account field opens a drop-down of them. Picking one fills both fields; deleting one removes it
 * from memory and from shared preferences. Whether the list is open is stored as a Boolean tag on
 * the account field's getImageView(), and the popup's dismiss listener restores it. A second icon
 * toggles the password between hidden and visible, and an update notice dialog dismisses itself
 * after two seconds.
 */
package com.quavavia.shopmanager.activity.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PasswordInputFilter;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.main.IView.ILoginView;
import com.quavavia.shopmanager.activity.main.presenter.LoginPresenter;
import com.quavavia.shopmanager.activity.main.presenter.SelectShopActivity;
import com.quavavia.shopmanager.adapter.AccountAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityLoginBinding;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.LetterNumberInputFilter;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.MyDecoration;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends CommonActivity implements ILoginView {

    private ActivityLoginBinding mActivityLoginBinding;
    /**
     * Arrow that opens the saved-account list. It is visible only while saved users exist.
     */
    private ImageView mPhoneIv;
    /**
     * Built on the first update notice and reused for later ones.
     */
    private CommonDialog mCommonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayState(0);
        super.onCreate(savedInstanceState);
        ResourceUtils.setWindowStatusBarColor(this, R.color.white);
    }

    @Override
    protected View createContentView() {
        // Inflated without a parent. init() configures views through this binding, so the
        // assignment must come before that call.
        mActivityLoginBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_login,
                null, false);
        init();
        //用户名设置输入代码
        LetterNumberInputFilter.filterViewInput(mActivityLoginBinding.account.getEditText());

        return mActivityLoginBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter exists only if users were present when the screen was created. Refreshing
        // here picks up changes to mUsers made while another screen was on top.
        if (mAccountAdapter != null) {
            mAccountAdapter.setDataList(AppApplication.getInstance().mUsers);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK result opens HomeActivity and closes login, whatever the request code. The
        // expected source is SelectShopActivity, started by overdue() with request code 1.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    private void init() {
        AppApplication.getInstance().removeWindowManager();
        // The presenter is created during content-view creation, so login() relies on
        // createContentView having run.
        mLoginPreseter = new LoginPresenter(this, TAG);
        // 初始化手机号绑定监听器
        initRegistAccountListener();
        // 初始化密码绑定监听器
        initRegistPwdListener();
        // 忘记密码,下划线
        Paint forgetPaint = mActivityLoginBinding.forgetPwd.getPaint();
        forgetPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPaint.setAntiAlias(true);// 抗锯齿
        // 开发使用
        setBuildParams();
    }

    private void setBuildParams() {
        // 非正式版本时，账号输入特定内容进入内部设置页
        if (!"release".equals("release")) {
            mActivityLoginBinding.account.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String value = editable.toString();
                    if ("20140927".equals(value)) {
                        startActivity(new Intent(LoginActivity.this, InnerActivity.class));
                        mActivityLoginBinding.account.getEditText().setText("");
                    }
                }
            });
        }
    }

    // 手机号绑定
    private PopupWindow mPop;
    private AccountAdapter mAccountAdapter;
    private LoginPresenter mLoginPreseter;

    /**
     * Styles the account field and adds the arrow. The list, click and text listeners are wired
     * only when mUsers is non-empty at this point; with no users the arrow is hidden and none of
     * that wiring happens.
     */
    private void initRegistAccountListener() {

        mActivityLoginBinding.account.getLabelView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_size_medium));
        mActivityLoginBinding.account.getLabelView().setTextColor(ResourceUtils.getColorAsId(R.color.black));
        mActivityLoginBinding.account.getLabelView().setText(R.string.login_account_s);
        // The no-suggestions flag keeps the keyboard from offering completions for the account
        // text.
        mActivityLoginBinding.account.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        mActivityLoginBinding.account.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_size_medium));
        mActivityLoginBinding.account.getEditText().setTextColor(ResourceUtils.getColorAsId(R.color.black));

        // addImageView returns the arrow; its visibility controls whether the list can be opened
        // at all.
        mPhoneIv = mActivityLoginBinding.account.addImageView(ResourceUtils.getDrawableAsId(R.mipmap.login_btn_open));
        mPhoneIv.setPadding(0, 0, DensityUtils.dip2px(this, 12f), 0);
        // 列表内存在账号
        if (!AppApplication.getInstance().mUsers.isEmpty()) {
            mAccountAdapter = new AccountAdapter(this);
            mAccountAdapter.setDataList(AppApplication.getInstance().mUsers);
            // 开
            mActivityLoginBinding.account.getImageView().setTag(true);
            // View可见
            mPhoneIv.setVisibility(View.VISIBLE);
            mPhoneIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 隐藏键盘
                    AppApplication.closeKeyboard(AppApplication.getInstance(), mActivityLoginBinding.account.getEditText());
                    AppApplication.closeKeyboard(AppApplication.getInstance(), mActivityLoginBinding.password.getEditText());

                    // 从Tag中获得状态，设置动画
                    boolean isArrowDown = (Boolean) mActivityLoginBinding.account.getImageView().getTag();
                    // 如果需要下拉
                    if (isArrowDown) {
                        mPhoneIv.setImageResource(R.mipmap.login_btn_stop);
                        // 切换状态，切换指令
                        mActivityLoginBinding.account.getImageView().setTag(false);
                        // pop == null,初始化弹出列表
                        if (mPop == null) {
                            // The popup is built lazily on the first open because it takes the
                            // account field's width, which is only measured after layout.
                            initPopwindow();
                        }
                        // 设置背景是白色
                        mActivityLoginBinding.account.setBackgroundResource(R.drawable.shape_top_coner_white_solid);

                        // 显示列表
                        mPop.showAsDropDown(mActivityLoginBinding.account);
                    } else {
                        // mPop.dismiss()会触发Pop的`OnDismissListener`
                        // 执行`OnDismissListener`时，isArrowDown重新被设置成`true`
                        mPop.dismiss();
                    }

                }
            });
            mActivityLoginBinding.account.getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // 账号为空时，删除密码
                    if (StringUtils.isEmpty(editable.toString())) {
                        mActivityLoginBinding.password.setText("");
                    }
                }
            });
        } else {
            // View隐藏
            mPhoneIv.setVisibility(View.GONE);
        }
    }

    // 密码绑定
    private void initRegistPwdListener() {
        // TEXT plus VARIATION_PASSWORD set below is the exact value the toggle compares against,
        // so the two must stay identical.
        mActivityLoginBinding.password.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_size_medium));
        mActivityLoginBinding.password.getEditText().setTextColor(ResourceUtils.getColorAsId(R.color.black));

        mActivityLoginBinding.password.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mActivityLoginBinding.password.getLabelView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_size_medium));
        mActivityLoginBinding.password.getLabelView().setTextColor(ResourceUtils.getColorAsId(R.color.black));
        mActivityLoginBinding.password.getLabelView().setText(R.string.login_pwd);
        final ImageView passwordIv = mActivityLoginBinding.password.addImageView(ResourceUtils.getDrawableAsId(R.mipmap.login_icon_password_hide));
        passwordIv.setPadding(0, 0, DensityUtils.dip2px(this, 12f), 0);

        // 密码是否可见，点击事件
        passwordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.CUPCAKE)
            public void onClick(View v) {
                final EditText editText = mActivityLoginBinding.password.getEditText();
                // 可见
                if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordIv.setImageResource(R.mipmap.login_icon_password);
                } else {
                    // 不可见
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordIv.setImageResource(R.mipmap.login_icon_password_hide);
                }
            }
        });

        PasswordInputFilter.filter(mActivityLoginBinding.password.getEditText());
    }

    /**
     * 初始化popwindow
     */
    @SuppressLint("InflateParams")
    private void initPopwindow() {

        // Inflated without a parent, hence the lint suppression. The list shares mAccountAdapter,
        // so setDataList calls also update an open popup.
        View view = LayoutInflater.from(this).inflate(R.layout.view_mobile_recycle, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAccountAdapter);
        recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        mAccountAdapter.setOnClickListener(new AccountAdapter.OnClickListener() {
            @Override
            public void onUserClickItem(UserModel user) {
                // 用户名赋值给APP，账号和密码赋值
                AppApplication.getInstance().mUserModel = user;
                mActivityLoginBinding.account.setText(user.mUser.account);
                mActivityLoginBinding.password.setText(user.mUser.password);
                // 隐藏popwindow，onDismiss会被触发
                mPop.dismiss();
            }

            @Override
            public void onUserClickDelete(UserModel user) {
                // 从储存对象中删除
                AppApplication.getInstance().mUsers.remove(user);

                // 账号存在数组
                List<String> list = new ArrayList<String>();
                // 读取列表
                String mobiles = SharedPreferenceUtils.getString("list");
                // The "list" preference holds a JSON array of account strings. Example: ["a","b"]
                // with b deleted is rewritten as ["a"]. When nothing is stored, an empty array is
                // written back, and removing an account that is not in the list leaves it
                // unchanged.
                if (!StringUtils.isEmpty(mobiles)) {
                    // 赋值充新账号存入数组
                    list = JSON.parseArray(mobiles, String.class);
                }
                // 移除数组中的账号号
                list.remove(user.mUser.account);
                // 充新设置列表
                SharedPreferenceUtils.getSharedPreferences().edit().putString("list", JSON.toJSONString(list)).commit();
                // 移除存储的这个账号
                SharedPreferenceUtils.remove(user.mUser.account);

                // 如果选中的是同一个
                if (user.equals(AppApplication.getInstance().mUserModel)) {
                    // 重新创建
                    AppApplication.getInstance().mUserModel = new UserModel();
                    mActivityLoginBinding.account.setText(null);
                    mActivityLoginBinding.password.setText(null);
                }
                // 刷新适配器数组
                mAccountAdapter.setDataList(AppApplication.getInstance().mUsers);
                // 隐藏popwindow，onDismiss会被触发
                if (AppApplication.getInstance().mUsers.isEmpty()) {
                    mPhoneIv.setVisibility(View.GONE);
                    // The arrow is hidden before dismiss(). Because mUsers is empty by then, the
                    // dismiss listener does not set the tag back to true. While users remain, the
                    // popup stays open for further picks or deletions.
                    mPop.dismiss();
                }
            }
        });
        // The popup matches the account field's width, and its height wraps the list.
        mPop = PopupWindowUtils.createPopupWindow(this, view, mActivityLoginBinding.account.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal, whether from the arrow, a picked user or the last deletion, resets the
        // icon and the rounded background. The open-state tag returns to true only while users
        // remain.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPhoneIv.setImageResource(R.mipmap.login_btn_open);

                // 当有账号的时候
                if (!AppApplication.getInstance().mUsers.isEmpty()) {
                    // 切换状态，切换指令
                    mActivityLoginBinding.account.getImageView().setTag(true);
                }

                // 恢复背景
                mActivityLoginBinding.account.setBackgroundResource(R.drawable.shape_coner_white_solid);

            }
        });
    }

    /**
     * 登录按钮事件
     *
     * @param view
     */
    public void login(View view) {
        // Passes the raw field texts. The presenter validates them and reports back through
        // showMessage, overdue or redirect.
        mLoginPreseter.validate(mActivityLoginBinding.account.getText(), mActivityLoginBinding.password.getText());
    }

    /***
     * 忘记密码事件
     *
     * @param view
     */
    public void forgetPwd(View view) {
        Intent intent = new Intent(this, ForgetPwdGetCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void overdue() {
        Intent intent = new Intent(this, SelectShopActivity.class);
        // Request code 1; the result is handled in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void redirect() {
        // Sets the boolean preference keyed by the current app version to true the first time. The
        // screen then opens HomeActivity, reports RESULT_OK to whoever started it, and finishes.
        if (!SharedPreferenceUtils.getBoolean(AppApplication.getInstance().getAppVersion())) {
            SharedPreferenceUtils.saveBoolean(AppApplication.getInstance().getAppVersion(), true);
        }
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(int msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void updateOngoing(int code) {
        // 显示更新提示
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUpdateDialog();
            }
        });
    }

    private void showUpdateDialog() {
        // The first call builds the dialog through CommonDialog.show, and later calls reshow the
        // cached one. Either way a message is posted to dismiss it after 2000 ms.
        if (mCommonDialog == null) {
            initDialog();
        } else {
            mCommonDialog.show();
        }
        QuavaviaHandler.getInstance().sendEmptyMessageDelayed(0, 2000, mHandler);
    }

    /**
     * Handles that delayed message. mCommonDialog is non-null by then because showUpdateDialog
     * assigns it before posting.
     */
    private MessageHandler mHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            mCommonDialog.dismiss();
        }
    };

    private void initDialog() {
        // The dialog gets the reminder image and the update text, its option area is hidden, and
        // its dismiss listener does nothing.
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getTextView().setText(R.string.app_upload_waring_tips);
        mCommonDialog.getOptionView().setVisibility(View.GONE);
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }
}
