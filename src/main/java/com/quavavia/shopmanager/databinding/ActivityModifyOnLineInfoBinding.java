/*
 * Connects the modify-online-info layout to a Shop and a ModifyOnLineInfoActivity.Handler. setShop
 * and setHandler store their values, set dirty bits and request a rebind. executeBindings later
 * applies only the parts whose bits are set: Shop.getOnlineTime(shop) fills timeEt. Four cached
 * click listener objects forward clicks on add, mboundView2, mboundView4, saveBtn and timeEt to
 * the handler's methods. The shop is also observed in field slot 0, so a whole-object change marks
 * it dirty again. Flag bits are 0x1 for shop, 0x2 for handler and 0x4 for everything.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.ModifyOnLineInfoActivity;
import com.quavavia.shopmanager.bean.Shop;

public class ActivityModifyOnLineInfoBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with ids and no binding expressions are listed, at slots 6–24. Slots 1–5 hold
        // the five views that get text or listeners, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.money_lable, 7);
        sViewsWithIds.put(R.id.money_et, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.time_lable, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.phone_lable, 12);
        sViewsWithIds.put(R.id.phone_et, 13);
        sViewsWithIds.put(R.id.phone1, 14);
        sViewsWithIds.put(R.id.phone_lable1, 15);
        sViewsWithIds.put(R.id.phone_et1, 16);
        sViewsWithIds.put(R.id.send_area, 17);
        sViewsWithIds.put(R.id.send_area_lable, 18);
        sViewsWithIds.put(R.id.send_area_et, 19);
        sViewsWithIds.put(R.id.report_layout, 20);
        sViewsWithIds.put(R.id.report_lable, 21);
        sViewsWithIds.put(R.id.note_layout, 22);
        sViewsWithIds.put(R.id.notice, 23);
        sViewsWithIds.put(R.id.note, 24);
    }
    // views
    @NonNull
    public final android.widget.ImageView add;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.LinearLayout money;
    @NonNull
    public final com.common.lib.widget.ZmEditText moneyEt;
    @NonNull
    public final android.widget.TextView moneyLable;
    @NonNull
    public final android.widget.TextView note;
    @NonNull
    public final android.widget.LinearLayout noteLayout;
    @NonNull
    public final com.common.lib.widget.ZmEditText notice;
    @NonNull
    public final android.widget.LinearLayout phone;
    @NonNull
    public final android.widget.LinearLayout phone1;
    @NonNull
    public final com.common.lib.widget.ZmEditText phoneEt;
    @NonNull
    public final com.common.lib.widget.ZmEditText phoneEt1;
    @NonNull
    public final android.widget.TextView phoneLable;
    @NonNull
    public final android.widget.TextView phoneLable1;
    @NonNull
    public final android.widget.TextView reportLable;
    @NonNull
    public final android.widget.LinearLayout reportLayout;
    @NonNull
    public final android.widget.Button saveBtn;
    @NonNull
    public final android.widget.LinearLayout sendArea;
    @NonNull
    public final com.common.lib.widget.ZmEditText sendAreaEt;
    @NonNull
    public final android.widget.TextView sendAreaLable;
    @NonNull
    public final android.widget.LinearLayout time;
    @NonNull
    public final com.common.lib.widget.ZmEditText timeEt;
    @NonNull
    public final android.widget.TextView timeLable;
    // variables
    @Nullable
    private Shop mShop;
    @Nullable
    private ModifyOnLineInfoActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerTimeSelectorAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerPhoneNumSubAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerPhoneNumAddAndroidViewViewOnClickListener;

    /**
     * All bits are set at first, so pending bindings are reported before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;
    public ActivityModifyOnLineInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable field slot, used by updateRegistration(0, Shop) in
        // setShop.
        super(bindingComponent, root, 1);
        // The array size is 25: the root plus slots 1–24.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.add = (android.widget.ImageView) bindings[3];
        // Tags are cleared on the views that have binding expressions once mapBindings has located
        // them: the root, add, the two image views, saveBtn and timeEt.
        this.add.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.money = (android.widget.LinearLayout) bindings[6];
        this.moneyEt = (com.common.lib.widget.ZmEditText) bindings[8];
        this.moneyLable = (android.widget.TextView) bindings[7];
        this.note = (android.widget.TextView) bindings[24];
        this.noteLayout = (android.widget.LinearLayout) bindings[22];
        this.notice = (com.common.lib.widget.ZmEditText) bindings[23];
        this.phone = (android.widget.LinearLayout) bindings[11];
        this.phone1 = (android.widget.LinearLayout) bindings[14];
        this.phoneEt = (com.common.lib.widget.ZmEditText) bindings[13];
        this.phoneEt1 = (com.common.lib.widget.ZmEditText) bindings[16];
        this.phoneLable = (android.widget.TextView) bindings[12];
        this.phoneLable1 = (android.widget.TextView) bindings[15];
        this.reportLable = (android.widget.TextView) bindings[21];
        this.reportLayout = (android.widget.LinearLayout) bindings[20];
        this.saveBtn = (android.widget.Button) bindings[5];
        this.saveBtn.setTag(null);
        this.sendArea = (android.widget.LinearLayout) bindings[17];
        this.sendAreaEt = (com.common.lib.widget.ZmEditText) bindings[19];
        this.sendAreaLable = (android.widget.TextView) bindings[18];
        this.time = (android.widget.LinearLayout) bindings[9];
        this.timeEt = (com.common.lib.widget.ZmEditText) bindings[1];
        this.timeEt.setTag(null);
        this.timeLable = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks used by executeBindings, 0x5 and 0x6. The first pass
                // therefore sets the time text and all listeners even when shop and handler are
                // still null.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 routes to setShop and id 18 to setHandler, matching the ids those setters pass to
        // notifyPropertyChanged. Any other id stores nothing and returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (39 == variableId) {
            setShop((Shop) variable);
        }
        else if (18 == variableId) {
            setHandler((ModifyOnLineInfoActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShop(@Nullable Shop Shop) {
        // Registering before the field is assigned moves observation in slot 0 from the old shop
        // to the new one. Changes reported by the new shop then reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass recomputes the time text but leaves the
            // listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public Shop getShop() {
        return mShop;
    }

    public void setHandler(@Nullable ModifyOnLineInfoActivity.Handler Handler) {
        // The handler is not registered for observation, so only a new setHandler call makes the
        // listeners update.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public ModifyOnLineInfoActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other localFieldId falls through to false, and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeShop((Shop) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShop(Shop Shop, int fieldId) {
        // Only fieldId 0 re-dirties the shop bit. Any other property id returns false, so changes
        // to single properties do not refresh the time text.
        if (fieldId == 0) {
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
            // Copying and then zeroing under the lock means a setter called during this pass sets
            // bits for the next pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopGetOnlineTime = null;
        com.quavavia.shopmanager.bean.Shop shop = mShop;
        android.view.View.OnClickListener handlerTimeSelectorAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerPhoneNumSubAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerSaveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerPhoneNumAddAndroidViewViewOnClickListener = null;
        com.quavavia.shopmanager.activity.shop.ModifyOnLineInfoActivity.Handler handler = mHandler;

        // The mask 0x5 is the shop bit plus the all bit. For example, after only setShop, the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the text is recomputed, but 0x1 & 0x6 is 0, so
        // the listeners are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // read Shop.getOnlineTime(shop)
                shopGetOnlineTime = com.quavavia.shopmanager.bean.Shop.getOnlineTime(shop);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler all four listener locals stay null. The block below then
                // sets null listeners on the five views, removing any that were bound before.
                if (handler != null) {
                    // read Handler::timeSelector
                    handlerTimeSelectorAndroidViewViewOnClickListener = (((mHandlerTimeSelectorAndroidViewViewOnClickListener == null) ? (mHandlerTimeSelectorAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerTimeSelectorAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::phoneNumSub
                    handlerPhoneNumSubAndroidViewViewOnClickListener = (((mHandlerPhoneNumSubAndroidViewViewOnClickListener == null) ? (mHandlerPhoneNumSubAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerPhoneNumSubAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::save
                    handlerSaveAndroidViewViewOnClickListener = (((mHandlerSaveAndroidViewViewOnClickListener == null) ? (mHandlerSaveAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerSaveAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::phoneNumAdd
                    handlerPhoneNumAddAndroidViewViewOnClickListener = (((mHandlerPhoneNumAddAndroidViewViewOnClickListener == null) ? (mHandlerPhoneNumAddAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerPhoneNumAddAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // timeSelector is installed on two views, mboundView2 and timeEt, so clicking either
            // one calls the same handler method.
            this.add.setOnClickListener(handlerPhoneNumAddAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerTimeSelectorAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerPhoneNumSubAndroidViewViewOnClickListener);
            this.saveBtn.setOnClickListener(handlerSaveAndroidViewViewOnClickListener);
            this.timeEt.setOnClickListener(handlerTimeSelectorAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on the first pass and after any shop change or whole-object shop notification.
            // Here the computed string is written into timeEt.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeEt, shopGetOnlineTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null handler, so a caller that passes null gets no listener
         * to install. onClick calls into value without a null check.
         */
        private ModifyOnLineInfoActivity.Handler value;
        public OnClickListenerImpl setValue(ModifyOnLineInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.timeSelector(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to phoneNumSub.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ModifyOnLineInfoActivity.Handler value;
        public OnClickListenerImpl1 setValue(ModifyOnLineInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.phoneNumSub(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on saveBtn to save.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ModifyOnLineInfoActivity.Handler value;
        public OnClickListenerImpl2 setValue(ModifyOnLineInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on add to phoneNumAdd.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ModifyOnLineInfoActivity.Handler value;
        public OnClickListenerImpl3 setValue(ModifyOnLineInfoActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.phoneNumAdd(arg0); 
        }
    }
    @NonNull
    public static ActivityModifyOnLineInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyOnLineInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent, attaching it only if
        // attachToRoot is true, and returns the binding for its root.
        return android.databinding.DataBindingUtil.<ActivityModifyOnLineInfoBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_modify_on_line_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyOnLineInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyOnLineInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root-tag
        // check applies.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_modify_on_line_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyOnLineInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyOnLineInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including null, throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_modify_on_line_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyOnLineInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
