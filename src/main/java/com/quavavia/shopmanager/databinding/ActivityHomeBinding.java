/*
 * Binds a HomeActivity.Handler and a UserModel into the home screen, which has a content frame, a
 * RadioGroup of tab buttons, an image button and a warehouse tab. Mask bit 0x1 tracks the handler,
 * 0x2 the user model and 0x4 a full invalidation. A pass recomputes the visibility of the image
 * and warehouse views from UserModel.isHeaderShop under mask 0x6. It rebuilds the image's click
 * listener from the handler under mask 0x5. The user model is observed, and a whole-object change
 * on it dirties 0x2 again.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

/**
 * The bottom navigation. The middle button opens the shortcut panel (handler.app); it is shown for a
 * single shop, while a head shop shows the warehouse tab in its place.
 */
public class ActivityHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 3 to 8 to the views with ids. Slots 1 and 2 are absent here; the
        // constructor still reads them from bindings[1] and bindings[2] and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 3);
        sViewsWithIds.put(R.id.navigation_group, 4);
        sViewsWithIds.put(R.id.home, 5);
        sViewsWithIds.put(R.id.report, 6);
        sViewsWithIds.put(R.id.good, 7);
        sViewsWithIds.put(R.id.business, 8);
    }
    // views
    @NonNull
    public final android.widget.RadioButton business;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.RadioButton good;
    @NonNull
    public final android.widget.RadioButton home;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RadioGroup navigationGroup;
    @NonNull
    public final android.widget.RadioButton report;
    @NonNull
    public final android.widget.RadioButton warehouse;
    // variables
    @Nullable
    private com.quavavia.shopmanager.activity.main.HomeActivity.Handler mHandler;
    @Nullable
    private com.quavavia.shopmanager.model.UserModel mUserModel;
    // listeners
    private OnClickListenerImpl mHandlerAppAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which setUserModel registers for the user model.
        super(bindingComponent, root, 1);
        // Nine slots in all: 0 is the root, 1 the image, 2 the warehouse tab and 3 to 8 the views
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.business = (android.widget.RadioButton) bindings[8];
        this.contentFrame = (android.widget.FrameLayout) bindings[3];
        this.good = (android.widget.RadioButton) bindings[7];
        this.home = (android.widget.RadioButton) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.navigationGroup = (android.widget.RadioGroup) bindings[4];
        this.report = (android.widget.RadioButton) bindings[6];
        this.warehouse = (android.widget.RadioButton) bindings[2];
        // The image and warehouse views have their tags cleared because their visibility is
        // written on each pass.
        this.warehouse.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both the 0x5 and 0x6 masks, so a full invalidation redoes the
                // listener and both visibilities.
                mDirtyFlags = 0x4L;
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
        // Id 18 goes to setHandler and 51 to setUserModel; any other id returns false and changes
        // nothing.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.main.HomeActivity.Handler) variable);
        }
        else if (51 == variableId) {
            setUserModel((com.quavavia.shopmanager.model.UserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.quavavia.shopmanager.activity.main.HomeActivity.Handler Handler) {
        // The handler is not observed; its bit is set only by this setter.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quavavia.shopmanager.BR.handler);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.main.HomeActivity.Handler getHandler() {
        return mHandler;
    }
    public void setUserModel(@Nullable com.quavavia.shopmanager.model.UserModel UserModel) {
        // Registers the user model under local field 0, so its change notifications come back
        // through onFieldChange.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.quavavia.shopmanager.BR.userModel);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.model.UserModel getUserModel() {
        return mUserModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((com.quavavia.shopmanager.model.UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(com.quavavia.shopmanager.model.UserModel UserModel, int fieldId) {
        // Only BR._all marks the user model dirty; a change to a single property returns false and
        // the visibilities stay as they are.
        if (fieldId == com.quavavia.shopmanager.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and zeroed atomically, so bits set during the pass wait for the
            // next one.
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.main.HomeActivity.Handler handler = mHandler;
        com.quavavia.shopmanager.model.UserModel userModel = mUserModel;
        android.view.View.OnClickListener handlerAppAndroidViewViewOnClickListener = null;
        boolean userModelIsHeaderShop = false;
        int userModelIsHeaderShopViewGONEViewVISIBLE = 0;
        int userModelIsHeaderShopViewVISIBLEViewGONE = 0;

        // Mask 0x6 is the user-model bit or the full bit; the field is handed to the static
        // isHeaderShop even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read UserModel.isHeaderShop(userModel)
                userModelIsHeaderShop = com.quavavia.shopmanager.model.UserModel.isHeaderShop(userModel);
                // The two visibilities are opposites: for a head shop the image is GONE and the
                // warehouse tab VISIBLE, otherwise the image is VISIBLE and the warehouse tab
                // GONE, so exactly one of the two shows.
                userModelIsHeaderShopViewGONEViewVISIBLE = ((userModelIsHeaderShop) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                userModelIsHeaderShopViewVISIBLEViewGONE = ((userModelIsHeaderShop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x5 is the handler bit or the full bit; the single listener object is reused and
        // pointed at the current handler, and it stays null when there is no handler.
        if ((dirtyFlags & 0x5L) != 0) {

                if (handler != null) {
                    // read handler::app
                    handlerAppAndroidViewViewOnClickListener = (((mHandlerAppAndroidViewViewOnClickListener == null) ? (mHandlerAppAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerAppAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener clears the image's click handling.
            this.mboundView1.setOnClickListener(handlerAppAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both visibilities are written together, so the two views never show at once.
            this.mboundView1.setVisibility(userModelIsHeaderShopViewGONEViewVISIBLE);
            this.warehouse.setVisibility(userModelIsHeaderShopViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.main.HomeActivity.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.main.HomeActivity.Handler value) {
            this.value = value;
            // Returns null for a null handler so that no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked image view to the handler's app method.
            this.value.app(arg0); 
        }
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_home, optionally into root, and returns its binding.
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal layout/activity_home_0; otherwise a RuntimeException reports
        // the tag actually found.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): userModel
        flag 2 (0x4L): null
    flag mapping end*/
}
