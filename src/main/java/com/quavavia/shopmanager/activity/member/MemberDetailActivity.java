/*
 * Shows one member's details and a menu leading to that member's record lists and to an edit
 * screen. onCreate takes the member from the launching Intent's "member" extra, finishing if it is
 * absent, then init asks MemberDetailPresenter to load that member_id; the presenter calls back
 * loadMemberDetailSuccessUpdateUI, which swaps in the loaded member and binds it. The header's
 * right icon opens a lazily built popup of MemberOptEnum entries whose clicks start
 * RecordListActivity with a type value. modifyMember launches EditMemberActivity, and
 * onActivityResult rebinds the returned member and passes it on to this activity's own caller.
 */
package com.quavavia.shopmanager.activity.member;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.member.IView.IMemberView;
import com.quavavia.shopmanager.activity.member.enums.MemberOptEnum;
import com.quavavia.shopmanager.activity.member.presenter.MemberDetailPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ActivityMemberDetailBinding;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.PopuView;

/**
 * 会员详情
 */

public class MemberDetailActivity extends CommonActivity implements IMemberView,
        PopuView.PopuItemListener {

    private ActivityMemberDetailBinding mBinding;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_member_detail,
                null, false);
        return mBinding.getRoot();
    }

    private Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            member = (Member) getIntent().getSerializableExtra("member");
            if (member == null) {
                this.finish();
            } else {
                init();
                mBaseView.setCenterText(getString(R.string.member_detail_title));
                // The menu icon and its listener are set up only when a member exists.
                mBaseView.setRightIcon(R.mipmap.tab_icon_more);
                mBaseView.registerRightAreaListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is built on the first tap and reused after that.
                        if (mMemberOptPop == null) {
                            initPopuWindow();
                        }
                        mMemberOptPop.showAsDropDown(mBaseView.getHeaderView().getRightIcon());
                    }
                });
            }

        } else {
            this.finish();
        }
    }

    private MemberDetailPresenter mMemberDetailPresenter;

    private PopupWindow mMemberOptPop;

    private PopuView mPopView;

    private IEnum[] iEnumList = null;

    private void initPopuWindow() {
        // Lists every MemberOptEnum constant; the width is 140dp converted to pixels and the
        // height wraps its content.
        iEnumList = MemberOptEnum.values();
        mPopView = new PopuView(this, this, iEnumList);
        mMemberOptPop = PopupWindowUtils.createPopupWindow(this, mPopView,
                DensityUtils.dip2px(this, 140), WindowManager.LayoutParams.WRAP_CONTENT);
        mMemberOptPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void init() {
        mMemberDetailPresenter = new MemberDetailPresenter(this, this, TAG);
        // Same load as loadNetData, issued as soon as the presenter exists.
        mMemberDetailPresenter.load(member.member_id, true);
    }

    @Override
    public void loadNetData() {
        // The presenter exists only after init, which is skipped when the Intent had no member.
        if (mMemberDetailPresenter != null) {
            mMemberDetailPresenter.load(member.member_id, true);
        }
    }


    @Override
    public void loadMemberDetailSuccessUpdateUI() {
        // If the presenter holds no data, the member from the Intent is kept and still bound.
        if (mMemberDetailPresenter.getIModel().getData() != null) {
            member = mMemberDetailPresenter.getIModel().getData();
        }
        // Non-header shops hide the shop name, the same rule JifenRecordFragment applies to its
        // rows.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mBinding.shopName.setVisibility(View.GONE);
        }
        mBinding.setMember(member);

        // The score is set apart from the binding, as text from
        // StringUtils.formatDoubleOrIntString.
        mBinding.score.setValue(StringUtils.formatDoubleOrIntString(member.score));
    }

    @Override
    public void loadMemberDetailFailUpdateUI() {

    }


    public void modifyMember(View view) {
        // Sends the current member, which may already be the loaded one; the result returns in
        // onActivityResult under REQUEST_MEMBER_EDIT.
        Intent intent = new Intent(this, EditMemberActivity.class);
        intent.putExtra("member", member);
        startActivityForResult(intent, Constant.REQUEST_MEMBER_EDIT);
    }

    @Override
    public void onItemClcik(IEnum iEnum) {
        if (iEnum instanceof MemberOptEnum) {
            // The popup is dismissed before any record screen is started.
            mMemberOptPop.dismiss();
            MemberOptEnum memberOptEnum = (MemberOptEnum) iEnum;
            // Each case passes the member and its enum value as "type"; "4" and any unknown value
            // fall through to the score list.
            switch (memberOptEnum.getValue()) {
                case "1":
                    Intent xiaofei = new Intent(this, RecordListActivity.class);
                    xiaofei.putExtra("member", member);
                    xiaofei.putExtra("type", MemberOptEnum.XIAOFEI.value);
                    startActivity(xiaofei);
                    break;
                case "2":
                    Intent duihuan = new Intent(this, RecordListActivity.class);
                    duihuan.putExtra("member", member);
                    duihuan.putExtra("type", MemberOptEnum.DUIHUAN.value);
                    startActivity(duihuan);
                    break;
                case "3":
                    Intent chongzhi = new Intent(this, RecordListActivity.class);
                    chongzhi.putExtra("member", member);
                    chongzhi.putExtra("type", MemberOptEnum.CHUZHI.value);
                    startActivity(chongzhi);
                    break;
                case "4":
                default:
                    Intent jifen = new Intent(this, RecordListActivity.class);
                    jifen.putExtra("member", member);
                    jifen.putExtra("type", MemberOptEnum.JIFEN.value);
                    startActivity(jifen);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //修改返回会员信息后刷新界面
            case Constant.REQUEST_MEMBER_EDIT:
                if (resultCode == RESULT_OK) {
                    // EditMemberActivity puts the edited member into the Intent it returns, under
                    // this same key.
                    Member mb = (Member) data.getSerializableExtra("member");
                    if (mb != null) {
                        member = mb;
                        mBinding.setMember(member);
                        mBinding.score.setValue(StringUtils.formatDoubleOrIntString(member.score));
                        // Passes the same data on under RESULT_MEMBER_EDIT, so this activity's
                        // caller receives the edited member when this screen closes.
                        setResult(Constant.RESULT_MEMBER_EDIT, data);
                    }
                }
                break;
            default:
                break;
        }
        // Called for every request code, after the edit result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private CommonDialog mCommonDialog;

    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
        mCommonDialog.getPrimaryButton().setBackgroundResource(R.drawable.confirm_bottom_conner_frame);
        mCommonDialog.hideSecondaryButton();
    }

}
