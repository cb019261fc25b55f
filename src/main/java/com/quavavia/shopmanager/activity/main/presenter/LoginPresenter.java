/*
 * Checks a typed account and password, sends the login request to "login/login", and on success
 * stores the returned user, shop and push data in AppApplication and SharedPreferences before
 * picking the next screen. validate() must run before any response arrives, since it keeps the
 * typed password in mPassword for saveRAM. A response goes through updateInfo, which parses the
 * data; saveRAM then puts it in memory and saveSharedPreference writes it. Only after that is the
 * shop read back from AppApplication to choose redirect() or overdue().
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.MD5Util;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.ILoginView;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.bean.PUser;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.User;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Login P层
 * @see com.quavavia.shopmanager.activity.main.IView.ILoginView
 */

public class LoginPresenter extends BasePresenter {
    protected ILoginView mView;

    /**
     * 构造方法
     *
     * @param mActivity
     * @param mTag
     */
    public LoginPresenter(Activity mActivity, String mTag) {
        super(mActivity, mTag);
        // The activity must implement ILoginView, or this cast throws ClassCastException.
        this.mView = (ILoginView) mActivity;
    }

    /**
     * 验证账号密码并获取登录信息
     * @param account
     * @param password
     */
    private String mAccount, mPassword;
    /**
     * A request goes out only when invalidate() returns true, and the password is sent only as an
     * MD5 hash.
     */
    public void validate(String account, String password) {
        mAccount = account;
        mPassword = password;
        if (invalidate(mAccount, mPassword)) {
            Map<String, Object> mParams = new ParamsBuilder().putDataParams("account", account)
                    .putDataParams("app_version", AppApplication.getInstance().getAppVersion())
                    .putDataParams("os_type", "1")
                    .putDataParams("os_version", Build.VERSION.SDK_INT)
                    .putDataParams("password", MD5Util.MD5(password))
                    .create();
            mApi.setToastId(R.string.logining);
            mApi.setURL("login/login");
            mApi.accessNetWork(mParams, this);
        }
    }

    protected IModel<UserModel> mIModel;

    public IModel getmIModel() {
        return mIModel;
    }

    /**
     * 验证参数正确有效性
     * @param account
     * @param password
     * @return
     */
    private boolean invalidate(String account, String password) {
        // Returns true only when all four checks pass, and shows just the first failing rule. For
        // example, account "12345" fails the length check with type_mobile_format, and the
        // password is not looked at.
        boolean validate = false;
        if (TextUtils.isEmpty(account)) {
            if (isLive())
                mView.showMessage(R.string.account_empty);
        } else if (account.length() < 6) {
            if (isLive())
                mView.showMessage(R.string.type_mobile_format);
        } else if (TextUtils.isEmpty(password)) {
            if (isLive())
                mView.showMessage(R.string.pwd_empty);
        } else if (password.length() < 6) {
            if (isLive())
                mView.showMessage(R.string.type_pwd_hint);
        } else
            validate = true;

        return validate;
    }

    /**
     * 登陆网络访问
     * @param type
     * @param joMessage
     */
    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            // Only type 1 is handled; other types leave the view and stored data untouched.
            case 1:
                AppConfig.TOKEN_OUT_LOGOUT = false;
                JSONObject jsonObjectInfo = joMessage.optJSONObject("data");
                int isNew = jsonObjectInfo.optInt("is_new");
                // When is_new is 1, the view gets updateOngoing and nothing from the response is
                // saved.
                if (isNew == 1) {
                    mView.updateOngoing(isNew);
                } else {
                    updateInfo(joMessage);
                    //判断哪些可以登录
                    Shop shop = AppApplication.getInstance().mUserModel.mShop;
                    // This reads the shop that updateInfo just stored; any one of the three
                    // conditions lets the login continue.
                    if (shop.shop_type == 3 || shop.current_version == 2 || shop.empower > 0) {
                        if (isLive())
                            mView.redirect();
                    } else {
                        if (isLive()) {
                            //过期列表提示所有入口
                            mView.overdue();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 网络返回数据解析保存
     * @param joMessage
     */
    private void updateInfo(JSONObject joMessage) {
        mIModel = new BaseModel(new UserModel());
        mIModel = mIModel.parseObject(joMessage);
        JSONObject dataObj = joMessage.optJSONObject("data");
        UserModel userModel = (UserModel) mIModel.getData();
        if (userModel != null) {
            userModel.mUser = JSON.parseObject(joMessage.optString("data"), User.class);
            userModel.mShop = JSON.parseObject(joMessage.optString("data"), Shop.class);
            userModel.mPUser = JSON.parseObject(dataObj.optString("push_payload"), PUser.class);
            AppApplication appApplication = AppApplication.getInstance();
            // saveRAM runs first because saveSharedPreference reads appApplication.mUserModel and
            // the password saveRAM sets on it.
            saveRAM(appApplication, userModel);
            saveSharedPreference(joMessage, appApplication);
        }
    }

    private void saveRAM(AppApplication appApplication, UserModel userModel) {
        //赋给RAM
        appApplication.mUserModel = userModel;

        // The stored password is the one typed into validate(), not a value from the response.
        if(appApplication.mUserModel != null)
            appApplication.mUserModel.mUser.password = mPassword;
    }

    private void saveSharedPreference(JSONObject joMessage, AppApplication appApplication) {
        try {
            // Removing the equal entry first and inserting at index 0 keeps the latest login at
            // the head of mUsers, once per user as UserModel's equals decides.
            if (appApplication.mUsers.contains(appApplication.mUserModel)) {
                appApplication.mUsers.remove(appApplication.mUserModel);
            }
            appApplication.mUsers.add(0, (UserModel) appApplication.mUserModel.clone());

            JSONObject jsonObject = joMessage.optJSONObject("data");
            // The encrypted password is written into the response's own "data" object, which is
            // what gets stored.
            jsonObject.put("password", StringUtils.encrypt(appApplication.mUserModel.mUser.password));
            //生成到user表
            AppApplication.getInstance().setUserInfosToSharedPreference(appApplication.mUserModel.mUser, jsonObject);
        } catch (Exception e) {
            // Errors here are only printed; the in-memory user from saveRAM stays and the login
            // goes on.
            e.printStackTrace();
        }
    }
}
