/*
 * Binds the bank-card form layout to a BankCard model in both directions. setBankCard (or
 * setVariable with id 3) stores the card, registers for its property changes and sets dirty bits.
 * onChangeBankCard turns each later property change into a bit, and executeBindings reads only the
 * flagged properties and pushes them into the three edit texts and the bank-name label. The three
 * InverseBindingListener fields run the other way, copying edited text back into the card.
 * mDirtyFlags is the shared state, read and cleared under the object's lock; its bit 0x20 covers
 * one-time work: the star-marked labels and the text watchers.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityBankCardSaveBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llv_bank_select, 9);
        sViewsWithIds.put(R.id.save, 10);
    }
    // views
    @NonNull
    public final com.common.lib.widget.ZmEditText etBankCardCode;
    @NonNull
    public final com.common.lib.widget.ZmEditText etName;
    @NonNull
    public final com.common.lib.widget.ZmEditText etOpenAccountName;
    @NonNull
    public final android.widget.LinearLayout llvBankSelect;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final com.quavavia.shopmanager.widget.CustomButton save;
    // variables
    @Nullable
    private com.quavavia.shopmanager.model.BankCard mBankCard;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etBankCardCodetextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs through the text watcher that executeBindings attaches to etBankCardCode, so every
        // text change there is copied into the card's bank account.
        @Override
        public void onChange() {
            // Inverse of bankCard.bank_account
            //         is bankCard.setBank_account((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBankCardCode);
            // localize variables for thread safety
            // bankCard != null
            boolean bankCardJavaLangObjectNull = false;
            // bankCard
            com.quavavia.shopmanager.model.BankCard bankCard = mBankCard;



            // mBankCard is copied to a local first so the check and the write use the same card
            // even if setBankCard runs meanwhile; when no card is set, the typed text is dropped
            // rather than stored anywhere.
            bankCardJavaLangObjectNull = (bankCard) != (null);
            if (bankCardJavaLangObjectNull) {




                bankCard.setBank_account(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the bank-account listener: text typed into etName goes into the card's
     * account holder, or nowhere if no card is set.
     */
    private android.databinding.InverseBindingListener nametextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bankCard.account_holder
            //         is bankCard.setAccount_holder((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // bankCard != null
            boolean bankCardJavaLangObjectNull = false;
            // bankCard
            com.quavavia.shopmanager.model.BankCard bankCard = mBankCard;



            bankCardJavaLangObjectNull = (bankCard) != (null);
            if (bankCardJavaLangObjectNull) {




                bankCard.setAccount_holder(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again: text typed into etOpenAccountName goes into the card's bank detail, or
     * nowhere if no card is set.
     */
    private android.databinding.InverseBindingListener openAccountNametextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bankCard.bank_detail
            //         is bankCard.setBank_detail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOpenAccountName);
            // localize variables for thread safety
            // bankCard != null
            boolean bankCardJavaLangObjectNull = false;
            // bankCard
            com.quavavia.shopmanager.model.BankCard bankCard = mBankCard;



            bankCardJavaLangObjectNull = (bankCard) != (null);
            if (bankCardJavaLangObjectNull) {




                bankCard.setBank_detail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super reserves one observable slot, slot 0, which setBankCard uses for the
     * card. mapBindings fills an 11-entry array: tagged views at their binding index and the two
     * id-only views at 9 and 10. setTag(null) clears the binding tags on views found by tag, and
     * llvBankSelect and save get no such call because they were found by id. The closing
     * invalidateAll schedules the first full bind.
     */
    public ActivityBankCardSaveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etBankCardCode = (com.common.lib.widget.ZmEditText) bindings[4];
        this.etBankCardCode.setTag(null);
        this.etName = (com.common.lib.widget.ZmEditText) bindings[2];
        this.etName.setTag(null);
        this.etOpenAccountName = (com.common.lib.widget.ZmEditText) bindings[8];
        this.etOpenAccountName.setTag(null);
        this.llvBankSelect = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.save = (com.quavavia.shopmanager.widget.CustomButton) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, replacing whatever was there, yet every mask in executeBindings includes
     * 0x20. One pass therefore rereads all four card properties and also rebuilds the labels and
     * the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the one-time 0x20 bit, means executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, and its value is cast to BankCard, so a value of another
     * type throws ClassCastException. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBankCard((com.quavavia.shopmanager.model.BankCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the observer from any previous card to this one, so later property
     * changes arrive in onFieldChange as slot 0. Bit 0x1 is in every property mask, so a new card
     * rereads all four fields, and a null card writes null into them.
     */
    public void setBankCard(@Nullable com.quavavia.shopmanager.model.BankCard BankCard) {
        updateRegistration(0, BankCard);
        this.mBankCard = BankCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.model.BankCard getBankCard() {
        return mBankCard;
    }

    /**
     * Slot 0 is the only registered slot; changes reported for any other slot are ignored and
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankCard((com.quavavia.shopmanager.model.BankCard) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the card's change notifications to dirty bits according to the flag mapping at the end.
     * Field id 0 stands for the whole object and sets 0x1, which refreshes everything. Ids 1, 4, 6
     * and 5 set 0x2, 0x4, 0x8 and 0x10 for account holder, bank account, bank name and bank
     * detail. Any other id returns false and marks nothing.
     */
    private boolean onChangeBankCard(com.quavavia.shopmanager.model.BankCard BankCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any view is touched. A change that
        // arrives during this pass therefore sets fresh bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned stringMboundView1com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView1AndroidStringNameStringColorEnumRED = null;
        android.text.Spanned stringMboundView7com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView7AndroidStringNameStringColorEnumRED = null;
        java.lang.String bankCardBankDetail = null;
        java.lang.String colorEnumRED = null;
        android.text.Spanned stringMboundView5com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView5AndroidStringNameStringColorEnumRED = null;
        android.text.Spanned stringMboundView3com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView3AndroidStringNameStringColorEnumRED = null;
        java.lang.String bankCardAccountHolder = null;
        java.lang.String bankCardBankName = null;
        java.lang.String bankCardBankAccount = null;
        com.quavavia.shopmanager.model.BankCard bankCard = mBankCard;

        // 0x3f is the union of all six bits; each inner mask is the card bit, one property bit and
        // 0x20. Example: a bank-detail change sets 0x10; 0x10 & 0x31 is nonzero while the 0x23,
        // 0x29 and 0x25 tests give zero, so only bank detail is read and only etOpenAccountName is
        // updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    if (bankCard != null) {
                        // read bankCard.bank_detail
                        bankCardBankDetail = bankCard.getBank_detail();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                    if (bankCard != null) {
                        // read bankCard.account_holder
                        bankCardAccountHolder = bankCard.getAccount_holder();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {


                    if (bankCard != null) {
                        // read bankCard.bank_name
                        bankCardBankName = bankCard.getBank_name();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {


                    if (bankCard != null) {
                        // read bankCard.bank_account
                        bankCardBankAccount = bankCard.getBank_account();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // read ColorEnum.RED.name()
                colorEnumRED = com.quavavia.shopmanager.activity.base.enums.ColorEnum.RED.name();
                // read StringUtils.addStarForString(@string/name, ColorEnum.RED.name())
                stringMboundView1com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView1AndroidStringNameStringColorEnumRED = com.common.lib.utils.StringUtils.addStarForString(mboundView1.getResources().getString(R.string.name), colorEnumRED);
                // read StringUtils.addStarForString(@string/open_account_name, ColorEnum.RED.name())
                stringMboundView7com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView7AndroidStringNameStringColorEnumRED = com.common.lib.utils.StringUtils.addStarForString(mboundView7.getResources().getString(R.string.open_account_name), colorEnumRED);
                // read StringUtils.addStarForString(@string/open_account_bank, ColorEnum.RED.name())
                stringMboundView5com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView5AndroidStringNameStringColorEnumRED = com.common.lib.utils.StringUtils.addStarForString(mboundView5.getResources().getString(R.string.open_account_bank), colorEnumRED);
                // read StringUtils.addStarForString(@string/bank_card_code, ColorEnum.RED.name())
                stringMboundView3com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView3AndroidStringNameStringColorEnumRED = com.common.lib.utils.StringUtils.addStarForString(mboundView3.getResources().getString(R.string.bank_card_code), colorEnumRED);
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Written only when the card, its bank account or the one-time bit changed; with a
            // null card the value stays null and the field is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBankCardCode, bankCardBankAccount);
        }
        // The one-time block attaches the three inverse listeners as text watchers and sets the
        // four labels. Each label is built from a string resource and ColorEnum.RED's name by
        // StringUtils.addStarForString. It runs on the first pass and after invalidateAll only,
        // because setBankCard and property changes never set 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankCardCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankCardCodetextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nametextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOpenAccountName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, openAccountNametextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringMboundView1com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView1AndroidStringNameStringColorEnumRED);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringMboundView3com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView3AndroidStringNameStringColorEnumRED);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringMboundView5com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView5AndroidStringNameStringColorEnumRED);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringMboundView7com_quavavia_shopmanager_utils_StringUtilsAddStarForStringStringMboundView7AndroidStringNameStringColorEnumRED);
        }
        // Account holder goes to etName when the card, that property or the one-time bit changed.
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, bankCardAccountHolder);
        }
        // Bank detail goes to etOpenAccountName when the card, that property or the one-time bit
        // changed.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etOpenAccountName, bankCardBankDetail);
        }
        // Bank name is shown in the plain TextView mboundView6 and has no inverse listener, so it
        // only flows from the card to the view.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, bankCardBankName);
        }
    }

    /**
     * Overloads without a component argument use DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityBankCardSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankCardSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBankCardSaveBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_bank_card_save, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBankCardSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This variant inflates with no parent and without attaching, then goes through bind, which
     * checks the root tag.
     */
    @NonNull
    public static ActivityBankCardSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_bank_card_save, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBankCardSaveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's binding tag. Any other view, including one with no tag,
     * causes a RuntimeException before construction.
     */
    @NonNull
    public static ActivityBankCardSaveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bank_card_save_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardSaveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bankCard
        flag 1 (0x2L): bankCard.account_holder
        flag 2 (0x4L): bankCard.bank_account
        flag 3 (0x8L): bankCard.bank_name
        flag 4 (0x10L): bankCard.bank_detail
        flag 5 (0x20L): null
    flag mapping end*/
}
