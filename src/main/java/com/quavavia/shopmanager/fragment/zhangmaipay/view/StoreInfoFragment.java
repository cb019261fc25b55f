/*
 * Collects a store's name, address, customer phone, three-level location and three photos, then
 * submits them through StoreInfoPresenter. On start, the global ZMPayInfo review status decides
 * between fetching the existing store record from the server and restoring a draft cached in
 * SharedPreferences under keys prefixed with the shop name. Each edit, location pick or successful
 * photo upload is written back to that draft only while no server fetch is needed. Sticky EventBus
 * messages supply the merchant info map and the city tree. The commit button validates the form
 * and submits the store alone or together with the merchant info.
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
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.activity.TakePictureActivity;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaFragment;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.MsgCityPickerInfo;
import com.quavavia.shopmanager.activity.zhangmaipay.view.ReviewActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.fragment.zhangmaipay.contract.StoreInfoContract;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.StoreInfoModel;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.MsgShopInfo;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.StoreInfoBean;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.StoreInfoEnum;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.UploadImgResult;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;
import com.quavavia.shopmanager.fragment.zhangmaipay.presenter.StoreInfoPresenter;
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

public class StoreInfoFragment extends BaseQuavaviaFragment<StoreInfoPresenter> implements StoreInfoContract.View, View.OnClickListener, View.OnFocusChangeListener {
    public static final String TAG = "StoreInfoFragment";

    private LinearLayout llStoreLocation;    //门店所在地
    private EditText etName;    //门店名称
    private EditText etAddress;    //详细地址
    private EditText etPhone;    //客服电话
    private ImageView ivStoreFace;    //门面图片
    private ImageView ivCashDesk;    //收银台图片
    private ImageView ivStoreEnvironment;    //门店环境图片
    private Button btnCommit;    //提交按钮
    private TextView tvStoreLocation;    //门店所在地显示view

    /**
     * Server-side paths for the three photos, taken from the upload result or the fetched record;
     * these are what gets submitted, while the image views show a local file or a full URL
     * instead.
     */
    private String imgUrlStoreFace;
    private String imgUrlCashDesk;
    private String imgUrlEnvironment;
    /**
     * Split on "-" into exactly three ids by refreshCityShow; any other shape leaves the location
     * text unchanged.
     */
    private String cityId;  //地址id   :  province(id)-city(id)-district(id)
    //是否需要先请求门店详情，再修改提交。
    private boolean needRequest;
    /**
     * Copied from needRequest in initData; when true the plain store commit also sends shop_no and
     * the combined commit passes it to the presenter.
     */
    private boolean isModify;//是否是修改状态。
    /**
     * When true, commit refuses to proceed until a MsgShopInfo event has filled shopInfoMap.
     */
    private boolean needUploadShopInfo;//是否需要上传商户的信息。
    /**
     * Null until a MsgCityPickerInfo event arrives; while null the picker does not open and
     * refreshCityShow returns early.
     */
    private ArrayList<PickerMode> dataCity;    //城市数据
    private UploadImagePresenter uploadImagePresenter;  //图片上传

    /**
     * Reused across commits: isStoreInfoComplete overwrites the seven store keys each time, and
     * mct_no and shop_no stay in the map once added.
     */
    private Map<String, String> storeInfoMap = new HashMap<>();
    private Map<String, String> shopInfoMap;

    /**
     * Selected province, city and district indices; passed to the picker so it reopens at the last
     * choice, and replaced by the picker's result.
     */
    private int[] indexCity;

    /**
     * Request codes that onActivityResult uses to route an uploaded photo to its view; the city
     * picker code is only handled on RESULT_OK.
     */
    public static final int REQUEST_CODE_STORE_FACE = 11;
    public static final int REQUEST_CODE_CASH_DESK = 8;
    public static final int REQUEST_CODE_STORE_ENVIRONMENT = 9;
    public static final int REQUEST_CODE_CITY_PICKER = 29;

    public StoreInfoFragment() {
    }


    @Override
    protected StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter(this, new StoreInfoModel());
    }

    @Override
    protected int resLayout() {
        return R.layout.fragment_store_info;
    }

    /**
     * Registering here lets sticky messages posted before this fragment existed be delivered;
     * onDestroyView unregisters to match.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mPresenter.createApi(getActivity());
        uploadImagePresenter = new UploadImagePresenter(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky and delivered on the main thread; any event type is accepted and only the two known
     * types are acted on. A new city list triggers refreshCityShow so a cityId restored earlier
     * gets its names shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveMsg(Object event) {
        if (event instanceof MsgShopInfo) {
            MsgShopInfo msgShopInfo = (MsgShopInfo) event;
            shopInfoMap = msgShopInfo.getShopInfoMap();
        }
        if (event instanceof MsgCityPickerInfo) {
            MsgCityPickerInfo msgCityPickerInfo = (MsgCityPickerInfo) event;
            dataCity = msgCityPickerInfo.getCityList();
            refreshCityShow();
        }
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        llStoreLocation = (LinearLayout) view.findViewById(R.id.ll_store_location_fragment_store_info);
        etName = (EditText) view.findViewById(R.id.et_store_name_fragment_store_info);
        etAddress = (EditText) view.findViewById(R.id.et_store_address_fragment_store_info);
        etPhone = (EditText) view.findViewById(R.id.et_store_phone_fragment_store_info);
        ivStoreFace = (ImageView) view.findViewById(R.id.iv_store_face_fragment_store_info);
        ivCashDesk = (ImageView) view.findViewById(R.id.iv_cash_dest_fragment_store_info);
        ivStoreEnvironment = (ImageView) view.findViewById(R.id.iv_store_environment_fragment_store_info);
        btnCommit = (Button) view.findViewById(R.id.btn_commit_fragment_store_info);
        tvStoreLocation = (TextView) view.findViewById(R.id.tv_store_location_fragment_store_info);

        llStoreLocation.setOnClickListener(this);
        ivStoreEnvironment.setOnClickListener(this);
        ivCashDesk.setOnClickListener(this);
        ivStoreFace.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        etPhone.setOnFocusChangeListener(this);
        etAddress.setOnFocusChangeListener(this);
        etName.setOnFocusChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initCityData();

        // && binds tighter than ||, so the third case is "no pay and no SHOPINFO"; any rejection
        // touching the merchant also forces a combined upload.
        if (ZMPayInfo.REVIEW_STATUS == ZMPayInfo.REVIEW_STATUS_REJECT_ALL ||
                ZMPayInfo.REVIEW_STATUS == ZMPayInfo.REVIEW_STATUS_REJECT_SHOP
                || (ZMPayInfo.REVIEW_STATUS == ZMPayInfo.REVIEW_STATUS_NO_PAY) && (ZMPayInfo.SHOPINFO == null)
                )
        {
            needUploadShopInfo = true;
        }
        // Only the two store-rejection statuses need the stored record fetched; NO_PAY and every
        // other status leave needRequest false.
        switch (ZMPayInfo.REVIEW_STATUS) {
            case ZMPayInfo.REVIEW_STATUS_NO_PAY:
                needRequest = false;
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_STORE:
            case ZMPayInfo.REVIEW_STATUS_REJECT_ALL:
                needRequest = true;
                break;
            default:
                break;
        }
        isModify = needRequest; //是否是修改状态?
        // If a fetch is needed but STORE_NUMBER is empty, neither the server record nor the draft
        // is loaded and the form stays blank.
        if (needRequest) {
            if (!TextUtils.isEmpty(ZMPayInfo.STORE_NUMBER)) {
                mPresenter.loadStoreInfo(ZMPayInfo.STORE_NUMBER);
            }
        } else {
            showCacheInfo();
        }
    }


    /**
     * Presenter callback with the fetched record. The short paths pic1 to pic3 are kept for
     * resubmission, while the matching *_full URLs are only displayed: pic1 is the storefront,
     * pic2 the cash desk, pic3 the environment.
     */
    @Override
    public void refreshUi(StoreInfoBean storeInfo) {
        etName.setText(storeInfo.shop_full_name);
        etAddress.setText(storeInfo.address);
        etPhone.setText(storeInfo.tel);
        cityId = storeInfo.cityid;
        if (cityId != null) {
            refreshCityShow();
        }
        imgUrlCashDesk = storeInfo.pic2;
        imgUrlStoreFace = storeInfo.pic1;
        imgUrlEnvironment = storeInfo.pic3;

        loadImage(storeInfo.pic1_full, ivStoreFace);
        loadImage(storeInfo.pic2_full, ivCashDesk);
        loadImage(storeInfo.pic3_full, ivStoreEnvironment);
    }

    /**
     * Guarded because the presenter can answer after the fragment has detached. The status is set
     * to reviewing before ReviewActivity starts, so later screens read the new state.
     */
    @Override
    public void uploadInfoSuccess() {
        if (getActivity() != null) {
            getActivity().finish();

            Intent intent = new Intent(getActivity(), ReviewActivity.class);
            ZMPayInfo.REVIEW_STATUS = ZMPayInfo.REVIEW_STATUS_REVIEWING;
            startActivity(intent);
        }
    }

    /**
     * Uses the application-wide Volley loader; the "add image" icon serves both as placeholder and
     * as the error image.
     */
    private void loadImage(String imgUrl, ImageView imageView) {
        ImageLoader imageLoader = Volley.getImageLoader(AppApplication.getInstance());
        ImageLoader.ImageListener listener =
                ImageLoader.getImageListener(imageView, R.mipmap.shangpin_icon_image_add, R.mipmap.shangpin_icon_image_add);
        imageLoader.get(imgUrl, listener);
    }

    /**
     * Restores the draft saved by save() for the current shop: text fields, location id and server
     * photo paths. Local file paths, stored under the same prefix plus the enum constant itself,
     * redisplay thumbnails without downloading anything.
     */
    private void showCacheInfo() {
        String phone = getCache(StoreInfoEnum.STORE_PHONE);
        String address = getCache(StoreInfoEnum.STORE_ADDRESS);
        String name = getCache(StoreInfoEnum.STORE_NAME);
        etName.setText(name);
        etAddress.setText(address);
        etPhone.setText(phone);

        cityId = getCache(StoreInfoEnum.STORE_LOCATION);
        if (cityId != null) {
            refreshCityShow();
        }
        imgUrlStoreFace = getCache(StoreInfoEnum.PHOTO_STORE_FACE);
        imgUrlEnvironment = getCache(StoreInfoEnum.STORE_ENVIRONMENT);
        imgUrlCashDesk = getCache(StoreInfoEnum.STORE_CASH_DESK);

        String shopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
        String localImgPathCacheKeyPre = shopName + "StoreInfoFragment";
        String localUrlFace = SharedPreferenceUtils.getString(localImgPathCacheKeyPre + StoreInfoEnum.PHOTO_STORE_FACE);
        String localUrlCashDesk = SharedPreferenceUtils.getString(localImgPathCacheKeyPre + StoreInfoEnum.STORE_CASH_DESK);
        String localUrlEnvironment = SharedPreferenceUtils.getString(localImgPathCacheKeyPre + StoreInfoEnum.STORE_ENVIRONMENT);
        if (!TextUtils.isEmpty(localUrlFace)) {
            showImage(new File(localUrlFace), ivStoreFace);
        }
        if (!TextUtils.isEmpty(localUrlCashDesk)) {
            showImage(new File(localUrlCashDesk), ivCashDesk);
        }
        if (!TextUtils.isEmpty(localUrlEnvironment)) {
            showImage(new File(localUrlEnvironment), ivStoreEnvironment);
        }
    }

    /**
     * 初始化城市信息
     */
    private void initCityData() {
        indexCity = new int[3];
        indexCity[0] = 0;
        indexCity[1] = 0;
        indexCity[2] = 0;
    }

    /**
     * 显示城市信息
     */
    private void showCityPicker() {
        // The location row does nothing until the city list has arrived; the picker answers with
        // RESULT_OK and a "position" array.
        if (dataCity != null) {
            Intent intent = new Intent(getActivity(), BottomPickerActivity.class);
            intent.putExtra("data", dataCity);
            intent.putExtra("index", indexCity);
            startActivityForResult(intent, REQUEST_CODE_CITY_PICKER);
            getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_store_location_fragment_store_info:
                showCityPicker();
                break;
            case R.id.iv_store_face_fragment_store_info:
                selectPicture(REQUEST_CODE_STORE_FACE);
                break;
            case R.id.iv_cash_dest_fragment_store_info:
                selectPicture(REQUEST_CODE_CASH_DESK);
                break;
            case R.id.iv_store_environment_fragment_store_info:
                selectPicture(REQUEST_CODE_STORE_ENVIRONMENT);
                break;
            case R.id.btn_commit_fragment_store_info:
                //这种状态的话。提交的时候需要整体提交了.
                if (needUploadShopInfo) {
                    if (shopInfoMap == null) {
                        ToastUtils.shortShow("请确认商户信息已填完整");
                    } else {
                        // isStoreInfoComplete also fills storeInfoMap, so it must run before the
                        // map is handed to the presenter.
                        if (isStoreInfoComplete()) {
                            mPresenter.uploadShopAndStoreInfo(shopInfoMap, storeInfoMap, isModify);
                        }
                    }
                } else {
                    if (isStoreInfoComplete()) {
                        // The plain store upload identifies the merchant by mct_no and, when
                        // modifying, the existing store by shop_no.
                        storeInfoMap.put("mct_no", ZMPayInfo.SHOP_NUMBER);
                        if (isModify) {
                            storeInfoMap.put("shop_no", ZMPayInfo.STORE_NUMBER);
                        }
                        mPresenter.uploadStoreInfo(storeInfoMap);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 2 || resultCode == 1) {
            String filePath = null;
            if (resultCode == 2) {
                filePath = data.getStringExtra("dataUri");
            } else if (resultCode == 1) {
                filePath = data.getStringExtra("path");
            }
            if (!TextUtils.isEmpty(filePath)) {
                try {
                    final File file = new File(filePath);
                    // The file is uploaded first; the view, field and caches change only on
                    // success, so a failed upload leaves the previous photo and path in place.
                    // requestCode is final so the callback can pick the target.
                    uploadImagePresenter.upLoadImage(2, file, new UploadImagePresenter.UploadImageCallback() {
                        @Override
                        public void onUploadSuccess(UploadImgResult result) {
                            String shopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
                            String localImgPathCacheKeyPre = shopName + "StoreInfoFragment";

                            switch (requestCode) {
                                case REQUEST_CODE_STORE_FACE:
                                    showImage(file, ivStoreFace);
                                    imgUrlStoreFace = result.local_file.save_path;
                                    save(StoreInfoEnum.PHOTO_STORE_FACE, imgUrlStoreFace);
                                    // Local file paths are cached only for draft mode; when
                                    // editing a fetched record the full URLs are shown instead.
                                    if (!needRequest) {
                                        SharedPreferenceUtils.saveString(localImgPathCacheKeyPre + StoreInfoEnum.PHOTO_STORE_FACE, file.getAbsolutePath());
                                    }
                                    break;
                                case REQUEST_CODE_CASH_DESK:
                                    showImage(file, ivCashDesk);
                                    imgUrlCashDesk = result.local_file.save_path;
                                    save(StoreInfoEnum.STORE_CASH_DESK, imgUrlCashDesk);
                                    if (!needRequest) {
                                        SharedPreferenceUtils.saveString(localImgPathCacheKeyPre + StoreInfoEnum.STORE_CASH_DESK, file.getAbsolutePath());
                                    }
                                    break;
                                case REQUEST_CODE_STORE_ENVIRONMENT:
                                    showImage(file, ivStoreEnvironment);
                                    imgUrlEnvironment = result.local_file.save_path;
                                    save(StoreInfoEnum.STORE_ENVIRONMENT, imgUrlEnvironment);
                                    if (!needRequest) {
                                        SharedPreferenceUtils.saveString(localImgPathCacheKeyPre + StoreInfoEnum.STORE_ENVIRONMENT, file.getAbsolutePath());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onUploadFail(JSONObject errJson) {
                            // On failure the form is left as it was; the user can pick the photo
                            // again.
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
                    int[] index = data.getIntArrayExtra("position");
                    // Walks the city tree: each PickerMode has mKey as display name, mValue as id
                    // and mObject as its child list. For position {2,0,5} this takes the third
                    // province, its first city and that city's sixth district, and stores
                    // "provinceId-cityId-districtId".
                    if (index.length == 3) {
                        indexCity = index;
                        PickerMode pickerMode1 = dataCity.get(indexCity[0]);  //省
                        String province = pickerMode1.mKey;
                        String provinceId = pickerMode1.mValue;

                        PickerMode pickerMode2 = ((List<PickerMode>) pickerMode1.mObject).get(indexCity[1]); //城市
                        String city = pickerMode2.mKey;
                        // This local cityId shadows the field, so the combined id is written
                        // through this.cityId below.
                        String cityId = pickerMode2.mValue;

                        PickerMode pickerMode3 = ((List<PickerMode>) pickerMode2.mObject).get(indexCity[2]); //区
                        String district = pickerMode3.mKey;
                        String districtId = pickerMode3.mValue;

                        // The picker result is shown with " - " separators, whereas
                        // refreshCityShow joins names with a bare "-".
                        String showInfo = province + " - " + city + " - " + district;
                        tvStoreLocation.setText(showInfo);
                        this.cityId = provinceId + "-" + cityId + "-" + districtId;
                        save(StoreInfoEnum.STORE_LOCATION, this.cityId);
                    }
                    break;
            }
        }
    }

    /**
     * The presenter returns a bitmap scaled for display; the file path is also saved under the
     * view's id as key. Any failure is only logged and the view keeps its old image.
     */
    private void showImage(File imageFile, ImageView imageView) {
        try {
            Bitmap bitmap = mPresenter.getSpecificSizeBitmap(imageFile);
            if (bitmap != null && imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(bitmap);
                SharedPreferenceUtils.saveString(String.valueOf(imageView.getId()), imageFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditText et = (EditText) v;
            String needSaveInfo = et.getText().toString().trim();
            switch (et.getId()) {
                case R.id.et_store_name_fragment_store_info:
                    save(StoreInfoEnum.STORE_NAME, needSaveInfo);
                    break;
                case R.id.et_store_address_fragment_store_info:
                    save(StoreInfoEnum.STORE_ADDRESS, needSaveInfo);
                    break;
                case R.id.et_store_phone_fragment_store_info:
                    save(StoreInfoEnum.STORE_PHONE, needSaveInfo);
                    break;
            }
        }
    }

    /**
     * 刷新城市显示
     */
    private void refreshCityShow() {
        // Needs both the stored id and the city tree, because either one may arrive first;
        // whichever comes later calls this method again.
        if (TextUtils.isEmpty(cityId) || dataCity == null) {
            return;
        }

        String[] ids = cityId.split("-");
        if (ids.length != 3) {
            return;
        }

        String provice = "";
        String city = "";
        String area = "";

        String proviceId = ids[0].trim();
        String cityId = ids[1].trim();
        String areaId = ids[2].trim();

        // The labeled break ends the whole search once the district matches. If the province
        // matches but the city does not, the inner break leaves city and area empty. Example: for
        // "10-20-30" with province 10 and city 20 found but no district 30, the text becomes
        // "Province-City".
        proviceFor:
        for (PickerMode proviceMode : dataCity) {
            if (proviceMode.mValue.trim().equals(proviceId)) {
                provice = proviceMode.mKey;
                for (PickerMode cityMode : (ArrayList<PickerMode>) (proviceMode.mObject)) {
                    if (cityMode.mValue.trim().equals(cityId)) {
                        city = cityMode.mKey;
                        for (PickerMode areaMode : (ArrayList<PickerMode>) (cityMode.mObject)) {
                            if (areaMode.mValue.trim().equals(areaId)) {
                                area = areaMode.mKey;
                                break proviceFor;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }

        // If no province matches, the location text is left untouched; otherwise as many levels as
        // were resolved are shown.
        if (!TextUtils.isEmpty(provice)) {
            if (TextUtils.isEmpty(city)) {
                this.tvStoreLocation.setText(provice);
            } else if (TextUtils.isEmpty(area)) {
                this.tvStoreLocation.setText(provice + "-" + city);
            } else {
                this.tvStoreLocation.setText(provice + "-" + city + "-" + area);
            }
        }
    }

    /**
     * Copies the current form into storeInfoMap, then looks up every StoreInfoEnum constant in
     * declaration order; the first empty value produces the toast. Photos read "not uploaded", the
     * location "not selected" and the rest "not filled". The map is filled even when validation
     * fails.
     */
    private boolean isStoreInfoComplete() {
        String toastMsg = null;
        boolean isComplete = false;
        String storeName = etName.getText().toString();
        String storeAddress = etAddress.getText().toString();
        String storePhone = etPhone.getText().toString();

        storeInfoMap.put(StoreInfoEnum.STORE_NAME.key, storeName);
        storeInfoMap.put(StoreInfoEnum.STORE_ADDRESS.key, storeAddress);
        storeInfoMap.put(StoreInfoEnum.STORE_PHONE.key, storePhone);
        storeInfoMap.put(StoreInfoEnum.STORE_LOCATION.key, cityId);
        storeInfoMap.put(StoreInfoEnum.PHOTO_STORE_FACE.key, imgUrlStoreFace);
        storeInfoMap.put(StoreInfoEnum.STORE_CASH_DESK.key, imgUrlCashDesk);
        storeInfoMap.put(StoreInfoEnum.STORE_ENVIRONMENT.key, imgUrlEnvironment);

        for (StoreInfoEnum sEnum : StoreInfoEnum.values()) {
            String needInfo = storeInfoMap.get(sEnum.key);
            if (TextUtils.isEmpty(needInfo)) {
                if (sEnum == StoreInfoEnum.PHOTO_STORE_FACE || sEnum == StoreInfoEnum.STORE_ENVIRONMENT || sEnum == StoreInfoEnum.STORE_CASH_DESK) {
                    toastMsg = "未上传" + sEnum.info;
                } else if (sEnum == StoreInfoEnum.STORE_LOCATION) {
                    toastMsg = "未选择" + sEnum.info;
                } else {
                    toastMsg = "未填写" + sEnum.info;
                }
                break;
            }
        }
        // The phone format is checked only after every field is present, so at most one message is
        // shown per commit. The method returns true only when there is no message at all.
        if (TextUtils.isEmpty(toastMsg)) {
            if (!StringUtils.isTel(storePhone)) {
                toastMsg = getString(R.string.invalidate, StoreInfoEnum.STORE_PHONE.info);
            } else {
                isComplete = true;
            }
        }
        if (!TextUtils.isEmpty(toastMsg)) {
            ToastUtils.shortShow(toastMsg);
        }
        return isComplete;
    }

    /**
     * 选择图片
     *
     * @param requestCode 请求码.
     */
    public void selectPicture(int requestCode) {
        // The picker's result returns to onActivityResult carrying this requestCode, which decides
        // which photo it replaces.
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TakePictureActivity.class);
            startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }

    public void save(StoreInfoEnum storeInfoEnum, String value) {
        // Drafts are written only in new-store mode and only when a shop name exists. The key is
        // shop name + "StoreInfoFragment" + enum key, so each shop keeps its own draft.
        if (!needRequest) {
            String shopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
            if (!TextUtils.isEmpty(shopName)) {
                String publicKey = shopName + "StoreInfoFragment" + storeInfoEnum.key;
                SharedPreferenceUtils.saveString(publicKey, value);
            }
        }
    }

    /**
     * Builds the same key as save, so draft values round-trip. Unlike save, it reads even when the
     * shop name is empty.
     */
    private String getCache(StoreInfoEnum storeInfoEnum) {
        String shopName = AppApplication.getInstance().mUserModel.mShop.shop_name;
        String publicKey = shopName + "StoreInfoFragment" + storeInfoEnum.key;
        return SharedPreferenceUtils.getString(publicKey);
    }
}
