/*
 * Collects a merchant's registration details (shop fields, licence and legal-person data,
 * settlement account, three photos) and either submits them or hands them on to the host pager.
 * initData reads the global ZMPayInfo.REVIEW_STATUS to decide whether to fill the form from the
 * server (loadShopInfo, then refreshUi) or from a SharedPreferences draft (showCacheInfo). Edits
 * are drafted through save on focus loss, radio changes, picker results and photo uploads, but
 * only while the data is not server-loaded. The city tree arrives as a sticky EventBus message and
 * must be present before the city picker opens or a stored city id can be shown. isInfoComplete
 * fills the shared map, which the next button uploads through the presenter or which
 * onPageScrollToStoreFragment posts on EventBus.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.lib.activity.TakePictureActivity;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaFragment;
import com.quavavia.shopmanager.activity.main.BottomDateNoEndPickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.MsgCityPickerInfo;
import com.quavavia.shopmanager.activity.zhangmaipay.view.RegisterQuavaviaPayActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.view.ReviewActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.ShopInfoContract;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.ShopInfoModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.MsgShopInfo;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ShopInfoBean;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ShopInfoEnum;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.UploadImgResult;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;
import com.quavavia.shopmanager.fragment.zhangmaipay.presenter.ShopInfoPresenter;
import com.quavavia.shopmanager.fragment.zhangmaipay.presenter.UploadImagePresenter;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the ShopInfoContract view and as its own click, focus, radio-group and page-scroll
 * listener, so every widget callback is dispatched by view id inside this class.
 */
public class ShopInfoFragment extends BaseQuavaviaFragment<ShopInfoPresenter> implements ShopInfoContract.View, View.OnClickListener, View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener, RegisterQuavaviaPayActivity.OnPageScrollToStoreFragmentListener {

    /**
     * TAG is also the middle part of every draft key (shop name + TAG + enum key), including the
     * keys for local photo paths, so changing it orphans all drafts saved under the old value.
     */
    public static final String TAG = "ShopInfoFragment";

    private RadioGroup rg;

    private RadioButton rbPrivate;
    private RadioButton rbPublic;

    private UploadImagePresenter uploadImagePresenter;
    private TimePickerView timePickerView;

    /**
     * True when the form shows server data for ZMPayInfo.SHOP_NUMBER; it turns save into a no-op,
     * stops local photo paths being stored and makes the next button add "mct_no" to the map.
     */
    private boolean needRequest;
    /**
     * Chooses between uploading from this page and advancing the host pager, and sets the next
     * button's text to match.
     */
    private boolean needCommitInThisPage;

    /**
     * 商户类型选项，下标加2即为商户类型值
     */
    private String[] dataShopType = {"个体户", "企事业"};

    /**
     * Each request code routes an onActivityResult call: the three photo codes are matched inside
     * the upload callback, while the city, shop-type and validity-term codes are matched under
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_ID_FRONT = 12;
    public static final int REQUEST_CODE_ID_BACK = 13;
    public static final int REQUEST_CODE_LICENSE = 14;
    public static final int REQUEST_CODE_CITY_PICKER = 15;
    public static final int REQUEST_CODE_SHOP_TYPE_PCKER = 16;
    private static final int REQUEST_CODE_CORPORATION_VALIDTERM = 32;
    private static final int REQUEST_CODE_LICENSE_VALIDTERM = 31;

    private LinearLayout llShopType;
    private LinearLayout llLocation;
    private EditText etShopName;
    private EditText etSignboard;
    private EditText etShopAddress;
    private EditText etShopPhone;
    private EditText etRegisterNumber;
    private EditText etCorporationName;
    private EditText etCorporationPhone;
    private EditText etCorporationId;
    private EditText etAccountName;
    private EditText etAccount;
    private EditText etBank;
    private ImageView ivLicense;
    private ImageView ivCorporationIdBack;
    private ImageView ivCorporationIdFront;
    private Button btnNext;

    //后端需要的数据字段
    private String cityId;
    /**
     * Holds the submitted type value, which is the picker index plus 2: picking index 1 stores
     * "3", and showing it reads dataShopType[3 - 2].
     */
    private String shopType;
    /**
     * "1" for the public radio button and "2" for the private one, as written by onCheckedChanged
     * and read back when restoring.
     */
    private String accountType;
    /**
     * These three hold the server-side save_path from an upload result or the matching bean field.
     * They are the values put into the map, not the local files used for display.
     */
    private String imgUrlFront;
    private String imgUrlBack;
    private String imgUrlLicense;

    private TextView tvShopType;
    private TextView tvLocation;
    private TextView tvLicenseValidterm;
    private TextView tvCorporationValidterm;

    /**
     * Request parameters shared with uploadShopInfo and with the MsgShopInfo event. isInfoComplete
     * overwrites its keys on every call, and "mct_no" is put in by the next button.
     */
    private Map<String, String> map = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //注册EventBus
        EventBus.getDefault().register(this);
        try {
            // The presenter setup shares this try with the cast. It only runs when the host is a
            // RegisterQuavaviaPayActivity; otherwise the exception is printed and the setup is
            // skipped.
            RegisterQuavaviaPayActivity activity = (RegisterQuavaviaPayActivity) getActivity();
            activity.registerPageScrollToStoreFragmentListener(this);

            mPresenter.createApi(getActivity());     //M:创建API
            uploadImagePresenter = new UploadImagePresenter(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onCreateView. EventBus rejects a second registration of
        // the same subscriber, so a recreated view needs this earlier unregister to register
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ShopInfoPresenter createPresenter() {
        // Wires the presenter to this view and a fresh model. The presenter later supplies
        // loadShopInfo, uploadShopInfo and bitmap scaling.
        return new ShopInfoPresenter(this, new ShopInfoModel());
    }

    @Override
    protected int resLayout() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // V:初始化视图
        llShopType = (LinearLayout) rootView.findViewById(R.id.ll_shoptype_fragment_shop_info);
        llLocation = (LinearLayout) rootView.findViewById(R.id.ll_location_fragment_shop_info);
        tvShopType = (TextView) rootView.findViewById(R.id.tv_shop_type_fragment_shop_info);
        tvLocation = (TextView) rootView.findViewById(R.id.tv_location_fragment_shop_info);
        tvLicenseValidterm = (TextView) rootView.findViewById(R.id.tv_license_validterm_shop_info);
        tvCorporationValidterm = (TextView) rootView.findViewById(R.id.tv_corporation_validterm);


        etShopName = (EditText) rootView.findViewById(R.id.et_shop_name_fragment_shop_info);
        etSignboard = (EditText) rootView.findViewById(R.id.et_signboard_fragment_shop_info);
        etShopAddress = (EditText) rootView.findViewById(R.id.et_shop_address_fragment_shop_info);
        etShopPhone = (EditText) rootView.findViewById(R.id.et_shop_phone_fragment_shop_info);
        etRegisterNumber = (EditText) rootView.findViewById(R.id.et_register_number_fragment_shop_info);
        etCorporationName = (EditText) rootView.findViewById(R.id.et_legalperson_name_fragment_shop_info);
        etCorporationPhone = (EditText) rootView.findViewById(R.id.et_legalperson_phone_fragment_shop_info);
        etCorporationId = (EditText) rootView.findViewById(R.id.et_legalperson_identify_fragment_shop_info);
        etAccountName = (EditText) rootView.findViewById(R.id.et_register_name_fragment_shop_info);
        etAccount = (EditText) rootView.findViewById(R.id.et_receive_account_fragment_shop_info);
        etBank = (EditText) rootView.findViewById(R.id.et_bank_fragment_shop_info);

        ivLicense = (ImageView) rootView.findViewById(R.id.iv_license_fragment_shop_info);
        ivCorporationIdBack = (ImageView) rootView.findViewById(R.id.iv_back_legalperson_identify_fragment_shop_info);
        ivCorporationIdFront = (ImageView) rootView.findViewById(R.id.iv_front_legalperson_identify_fragment_shop_info);

        rg = (RadioGroup) rootView.findViewById(R.id.rg_account_type_fragment_shop_info);
        rbPrivate = (RadioButton) rootView.findViewById(R.id.rb_private_account_type_fragment_shop_info);
        rbPublic = (RadioButton) rootView.findViewById(R.id.rb_public_account_type_fragment_shop_info);

        btnNext = (Button) rootView.findViewById(R.id.btn_next_fragment_shop_info);

        //给Views添加点击事件
        btnNext.setOnClickListener(this);
        llShopType.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        ivCorporationIdFront.setOnClickListener(this);
        ivCorporationIdBack.setOnClickListener(this);
        ivLicense.setOnClickListener(this);
        tvCorporationValidterm.setOnClickListener(this);
        tvLicenseValidterm.setOnClickListener(this);

        //给EditText添加焦点changeListener
        etBank.setOnFocusChangeListener(this);
        etAccount.setOnFocusChangeListener(this);
        etAccountName.setOnFocusChangeListener(this);
        etCorporationId.setOnFocusChangeListener(this);
        etCorporationPhone.setOnFocusChangeListener(this);
        etCorporationName.setOnFocusChangeListener(this);
        etRegisterNumber.setOnFocusChangeListener(this);
        etShopPhone.setOnFocusChangeListener(this);
        etSignboard.setOnFocusChangeListener(this);
        etShopAddress.setOnFocusChangeListener(this);
        etShopName.setOnFocusChangeListener(this);

        //给RadioGroup添加CheckChangeListener
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 从缓存是否取信息，根据审核状态
        initCityData();

        switch (ZMPayInfo.REVIEW_STATUS) {
            case ZMPayInfo.REVIEW_STATUS_NO_PAY:
                //显示缓存
                needRequest = false;
                needCommitInThisPage = false;
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_SHOP:
                //显示审核不通过的
                needRequest = true;
                needCommitInThisPage = true;
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_ALL:
                //显示历史商户信息
                needRequest = true;
                needCommitInThisPage = false;
                break;
            default:
                break;
        }

        if (needRequest) {
            // Without a shop number no request is made, and the early return also skips setting
            // the button text, so the button keeps its layout text.
            if (TextUtils.isEmpty(ZMPayInfo.SHOP_NUMBER)) {
                return;
            }
            mPresenter.loadShopInfo(ZMPayInfo.SHOP_NUMBER);
        } else {
            //显示本地缓存的信息
            showCacheInfo();
        }

        //根据是否在本页提交设置按钮文字
        if (needCommitInThisPage) {
            btnNext.setText(R.string.commit);
        } else {
            btnNext.setText(R.string.next);
        }
    }

    /**
     * 展示本地缓存的信息
     */
    private void showCacheInfo() {
        String signBoard = getCache(ShopInfoEnum.SIGNBOARD);
        String shopAddress = getCache(ShopInfoEnum.SHOP_ADDRESS);
        String shopPhone = getCache(ShopInfoEnum.SHOP_PHONE);
        String shopName = getCache(ShopInfoEnum.SHOP_NAME);
        String registerNumber = getCache(ShopInfoEnum.LICENS_NUMBER);
        String corporationName = getCache(ShopInfoEnum.CORPORATION_NAME);
        String corporationId = getCache(ShopInfoEnum.CORPORATION_ID);
        String corporationPhone = getCache(ShopInfoEnum.CORPORATION_PHONE);
        String accountName = getCache(ShopInfoEnum.ACCOUNT_NAME);
        String account = getCache(ShopInfoEnum.ACCOUNT);
        String bank = getCache(ShopInfoEnum.BANK);

        String licenseStart = getCache(ShopInfoEnum.LICENSE_START);
        String licenseEnd = getCache(ShopInfoEnum.LICENSE_END);

        String corporationStart = getCache(ShopInfoEnum.CORPORATION_START);
        String coraporationEnd = getCache(ShopInfoEnum.CORPORATION_END);


        etBank.setText(bank);
        etAccount.setText(account);
        etShopName.setText(shopName);
        etShopAddress.setText(shopAddress);
        etSignboard.setText(signBoard);
        etRegisterNumber.setText(registerNumber);
        etCorporationId.setText(corporationId);
        etShopPhone.setText(shopPhone);
        etCorporationName.setText(corporationName);
        etCorporationPhone.setText(corporationPhone);

        etAccountName.setText(accountName);

        // Only the start date is tested before the validity range is shown; the end date is
        // printed as stored.
        if (!StringUtils.isEmpty(licenseStart)) {
            tvLicenseValidterm.setText(String.format("%s — %s", licenseStart, licenseEnd));
        }

        if(!StringUtils.isEmpty(corporationStart)) {
            tvCorporationValidterm.setText(String.format("%s — %s", corporationStart, coraporationEnd));
        }

        // Expects a stored value of "2" or "3" so that subtracting 2 gives a valid index into the
        // two-entry dataShopType array.
        shopType = getCache(ShopInfoEnum.SHOP_TYPE);
        if (shopType != null) {
            String shoType = dataShopType[Integer.valueOf(shopType) - 2];
            tvShopType.setText(shoType);
        }

        accountType = getCache(ShopInfoEnum.ACCOUNT_TYPE);
        if (accountType != null) {
            // 1 checks the public button and 2 checks the private one; any other stored value
            // leaves the group unchanged.
            if(Integer.valueOf(accountType) == 1) {
                rg.check(R.id.rb_public_account_type_fragment_shop_info);
            } else if(Integer.valueOf(accountType) == 2) {
                rg.check(R.id.rb_private_account_type_fragment_shop_info);
            }
        }

        // The stored id has the form "provinceId-cityId-areaId". If the city tree has not arrived
        // yet, refreshCityShow returns early and the label is filled later when
        // onReceiveCitypickInfo calls it again.
        cityId = getCache(ShopInfoEnum.CITY_ID);
        if(cityId != null) {
            refreshCityShow();
        }

        imgUrlFront = getCache(ShopInfoEnum.CORPORATION_FRONT);
        imgUrlBack = getCache(ShopInfoEnum.CORPORATION_BACK);
        imgUrlLicense = getCache(ShopInfoEnum.LICENSE_PHOTO);

        //图片缓存本地加载
        String mShopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
        String localImgPathCacheKeyPre = mShopName + TAG;

        String localUrlFront = SharedPreferenceUtils.getString(localImgPathCacheKeyPre + ShopInfoEnum.CORPORATION_FRONT);
        String localUrlBack = SharedPreferenceUtils.getString(localImgPathCacheKeyPre + ShopInfoEnum.CORPORATION_BACK);
        String localUrlLicense = SharedPreferenceUtils.getString(localImgPathCacheKeyPre + ShopInfoEnum.LICENSE_PHOTO);

        if(!TextUtils.isEmpty(localUrlFront)) {
            showImage(new File(localUrlFront), ivCorporationIdFront);
        }

        if(!TextUtils.isEmpty(localUrlBack)) {
            showImage(new File(localUrlBack), ivCorporationIdBack);
        }

        if(!TextUtils.isEmpty(localUrlLicense)) {
            showImage(new File(localUrlLicense), ivLicense);
        }
    }

    @Override
    public void refreshUi(ShopInfoBean shopInfoBean) {

        etSignboard.setText(shopInfoBean.brand_name);
        etShopAddress.setText(shopInfoBean.address);
        etShopName.setText(shopInfoBean.mct_name);
        etShopPhone.setText(shopInfoBean.tel);
        etRegisterNumber.setText(shopInfoBean.bl_no);
        etCorporationName.setText(shopInfoBean.boss_name);
        etCorporationId.setText(shopInfoBean.boss_id_no);
        etCorporationPhone.setText(shopInfoBean.boss_tel);
        etAccountName.setText(shopInfoBean.account_name);
        etAccount.setText(shopInfoBean.account_no);
        etBank.setText(shopInfoBean.bank_name);

        // Both validity ranges are formatted with the same " — " separator that showTimePicker and
        // isInfoComplete later split on.
        tvLicenseValidterm.setText(String.format("%s — %s", shopInfoBean.bl_sdate, shopInfoBean.bl_edate));

        tvCorporationValidterm.setText(String.format("%s — %s", shopInfoBean.boss_sdate, shopInfoBean.boss_edate));

        shopType = shopInfoBean.type;
        if (shopType != null) {
            String shopType = dataShopType[Integer.valueOf(shopInfoBean.type) - 2];
            tvShopType.setText(shopType);
        }

        accountType = shopInfoBean.account_type;
        if (accountType != null) {
            if(Integer.valueOf(shopInfoBean.account_type) == 1) {
                rg.check(R.id.rb_public_account_type_fragment_shop_info);
            } else if(Integer.valueOf(shopInfoBean.account_type) == 2) {
                rg.check(R.id.rb_private_account_type_fragment_shop_info);
            }
        }

        // The server city id must use the same three-part dash format that refreshCityShow splits.
        cityId = shopInfoBean.cityid;
        if (cityId != null) {
            refreshCityShow();
        }

        imgUrlFront = shopInfoBean.boss_positive;
        imgUrlBack = shopInfoBean.boss_back;
        imgUrlLicense = shopInfoBean.bl_pic;
        loadImage(shopInfoBean.boss_back_full, ivCorporationIdBack);
        loadImage(shopInfoBean.boss_positive_full, ivCorporationIdFront);
        loadImage(shopInfoBean.bl_pic_full, ivLicense);
    }

    @Override
    public void uploadShopInfoSuccess() {
        if(getActivity() != null) {
            getActivity().finish();
            Intent intent = new Intent(getActivity(), ReviewActivity.class);
            ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_REVIEWING;
            startActivity(intent);
        }
    }


    /**
     * Uses the application-wide Volley ImageLoader, with the same add-image drawable as both the
     * loading placeholder and the error image.
     */
    private void loadImage(String url, ImageView iv) {
        ImageLoader imageLoader = Volley.getImageLoader(AppApplication
                .getInstance());

        imageLoader
                .get(url,
                        ImageLoader.getImageListener(iv,
                                R.mipmap.shangpin_icon_image_add,
                                R.mipmap.shangpin_icon_image_add));
    }

    /**
     * Three-level tree of PickerMode nodes: mKey is the display name, mValue the id and mObject
     * the child list, going province, city, area. It stays null until the sticky city message is
     * delivered.
     */
    private ArrayList<PickerMode> dataCity;
    /**
     * Last picked province, city and area positions, passed to the city picker as its starting
     * selection.
     */
    private int[] indexCity;
    /**
     * Shop-type picker position, always reset to 0 before the picker opens.
     */
    private int[] indexShopType;

    private void initCityData() {
        indexCity = new int[3];
        indexCity[0] = 0;
        indexCity[1] = 0;
        indexCity[2] = 0;
    }

    /**
     * 订阅消息，获取城市数据
     *
     * @param info 传递的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveCitypickInfo(MsgCityPickerInfo info) {
        dataCity = info.getCityList();
        refreshCityShow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shoptype_fragment_shop_info:
                showShopTypePicker();
                break;
            case R.id.ll_location_fragment_shop_info:
                showCityPicker();
                break;
            case R.id.tv_license_validterm_shop_info:
            case R.id.tv_corporation_validterm:
                showTimePicker(v);
                break;
            case R.id.iv_license_fragment_shop_info:
                selectPicture(REQUEST_CODE_LICENSE);
                break;
            case R.id.iv_front_legalperson_identify_fragment_shop_info:
                selectPicture(REQUEST_CODE_ID_FRONT);
                break;
            case R.id.iv_back_legalperson_identify_fragment_shop_info:
                selectPicture(REQUEST_CODE_ID_BACK);
                break;
            case R.id.btn_next_fragment_shop_info:
                //进行校验

                if (needRequest) {
                    // When editing an existing merchant, the shop number travels with the form so
                    // the submission refers to that merchant.
                    map.put("mct_no", ZMPayInfo.SHOP_NUMBER);
                }

                // Both branches validate with prompts first. Only on success does the form go to
                // the presenter, or the host pager advance, provided the host is still attached.
                if(needCommitInThisPage) {
                    if(isInfoComplete(true)) {
                        //提交信息
                        mPresenter.uploadShopInfo(map);
                    }
                } else {
                    if(isInfoComplete(true)) {
                         RegisterQuavaviaPayActivity activity = (RegisterQuavaviaPayActivity) getActivity();
                        if(activity != null) {
                            activity.showNextPage();
                        }
                    }
                }
                 break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 拍照/选图返回的结果码为2和1
        if(resultCode == 2 || resultCode == 1) {
            String dataUri = null;
            if (resultCode == 2) {
                dataUri = intent.getStringExtra("dataUri");
            } else if (resultCode == 1) {
                dataUri = intent.getStringExtra("path");
            }

            if (!TextUtils.isEmpty(dataUri)) {
                try {
                    final File file = new File(dataUri);
                    // Display and state change only after the upload succeeds, so a failed upload
                    // leaves the previous photo and path in place.
                    uploadImagePresenter.upLoadImage(2, file, new UploadImagePresenter.UploadImageCallback() {
                        @Override
                        public void onUploadSuccess(UploadImgResult result) {
                            String shopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
                            String localImgPathCacheKeyPre = shopName + TAG;

                            switch (requestCode) {
                                case REQUEST_CODE_ID_BACK:
                                    showImage(file, ivCorporationIdBack);
                                    // The server save_path is what gets submitted, while the local
                                    // absolute path is stored separately so showCacheInfo can
                                    // redisplay the photo without a download.
                                    imgUrlBack = result.local_file.save_path;
                                    save(ShopInfoEnum.CORPORATION_BACK, imgUrlBack);

                                    if (!needRequest) {
                                        SharedPreferenceUtils.saveString(localImgPathCacheKeyPre + ShopInfoEnum.CORPORATION_BACK, file.getAbsolutePath());
                                    }

                                    break;
                                case REQUEST_CODE_ID_FRONT:
                                    showImage(file, ivCorporationIdFront);
                                    imgUrlFront = result.local_file.save_path;
                                    save(ShopInfoEnum.CORPORATION_FRONT, imgUrlFront);

                                    if (!needRequest) {
                                        SharedPreferenceUtils.saveString(localImgPathCacheKeyPre + ShopInfoEnum.CORPORATION_FRONT, file.getAbsolutePath());
                                    }

                                    break;
                                case REQUEST_CODE_LICENSE:
                                    showImage(file, ivLicense);
                                    imgUrlLicense = result.local_file.save_path;
                                    save(ShopInfoEnum.LICENSE_PHOTO, imgUrlLicense);

                                    if (!needRequest) {
                                        SharedPreferenceUtils.saveString(localImgPathCacheKeyPre + ShopInfoEnum.LICENSE_PHOTO, file.getAbsolutePath());
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onUploadFail(JSONObject json) {
                            // On failure only a toast is shown; nothing is saved or displayed.
                            ToastUtils.shortShow("上传失败，请重试");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CITY_PICKER:
                    // The picker returns one position per level. Any length other than three is
                    // ignored, leaving the previous city intact.
                    int[] index2 = intent.getIntArrayExtra("position");
                    if (index2.length != 3) {
                        return;
                    }

                    indexCity = index2;
                    // Walks the tree by the returned positions. For example, {1, 0, 2} takes the
                    // second province, its first city and that city's third area, reading the
                    // names from mKey and the ids from mValue.
                    PickerMode pickerMode = dataCity.get(indexCity[0]);
                    String province = pickerMode.mKey;
                    String provinceId = pickerMode.mValue;

                    PickerMode pickerMode2 = ((List<PickerMode>) pickerMode.mObject).get(indexCity[1]);
                    String city = pickerMode2.mKey;
                    String cityId = pickerMode2.mValue;

                    PickerMode pickerMode3 = ((List<PickerMode>) pickerMode2.mObject).get(indexCity[2]);
                    String area = pickerMode3.mKey;
                    String areaId = pickerMode3.mValue;

                    String showInfo = province + " - " + city + " - " + area;
                    tvLocation.setText(showInfo);

                    // The local cityId above shadows the field, hence this.cityId. The dash-joined
                    // id is exactly the format refreshCityShow splits into three parts.
                    this.cityId = provinceId + "-" + cityId + "-" + areaId;
                    save(ShopInfoEnum.CITY_ID, this.cityId);

                    break;
                case REQUEST_CODE_SHOP_TYPE_PCKER:
                    int[] index1 = intent.getIntArrayExtra("position");
                    if (index1.length != 1) {
                        return;
                    }

                    indexShopType = index1;
                    String shopType = dataShopType[indexShopType[0]];
                    tvShopType.setText(shopType.trim());

                    // Converts the picked index to the submitted type value: index 0 becomes "2"
                    // and index 1 becomes "3".
                    this.shopType = String.valueOf(index1[0] + 2);
                    save(ShopInfoEnum.SHOP_TYPE, this.shopType);

                    break;
                case REQUEST_CODE_LICENSE_VALIDTERM: {
                    // The picker returns start and end as strings. They are shown joined by " — "
                    // and drafted as two separate keys.
                    String start = intent.getStringExtra("start");
                    String end = intent.getStringExtra("end");
                    tvLicenseValidterm.setText(String.format("%s — %s", start, end));
                    save(ShopInfoEnum.LICENSE_START, start);
                    save(ShopInfoEnum.LICENSE_END, end);

                    break;
                }
                case REQUEST_CODE_CORPORATION_VALIDTERM: {
                    String start = intent.getStringExtra("start");
                    String end = intent.getStringExtra("end");
                    tvCorporationValidterm.setText(String.format("%s — %s", start, end));
                    save(ShopInfoEnum.CORPORATION_START, start);
                    save(ShopInfoEnum.CORPORATION_END, end);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Always opens at the first shop type, unlike the city picker, which reopens at the last
     * picked positions.
     */
    private void showShopTypePicker() {
        indexShopType = new int[]{0};

        Intent intent = new Intent(getActivity(), BottomPickerActivity.class);

        intent.putExtra("data", dataShopType);
        intent.putExtra("index", indexShopType);

        startActivityForResult(intent, REQUEST_CODE_SHOP_TYPE_PCKER);
        getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    /**
     * The presenter produces a resized bitmap. A null bitmap, a null view or any exception leaves
     * the view's current image unchanged.
     */
    private void showImage(File imageFile, ImageView iv) {
        try {
            Bitmap bitmap = mPresenter.getSpecificSizeBitmap(imageFile);
            if (bitmap != null) {
                if (iv != null) {
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCityPicker() {
        // Stays a silent no-op until the sticky city list has arrived.
        if (dataCity == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), BottomPickerActivity.class);

        intent.putExtra("data", dataCity);
        intent.putExtra("index", indexCity);

        startActivityForResult(intent, REQUEST_CODE_CITY_PICKER);
        getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    /**
     * Sends per-term date bounds and, when the label already holds a range, its start and end as
     * the preselection. For example, "2010-5-1 — 2025-5-1" splits into start "2010-5-1" and end
     * "2025-5-1". An end equal to the literal tested below is sent as "3000-1-1" instead, and a
     * label without the dash sends neither extra.
     */
    private void showTimePicker(View view) {
        int requestCode = 0;
        Intent intent = new Intent(getActivity(), BottomDateNoEndPickerActivity.class);
        switch (view.getId()) {
            case R.id.tv_license_validterm_shop_info:
                requestCode = REQUEST_CODE_LICENSE_VALIDTERM;
                intent.putExtra("minDate", "1978");
                intent.putExtra("maxDate", "2030");
                String license = tvLicenseValidterm.getText().toString();
                    if(license.contains("—")) {
                        String[] date = license.split("—");
                        String start = date[0].trim();
                        String end = date[1].trim();
                        intent.putExtra("start", start);
                        if("永久".equals(end)) {
                            intent.putExtra("end", "3000-1-1");

                        } else {
                            intent.putExtra("end", end);
                        }
                    }
                break;
            case R.id.tv_corporation_validterm:
                requestCode = REQUEST_CODE_CORPORATION_VALIDTERM;
                intent.putExtra("minDate", "1998");
                intent.putExtra("maxDate", "2030");
                String corporation = tvCorporationValidterm.getText().toString();
                if(corporation.contains("—")) {
                    String[] date = corporation.split("—");
                    String start = date[0].trim();
                    String end = date[1].trim();
                    intent.putExtra("start", start);
                    if("永久".equals(end)) {
                        intent.putExtra("end", "3000-1-1");

                    } else {
                        intent.putExtra("end", end);
                    }
                }

                break;
            default:
                // Any other view id returns without launching a picker.
                return;
        }

        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    /**
     * 焦点发生改变时，缓存信息
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Drafts the trimmed text only when a field loses focus. The field still focused at submit
        // time is not drafted, though isInfoComplete reads its text directly, so the submission is
        // complete.
        if (!hasFocus) {
            EditText etNeedSave = (EditText) v;
            String needSaveInfo = etNeedSave.getText().toString().trim();
            switch (etNeedSave.getId()) {
                case R.id.et_shop_name_fragment_shop_info:
                    save(ShopInfoEnum.SHOP_NAME, needSaveInfo);
                    break;
                case R.id.et_signboard_fragment_shop_info:
                    save(ShopInfoEnum.SIGNBOARD, needSaveInfo);
                    break;
                case R.id.et_shop_address_fragment_shop_info:
                    save(ShopInfoEnum.SHOP_ADDRESS, needSaveInfo);
                    break;
                case R.id.et_shop_phone_fragment_shop_info:
                    save(ShopInfoEnum.SHOP_PHONE, needSaveInfo);
                    break;
                case R.id.et_register_number_fragment_shop_info:
                    save(ShopInfoEnum.LICENS_NUMBER, needSaveInfo);
                    break;
                case R.id.et_legalperson_name_fragment_shop_info:
                    save(ShopInfoEnum.CORPORATION_NAME, needSaveInfo);
                    break;
                case R.id.et_legalperson_phone_fragment_shop_info:
                    save(ShopInfoEnum.CORPORATION_PHONE, needSaveInfo);
                    break;
                case R.id.et_legalperson_identify_fragment_shop_info:
                    save(ShopInfoEnum.CORPORATION_ID, needSaveInfo);
                    break;
                case R.id.et_register_name_fragment_shop_info:
                    save(ShopInfoEnum.ACCOUNT_NAME, needSaveInfo);
                    break;
                case R.id.et_receive_account_fragment_shop_info:
                    save(ShopInfoEnum.ACCOUNT, needSaveInfo);
                    break;
                case R.id.et_bank_fragment_shop_info:
                    save(ShopInfoEnum.BANK, needSaveInfo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 选中时缓存信息
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to the account-type value and drafts it; any other id is
        // ignored.
        switch (checkedId) {
            case R.id.rb_private_account_type_fragment_shop_info:
                this.accountType = "2";
                save(ShopInfoEnum.ACCOUNT_TYPE, this.accountType);
                break;
            case R.id.rb_public_account_type_fragment_shop_info:
                this.accountType = "1";
                save(ShopInfoEnum.ACCOUNT_TYPE, this.accountType);
                break;
            default:
                break;
        }
    }

    /**
     * 检验信息是否填写完成
     *
     * @param promptNoInputInfo 是否提示未填写的信息
     * @return 信息是否完整有效
     */
    private boolean isInfoComplete(boolean promptNoInputInfo) {
        // Rebuilds the map from the current widgets and fields, then checks every ShopInfoEnum key
        // in declaration order, so the first missing item in that order is the one reported. Text
        // is not trimmed here, and TextUtils.isEmpty only tests length, so a whitespace-only entry
        // counts as filled.
        boolean result = true;
        String shopName = etShopName.getText().toString();
        String signBoard = etSignboard.getText().toString();
        String shopAddress = etShopAddress.getText().toString();
        String shopPhone = etShopPhone.getText().toString();
        String licenseNumber = etRegisterNumber.getText().toString();
        String license = tvLicenseValidterm.getText().toString();

        String corporationName = etCorporationName.getText().toString();
        String corporationId = etCorporationId.getText().toString();
        String corporationPhone = etCorporationPhone.getText().toString();
        String corporation = tvCorporationValidterm.getText().toString();

        String accountName = etAccountName.getText().toString();
        String account = etAccount.getText().toString();
        String bank = etBank.getText().toString();


        //当需要进行最终校验时，取值放入map中
        map.put(ShopInfoEnum.SHOP_TYPE.key, shopType);
        map.put(ShopInfoEnum.SHOP_NAME.key, shopName);
        map.put(ShopInfoEnum.SIGNBOARD.key, signBoard);
        map.put(ShopInfoEnum.CITY_ID.key, cityId);
        map.put(ShopInfoEnum.SHOP_ADDRESS.key, shopAddress);
        map.put(ShopInfoEnum.SHOP_PHONE.key, shopPhone);
        map.put(ShopInfoEnum.LICENSE_PHOTO.key, imgUrlLicense);
        map.put(ShopInfoEnum.LICENS_NUMBER.key, licenseNumber);
        map.put(ShopInfoEnum.CORPORATION_BACK.key, imgUrlBack);
        map.put(ShopInfoEnum.CORPORATION_FRONT.key, imgUrlFront);
        map.put(ShopInfoEnum.CORPORATION_NAME.key, corporationName);
        map.put(ShopInfoEnum.CORPORATION_ID.key, corporationId);
        map.put(ShopInfoEnum.CORPORATION_PHONE.key, corporationPhone);
        map.put(ShopInfoEnum.ACCOUNT_TYPE.key, accountType);
        map.put(ShopInfoEnum.ACCOUNT_NAME.key, accountName);
        map.put(ShopInfoEnum.ACCOUNT.key, account);
        map.put(ShopInfoEnum.BANK.key, bank);
        // A validity label without the dash adds no start or end keys for that term.
        if (license.contains("—")) {
            String[] date = license.split("—");
            map.put(ShopInfoEnum.LICENSE_START.key, date[0].trim());
            map.put(ShopInfoEnum.LICENSE_END.key, date[1].trim());
        }
        if (corporation.contains("—")) {
            String[] date = corporation.split("—");
            map.put(ShopInfoEnum.CORPORATION_START.key, date[0].trim());
            map.put(ShopInfoEnum.CORPORATION_END.key, date[1].trim());
        }


        // 所有字段都必须非空，遇到第一个空字段即停止
        for (ShopInfoEnum sEnum : ShopInfoEnum.values()) {
            String needInfo = map.get(sEnum.key);
            if (TextUtils.isEmpty(needInfo)) {
                if(promptNoInputInfo) {
                    // The toast wording follows the input kind: photos use an upload prefix,
                    // picker-chosen values a selection prefix, and typed fields a fill-in prefix.
                    if (sEnum == ShopInfoEnum.LICENSE_PHOTO || sEnum == ShopInfoEnum.CORPORATION_FRONT
                            || sEnum == ShopInfoEnum.CORPORATION_BACK) {
                        ToastUtils.shortShow("未上传" + sEnum.info);
                    } else if (sEnum == ShopInfoEnum.SHOP_TYPE || sEnum == ShopInfoEnum.CITY_ID
                            || sEnum == ShopInfoEnum.LICENSE_START || sEnum == ShopInfoEnum.LICENSE_END
                            || sEnum == ShopInfoEnum.CORPORATION_START || sEnum == ShopInfoEnum.CORPORATION_END
                            || sEnum == ShopInfoEnum.ACCOUNT_TYPE) {
                        ToastUtils.shortShow("未选择" + sEnum.info);
                    } else {
                        ToastUtils.shortShow("未填写" + sEnum.info);
                    }
                }

                result = false;
                break;
            }
        }

        // Phone formats are checked only once every field is present. The shop phone is checked
        // first, so at most one phone toast appears, and these toasts show even when
        // promptNoInputInfo is false.
        if (result) {
            if (!StringUtils.isTel(shopPhone)) {
                ToastUtils.shortShow(getString(R.string.invalidate, ShopInfoEnum.SHOP_PHONE.info));
                result = false;
            } else if (!StringUtils.isTel(corporationPhone)) {
                ToastUtils.shortShow(getString(R.string.invalidate, ShopInfoEnum.CORPORATION_PHONE.info));
                result = false;
            }
        }

        return result;
    }

    /**
     * 根据cityId刷新界面，如果根据cityId查询失败，则会不显示
     */
    private void refreshCityShow() {
        if(TextUtils.isEmpty(cityId)) {
            return;
        }

        if(dataCity == null) {
            return;
        }

        String[] ids = cityId.split("-");
        if(ids.length != 3) {
            return;
        }

        String provice = "";
        String city = "";
        String area = "";

        String proviceId = ids[0].trim();
        // This local shadows the cityId field for the rest of the method.
        String cityId = ids[1].trim();
        String areaId = ids[2].trim();

        // 找到第一个匹配的省后即停止查找
        for(PickerMode proviceMode : dataCity) {
            if(proviceMode.mValue.trim().equals(proviceId)) {
                provice = proviceMode.mKey;
                ArrayList<PickerMode> cityList = (ArrayList<PickerMode>)proviceMode.mObject;

                for(PickerMode cityMode : cityList) {
                    if(cityMode.mValue.trim().equals(cityId)) {
                        city =  cityMode.mKey;

                        ArrayList<PickerMode> areaList = (ArrayList<PickerMode>)cityMode.mObject;
                        for(PickerMode areaMode : areaList) {
                            if(areaMode.mValue.trim().equals(areaId)) {
                                area = areaMode.mKey;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }

        if(!TextUtils.isEmpty(provice)) {
            if(TextUtils.isEmpty(city)) {
                tvLocation.setText(provice);
            } else if(TextUtils.isEmpty(area)) {
                tvLocation.setText(provice + "-" + city);
            } else {
                tvLocation.setText(provice + "-" + city + "-" + area);
            }
        }
    }

    @Override
    public void onPageScrollToStoreFragment() {
        if(isInfoComplete(false)) {

            EventBus.getDefault().post(new MsgShopInfo(map));
        }
    }

    //选择照片
    public void selectPicture(int requestCode) {
        // Opens the in-app camera screen. Its result returns to onActivityResult under the given
        // request code, which chooses the photo slot.
        Activity activity = getActivity();
        if(activity != null) {
            //开始自定义相机
            Intent intent = new Intent(activity, TakePictureActivity.class);
            startActivityForResult(intent, requestCode);

            getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }

    /**
     * Drafts a value under shop name + TAG + enum key. For example, a shop named A stores the shop
     * name under "A" + "ShopInfoFragment" + the enum key. It does nothing for server-loaded data
     * or when the shop name is empty.
     */
    public void save(ShopInfoEnum infoEnum, String value) {
        if(!needRequest) {
            String shopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
            if(!TextUtils.isEmpty(shopName)) {
                String key = shopName + TAG + infoEnum.key;
                SharedPreferenceUtils.saveString(key, value);
            }
        }
    }

    private String getCache(ShopInfoEnum infoEnum) {
        // Unlike save, this does not check for an empty shop name, so the lookup key then begins
        // directly with TAG.
        String shopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
        String key = shopName + TAG + infoEnum.key;
        return SharedPreferenceUtils.getString(key);
        }
}
