/*
 * Binds a message list item layout to a MessageModel, and only the time text comes from the model;
 * the other text views are public fields for callers to fill. setMessageModel or the generic
 * setVariable stores the model, registers it for change notifications and sets a dirty bit. The
 * data binding library then calls executeBindings, which reads and clears the bits and writes the
 * time text. Instances come from the static inflate and bind factories, which require a root view
 * carrying this layout's binding tag.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.MessageModel;

public class ItemShopMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_one, 3);
        sViewsWithIds.put(R.id.tv_two, 4);
        sViewsWithIds.put(R.id.tv_three, 5);
        sViewsWithIds.put(R.id.tv_four, 6);
        sViewsWithIds.put(R.id.tv_five, 7);
        sViewsWithIds.put(R.id.tv_six, 8);
    }

    @NonNull
    private final TextView tvTime;
    /**
     * Bit 1 marks a new or changed model and bit 2 a full rebind; starting at -1 keeps every bit
     * set until invalidateAll replaces it during construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout swipeContent;
    @NonNull
    public final TextView tvFive;
    @NonNull
    public final TextView tvFour;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvSix;
    @NonNull
    public final TextView tvThree;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTwo;
    @Nullable
    private MessageModel mMessageModel;

    public ItemShopMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 9 slots are the root, the time view and the seven id-mapped views; each index cast
        // below must match the slot given in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        this.swipeContent = (LinearLayout) bindings[0];
        this.swipeContent.setTag(null);
        this.tvFive = (TextView) bindings[7];
        this.tvFour = (TextView) bindings[6];
        this.tvOne = (TextView) bindings[3];
        this.tvSix = (TextView) bindings[8];
        this.tvThree = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[2];
        this.tvTwo = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full rebind replaces any pending bits; mask 3 in
            // executeBindings still covers it.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (26 == variableId) {
            setMessageModel((MessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageModel(@Nullable MessageModel messageModel) {
        // Registering under local field id 0 routes the model's change notifications to
        // onFieldChange.
        updateRegistration(0, messageModel);
        this.mMessageModel = messageModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public MessageModel getMessageModel() {
        return this.mMessageModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageModel((MessageModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageModel(MessageModel messageModel, int fieldId) {
        boolean result;
        // Only field id 0, the library's id for a change of the whole object, dirties the time; a
        // change to any single property returns false and leaves the view as it is.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            result = true;
        } else {
            result = false;
        }
        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets bits for a later pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MessageModel messageModel = this.mMessageModel;
        String time = null;
        // Mask 3 covers both bits: after setMessageModel the flags are 1, after invalidateAll they
        // are 2, and either case recomputes and sets the time text.
        if ((dirtyFlags & 3L) != 0L) {
            time = MessageModel.getTime(messageModel);
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTime, time);
        }
    }

    @NonNull
    public static ItemShopMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_shop_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_shop_message, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view inflated from another layout is
        // rejected, with its actual tag in the message.
        if (!"layout/item_shop_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemShopMessageBinding(bindingComponent, view);
        }
    }
}
