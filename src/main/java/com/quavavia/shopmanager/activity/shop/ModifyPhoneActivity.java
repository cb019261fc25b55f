/*
 * Edits the shop's comma-separated online phone list. The first number sits in an EditText in the
 * list header, and each further number is a ListView row backed by mPhoneList. The Shop arrives in
 * the "shop" extra, and initData splits its numbers between the header and the rows.
 * PhoneNumAdapter keeps mPhoneList in step with row edits and deletions. The save click joins the
 * numbers back into one comma string, returned as the "phones" extra with RESULT_OK.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.bean.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑手机号码的编辑页面
 */
public class ModifyPhoneActivity extends CommonActivity implements View.OnClickListener {

    private Shop mShop;

    private ListView mPhoneNumListView;
    private View mHeaderView;
    private EditText mHEditPhoneEv;
    private ImageView mAddPhoneIv;
    private Button mSaveBtn;
    private PhoneNumAdapter mPhoneNumAdapter;
    /**
     * Holds every number after the first; the adapter reads it and the row watchers write into it.
     */
    private List<String> mPhoneList = new ArrayList<>();

    private String mHeaderPhoneNum;
    private String[] mPhoneNums;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayState(3);
        super.onCreate(savedInstanceState);
        mBaseView.hideLeftIcon();
        mBaseView.setCenterText(getString(R.string.send_phone_title));
        // The title bar's right area closes the screen without setting a result.
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            // A missing intent or shop closes the screen, since initData needs the shop's phones.
            mShop = (Shop) intent.getSerializableExtra("shop");
            if (mShop != null) {
                initData(mShop);
            } else {
                finish();
            }
        }

    }

    @Override
    public void loadNetData() {

    }

    private void initData(Shop shop) {
        String phones = shop.online_phone;
        // String.split drops the trailing empty piece after the added comma. So
        // "12345678,87654321" splits into exactly two numbers: the first for the header and the
        // second for the list.
        String phonesWithComma = phones+",";
        if (phonesWithComma != null) {
            mPhoneNums = phonesWithComma.split(",");
        }
        if (mPhoneNums != null && mPhoneNums.length > 0) {
            mHeaderPhoneNum = mPhoneNums[0];
        }
        // The first number fills the header only when it is longer than five characters; otherwise
        // the header stays blank.
        if (mHeaderPhoneNum != null && mHeaderPhoneNum.length() > 5) {
            mHEditPhoneEv.setText(mHeaderPhoneNum);
        }

        if (mPhoneNums != null && mPhoneNums.length > 1) {
            // Index 0 went to the header, so rows start from index 1.
            for (int i = 1; i < mPhoneNums.length; i++) {
                mPhoneList.add(mPhoneNums[i]);
            }
            mPhoneNumAdapter.updateUI();
        }
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_modify_phone, null);
        initView(contentView);
        return contentView;
    }

    private void initView(View view) {
        mPhoneNumListView = (ListView) view.findViewById(R.id.phone_num_list);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.view_modify_phone_header, null);

        mHEditPhoneEv = (EditText) mHeaderView.findViewById(R.id.modify_phone_num);
        mAddPhoneIv = (ImageView) mHeaderView.findViewById(R.id.add_one);
        mAddPhoneIv.setOnClickListener(this);

        mSaveBtn = (Button) view.findViewById(R.id.save);
        mSaveBtn.setOnClickListener(this);
        // The header is added before setAdapter so it sits above the phone rows.
        mPhoneNumListView.addHeaderView(mHeaderView);

        mPhoneNumAdapter = new PhoneNumAdapter(this);
        mPhoneNumListView.setAdapter(mPhoneNumAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                Intent intent = new Intent();
                // The result starts with the header number, and each accepted row is appended
                // after a comma.
                String phonePrite = mHEditPhoneEv.getText().toString();
                if (!mPhoneList.isEmpty()) {
                    for (String phone : mPhoneList) {
                        // An empty row shows a toast and is left out of the result. A non-empty
                        // row failing StringUtils.isTel shows that number in a toast and returns
                        // without finishing.
                        if (!StringUtils.isEmpty(phone)) {
                            if(StringUtils.isTel(phone)){
                                phonePrite = phonePrite + "," + phone;
                            }else {
                                ToastUtils.show(R.string.phone_check_note, phone);
                                return;
                            }
                        } else {
                            // empty entries are reported and skipped
                            ToastUtils.show(R.string.phone_not_be_null);
                        }
                    }
                } else {
                        // With no extra rows, only the header number is checked. An invalid number
                        // stops the save, while an empty one shows a toast and the empty string is
                        // still returned.
                        if (!StringUtils.isEmpty(phonePrite)) {
                            if (!StringUtils.isTel(phonePrite)) {
                                ToastUtils.show(R.string.phone_check_note, phonePrite);
                                return;
                            }

                        } else {
                            ToastUtils.show(R.string.phone_not_be_null);
                        }
                }
                intent.putExtra("phones", phonePrite);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.add_one:
                if (mPhoneList != null) {
                    // A new row starts as an empty string, which save leaves out if it is still
                    // blank.
                    mPhoneList.add("");
                    mPhoneNumAdapter.updateUI();
                }
                break;
            default:
                break;
        }
    }

    private class PhoneNumAdapter extends BaseAdapter {
        private LayoutInflater mLayoutInflater;

        class ViewHolder {
            EditText phoneNum;
            ImageView delete;
            TextWatcher watcher;
        }

        public PhoneNumAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mPhoneList == null ? 0 : mPhoneList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPhoneList == null ? 0 : mPhoneList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled convertView already carries its holder, so views are looked up only for
            // freshly inflated rows.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.view_modify_phone_num_item, null);
                holder = new ViewHolder();
                holder.phoneNum = (EditText) convertView.findViewById(R.id.modify_phone_num);
                holder.delete = (ImageView) convertView.findViewById(R.id.delete_one);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String phone = (String) getItem(position);
            if (phone != null) {
                // The old watcher must be removed before setText. Otherwise, filling a recycled
                // row would write this row's text into the slot that view showed before.
                if (holder.watcher != null) {
                    holder.phoneNum.removeTextChangedListener(holder.watcher);
                }
                holder.phoneNum.setText(phone);
                // The tag holds the row's current position, so the watcher writes to the right
                // slot after recycling.
                holder.phoneNum.setTag(position);
                holder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int position = (int) holder.phoneNum.getTag();
                        // The text is stored trimmed, so surrounding spaces never reach the joined
                        // result.
                        mPhoneList.set(position, s.toString().trim());
                    }
                };
                holder.phoneNum.addTextChangedListener(holder.watcher);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is removed by the position captured at bind time. The refresh
                        // then rebinds the later rows, which have shifted up, with their new
                        // positions.
                        mPhoneList.remove(position);
                        updateUI();
                    }
                });
            }
            return convertView;
        }

        /**
         * This only asks the ListView to rebind its rows from mPhoneList.
         */
        public synchronized void updateUI() {
            notifyDataSetChanged();
        }
    }
}
