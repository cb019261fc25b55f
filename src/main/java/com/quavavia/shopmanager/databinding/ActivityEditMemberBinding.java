/*
 * Wires the member-edit screen to a Handler: clicks on the area layout, the birthday field and one
 * image view all call birthDay, and the save button calls save. The constructor gathers twenty-one
 * views from the inflated tree, clears the binding tags on the five that carry them, and sets flag
 * 0x2 so the first pass wires the listeners. setHandler sets bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the flags under the lock, then attaches or removes the two
 * listeners. The static inflate and bind methods create the binding, and bind rejects a root whose
 * tag does not name this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.member.EditMemberActivity;

/**
 * No observable variable is bound here, so change tracking reduces to the handler bit and the
 * initial bit.
 */
public class ActivityEditMemberBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 20 are found by layout id. Slots 0 to 4 are the tagged views: the root,
        // areaLayout, birthdayEt, mboundView3 and saveBtn. The top slot, 20, is why the
        // constructor requests 21 slots.
        sViewsWithIds.put(R.id.m_layout, 5);
        sViewsWithIds.put(R.id.code_lable, 6);
        sViewsWithIds.put(R.id.member_code_et, 7);
        sViewsWithIds.put(R.id.mobile_layout, 8);
        sViewsWithIds.put(R.id.mobile_lable, 9);
        sViewsWithIds.put(R.id.phone_et, 10);
        sViewsWithIds.put(R.id.send_price_layout, 11);
        sViewsWithIds.put(R.id.send_price_lable, 12);
        sViewsWithIds.put(R.id.member_name, 13);
        sViewsWithIds.put(R.id.distance_layout, 14);
        sViewsWithIds.put(R.id.distance_lable, 15);
        sViewsWithIds.put(R.id.sex_switch, 16);
        sViewsWithIds.put(R.id.area_lable, 17);
        sViewsWithIds.put(R.id.report_layout, 18);
        sViewsWithIds.put(R.id.report_lable, 19);
        sViewsWithIds.put(R.id.score_et, 20);
    }
    // views
    @NonNull
    public final android.widget.TextView areaLable;
    @NonNull
    public final android.widget.LinearLayout areaLayout;
    @NonNull
    public final com.common.lib.widget.ZmEditText birthdayEt;
    @NonNull
    public final android.widget.TextView codeLable;
    @NonNull
    public final android.widget.TextView distanceLable;
    @NonNull
    public final android.widget.RelativeLayout distanceLayout;
    @NonNull
    public final android.widget.LinearLayout mLayout;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final com.common.lib.widget.ZmEditText memberCodeEt;
    @NonNull
    public final com.common.lib.widget.ZmEditText memberName;
    @NonNull
    public final android.widget.TextView mobileLable;
    @NonNull
    public final android.widget.LinearLayout mobileLayout;
    @NonNull
    public final com.common.lib.widget.ZmEditText phoneEt;
    @NonNull
    public final android.widget.TextView reportLable;
    @NonNull
    public final android.widget.LinearLayout reportLayout;
    @NonNull
    public final android.widget.Button saveBtn;
    @NonNull
    public final com.common.lib.widget.ZmEditText scoreEt;
    @NonNull
    public final android.widget.TextView sendPriceLable;
    @NonNull
    public final android.widget.LinearLayout sendPriceLayout;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton sexSwitch;
    // variables
    @Nullable
    private EditMemberActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerBirthDayAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created lazily and reused for later handlers, so repeated handler
     * changes allocate nothing new.
     */
    private OnClickListenerImpl1 mHandlerSaveAndroidViewViewOnClickListener;

    /**
     * Passes 0 observed fields to the superclass, which matches onFieldChange returning false for
     * every id.
     */
    public ActivityEditMemberBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.areaLable = (android.widget.TextView) bindings[17];
        this.areaLayout = (android.widget.LinearLayout) bindings[1];
        // Only views that carry a binding tag have it cleared; views looked up by id keep their
        // tags untouched.
        this.areaLayout.setTag(null);
        this.birthdayEt = (com.common.lib.widget.ZmEditText) bindings[2];
        this.birthdayEt.setTag(null);
        this.codeLable = (android.widget.TextView) bindings[6];
        this.distanceLable = (android.widget.TextView) bindings[15];
        this.distanceLayout = (android.widget.RelativeLayout) bindings[14];
        this.mLayout = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.memberCodeEt = (com.common.lib.widget.ZmEditText) bindings[7];
        this.memberName = (com.common.lib.widget.ZmEditText) bindings[13];
        this.mobileLable = (android.widget.TextView) bindings[9];
        this.mobileLayout = (android.widget.LinearLayout) bindings[8];
        this.phoneEt = (com.common.lib.widget.ZmEditText) bindings[10];
        this.reportLable = (android.widget.TextView) bindings[19];
        this.reportLayout = (android.widget.LinearLayout) bindings[18];
        this.saveBtn = (android.widget.Button) bindings[4];
        this.saveBtn.setTag(null);
        this.scoreEt = (com.common.lib.widget.ZmEditText) bindings[20];
        this.sendPriceLable = (android.widget.TextView) bindings[12];
        this.sendPriceLayout = (android.widget.LinearLayout) bindings[11];
        this.sexSwitch = (com.kyleduo.switchbutton.SwitchButton) bindings[16];
        // Lets DataBindingUtil look this binding up later from the root view.
        setRootTag(root);
        // Flag 0x2 falls inside the 0x3 mask, so the first executeBindings pass runs the listener
        // code even when no handler has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since 0x2 alone passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted, as the handler; any other id is reported as not set by
        // returning false.
        if (18 == variableId) {
            setHandler((EditMemberActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1 before requestRebind ensures the following pass rebuilds the listeners with
     * the new handler, or with none.
     */
    public void setHandler(@Nullable EditMemberActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public EditMemberActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a reported field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps changes made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerBirthDayAndroidViewViewOnClickListener = null;
        // Reading the handler once keeps the birthDay and save listeners bound to the same object.
        com.quavavia.shopmanager.activity.member.EditMemberActivity.Handler handler = mHandler;
        android.view.View.OnClickListener handlerSaveAndroidViewViewOnClickListener = null;

        // Mask 0x3 joins the handler bit 0x1 and the initial bit 0x2. For example, dirtyFlags of
        // 0x1 after setHandler gives 0x1 & 0x3 = 1, and the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves both locals null, which clears the listeners below.
                if (handler != null) {
                    // read Handler::birthDay
                    handlerBirthDayAndroidViewViewOnClickListener = (((mHandlerBirthDayAndroidViewViewOnClickListener == null) ? (mHandlerBirthDayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerBirthDayAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::save
                    handlerSaveAndroidViewViewOnClickListener = (((mHandlerSaveAndroidViewViewOnClickListener == null) ? (mHandlerSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerSaveAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // One birthDay listener instance serves three views, so all three change together when the
        // handler changes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.areaLayout.setOnClickListener(handlerBirthDayAndroidViewViewOnClickListener);
            this.birthdayEt.setOnClickListener(handlerBirthDayAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerBirthDayAndroidViewViewOnClickListener);
            this.saveBtn.setOnClickListener(handlerSaveAndroidViewViewOnClickListener);
        }
    }

    /**
     * Falls back to the app-wide default component.
     */
    @NonNull
    public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates into the optional parent and returns the matching binding;
     * attachToRoot controls whether the view is added to root.
     */
    @NonNull
    public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_member, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated detached, with no parent, then validated and wrapped by bind.
     */
    @NonNull
    public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_member, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws with the tag found when the view is not the root of this layout, before any slot is
     * read.
     */
    @NonNull
    public static ActivityEditMemberBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_edit_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditMemberBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler in use, replaced by setValue whenever the bindings run.
         */
        private EditMemberActivity.Handler value;
        /**
         * Returns null when given null, so the views end up with no listener; otherwise it returns
         * the single reused instance.
         */
        public OnClickListenerImpl setValue(EditMemberActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view on to birthDay, whichever of its three views was tapped.
            this.value.birthDay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EditMemberActivity.Handler value;
        public OnClickListenerImpl1 setValue(EditMemberActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes save-button clicks to save.
            this.value.save(arg0); 
        }
    }
    /**
     * Begins with all bits set, and the constructor's invalidateAll overwrites it with 0x2; the
     * meaning of each bit follows.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
