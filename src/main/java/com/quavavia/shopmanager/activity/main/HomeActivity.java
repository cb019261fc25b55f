/*
 * Runs the app's main screen: a left sliding menu, five bottom tabs whose fragments are swapped in
 * one content frame, and a popup grid of shortcuts. onCreate registers this activity with the
 * app-wide shop-switch and auth-update resolvers. It may show a guide page and starts the
 * push-binding load. It may also open or announce an online order passed in the launching intent,
 * then runs init. init builds the menu and tabs, deletes the downloaded update folder, starts an
 * update check and, when authorized, a daily online-order check. mSelectedIndex is the shared
 * record of the visible tab: switchTabContent hides the fragment it names and shows or lazily adds
 * the target. Presenters report back through the implemented view interfaces, and logout unbinds
 * push, drops the stored token and returns to LoginActivity.
 */
package com.quavavia.shopmanager.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.model.UpgradeFileBean;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.FileUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.common.lib.utils.UpdateManager;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.PurchaseSaveActivity;
import com.quavavia.shopmanager.activity.bills.RefundSaveActivity;
import com.quavavia.shopmanager.activity.goods.AddGoodsActivity;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryCardOperaView;
import com.quavavia.shopmanager.activity.inventory.InventoryCardActivity;
import com.quavavia.shopmanager.activity.inventory.InventoryGoodsListActivity;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardOperaEnum;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryCardOperaPresenter;
import com.quavavia.shopmanager.activity.main.IView.IPushView;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.main.enums.ShortCutEnum;
import com.quavavia.shopmanager.activity.main.presenter.PushPresenter;
import com.quavavia.shopmanager.activity.pos.CashCaptureActivity;
import com.quavavia.shopmanager.activity.purchase.PurchaseOnlineActivity;
import com.quavavia.shopmanager.activity.revenue.RevenueRecordListAcitvity;
import com.quavavia.shopmanager.activity.shop.IView.IOrderStatisticsView;
import com.quavavia.shopmanager.activity.shop.ShopOnlinOrderDetailActivity;
import com.quavavia.shopmanager.activity.shop.ShopOnlineOrderListActivity;
import com.quavavia.shopmanager.activity.shop.presenter.OnlineOrderStatisticsPresenter;
import com.quavavia.shopmanager.activity.supplier.SupplierSaveActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.AppConfig;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.OrderStatistics;
import com.quavavia.shopmanager.bean.PUser;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityHomeBinding;
import com.quavavia.shopmanager.fragment.BusinessFragment;
import com.quavavia.shopmanager.fragment.GoodsFragment;
import com.quavavia.shopmanager.fragment.HomeFragment;
import com.quavavia.shopmanager.fragment.MenuFragment;
import com.quavavia.shopmanager.fragment.ReportFragmentNew;
import com.quavavia.shopmanager.fragment.WarehouseFragment;
import com.quavavia.shopmanager.listener.OnBindLinster;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.observer.AuthUpdateObserver;
import com.quavavia.shopmanager.observer.AuthUpdateResolver;
import com.quavavia.shopmanager.observer.SwitchShopResultObserver;
import com.quavavia.shopmanager.observer.SwitchShopResultResolver;
import com.quavavia.shopmanager.utils.GuidePageManager;
import com.quavavia.shopmanager.utils.GuidePageUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.PushMessagePopu;
import com.quavavia.shopmanager.widget.ShortGridCutView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for tab buttons, shortcut grid clicks, delayed messages, presenter
 * results and the two app-wide observers, so all of these callbacks arrive on this instance.
 */
public class HomeActivity extends SlidingFragmentActivity implements
        CompoundButton.OnCheckedChangeListener, SwitchShopResultObserver, ShortGridCutView.onClickListener, IInventoryCardOperaView, MessageHandler, AuthUpdateObserver, IOrderStatisticsView,
        IPushView {

    /**
     * Tab indexes stored as radio button tags, parsed back in onCheckedChanged and used as switch
     * cases; they must stay distinct, and any other value makes switchTabContent return without
     * committing.
     */
    private static final int HOME_PAGE = 1;
    private static final int REPORT_PAGE = 2;
    private static final int GOOD_PAGE = 3;
    private static final int HOUSE_PAGE = 4;
    private static final int BUSINESS_PAGE = 5;

    /**
     * Computed at runtime from the concrete class; passed to the presenters and used in log lines.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Data-binding object for the layout; it receives the user model and the Handler whose app
     * method opens the shortcut popup.
     */
    private ActivityHomeBinding mActivityHomeBinding;
    public RadioButton mHomeRbt;
    private RadioButton mReportRbt;
    private RadioButton mGoodRbt;
    private RadioButton mHousRbt;
    public RadioButton mBusinessRbt;
    private RadioGroup mNavigationGroup;
    private MenuFragment mMenuFragment;
    private Fragment mGoodFragment;
    private Fragment mHouseFragment;
    private Fragment mBusinessFragment;
    private Fragment mReportFragment;
    private HomeFragment mHomeFragment;

    /**
     * Tab currently shown; switchTabContent reads it to find the fragment to hide, so it is
     * updated only after the new transaction is committed.
     */
    private int mSelectedIndex;


    /**
     * Presenter for inventory-card operations; the ADD_STOCK shortcut goes through it and its
     * model supplies the toast text and data in inventoryCardSuccessUpdateUI.
     */
    private InventoryCardOperaPresenter mPresenter;

    /**
     * True for about two seconds after a first back press; a second press while it is set exits,
     * and handleMessage clears it.
     */
    private boolean mIsWaitPressBack;
    /**
     * Shortcut values shown in the grid; loaded in initPopu, replaced by the result of
     * ShortCutActivity and sent back to that screen as the "list" extra.
     */
    private ArrayList<Integer> mMarkList;
    private ShortGridCutView mShortCutView;
    /**
     * Built anew by Handler.initPopu on each tap of the app button; onClickClose dismisses it, so
     * a close click relies on the popup having been built.
     */
    private PopupWindow mShortCutPop;
    private OnlineOrderStatisticsPresenter mOnlineOrderStatisticsPresenter;
    /**
     * Queue of per-shop order statistics; the dialog always shows the head entry and removes it on
     * dismiss before showing the next.
     */
    private List<OrderStatistics> orderStatisticsList = new ArrayList<>();
    private PushPresenter mPushPresenter;

    /**
     * Callback handed to MenuFragment so the menu can reach this activity's private logout.
     */
    public interface ILogout {
        void logout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registrations here are undone in onDestroy; without that, the app-wide resolvers would
        // keep calling into a destroyed activity.
        AppApplication.getInstance().mSwitchShopResolver.addObserver(this);
        AppApplication.getInstance().mAuthUpdateResolver.addObserver(this);
        AppApplication.getInstance().mPushMessagePopu = PushMessagePopu.init(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mActivityHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setContentView(mActivityHomeBinding.getRoot());
        // The guide key joins the class name with the app version, so each app version is checked
        // under its own key.
        if (GuidePageManager.hasNotShowed(this, HomeActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())) {
            ResourceUtils.setWindowStatusBarColor(this, R.color.deep_black);
            new GuidePageUtils.Builder(this)
                    .setLayoutId(R.layout.view_home_guide_page)
                    .setKnowViewId(R.id.message_btn)
                    .setPageTag(HomeActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())
                    .builder()
                    .apply();

            // The guide layout may be null, in which case neither the menu button nor the confirm
            // callback is wired.
            final View contentView = GuidePageUtils.getInstance().getLayoutView();
            if (contentView != null) {
                Button menuBtn = (Button) contentView.findViewById(R.id.menu_btn);
                // The menu button on the guide swaps the info layout for the message layout,
                // turning the guide into a two-step page.
                menuBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contentView.findViewById(R.id.info_layout).setVisibility(View.GONE);
                        contentView.findViewById(R.id.message_layout).setVisibility(View.VISIBLE);
                    }
                });
                Button button = (Button) contentView.findViewById(R.id.message_btn);
                GuidePageUtils.getInstance().setOnConfirmClickLinster(new GuidePageUtils.OnConfirmClickLinster() {
                    @Override
                    public void onConfirmClick() {
                        // On confirm the window alpha goes back to fully opaque and the status bar
                        // color is reset to the title color set aside while the guide was up.
                        AppApplication.getInstance().setWindowAlpha(HomeActivity.this, 1F);
                        ResourceUtils.setWindowStatusBarColor(HomeActivity.this, R.color.title_nav_start);
                    }
                });
            }
        }
        // Push data loads first; its result arrives in loadPushSuccess, which stores the push user
        // that logout later unbinds.
        mPushPresenter = new PushPresenter(this, this, TAG);
        mPushPresenter.loadPush();
        // Both extras must be present; only order type 4 is acted on, and any other type falls
        // through to init unchanged.
        if (getIntent().getSerializableExtra("shop_key") != null && getIntent().getSerializableExtra("order") != null) {
            final Shop shop = (Shop) getIntent().getSerializableExtra("shop_key");
            final OrderModel orderModel = (OrderModel) getIntent().getSerializableExtra("order");
            switch (orderModel.order_type) {
                case 4:
                    //线上店铺新订单消息提示
                    if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null) {
                        // When the order belongs to the shop currently logged in, its detail
                        // screen opens at once; for another shop a dialog naming that shop asks
                        // first.
                        if (AppApplication.getInstance().mUserModel.mShop.shop_id == shop.shop_id) {
                            String tips = getString(R.string.shop_own_new_order_tips);
                            Intent intent = new Intent(this, ShopOnlinOrderDetailActivity.class);
                            intent.putExtra("shop_key", shop);
                            intent.putExtra("order", orderModel);
                            startActivity(intent);
                        } else {
                            String tips = getString(R.string.shop_other_new_order_tips, shop.shop_name);
                            showNewOrderDialog(shop, orderModel, tips);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        init();
    }

    /**
     * Builds a reminder dialog whose primary button opens the detail screen for the given shop and
     * order, then dismisses the dialog.
     */
    private void showNewOrderDialog(final Shop shop, final OrderModel orderModel, String tips) {
        final CommonDialog mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getTextView().setText(tips);
        mCommonDialog.getPrimaryButton().setText(R.string.check_order_detail_lable);
        mCommonDialog.getPrimaryButton().setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        mCommonDialog.getPrimaryButton().setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, ShopOnlinOrderDetailActivity.class);
                intent.putExtra("shop_key", shop);
                intent.putExtra("order", orderModel);
                HomeActivity.this.startActivity(intent);
                mCommonDialog.dismiss();
            }
        });
        mCommonDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent with requestExit set to true logs the user out before the superclass
        // handles it; without that extra nothing extra happens.
        boolean requestExit = intent.getBooleanExtra("requestExit", false);
        if (requestExit) {
            logout();
        }
        super.onNewIntent(intent);
    }

    /**
     * Reads the push user before clearData, because clearData sets mPUser to null; the alias and
     * tag unbinds run only when a push user was loaded.
     */
    private void logout() {
        PUser user = AppApplication.getInstance().mUserModel.mPUser;
        if (user != null) {
            AppApplication.getInstance().unBindAlias(user.alias);
            AppApplication.getInstance().unBindTag(1, user.target, user.alias, new OnBindLinster() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "android unBindAlias success");
                }

                @Override
                public void onFailed() {
                    Log.d(TAG, "android unBindAlias failed");
                }
            });
        }
        // Local login data is cleared before LoginActivity starts, and finish removes this screen
        // so back does not return to it.
        clearData();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

    /**
     * Empties the cart, then rewrites the account's saved JSON without its "token" key; commit
     * writes synchronously, so the login screen reads the updated record.
     */
    private void clearData() {
        AppApplication.getInstance().mCart.mMap.clear();
        String account = AppApplication.getInstance().mUserModel.mUser.account;
        String mobileJson = SharedPreferenceUtils.getString(account);
        // In-memory token and push user are cleared only when saved JSON exists for the account;
        // with an empty value both are left as they are.
        if (!StringUtils.isEmpty(mobileJson)) {
            try {
                AppApplication.getInstance().mUserModel.mUser.token = null;
                AppApplication.getInstance().mUserModel.mPUser = null;
                JSONObject data = new JSONObject(mobileJson);
                data.remove("token");
                SharedPreferenceUtils.getSharedPreferences().edit().putString(account, data.toString()).commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters: initWidget must find the radio buttons before updateWidget applies auth to
     * them and initFragment checks one of them.
     */
    private void init() {
        initData();
        initSlidingMenu();
        initWidget();
        updateWidget();
        initFragment();
        deleteApkFiles();
        checkUpdate();
        // The online-order check runs only when the user passes the ORDER_MODULE / ONLINE_ORDER
        // auth; on failure nothing happens.
        AppApplication.getInstance().authController(RoleAuthEnum.ORDER_MODULE,RoleAuthEnum.ONLINE_ORDER, new AppApplication.hasAuthCallBack() {

            @Override
            public void doPass() {
                checkOnlineOrder();
            }

            @Override
            public void doNotPass() {
            }
        });
    }

    /**
     * Runs at most once per calendar day: if the saved date string equals today's, it returns;
     * otherwise it saves today first and then loads, so a failed load is not retried that day.
     */
    private void checkOnlineOrder() {
        String date = SharedPreferenceUtils.getString("order_check_prompt_date");
        String curDate = DateTools.getCurrentYMDDate();
        if (!curDate.equals(date)) {
            SharedPreferenceUtils.saveString("order_check_prompt_date", DateTools.getCurrentYMDDate());
            // The statistics presenter is created on first use and reused afterwards; its results
            // come back through loadOnlineOrderStatisticsSuccess.
            if(mOnlineOrderStatisticsPresenter == null) {
                mOnlineOrderStatisticsPresenter = new OnlineOrderStatisticsPresenter(this, this, TAG);
                mOnlineOrderStatisticsPresenter.loadData();
            }else {
                mOnlineOrderStatisticsPresenter.loadData();
            }
        }
    }

    /**
     * Deletes the Update folder under external storage named after the package's last segment, so
     * downloaded update files left from earlier runs are removed at each start.
     */
    private void deleteApkFiles() {
        String apkFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getProjectName() + "/Update/";
        File file = new File(apkFile);
        if (file != null && file.isDirectory()) {
            FileUtils.deleteDirectory(file);
        }
    }

    /**
     * Returns the last dot-separated segment of the package name; for a.b.shop it returns "shop".
     */
    private String getProjectName() {
        String[] names = getPackageName().split("\\.");
        return names[names.length - 1];
    }

    /**
     * Fills an update request with the OS code, the SDK level as text, the user token and a
     * version-check URL built from AppConfig.IP, then hands it to UpdateManager.
     */
    private void checkUpdate() {
        UpgradeFileBean uFileBean = new UpgradeFileBean();
        uFileBean.os = "1";
        uFileBean.os_version = Build.VERSION.SDK_INT + "";
        uFileBean.token = AppApplication.getInstance().mUserModel.mUser.token;
        uFileBean.checkUrl = String.format("https://%s/server/shop/web/app/", AppConfig.IP) + "basic/version-check";
        uFileBean.os_type = UpgradeFileBean.SURPERMARKET_NEW;
        startNotifyActivity(uFileBean);
    }

    private void startNotifyActivity(UpgradeFileBean uFileBean) {
        // The close flag is reset before each check, and the current app version is passed so
        // UpdateManager can compare it with the server's answer.
        UpdateManager.setIsClose(false);
        UpdateManager.getUpdateManager().checkAppUpdate(HomeActivity.this, true, uFileBean, false, "", AppApplication.getInstance().getAppVersion());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the app-level cash message handling each time this screen returns to the
        // foreground.
        AppApplication.getInstance().doCashMessage();
    }

    /**
     * Starts on the home tab, and binds the Handler instance so the layout's app button can call
     * its app method.
     */
    private void initData() {
        mSelectedIndex = HOME_PAGE;
        mPresenter = new InventoryCardOperaPresenter(this, this, TAG);
        mActivityHomeBinding.setHandler(new Handler());
    }

    private void initIndex() {
    }

    /**
     * 初始化侧滑菜单
     */
    private void initSlidingMenu() {
        // The menu fragment's logout routes back to this activity's logout.
        mMenuFragment = new MenuFragment(new ILogout() {
            @Override
            public void logout() {
                HomeActivity.this.logout();
            }
        });
        // The menu layout must be set as the behind view before its menu_frame container can
        // receive the fragment.
        setBehindContentView(R.layout.menu_frame_left);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame, mMenuFragment).commit();

        SlidingMenu sm = getSlidingMenu();
        sm.setMode(SlidingMenu.LEFT);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(null);
        sm.setOffsetFadeDegree(0.4F);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setFadeDegree(0.35F);
        // Margin touch mode lets the menu be dragged open only from the screen edge, leaving
        // swipes inside the tab content to the fragments.
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        sm.setBehindScrollScale(0.5F);
    }

    /**
     * 初始化控件使其具有作用
     */
    private void initWidget() {

        // Each tab button gets this activity as its listener and a tag holding its tab index;
        // onCheckedChanged parses that tag, so tags must stay numeric.
        mHomeRbt = (RadioButton) findViewById(R.id.home);
        mHomeRbt.setOnCheckedChangeListener(this);
        mReportRbt = (RadioButton) findViewById(R.id.report);
        mReportRbt.setOnCheckedChangeListener(this);
        mGoodRbt = (RadioButton) findViewById(R.id.good);
        mGoodRbt.setOnCheckedChangeListener(this);
        mHousRbt = (RadioButton) findViewById(R.id.warehouse);
        mHousRbt.setOnCheckedChangeListener(this);
        mBusinessRbt = (RadioButton) findViewById(R.id.business);
        mBusinessRbt.setOnCheckedChangeListener(this);

        mNavigationGroup = (RadioGroup) findViewById(R.id.navigation_group);
        mHomeRbt.setTag(HOME_PAGE);
        mReportRbt.setTag(REPORT_PAGE);
        mGoodRbt.setTag(GOOD_PAGE);
        mHousRbt.setTag(HOUSE_PAGE);
        mBusinessRbt.setTag(BUSINESS_PAGE);
    }

    /**
     * 刷新底边bottom
     */
    private void updateWidget() {
        updateBottomView();
        updateBottomViewAuth();
    }

    /**
     * Headquarters shops guard the report, goods and warehouse tabs with headquarters permissions;
     * other shops guard report (module only) and goods (ADD_GOODS). Home and business buttons are
     * never guarded here. Also re-run from notifyAuthChanged.
     */
    private void updateBottomViewAuth() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            //权益
            AppApplication.getInstance().authController(RoleAuthEnum.HEADQUARTERS_MODULE, RoleAuthEnum.HEADQUARTERS_REPORT, AuthOperaEnum.PROMPT, mReportRbt);
            AppApplication.getInstance().authController(RoleAuthEnum.HEADQUARTERS_MODULE, RoleAuthEnum.HEADQUARTERS_GOODS, AuthOperaEnum.PROMPT, mGoodRbt);
            AppApplication.getInstance().authController(RoleAuthEnum.HEADQUARTERS_MODULE, RoleAuthEnum.HEADQUARTERS_WAREHOUSE, AuthOperaEnum.PROMPT, mHousRbt);

        } else {
            AppApplication.getInstance().authController(RoleAuthEnum.REPORT_MODULE, null, AuthOperaEnum.PROMPT, mReportRbt);
            AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.ADD_GOODS, AuthOperaEnum.PROMPT, mGoodRbt);
        }

    }

    private void updateBottomView() {
        // Pushes the current user model into the binding so the bottom views refresh from it.
        mActivityHomeBinding.setUserModel(AppApplication.getInstance().mUserModel);
    }

    /**
     * Adds the home fragment, then checks its button; if the button was not already checked, its
     * listener re-enters switchTabContent with the same index, which hides and then shows the same
     * fragment.
     */
    private void initFragment() {
        switchTabContent(mSelectedIndex);
        selectRbnByIndex(mSelectedIndex);
    }

    /**
     * 根据ID的变换进行fragment变换
     *
     * @param tabIndex tab的位置
     */
    private void switchTabContent(int tabIndex) {
        // Hides the visible tab's fragment, then shows the target or creates and adds it on first
        // visit. Example: from HOME to GOOD the first time, home is hidden, a GoodsFragment is
        // added, and mSelectedIndex becomes 3; going back to HOME hides goods and shows home.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        Fragment currentFragment = getCurrentFragmentList();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        switch (tabIndex) {
            case HOME_PAGE: // 零售
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.content_frame, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case REPORT_PAGE://报表
                if (mReportFragment == null) {
                    mReportFragment = new ReportFragmentNew();
                    transaction.add(R.id.content_frame, mReportFragment);
                }
                // The report fragment is shown both when just added and when reused.
                transaction.show(mReportFragment);
                break;
            case GOOD_PAGE://商品
                if (mGoodFragment == null) {
                    mGoodFragment = new GoodsFragment();
                    transaction.add(R.id.content_frame, mGoodFragment);
                } else {
                    transaction.show(mGoodFragment);
                }
                break;
            case HOUSE_PAGE: //仓库
                if (mHouseFragment == null) {
                    mHouseFragment = new WarehouseFragment();
                    transaction.add(R.id.content_frame, mHouseFragment);
                } else {
                    transaction.show(mHouseFragment);
                }
                break;
            case BUSINESS_PAGE:
                if (mBusinessFragment == null) {
                    mBusinessFragment = new BusinessFragment();
                    transaction.add(R.id.content_frame, mBusinessFragment);
                } else {
                    transaction.show(mBusinessFragment);
                }
                break;

            // An unknown index returns before commit, so the hide is never applied and
            // mSelectedIndex keeps the old tab.
            default:
                return;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, such as from a shop-switch callback.
        transaction.commitAllowingStateLoss();

        mSelectedIndex = tabIndex;
    }

    /**
     * Checks the matching tab button and logs an analytics event for every tab except home; report
     * and business events depend on whether the shop is a headquarters shop.
     */
    private void selectRbnByIndex(int index) {
        switch (index) {
            case HOME_PAGE:
                mHomeRbt.setChecked(true);
                break;
            case REPORT_PAGE:
                mReportRbt.setChecked(true);
                UmengManager.getInstance().onEvent(this, AppApplication.getInstance().mUserModel.isHeaderShop() ? UmengManager.EventEnum.ZB_REPORT : UmengManager.EventEnum.DD_REPORT);
                break;
            case GOOD_PAGE:
                mGoodRbt.setChecked(true);
                UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_GOODS);
                break;
            case HOUSE_PAGE:
                mHousRbt.setChecked(true);
                UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.ZB_STOREHOUSE);
                break;
            case BUSINESS_PAGE:
                mBusinessRbt.setChecked(true);
                UmengManager.getInstance().onEvent(this, AppApplication.getInstance().mUserModel.isHeaderShop() ? UmengManager.EventEnum.ZB_BUSINESS : UmengManager.EventEnum.DD_BUSINESS);
                break;
            default:

                break;
        }
    }

    /**
     * Fragment for the tab in mSelectedIndex, or null if that tab has not been created yet.
     */
    private Fragment getCurrentFragmentList() {
        return getFragmentList(mSelectedIndex);
    }

    /**
     * Returns null for an unknown index or a tab never visited, in which case switchTabContent
     * hides nothing.
     */
    private Fragment getFragmentList(int tabIndex) {
        Fragment f = null;

        switch (tabIndex) {
            case HOME_PAGE: // 零售
                f = mHomeFragment;
                break;

            case REPORT_PAGE: // 报表
                f = mReportFragment;
                break;

            case GOOD_PAGE://商品
                f = mGoodFragment;
                break;
            case HOUSE_PAGE:
                f = mHouseFragment;
                break;
            case BUSINESS_PAGE:
                f = mBusinessFragment;
                break;
            default:
                break;
        }

        return f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The group fires for both the button losing its check and the one gaining it; only the
        // gaining one switches tabs.
        if (isChecked) {
            int tableIndex = Integer.parseInt(buttonView.getTag().toString());
            switchTabContent(tableIndex);
        }
    }

    @Override
    public void notifyChanged(int type) {
        if (type == 1001) {
            updateWidget();
            switchTabContent(HOME_PAGE);
            selectRbnByIndex(HOME_PAGE);
            setFragmentNull();
        }
    }

    private void setFragmentNull() {
        mReportFragment = null;
        mGoodFragment = null;
        mHouseFragment = null;
        mBusinessFragment = null;
    }

    @Override
    public void onItemClick(IEnum iEnum) {
        Intent intent = new Intent();
        if (ShortCutEnum.MOBILECASHIER.equals(iEnum)) {
            intent.setClass(this, CashCaptureActivity.class);
        } else if (ShortCutEnum.ADD_GOODS.equals(iEnum)) {
            intent.setClass(this, AddGoodsActivity.class);
        } else if (ShortCutEnum.ADD_STOCK.equals(iEnum)) {
            mPresenter.opeara(null, InventoryCardOperaEnum.NEW_CREATE);
            return;
        } else if (ShortCutEnum.ADD_PURCHASE.equals(iEnum)) {
            intent.setClass(this, PurchaseSaveActivity.class);
        } else if (ShortCutEnum.ADD_RETURN.equals(iEnum)) {
            intent.setClass(this, RefundSaveActivity.class);
        } else if (ShortCutEnum.STOCK_HISTORY.equals(iEnum)) {
            intent.setClass(this, InventoryCardActivity.class);
        } else if (ShortCutEnum.REVENUE_RECORD.equals(iEnum)) {
            intent.setClass(this, RevenueRecordListAcitvity.class);
        } else if (ShortCutEnum.ONLINE_PURCHASE.equals(iEnum)) {
            intent.setClass(this, PurchaseOnlineActivity.class);
        } else if (ShortCutEnum.ONEKEY_PURCHASE.equals(iEnum)) {
            // 一键进货
            intent.setClass(this, PurchaseSaveActivity.class);
        } else if (ShortCutEnum.ADD_SUPPLIER.equals(iEnum)) {
            // 新增供应商
            intent.setClass(this, SupplierSaveActivity.class);
        }else if (ShortCutEnum.ONLINE_ORDER.equals(iEnum)) {
            // 线上订单列表
            intent.setClass(this, ShopOnlineOrderListActivity.class);
        } else {
            intent.setClass(this, ShortCutActivity.class);
            intent.putExtra("list", mMarkList);
            // The result comes back in onActivityResult under REQUEST_SELECT_SHORT_CUT and
            // replaces mMarkList.
            startActivityForResult(intent, Constant.REQUEST_SELECT_SHORT_CUT);
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onClickAddApp() {
        Intent intent = new Intent(this, ShortCutActivity.class);
        intent.putExtra("list", mMarkList);
        startActivityForResult(intent, Constant.REQUEST_SELECT_SHORT_CUT);
    }

    @Override
    public void inventoryCardSuccessUpdateUI(IEnum iEnum) {
        ToastUtils.show(mPresenter.getIModel().getMsg());
        if (AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.JOIN_STOCK)) {
            if (mPresenter.getIModel().getData() != null) {
                Intent intent = new Intent(this, InventoryGoodsListActivity.class);
                intent.putExtra("order", (Serializable) mPresenter.getIModel().getData());
                startActivity(intent);
            }
        }
    }

    @Override
    public void inventoryCardFailUpdateUI(IEnum iEnum) {

    }

    @Override
    public void onClickClose() {
        mShortCutPop.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (getSlidingMenu().isMenuShowing()) {
            toggle();
        } else if (mIsWaitPressBack) {
            super.onBackPressed();
            AppApplication.getInstance().removeWindowManager();
        } else {
            mIsWaitPressBack = true;
            QuavaviaHandler.getInstance().sendEmptyMessageDelayed(1, 2000L, this);
            ToastUtils.show(R.string.exit_notice);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        mIsWaitPressBack = false;
    }

    /**
     * Click target bound into the layout; app rebuilds the shortcut popup and, when showing it,
     * dims the window to 0.5 alpha and places it at the bottom, raised by 190 dp converted to
     * pixels.
     */
    public class Handler {
        public void app(View view) {
            initPopu();
            if (mShortCutPop.isShowing()) {
                mShortCutPop.dismiss();
            } else {
                AppApplication.getInstance().setWindowAlpha(HomeActivity.this, 0.5F);
                mShortCutPop.showAtLocation(mActivityHomeBinding.navigationGroup, Gravity.BOTTOM, 0, -DensityUtils.dip2px(HomeActivity.this, 190.0F));
            }
        }

        /**
         * Loads the shortcut list saved for this account as a JSON array of integers, making sure
         * ADDAPP's value is present. Example: "[3,5]" without it becomes [3, 5, ADDAPP.value] in
         * memory only.
         */
        private void initPopu() {
            mShortCutView = new ShortGridCutView(HomeActivity.this);
            String shortCutValue = SharedPreferenceUtils.getString(getShortCutMarkKey());
            if (!StringUtils.isEmpty(shortCutValue)) {
                mMarkList = (ArrayList<Integer>) JSONArray.parseArray(shortCutValue, Integer.class);
                boolean hasAddApp = false;
                if (mMarkList != null && mMarkList.size() > 0) {
                    for (Integer i : mMarkList) {
                        if (i == ShortCutEnum.ADDAPP.value) {
                            hasAddApp = true;
                            break;
                        }
                    }
                }
                if (!hasAddApp) {
                    mMarkList.add(ShortCutEnum.ADDAPP.value);
                }
            } else {
                mMarkList = ShortCutEnum.init();
                SharedPreferenceUtils.saveString(getShortCutMarkKey(), mMarkList.toString());
            }
            mShortCutView.setData(HomeActivity.this, mMarkList);

            // Full-width popup sized to its content, with a translucent background color and
            // animation style 0, so it appears without an enter or exit animation.
            mShortCutPop = PopupWindowUtils.createPopupWindow(HomeActivity.this, mShortCutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mShortCutPop.setBackgroundDrawable(new ColorDrawable(0xcc202d3d));
            mShortCutPop.setAnimationStyle(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the observers added in onCreate so the app-wide resolvers stop calling this
        // activity.
        super.onDestroy();
        AppApplication.getInstance().mSwitchShopResolver.removeObserver(this);
        AppApplication.getInstance().mAuthUpdateResolver.removeObserver(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for REQUEST_SELECT_SHORT_CUT are used; mShortCutView already
        // exists then, because the editor is opened from the popup grid.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_SELECT_SHORT_CUT:
                    if (data.getSerializableExtra("list") != null) {
                        mMarkList = (ArrayList<Integer>) data.getSerializableExtra("list");
                        mShortCutView.setData(this, mMarkList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Prefixes the app's common key so each common key has its own saved shortcut list.
     */
    private String getShortCutMarkKey() {
        return "short_cut_mark_key" + AppApplication.getInstance().getCommonKey();
    }

    @Override
    public void notifyAuthChanged() {
        updateBottomViewAuth();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case UpdateManager.PERMISSION_REQUEST_CODE:
                UpdateManager.getUpdateManager().onRequestPermissionResult(requestCode, permissions, grantResults);
                break;
            case Constant.REQUEST_CALL_PHONE:
                mMenuFragment.callPhoneAction(grantResults);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadOnlineOrderStatisticsSuccess(JSONObject json) {
        if(mOnlineOrderStatisticsPresenter.mIModel.getData() != null && mOnlineOrderStatisticsPresenter.mIModel.getData().list != null && mOnlineOrderStatisticsPresenter.mIModel.getData().list.size()>0) {
            orderStatisticsList.clear();
            orderStatisticsList.addAll(mOnlineOrderStatisticsPresenter.mIModel.getData().list);
        }
        if (orderStatisticsList != null && orderStatisticsList.size() > 0) {
            showWaringOrderDialog(orderStatisticsList);
        }
    }


    private void showWaringOrderDialog(final List<OrderStatistics> orderStatisticsList) {
        // Picks the text by which counts are positive, with a variant naming the shop when it is
        // not the current one; each text includes the date two days before today.
        String tips = "";
        OrderStatistics info = orderStatisticsList.get(0);
        int shopid = info.shop_id;
        if (AppApplication.getInstance().mUserModel != null && AppApplication.getInstance().mUserModel.mShop != null && AppApplication.getInstance().mUserModel.mShop.shop_id == shopid) {
            if (info.waiting_order > 0 && info.sending_order > 0) {
                tips = getString(R.string.online_order_waring_tips, DateTools.DateToYMD(DateTools.getDateBefor(2)), info.waiting_order, info.sending_order);
            } else if (info.waiting_order > 0) {
                tips = getString(R.string.online_order_waiting_tips, DateTools.DateToYMD(DateTools.getDateBefor(2)), info.waiting_order);
            } else if (info.sending_order > 0) {
                tips = getString(R.string.online_order_sending_tips, DateTools.DateToYMD(DateTools.getDateBefor(2)), info.sending_order);
            }
        } else {
            if (info.waiting_order > 0 && info.sending_order > 0) {
                tips = getString(R.string.online_order_other_waring_tips, info.shop_name, DateTools.DateToYMD(DateTools.getDateBefor(2)), info.waiting_order, info.sending_order);
            } else if (info.waiting_order > 0) {
                tips = getString(R.string.online_order_other_waiting_tips, info.shop_name, DateTools.DateToYMD(DateTools.getDateBefor(2)), info.waiting_order);
            } else if (info.sending_order > 0) {
                tips = getString(R.string.online_order_other_sending_tips, info.shop_name, DateTools.DateToYMD(DateTools.getDateBefor(2)), info.sending_order);
            }
        }

        // The dialog has one "know" button; the secondary button is hidden.
        CommonDialog mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getTextView().setText(tips);
        mCommonDialog.getPrimaryButton().setText(R.string.know_lable);
        mCommonDialog.getPrimaryButton().setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
        mCommonDialog.getPrimaryButton().setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
        mCommonDialog.hideSecondaryButton();
        mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removes the head entry just shown, then shows the next one, so the dialogs
                // appear one at a time.
                orderStatisticsList.remove(0);
                if (orderStatisticsList != null && orderStatisticsList.size() > 0) {
                    showWaringOrderDialog(orderStatisticsList);
                }
            }
        });
    }

    @Override
    public void loadOnlineOrderStatisticsFailed(JSONObject json) {

    }

    @Override
    public void loadPushSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.optJSONObject("data");
            if (dataObj != null) {
                PUser user = JSON.parseObject(dataObj.optString("push_payload"), PUser.class);
                if (user != null) {
                    AppApplication.getInstance().mUserModel.mPUser = user;
                    AppApplication.getInstance().bindAlias(user.alias);
                    AppApplication.getInstance().bindTag(1, user.target, null, new OnBindLinster() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "android bindTag success");
                        }

                        @Override
                        public void onFailed() {
                            Log.d(TAG, "android bindTag failed");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void loadPushFailed() {

    }

}
