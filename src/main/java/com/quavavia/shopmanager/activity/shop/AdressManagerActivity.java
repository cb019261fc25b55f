/*
 * Edits the current shop's area and manager contact details and sends them to the server. The
 * screen is an anonymous BaseView whose header and content are inflated with data binding. Both
 * bind a Handler, the inner class that takes clicks for back, area selection and save. mShop is
 * the same Shop object held by the application's user model, so changes made here, including a
 * picked area, appear there even before saving. Save runs validate and then ShopModifyPreseneter,
 * whose success callback toasts the server message and closes the screen.
 */
package com.quavavia.shopmanager.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.shop.IView.IShopModifyView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopModifyPreseneter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityAdressManagerBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.db.AreaDbHelper;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;

import java.util.ArrayList;
import java.util.List;

public class AdressManagerActivity extends BaseActivity implements LoadNetData, IShopModifyView {

    private ActivityAdressManagerBinding mBinding;

    private HeaderCommonBinding mHeaderCommonBinding;

    private int[] mIndexs;

    private ArrayList<PickerMode> mData;

    private Shop mShop;

    private ShopModifyPreseneter mShopModifyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BaseView built below is the whole content view, and its content callback is where
        // init runs.
        setContentView(createView());
    }


    /**
     * 创建视图
     */
    private View createView() {
        View v = new BaseView(this, this, 5) {

            @Override
            public View createHeaderView() {
                mHeaderCommonBinding = DataBindingUtil.inflate(LayoutInflater.from(AdressManagerActivity.this), R.layout.header_common, null, false);
                // The left icon gets 6dp of horizontal padding, converted to pixels for the device
                // density.
                mHeaderCommonBinding.titlebarLeftIv.setPadding(
                        DensityUtils.dip2px(AdressManagerActivity.this, 6),
                        0,
                        DensityUtils.dip2px(AdressManagerActivity.this, 6),
                        0);
                // The header's Handler supplies onClickLeftIv, which closes the screen.
                mHeaderCommonBinding.setHandler(new Handler());
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.add_manager);
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup container) {
                mBinding = DataBindingUtil.inflate(LayoutInflater.from(AdressManagerActivity.this), R.layout.activity_adress_manager, null, false);
                // init() runs here, once mBinding is set, since initView binds the handler and shop.
                init();
                return mBinding.getRoot();
            }
        };
        return v;
    }


    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // Not a copy: edits to mShop change the user model's shop directly.
        mShop = AppApplication.getInstance().mUserModel.mShop;
        mShopModifyPresenter = new ShopModifyPreseneter(this, this, TAG);
        initAreaInfo();
    }

    private void initAreaInfo() {
        mIndexs = new int[3];
        mIndexs[0] = 0;
        mIndexs[1] = 0;
        mIndexs[2] = 0;
        mData = new ArrayList<PickerMode>();
        String[] areaArr = new String[]{mShop.province, mShop.city, mShop.area};
        // Works like the address screen's background area query, with results adopted on the UI
        // thread. Here the positions are kept only when the first is not -1, so a returned {-1,
        // ...} leaves the picker starting at {0,0,0}.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PickerMode> data = new ArrayList<PickerMode>();
                AreaDbHelper adb = new AreaDbHelper(AppApplication.getInstance());
                final int[] indexs = adb.queryAll(data, areaArr);
                adb.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mData = data;
                        if (indexs[0] != -1) {
                            mIndexs = indexs;
                        }
                    }
                });
            }
        }).start();
    }

    private void initView() {
        // Both the click handler and the shop are bound, so the layout can call Handler methods
        // and display mShop fields.
        mBinding.setHandler(new Handler());
        mBinding.setShop(mShop);
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void shopModifySuccessUpdateUI() {
        // Shows the message from the parsed server reply before finishing.
        ToastUtils.show(mShopModifyPresenter.getIModel().getMsg());
        finish();
    }

    @Override
    public void shopModifyFailUpdateUI() {

    }

    /**
     * Holds the click targets that the bound layouts call.
     */
    public class Handler extends TitleHandler {

        @Override
        public void onClickLeftIv(View v) {
            finish();
        }

        /**
         * @param v 注意内部类的方法的绑定一定要用该参数
         */
        public void selectAdress(View v) {
            // Opens the picker with the current tree and positions; if the background query has
            // not finished, the picker gets the empty list.
            Intent intent = new Intent(AdressManagerActivity.this, BottomPickerActivity.class);
            intent.putExtra("data", mData);
            intent.putExtra("index", mIndexs);
            startActivityForResult(intent, 10003);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        public void save(View v) {
            if (validate()) {
                // When validation passes, the whole shop object is handed to the presenter.
                mShopModifyPresenter.modifyHeaderShop(mShop);
            }

        }

        /**
         * Checks run in order, and only the first failure is toasted: an empty area level, then an
         * empty manager name, then an empty or malformed phone. For example, a missing city
         * together with an empty name shows only the area message.
         */
        private boolean validate() {
            if (StringUtils.isEmpty(mShop.province) || StringUtils.isEmpty(mShop.city) || StringUtils.isEmpty(mShop.area)) {
                ToastUtils.show(R.string.shop_area_is_empty);
            } else if (StringUtils.isEmpty(mShop.manager_name)) {
                ToastUtils.show(R.string.shop_boss_name_is_empty);
            } else if (StringUtils.isEmpty(mShop.manager_mobile)) {
                ToastUtils.show(R.string.shop_phone_is_empty);
            } else if (!StringUtils.isTel(mShop.manager_mobile)) {
                ToastUtils.show(R.string.shop_phone_is_format_error);
            } else {
                return true;
            }
            return false;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10003:
                if (resultCode == RESULT_OK) {
                    int[] indexs = intent.getIntArrayExtra("position");
                    // A result without exactly three positions is ignored.
                    if (indexs.length == 3) {
                        mIndexs = indexs;
                        // Each level is a PickerMode: the key is the name shown, the value the id
                        // the save request sends. For example, position {2,0,5} gives province
                        // mData[2] and city child 0 of it.
                        PickerMode p = mData.get(mIndexs[0]);
                        mShop.province = p.mKey;
                        mShop.province_id = p.mValue;
                        p = (PickerMode) ((List) p.mObject).get(mIndexs[1]);
                        mShop.city = p.mKey;
                        mShop.city_id = p.mValue;
                        p = (PickerMode) ((List) p.mObject).get(mIndexs[2]);
                        mShop.area = p.mKey;
                        mShop.area_id = p.mValue;
                        // Unlike the address screen, both the names and the ids are written before
                        // rebinding.
                        mBinding.setShop(mShop);
                    }
                }
                break;
        }
    }
}
