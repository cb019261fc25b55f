/*
 * Binds a title bar with a back image and a group of four radio tabs, and routes clicks on the
 * back image to a TitleHandler. setHandler stores the handler, marks bit 0x1 and requests a
 * rebind; invalidateAll marks 0x2. executeBindings takes and clears both bits and, if either one
 * was set, builds or reuses a single OnClickListenerImpl holding the current handler and puts it
 * on titlebarLeftIv. The radio group, its buttons and the bottom line are only exposed as fields
 * and receive no listeners here.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;

/**
 * Binding for view_message_switch_header: the title bar of the message list, with its back button
 * and the four tabs that switch the kind of message.
 */
public class ViewMessageSwitchHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the eight ids take slots 1 to 8, so mapBindings needs an array
        // of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_header, 1);
        sViewsWithIds.put(R.id.titlebar_left_iv, 2);
        sViewsWithIds.put(R.id.grp, 3);
        sViewsWithIds.put(R.id.rb_one, 4);
        sViewsWithIds.put(R.id.rb_two, 5);
        sViewsWithIds.put(R.id.rb_three, 6);
        sViewsWithIds.put(R.id.rb_four, 7);
        sViewsWithIds.put(R.id.header_buttom_line, 8);
    }

    @NonNull
    public final RadioGroup grp;
    @NonNull
    public final View headerButtomLine;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbFour;
    @NonNull
    public final RadioButton rbOne;
    @NonNull
    public final RadioButton rbThree;
    @NonNull
    public final RadioButton rbTwo;
    @NonNull
    public final RelativeLayout rlvHeader;
    @NonNull
    public final ImageView titlebarLeftIv;
    /**
     * 0x1: handler, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    /**
     * Read only inside executeBindings, so a new value has no effect on the click listener until a
     * rebind runs.
     */
    @Nullable
    private TitleHandler mHandler;
    /**
     * Created lazily and then reused for every later handler, so changing handlers does not
     * allocate new listeners.
     */
    @Nullable
    private OnClickListenerImpl mHandlerTitlebarLeftIvListener;

    public ViewMessageSwitchHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the highest slot, 8, plus one; a further id at slot 9 would need 10.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.grp = (RadioGroup) bindings[3];
        this.headerButtomLine = (View) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so binding this view again throws in bind.
        this.mboundView0.setTag(null);
        this.rbFour = (RadioButton) bindings[7];
        this.rbOne = (RadioButton) bindings[4];
        this.rbThree = (RadioButton) bindings[6];
        this.rbTwo = (RadioButton) bindings[5];
        this.rlvHeader = (RelativeLayout) bindings[1];
        this.titlebarLeftIv = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set here, but the 0x3 mask in executeBindings still matches it. For
            // example, after construction the flags are 0x2 and the first pass attaches a
            // listener, or null if no handler has been set yet.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.handler is recognised; a value of another type fails the cast with
        // ClassCastException.
        if (BR.handler == variableId) {
            setHandler((TitleHandler) variable);
        } else {
            // Returning false for other ids tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable TitleHandler Handler) {
        // The field is assigned before the bit is raised, so a rebind that sees 0x1 also reads the
        // new handler.
        this.mHandler = Handler;
        synchronized (this) {
            // ORs in 0x1 so a pending 0x2 from invalidateAll is kept; both together still produce
            // a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the handler property on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Nullable
    public TitleHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a local after the flags are cleared; a setHandler that arrives later raises
        // 0x1 again and gets its own pass.
        TitleHandler handler = mHandler;
        View.OnClickListener handlerTitlebarLeftIvListener = null;
        // For example, flags of 0x1, 0x2 or 0x3 all enter the block, while 0 skips it and leaves
        // the current listener on the view.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listeners null, which clears the old ones.
            if (handler != null) {
                // setValue returns the impl itself for a non-null handler, so the reused listener
                // now forwards to the handler just read.
                handlerTitlebarLeftIvListener = (mHandlerTitlebarLeftIvListener == null ? (mHandlerTitlebarLeftIvListener = new OnClickListenerImpl()) : mHandlerTitlebarLeftIvListener).setValue(handler);
            }
            // A null handler passes null here, detaching the listener; the cached impl still holds
            // its previous handler but is no longer attached.
            this.titlebarLeftIv.setOnClickListener(handlerTitlebarLeftIvListener);
        }
    }

    /**
     * Forwards a click to whichever TitleHandler was last passed to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TitleHandler value;

        public OnClickListenerImpl setValue(TitleHandler value) {
            this.value = value;
            // Returns null for a null value, so a caller never attaches a listener that has no
            // handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on value being non-null; within this binding it is only attached after
            // setValue was given a non-null handler.
            this.value.onClickLeftIv(arg0);
        }
    }

    @NonNull
    public static ViewMessageSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMessageSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewMessageSwitchHeaderBinding>inflate(inflater, R.layout.view_message_switch_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewMessageSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMessageSwitchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.view_message_switch_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewMessageSwitchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMessageSwitchHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view of another layout and for a root whose tag an earlier bind has cleared.
        if (!"layout/view_message_switch_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMessageSwitchHeaderBinding(bindingComponent, view);
    }
}
