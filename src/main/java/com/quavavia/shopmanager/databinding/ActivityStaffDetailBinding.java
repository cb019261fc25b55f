/*
 * Binds a Staff bean to the staff-detail screen. The constructor resolves sixteen view slots,
 * clears the binding tags on bound views, and schedules a first bind. setStaff, or setVariable
 * with id 42, stores the bean, observes it as local field 0, sets dirty bit 0x1 and requests a
 * rebind; after that, only whole-object change callbacks set that bit again. executeBindings takes
 * the bits, fills string resources with Staff values, and writes all seven texts plus the avatar
 * image in one group.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

public class ActivityStaffDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 15 are views that have ids but no binding expression, so they keep their tags and
     * executeBindings never writes them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_line, 8);
        sViewsWithIds.put(R.id.duty_layout, 9);
        sViewsWithIds.put(R.id.duty_empty, 10);
        sViewsWithIds.put(R.id.cash_divider, 11);
        sViewsWithIds.put(R.id.cash_lable, 12);
        sViewsWithIds.put(R.id.cash_layout, 13);
        sViewsWithIds.put(R.id.staff_list, 14);
        sViewsWithIds.put(R.id.record_empty, 15);
    }
    // views
    @NonNull
    public final android.view.View cashDivider;
    @NonNull
    public final android.widget.TextView cashLable;
    @NonNull
    public final android.widget.FrameLayout cashLayout;
    @NonNull
    public final android.widget.TextView cashNum;
    @NonNull
    public final android.widget.TextView cashValue;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView dutyEmpty;
    @NonNull
    public final android.widget.LinearLayout dutyLayout;
    @NonNull
    public final android.widget.ImageView header;
    /**
     * The private scroll view at slot 0 is the layout root.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView phoneNum;
    @NonNull
    public final android.widget.TextView recordEmpty;
    @NonNull
    public final android.widget.TextView roleName;
    @NonNull
    public final android.support.v7.widget.RecyclerView staffList;
    @NonNull
    public final android.view.View topLine;
    // variables
    @Nullable
    private com.quavavia.shopmanager.bean.Staff mStaff;

    /**
     * Bit 0x1 marks a new or wholly changed staff and 0x2 a full invalidation. The initial -1 is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;
    public ActivityStaffDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable local field, slot 0, for the staff bean.
        super(bindingComponent, root, 1);
        // A length of 16 covers the bound slots 0 to 7 plus the id-only slots 8 to 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Id-only views are only cast; their tags are not cleared.
        this.cashDivider = (android.view.View) bindings[11];
        this.cashLable = (android.widget.TextView) bindings[12];
        this.cashLayout = (android.widget.FrameLayout) bindings[13];
        this.cashNum = (android.widget.TextView) bindings[7];
        this.cashNum.setTag(null);
        this.cashValue = (android.widget.TextView) bindings[6];
        this.cashValue.setTag(null);
        this.date = (android.widget.TextView) bindings[5];
        this.date.setTag(null);
        this.dutyEmpty = (android.widget.TextView) bindings[10];
        this.dutyLayout = (android.widget.LinearLayout) bindings[9];
        this.header = (android.widget.ImageView) bindings[1];
        this.header.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        this.phoneNum = (android.widget.TextView) bindings[4];
        this.phoneNum.setTag(null);
        this.recordEmpty = (android.widget.TextView) bindings[15];
        this.roleName = (android.widget.TextView) bindings[3];
        this.roleName.setTag(null);
        this.staffList = (android.support.v7.widget.RecyclerView) bindings[14];
        this.topLine = (android.view.View) bindings[8];
        // Attaches the binding to the root view before marking everything dirty, so the first
        // frame shows the bean's values or the null defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than OR-ing them. This loses nothing because 0x2 lies
                // inside the 0x3 mask, so every block still reruns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the staff variable id that setStaff also announces; any other id returns false.
        if (42 == variableId) {
            setStaff((com.quavavia.shopmanager.bean.Staff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaff(@Nullable com.quavavia.shopmanager.bean.Staff Staff) {
        // Registering the bean at local field 0 routes its change callbacks to onFieldChange.
        updateRegistration(0, Staff);
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // After bit 0x1 is set, the change is announced under id 42 and the rebind is scheduled
        // rather than run inline.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.bean.Staff getStaff() {
        return mStaff;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable.
        switch (localFieldId) {
            case 0 :
                return onChangeStaff((com.quavavia.shopmanager.bean.Staff) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStaff(com.quavavia.shopmanager.bean.Staff Staff, int fieldId) {
        // Only a whole-object notification marks the staff dirty. A change reported under a single
        // property id returns false and causes no rebind.
        if (fieldId == com.quavavia.shopmanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cashValueLabe = null;
        java.lang.String lastDate = null;
        java.lang.String javaLangStringDateRo = null;
        int staffTotalOrderNumber = 0;
        java.lang.String staffUserName = null;
        java.lang.String javaLangStringPhoneNumRo = null;
        java.lang.String javaLangStringNumRo = null;
        java.lang.String staffUserMobile = null;
        java.lang.String staffRoleName = null;
        java.lang.String javaLangStringRoleNameRo = null;
        java.lang.String javaLangStringValueLabeRo = null;
        com.quavavia.shopmanager.bean.Staff staff = mStaff;
        java.lang.String staffUserAvatar = null;

        // Both bits fall under the 0x3 mask, so a replaced staff and a full invalidation rebind
        // exactly the same views.
        if ((dirtyFlags & 0x3L) != 0) {


                // read Staff.getTotalCashMoney(staff), also called with a null staff
                cashValueLabe = com.quavavia.shopmanager.bean.Staff.getTotalCashMoney(staff);
                // read Staff.getLastDate(staff), also called with a null staff
                lastDate = com.quavavia.shopmanager.bean.Staff.getLastDate(staff);


                // read String.format(cashValue.getResources().getString(R.string.staff_cash_value_lable), Staff.getTotalCashMoney(staff))
                javaLangStringValueLabeRo = java.lang.String.format(cashValue.getResources().getString(R.string.staff_cash_value_lable), cashValueLabe);
                // read String.format(date.getResources().getString(R.string.staff_last_duty_time_lable), Staff.getLastDate(staff))
                javaLangStringDateRo = java.lang.String.format(date.getResources().getString(R.string.staff_last_duty_time_lable), lastDate);

            // This repeats the enclosing mask test, so inside the outer block it is always true.
            if ((dirtyFlags & 0x3L) != 0) {
                // With a null staff the order count stays 0 and the name, mobile, role and avatar
                // stay null, so the templates are filled with those defaults.
                if (staff != null) {
                    // read staff.user_name
                    staffUserName = staff.user_name;
                    // read staff.user_mobile
                    staffUserMobile = staff.user_mobile;
                    // read staff.total_order_number
                    staffTotalOrderNumber = staff.total_order_number;
                    // read staff.role_name
                    staffRoleName = staff.role_name;
                    // read staff.user_avatar
                    staffUserAvatar = staff.user_avatar;
                }


                // read String.format(cashNum.getResources().getString(R.string.staff_cash_num_lable), staff.total_order_number)
                javaLangStringNumRo = java.lang.String.format(cashNum.getResources().getString(R.string.staff_cash_num_lable), staffTotalOrderNumber);
                // read String.format(phoneNum.getResources().getString(R.string.user_mobile_phone_lable), staff.user_mobile)
                javaLangStringPhoneNumRo = java.lang.String.format(phoneNum.getResources().getString(R.string.user_mobile_phone_lable), staffUserMobile);
                // read String.format(roleName.getResources().getString(R.string.staff_position_card_lable), staff.role_name)
                javaLangStringRoleNameRo = java.lang.String.format(roleName.getResources().getString(R.string.staff_position_card_lable), staffRoleName);
            }
        }
        // Every bound view is written in this one group; there is no partial update path.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cashNum, javaLangStringNumRo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cashValue, javaLangStringValueLabeRo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, javaLangStringDateRo);
            // The avatar is loaded through the project's staff image adapter, which also receives
            // a null URL when there is no staff.
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadStaffImage(this.header, staffUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, staffUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNum, javaLangStringPhoneNumRo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleName, javaLangStringRoleNameRo);
        }
    }

    @NonNull
    public static ActivityStaffDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStaffDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root when
        // attachToRoot is true.
        return (ActivityStaffDetailBinding)android.databinding.DataBindingUtil.<ActivityStaffDetailBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_staff_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStaffDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStaffDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks and binds the new view.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_staff_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStaffDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStaffDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a foreign view is never
        // mapped to these slots.
        if (!"layout/activity_staff_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStaffDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): null
    flag mapping end*/
}
