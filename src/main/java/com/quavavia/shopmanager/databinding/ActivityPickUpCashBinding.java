/*
 * Shows a bank card and a wallet on the pick-up-cash screen, using a bitmask of changed inputs so
 * each binding pass refreshes only the views those inputs feed. Setters and observable-field
 * callbacks set bit 0x1 for the card and 0x2 for the wallet, while invalidateAll sets 0x4.
 * executeBindings takes and clears the mask under the object's lock, then computes values before
 * writing any view. The static inflate and bind methods create instances, and bind refuses a root
 * view whose tag does not name this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.lib.widget.KeyValueView;
import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.BankCard;
import com.quavavia.shopmanager.model.Wallet;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ActivityPickUpCashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.kv_pick_up_cash, 6);
        sViewsWithIds.put(R.id.et_amount, 7);
        sViewsWithIds.put(R.id.tv_promp, 8);
        sViewsWithIds.put(R.id.tv_all_pick_up_cash, 9);
        sViewsWithIds.put(R.id.btn, 10);
    }

    /**
     * Starts with every bit set, so a pass is pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btn;
    @NonNull
    public final ZmEditText etAmount;
    @NonNull
    private final ImageView ivBankCardIcon;
    @NonNull
    public final KeyValueView kvPickUpCash;
    @NonNull
    public final LinearLayout llvAll;
    @Nullable
    private BankCard mBankCard;
    @Nullable
    private Wallet mWallet;
    @NonNull
    private final TextView tvAccount;
    @NonNull
    private final TextView tvAccountHolder;
    @NonNull
    private final TextView tvAmountLabel;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView tvAllPickUpCash;
    @NonNull
    public final TextView tvPromp;

    public ActivityPickUpCashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching registration slots 0 (card) and 1
        // (wallet).
        super(bindingComponent, root, 2);
        // Eleven slots cover indices 0 to 10; indices 0 to 4 hold the bound views and 5 to 10 come
        // from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[10];
        this.etAmount = (ZmEditText) bindings[7];
        this.kvPickUpCash = (KeyValueView) bindings[6];
        this.llvAll = (LinearLayout) bindings[0];
        // Tags on the bound views only serve to locate them, so they are cleared once each view is
        // captured.
        this.llvAll.setTag(null);
        this.ivBankCardIcon = (ImageView) bindings[1];
        this.ivBankCardIcon.setTag(null);
        this.tvAccount = (TextView) bindings[2];
        this.tvAccount.setTag(null);
        this.tvAccountHolder = (TextView) bindings[3];
        this.tvAccountHolder.setTag(null);
        this.tvAmountLabel = (TextView) bindings[4];
        this.tvAmountLabel.setTag(null);
        this.scrollview = (ScrollView) bindings[5];
        this.tvAllPickUpCash = (TextView) bindings[9];
        this.tvPromp = (TextView) bindings[8];
        setRootTag(root);
        // Schedules a first pass so the views show values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing because 0x4 already falls inside both masks tested in
                // executeBindings (0x5 and 0x6), so every view is refreshed.
                mDirtyFlags = 0x4L;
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

    /**
     * Only ids 3 and 53 are handled; any other id returns false so the caller knows the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBankCard((BankCard) variable);
        }
        else if (53 == variableId) {
            setWallet((Wallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankCard(@Nullable BankCard BankCard) {
        // Registers the new card as local field 0 so its change notifications arrive at
        // onFieldChange case 0.
        updateRegistration(0, BankCard);
        this.mBankCard = BankCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding, not of the card, that its variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public BankCard getBankCard() {
        return mBankCard;
    }
    public void setWallet(@Nullable Wallet Wallet) {
        updateRegistration(1, Wallet);
        this.mWallet = Wallet;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public Wallet getWallet() {
        return mWallet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, which decides which dirty bit a
        // change sets.
        switch (localFieldId) {
            case 0 :
                return onChangeBankCard((BankCard) object, fieldId);
            case 1 :
                return onChangeWallet((Wallet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankCard(BankCard BankCard, int fieldId) {
        // Only field id 0, a whole-object change, marks the card dirty; notifications for single
        // properties return false and trigger no pass.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWallet(Wallet Wallet, int fieldId) {
        // Same rule as for the card, setting the wallet bit 0x2 instead.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tvAccountHolderMBankCardGetBankCardAccountHolderMBankCard = null;
        double walletAmount = 0;
        String formatMWalletAmount = null;
        String tvAmountLabelGetResourcesGetStringRWalletCanPickUpCashAmountLabelTvAmountLabelGetResourcesGetStringRWalletCanPickUpCashAmountLabelFormatmWalletNull = null;
        Drawable mBankCardGetBankCarDrawableMBankCard = null;
        BankCard mBankCard = this.mBankCard;
        String mBankCardGetBankCardAccountMBankCard = null;
        Wallet mWallet = this.mWallet;

        // Example: with only the wallet changed the mask is 0x2, and 0x2 & 0x5 is 0, so the card
        // getters are skipped; after invalidateAll, 0x4 & 0x5 is nonzero and they run.
        if ((dirtyFlags & 0x5L) != 0) {
                // read BankCard.bankCardAccountHolder
                tvAccountHolderMBankCardGetBankCardAccountHolderMBankCard = BankCard.getBankCardAccountHolder(mBankCard);
                // read BankCard.bankCarDrawable
                mBankCardGetBankCarDrawableMBankCard = BankCard.getBankCarDrawable(mBankCard);
                // read BankCard.bankCardAccount
                mBankCardGetBankCardAccountMBankCard = BankCard.getBankCardAccount(mBankCard);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null wallet leaves walletAmount at 0, so the label is still built, from a
                // formatted zero.
                if (mWallet != null) {
                    // read wallet.amount
                    walletAmount = mWallet.amount;
                }
            formatMWalletAmount = FormatUtils.getFormat(walletAmount);

            // read String.format(@string/wallet_can_pick_up_cash_amount_label, FormatUtils.getFormat(wallet.amount))
            tvAmountLabelGetResourcesGetStringRWalletCanPickUpCashAmountLabelTvAmountLabelGetResourcesGetStringRWalletCanPickUpCashAmountLabelFormatmWalletNull = String.format(tvAmountLabel.getResources().getString(R.string.wallet_can_pick_up_cash_amount_label), formatMWalletAmount);
        }
        // Views are written only after all values are computed, repeating the same mask tests as
        // the reading phase.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBankCardIcon, mBankCardGetBankCarDrawableMBankCard);
            TextViewBindingAdapter.setText(this.tvAccount, mBankCardGetBankCardAccountMBankCard);
            TextViewBindingAdapter.setText(this.tvAccountHolder, tvAccountHolderMBankCardGetBankCardAccountHolderMBankCard);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmountLabel, tvAmountLabelGetResourcesGetStringRWalletCanPickUpCashAmountLabelTvAmountLabelGetResourcesGetStringRWalletCanPickUpCashAmountLabelFormatmWalletNull);
        }
    }
    @NonNull
    public static ActivityPickUpCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickUpCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPickUpCashBinding)DataBindingUtil.<ActivityPickUpCashBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_pick_up_cash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPickUpCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickUpCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_pick_up_cash, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPickUpCashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPickUpCashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies which layout produced the view; any other value, including null,
        // throws a RuntimeException instead of producing a binding that reads the wrong views.
        if (!"layout/activity_pick_up_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPickUpCashBinding(bindingComponent, view);
    }
}
