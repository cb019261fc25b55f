/*
 * Fills a member detail screen from one Member object by turning its fields into labelled text
 * lines. setMember stores the member, observes it as local field 0, sets dirty bit 0x1 and asks
 * for a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the dirty
 * bits under a lock, and if either bit is set it rebuilds all eleven label strings from string
 * resources and writes them to their TextViews. Values come from public Member fields when a
 * member is present and from static Member helpers that receive the member as given. Instances
 * come from inflate or bind, which check the root's layout tag first.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.bean.Member;

public class ActivityMemberDetailBinding extends ViewDataBinding {

    /**
     * There are no includes; slots 12 to 14 are found by id and get no data from the member, only
     * typed references.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.top_line, 12);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.score_lable, 13);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.score, 14);
    }
    // views
    @NonNull
    public final TextView birthday;
    @NonNull
    public final TextView enterDate;
    /**
     * The root LinearLayout at slot 0, found by its binding tag and kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView memberCode;
    @NonNull
    public final TextView memberGender;
    @NonNull
    public final TextView memberName;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView phoneNum;
    /**
     * Found by id only; executeBindings never writes to it.
     */
    @NonNull
    public final KeyValueView score;
    @NonNull
    public final RelativeLayout scoreLable;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView totalMoney;
    @NonNull
    public final TextView useApp;
    // variables
    @Nullable
    private Member mMember;

    // OnDirtyFlagSet
    private long mDirtyFlags = -1;

    /**
     * Fifteen slots; slots 0 to 11 are found by binding tags, which are cleared once mapped, and
     * the 1 passed to super reserves the single observed field used for the member.
     */
    public ActivityMemberDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.birthday = (TextView) bindings[5];
        this.birthday.setTag(null);
        this.enterDate = (TextView) bindings[10];
        this.enterDate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberCode = (TextView) bindings[2];
        this.memberCode.setTag(null);
        this.memberGender = (TextView) bindings[4];
        this.memberGender.setTag(null);
        this.memberName = (TextView) bindings[3];
        this.memberName.setTag(null);
        this.money = (TextView) bindings[8];
        this.money.setTag(null);
        this.phoneNum = (TextView) bindings[1];
        this.phoneNum.setTag(null);
        // These three are found by id, so their tags are left as they are.
        this.score = (KeyValueView) bindings[14];
        this.scoreLable = (RelativeLayout) bindings[13];
        this.shopName = (TextView) bindings[6];
        this.shopName.setTag(null);
        this.startDate = (TextView) bindings[9];
        this.startDate.setTag(null);
        this.topLine = (View) bindings[12];
        this.totalMoney = (TextView) bindings[7];
        this.totalMoney.setTag(null);
        this.useApp = (TextView) bindings[11];
        this.useApp.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills every label even before a member is set,
        // formatting them from null or zero values.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2, which the 0x3 mask in executeBindings treats the same
     * as a member change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No included bindings here, so only this binding's own flags matter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 24 is the only variable; any other id is ignored and false is returned so the caller
     * knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration runs before the field is stored, so observation moves to the new object
     * and a change on it marks local field 0; null is accepted and rebinding then uses empty
     * values.
     */
    public void setMember(@Nullable Member Member) {
        updateRegistration(0, Member);
        this.mMember = Member;
        synchronized(this) {
            // Bit 0x1 is OR-ed in, keeping a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 24 changed, then schedules the rebind that
        // will read mMember.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public Member getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMember((Member) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change reported for the whole member object, marks it dirty; changes to
     * single properties return false and cause no rebind.
     */
    private boolean onChangeMember(Member Member, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The lock swaps the flags out so a setMember that runs during binding sets fresh bits and
     * leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatUseAppAndroidStringMemberUserAppLableMemberIsAPPUserMember = null;
        java.lang.String stringFormatMemberGenderAndroidStringMemberGenderLableMemberGerUserGenderMember = null;
        java.lang.String stringFormatTotalMoneyAndroidStringMemberTotalMoneyLableMemberGetTotalMoneyMember = null;
        java.lang.String stringFormatEnterDateAndroidStringMemberEnterDateLableMemberGetLastDateTimeMember = null;
        // The member is read once into a local, so one pass uses a single object even if setMember
        // runs meanwhile.
        com.quavavia.shopmanager.bean.Member member = mMember;
        java.lang.String memberMemberCode = null;
        java.lang.String stringFormatMemberNameAndroidStringMemberNameLableMemberTrueName = null;
        java.lang.String memberTrueName = null;
        java.lang.String stringFormatShopNameAndroidStringMemberShopLableMemberFromShopName = null;
        java.lang.String stringFormatBirthdayAndroidStringMemberBirthdayLableMemberGetBirthDayMember = null;
        java.lang.String stringFormatStartDateAndroidStringMemberStartTimeLableMemberGetJoinDateMember = null;
        java.lang.String memberFromShopName = null;
        java.lang.String stringFormatMoneyAndroidStringMemberBalance2MemberMoney = null;
        java.lang.String memberMobile = null;
        java.lang.String stringFormatPhoneNumAndroidStringUserMobilePhoneLableMemberMobile = null;
        java.lang.String stringFormatMemberCodeAndroidStringMemberCodeLable2MemberMemberCode = null;
        double memberMoney = 0;

        // Bit 0x1 comes from setMember or onChangeMember and 0x2 from invalidateAll; for example
        // after setMember the flags are 0x1, 0x1 & 0x3 is 1, and every label is rebuilt, while
        // flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Member.getBirthDay(member)
            java.lang.String memberGetBirthDayMember = com.quavavia.shopmanager.bean.Member.getBirthDay(member);
            // read Member.getJoinDate(member)
            java.lang.String memberGetJoinDateMember = com.quavavia.shopmanager.bean.Member.getJoinDate(member);
            // read Member.gerUserGender(member)
            java.lang.String memberGerUserGenderMember = com.quavavia.shopmanager.bean.Member.gerUserGender(member);
            // read Member.IsAPPUser(member)
            java.lang.String memberIsAPPUserMember = com.quavavia.shopmanager.bean.Member.IsAPPUser(member);
            // read Member.getLastDateTime(member)
            java.lang.String memberGetLastDateTimeMember = com.quavavia.shopmanager.bean.Member.getLastDateTime(member);
            // read Member.getTotalMoney(member)
            java.lang.String memberGetTotalMoneyMember = com.quavavia.shopmanager.bean.Member.getTotalMoney(member);
            // Only the direct field reads are guarded; with a null member the code, name, shop and
            // mobile stay null and money stays 0, yet the static helpers above still receive null.
            if (member != null) {
                // read member.member_code
                memberMemberCode = member.member_code;
                // read member.truename
                memberTrueName = member.truename;
                // read member.from_shop_name
                memberFromShopName = member.from_shop_name;
                // read member.mobile
                memberMobile = member.mobile;
                // read member.money
                memberMoney = member.money;
            }

            // Each label text comes from the resources of its own target view and is filled by
            // String.format; money is passed as a double, so the member_balance2 placeholder must
            // accept a floating value, as a %d there would throw IllegalFormatConversionException.
            stringFormatBirthdayAndroidStringMemberBirthdayLableMemberGetBirthDayMember = String.format(birthday.getResources().getString(com.quavavia.shopmanager.R.string.member_birthday_lable), memberGetBirthDayMember);
            stringFormatStartDateAndroidStringMemberStartTimeLableMemberGetJoinDateMember = String.format(startDate.getResources().getString(com.quavavia.shopmanager.R.string.member_start_time_lable), memberGetJoinDateMember);
            stringFormatMemberGenderAndroidStringMemberGenderLableMemberGerUserGenderMember = String.format(memberGender.getResources().getString(com.quavavia.shopmanager.R.string.member_gender_lable), memberGerUserGenderMember);
            stringFormatUseAppAndroidStringMemberUserAppLableMemberIsAPPUserMember = String.format(useApp.getResources().getString(com.quavavia.shopmanager.R.string.member_user_app_lable), memberIsAPPUserMember);
            stringFormatEnterDateAndroidStringMemberEnterDateLableMemberGetLastDateTimeMember = String.format(enterDate.getResources().getString(com.quavavia.shopmanager.R.string.member_enter_date_lable), memberGetLastDateTimeMember);
            stringFormatTotalMoneyAndroidStringMemberTotalMoneyLableMemberGetTotalMoneyMember = String.format(totalMoney.getResources().getString(com.quavavia.shopmanager.R.string.member_total_money_lable), memberGetTotalMoneyMember);
            // read androidStringMemberCodeLable2.format(Member.member_code)
            stringFormatMemberCodeAndroidStringMemberCodeLable2MemberMemberCode = String.format(memberCode.getResources().getString(com.quavavia.shopmanager.R.string.member_code_lable2), memberMemberCode);
            stringFormatMemberNameAndroidStringMemberNameLableMemberTrueName = String.format(memberName.getResources().getString(com.quavavia.shopmanager.R.string.member_name_lable), memberTrueName);
            stringFormatShopNameAndroidStringMemberShopLableMemberFromShopName = String.format(shopName.getResources().getString(com.quavavia.shopmanager.R.string.member_shop_lable), memberFromShopName);
            // read androidStringUserMobilePhoneLable.format(Member.mobile)
            stringFormatPhoneNumAndroidStringUserMobilePhoneLableMemberMobile = String.format(phoneNum.getResources().getString(com.quavavia.shopmanager.R.string.user_mobile_phone_lable), memberMobile);
            // read androidStringMemberBalance2.format(Member.money)
            stringFormatMoneyAndroidStringMemberBalance2MemberMoney = String.format(money.getResources().getString(com.quavavia.shopmanager.R.string.member_balance2), memberMoney);
        }
        // Same mask as the compute step, so strings are built and written in the same pass; all
        // eleven TextViews are set together even when only one field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthday, stringFormatBirthdayAndroidStringMemberBirthdayLableMemberGetBirthDayMember);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterDate, stringFormatEnterDateAndroidStringMemberEnterDateLableMemberGetLastDateTimeMember);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberCode, stringFormatMemberCodeAndroidStringMemberCodeLable2MemberMemberCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberGender, stringFormatMemberGenderAndroidStringMemberGenderLableMemberGerUserGenderMember);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, stringFormatMemberNameAndroidStringMemberNameLableMemberTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.money, stringFormatMoneyAndroidStringMemberBalance2MemberMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNum, stringFormatPhoneNumAndroidStringUserMobilePhoneLableMemberMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, stringFormatShopNameAndroidStringMemberShopLableMemberFromShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, stringFormatStartDateAndroidStringMemberStartTimeLableMemberGetJoinDateMember);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoney, stringFormatTotalMoneyAndroidStringMemberTotalMoneyLableMemberGetTotalMoneyMember);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.useApp, stringFormatUseAppAndroidStringMemberUserAppLableMemberIsAPPUserMember);
        }
    }
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and can attach it to root directly.
     */
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMemberDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_member_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind so the tag check still applies.
     */
    @NonNull
    public static ActivityMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_member_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMemberDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's tag; otherwise a RuntimeException naming the actual tag is
     * thrown before any mapping or casting.
     */
    @NonNull
    public static ActivityMemberDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_member_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
