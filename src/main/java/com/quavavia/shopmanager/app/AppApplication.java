/*
 * Serves as the process-wide application object. onCreate sets up logging, crash reporting for
 * beta builds, the HTTP base URL, the network state, saved accounts, a one-shot location request,
 * a runtime network receiver and the cloud push channel, and then tracks the current activity
 * through lifecycle callbacks. Saved logins live in shared preferences as a JSON array of accounts
 * under "list", plus one JSON record per account; these are loaded into mUsers and mUserModel.
 * Incoming push JSON enters through reportMessage, or is queued as '#'-terminated text and
 * replayed by doCashMessage, and its action code routes it to dialogs, the in-app popup or system
 * notifications. Permission helpers check roles on mUserModel and then show, hide, mark or block
 * views.
 */
package com.quavavia.shopmanager.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alipay.euler.andfix.patch.PatchManager;
import com.android.volley.VolleyLog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.bugtags.library.Bugtags;
import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.github.mikephil.charting.charts.Chart;
import com.quavavia.shopmanager.BuildConfig;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.bills.AllocateDetailActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseGenerationDetailActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseOnlineDetailActivity;
import com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.main.LoginActivity;
import com.quavavia.shopmanager.activity.main.NoNetActivity;
import com.quavavia.shopmanager.activity.main.WelcomeActivity;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.setting.WebShowActivity;
import com.quavavia.shopmanager.activity.shop.ShopOnlinOrderDetailActivity;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.bean.ProvinceBean;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.User;
import com.quavavia.shopmanager.listener.OnBindLinster;
import com.quavavia.shopmanager.model.Cart;
import com.quavavia.shopmanager.model.CashCart;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.observer.AuthUpdateResolver;
import com.quavavia.shopmanager.observer.DateResolver;
import com.quavavia.shopmanager.observer.GoodsChangeResolver;
import com.quavavia.shopmanager.observer.LocationChangedListener;
import com.quavavia.shopmanager.observer.NetStateResolver;
import com.quavavia.shopmanager.observer.OrderStateResolver;
import com.quavavia.shopmanager.observer.PushMessageResolver;
import com.quavavia.shopmanager.observer.PushResolver;
import com.quavavia.shopmanager.observer.SwitchShopPreResolver;
import com.quavavia.shopmanager.observer.SwitchShopResultResolver;
import com.quavavia.shopmanager.receiver.NetStateReceiver;
import com.quavavia.shopmanager.receiver.NotificationReceiver;
import com.quavavia.shopmanager.utils.PatchUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.PushMessagePopu;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application subclass whose single instance, reached through getInstance, holds state that
 * activities read and write directly through its public fields: resolvers, accounts, carts, lists
 * and location.
 */
public class AppApplication extends Application {

    /**
     * Tag shared by the HTTP logger and the common logger; onCreate applies it to both before any
     * request can be built.
     */
    private static final String TAG = "shopmanager";

    /**
     * Singleton reference assigned first thing in onCreate. getInstance returns null until then,
     * and many methods below reach shared state through getInstance() instead of this.
     */
    private static AppApplication sAppApplication = null;
    /**
     * Popup on which the order, goods and system-message handlers call show with a tip text and a
     * target intent; removeWindowManager takes it down when it is non-null.
     */
    public PushMessagePopu mPushMessagePopu;
    /**
     * Most recently shown dialog. A pending handler message 0 dismisses whatever this field
     * references when it fires, so a dialog shown within two seconds of a timed one is the one
     * that gets closed.
     */
    private CommonDialog mCommonDialog;

    /**
     * Last ringtone started by playNotifyMusic, kept so that a still-playing alert can be stopped
     * before the next one begins.
     */
    private Ringtone mRingtone;

    /**
     * Created by initPatch and returned by getPatchManager; it stays null until initPatch has run.
     */
    private PatchManager mPatchManager;

    /**
     * Set from getNetworkConnectionState in onCreate and read by noNetExcute to decide whether to
     * open or close NoNetActivity.
     */
    public boolean mIsNetworkConnected = false;

    /**
     * Last non-null location delivered to MyLocationListener; null until the first result arrives.
     */
    public BDLocation mBDLocation;

    /**
     * Observer hubs created with the application, so every activity registers with the same
     * instances for the life of the process.
     */
    public GoodsChangeResolver mGoodsChangeResolver = new GoodsChangeResolver();

    public SwitchShopPreResolver mSwitchShopPreResolver = new SwitchShopPreResolver();

    public SwitchShopResultResolver mSwitchShopResolver = new SwitchShopResultResolver();

    public AuthUpdateResolver mAuthUpdateResolver = new AuthUpdateResolver();

    public PushResolver mPushResolver = new PushResolver();

    /**
     * Its pushNotify is called by the order handlers right after the per-user-and-shop new-message
     * flag is saved, so observers can refresh their message icon through setMessageIcon.
     */
    public PushMessageResolver mPushMessageResolver = new PushMessageResolver();

    public DateResolver mDateResolver = new DateResolver();

    /**
     * Accounts that initDataBySharedPreference parsed successfully, in stored order. Since
     * setUserInfosToSharedPreference moves each login to the front, the latest login comes first.
     */
    public List<UserModel> mUsers = new ArrayList<>();

    /**
     * Current account. At load it becomes a clone of the first stored account, and
     * resetDataBySharedPreference sets it to an empty model. getCommonKey and every permission
     * check read its mUser and mShop.
     */
    public UserModel mUserModel = new UserModel();

    //商品分类列表
    public List<GoodsCate> mGoodsCates = new ArrayList<GoodsCate>();

    /**
     * Receivers of each location result. The synchronized wrapper serializes individual add and
     * remove calls made from different threads.
     */
    public List<LocationChangedListener> mLocationChangedListeners = Collections.synchronizedList(new LinkedList<LocationChangedListener>());

    /**
     * Created and started in initLocation; MyLocationListener stops it after the first non-null
     * result.
     */
    public LocationClient mLocationClient = null;

    /**
     * Field initializers run before onCreate, so this listener already exists when initLocation
     * registers it.
     */
    public BDLocationListener myListener = new MyLocationListener();

    //地区列表
    public List<ProvinceBean> mCityList = new ArrayList<ProvinceBean>();

    // 采购
    public final Cart mCart = new Cart();
    // 会员－购物车
    public CashCart mCashCart = new CashCart();

    private int messageCount = 0;

    /**
     * Activities created minus activities destroyed, kept by the lifecycle callbacks.
     */
    private int mActivityCount = 0;

    //推送初始化类
    private CloudPushService mPushService;

    /**
     * Most recent activity passed to onActivityCreated, onActivityStarted or onActivityResumed. It
     * is not cleared on stop or destroy, which is why the dialog and push code null-checks it and
     * reads it again at click time.
     */
    private Activity mActivity;

    /**
     * Activities started minus activities stopped. It is 0 while nothing of the app is visible,
     * and the step from 0 to 1 marks a return to the foreground.
     */
    private int mFinalCount;

    @Override
    public void onCreate() {
        // The singleton is set before anything else because the helpers and callbacks that follow
        // call getInstance. Accounts are loaded before the lifecycle callbacks that can replay
        // cached pushes against mUserModel.
        super.onCreate();
        sAppApplication = this;
        VolleyLog.setTag(TAG);
        CommonLog.setTag(TAG);
        //Bugtags初始化
        if (isBugtagsEnable()) {
            Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, Bugtags.BTGInvocationEventBubble);
        }
        /*初始化toast*/
        ToastUtils.init(this.getApplicationContext());
        // 设置服务器地址
        RequestBuilder.setBaseUrl(String.format("https://%s/server/shop/web/app/", AppConfig.IP));
        //获取当前网络连接状态
        mIsNetworkConnected = getNetworkConnectionState();
        // Publishes the startup connectivity so that observers start from the same value as
        // mIsNetworkConnected.
        NetStateResolver.updateConnectionState(mIsNetworkConnected);
        initDataBySharedPreference();
        //初始化地图
        initLocation();
        //注册网络监听
        registerNetChangeListener();
        //初始化推送sdk
        initCloudChannel(this);
        //触发 Activity 生命周期的回调
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Resume records the activity and re-checks connectivity: a resumed screen is
                // covered by NoNetActivity while offline, and NoNetActivity finishes itself once
                // online.
                mActivity = activity;
                noNetExcute(mActivity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // During a screen change the next activity starts before the previous one stops,
                // so this count only reaches 0 when no activity of the app is visible.
                mFinalCount--;
                //如果mFinalCount ==0，说明app回到后台
                if (mFinalCount == 0) {
                }
            }


            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Decrement paired with the increment in onActivityCreated.
                mActivityCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = activity;
                // The activity becomes current as soon as it is created, before it starts or
                // resumes.
                mActivityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // On the 0 to 1 step doCashMessage replays a single queued push. With a queue of
                // "A#B#", A is reported now and "B#" waits for the next return to the foreground.
                mFinalCount++;
                mActivity = activity;
                //如果mFinalCount ==1，说明是从后台到前台
                if (mFinalCount == 1) {
                    doCashMessage();
                }
            }
        });
    }

    /**
     * The factory must be initialized before getCloudPushService returns the service. mPushService
     * is assigned before register, so the bind methods below can use it while registration is
     * still pending. Registration is asynchronous, and its callbacks only log the result and the
     * device id.
     */
    private void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        mPushService = PushServiceFactory.getCloudPushService();
        mPushService.register(applicationContext, new CommonCallback() {
            
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success" + " and deviceid=" + mPushService.getDeviceId());
            }
            
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    private void registerNetChangeListener() {
        // On API 24 and above, receivers declared in the manifest no longer get
        // CONNECTIVITY_ACTION, so the receiver is registered at runtime there. It is registered
        // with the application context and is not unregistered in this class.
        if (Build.VERSION.SDK_INT >= 24) {//7.0广播监听网络变化
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(new NetStateReceiver(), filter);
        }
    }

    /**
     * Returns true only for the "beta" build type; "release" and every other build type return
     * false.
     */
    private boolean isBugtagsEnable() {
        CommonLog.i("Build.TYPE %s", BuildConfig.BUILD_TYPE);
        switch (BuildConfig.BUILD_TYPE) {
            case "beta":
                return true;
            case "release":
            default:
                return false;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install has to run here, before onCreate, so classes stored in secondary dex
        // files can load when onCreate first touches them.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /*处理缓存的消息*/
    public void doCashMessage() {
        String messages = SharedPreferenceUtils.getString("push_messages");
        if (!StringUtils.isEmpty(messages)) {
            String[] str = messages.split("#");
            String messageList = "";
            if (str != null && str.length >= 2) {
                for (int i = 1; i < str.length; i++) {
                    messageList = messageList + str[i] + "#";
                }
            }
            // The shortened queue is committed before reportMessage runs, so the message leaves
            // the queue even if handling it throws.
            SharedPreferenceUtils.getSharedPreferences().edit().putString("push_messages", messageList).commit();
            if (str != null && str.length > 0) {
                String message = str[0];
                reportMessage(message);
            }
        }
    }


    /**
     * Requests high-accuracy location with GPS in the "bd09ll" coordinate type, including address,
     * location description and POI list, with a 1000 ms scan span. MyLocationListener stops the
     * client on the first non-null result, so each start yields one result. The map SDK is
     * initialized with this context before the client is created.
     */
    private void initLocation() {
        SDKInitializer.initialize(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Receives results from mLocationClient. It stores each non-null result and forwards it to
     * every registered LocationChangedListener.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //定位完成后停止定位
            if (location != null) {
                // Stopping before dispatch ends the periodic scanning after the first usable
                // result.
                mLocationClient.stop();
                mBDLocation = location;

                // An exception from one listener is printed and ends the loop, so the listeners
                // after it do not receive that result.
                try {
                    if (mLocationChangedListeners != null) {
                        for (LocationChangedListener locationChangedListener : mLocationChangedListeners) {
                            locationChangedListener.onLocationChanged(location);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds the account list from preferences. "list" holds a JSON array of account names, and
     * each name is the key of that account's JSON record. Trace: with list ["b","a"], the records
     * under "b" and "a" are read in that order; "b" is cloned into mUserModel and both accounts
     * are appended to mUsers. An empty or missing "list" loads nothing.
     */
    private void initDataBySharedPreference() {
        String mobiles = SharedPreferenceUtils.getString("list");
        if (!StringUtils.isEmpty(mobiles)) {
            CommonLog.d(TAG, mobiles);
            List<String> list = JSON.parseArray(mobiles, String.class);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String info = SharedPreferenceUtils.getString(list.get(i));
                if (!StringUtils.isEmpty(info)) {
                    UserModel userModel = new UserModel();
                    try {
                        // The same record is parsed twice, once as User and once as Shop, so one
                        // stored JSON object carries both the user fields and the shop fields.
                        userModel.mUser = JSON.parseObject(info, User.class);
                        if (userModel.mUser != null) {
                            userModel.mShop = JSON.parseObject(info, Shop.class);
                            // Only the in-memory password is decrypted; the stored record keeps
                            // its stored form.
                            userModel.mUser.password = StringUtils.decrypt(userModel.mUser.password);
                            // Only index 0 becomes current. If that entry is empty or fails to
                            // parse, mUserModel keeps its previous value even when later accounts
                            // load.
                            if (i == 0) {
                                mUserModel = (UserModel) userModel.clone();
                            }
                            mUsers.add(userModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    public void resetDataBySharedPreference() {
        // Clearing first matters because initDataBySharedPreference only appends to mUsers;
        // without it, a reload would list every account twice.
        mUsers.clear();
        mUserModel = new UserModel();
        initDataBySharedPreference();
    }

    /**
     * Records a login. The account is moved to the front of "list", and the full response data is
     * stored under the account key, both in one commit. Trace: with ["b","a"] and a login by "a",
     * the list becomes ["a","b"], so the next load makes "a" current. In-memory mUsers and
     * mUserModel are not touched; resetDataBySharedPreference reloads them.
     */
    public void setUserInfosToSharedPreference(User user, JSONObject data) {
        List<String> list = new ArrayList<>();
        String mobiles = SharedPreferenceUtils.getString("list");
        if (!StringUtils.isEmpty(mobiles)) {
            list = JSON.parseArray(mobiles, String.class);
        }
        // remove(Object) drops the first equal entry, so an account already in the list is removed
        // before add(0) puts it at the front.
        if (list.contains(user.account)) {
            list.remove(user.account);
        }
        list.add(0, user.account);
        SharedPreferenceUtils.getSharedPreferences()
                .edit()
                .putString("list", JSON.toJSONString(list))
                .putString(user.account, data.toString())
                .commit();
    }

    /**
     * Initializes the patch manager with the version name from getAppVersion, loads the patches
     * the manager already holds, and then adds a patch file that was downloaded earlier, if one is
     * recorded.
     */
    private void initPatch() {
        mPatchManager = new PatchManager(this);
        mPatchManager.init(getAppVersion());//current version
        mPatchManager.loadPatch();
        PatchUtils patchUtils = new PatchUtils(this);
        //如果已经下载过补丁直接加载
        addStroragePatch(patchUtils);
    }

    /**
     * The file name comes from the version stored under "script_version", and the path is the save
     * directory plus that name. The patch is added only when the file exists, and an IOException
     * while adding is printed. Nothing happens when no version is stored.
     */
    private void addStroragePatch(PatchUtils patchUtils) {
        String patchVersion = SharedPreferenceUtils.getString("script_version");
        if (!StringUtils.isEmpty(patchVersion)) {
            String fileName = patchUtils.getPatchName(patchVersion);
            String pathPath = patchUtils.getSavePath() + fileName;
            File file = new File(pathPath);
            if (file.exists()) {
                try {
                    patchUtils.addPatch(pathPath, fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*网络是否连接*/
    public boolean getNetworkConnectionState() {
        // Returns true whenever the system reports an active network; the connected flag on that
        // record is not consulted.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        if (active == null) {
            return false;
        } else {
            return true;
        }
    }

    /*设置key 用于消息*/
    public String getCommonKey() {
        // Key suffix that makes stored flags per user and per shop. Trace: user_id 12 and shop_id
        // 5 give "12_5", so the flag key becomes "new_message_key12_5". Both mUser and mShop of
        // mUserModel must be non-null.
        return String.valueOf(getInstance().mUserModel.mUser.user_id + "_" + getInstance().mUserModel.mShop.shop_id);
    }

    public void setMessageIcon(ImageView imageView) {
        // The order handlers write this flag as true; the drawable shown follows from it.
        boolean hasNewMessage = SharedPreferenceUtils.getBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), false);
        if (hasNewMessage) {
            imageView.setImageResource(R.drawable.selector_msg_mark);
        } else {
            imageView.setImageResource(R.drawable.selector_msg);
        }
    }

    /**
     * Returns the versionName from the package info, or "" when the package lookup fails.
     */
    public String getAppVersion() {
        String versionCode = "";
        try {
            PackageInfo packageInfo = this.getPackageManager().
                    getPackageInfo(this.getPackageName(), 0);
            versionCode = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace(System.err);
        }
        return versionCode;
    }

    /**
     * 对每个权限多每个子权限权限进行控制
     * @param moduleAuth    权限列表，如A,B
     * @param sonModule     子权限列表，如A,B
     * @param noAuthOperaEnum   无权限时的操作
     * @param ivHeaderAdd   需控制的view
     */
    public boolean authsController(RoleAuthEnum[] moduleAuth, RoleAuthEnum[] sonModule, AuthOperaEnum noAuthOperaEnum, View... ivHeaderAdd) {
        // Checks every module and sub-module pair through hasAuths, applies the view handling for
        // the chosen mode, and returns the check result so the caller can branch as well.
        boolean hasAuth = hasAuths(moduleAuth, sonModule);
        if (hasAuth) {
            hasAuthDeal(noAuthOperaEnum, ivHeaderAdd);
        } else {
            noAuthDeal(noAuthOperaEnum, ivHeaderAdd);
        }
        return hasAuth;
    }

    public void authsController(RoleAuthEnum[] moduleAuth, RoleAuthEnum[] sonModule, hasAuthCallBack callBack) {
        // Same check as above, but the caller's callback gets doPass or doNotPass instead of the
        // views being changed.
        boolean hasAuth = hasAuths(moduleAuth, sonModule);
        if (hasAuth) {
            callBack.doPass();
        } else {
            callBack.doNotPass();
        }
    }

    /**
     * Returns true only when every check passes. Checks run in order and the method returns false
     * at the first failure. A null moduleAuth means no restriction and returns true. An empty
     * array returns false, because the loop never runs and hasAuth stays false.
     */
    public boolean hasAuths(RoleAuthEnum[] moduleAuth, RoleAuthEnum[] sonModule) {
        if (moduleAuth != null) {
            int length = moduleAuth.length;
            boolean hasAuth = false;
            for (int i = 0; i < length; i++) {
                RoleAuthEnum sonRoleAuthEnum = null;
                if (sonModule != null) {
                    int sLength = sonModule.length;
                    // Special case: a single module with more sub-modules than modules is checked
                    // against each sub-module in turn. For example, [A] with [x,y] checks (A,x)
                    // and then (A,y), and passes only if both pass; the break then leaves the
                    // outer loop.
                    if(length ==1 && sLength > length){
                        for (int j = 0; j < sLength; j++) {
                            //判断模块 && 子模块
                            if (mUserModel.isHasAuth(moduleAuth[i], sonModule[j])) {
                                // hasAuth turns true only after the last sub-module passes, so an
                                // early return after a partial pass still yields false.
                                if(j == sLength-1){
                                    hasAuth = true;
                                }
                            }else{
                                return hasAuth;
                            }
                        }
                        break;
                    }else if (sonModule.length > i) {
                        sonRoleAuthEnum = sonModule[i];
                    }
                }

                //判断模块 && 子模块
                if (mUserModel.isHasAuth(moduleAuth[i], sonRoleAuthEnum)) {
                    // Set only at the last index, so any earlier failing check has already
                    // returned false.
                    if(i == length-1){
                        hasAuth = true;
                    }
                }else{
                    return hasAuth;
                }
            }
            return hasAuth;
        }
        return true;
    }

    public boolean authController(RoleAuthEnum moduleAuth, RoleAuthEnum sonModule, AuthOperaEnum noAuthOperaEnum, View... ivHeaderAdd) {
        // Single-pair form of authsController, with the same mode handling and return value.
        boolean hasAuth = mUserModel.isHasAuth(moduleAuth, sonModule);
        if (hasAuth) {
            hasAuthDeal(noAuthOperaEnum, ivHeaderAdd);
        } else {
            noAuthDeal(noAuthOperaEnum, ivHeaderAdd);
        }
        return hasAuth;
    }

    /**
     * Applies the permitted state for the chosen mode: PROMPT removes prompting, SHOW_HIDE_VIEW
     * shows, HIDE_SHOW_VIEW hides, MARK removes the mark, CLICKABLE restores touches. A null or
     * unlisted mode changes nothing, because equals on a constant returns false for null.
     */
    private void hasAuthDeal(AuthOperaEnum noAuthOperaEnum, View[] ivHeaderAdd) {
        if (AuthOperaEnum.PROMPT.equals(noAuthOperaEnum)) {
            promptOpera(ivHeaderAdd, false);
        } else if (AuthOperaEnum.SHOW_HIDE_VIEW.equals(noAuthOperaEnum)) {
            //显示view
            setViewHideShow(ivHeaderAdd, View.VISIBLE);
        } else if (AuthOperaEnum.MARK.equals(noAuthOperaEnum)) {
            setAuthMarks(ivHeaderAdd, true);
        } else if (AuthOperaEnum.CLICKABLE.equals(noAuthOperaEnum)) {
            setClickable(ivHeaderAdd,true);
        } else if (AuthOperaEnum.HIDE_SHOW_VIEW.equals(noAuthOperaEnum)) {
            //隐藏view
            setViewHideShow(ivHeaderAdd, View.GONE);
        }
    }

    /**
     * Mirror of hasAuthDeal for the denied state: PROMPT shows a toast on touch, SHOW_HIDE_VIEW
     * hides, HIDE_SHOW_VIEW shows, MARK writes the denial text, CLICKABLE swallows touches.
     */
    private void noAuthDeal(AuthOperaEnum noAuthOperaEnum, View[] ivHeaderAdd) {
        if (AuthOperaEnum.PROMPT.equals(noAuthOperaEnum)) {
            promptOpera(ivHeaderAdd, true);
        } else if (AuthOperaEnum.SHOW_HIDE_VIEW.equals(noAuthOperaEnum)) {
            // 隐藏view
            setViewHideShow(ivHeaderAdd, View.GONE);
        } else if (AuthOperaEnum.MARK.equals(noAuthOperaEnum)) {
            setAuthMarks(ivHeaderAdd, false);
        } else if (AuthOperaEnum.CLICKABLE.equals(noAuthOperaEnum)) {
            setClickable(ivHeaderAdd,false);
        } else if (AuthOperaEnum.HIDE_SHOW_VIEW.equals(noAuthOperaEnum)) {
            // 显示view
            setViewHideShow(ivHeaderAdd, View.VISIBLE);
        }
    }

    /**
     * Installs a touch listener that returns !isCanClick. Returning true consumes every touch, so
     * clicks and long clicks never start; returning false lets normal handling run. A view holds
     * one touch listener, so this replaces any listener set earlier, including one from
     * promptOpera. Null entries are skipped.
     */
    public void setClickable(View[] ivHeaderAdd, final boolean isCanClick) {
        if (ivHeaderAdd != null) {
            int length = ivHeaderAdd.length;
            View itemView;
            for (int i = 0; i < length; i++) {
                itemView = ivHeaderAdd[i];
                if (itemView != null) {
                    itemView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return !isCanClick;
                        }
                    });
                }
            }
        }
    }

    /**
     * Marks or unmarks text views and charts. For text views the TextWatcher is kept in the view
     * tag, which lets a later call find it and remove it. Charts only get their no-data text
     * switched.
     */
    private void setAuthMarks(View[] ivHeaderAdd, boolean hasAuth) {
        if (ivHeaderAdd != null) {
            int length = ivHeaderAdd.length;
            View itemView;
            for (int i = 0; i < length; i++) {
                itemView = ivHeaderAdd[i];
                if (itemView instanceof TextView || itemView instanceof EditText) {
                    TextView tv = (TextView) itemView;
                    if (hasAuth) {
                        Object object = tv.getTag();
                        // A tag that is not a TextWatcher is left alone. When permission is
                        // restored the text itself is not put back, so the caller must set the
                        // real value afterwards.
                        if (object == null || !(object instanceof TextWatcher))
                            continue;
                        tv.removeTextChangedListener((TextWatcher) object);
                        tv.setTag(null);
                    } else {
                        // When denied, the text is replaced with the denial string. A watcher is
                        // added only if the tag is empty, so repeated calls do not stack watchers;
                        // a view whose tag is already in use gets the text but no watcher.
                        tv.setText(R.string.permission_denied);
                        if (tv.getTag() == null) {
                            TextWatcher textWatcher = getTextWatcher(tv);
                            tv.setTag(textWatcher);
                            tv.addTextChangedListener(textWatcher);
                        }
                    }
                }else if (itemView instanceof Chart) {
                    // Charts show the normal no-data message when permitted and the denial message
                    // when denied.
                    if(hasAuth){
                        ((Chart) itemView).setNoDataText(getString(R.string.sales_no_data));
                    }else {
                        ((Chart) itemView).setNoDataText(getString(R.string.permission_denied));
                    }

                }
            }
        }
    }

    @NonNull
    private TextWatcher getTextWatcher(final TextView tv) {
        // Keeps a denied view showing the denial text. Any later text that differs after trimming
        // is overwritten. That setText calls afterTextChanged again, which now finds the denial
        // string and stops, so the nesting goes only one level deep.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String price = s.toString().trim();
                if(!price.equals(getString(R.string.permission_denied))){
                    tv.setText(R.string.permission_denied);
                }
            }
        };
    }

    public void authController(RoleAuthEnum moduleAuth, RoleAuthEnum sonModule, hasAuthCallBack callBack) {
        // Callback variant that checks a single pair directly on mUserModel.
        if (mUserModel.isHasAuth(moduleAuth, sonModule)) {
            callBack.doPass();
        } else {
            callBack.doNotPass();
        }
    }

    public void authController(RoleAuthEnum moduleAuth, RoleAuthEnum sonModule, AuthOperaEnum noAuthOperaEnum, hasAuthCallBack callBack) {
        // Only the PROMPT mode acts: a pass calls doPass and a failure shows the denial toast.
        // doNotPass is not called here, and every other mode does nothing.
        if (mUserModel.isHasAuth(moduleAuth, sonModule)) {
            if (AuthOperaEnum.PROMPT.equals(noAuthOperaEnum)) {
                callBack.doPass();
            }
        } else {
            if (AuthOperaEnum.PROMPT.equals(noAuthOperaEnum)) {
                ToastUtils.show(R.string.permission_denied);
            }
        }
    }


    /**
     * When isPrompt is true, every touch event delivered to the view shows the denial toast and is
     * consumed, so the view's own click handling never runs. When false, the listener returns
     * false and normal handling proceeds. In both cases it replaces any earlier touch listener.
     */
    public void promptOpera(View[] ivHeaderAdd, final boolean isPrompt) {
        if (ivHeaderAdd != null) {
            int length = ivHeaderAdd.length;
            View itemView;
            for (int i = 0; i < length; i++) {
                itemView = ivHeaderAdd[i];
                if(itemView != null) {
                    itemView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (isPrompt) {
                                ToastUtils.show(R.string.permission_denied);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets the same visibility on every non-null view in the array; a null array does nothing.
     */
    private void setViewHideShow(View[] ivHeaderAdd, int value) {
        if (ivHeaderAdd != null) {
            int length = ivHeaderAdd.length;
            View itemView;
            for (int i = 0; i < length; i++) {
                itemView = ivHeaderAdd[i];
                if (itemView != null) {
                    itemView.setVisibility(value);
                }
            }
        }
    }

    /**
     * Window alpha ranges from 1.0, opaque, toward 0; for example 0.5 makes the whole activity
     * window half transparent, content included.
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /*检查消息的权限开关*/
    private boolean isEnableNotification() {
        // Reads the hidden OP_POST_NOTIFICATION constant and calls checkOpNoThrow through
        // reflection, because neither is public API. The result is true only for MODE_ALLOWED. Any
        // Throwable, including a failed reflection lookup, is treated as notifications being
        // enabled.
        boolean isOpened = false;
        try {
            String CHECK_OP_NO_THROW = "checkOpNoThrow";
            String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

            AppOpsManager mAppOps = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = this.getApplicationInfo();
            String pkg = this.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
            }
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);// 获取
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
            //反射得到 OP_POST_NOTIFICATION的值
            int value = (int) opPostNotificationValue.get(Integer.class);
            //反射mAppOps的checkOpNoThrow方法得到返回值
            isOpened = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Throwable e) {
            e.printStackTrace();
            //检查出错时默认视为开启
            isOpened = true;
        }
        return isOpened;
    }

    /**
     * 根据音频的标签获取声音文件的资源ID
     *
     * @return
     */
    public static int getResIdAsName() {
        // Maps the sound file name stored under "music" to a raw resource. An empty or
        // unrecognized name keeps the R.raw.first default.
        int resId = R.raw.first; //默认
        String name = SharedPreferenceUtils.getString("music");
        if (!TextUtils.isEmpty(name)) {
            if (name.equals("car_whistle.wav")) {
                resId = R.raw.car_whistle;
            } else if (name.equals("human_voice.wav")) {
                resId = R.raw.human_voice;
            } else if (name.equals("alarm.wav")) {
                resId = R.raw.alarm;
            }
        }
        return resId;
    }

    /**
     * 通过声音文件的标签获取声音文件的名称
     *
     * @param label
     * @return
     */
    public String findFileName(String label) {
        // The name and label arrays are read as parallel lists, so the label at index i gives the
        // name at index i. Both must keep the same order, and the name array must be at least as
        // long as the label array. A null label or a label that is not found returns "".
        String[] mMusicNames = ResourceUtils.getStringArrayAsId(R.array.music_name);
        String[] mMusicLabels = ResourceUtils.getStringArrayAsId(R.array.music_label);
        if (label != null) {
            for (int i = 0, size = mMusicLabels.length; i < size; i++) {
                if (mMusicLabels[i].equals(label)) {
                    return mMusicNames[i];
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /*弹出或收起输入法*/
    public void setInputMethodManager(boolean isOpenInput, EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isOpenInput) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. Hiding uses the
            // view's window token, so the EditText must be attached to a window.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void closeKeyboard(Context mContext, View editText) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Static form for callers without the application instance; it only hides the keyboard.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //用来计算GridView的高度

    public static void setListViewHeight(GridView listView) {
        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        // Sizes a grid so that all rows fit without scrolling. It takes the first item of each row
        // of three and sums their heights. Trace: 7 items give i = 0, 3, 6, so three rows are
        // measured. Nothing changes when there is no adapter.
        if (listAdapter != null) {

            int totalHeight = 0;
            // The column count is fixed at 3; the grid's own column setting is not read.
            int col = 3;

            for (int i = 0; i < listAdapter.getCount(); i += col) { // listAdapter.getCount()返回数据项的数目

                View listItem = listAdapter.getView(i, null, listView);

                // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
                // without width constraints.
                listItem.measure(0, 0); // 计算子项View 的宽高

                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();

            // Only item heights are summed, so grid padding and vertical spacing are not included
            // in the height set here.
            params.height = totalHeight;

            listView.setLayoutParams(params);
        }

    }

    public View getRootView(Activity context) {
        // Returns the content frame that holds the activity's own layout, below the window
        // decorations.
        return context.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public int getStatusBarHeight(Activity context) {
        // Pixel height of the system status bar dimension, or -1 when the platform does not define
        // that resource.
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");


        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 得到终端设备唯一标识码
     *
     * @return 设备唯一标识码
     */
    public String getDeviceToken() {
        // Returns the telephony device id. When that is empty or the call throws, for example
        // without the phone-state permission, it falls back to the current time in milliseconds as
        // text, which differs on each call.
        String DEVICE_ID = null;
        try {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            DEVICE_ID = tm.getDeviceId();
        } catch (Exception e) {
        }
        if (StringUtils.isEmpty(DEVICE_ID)) {
            DEVICE_ID = System.currentTimeMillis() + "";
        }
        return DEVICE_ID;
    }

    public void removeWindowManager() {
        // Takes down the push popup when one exists; otherwise nothing happens.
        if (mPushMessagePopu != null) {
            mPushMessagePopu.remove();
        }
    }

    /**
     * Two-way result used by the callback forms of the permission checks.
     */
    public interface hasAuthCallBack {
        void doPass();

        void doNotPass();
    }

    public Activity getCurrentActivity() {
        // Most recent activity as tracked by the lifecycle callbacks; it can be null before the
        // first activity is created.
        return mActivity;
    }

    public static void setsAppApplication(AppApplication sAppApplication) {
        AppApplication.sAppApplication = sAppApplication;
    }

    /**
     * Null until onCreate has run.
     */
    public static AppApplication getInstance() {
        return sAppApplication;
    }

    public PatchManager getPatchManager() {
        return mPatchManager;
    }


    /**
     * Expects {"msg_body":{"text":...,"extras":{"action":n,...}}}. The text becomes the
     * notification title for order pushes. Action 1 goes to doAuthChange with the whole raw
     * message, 2 to doOrderChange with extras.order, 3 to doGoodsChange with extras.goods, 4 to 6
     * to doSystemMessage with extras.message, and 8 and 9 show dialogs. A missing msg_body is
     * ignored, and invalid top-level JSON is printed.
     */
    public void reportMessage(String s) {
        if (!StringUtils.isEmpty(s)) {
            try {
                JSONObject message = new JSONObject(s);
                JSONObject msg_body = message.optJSONObject("msg_body");
                if (msg_body != null) {
                    String title = msg_body.optString("text");
                    JSONObject extras = msg_body.optJSONObject("extras");
                    // optInt returns 0 when the action is missing, so that case, like 7 and any
                    // unlisted value, falls to default and is ignored.
                    int action = extras.optInt("action");
                    switch (action) {
                        case 1:
                            doAuthChange(s);
                            break;
                        case 2:
                            doOrderChange(extras.optJSONObject("order"), title);
                            break;
                        case 3:
                            doGoodsChange(extras.optJSONObject("goods"));
                            break;
                        case 4:
                        case 5:
                        case 6:
                            doSystemMessage(extras.optJSONObject("message"));
                            break;
                        case 8:
                            // Action 8 shows its dialog only in the foreground and not on the
                            // Welcome or Login screens; action 9 excludes only the Welcome screen.
                            if (isAppOnForeground()) {
                                if(mActivity != null && !(mActivity instanceof WelcomeActivity) && !(mActivity instanceof LoginActivity)){
                                    showUpdateDialog();
                                }
                            }
                            break;
                        case 9:
                            if (isAppOnForeground()) {
                                if(mActivity != null && !(mActivity instanceof WelcomeActivity)){
                                    shopModifyDialog();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void clearNotifications() {
        // Cancels every notification this app has posted; handler message 1 triggers it.
        NotificationManager mNotifiMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifiMgr.cancelAll();
    }

    private void doSystemMessage(final JSONObject extras) {
        // Only shown while in the foreground; in the background the push is dropped. The tip joins
        // the title and url directly, so title "T" and url "U" give "TU", and the popup opens
        // WebShowActivity with both as extras.
        if (isAppOnForeground()) {
            String tips = extras.optString("title") + extras.optString("url");
            Intent intent = new Intent(AppApplication.getInstance(), WebShowActivity.class);
            intent.putExtra("title", extras.optString("title"));
            intent.putExtra("url", extras.optString("url"));
            mPushMessagePopu.show(tips, intent);
        }
    }

    private void doGoodsChange(final JSONObject extras) {
        // Runs on the current activity's UI thread. The foreground check happens when the runnable
        // runs, not when the push arrives. The tip is built from the goods name, rule, bar code
        // and remain_inventory, and the popup opens GoodsDetailsActivity with the parsed goods.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAppOnForeground()) {
                    Goods goods = new Goods();
                    goods = JSON.parseObject(extras.toString(), Goods.class);
                    String tips = getString(R.string.goods_inventory_push_tips, goods.goods_name, goods.goods_rule, goods.bar_code, extras.optString("remain_inventory"));
                    Intent intent = new Intent(AppApplication.getInstance(), GoodsDetailsActivity.class);
                    intent.putExtra("goods", goods);
                    mPushMessagePopu.show(tips, intent);
                }
            }
        });
    }

    /**
     * In the foreground, it shows an in-app popup or dialog on the UI thread. In the background,
     * it posts a system notification whose tap broadcasts to NotificationReceiver. Types 1, 2 and
     * 3 only inform the user. Types 4, 5 and 401 also set the new-message flag, notify observers,
     * play a sound and report to OrderStateResolver.
     */
    public void doOrderChange(final JSONObject extras, String title) {
        if (isAppOnForeground()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again inside the runnable because the app can leave the
                        // foreground between posting and running.
                        if (isAppOnForeground()) {
                            OrderModel order = new OrderModel();
                            order = JSON.parseObject(extras.toString(), OrderModel.class);
                            Intent intent = new Intent();
                            // Types 1 to 3 open their matching detail screen from the popup, with
                            // the parsed order as the "order" extra.
                            if (order.order_type == 1) {
                                String tips = getString(R.string.order_helper_push_tips, order.order_code);
                                intent.setClass(mActivity, PurchaseGenerationDetailActivity.class);
                                intent.putExtra("order", order);
                                AppApplication.getInstance().mPushMessagePopu.show(tips, intent);
                            } else if (order.order_type == 2) {
                                String tips = getString(R.string.order_online_push_tips, order.order_code);
                                intent.setClass(mActivity, PurchaseOnlineDetailActivity.class);
                                intent.putExtra("order", order);
                                AppApplication.getInstance().mPushMessagePopu.show(tips, intent);

                            } else if (order.order_type == 3) {
                                String tips = getString(R.string.order_transfer_push_tips, extras.optString("dispatch_shop_name"));
                                // optInt returns 0 when dispatch_shop_id is absent, and the boxed
                                // value is never null, so shop_key is always attached, with
                                // shop_id 0 in that case.
                                Integer shopId = extras.optInt("dispatch_shop_id");
                                if (shopId != null) {
                                    Shop shop = new Shop();
                                    shop.shop_id = shopId;
                                    intent.putExtra("shop_key", shop);
                                }
                                intent.setClass(mActivity, AllocateDetailActivity.class);
                                intent.putExtra("order", order);
                                AppApplication.getInstance().mPushMessagePopu.show(tips, intent);
                            } else if (order.order_type == 4) {
                                // The flag and the observer notice come first. Tip, popup, sound
                                // and state report follow only when mUserModel and its shop exist.
                                // The tip picks the own-shop text when the push's shop_id equals
                                // the current shop id, and the other-shop text naming shop_name
                                // otherwise.
                                SharedPreferenceUtils.saveBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), true);
                                AppApplication.getInstance().mPushMessageResolver.pushNotify();
                                int shopId = extras.optInt("shop_id");
                                String shopName = extras.optString("shop_name");
                                String tips;
                                if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null) {
                                    if (AppApplication.getInstance().mUserModel.mShop.shop_id == shopId) {
                                        tips = getString(R.string.shop_own_new_order_tips);
                                    } else {
                                        tips = getString(R.string.shop_other_new_order_tips, shopName);
                                    }
                                    Shop shop = new Shop();
                                    shop.shop_id = shopId;
                                    intent.setClass(mActivity, ShopOnlinOrderDetailActivity.class);
                                    intent.putExtra("shop_key", shop);
                                    intent.putExtra("order", order);
                                    AppApplication.getInstance().mPushMessagePopu.show(tips, intent);
                                    playNotifyMusic(order.order_type);
                                    OrderStateResolver.notifyInComeChanged(order.order_type);
                                }
                            } else if (order.order_type == 5) {
                                SharedPreferenceUtils.saveBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), true);
                                AppApplication.getInstance().mPushMessageResolver.pushNotify();
                                int shopId = extras.optInt("shop_id");
                                String shopName = extras.optString("shop_name");
                                String tips;
                                if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null) {
                                    if (AppApplication.getInstance().mUserModel.mShop.shop_id == shopId) {
                                        tips = getString(R.string.shop_own_urging_order_lable);
                                    } else {
                                        tips = getString(R.string.shop_other_urging_order_lable, shopName);
                                    }
                                    // Types 5 and 401 use a dialog the user must close instead of
                                    // the popup, with no detail screen.
                                    showUrgingOrderDialog(tips);
                                    playNotifyMusic(order.order_type);
                                    OrderStateResolver.notifyInComeChanged(order.order_type);
                                }
                            } else if (order.order_type == 401) {
                                SharedPreferenceUtils.saveBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), true);
                                AppApplication.getInstance().mPushMessageResolver.pushNotify();
                                int shopId = extras.optInt("shop_id");
                                String shopName = extras.optString("shop_name");
                                String tips;
                                if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null) {
                                    if (AppApplication.getInstance().mUserModel.mShop.shop_id == shopId) {
                                        tips = getString(R.string.shop_own_cancle_order_lable);
                                    } else {
                                        tips = getString(R.string.shop_other_cancle_order_lable, shopName);
                                    }
                                    showCancleOrderDialog(tips);
                                    playNotifyMusic(order.order_type);
                                    OrderStateResolver.notifyInComeChanged(order.order_type);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or showing is printed, so a bad payload does
                        // not crash the UI thread.
                        e.printStackTrace();
                    }
                }
            });

        } else {
            // Background path: the push text becomes the notification title. Each listed type
            // posts one notification whose tap sends the "notification_clicked" broadcast. Types 1
            // to 3 carry no extras; 4, 5 and 401 carry shop_key, with id and name, and the order.
            // Any other type posts nothing.
            OrderModel order = new OrderModel();
            order = JSON.parseObject(extras.toString(), OrderModel.class);
            PushMessage message = new PushMessage();
            message.title = title;
            if (order.order_type == 1) {
                String tips = getString(R.string.order_helper_push_tips, order.order_code);
                Intent pushIntent = new Intent(AppApplication.getInstance().getApplicationContext(), NotificationReceiver.class);
                pushIntent.setAction("notification_clicked");
                message.detail = tips;
                notificationBroadcast(message, pushIntent);
            } else if (order.order_type == 2) {
                String tips = getString(R.string.order_online_push_tips, order.order_code);
                Intent pushIntent = new Intent(AppApplication.getInstance().getApplicationContext(), NotificationReceiver.class);
                pushIntent.setAction("notification_clicked");
                message.detail = tips;
                notificationBroadcast(message, pushIntent);
            } else if (order.order_type == 3) {
                String tips = getString(R.string.order_transfer_push_tips, extras.optString("dispatch_shop_name"));
                Intent pushIntent = new Intent(AppApplication.getInstance().getApplicationContext(), NotificationReceiver.class);
                pushIntent.setAction("notification_clicked");
                message.detail = tips;
                notificationBroadcast(message, pushIntent);
            } else if (order.order_type == 4) {
                // For type 4 the flag is written only when both user and shop exist, because
                // getCommonKey reads both.
                if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mUser != null && AppApplication.getInstance().mUserModel.mShop != null) {
                    SharedPreferenceUtils.saveBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), true);
                }
                AppApplication.getInstance().mPushMessageResolver.pushNotify();
                int shopId = extras.optInt("shop_id");
                String shopName = extras.optString("shop_name");
                String tips;
                if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null) {
                    if (AppApplication.getInstance().mUserModel.mShop.shop_id == shopId) {
                        tips = getString(R.string.shop_own_new_order_tips);
                    } else {
                        tips = getString(R.string.shop_other_new_order_tips, shopName);
                    }
                    // The sound plays before the notification is posted; the tip and the sound are
                    // skipped together when no current shop exists.
                    playNotifyMusic(order.order_type);
                    Intent pushIntent = new Intent(AppApplication.getInstance().getApplicationContext(), NotificationReceiver.class);
                    pushIntent.setAction("notification_clicked");
                    message.detail = tips;
                    Shop shop = new Shop();
                    shop.shop_id = shopId;
                    shop.shop_name = shopName;
                    pushIntent.putExtra("shop_key", shop);
                    pushIntent.putExtra("order", order);
                    notificationBroadcast(message, pushIntent);
                }
            } else if (order.order_type == 5) {
                SharedPreferenceUtils.saveBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), true);
                AppApplication.getInstance().mPushMessageResolver.pushNotify();
                int shopId = extras.optInt("shop_id");
                String shopName = extras.optString("shop_name");
                String tips;
                if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null) {
                    if (AppApplication.getInstance().mUserModel.mShop.shop_id == shopId) {
                        tips = getString(R.string.shop_own_urging_order_lable);
                    } else {
                        tips = getString(R.string.shop_other_urging_order_lable, shopName);
                    }
                    playNotifyMusic(order.order_type);
                    Intent pushIntent = new Intent(AppApplication.getInstance().getApplicationContext(), NotificationReceiver.class);
                    pushIntent.setAction("notification_clicked");
                    message.detail = tips;
                    Shop shop = new Shop();
                    shop.shop_id = shopId;
                    shop.shop_name = shopName;
                    pushIntent.putExtra("shop_key", shop);
                    pushIntent.putExtra("order", order);
                    notificationBroadcast(message, pushIntent);
                }
            } else if (order.order_type == 401) {
                SharedPreferenceUtils.saveBoolean("new_message_key" + AppApplication.getInstance().getCommonKey(), true);
                AppApplication.getInstance().mPushMessageResolver.pushNotify();
                int shopId = extras.optInt("shop_id");
                String shopName = extras.optString("shop_name");
                String tips;
                if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null) {
                    if (AppApplication.getInstance().mUserModel.mShop.shop_id == shopId) {
                        tips = getString(R.string.shop_own_cancle_order_lable);
                    } else {
                        tips = getString(R.string.shop_other_cancle_order_lable, shopName);
                    }
                    playNotifyMusic(order.order_type);
                    Intent pushIntent = new Intent(AppApplication.getInstance().getApplicationContext(), NotificationReceiver.class);
                    pushIntent.setAction("notification_clicked");
                    message.detail = tips;
                    Shop shop = new Shop();
                    shop.shop_id = shopId;
                    shop.shop_name = shopName;
                    pushIntent.putExtra("shop_key", shop);
                    pushIntent.putExtra("order", order);
                    notificationBroadcast(message, pushIntent);
                }
            }
        }
    }


    /**
     * A push that arrives while the Welcome screen is current is queued for replay by
     * doCashMessage. In the foreground on any other screen, a dialog with a single button is shown
     * on the UI thread. From Login the button only closes it; elsewhere it opens HomeActivity with
     * requestExit in a new task and then closes.
     */
    private void doAuthChange(final String message) {

        if(mActivity != null && mActivity instanceof WelcomeActivity){
            savePushMessage(message);
        }

        if (isAppOnForeground()) {

            if(mActivity != null && !(mActivity instanceof WelcomeActivity)){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final CommonDialog mCommonDialog = CommonDialog.show(mActivity, AppApplication.this.getString(R.string.auth_change_dialog_lable), false);
                        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
                        mCommonDialog.hideSecondaryButton();
                        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // mActivity is read when the button is clicked, not when the
                                // dialog opened, so the check applies to whichever screen is
                                // current at that moment.
                                if (mActivity == null || !(mActivity instanceof LoginActivity)) {
                                    Intent intent = new Intent(AppApplication.this.getApplicationContext(), HomeActivity.class);
                                    intent.putExtra("requestExit", true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mActivity.startActivity(intent);
                                    mCommonDialog.dismiss();
                                }else{
                                    mCommonDialog.dismiss();
                                }
                            }
                        });
                        mCommonDialog.show();
                    }
                });
            }
        }
    }

    // 清除保存的用户token
    private void clearData() {
        // Removes only the "token" field from the current account's stored record, so the account
        // stays in "list" with its other data. Nothing happens when no record is stored.
        String account = AppApplication.getInstance().mUserModel.mUser.account;
        String mobileJson = SharedPreferenceUtils.getString(account);
        if (!StringUtils.isEmpty(mobileJson)) {
            try {
                JSONObject data = new JSONObject(mobileJson);
                data.remove("token");
                SharedPreferenceUtils.getSharedPreferences().edit().putString(account, data.toString()).commit();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    public boolean isAppOnForeground() {
        // True only if a running process whose name equals the package name has
        // IMPORTANCE_FOREGROUND; a null process list gives false.
        boolean result = false;
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Appends a message with a trailing '#', so an empty queue plus "A" gives "A#", and adding "B"
     * gives "A#B#". doCashMessage removes entries from the front, so replay order matches arrival
     * order. Empty messages are not queued.
     */
    private void savePushMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            String messages = SharedPreferenceUtils.getString("push_messages");
            if (!StringUtils.isEmpty(messages)) {
                messages = messages + message + "#";
            } else {
                messages = message + "#";
            }
            SharedPreferenceUtils.getSharedPreferences().edit().putString("push_messages", messages).commit();
        }
    }


    /**
     * Acts only in the foreground and falls back to the current activity when none is passed. The
     * class match is exact, so a subclass of NoNetActivity counts as a normal screen.
     */
    public void noNetExcute(Activity activity) {
        if (AppApplication.getInstance().isAppOnForeground()) {
            if (activity == null) {
                activity = AppApplication.getInstance().getCurrentActivity();
            }
            if (mIsNetworkConnected) {
                if (activity != null && activity.getClass().equals(NoNetActivity.class)) {
                    activity.finish();
                }
            } else {
                if (activity != null && !activity.getClass().equals(NoNetActivity.class)) {
                    activity.startActivity(new Intent(activity, NoNetActivity.class));
                }
            }
        }
    }

    /**
     * Shows the signed-in-elsewhere notice, except on the Welcome screen. Handler message 0 closes
     * it after 2000 ms. Closing it, by the timer or by the user, opens HomeActivity with
     * requestExit unless the current activity is Login.
     */
    public void showDialog() {
        if (mActivity != null && !(mActivity instanceof WelcomeActivity)) {
            mCommonDialog = CommonDialog.show(mActivity, "");
            mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
            mCommonDialog.getTextView().setText(R.string.user_account_login_in_other_device_tips);
            mCommonDialog.getOptionView().setVisibility(View.GONE);
            mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (mActivity == null || !(mActivity instanceof LoginActivity)) {
                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                        intent.putExtra("requestExit", true);
                        mActivity.startActivity(intent);
                    }
                }
            });
            QuavaviaHandler.getInstance().sendEmptyMessageDelayed(0, 2000, mHandler);
        }
    }


    /**
     * Same timed flow as showDialog with the update notice. It has no screen guard of its own;
     * reportMessage filters the Welcome and Login screens before calling it.
     */
    public void showUpdateDialog() {
        mCommonDialog = CommonDialog.show(mActivity, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getTextView().setText(R.string.app_upload_waring_tips);
        mCommonDialog.getOptionView().setVisibility(View.GONE);
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mActivity == null || !(mActivity instanceof LoginActivity)) {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.putExtra("requestExit", true);
                    mActivity.startActivity(intent);
                }
            }
        });
        QuavaviaHandler.getInstance().sendEmptyMessageDelayed(0, 2000, mHandler);
    }


    /**
     * Same timed flow with the shop-change notice; reportMessage excludes the Welcome screen
     * before calling it.
     */
    public void shopModifyDialog() {
        mCommonDialog = CommonDialog.show(mActivity, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getTextView().setText(R.string.shop_modify_waring_tips);
        mCommonDialog.getOptionView().setVisibility(View.GONE);
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mActivity == null || !(mActivity instanceof LoginActivity)) {
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.putExtra("requestExit", true);
                    mActivity.startActivity(intent);
                }
            }
        });
        QuavaviaHandler.getInstance().sendEmptyMessageDelayed(0, 2000, mHandler);
    }

    /**
     * Message 0 closes the current dialog; message 1 clears all notifications.
     */
    private MessageHandler mHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // dismiss throws IllegalArgumentException when the dialog's window is no
                        // longer attached, for example when its activity has gone within the
                        // two-second delay, so it is printed and ignored.
                        mCommonDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    //清除所有通知
                    clearNotifications();
                    break;
            }
        }
    };

    /**
     * Notice with no timer; it stays until the user closes it. The primary button gets the
     * acknowledge text in main color on white, and the secondary button is hidden.
     */
    public void showCancleOrderDialog(String tips) {
        mCommonDialog = CommonDialog.show(mActivity, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getTextView().setText(tips);
        mCommonDialog.getPrimaryButton().setText(R.string.know_lable);
        mCommonDialog.getPrimaryButton().setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        mCommonDialog.getPrimaryButton().setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
        mCommonDialog.hideSecondaryButton();
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * Same layout as the cancel dialog with a different image; it is also closed only by the user.
     */
    public void showUrgingOrderDialog(String tips) {
        mCommonDialog = CommonDialog.show(mActivity, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.wangdian_order_urge_popup);
        mCommonDialog.getTextView().setText(tips);
        mCommonDialog.getPrimaryButton().setText(R.string.know_lable);
        mCommonDialog.getPrimaryButton().setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        mCommonDialog.getPrimaryButton().setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
        mCommonDialog.hideSecondaryButton();
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    public void playNotifyMusic(int type) {
        String musicUri = "android.resource://" + AppApplication.getInstance().getPackageName() + "/";
        Uri uri = null;
        int resId = -1;
        boolean isEnable = SharedPreferenceUtils.getBoolean("online_order_alarmring_setting", true);
        if (isEnable) {
            switch (type) {
                case 4:
                    resId = R.raw.new_order;
                    break;
                case 5:
                    resId = R.raw.urging_order;
                    break;
                case 401:
                    resId = R.raw.cancle_order;
                    break;
            }
            if (resId != -1) {
                uri = Uri.parse(musicUri + resId);
                if (mRingtone != null && mRingtone.isPlaying()) {
                    //如果正在播放
                    mRingtone.stop();
                }
                //播放
                mRingtone = RingtoneManager.getRingtone(AppApplication.getInstance(), uri);
                mRingtone.play();
            }

        }
    }


    /**
     * Carrier for one system notification: title, text, and type, which is used as the
     * notification id.
     */
    public class PushMessage {
        public int type;
        public String title;
        public String detail;
    }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT. Every intent passed in shares the same
     * receiver and action, so they resolve to one PendingIntent whose extras are replaced by the
     * newest. doOrderChange never sets type, so the id is 0 and each post replaces the previous
     * one.
     */
    private void notificationBroadcast(PushMessage msg, Intent intent) {
        NotificationManager manager = (NotificationManager) getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(getInstance());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle(msg.title);
        builder.setContentText(msg.detail);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        Notification notification = builder.getNotification();
        //将通知消息设为自动取消并闪灯
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        // Pattern values alternate delay and vibration: 0 ms wait, 1000 ms on, 1000 ms off, 1000
        // ms on.
        notification.vibrate = new long[]{0, 1000, 1000, 1000};
        // Cancelling the same id first removes the earlier notification, so the new one is posted
        // fresh instead of as an update to the old one.
        manager.cancel(msg.type);
        manager.notify(msg.type, notification);
    }
    
    
    /**
     * Does nothing before initCloudChannel has created the service; the callbacks ignore the
     * outcome.
     */
    public void bindAccount(String account) {
        if (mPushService != null) {
            Log.d(TAG, "bind account:" + account);
            mPushService.bindAccount(account, new CommonCallback() {
                @Override
                public void onSuccess(String s) {}
                @Override
                public void onFailed(String s, String s1) {}
            });
        }
    }
    
    public void unBindAccount(String account) {
        if (mPushService != null) {
            // Unbinds the account currently bound to the device; the callbacks ignore the outcome.
            mPushService.unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String s) {  }
                @Override
                public void onFailed(String s, String s1) {  }
            });
        }
    }
    
    /**
     * Accepts a comma-separated list and adds each alias in its own call; "a,b" gives
     * addAlias("a") and addAlias("b"). Each result is only logged, and an empty alias string does
     * nothing.
     */
    public void bindAlias(String alias) {
        if (mPushService != null && !StringUtils.isEmpty(alias)) {
            Log.d(TAG, "bind alias:" + alias);
            String[] aliass = alias.split(",");
            for (String ali : aliass) {
                mPushService.addAlias(ali, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "android bindAlias success");
                    }
                    @Override
                    public void onFailed(String s, String s1) {
                        Log.d(TAG, "android bindAlias fail");
                    }
                });
            }
        }
    }
    
    public void unBindAlias(String alias) {
        // Counterpart of bindAlias that removes each comma-separated alias separately and logs
        // each result.
        if (mPushService != null && !StringUtils.isEmpty(alias)) {
            String[] aliass = alias.split(",");
            for (String ali : aliass) {
                mPushService.removeAlias(ali, new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "android unBindAlias success");
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        Log.d(TAG, "android unBindAlias fail");
                    }
                });
            }
        }
    }
    
    /**
     * Joins the tags only for the log line, so ["x","y"] logs "x,y,". The SDK result goes to the
     * caller's listener. When the push service is missing, the listener is never called, so
     * callers should not wait on it.
     */
    public void bindTag(int target, String[] tags, String alias, final OnBindLinster linster) {
        if (mPushService != null) {
            StringBuffer sb = new StringBuffer();
            for (String tag : tags) {
                sb.append(tag);
                sb.append(",");
            }
            Log.d(TAG, "bind tags:" + sb.toString());
            mPushService.bindTag(target, tags, alias, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    linster.onSuccess();
                }
                @Override
                public void onFailed(String s, String s1) {
                    linster.onFailed();
                }
            });
        }
    }
    
    /**
     * Counterpart of bindTag with the same listener forwarding, and the same silence when the push
     * service is missing.
     */
    public void unBindTag(int target, String[] tags, String alias, final OnBindLinster linster) {
        if (mPushService != null) {
            mPushService.unbindTag(target, tags, alias, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    linster.onSuccess();
                }
                @Override
                public void onFailed(String s, String s1) {
                    linster.onFailed();
                }
            });
        }
    }
    
    /**
     * Sends two separate requests to the push service, one for the device-target tag list and one
     * for the alias list.
     */
    public void listBindTag() {
        if (mPushService != null) {
            mPushService.listTags(CloudPushService.DEVICE_TARGET, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    
                }

                @Override
                public void onFailed(String s, String s1) {
                }
            });
            mPushService.listAliases(new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                }

                @Override
                public void onFailed(String s, String s1) {
                }
            });
        }
    }

}
