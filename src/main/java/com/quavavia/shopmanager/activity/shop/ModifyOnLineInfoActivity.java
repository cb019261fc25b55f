/*
 * Collects a delivery price, business hours, one or two contact phones, a delivery area and a
 * notice for the current shop, then submits them through ShopOnlineModifyPresenter. The fields are
 * bound to the Shop held by the app's user model. The Handler class receives the layout's clicks,
 * and one shared TextWatcher enables saving once the required fields are filled. Hours come back
 * from BottomTimePickerActivity in onActivityResult. On success the shop is marked online and
 * RESULT_OK goes back to the caller.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.main.BottomTimePickerActivity;
import com.quavavia.shopmanager.activity.shop.IView.IShopOnLineModifyView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopOnlineModifyPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityModifyOnLineInfoBinding;

import org.json.JSONObject;

public class ModifyOnLineInfoActivity extends CommonActivity implements IShopOnLineModifyView {
    private ActivityModifyOnLineInfoBinding mBinding;
    private ShopOnlineModifyPresenter mShopOnlineModifyPresenter;
    /**
     * This is the same Shop reference as in AppApplication's user model, so every assignment below
     * changes that shared object.
     */
    private Shop mShop;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                .activity_modify_on_line_info, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        mBaseView.setCenterText(getString(R.string.enable_online_shop_title));
    }

    private void init() {
        mShopOnlineModifyPresenter = new ShopOnlineModifyPresenter(this, this, TAG);
        mShop = AppApplication.getInstance().mUserModel.mShop;
        // With no shop in the user model there is nothing to edit, so the screen closes.
        if (mShop == null) {
            finish();
        } else {
            // Hours start as the full day, 00:00 to 23:59, replacing whatever the shop held before
            // it is bound to the layout.
            mShop.online_end_time = "23:59";
            mShop.online_start_time = "00:00";
            initView();
        }
    }

    private void initView() {
        mBinding.phoneLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.send_phone_title)));
        mBinding.phoneLable1.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.send_phone_title)));
        mBinding.moneyLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.online_send_price_lable1)));
        mBinding.timeLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.online_time_lable1)));
        mBinding.sendAreaLable.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.send_area_lable1)));
        // The price text is later read with Double.parseDouble in save.
        DecimalInputFilter.filter(mBinding.moneyEt);
        mBinding.notice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The title bar's right text is enabled only while the notice has text. The
                // counter shows the length over 120, e.g. "15/120" for 15 characters.
                mBaseView.getRightView().findViewById(R.id.titlebar_right_tv).setEnabled(mBinding.notice.getText().length() > 0);
                mBinding.note.setText(s.length() + "/120");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The layout's click bindings call the Handler methods, and setShop exposes mShop to the
        // binding expressions.
        mBinding.setHandler(new Handler());
        mBinding.setShop(mShop);
        // All four fields share one watcher, so an edit in any of them re-evaluates the save
        // button.
        mBinding.phoneEt.addTextChangedListener(mTextWatcher);
        mBinding.phoneEt1.addTextChangedListener(mTextWatcher);
        mBinding.moneyEt.addTextChangedListener(mTextWatcher);
        mBinding.sendAreaEt.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void shopOnlineModifySuccessUpdateUI(JSONObject datas) {
        ToastUtils.show(datas.optString("message"));
        // Once the server reports success, the shared shop is marked online locally and the caller
        // receives RESULT_OK with the launching intent.
        mShop.is_online = 1;
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void shopOnlineMModifyFailUpdateUI(JSONObject datas) {
        // A null response shows a generic failure string instead of a server message.
        if (datas != null) {
            ToastUtils.show(datas.optString("message"));
        } else {
            ToastUtils.show(getString(R.string.open_netshop_failed));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // This is the request code used by timeSelector. A result other than RESULT_OK leaves
            // the hours untouched.
            case Constant.RESULT_CODE_TIME: {
                if (resultCode == RESULT_OK) {
                    String start = data.getExtras().getString("start");
                    String end = data.getExtras().getString("end");
                    // An empty value from the picker keeps the previous hour, so only a returned
                    // start or end overwrites it.
                    if (!StringUtils.isEmpty(start)) {
                        mShop.online_start_time = start;
                    }
                    if (!StringUtils.isEmpty(end)) {
                        mShop.online_end_time = end;
                    }
                    // Only non-emptiness of this text is checked later by save and mTextWatcher.
                    mBinding.timeEt.setText(Shop.getOnlineTime(mShop));
                }
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class Handler {

        public void phoneNumAdd(View view) {
            // Only one extra phone row exists, so showing it disables the add button until
            // phoneNumSub hides the row again.
            mBinding.phone1.setVisibility(View.VISIBLE);
            mBinding.add.setEnabled(false);
        }

        public void phoneNumSub(View view) {
            mBinding.phone1.setVisibility(View.GONE);
            // Clearing the second phone fires mTextWatcher, which recomputes the save button
            // without that number.
            mBinding.phoneEt1.setText("");
            mBinding.add.setEnabled(true);
        }

        public void timeSelector(View view) {
            Intent intent = new Intent(ModifyOnLineInfoActivity.this, BottomTimePickerActivity.class);
            // The current hours are passed so the picker can start from them.
            intent.putExtra("start",mShop.online_start_time);
            intent.putExtra("end",mShop.online_end_time);
            startActivityForResult(intent, Constant.RESULT_CODE_TIME);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        /**
         * Checks run in a fixed order and stop at the first problem with a toast: price, hours,
         * first phone, second phone, at least one phone, then area. Each accepted value is written
         * into mShop straight away, so a later failure leaves the earlier fields already updated.
         */
        public void save(View view) {
            String money = mBinding.moneyEt.getText().toString();
            if (StringUtils.isEmpty(money)) {
                ToastUtils.show(getString(R.string.send_money_tips));
            } else {
                mShop.online_delivery_price = Double.parseDouble(money);
                String onlineTime = mBinding.timeEt.getText().toString();
                if (StringUtils.isEmpty(onlineTime)) {
                    ToastUtils.show(getString(R.string.online_bus_time_tips));
                } else {
                    String phoneNumA = mBinding.phoneEt.getText().toString();
                    // A phone may be empty, but a non-empty one must have 8 to 12 characters. For
                    // example, 7 or 13 characters are rejected.
                    if (!StringUtils.isEmpty(phoneNumA) && (phoneNumA.length() < 8 || phoneNumA.length() > 12)) {
                        ToastUtils.show(getString(R.string.mobile_num_error));
                    } else {
                        mShop.online_phone = phoneNumA;
                        String phoneNumB = mBinding.phoneEt1.getText().toString();
                        if (!StringUtils.isEmpty(phoneNumB) && (phoneNumB.length() < 8 || phoneNumB.length() > 12)) {
                            ToastUtils.show(getString(R.string.mobile_num_error));
                        } else {
                            // Two numbers are joined with a comma, e.g. "12345678" and "87654321"
                            // become "12345678,87654321". If only the second is given, it is
                            // stored alone.
                            if (!StringUtils.isEmpty(phoneNumB)) {
                                if (!StringUtils.isEmpty(mShop.online_phone)) {
                                    mShop.online_phone = mShop.online_phone + "," + phoneNumB;
                                } else {
                                    mShop.online_phone = phoneNumB;
                                }
                            }
                            // When both phones are empty, online_phone stays empty and saving is
                            // blocked.
                            if (StringUtils.isEmpty(mShop.online_phone)) {
                                ToastUtils.show(getString(R.string.send_phone_tips));
                            } else {
                                String deliveryArea = mBinding.sendAreaEt.getText().toString();
                                if (StringUtils.isEmpty(deliveryArea)) {
                                    ToastUtils.show(getString(R.string.send_area_tips));
                                } else {
                                    mShop.online_delivery_range = deliveryArea;
                                    // The notice is optional and copied exactly as typed.
                                    mShop.online_notice = mBinding.notice.getText().toString();
                                    //网络请求
                                    mShopOnlineModifyPresenter.modifyOnlineShop(mShop, true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Save is enabled only when price, hours and area are all filled and at least one of the
        // two phones is. The length checks are left to save.
        @Override
        public void afterTextChanged(Editable s) {
            String money = mBinding.moneyEt.getText().toString();
            String time = mBinding.timeEt.getText().toString();
            String phone0 = mBinding.phoneEt.getText().toString();
            String phone1 = mBinding.phoneEt1.getText().toString();
            String area = mBinding.sendAreaEt.getText().toString();
            if ((!StringUtils.isEmpty(money) && !StringUtils.isEmpty(time) && !StringUtils.isEmpty(phone0) && !StringUtils.isEmpty(area))
                    || (!StringUtils.isEmpty(money) && !StringUtils.isEmpty(time) && !StringUtils.isEmpty(phone1) && !StringUtils.isEmpty(area))) {
                mBinding.saveBtn.setEnabled(true);
            } else {
                mBinding.saveBtn.setEnabled(false);
            }
        }
    };
}
