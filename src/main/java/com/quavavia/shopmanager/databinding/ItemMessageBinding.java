/*
 * Shows a message row: the key of the type found for msg_type goes in one TextView, the content in
 * another. The MessageModel is observed. setMessageModel registers it at local slot 0, and a
 * whole-object change notification from it sets dirty bit 0x1 just as the setter does.
 * executeBindings takes and clears the bits under the lock, then rewrites both texts whenever 0x1
 * or the invalidateAll bit 0x2 is set.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.MessageModel;

public class ItemMessageBinding extends ViewDataBinding {
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private MessageModel mMessageModel;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots, and it matches slot 0 used by updateRegistration.
        super(bindingComponent, root, 1);
        // The static fields read here are declared at the end of the class. Static initialization
        // still runs before any constructor, so both already hold null here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone falls inside the 0x3 mask that executeBindings tests, so it forces
                // both texts to be recomputed.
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
        // 26 is the same id that setMessageModel passes to notifyPropertyChanged. Any other id
        // returns false.
        if (26 == variableId) {
            setMessageModel((MessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageModel(@Nullable MessageModel MessageModel) {
        // Moves slot 0's listener to the new model, so notifications from a model set earlier stop
        // marking this binding dirty.
        updateRegistration(0, MessageModel);
        this.mMessageModel = MessageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public MessageModel getMessageModel() {
        return mMessageModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot. Anything else returns false, and nothing is
                // rebound.
                return onChangeMessageModel((MessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageModel(MessageModel MessageModel, int fieldId) {
        // Only field id 0 (a change to the whole object) sets 0x1 and returns true. Notifications
        // for a single field return false and leave the texts as they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.message.enums.MessageTypeEnum messageTypeEnum = null;
        java.lang.String messageModelContent = null;
        java.lang.String messageTypeEnumKey = null;
        int messageModelMsgType = 0;
        com.quavavia.shopmanager.model.MessageModel messageModel = mMessageModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves content null and msgType 0, and getTypeEnum is still called
                // with 0.
                if (messageModel != null) {
                    // read messageModel.content
                    messageModelContent = messageModel.content;
                    // read messageModel.msg_type
                    messageModelMsgType = messageModel.msg_type;
                }


                // read MessageTypeEnum.getTypeEnum(messageModel.msg_type)
                messageTypeEnum = com.quavavia.shopmanager.activity.message.enums.MessageTypeEnum.getTypeEnum(messageModelMsgType);


                if((dirtyFlags & 0x3L) != 0) {

                        // If getTypeEnum returns null, the key stays null, and that null is what
                        // the type TextView receives.
                        if(messageTypeEnum != null) {
                            // read MessageTypeEnum.getTypeEnum(messageModel.msg_type).getKey()
                            messageTypeEnumKey = messageTypeEnum.getKey();
                        }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are always set together, so a change to only one of them still rewrites
            // the other view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, messageTypeEnumKey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, messageModelContent);
        }
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }
    public static ItemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the item_message layout tag is accepted; a mismatch throws a
        // RuntimeException that names the tag found.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

}
