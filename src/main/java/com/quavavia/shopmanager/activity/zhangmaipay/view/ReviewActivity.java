/*
 * Shows the review outcome of the pay-account application held in the shared static
 * ZMPayInfo.REVIEW_STATUS. Each status sets an image, a colored tag, tip text and a button label.
 * Once the application has passed, the button leads to SignActivity. In every other case it
 * reopens RegisterQuavaviaPayActivity for editing, and that screen starts on the store page when
 * only the store was rejected. Both the header back icon and the system back button start
 * HomeActivity. toggleUiVisibility and isUiVisible let the contract hide, show and query the
 * content.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.ReviewContract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.ReviewModel;
import com.quavavia.shopmanager.activity.zhangmaipay.presenter.ReviewPresenter;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.ZMPayInfo;

/**
 * 审核状态页面视图实现类
 *
 */
public class ReviewActivity extends BaseQuavaviaActivity<ReviewPresenter> implements ReviewContract.View, View.OnClickListener {


    private Button btn;
    private ImageView iv;
    private TextView tvTag;
    private TextView tvTips;
    private LinearLayout llRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseView();
        initView();

    }


    private void initBaseView() {
        mBaseView.setCenterText(R.string.title_activity_guide_register2);
        // Tapping the left header icon starts HomeActivity; this handler does not finish this
        // activity.
        mBaseView.registerHeaderViewLeftIvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReviewActivity.this, HomeActivity.class));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, and then HomeActivity is started, so back both closes
        // the review screen and opens home.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
    }

    private void initView() {
        btn = findViewById(R.id.btn_activity_review);
        iv = findViewById(R.id.iv_activity_review);
        tvTag = findViewById(R.id.tv_tag_activity_review);
        tvTips = findViewById(R.id.tv_tips_activity_review);
        llRootView = findViewById(R.id.ll_root_activity_review);
        btn.setOnClickListener(this);
        // The UI is filled once from the status at creation time. A later change to the static
        // shows only if refreshUiByCurrentReviewStatus is called again.
        refreshUiByCurrentReviewStatus();

    }


    @Override
    protected int resLayout() {
        return R.layout.activity_review;
    }

    @Override
    protected ReviewPresenter createPresenter() {
        return new ReviewPresenter(this, new ReviewModel());
    }

    @Override
    public void loadNetData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_review:
                // Only the passed status leads to signing. Every other value, including under
                // review, reopens the registration form.
                switch (ZMPayInfo.REVIEW_STATUS) {
                    case ZMPayInfo.REVIEW_STATUS_PASS:
                        startActivity(new Intent(this, SignActivity.class));
                        break;
                    default:
                        Intent intent = new Intent(this, RegisterQuavaviaPayActivity.class);
                        // Index 1 opens the form on the store page, the only part rejected in this
                        // status.
                        if (ZMPayInfo.REVIEW_STATUS == ZMPayInfo.REVIEW_STATUS_REJECT_STORE) {
                            intent.putExtra(RegisterQuavaviaPayActivity.TAB_STORE, 1);
                        }
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    /**
     * 根据当前的审核状态更新UI
     */
    public void refreshUiByCurrentReviewStatus() {
        // The content is made visible before it is filled, whatever the status.
        toggleUiVisibility(true);
        // For a status outside the five cases, the widgets keep whatever the layout or a previous
        // call left in them.
        switch (ZMPayInfo.REVIEW_STATUS) {
            case ZMPayInfo.REVIEW_STATUS_REVIEWING: //审核中
                iv.setImageResource(R.mipmap.common_img_reviewing);
                tvTag.setTextColor(Color.parseColor("#20A1FF"));
                tvTips.setText(R.string.review_reviewing_tips);
                tvTag.setText(R.string.review_reviewing_tag);
                btn.setText(R.string.review_reviewing_btn_info);
                break;
            case ZMPayInfo.REVIEW_STATUS_PASS://审核通过
                iv.setImageResource(R.mipmap.common_img_review_pass);
                tvTag.setTextColor(Color.parseColor("#13CE67"));
                tvTips.setText(R.string.review_pass_tips);
                tvTag.setText(R.string.review_pass_tag);
                btn.setText(R.string.review_pass_btn_info);
                break;
            // The three rejection cases share the same image, red tag color, tag text and button
            // label. Their tips come from ZMPayInfo.REJECT_INFO instead of a fixed string.
            case ZMPayInfo.REVIEW_STATUS_REJECT_SHOP: //商户未审核通过
                iv.setImageResource(R.mipmap.common_img_review_reject);
                tvTag.setTextColor(Color.parseColor("#ffff4948"));
                tvTag.setText(R.string.review_reject_tag);
                btn.setText(R.string.review_reject_btn_info);
                tvTips.setText(ZMPayInfo.REJECT_INFO);
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_STORE: //店铺未通过
                iv.setImageResource(R.mipmap.common_img_review_reject);
                tvTag.setTextColor(Color.parseColor("#ffff4948"));
                tvTag.setText(R.string.review_reject_tag);
                btn.setText(R.string.review_reject_btn_info);
                tvTips.setText(ZMPayInfo.REJECT_INFO);
                break;
            case ZMPayInfo.REVIEW_STATUS_REJECT_ALL: //店铺和商户都未通过
                iv.setImageResource(R.mipmap.common_img_review_reject);
                tvTag.setTextColor(Color.parseColor("#ffff4948"));
                tvTag.setText(R.string.review_reject_tag);
                btn.setText(R.string.review_reject_btn_info);
                tvTips.setText(ZMPayInfo.REJECT_INFO);
                break;
        }
    }

    @Override
    public void toggleUiVisibility(boolean visible) {
        if (visible) {
            llRootView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the root's layout space, so nothing reflows while the content is
            // hidden.
            llRootView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isUiVisible() {
        // True only for VISIBLE; GONE and INVISIBLE both count as hidden.
        return llRootView.getVisibility() == View.VISIBLE;
    }
}
