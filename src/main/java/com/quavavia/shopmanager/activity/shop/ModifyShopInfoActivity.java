/*
 * Lets the user edit a Shop passed in the intent under "shop", and closes at once if none is
 * given. init binds the shop to the layout, creates the presenters and loads the area picker tree
 * on a worker thread. The click methods in Handler open the time, picture, area and map pickers
 * with startActivityForResult, and onActivityResult writes each result back into mShop and its
 * field. save checks the fields in order, copies them into mShop and passes it, with the logo path
 * from the last upload, to the modify presenter. A successful save returns RESULT_OK and finishes.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.location.BDLocation;
import com.common.lib.activity.TakePictureActivity;
import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.BottomTimePickerActivity;
import com.quavavia.shopmanager.activity.main.IView.IGetCityView;
import com.quavavia.shopmanager.activity.main.IView.IUpLoadPicView;
import com.quavavia.shopmanager.activity.main.presenter.GetCityPresenter;
import com.quavavia.shopmanager.activity.main.presenter.PicUpLoadPresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopModifyView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopModifyPreseneter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.ProvinceBean;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityModifyShopInfoBinding;
import com.quavavia.shopmanager.db.AreaDbHelper;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModifyShopInfoActivity extends CommonActivity implements
        IUpLoadPicView, IGetCityView, IShopModifyView {
    /**
     * Result key the picture activity uses for a local file path; onActivityResult reads it when
     * the result code is 1.
     */
    public static final String BITMAP_LOCALPATH_PARAM = "path";
    /**
     * Result key for a content URI string; onActivityResult reads it when the result code is 2.
     */
    public static final String BITMAP_URI_PARAM = "dataUri";
    private ActivityModifyShopInfoBinding mBinding;
    private ShopModifyPreseneter mShopModifyPreseneter;
    private PicUpLoadPresenter mPicUpLoadPresenter;
    private Shop mShop;
    /**
     * Image path taken from the "img" field of the upload response and sent with save; it stays
     * null until an upload succeeds.
     */
    private String mLogoImagePath;
    private GetCityPresenter mGetCityPresenter;
    /**
     * Set only after a city download; while it is non-null, its ids replace the ids taken from the
     * picker data when an area is chosen.
     */
    private List<ProvinceBean> mCityList;
    /**
     * Picker tree: each province PickerMode holds its list of cities in mObject, and each city
     * holds its list of areas the same way.
     */
    private ArrayList<PickerMode> mData;
    /**
     * Province, city and area indexes into mData, always three entries long.
     */
    private int[] mIndexs;
    @Override
    protected View createContentView() {
          mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_modify_shop_info,null,false);
        return mBinding.getRoot();
    }

    /**
     * The shop extra is required, because init and every handler read mShop without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            mShop = (Shop) getIntent().getSerializableExtra("shop");
            if(mShop == null){
                finish();
            }else{
                mBaseView.setCenterText(getString(R.string.modify_shop_info_title));
                init();
            }
        }else{
            finish();
        }
    }

    private void init() {
        initView();
        mPicUpLoadPresenter = new PicUpLoadPresenter(this, this,
                TAG);
        // Starts the area load here; getCitySuccessUpdateUI calls it again after a city download.
        initCityData();
        mBinding.lable.tvPrimaryTitle.setText(R.string.shop_basic_info);
        mBinding.lable1.tvPrimaryTitle.setText(R.string.shop_online_info);
        mShopModifyPreseneter = new ShopModifyPreseneter(this,this,TAG);
    }

    private void initView() {
        mBinding.areaLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.shop_area_lable2)));
        mBinding.addressLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.header_shop_detail_address1)));
        mBinding.shopPointLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.shop_point_lable)));
        mBinding.managerLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.shop_info_manager_lable1)));
        mBinding.phoneLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.send_phone_title)));
        mBinding.phoneLable1.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.send_phone_title)));
        mBinding.moneyLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.online_send_price_lable1)));
        mBinding.timeLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.online_time_lable1)));
        mBinding.sendAreaLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.send_area_lable1)));
        mBinding.setShop(mShop);
        // Layout click attributes call the methods of this Handler instance.
        mBinding.setHandler(new Handler());
        // The online section is visible only when is_online is 1, and save checks the online
        // fields only in that same case.
        if(mShop.is_online == 1){
            mBinding.onlineShop.setVisibility(View.VISIBLE);
        }else{
            mBinding.onlineShop.setVisibility(View.GONE);
        }
        initMobile();
        mBinding.notice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The title bar's right button is enabled only while the notice has text; the
                // counter shows the current length out of 120, e.g. 15 characters give "15/120".
                mBaseView.getRightView().findViewById(R.id.titlebar_right_tv).setEnabled(mBinding.notice.getText().length() > 0);
                mBinding.note.setText(s.length() + "/120");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listener fires only on later edits, so the counter for a notice already bound from
        // the shop is set here once; an empty notice leaves the counter as the layout has it.
        String notice = mBinding.notice.getText().toString();
        if(!StringUtils.isEmpty(notice)){
            mBinding.note.setText(notice.length() + "/120");
        }
        DecimalInputFilter.filter(mBinding.moneyEt);
    }

    @Override
    public void loadNetData() {

    }

    /** Fills the two phone fields from the comma-separated online phone numbers. */
    private void initMobile() {
        String[] mPhoneNums = null;
        String phoneNums = mShop.online_phone;
        if(phoneNums != null){
            mPhoneNums = phoneNums.split(",");
        }
        // Only the first two numbers are used: "12345678,87654321" fills both fields, shows the
        // second row and disables the add button so no third row can open; a null online_phone
        // leaves both fields empty.
        if(mPhoneNums != null && mPhoneNums.length > 0){
            mBinding.phoneEt.setText(mPhoneNums[0]);
        }
        if(mPhoneNums != null && mPhoneNums.length > 1){
            mBinding.phoneEt1.setText(mPhoneNums[1]);
            mBinding.phone1.setVisibility(View.VISIBLE);
            mBinding.add.setEnabled(false);
        }
    }

    /** Click handlers bound from the layout. */
    public class Handler {

        /**
         * Passes the shop's current start and end times; the picked times come back under
         * RESULT_CODE_TIME.
         */
        public void timeSelector(View view) {
            Intent intent = new Intent(ModifyShopInfoActivity.this, BottomTimePickerActivity.class);
            intent.putExtra("start",mShop.online_start_time);
            intent.putExtra("end",mShop.online_end_time);
            startActivityForResult(intent, Constant.RESULT_CODE_TIME);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }


        /**
         * The chosen image comes back under REQUEST_CODE_TAKE, where it is uploaded.
         */
        public void picSelect(View view) {
            Intent intent = new Intent(ModifyShopInfoActivity.this, TakePictureActivity.class);
            startActivityForResult(intent, Constant.REQUEST_CODE_TAKE);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        /**
         * The checks run in order and the first failure shows its toast and returns; fields that
         * passed earlier are already written into mShop, while the area itself is written only by
         * the picker result.
         */
        public void save(View view) {
            String area = mBinding.areaEt.getText().toString();
            if(StringUtils.isEmpty(area)){
                ToastUtils.show(getString(R.string.shop_area_empty));
                return;
            }
            String address = mBinding.addressEt.getText().toString();
            if(StringUtils.isEmpty(address)){
                ToastUtils.show(getString(R.string.shop_address_empty));
                return;
            }
            mShop.address = address;
            String manager = mBinding.managerEt.getText().toString();
            if(StringUtils.isEmpty(manager)){
                ToastUtils.show(getString(R.string.shop_manager_empty));
                return;
            }
            mShop.manager_name = manager;
            if(mShop.is_online == 1){
                String money = mBinding.moneyEt.getText().toString();
                if(StringUtils.isEmpty(money)){
                    ToastUtils.show(getString(R.string.send_money_tips));
                    return;
                }
                // The delivery price is stored as a double parsed from the field's text.
                mShop.online_delivery_price = Double.parseDouble(money);
                // The time field is only checked for text; the start and end values in mShop come
                // from the time picker result.
                String time = mBinding.timeEt.getText().toString();
                if(StringUtils.isEmpty(time)){
                    ToastUtils.show(getString(R.string.online_bus_time_tips));
                    return;
                }
                String mobile = mBinding.phoneEt.getText().toString();
                if(!StringUtils.isEmpty(mobile)){
                    // A number must be 8 to 12 characters long, both ends included: 7 characters
                    // are rejected and 11 pass. An empty first field is allowed here.
                    if(mobile.length() < 8 || mobile.length() > 12){
                        ToastUtils.show(getString(R.string.mobile_num_error));
                        return;
                    }

                }
                mShop.online_phone = mobile;
                String mobile1 = mBinding.phoneEt1.getText().toString();
                if(!StringUtils.isEmpty(mobile1)){
                    if(mobile1.length() < 8 || mobile1.length() > 12){
                        ToastUtils.show(getString(R.string.mobile_num_error));
                        return;
                    }
                }
                // Joins the numbers in the comma form that initMobile splits: "12345678" and
                // "87654321" give "12345678,87654321"; if the first field is empty, the second
                // number stands alone.
                if(!StringUtils.isEmpty(mobile1)){
                    if(!StringUtils.isEmpty(mShop.online_phone)){
                        mShop.online_phone += ","+mobile1;
                    }else{
                        mShop.online_phone = mobile1;
                    }
                }
                // At least one of the two phone fields must hold a number.
                if(StringUtils.isEmpty(mShop.online_phone)){
                    ToastUtils.show(getString(R.string.send_phone_tips));
                    return;
                }
                String sendArea = mBinding.sendAreaEt.getText().toString();
                if(StringUtils.isEmpty(sendArea)){
                    ToastUtils.show(getString(R.string.send_area_tips));
                    return;
                }
                mShop.online_delivery_range = sendArea;

                mShop.online_notice = mBinding.notice.getText().toString();
            }
            // mLogoImagePath is null when no picture was uploaded; the presenter answers through
            // shopModifySuccessUpdateUI or shopModifyFailUpdateUI.
            mShopModifyPreseneter.modifyShop(mShop,mLogoImagePath);
        }

        public void selectCity(View view) {
            // Sends the current picker tree and the current index triple; request code 10003 is
            // matched in onActivityResult.
            if(mData != null){
                Intent intent = new Intent(ModifyShopInfoActivity.this,BottomPickerActivity.class);
                intent.putExtra("data", mData);
                intent.putExtra("index", mIndexs);
                startActivityForResult(intent, 10003);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        }

        /**
         * The map activity gets the whole shop and returns "longitude" and "latitude" extras.
         */
        public void selectLocation(View view) {
            Intent intent = new Intent(ModifyShopInfoActivity.this,ShopMapActivity.class);
            intent.putExtra("shop", mShop);
            startActivityForResult(intent, Constant.RESULT_CODE_SHOP_MAP);
        }

        /**
         * Only one extra phone row exists, so add stays disabled until phoneNumSub closes the row
         * again.
         */
        public void phoneNumAdd(View view) {
            mBinding.phone1.setVisibility(View.VISIBLE);
            mBinding.add.setEnabled(false);
        }

        public void phoneNumSub(View view) {
            mBinding.phone1.setVisibility(View.GONE);
            // Clears the hidden number so save does not append it to online_phone.
            mBinding.phoneEt1.setText("");
            mBinding.add.setEnabled(true);
        }
    }

    /**
     * Keeps "img" as the path sent with save and shows the image from "pic", with a placeholder
     * icon while it loads or when it cannot be shown.
     */
    @Override
    public void upLoadPicSuccess(JSONObject json) {
        if(json != null){
            JSONObject data = json.optJSONObject("data");
            if(data != null ){
                mLogoImagePath = data.optString("img");
                String absolutePath = data.optString("pic");
                BindingAdapterUtils.loadImage(mBinding.shopLogo,absolutePath,R.mipmap.chaoshi_icon_image);
            }
        }
    }

    @Override
    public void upLoadPicFailed(JSONObject json) {
        if(json != null){
            ToastUtils.show(json.optString("message"));
        }
    }

    /**
     * Replaces the contents of the application-wide city list, keeps this list for id lookups,
     * then rebuilds the picker tree from the database.
     */
    @Override
    public void getCitySuccessUpdateUI() {
        if (mGetCityPresenter.getIModel().getData() == null || mGetCityPresenter.getIModel().getData().list == null) {
            return;
        }
        List<ProvinceBean> cityList = mGetCityPresenter.getIModel().getData().list;
        AppApplication.getInstance().mCityList.clear();
        AppApplication.getInstance().mCityList.addAll(cityList);
        mCityList = cityList;
        initCityData();
    }

    @Override
    public void getCityDetailFailUpdateUI() {
    }

    /**
     * Resets the picker state and starts a worker thread that reads the area data into a list of
     * its own and hands it and its indexes over on the UI thread when done. This is called from
     * init and again after a city download, and each call starts a new list and a new thread.
     */
    private void initCityData() {
        // Resets the state first, so until the worker finishes, the picker opens with an empty
        // list and indexes 0, 0, 0.
        mIndexs = new int[]{0, 0, 0};
        mData = new ArrayList<>();
        BDLocation bdLocation = AppApplication.getInstance().mBDLocation;
        String[] areaArr = new String[3];
        // The shop's own area names come first and the last located position is used only without
        // a shop; with neither, all three names stay null.
        if(mShop != null){
            areaArr[0] = mShop.province;
            areaArr[1] = mShop.city;
            areaArr[2] = mShop.area;
        }else if(bdLocation != null){
            areaArr[0] = bdLocation.getProvince();
            areaArr[1] = bdLocation.getCity();
            areaArr[2] = bdLocation.getDistrict();
        }
        // Load the area picker data from the local database and find the current area's indexes
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PickerMode> data = new ArrayList<>();
                AreaDbHelper areaDbHelper = new AreaDbHelper(AppApplication.getInstance());
                // The worker fills its own list, and the returned array holds the indexes of the
                // given area names.
                final int[] indexs = areaDbHelper.queryAll(data,areaArr);
                areaDbHelper.close();
                // Both fields are assigned on the UI thread, where the click and result handlers
                // read them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mData = data;
                        mIndexs = indexs;
                    }
                });
            }
        }).start();

    }

    @Override
    public void shopModifySuccessUpdateUI() {
        // Returns the intent this activity was started with, marked RESULT_OK, so the caller
        // learns the save succeeded.
        android.content.Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void shopModifyFailUpdateUI() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode){
            case Constant.REQUEST_CODE_TAKE:
                String filePath = null;
                // Result code 2 means a URI and 1 a local path; any other code leaves filePath
                // null, so nothing is uploaded.
                if(resultCode == 2){
                    filePath = intent.getStringExtra(BITMAP_URI_PARAM);
                }else if (resultCode == 1){
                    filePath = intent.getStringExtra(BITMAP_LOCALPATH_PARAM);
                }
                if (!StringUtils.isEmpty(filePath)) {
                    try {
                        // Success and failure arrive later through upLoadPicSuccess and
                        // upLoadPicFailed; an IOException thrown here only shows the failure
                        // toast.
                        mPicUpLoadPresenter.uploadPic(2,
                                filePath, true, this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.modify_failed_tips));
                    }
                }
                break;
            case Constant.RESULT_CODE_SHOP_MAP:
                if(resultCode == RESULT_OK){
                    mShop.longitude = intent.getStringExtra("longitude");
                    mShop.latitude = intent.getStringExtra("latitude");
                    // The point is shown as longitude, a dash, then latitude, e.g. "116.4-39.9".
                    mBinding.shopPointEt.setText(mShop.longitude+"-"+mShop.latitude);
                }
                break;
            case 10003:
                if(resultCode == RESULT_OK){
                    int[] indexs = intent.getIntArrayExtra("position");
                    // Walks the tree with the three indexes: {1,0,2} takes province 1 of mData,
                    // then city 0 of that province, then area 2 of that city. Any result that is
                    // not exactly three long is ignored.
                    if(indexs.length == 3){
                        mIndexs = indexs;
                        PickerMode pickerMode = mData.get(mIndexs[0]);
                        mShop.province = pickerMode.mKey;
                        mShop.province_id = pickerMode.mValue;
                        PickerMode pickerMode2 = (PickerMode) ((List) pickerMode.mObject).get(mIndexs[1]);
                        mShop.city = pickerMode2.mKey;
                        mShop.city_id = pickerMode2.mValue;
                        PickerMode pickerMode3 = (PickerMode) ((List) pickerMode2.mObject).get(mIndexs[2]);
                        mShop.area = pickerMode3.mKey;
                        mShop.area_id = pickerMode3.mValue;
                        mBinding.areaEt.setText(Shop.getAreaWithLine(mShop));
                        // The downloaded list is read with the same three indexes, so its order
                        // has to match the picker tree's order for the ids to belong to the chosen
                        // names.
                        if(mCityList != null){
                            mShop.province_id = mCityList.get(mIndexs[0]).province_id;
                            mShop.city_id = mCityList.get(mIndexs[0]).sub.get(mIndexs[1]).city_id;
                            mShop.area_id = mCityList.get(mIndexs[0]).sub.get(mIndexs[1]).sub.get(mIndexs[2]).area_id;
                        }
                    }
                }
                break;
            case Constant.RESULT_CODE_TIME:
                if(resultCode == RESULT_OK){
                    String startStr = intent.getExtras().getString("start");
                    String endStr = intent.getExtras().getString("end");
                    // An empty start or end time keeps the value the shop already had.
                    if(!StringUtils.isEmpty(startStr)){
                        mShop.online_start_time = startStr;
                    }
                    if(!StringUtils.isEmpty(endStr)){
                        mShop.online_end_time = endStr;
                    }
                    mBinding.timeEt.setText(Shop.getOnlineTime(mShop));
                }
            // The time case has no break of its own and falls through here, where it only breaks.
            default:
                break;
        }
        // Every request code is passed on to the superclass after handling.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
