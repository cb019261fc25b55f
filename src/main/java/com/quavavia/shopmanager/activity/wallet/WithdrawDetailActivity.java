/*
 * Shows one withdrawal record passed as the "withdraw_key" intent extra, and closes when that
 * extra is absent. The record's status code picks the second progress line, the third step icon,
 * and the result label's text and color: 0 submitted, 1 succeeded, 2 failed, 3 rejected.
 */
package com.quavavia.shopmanager.activity.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.wallet.enums.CashStatusEnum;
import com.quavavia.shopmanager.bean.Withdraw;
import com.quavavia.shopmanager.databinding.ActivityWithdrawDetailBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class WithdrawDetailActivity extends CommonActivity {

    private ActivityWithdrawDetailBinding mBinding;
    private Withdraw mWithdraw;

    /**
     * Nothing is fetched; everything shown comes from the intent extra.
     */
    @Override
    public void loadNetData() {

    }

    @Override
    protected View createContentView() {
        // Only inflates the binding. init, called from onCreate after super.onCreate, fills it in,
        // so mBinding must already exist by then.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_withdraw_detail, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        mBaseView.setCenterText(getString(R.string.withdraw_detail_title));
    }

    private void init() {
        if (getIntent().getSerializableExtra("withdraw_key") != null) {
            mWithdraw = (Withdraw) getIntent().getSerializableExtra("withdraw_key");
            if (mWithdraw == null) {
                finish();
            }
            // The binding receives the whole record; the switch below changes only the progress
            // images and the result line.
            mBinding.setWithdraw(mWithdraw);
            switch (mWithdraw.status) {
                // Submitted uses the same success label as status 1, but in silver with a gray
                // third icon.
                case 0://提交
                    mBinding.lineSecond.setImageResource(R.mipmap.wallet_icon_cashwithdrawal_line1);
                    mBinding.iconThird.setImageResource(R.mipmap.wallet_icon_cashwithdrawal_gray);
                    mBinding.result.setText(R.string.withdraw_success_lable);
                    mBinding.result.setTextColor(ResourceUtils.getColorAsId(R.color.silver));
                    break;
                case 1:// 成功
                    mBinding.lineSecond.setImageResource(R.mipmap.wallet_icon_cashwithdrawal_line2);
                    mBinding.iconThird.setImageResource(R.mipmap.wallet_icon_cashwithdrawal);
                    mBinding.result.setText(R.string.withdraw_success_lable);
                    mBinding.result.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
                    break;
                // Failed and rejected show their enum key as the text, in the danger and warning
                // colors.
                case 2:// 失败
                    mBinding.lineSecond.setImageResource(R.mipmap.wallet_icon_cashwithdrawal_line4);
                    mBinding.iconThird.setImageResource(R.mipmap.wallet_icon_cashwithdrawal_red);
                    mBinding.result.setText(CashStatusEnum.FAILED.getKey());
                    mBinding.result.setTextColor(ResourceUtils.getColorAsId(R.color.danger));
                    break;
                case 3:// 拒绝
                    mBinding.lineSecond.setImageResource(R.mipmap.wallet_icon_cashwithdrawal_line3);
                    mBinding.iconThird.setImageResource(R.mipmap.wallet_icon_cashwithdrawal_yellow);
                    mBinding.result.setText(CashStatusEnum.REJECT.getKey());
                    mBinding.result.setTextColor(ResourceUtils.getColorAsId(R.color.warning));
                    break;
                // Any other code leaves the layout's own images and text unchanged.
                default:
                    break;
            }
        } else {
            // Without the extra there is no record to show, so the screen closes.
            finish();
        }
    }


}
