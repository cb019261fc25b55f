/*
 * Binds a Staff object and an EditStaffActivity.Handler into the edit-staff layout and its nested
 * ViewEditStaffBinding. Three mask bits drive the work: 0x1 for staff, 0x2 for handler and 0x4 for
 * a full invalidation. setStaff and setHandler set their bit and request a rebind, and a
 * whole-object change on the observed staff sets 0x1 again. executeBindings then recomputes the
 * avatar string under mask 0x5 and the three click listeners under mask 0x6. It runs the include's
 * own bindings before writing the avatar and role views, so its writes to those views come last.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

/**
 * The include view_edit_staff holds the staff fields. Its avatar and role views are wired here, after
 * the include has run its own bindings: the avatar picks a photo and shows the staff's avatar, the
 * role opens the role picker. The bottom button saves.
 */
public class ActivityEditStaffBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // The included-layouts table is sized for the 4 binding slots; the include sits inside
        // slot 1, the ScrollView, and its binding is stored at slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"view_edit_staff"}, new int[] {3}, new int[] {R.layout.view_edit_staff});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    public final com.quavavia.shopmanager.databinding.ViewEditStaffBinding staffEdit;
    // variables
    @Nullable
    private com.quavavia.shopmanager.bean.Staff mStaff;
    @Nullable
    private com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerPicSelectAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerSelecteRoleAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditStaffBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which setStaff registers and
        // onFieldChange routes to onChangeStaff.
        super(bindingComponent, root, 1);
        // Slots are 0 for the root LinearLayout, 1 for the ScrollView, 2 for the save button and 3
        // for the included staff binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.staffEdit = (com.quavavia.shopmanager.databinding.ViewEditStaffBinding) bindings[3];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.staffEdit);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both the 0x5 and 0x6 masks, so a full invalidation recomputes
                // the avatar and all three listeners.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its own fields are redrawn along with this binding.
        staffEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is also owed while the include has pending work, even if this mask is already
        // zero.
        if (staffEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 42 goes to setStaff and 18 to setHandler; any other id leaves both alone and returns
        // false.
        if (42 == variableId) {
            setStaff((com.quavavia.shopmanager.bean.Staff) variable);
        }
        else if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaff(@Nullable com.quavavia.shopmanager.bean.Staff Staff) {
        // Observes the staff object under local field id 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Staff);
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quavavia.shopmanager.BR.staff);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.bean.Staff getStaff() {
        return mStaff;
    }
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler Handler) {
        // The handler is stored but not observed; only a new setHandler call sets its bit.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quavavia.shopmanager.BR.handler);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the staff object; no other id is registered, so everything else returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStaff((com.quavavia.shopmanager.bean.Staff) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStaff(com.quavavia.shopmanager.bean.Staff Staff, int fieldId) {
        // Only a whole-object notification (BR._all) sets the staff bit; a notification for a
        // single field returns false and triggers no rebind.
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
            // Taking and zeroing the mask under the lock lets a setter called mid-pass set a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.bean.Staff staff = mStaff;
        com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerSaveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerPicSelectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerSelecteRoleAndroidViewViewOnClickListener = null;
        java.lang.String staffUserAvatar = null;

        // Mask 0x5 is the staff bit or the full bit; with a null staff the avatar string stays
        // null and is still passed to loadStaffImage below.
        if ((dirtyFlags & 0x5L) != 0) {

                if (staff != null) {
                    // read staff.user_avatar
                    staffUserAvatar = staff.user_avatar;
                }
        }

        // Mask 0x6 is the handler bit or the full bit. Each listener object is created once and
        // reused, and setValue points it at the current handler; with a null handler the three
        // locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (handler != null) {
                    // read handler::save
                    handlerSaveAndroidViewViewOnClickListener = (((mHandlerSaveAndroidViewViewOnClickListener == null) ? (mHandlerSaveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerSaveAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::picSelect
                    handlerPicSelectAndroidViewViewOnClickListener = (((mHandlerPicSelectAndroidViewViewOnClickListener == null) ? (mHandlerPicSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerPicSelectAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::selecteRole
                    handlerSelecteRoleAndroidViewViewOnClickListener = (((mHandlerSelecteRoleAndroidViewViewOnClickListener == null) ? (mHandlerSelecteRoleAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerSelecteRoleAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Sets the save button's click listener; a null listener here clears any earlier one.
            this.mboundView2.setOnClickListener(handlerSaveAndroidViewViewOnClickListener);
        }
        // Runs the include's pending bindings first, so the listeners and image set just below are
        // written after the include's own pass.
        executeBindingsOn(staffEdit);
        if ((dirtyFlags & 0x6L) != 0) {

            // The include's avatar view opens photo selection and its role view the role picker;
            // both take null when no handler is set.
            this.staffEdit.userAvatar.setOnClickListener(handlerPicSelectAndroidViewViewOnClickListener);
            this.staffEdit.role.setOnClickListener(handlerSelecteRoleAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the avatar view and the staff's user_avatar string to
            // BindingAdapterUtils.loadStaffImage whenever the staff or full bit was set.
            com.quavavia.shopmanager.utils.BindingAdapterUtils.loadStaffImage(this.staffEdit.userAvatar, staffUserAvatar);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that the click is forwarded to; it is replaced on each pass through
         * setValue.
         */
        private com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the caller hand null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's save method.
            this.value.save(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler value;
        public OnClickListenerImpl1 setValue(com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked avatar view to picSelect.
            this.value.picSelect(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler value;
        public OnClickListenerImpl2 setValue(com.quavavia.shopmanager.activity.staff.EditStaffActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked role view to selecteRole.
            this.value.selecteRole(arg0); 
        }
    }

    @NonNull
    public static ActivityEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the edit-staff layout and builds this binding, with its
        // include, for the root.
        return android.databinding.DataBindingUtil.<ActivityEditStaffBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_edit_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked the same
        // way.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_edit_staff, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditStaffBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditStaffBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not the string layout/activity_edit_staff_0 causes a
        // RuntimeException naming the tag found.
        if (!"layout/activity_edit_staff_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditStaffBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
