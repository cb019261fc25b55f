/*
 * Collects a merchant id and a key, rejects the form with a toast if either is blank after
 * trimming, and otherwise hands both to the presenter. The presenter receives this activity as its
 * contract view, which is how uploadOpenIdAndKeySuccess is reached to open SignSuccessActivity.
 * onCreate sets the title, looks up the views and then installs a touch listener on the scroll
 * view. That listener slides the bottom layout out while a finger is down and back in when it
 * lifts.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.SignContract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.SignModel;
import com.quavavia.shopmanager.activity.zhangmaipay.presenter.SignPresenter;

public class SignActivity extends BaseQuavaviaActivity<SignPresenter> implements
        SignContract.View, View.OnClickListener {
    /**
     * 商家id/名称
     */
    private EditText etId;
    /**
     * 分库密钥
     */
    private EditText etKey;
    /**
     * 提交按钮
     */
    private Button btnCommit;

    /**
     * scrollView
     */
    private ScrollView scrollView;
    /**
     * 底部布局
     */
    private View bottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.title_activity_sign);
        initView();
        // addListener must run after initView because it dereferences scrollView; swapping the two
        // calls would throw a NullPointerException.
        addListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        etId = (EditText) findViewById(R.id.et_open_id_activity_sign);
        etKey = (EditText) findViewById(R.id.et_open_key_activity_sign);
        btnCommit = (Button) findViewById(R.id.btn_commit_activity_sign);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        bottomLayout = findViewById(R.id.bottom_layout);
        // The click is routed to this activity's onClick, which dispatches by view id.
        btnCommit.setOnClickListener(this);
    }

    @Override
    protected int resLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected SignPresenter createPresenter() {
        // The activity itself is passed as the contract view, paired with a fresh SignModel.
        return new SignPresenter(this, new SignModel());
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void uploadOpenIdAndKeySuccess() {
        // This activity is not finished, so the sign form stays on the back stack under the
        // success screen.
        startActivity(new Intent(SignActivity.this, SignSuccessActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit_activity_sign:
                // Both values are trimmed, so whitespace-only input such as "   " becomes "" and
                // fails the emptiness check below.
                String key = etKey.getText().toString().trim();
                String id = etId.getText().toString().trim();
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(id)) {
                    ToastUtils.shortShow("请输入完整的信息");
                    return;
                }

                // Only reached when both trimmed values are non-empty; the id is passed first,
                // then the key.
                mPresenter.uploadOpenIdAndKey(id, key);

                break;
        }
    }


    private void addListener() {
        // 按下时隐藏底部布局，抬起时再显示
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN and ACTION_UP act; moves and any other action fall through to
                // default and leave the bottom layout as it is.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setAnimation(-1);
                        break;
                    case MotionEvent.ACTION_UP:
                        setAnimation(1);
                        break;

                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the ScrollView still handles it
                // and scrolls normally.
                return false;
            }
        });

    }

    /**
     * 弹出动画 sign:1,弹入，sigh:-1弹出
     *
     * @param sign
     */
    private void setAnimation(final int sign) {

        // Only sign 1 loads the slide-in animation; any other value, not just -1, loads the
        // slide-out one.
        Animation animation =
                sign == 1 ? AnimationUtils.loadAnimation(this, R.anim.anim_bottom_in) : AnimationUtils.loadAnimation(this, R.anim.anim_bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The layout is made visible at the start of the slide-in so it is drawn while
                // moving into place.
                if (sign == 1)
                    bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is hidden only after the slide-out finishes, and GONE releases its
                // space in the layout.
                if (sign != 1)
                    bottomLayout.setVisibility(View.GONE);
            }
        });
        bottomLayout.startAnimation(animation);
    }
}
