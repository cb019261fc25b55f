/*
 * Collects free-text feedback and sends it through FeedBackPresenter. A text watcher enables the
 * title bar's right-hand text view only while the box holds text, and it updates a character
 * counter. save checks for empty input before calling commit on the presenter. The presenter then
 * reports back through the IFeedBackView callbacks: success shows the server's message and closes
 * the screen, and failure leaves everything as it is.
 */
package com.quavavia.shopmanager.activity.setting;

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
import com.quavavia.shopmanager.activity.setting.IView.IFeedBackView;
import com.quavavia.shopmanager.activity.setting.presenter.FeedBackPresenter;
import com.quavavia.shopmanager.databinding.ActivityFeedbackBinding;

/**
 * Desc:反馈意见界面
 */
public class FeedbackActivity extends CommonActivity implements IFeedBackView {

    private ActivityFeedbackBinding mBinding;
    /**
     * Created in initData with this activity as both its context and its view, so its results come
     * back through the callbacks below.
     */
    private FeedBackPresenter mFeedBackPresenter;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_feedback, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initView();
        registListener();
    }

    private void initData() {
        // Must run before any save call, because save and the success callback both dereference
        // the presenter.
        mFeedBackPresenter = new FeedBackPresenter(this, this, TAG);
    }

    private void initView() {
        mBaseView.setCenterText(R.string.feed_back);
    }

    private void registListener() {
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The right-hand view is looked up by id on every keystroke. Clearing the box
                // disables it again.
                mBaseView.getRightView().findViewById(R.id.titlebar_right_tv).setEnabled(mBinding.editText.getText().length() > 0);
                // Shows the current length against 200, for example 37 characters gives "37/200".
                // Nothing here stops input past 200.
                mBinding.note.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void loadNetData() {
    }

    /**
     * The View argument is ignored. Only empty text is rejected locally, and any other text goes
     * to the presenter unchanged.
     */
    public void save(View view) {
        String feedback = mBinding.editText.getText().toString();
        if (StringUtils.isEmpty(feedback)) {
            ToastUtils.show(R.string.please_input_feedback);
        } else {
            mFeedBackPresenter.commit(feedback);
        }
    }

    @Override
    public void commitFeedBackSuccessUpdateUI() {
        // The toast shows the message held in the presenter's model rather than a fixed string.
        ToastUtils.show(mFeedBackPresenter.iModel.getMsg());
        finish();
    }

    /**
     * Nothing happens on failure, so the typed feedback stays in place for another try.
     */
    @Override
    public void commitFeedBackFailUpdateUI() {
    }
}
