/*
 * Drives the home screen's side menu. It shows the current user and shop through data binding, and
 * its menu entries open the shop info, intro, settings and customer service screens. A bottom
 * popup lets the user switch shop. On creation it starts presenters for permissions, city areas,
 * both shop lists, app settings and the current shop's detail; each success callback writes its
 * result into the shared user model on AppApplication and redraws through updateUI. A switch goes
 * through switchShop, then switchShopSuccessUpdateUI, which clears the cart, reloads the shop
 * detail, saves user and shop to shared preferences and broadcasts the result. Between
 * onCreateView and onDestroy the fragment also listens for pre-switch broadcasts, and it shows an
 * expiry reminder or logs out depending on the shop's empower value.
 */
package com.quavavia.shopmanager.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.CloneUtil;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.BottomPopActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.main.IView.IAuthView;
import com.quavavia.shopmanager.activity.main.IView.IGetCityView;
import com.quavavia.shopmanager.activity.main.presenter.AuthPresenter;
import com.quavavia.shopmanager.activity.main.presenter.GetCityPresenter;
import com.quavavia.shopmanager.activity.setting.IView.IGetAppsetView;
import com.quavavia.shopmanager.activity.setting.SettingActivity;
import com.quavavia.shopmanager.activity.setting.WebShowActivity;
import com.quavavia.shopmanager.activity.setting.presenter.GetAppsetPresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopDetailView;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.activity.shop.IView.ISwitchShopView;
import com.quavavia.shopmanager.activity.shop.PurchaseAddressListActivity;
import com.quavavia.shopmanager.activity.shop.ShopDetailInfoActivity;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopDetailPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.SwitchShopPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.MenuAdapter;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.LayoutMenuBinding;
import com.quavavia.shopmanager.db.AreaDbHelper;
import com.quavavia.shopmanager.model.IKeyModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.observer.AuthUpdateResolver;
import com.quavavia.shopmanager.observer.SwitchShopPreObserver;
import com.quavavia.shopmanager.observer.SwitchShopPreResolver;
import com.quavavia.shopmanager.observer.SwitchShopResultResolver;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.ButtomKeyView;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.MyDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 左边 首页 左侧菜单页面
 */
public class MenuFragment extends BaseV4Fragment implements BaseAdapter.OnItemClickListener, IAuthView, IShopUnionListView, IShopDetailView, ISwitchShopView, ButtomKeyView.onClickListener, IGetAppsetView, IGetCityView, SwitchShopPreObserver {
    /**
     * Shop chosen by the last switchShop call. switchShopSuccessUpdateUI reads it to pick the
     * header or single-shop path, so it must be set before the presenter reports success.
     */
    private Shop mShop; // 选中店铺实体对象
    private LayoutMenuBinding mLayoutMenuBinding; // 布局绑定对象
    private MenuAdapter mMenuAdapter; // 基本信息适配器
    private GetAppsetPresenter getAppsetPresenter;
    private PopupWindow mPop; // 底部选择店铺
    private AuthPresenter mAuthPresenter; // 查询权限
    private GetCityPresenter mGetCityPresenter;
    private SwitchShopPresenter mSwitchShopPresenter; // 切换店铺
    /**
     * This and the next field are two instances of the same presenter type.
     * loadShopListSuccessUpdateUI tells their results apart by the ShopUnionTypeEnum value passed
     * with the callback.
     */
    private ShopUnionListPresenter mUserShopListPresenter; // 查询所有店铺
    private ShopUnionListPresenter mUserShopHeaderPresenter; // 查询总店列表
    private ShopDetailPresenter mShopDetailPresenter;// 获取店铺详情
    private ButtomKeyView mBottomKeyView; // 底部选择店铺pop
    /**
     * Button labels handed to the customer service popup; only index 0 is filled, in initData.
     */
    private String[] mContactsValues = new String[2];
    private CommonDialog mCommonDialog;
    /**
     * Built once by initRemindDialog and reused, so its message keeps the value computed when it
     * was first built.
     */
    private CommonDialog mRemindCommonDialog;
    // 退出登录
    private HomeActivity.ILogout mILogout;

    /**
     * Leaves mILogout unset; the other constructor supplies the callback that exit() calls after a
     * successful logout request.
     */
    public MenuFragment() {
        super();
    }

    public MenuFragment(HomeActivity.ILogout mILogout) {
        super();
        this.mILogout = mILogout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutMenuBinding = DataBindingUtil.inflate(inflater, R.layout.layout_menu, container, false);
        mLayoutMenuBinding.setHandler(new Handler());
        // init runs before the root view is returned, so every presenter is created and its load
        // started while the view is still being built.
        init();
        // 注册切换店铺预操作监听广播
        SwitchShopPreResolver mSwitchShopPreResolver = AppApplication.getInstance().mSwitchShopPreResolver;
        // Registration here is undone in onDestroy. While registered, notifyChanged(Shop) lets
        // other screens start a shop switch through this fragment.
        SwitchShopPreResolver.addObserver(this);
        return mLayoutMenuBinding.getRoot();
    }

    /**
     * 初始化页面
     */
    private void init() {
        initData();
        initView();
    }

    /**
     * 初始化事件处理
     */
    public class Handler {
        /**
         * 切换店铺
         */
        public void switchShop(View view) {
            // Bound through setHandler in onCreateView to the layout's switch-shop control. It
            // opens or closes the shop popup, then logs the event.
            enterSwitchShop();
            UmengManager.getInstance().onEvent(mActivity, UmengManager.EventEnum.SWITCH_SHOP);
        }
    }

    private void initData() {
        mContactsValues[0] = ResourceUtils.getStringAsId(R.string.phone_contract);

        // 查询权限
        mAuthPresenter = new AuthPresenter(this, mActivity, TAG);
        mGetCityPresenter = new GetCityPresenter(this, mActivity, TAG);
        // 切换店铺
        mSwitchShopPresenter = new SwitchShopPresenter(this, mActivity, TAG);
        // 查询我的店铺列表
        mUserShopListPresenter = new ShopUnionListPresenter(this, mActivity, TAG);
        // 查询总店列表
        mUserShopHeaderPresenter = new ShopUnionListPresenter(this, mActivity, TAG);
        mShopDetailPresenter = new ShopDetailPresenter(this, mActivity, TAG);
        mShopDetailPresenter.setIsProp(false);
        getAppsetPresenter = new GetAppsetPresenter(this, mActivity, TAG);
        mGetCityPresenter.load();
        mAuthPresenter.load();
        mUserShopListPresenter.load(false, ShopUnionTypeEnum.SWITCH);
        mUserShopHeaderPresenter.load(false, ShopUnionTypeEnum.HEADER_SHOP);
        getAppsetPresenter.load();
        // A header shop first passes the model's current shop to enterHeader and then loads detail
        // with no shop id. Any other shop loads detail by its own shop_id.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().mUserModel.enterHeader(AppApplication.getInstance().mUserModel.mShop);
            loadHeaderShopDetail();
        } else {
            loadSinleShopDetail(AppApplication.getInstance().mUserModel.mShop);
        }
    }

    /**
     * updateUI fills the adapter before it is attached to the RecyclerView. The expiry check runs
     * last because it may show a dialog or log out.
     */
    private void initView() {
        mMenuAdapter = new MenuAdapter(mActivity);
        mMenuAdapter.setSaveItemViews();
        updateUI();
        mLayoutMenuBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mLayoutMenuBinding.recyclerView.setAdapter(mMenuAdapter);
        mLayoutMenuBinding.recyclerView.addItemDecoration(new MyDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mMenuAdapter.setOnItemClickListener(this);
        checkExpirationRemind();
    }

    /**
     * 更新用户信息和菜单列表
     */
    private void updateUI() {
        mLayoutMenuBinding.setUserModel(AppApplication.getInstance().mUserModel);
        mMenuAdapter.setDataList(initMenuData());
    }

    /**
     * 初始化菜单数据
     */
    private ArrayList<HashMap<String, Integer>> initMenuData() {
        // Each entry maps "id" to an icon and "content" to a string resource, and onItemClick
        // dispatches on "content". Header shops get no shop info entry, so they get three entries
        // and other shops get four.
        ArrayList<HashMap<String, Integer>> list = new ArrayList<>();
        HashMap<String, Integer> map = new HashMap<>();
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            map = new HashMap<>();
            map.put("id", R.mipmap.function_icon_supermarket);
            map.put("content", R.string.menu_shop_info);
            list.add(map);
        }

        map = new HashMap<>();
        map.put("id", R.mipmap.function_icon_function);
        map.put("content", R.string.menu_function_introduce);
        list.add(map);

        map = new HashMap<>();
        map.put("id", R.mipmap.function_icon_service);
        map.put("content", R.string.menu_customer_service);
        list.add(map);

        map = new HashMap<>();
        map.put("id", R.mipmap.function_icon_set);
        map.put("content", R.string.menu_setting);
        list.add(map);

        return list;
    }


    @Override
    public void onItemClick(int position, View view) {
        // Dispatch compares the resource id stored under "content", not the position, so entries
        // can be reordered or dropped without changing which screen a row opens.
        @SuppressWarnings("unchecked") Map<String, Integer> map = (Map<String, Integer>) mMenuAdapter.getItem(position);
        if (map.get("content") == R.string.menu_address_manager) { // 收货地址管理
            Intent intent = new Intent(mActivity, PurchaseAddressListActivity.class);
            startActivity(intent);
        } else if (map.get("content") == R.string.menu_shop_info) { // 门店资质
            Intent intent = new Intent(mActivity, ShopDetailInfoActivity.class);
            startActivity(intent);
        } else if (map.get("content") == R.string.menu_setting) { // 设置
            Intent intent = new Intent(mActivity, SettingActivity.class);
            startActivity(intent);
        } else if (map.get("content") == R.string.menu_customer_service) { // 客服
            Intent intent = new Intent(mActivity, BottomPopActivity.class);
            intent.putExtra("BUTTON_VALUES", mContactsValues);
            // The popup returns its choice through onActivityResult under
            // REQUEST_CODE_CONTACT_CUSTOMER.
            startActivityForResult(intent, Constant.REQUEST_CODE_CONTACT_CUSTOMER);
            mActivity.overridePendingTransition(R.anim.push_bottom_in, 0);
        } else if (map.get("content") == R.string.menu_function_introduce) { // 功能介绍
            // Started from the application context, with the menu title and a fixed page address
            // passed as extras.
            Intent intent = new Intent(AppApplication.getInstance(), WebShowActivity.class);
            intent.putExtra("title", ResourceUtils.getStringAsId(R.string.menu_function_introduce));
            intent.putExtra("url", "http://intro.example/default/introduce/index.html");
            startActivity(intent);
        }
    }

    @Override
    public void loadAuthSuccessUpdateUI() {
        if (mAuthPresenter.getIModel() != null) {
            // The permission list is stored on the shared user model before updateUI rebinds the
            // model and rebuilds the menu, and before other observers are told of the change.
            AppApplication.getInstance().mUserModel.auth = (ArrayList) mAuthPresenter.getIModel().getData();
            updateUI();
            // 通知权限更新
            AuthUpdateResolver mAuthUpdateResolver = AppApplication.getInstance().mAuthUpdateResolver;
            AuthUpdateResolver.notifyChanged();
        }
    }

    @Override
    public void loadAuthFailUpdateUI() {

    }

    @Override
    public void loadShopListSuccessUpdateUI(IEnum value) {
        @SuppressWarnings("unchecked") ListModel<Shop> shops;
        // Both list presenters report here, and the enum value picks which presenter's data to
        // read. A null list keeps the previous shops in the user model, but the UI is still
        // redrawn.
        if (ShopUnionTypeEnum.SWITCH.equals(value)) {
            shops = (ListModel<Shop>) mUserShopListPresenter.getIModel().getData();
            if (shops != null && shops.list != null) {
                AppApplication.getInstance().mUserModel.mShops = (ArrayList<Shop>) shops.list;
            }
        } else if (ShopUnionTypeEnum.HEADER_SHOP.equals(value)) {
            shops = (ListModel<Shop>) mUserShopHeaderPresenter.getIModel().getData();
            if (shops != null && shops.list != null) {
                AppApplication.getInstance().mUserModel.setUserHeaderShops((ArrayList<Shop>) shops.list);
            }
        }
        updateUI();
    }

    @Override
    public void loadShopListFailUpdateUI(IEnum value) {

    }

    /**
     * Applies only when current_version is not 2 and isStardard() holds. A negative getEmpower()
     * logs out. A value from 0 to 7 shows the reminder unless the user turned it off. Above 7 the
     * flag is reset to true, so a later drop into the range reminds again. For example, 5 shows
     * the dialog, 8 re-enables it and -1 calls exit().
     */
    private void checkExpirationRemind() {
        UserModel userModel = AppApplication.getInstance().mUserModel;
        if (userModel.mShop.current_version != 2) {
            if (userModel.isStardard()) {
                if (userModel.mShop.getEmpower() < 0) {
                    exit();
                } else if (userModel.mShop.getEmpower() <= 7) {
                    // The flag defaults to true, so the dialog appears when no value has been
                    // saved yet. It is shown only while the activity exists and is not finishing.
                    if (SharedPreferenceUtils.getBoolean(getExpirationRemindKey(), true) && mActivity != null && !mActivity.isFinishing()) {
                        if (mRemindCommonDialog == null) {
                            initRemindDialog();
                        }
                        mRemindCommonDialog.show();
                    }
                } else {
                    SharedPreferenceUtils.saveBoolean(getExpirationRemindKey(), true);
                }
            }
        }
    }

    private void initRemindDialog() {
        String msg;
        int day = AppApplication.getInstance().mUserModel.mShop.empower;
        // Above 1, the message puts the value the code names day into expiration_remind. Otherwise
        // it counts hours until empowe_end_date, which is read in seconds.
        if (day > 1) {
            msg = ResourceUtils.getStringAsId(R.string.expiration_remind, day);
        } else {
            int endt = AppApplication.getInstance().mUserModel.mShop.empowe_end_date;
            // Seconds left are divided by 3600.0 and rounded up. With 5400 seconds left this gives
            // 1.5, shown as 2 hours; zero or less falls through to the overtime message.
            int hour = (int) Math.ceil((endt - System.currentTimeMillis() / 1000) / (60.0 * 60));
            if (hour > 0) {
                msg = ResourceUtils.getStringAsId(R.string.expiration_remind_hour, hour);
            } else {
                msg = ResourceUtils.getStringAsId(R.string.expiration_remind_overtime);
            }
        }
        mRemindCommonDialog = CommonDialog.show(mActivity, msg);
        mRemindCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mRemindCommonDialog.getPrimaryButton().setText(R.string.I_know);
        mRemindCommonDialog.getSecondaryButton().setText(R.string.not_again_prompt);
        // This button stores false under the per-key flag that checkExpirationRemind reads. The
        // primary button only has its text changed here.
        mRemindCommonDialog.getSecondaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemindCommonDialog.dismiss();
                SharedPreferenceUtils.saveBoolean(getExpirationRemindKey(), false);
            }
        });
    }

    private String getExpirationRemindKey() {
        // Appending getCommonKey gives each key value its own reminder flag.
        return "expiration_remind_key" + AppApplication.getInstance().getCommonKey();
    }

    @Override
    public void loadShopDetailSuccessUpdateUI() {
        // The header check decides where the detail goes: mHeadShop followed by
        // updateCurrentHeaderShop for a header shop, mShop otherwise. The result is then saved,
        // drawn and broadcast as UPDATE, separate from the SWITCH broadcast sent by
        // swtichSuccessUpdate.
        if (mShopDetailPresenter.getIModel().getData() != null) {
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                AppApplication.getInstance().mUserModel.mHeadShop = (Shop) mShopDetailPresenter.getIModel().getData();
                AppApplication.getInstance().mUserModel.updateCurrentHeaderShop();
            } else {
                AppApplication.getInstance().mUserModel.mShop = (Shop) mShopDetailPresenter.getIModel().getData();
            }
            // 保存数据
            saveInfoToSp();
            updateUI();
            // 切换店铺结果广播
            SwitchShopResultResolver mSwitchShopResolver = AppApplication.getInstance().mSwitchShopResolver;
            SwitchShopResultResolver.notifyChanged(SwitchShopResultResolver.UPDATE);
        }
    }

    @Override
    public void loadShopDetailFailUpdateUI() {

    }

    /**
     * Runs right after the detail load is requested, so it saves and broadcasts the user model as
     * it stands at that moment. The toggle closes the sliding menu, and the expiry check is
     * repeated for the new shop.
     */
    private void swtichSuccessUpdate() {
        saveInfoToSp();
        ((SlidingFragmentActivity) mActivity).toggle();
        updateUI();
        checkExpirationRemind();
        // 切换店铺结果广播
        SwitchShopResultResolver mSwitchShopResolver = AppApplication.getInstance().mSwitchShopResolver;
        SwitchShopResultResolver.notifyChanged(SwitchShopResultResolver.SWITCH);
    }

    private void saveInfoToSp() {
        // 更新本地保存信息
        UserModel userModel = AppApplication.getInstance().mUserModel;
        JSONObject userJson = (JSONObject) JSON.toJSON(userModel.mUser);
        // The stored copy carries the password passed through StringUtils.encrypt in place of the
        // raw field.
        userJson.put("password", StringUtils.encrypt(userModel.mUser.password));
        // The shop fields are merged into the user JSON, so the two join into one object:
        // {"a":1} and {"b":2} become {"a":1,"b":2}.
        JSONObject shopJson = (JSONObject) JSON.toJSON(userModel.mShop);
        // Where both objects have the same key, putAll keeps the shop's value.
        userJson.putAll(shopJson);
        // Stored under the account name; commit writes synchronously, and each save replaces that
        // account's previous entry.
        SharedPreferenceUtils.getSharedPreferences().edit().putString(AppApplication.getInstance().mUserModel.mUser.account, userJson.toString()).commit();
    }

    // 进入选择店铺
    public void enterSwitchShop() {
        // The popup is built once, but its shop list is refreshed on every call. A call while it
        // is showing dismisses it, so the method acts as a toggle; showing it dims the window to
        // 0.5 alpha.
        if (mPop == null) {
            initAddPopu();
        }
        mBottomKeyView.setData(ResourceUtils.getStringAsId(R.string.shop_choice), formatShopName(AppApplication.getInstance().mUserModel.getSwitchShop()), false);
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(mActivity, 0.5f);
            mPop.showAtLocation(mLayoutMenuBinding.switchShop, Gravity.BOTTOM, 0, 0);
        }
    }

    private void initAddPopu() {
        mBottomKeyView = new ButtomKeyView(mActivity);
        mBottomKeyView.setOnClickListener(this);
        mPop = PopupWindowUtils.createPopupWindowNoBg(mActivity, mBottomKeyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.popwin_anim_bottom_style);
    }

    private ArrayList<Shop> formatShopName(List<Shop> shops) {
        ArrayList<Shop> shopList = new ArrayList<>(shops.size());
        for (Shop shop : shops) {
            // A shop whose type is not 3 and whose empowe_end_date, in seconds, is at or before
            // now is cloned and renamed with the pre_overdue format, so the shared Shop keeps its
            // own name. If cloning throws, that shop is left out of the list.
            if (shop.shop_type != 3 && shop.empowe_end_date <= System.currentTimeMillis() / 1000) {
                try {
                    Shop temp = CloneUtil.clone(shop);
                    temp.shop_name = getString(R.string.pre_overdue, temp.shop_name);
                    shopList.add(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                shopList.add(shop);
            }
        }
        return shopList;
    }

    @Override
    public void onItemClick(IKeyModel keyModel) {
        Shop shop = (Shop) keyModel;
        // Same expiry test as formatShopName: picking such a shop returns early and leaves the
        // popup open.
        if (shop.shop_type != 3 && shop.empowe_end_date <= System.currentTimeMillis() / 1000) {
            return;
        }
        mPop.dismiss();
        switchShop(shop);
    }

    private void switchShop(Shop shop) {
        // The choice is stored before the request so switchShopSuccessUpdateUI can read it. If the
        // presenter has not been created, the choice is kept but no request is sent.
        mShop = shop;
        if (mSwitchShopPresenter != null) {
            mSwitchShopPresenter.switchShop(mShop);
        }
    }

    @Override
    public void switchShopSuccessUpdateUI() {
        // The cart map is emptied before entering the new shop, so cart items do not carry over
        // from the previous shop.
        AppApplication.getInstance().mCart.mMap.clear();
        if (mShop.isHeadShop()) {
            enterHeaderShop();
        } else {
            enterSingleShop();
        }
    }

    @Override
    public void switchShopFailUpdateUI() {
    }

    /**
     * 进入总店管理
     */
    private void enterHeaderShop() {
        loadHeaderShopDetail();
        swtichSuccessUpdate();
    }

    /**
     * 进入加盟店管理
     */
    private void enterSingleShop() {
        loadSinleShopDetail(mShop);
        swtichSuccessUpdate();
    }

    /**
     * 获取总店详情
     */
    private void loadHeaderShopDetail() {
        mShopDetailPresenter.load();
    }

    /**
     * 获取加盟店详情
     */
    private void loadSinleShopDetail(Shop shop) {
        // Single shops load by id, while loadHeaderShopDetail calls load() with no argument.
        mShopDetailPresenter.load(shop.shop_id);
    }

    // SwitchShopPreObserver
    // 监听切换店铺预操作广播
    @Override
    public void notifyChanged(Shop shop) {
        // Broadcast path for switching. It bypasses the popup and the expiry test in
        // onItemClick(IKeyModel) and goes straight to the request.
        switchShop(shop);
    }

    @Override
    public void onClose() {
        // Close action of the bottom shop view.
        mPop.dismiss();
    }

    @Override
    public void loadGetAppsetSuccessUpdateUI() {
        // Saves the sound file name, resolved by findFileName, under "music" and the multi-device
        // flag under "login_devices". Nothing is saved when the data is null.
        if (getAppsetPresenter.getIModel().getData() != null) {
            SharedPreferenceUtils.saveString("music", AppApplication.getInstance()
                    .findFileName(getAppsetPresenter.getIModel().getData().sound_name));
            SharedPreferenceUtils.saveBoolean("login_devices", getAppsetPresenter
                    .getIModel().getData().getAllowMultiDevice());
        }

    }

    @Override
    public void loadGetAppsetFailUpdateUI() {

    }

    @Override
    public void getCitySuccessUpdateUI() {
        // The area table is rebuilt only for a non-empty city list, so an empty or missing list
        // leaves the stored areas as they are.
        if (mGetCityPresenter.getIModel().getData() != null && mGetCityPresenter.getIModel().getData().list != null && !mGetCityPresenter.getIModel()
                .getData().list.isEmpty()) {
            new AreaUpdateThread().start();
        }
    }

    @Override
    public void getCityDetailFailUpdateUI() {

    }

    /**
     * Does the database work off the UI thread: it deletes every area, saves the list read from
     * the presenter when run starts, then closes the helper.
     */
    class AreaUpdateThread extends Thread {

        public void run() {
            AreaDbHelper areaDbHelper = new AreaDbHelper(AppApplication.getInstance());
            areaDbHelper.deleteAll();
            areaDbHelper.saveAreas(mGetCityPresenter.getIModel().getData().list);
            areaDbHelper.close();
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // 取消切换店铺预操作监听广播
        SwitchShopPreResolver mSwitchShopPreResolver = AppApplication.getInstance().mSwitchShopPreResolver;
        // Matches the registration in onCreateView.
        SwitchShopPreResolver.removeObserver(this);
    }

    private void initDialog() {
        // 设置背景
        mCommonDialog = CommonDialog.show(mActivity, ResourceUtils.getStringAsId(R.string.menu_customer_service_value));
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_icon_phone);
        mCommonDialog.getPrimaryButton().setText(R.string.dial);
        // 点击事件
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the customer service popup with BOTTOM_VALUE 2 goes on; a missing
        // extra reads as -1 and does nothing. Without CALL_PHONE the permission is requested under
        // REQUEST_CALL_PHONE; otherwise the call dialog opens.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_CODE_CONTACT_CUSTOMER:
                    if (data != null) {
                        int value = data.getIntExtra("BOTTOM_VALUE", -1);
                        switch (value) {
                            case 2:
                                if (ActivityCompat.checkSelfPermission(mActivity,
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(mActivity, new String[]{
                                            Manifest.permission.CALL_PHONE
                                    }, Constant.REQUEST_CALL_PHONE);
                                } else {
                                    openPhone();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void openPhone() {
        if (mCommonDialog == null) {
            initDialog();
        }
        mCommonDialog.show();
    }

    /**
     * Takes the grant results of a permission request. Only the first entry is checked, and an
     * empty array counts as denied and shows a toast.
     */
    public void callPhoneAction(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openPhone();
        } else {
            Toast.makeText(mActivity, R.string.permission_call_phone_denied, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a logout request with the base parameters from ParamsBuilder. On success it shows the
     * server's received_msg and hands over to the logout callback given in the constructor.
     */
    private void exit() {
        Map<String, Object> params = new ParamsBuilder().create();

        ResponseOperator operator = new ResponseOperator(getActivity()) {
            @Override
            protected void onSuccess(org.json.JSONObject jo) {
                ToastUtils.show(jo.optString("received_msg"));
                mILogout.logout();
            }
        };
        new RequestBuilder(getContext(), "login/logout", params, TAG, operator).setResId(R.string.net_requesting).requestNet();
    }
}
