/*
 * Edits a contact address and returns it to the caller once the server accepts it; the address is
 * either the SAddress passed under "address_key" or a new empty one. createContentView inflates
 * the binding and runs init, which loads the address, starts a background area query and wires the
 * listeners. The area picker is a separate activity opened with request code 10003, and its result
 * sets province, city and area by walking the area tree. save checks the phone format before
 * handing the address to AddressSavePresenter, whose success callback puts the address in the
 * result and finishes.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.shop.IView.IAddressSaveView;
import com.quavavia.shopmanager.activity.shop.presenter.AddressSavePresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.databinding.ActivitySaveAddressBinding;
import com.quavavia.shopmanager.db.AreaDbHelper;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressSaveActivity extends CommonActivity implements IAddressSaveView {

    private SAddress mAddress;

    private ActivitySaveAddressBinding mBinding;

    /**
     * Selected province, city and area positions; all zero until the background query supplies the
     * positions of the stored address.
     */
    private int[] mIndexs;

    /**
     * Province list. Each entry's mObject holds its city list, and each city's mObject holds its
     * area list, as onActivityResult reads them.
     */
    private ArrayList<PickerMode> mData;

    private AddressSavePresenter mSavePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayState(7);
        super.onCreate(savedInstanceState);
        initTitle();
    }

    private void initTitle() {
        mBaseView.setCenterText(R.string.modify_address);
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_save_address, null, false);
        // init runs here because initView needs mBinding, which exists only from this point.
        init();
        return mBinding.getRoot();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        if (getIntent().getSerializableExtra("address_key") != null) {
            mAddress = (SAddress) getIntent().getSerializableExtra("address_key");
        } else {
            // A missing extra yields a blank address, so later reads of its fields never meet a
            // null object.
            mAddress = new SAddress();
        }
        mSavePresenter = new AddressSavePresenter(this, this, TAG);

        initAreData();
    }

    private void initAreData() {
        mIndexs = new int[3];
        mIndexs[0] = 0;
        mIndexs[1] = 0;
        mIndexs[2] = 0;
        mData = new ArrayList<PickerMode>();
        String[] areaArr = new String[]{mAddress.province, mAddress.city, mAddress.area};
        // The area database is read off the main thread, and the two fields are only replaced on
        // the UI thread afterwards. Until then, the picker receives the empty list and zero
        // positions.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PickerMode> data = new ArrayList<PickerMode>();
                AreaDbHelper areaDbHelper = new AreaDbHelper(AppApplication.getInstance());
                final int[] indexs = areaDbHelper.queryAll(data, areaArr);
                areaDbHelper.close();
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

    private void initView() {
        registerListener();
        setEnable();
        updateView();
    }

    private void registerListener() {
        mBinding.etContanName.addTextChangedListener(addTextWater());
        mBinding.etContanPhone.addTextChangedListener(addTextWater());
        mBinding.etAddress.addTextChangedListener(addTextWater());
        mBinding.llvAreaSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressSaveActivity.this, BottomPickerActivity.class);
                intent.putExtra("data", mData);
                intent.putExtra("index", mIndexs);
                // Request code 10003 is the one onActivityResult matches in order to read the
                // chosen positions.
                startActivityForResult(intent, 10003);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        });
    }

    private TextWatcher addTextWater() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setEnable checks the mAddress fields rather than the edit texts. The counter
                // then shows the address text's length; for example, 12 typed characters are
                // formatted into the label as 12.
                setEnable();
                int length = mBinding.etAddress.getEditableText().toString().length();
                mBinding.tvNumRange.setText(ResourceUtils.getStringAsId(R.string.address_num_range_label, length));
            }
        };
    }

    /**
     * Save is enabled only when all six fields are non-empty: contact name, phone, street address
     * and the three area levels.
     */
    private void setEnable() {
        if (!StringUtils.isEmpty(mAddress.contact_name) && !StringUtils.isEmpty(mAddress.contact_phone) && !StringUtils.isEmpty(mAddress.address)
                && !StringUtils.isEmpty(mAddress.province) && !StringUtils.isEmpty(mAddress.city) && !StringUtils.isEmpty(mAddress.area)) {
            mBinding.save.setEnabled(true);
        } else {
            mBinding.save.setEnabled(false);
        }
    }

    private void updateView() {
        mBinding.setAddress(mAddress);
    }

    @Override
    public void loadNetData() {

    }

    public void save(View view) {
        // Only the phone format is checked here; a failing number shows a toast and nothing is
        // sent.
        if (StringUtils.isTel(mAddress.contact_phone)) {
            mSavePresenter.save(mAddress);
        } else {
            ToastUtils.show(R.string.contact_phone_format_error);
        }
    }

    @Override
    public void addressSaveSuccessUpdateUI() {
        // The launching intent is reused as the result, with the edited address under the same key
        // it arrived with.
        Intent intent = getIntent();
        intent.putExtra("address_key", mAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void addressSaveFailUpdateUI() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10003:
                if (resultCode == RESULT_OK) {
                    int[] indexs = intent.getIntArrayExtra("position");
                    // Only a three-level result is applied. For example, position {1,3,0} takes
                    // province mData[1], then city 3 of its mObject list, then area 0 of that
                    // city's list. Only the names are stored, and the view is rebound before the
                    // save button is re-checked.
                    if (indexs.length == 3) {
                        mIndexs = indexs;
                        PickerMode p = mData.get(mIndexs[0]);
                        mAddress.province = p.mKey;
                        p = (PickerMode) ((List) p.mObject).get(mIndexs[1]);
                        mAddress.city = p.mKey;
                        p = (PickerMode) ((List) p.mObject).get(mIndexs[2]);
                        mAddress.area = p.mKey;
                        updateView();
                        setEnable();
                    }
                }
                break;
            default:
                break;
        }
    }
}
