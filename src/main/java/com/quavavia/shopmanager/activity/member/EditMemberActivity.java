/*
 * Lets a user edit a member passed in the launching Intent under the "member" extra, then hands
 * the edited object to ModifyMemberPresenter and returns it to the caller. onCreate finishes at
 * once when there is no member; otherwise init fills the form from the member, attaches a shared
 * TextWatcher and a sex switch listener that both set hasChanged, and creates the presenter. The
 * header back icon and onBackPressed read hasChanged to choose between finishing directly and
 * asking first through a lazily built CommonDialog. The data-binding Handler validates the phone,
 * copies the fields into the member and calls the presenter, which answers through
 * modifySuccessUpdateUI or modifyFailUpdateUI.
 */
package com.quavavia.shopmanager.activity.member;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.main.BottomDateTimePickerActivity;
import com.quavavia.shopmanager.activity.member.IView.IModifyMemberView;
import com.quavavia.shopmanager.activity.member.presenter.ModifyMemberPresenter;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ActivityEditMemberBinding;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 修改会员
 */

public class EditMemberActivity extends CommonActivity implements IModifyMemberView {
    /**
     * Set in createContentView; init and Handler read it, so they rely on it existing by the time
     * super.onCreate returns.
     */
    private ActivityEditMemberBinding mBinding;

    @Override
    protected View createContentView() {
        // Inflated without a parent and not attached; the root is returned for the base class to
        // place.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_edit_member,
                null, false);
        return mBinding.getRoot();
    }

    /**
     * The one object that the sex listener and save both write into, and that is sent back in the
     * result.
     */
    private Member member;
    private ModifyMemberPresenter mModifyMemberPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra gives null and the activity closes without showing the form.
            member = (Member) getIntent().getSerializableExtra("member");
            if (member == null) {
                this.finish();
            } else {
                init();
                mBaseView.setCenterText(getString(R.string.edit_member_title));
                mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same logic as onBackPressed, so the header icon and the system back key
                        // behave alike.
                        if (hasChanged) {
                            if (mCommonDialog == null) {
                                initDialog();
                            }
                            // The dialog is shared with save's validation messages, which hide the
                            // secondary button and rebind the primary, so this path must show the
                            // secondary button again and rebind the primary every time.
                            mCommonDialog.getTextView().setText(R.string.confirm_exit_with_out_save);
                            mCommonDialog.getSecondaryButton().setVisibility(View.VISIBLE);
                            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mCommonDialog.dismiss();
                                    finish();
                                }
                            });
                            mCommonDialog.show();
                        } else {
                            finish();
                        }
                    }
                });
            }

        } else {
            this.finish();
        }
    }

    private void init() {
        // Exposes save and birthDay to the layout's bindings.
        mBinding.setHandler(new Handler());
        mBinding.phoneEt.setText(member.mobile);
        mBinding.memberCodeEt.setText(member.member_code);
        mBinding.memberName.setText(member.truename);
        mBinding.birthdayEt.setText(member.birthday);
        mBinding.scoreEt.setText(Member.getScore(member));
        // Watchers are attached only after the setText calls above, so filling the form does not
        // set hasChanged; attaching them earlier would make every untouched screen ask for
        // confirmation.
        mBinding.memberCodeEt.addTextChangedListener(mTextChangeWatcher);
        mBinding.phoneEt.addTextChangedListener(mTextChangeWatcher);
        mBinding.memberName.addTextChangedListener(mTextChangeWatcher);
        mBinding.birthdayEt.addTextChangedListener(mTextChangeWatcher);
        mBinding.scoreEt.addTextChangedListener(mTextChangeWatcher);
        // Only sex 1 shows as checked; any other value shows unchecked. The state is set before
        // the listener below is attached, for the same reason as the watchers.
        if (member.sex == 1) {
            mBinding.sexSwitch.setChecked(true);
        } else {
            mBinding.sexSwitch.setChecked(false);
        }
        mBinding.sexSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The member is updated when the switch is toggled, not only on save; save later
                // writes the same value again from the switch state.
                hasChanged = true;
                if (isChecked) {
                    member.sex = 1;
                } else {
                    member.sex = 2;
                }
            }
        });
        mModifyMemberPresenter = new ModifyMemberPresenter(this, this, TAG);
    }

    /**
     * Set by any text edit or switch toggle and never reset here; only read to decide whether
     * leaving needs confirmation.
     */
    private boolean hasChanged = false;
    private TextWatcher mTextChangeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any keystroke counts, even one that restores the original text.
            hasChanged = true;
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private CommonDialog mCommonDialog;

    private void initDialog() {
        // Built once with empty text and reused; each caller sets its own message and
        // primary-button action before show.
        mCommonDialog = CommonDialog.show(this, "", false);
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getSecondaryButton().setText(R.string.cancel);
        mCommonDialog.getPrimaryButton().setText(R.string.firm);
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void onBackPressed() {
        // super is not called; both branches end in an explicit finish, the first only after the
        // user confirms.
        if (hasChanged) {
            if (mCommonDialog == null) {
                initDialog();
            }
            mCommonDialog.getTextView().setText(R.string.confirm_exit_with_out_save);
            mCommonDialog.getSecondaryButton().setVisibility(View.VISIBLE);
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCommonDialog.dismiss();
                    finish();
                }
            });
            mCommonDialog.show();
        } else {
            finish();
        }
    }

    public class Handler {
        //保存用户信息
        public void save(View view) {
            // Checks run in order: empty phone, phone format via StringUtils.isMobile, then the
            // score parse; the first failure stops the save.
            String phoneNum = mBinding.phoneEt.getText().toString();
            if (StringUtils.isEmpty(phoneNum)) {
                if (mCommonDialog == null) {
                    initDialog();
                }
                mCommonDialog.getTextView().setText(R.string.phone_num_null_lable);
                // A one-button notice whose primary only dismisses, leaving the user on the form.
                mCommonDialog.hideSecondaryButton();
                mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialog.dismiss();
                    }
                });

                mCommonDialog.show();
            } else if (!StringUtils.isMobile(phoneNum)) {
                if (mCommonDialog == null) {
                    initDialog();
                }
                mCommonDialog.getTextView().setText(R.string.member_phone_error);
                mCommonDialog.hideSecondaryButton();
                mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommonDialog.dismiss();
                    }
                });

                mCommonDialog.show();
            } else {
                // Fields are copied into the member only once the phone has passed both checks.
                member.mobile = phoneNum;
                member.member_code = mBinding.memberCodeEt.getText().toString();
                member.truename = mBinding.memberName.getText().toString();
                if (mBinding.sexSwitch.isChecked()) {
                    member.sex = 1;
                } else {
                    member.sex = 2;
                }
                String dateStr = mBinding.birthdayEt.getText().toString();
                // An empty birthday keeps the member's previous value instead of clearing it.
                if (!StringUtils.isEmpty(dateStr)) {
                    member.birthday = dateStr;
                }
                String score = mBinding.scoreEt.getText().toString();
                if (!StringUtils.isEmpty(score)) {
                    // For example "12.5" becomes 12.5; "abc" throws, focus moves to the score
                    // field and save returns silently without calling the presenter, though the
                    // fields copied above stay on the member; an empty field gives 0.
                    try {
                        member.score = Double.parseDouble(score);
                    } catch (NumberFormatException e) {
                        mBinding.scoreEt.requestFocus();
                        return;
                    }
                } else {
                    member.score = 0d;
                }
                mModifyMemberPresenter.saveMemberInfo(member, true);
            }
        }

        /**
         * 选取生日
         */
        public void birthDay(View view) {
            Intent intent = new Intent(EditMemberActivity.this,
                    BottomDateTimePickerActivity.class);
            // Request code 1010 is matched in onActivityResult; the extra "hidetime" is set to
            // true for the picker.
            intent.putExtra("hidetime", true);
            startActivityForResult(intent, 1010);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }

    @Override
    public void modifySuccessUpdateUI(JSONObject jsonObject) {
        ToastUtils.show(jsonObject.optString("message"));
        // Reuses the launching Intent to carry the edited member, so the caller reads it back
        // under the same "member" key, as MemberDetailActivity does.
        Intent intent = getIntent();
        intent.putExtra("member", member);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void modifyFailUpdateUI(JSONObject jsonObject) {
        // A null payload shows nothing and the form stays open for another try.
        if (jsonObject != null) {
            ToastUtils.show(jsonObject.optString("message"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1010:
                if (resultCode == RESULT_OK) {
                    String dateStr = data.getExtras().getString("date");
                    // Parsing and then formatting with the same pattern rewrites the picker's
                    // string in two-digit month and day form.
                    DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        Date date = formatDate.parse(dateStr);
                        mBinding.birthdayEt.setText(formatDate.format(date));
                    } catch (ParseException e) {
                        // On a parse failure the birthday field keeps its old text and the user
                        // sees no message.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
