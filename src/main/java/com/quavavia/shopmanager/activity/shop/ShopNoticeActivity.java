/*
 * Lets the user edit a shop notice and returns it to the caller. The starting text comes from the
 * "notice" intent extra and is put into the edit field; a counter shows the current length against
 * 200 and is refreshed on every text change. Tapping the save button puts the edited text back
 * into the launching intent as "notice", sets RESULT_OK and finishes.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.databinding.ActivityShopNoticeBinding;

public class ShopNoticeActivity extends CommonActivity {

    private ActivityShopNoticeBinding mBinding;
    /**
     * Starting text taken from the intent; replaced in onCreate before initView copies it into the
     * edit field.
     */
    private String mNotices = "";

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_shop_notice, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotices = getIntent().getStringExtra("notice");
        mBaseView.setCenterText(R.string.shop_notice_title);
        init();
    }

    private void init() {
        initView();
        registListener();
    }

    private void initView() {
        mBinding.editText.setText(mNotices);

    }

    @Override
    public void loadNetData() {

    }

    private void registListener() {
        // Sets the counter once for the preloaded text, since the watcher below fires only on
        // later changes; for example a 12-character notice shows "12/200".
        mBinding.note.setText(mBinding.editText.getText().length() + "/200");
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only reports the length; this listener does not stop input past 200.
                mBinding.note.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.setHandler(new Handler());
        // Returns the edited text as the "notice" extra on the launching intent, so the caller
        // reads it under the same key it sent.
        mBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                String notices = mBinding.editText.getText().toString();
                intent.putExtra("notice", notices);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public class Handler {
        public void save(View view) {

        };
    }
}
