/*
 * Binds the menu layout's header views to a UserModel and to a MenuFragment.Handler. The setters
 * store a variable, set a bit in mDirtyFlags and request a rebind. Observable changes to the
 * model, its mUser and its mShop arrive through onFieldChange and set their own bits.
 * executeBindings then takes the flags, recomputes only the values whose bits are set and writes
 * them into the views. The bits are 1 for the model, 2 for the user, 4 for the shop, 8 for the
 * handler and 16 for a full refresh. Instances come from inflate or bind, which accept only a root
 * view carrying this layout's tag.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.widget.CircleImageView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.bean.User;
import com.quavavia.shopmanager.fragment.MenuFragment;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;

public class LayoutMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get slots 6 and 7 of the bindings array,
        // so they can still be exposed as public fields.
        sViewsWithIds.put(R.id.llv_header, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    @Nullable
    private MenuFragment.Handler mHandler;
    private OnClickListenerImpl mHandlerSwitchShopAndroidViewViewOnClickListener;
    @Nullable
    private UserModel mUserModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with the
     * single refresh bit 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llvHeader;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CircleImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView shopType;
    @NonNull
    public final TextView switchShop;

    public LayoutMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed objects: slot 0 is the user model, slot 1 its mUser and
        // slot 2 its mShop, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Eight slots: indexes 0 to 5 are views found through binding tags, and 6 and 7 are the
        // id-only views listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llvHeader = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate the view frees the tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        this.shopType = (TextView) bindings[5];
        this.shopType.setTag(null);
        this.switchShop = (TextView) bindings[4];
        this.switchShop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // No setter uses bit 16, and every mask in executeBindings (17, 19, 21, 24) includes
            // it, so a full invalidation refreshes every view and the click listener.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 18 and 51 are the same ones passed to notifyPropertyChanged. Any other id leaves
        // this binding unchanged and returns false.
        if (18 == variableId) {
            setHandler((MenuFragment.Handler) variable);
        } else if (51 == variableId) {
            setUserModel((UserModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable MenuFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public MenuFragment.Handler getHandler() {
        return this.mHandler;
    }

    public void setUserModel(@Nullable UserModel UserModel) {
        // Moves observation slot 0 to the new model, so later change events from it reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUserModel() {
        return this.mUserModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeUserModel;
        switch (localFieldId) {
            case 0:
                onChangeUserModel = onChangeUserModel((UserModel) object, fieldId);
                break;
            case 1:
                onChangeUserModel = onChangeUserModelMUser((User) object, fieldId);
                break;
            case 2:
                onChangeUserModel = onChangeUserModelMShop((Shop) object, fieldId);
                break;
            default:
                onChangeUserModel = false;
                break;
        }
        return onChangeUserModel;
    }

    private boolean onChangeUserModel(UserModel UserModel, int fieldId) {
        boolean changed;
        // Only fieldId 0, a whole-object change, marks the model dirty; events for individual
        // properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    private boolean onChangeUserModelMUser(User User, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    private boolean onChangeUserModelMShop(Shop Shop, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock. A change that arrives during binding sets
        // new bits and schedules another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MenuFragment.Handler handler = this.mHandler;
        UserModel userModel = this.mUserModel;

        String mUserModelMUserAccount = null;
        String mUserModelMShopShopName = null;
        String mUserModelMShopShopLogo = null;
        String mUserModelGetShopTypeInfoUserModel = null;
        int mUserModelIsHeaderShopUserModelViewGONEViewVISIBLE = 0;
        int mUserModelIsVisibilitySwitchShopUserModelViewVISIBLEViewINVISIBLE = 0;
        User mUserModelMUser = null;
        Shop mUserModelMShop = null;
        View.OnClickListener handlerSwitchShopAndroidViewViewOnClickListener = null;

        // 24 is 8|16, meaning the handler changed or all views are refreshed. With a null handler
        // the listener stays null, so the switchShop view gets setOnClickListener(null).
        if ((24 & dirtyFlags) != 0 && handler != null) {
            OnClickListenerImpl impl;
            // A single listener object is kept and only its handler is replaced, so repeated
            // rebinds allocate nothing new.
            if (this.mHandlerSwitchShopAndroidViewViewOnClickListener == null) {
                impl = new OnClickListenerImpl();
                this.mHandlerSwitchShopAndroidViewViewOnClickListener = impl;
            } else {
                impl = this.mHandlerSwitchShopAndroidViewViewOnClickListener;
            }
            handlerSwitchShopAndroidViewViewOnClickListener = impl.setValue(handler);
        }
        // 17 is 1|16: the model was replaced or all views are refreshed. The static UserModel
        // helpers receive the model even when it is null.
        if ((17 & dirtyFlags) != 0) {
            mUserModelGetShopTypeInfoUserModel = UserModel.getShopTypeInfo(userModel);
            boolean mUserModelIsVisibilitySwitchShopUserModel = UserModel.isVisibilitySwitchShop(userModel);
            boolean mUserModelIsHeaderShopUserModel = UserModel.isHeaderShop(userModel);
            if ((17 & dirtyFlags) != 0) {
                if (mUserModelIsVisibilitySwitchShopUserModel) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((17 & dirtyFlags) != 0) {
                if (mUserModelIsHeaderShopUserModel) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // The switch-shop view becomes INVISIBLE rather than GONE, so it keeps its space. The
            // shop type becomes GONE when isHeaderShop is true.
            if (mUserModelIsVisibilitySwitchShopUserModel) {
                mUserModelIsVisibilitySwitchShopUserModelViewVISIBLEViewINVISIBLE = 0;
            } else {
                mUserModelIsVisibilitySwitchShopUserModelViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
            if (mUserModelIsHeaderShopUserModel) {
                mUserModelIsHeaderShopUserModelViewGONEViewVISIBLE = View.GONE;
            } else {
                mUserModelIsHeaderShopUserModelViewGONEViewVISIBLE = 0;
            }
        }
        // 19 is 1|2|16. Slot 1 is re-registered to whatever mUser the current model holds, so
        // edits to a replacement User are observed. With a null model the slot is cleared and the
        // account text is set to null.
        if ((19 & dirtyFlags) != 0) {
            if (userModel != null) {
                mUserModelMUser = userModel.mUser;
            }
            updateRegistration(1, mUserModelMUser);
            if (mUserModelMUser != null) {
                mUserModelMUserAccount = mUserModelMUser.getAccount();
            }
        }
        // 21 is 1|4|16. The shop is re-registered in slot 2 the same way, and a null shop leaves
        // both its logo and its name null.
        if ((21 & dirtyFlags) != 0) {
            if (userModel != null) {
                mUserModelMShop = userModel.mShop;
            }
            updateRegistration(2, mUserModelMShop);
            if (mUserModelMShop != null) {
                mUserModelMShopShopName = mUserModelMShop.shop_name;
                mUserModelMShopShopLogo = mUserModelMShop.shop_logo;
            }
        }
        // The views are written only after every value has been computed, each guarded by the same
        // mask that computed it.
        if ((21 & dirtyFlags) != 0) {
            BindingAdapterUtils.loadImage(this.mboundView1, mUserModelMShopShopLogo);
            TextViewBindingAdapter.setText(this.shopName, mUserModelMShopShopName);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mUserModelMUserAccount);
        }
        if ((17 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.shopType, mUserModelGetShopTypeInfoUserModel);
            this.shopType.setVisibility(mUserModelIsHeaderShopUserModelViewGONEViewVISIBLE);
            this.switchShop.setVisibility(mUserModelIsVisibilitySwitchShopUserModelViewVISIBLEViewINVISIBLE);
        }
        if ((24 & dirtyFlags) != 0) {
            this.switchShop.setOnClickListener(handlerSwitchShopAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutMenuBinding) DataBindingUtil.inflate(inflater, R.layout.layout_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_menu, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check confirms that the view was inflated from layout_menu. Any other view,
        // including one with no tag, throws a RuntimeException.
        if ("layout/layout_menu_0".equals(view.getTag())) {
            return new LayoutMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * setValue returns null for a null handler, so the caller installs no listener instead of one
     * whose onClick would dereference null. onClick forwards the clicked view to switchShop.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MenuFragment.Handler value;

        public OnClickListenerImpl setValue(MenuFragment.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.switchShop(arg0);
        }
    }
}
