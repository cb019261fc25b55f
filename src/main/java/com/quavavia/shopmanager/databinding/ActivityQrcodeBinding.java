/*
 * Shows a shop's online QR code: the online_qrcode value of a bound Shop is loaded into the image
 * view in slot 1. setShop registers the shop for change notifications, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then reloads the
 * image whenever the shop bit or the all-bit 0x2 is set. The delete icon and the qrbar container
 * are only exposed as fields, with nothing bound to them.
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
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;

public class ActivityQrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // qrbar and delete have no bound expression, so they sit after the two tagged slots, in 2
        // and 3.
        sViewsWithIds.put(R.id.qrbar, 2);
        sViewsWithIds.put(R.id.delete, 3);
    }

    @NonNull
    public final ImageView delete;
    @Nullable
    private Shop mShop;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final LinearLayout qrbar;
    private long mDirtyFlags = -1;

    public ActivityQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills a 4-entry array. The root and the QR image are found by binding tags in slots 0
        // and 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.delete = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.qrbar = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-bit. It passes the 0x3 mask in executeBindings, so the first pass
            // loads the image even with no shop set.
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
        // 39 is the shop variable id, the same one announced by notifyPropertyChanged; other ids
        // return false.
        if (39 == variableId) {
            setShop((com.quavavia.shopmanager.bean.Shop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShop(@Nullable Shop Shop) {
        // Moves the change listener to the new shop, or drops it when the argument is null.
        updateRegistration(0, Shop);
        this.mShop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public Shop getShop() {
        return mShop;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShop((Shop) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShop(Shop Shop, int fieldId) {
        // Only a whole-object notification (field id 0) marks the shop dirty; single-property
        // notifications are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.bean.Shop shop = mShop;
        java.lang.String onlineQrcode = null;

        // 0x3 covers the shop bit 0x1 and the all-bit 0x2. A null shop leaves onlineQrcode null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (shop != null) {
                // read shop.onlineQrcode
                onlineQrcode = shop.online_qrcode;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs even when onlineQrcode is null, so clearing the shop also passes null to
                // the loader.
                com.quavavia.shopmanager.utils.BindingAdapterUtils.loadImage(this.mboundView1, onlineQrcode);
        }
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQrcodeBinding) DataBindingUtil.<ActivityQrcodeBinding>inflate(inflater,
                R.layout.activity_qrcode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_qrcode, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag does not belong to activity_qrcode, before any slots are
        // mapped.
        if (!"layout/activity_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): null
    flag mapping end*/
}
