/*
 * Keeps the wallet header views in step with a Wallet, a WalletIncome and a
 * WalletActivity.Handler. Each setter stores its value, sets one dirty bit and requests a rebind.
 * The two models are also registered as observables, so their own change events set the same bits
 * through onFieldChange. executeBindings then takes and clears the bits under the lock, recomputes
 * only the texts whose inputs changed, and finally runs the included divider binding.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.wallet.WalletActivity;
import com.quavavia.shopmanager.model.Wallet;
import com.quavavia.shopmanager.model.WalletIncome;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ViewWalletHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ViewMainDividerBinding dividerBinding;
    @NonNull
    public final TextView tvPickUpCash;
    @Nullable
    private WalletIncome mWalletIncome;
    @Nullable
    private WalletActivity.Handler mHandler;
    @Nullable
    private Wallet mWallet;
    /**
     * Created the first time executeBindings needs it and reused afterwards; only the handler
     * inside it is replaced.
     */
    private OnClickListenerImpl mPickUpCashListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final TextView lockLabelView;
    @NonNull
    private final TextView todayAmountView;
    @NonNull
    private final TextView totalAmountView;
    // bit 0: walletIncome, bit 1: wallet, bit 2: handler, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"view_main_divider"}, new int[]{6}, new int[]{R.layout.view_main_divider});
        sViewsWithIds = null;
    }

    public ViewWalletHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots: slot 0 for the WalletIncome and slot 1 for the
        // Wallet, matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerBinding = (ViewMainDividerBinding) bindings[6];
        // Makes the included divider a child of this binding; its own bindings run at the end of
        // executeBindings.
        this.setContainedBinding(this.dividerBinding);
        this.amountView = (TextView) bindings[1];
        this.amountView.setTag(null);
        this.lockLabelView = (TextView) bindings[2];
        this.lockLabelView.setTag(null);
        this.todayAmountView = (TextView) bindings[4];
        this.todayAmountView.setTag(null);
        this.totalAmountView = (TextView) bindings[5];
        this.totalAmountView.setTag(null);
        this.tvPickUpCash = (TextView) bindings[3];
        this.tvPickUpCash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the initial all-ones value. Bit 8 alone matches every mask in
            // executeBindings, so every view is rewritten, and the divider is invalidated as well
            // so that it rebinds too.
            this.mDirtyFlags = 8L;
        }

        this.dividerBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The header counts as pending while either its own flags or the divider's bindings still
        // need a pass.
        return this.dividerBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id here is the same one that the matching setter passes to notifyPropertyChanged.
        // Any other id returns false.
        if (54 == variableId) {
            this.setWalletIncome((WalletIncome) variable);
        } else if (18 == variableId) {
            this.setHandler((WalletActivity.Handler) variable);
        } else if (53 == variableId) {
            this.setWallet((Wallet) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setWalletIncome(@Nullable WalletIncome walletIncome) {
        // Moves observable slot 0 to the new income, so later change events from it reach
        // onFieldChange.
        this.updateRegistration(0, walletIncome);
        this.mWalletIncome = walletIncome;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public WalletIncome getWalletIncome() {
        return this.mWalletIncome;
    }

    public void setHandler(@Nullable WalletActivity.Handler handler) {
        // The handler is not registered as an observable, so its click wiring rebinds only when
        // this setter is called.
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public WalletActivity.Handler getHandler() {
        return this.mHandler;
    }

    public void setWallet(@Nullable Wallet wallet) {
        this.updateRegistration(1, wallet);
        this.mWallet = wallet;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Nullable
    public Wallet getWallet() {
        return this.mWallet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot given to updateRegistration: 0 for the income and 1 for the
        // wallet. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeWalletIncome((WalletIncome) object, fieldId);
                break;
            case 1:
                changed = this.onChangeWallet((Wallet) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeWalletIncome(WalletIncome object, int fieldId) {
        // Only fieldId 0 sets bit 1. Any other property id returns false, so no rebind follows
        // from it.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeWallet(Wallet object, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the views are updated outside
            // it. A setter that runs in the meantime sets new bits for a later pass instead of
            // having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        double walletAmount = 0.0D;
        double walletLockAmount = 0.0D;
        WalletIncome walletIncome = this.mWalletIncome;
        Spanned lockLabel = null;
        View.OnClickListener pickUpCashListener = null;
        WalletActivity.Handler handler = this.mHandler;
        String walletAmountText = null;
        String todayAmountText = null;
        String totalAmountText = null;
        boolean walletAmountPositive = false;
        Wallet wallet = this.mWallet;
        // Mask 9 is the income bit plus the full-rebind bit. A null income leaves both amounts at
        // 0.0, so both texts still show the price format filled with a formatted zero.
        if ((dirtyFlags & 9L) != 0L) {
            double todayAmount = 0.0D;
            double totalAmount = 0.0D;
            if (walletIncome != null) {
                totalAmount = walletIncome.total_amount;
                todayAmount = walletIncome.today_amount;
            }

            String totalAmountFormatText = FormatUtils.getFormat(totalAmount);
            String todayAmountFormatText = FormatUtils.getFormat(todayAmount);
            totalAmountText = String.format(this.totalAmountView.getResources().getString(R.string.price), totalAmountFormatText);
            todayAmountText = String.format(this.todayAmountView.getResources().getString(R.string.price), todayAmountFormatText);
        }

        // Mask 12 is the handler bit plus the full-rebind bit. With a null handler the listener
        // stays null, and the later setOnClickListener call removes any earlier click handler.
        if ((dirtyFlags & 12L) != 0L && handler != null) {
            if (this.mPickUpCashListener == null) {
                this.mPickUpCashListener = new OnClickListenerImpl();
            }

            pickUpCashListener = this.mPickUpCashListener.setValue(handler);
        }

        // Mask 10 is the wallet bit plus the full-rebind bit. The button is enabled only for a
        // strictly positive amount: 12.5 enables it, while 0.0 or a null wallet disables it.
        if ((dirtyFlags & 10L) != 0L) {
            if (wallet != null) {
                walletAmount = wallet.amount;
                walletLockAmount = wallet.lock_amount;
            }

            walletAmountText = FormatUtils.getFormat(walletAmount);
            walletAmountPositive = walletAmount > 0.0;
            String lockAmount = FormatUtils.getFormat(walletLockAmount);
            // The label resource is filled with the formatted lock amount, and the result goes
            // through StringUtils.fromHtml, so the label is set as a Spanned.
            lockLabel = StringUtils.fromHtml(String.format(this.lockLabelView.getResources().getString(R.string.wallet_pick_up_cash_label), lockAmount));
        }

        // View writes use the same masks as the computations above, so a view is touched only when
        // the values read for it were just recomputed.
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.amountView, walletAmountText);
            TextViewBindingAdapter.setText(this.lockLabelView, lockLabel);
            this.tvPickUpCash.setEnabled(walletAmountPositive);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.todayAmountView, todayAmountText);
            TextViewBindingAdapter.setText(this.totalAmountView, totalAmountText);
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.tvPickUpCash.setOnClickListener(pickUpCashListener);
        }

        // Runs the divider's pending bindings after this header's own views have been updated.
        executeBindingsOn(this.dividerBinding);
    }

    @NonNull
    public static ViewWalletHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWalletHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewWalletHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_wallet_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewWalletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWalletHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_wallet_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewWalletHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWalletHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_wallet_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewWalletHeaderBinding(bindingComponent, view);
        }
    }

    /**
     * One instance is kept per binding, so rebinding with a new handler does not allocate a new
     * listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private WalletActivity.Handler value;

        public OnClickListenerImpl() {
        }

        public OnClickListenerImpl setValue(WalletActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the result be passed straight to
            // setOnClickListener to clear the click.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the clicked view to the handler stored by the most recent setValue call.
            this.value.pickUpCash(arg0);
        }
    }
}
