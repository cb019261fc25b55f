/*
 * Binds a row layout to an IncomeRatioModel and shows its shop name, total amount and a set of
 * ratio fields, each number formatted by FormatUtils and placed into a string resource.
 * setIncomeRatioModel and change events from the registered model set bit 0x1 of mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits and, when the model bit or the
 * full-invalidation bit 0x4 is set, rewrites all nine bound text views together. Instances are
 * built through the inflate and bind methods, which check the root's layout tag.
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
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ItemShopIncomeRatioBinding extends ViewDataBinding {

    public final TextView tvColor;
    public final TextView tvRatio;

    /**
     * Bit 0x1 marks the model and 0x4 a full invalidation; -1 starts with every bit set until the
     * constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;
    private Integer mPosition;
    private IncomeRatioModel mIncomeRatioModel;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;


    /**
     * mapBindings fills eleven slots: the root and text views in slots 0 to 9 are found by their
     * binding tags, which are cleared once mapped, and slot 10 is tv_color, found by id, so its
     * tag is kept. tvRatio sits in slot 3, and each other text view carries its slot number in its
     * name.
     */
    public ItemShopIncomeRatioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.layoutRoot = (LinearLayout)  bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView1 = (TextView)  bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)  bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView)  bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)  bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)  bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)  bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView)  bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)  bindings[9];
        this.mboundView9.setTag(null);
        this.tvColor = (TextView)  bindings[10];
        this.tvRatio = (TextView)  bindings[3];
        this.tvRatio.setTag(null);
        setRootTag(root);
        // Requests a first pass that writes every bound view before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask that executeBindings tests, so this alone makes it
                // rewrite all nine text views.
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

    /**
     * Ids 33 and 19 route to setPosition and setIncomeRatioModel; 19 is also the id
     * setIncomeRatioModel passes to notifyPropertyChanged. Other ids return false, and a value of
     * the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setPosition((Integer) variable);
        }
        else if (19 == variableId) {
            setIncomeRatioModel((IncomeRatioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public void setIncomeRatioModel(@Nullable IncomeRatioModel IncomeRatioModel) {
        // Puts the model in listener slot 0, which is how its change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, IncomeRatioModel);
        this.mIncomeRatioModel = IncomeRatioModel;
        synchronized(this) {
            // Every text in this row comes from the model, so this one bit is enough to refresh
            // all of them on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public IncomeRatioModel getIncomeRatioModel() {
        return mIncomeRatioModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; an event for any other slot returns false and
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncomeRatioModel((IncomeRatioModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncomeRatioModel(IncomeRatioModel IncomeRatioModel, int fieldId) {
        // Only fieldId 0 marks the model dirty and triggers a rebind by returning true; events for
        // other field ids change nothing.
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
        // Taking and clearing the flags together under the lock means a setter running during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String priceText = null;
        // Locals start at 0.0 and null so a null model still yields texts: every label is then
        // formatted from 0.0 and the shop name view receives null.
        double IncomeRatioModelWxRatio = 0.0;
        double IncomeRatioModelAmountRatio = 0.0;
        double IncomeRatioModelPinganAmountRatio = 0.0;
        java.lang.String cardText = null;
        java.lang.String ratioText = null;
        double IncomeRatioModelMemberAmountRatio = 0.0;
        java.lang.String zfbText = null;
        java.lang.String zmText = null;
        java.lang.String shopName = null;
        double IncomeRatioModelAlRatio = 0.0;
        java.lang.String otherText = null;
        double IncomeRatioModelCashRatio = 0.0;
        java.lang.String cashText = null;
        double IncomeRatioModelAmount = 0.0;
        java.lang.String wxText = null;
        double IncomeRatioModelOtherRatio = 0.0;
        com.quavavia.shopmanager.model.IncomeRatioModel incomeRatioModel = mIncomeRatioModel;

        // Example: setIncomeRatioModel leaves the flags at 0x1, and 0x1 & 0x5 is nonzero, so every
        // model field is read and formatted again; after invalidateAll the flags are 0x4 and 0x4 &
        // 0x5 is also nonzero.
        if ((dirtyFlags & 0x5L) != 0) {

                // The null check guards only the field reads; the formatting that follows runs
                // either way on whatever values the locals hold.
                if (incomeRatioModel != null) {
                    // read incomeRatioModel.wx_ratio
                    IncomeRatioModelWxRatio = incomeRatioModel.wx_ratio;
                    // read incomeRatioModel.amount_ratio
                    IncomeRatioModelAmountRatio = incomeRatioModel.amount_ratio;
                    // read incomeRatioModel.pingan_amount_ratio
                    IncomeRatioModelPinganAmountRatio = incomeRatioModel.pingan_amount_ratio;
                    // read incomeRatioModel.member_amount_ratio
                    IncomeRatioModelMemberAmountRatio = incomeRatioModel.member_amount_ratio;
                    // read incomeRatioModel.shop_name
                    shopName = incomeRatioModel.shop_name;
                    // read incomeRatioModel.al_ratio
                    IncomeRatioModelAlRatio = incomeRatioModel.al_ratio;
                    // read incomeRatioModel.cash_ratio
                    IncomeRatioModelCashRatio = incomeRatioModel.cash_ratio;
                    // read incomeRatioModel.amount
                    IncomeRatioModelAmount = incomeRatioModel.amount;
                    // read incomeRatioModel.other_ratio
                    IncomeRatioModelOtherRatio = incomeRatioModel.other_ratio;
                }


                // read FormatUtils.getFormat(incomeRatioModel.wx_ratio)
                java.lang.String formattedWxRatio = FormatUtils.getFormat(IncomeRatioModelWxRatio);
                // read FormatUtils.getFormat(incomeRatioModel.amount_ratio)
                java.lang.String formattedAmountRatio = FormatUtils.getFormat(IncomeRatioModelAmountRatio);
                // read FormatUtils.getFormat(incomeRatioModel.pingan_amount_ratio)
                java.lang.String formattedPinganAmountRatio = FormatUtils.getFormat(IncomeRatioModelPinganAmountRatio);
                // read FormatUtils.getFormat(incomeRatioModel.member_amount_ratio)
                java.lang.String formattedMemberAmountRatio = FormatUtils.getFormat(IncomeRatioModelMemberAmountRatio);
                // read FormatUtils.getFormat(incomeRatioModel.al_ratio)
                java.lang.String formattedAlRatio = FormatUtils.getFormat(IncomeRatioModelAlRatio);
                // read FormatUtils.getFormat(incomeRatioModel.cash_ratio)
                java.lang.String formattedCashRatio = FormatUtils.getFormat(IncomeRatioModelCashRatio);
                // read FormatUtils.getFormat(incomeRatioModel.amount)
                java.lang.String formattedAmount = FormatUtils.getFormat(IncomeRatioModelAmount);
                // read FormatUtils.getFormat(incomeRatioModel.other_ratio)
                java.lang.String formattedOtherRatio = FormatUtils.getFormat(IncomeRatioModelOtherRatio);
                // read String.format(@string/wx_label, FormatUtils.getFormat(incomeRatioModel.wx_ratio))
                wxText = java.lang.String.format(mboundView6.getResources().getString(R.string.wx_label), formattedWxRatio);
                // read String.format(@string/ratio, FormatUtils.getFormat(incomeRatioModel.amount_ratio))
                ratioText = java.lang.String.format(tvRatio.getResources().getString(R.string.ratio), formattedAmountRatio);
                // read String.format(@string/zm_label, FormatUtils.getFormat(incomeRatioModel.pingan_amount_ratio))
                zmText = java.lang.String.format(mboundView5.getResources().getString(R.string.zm_label), formattedPinganAmountRatio);
                // read String.format(@string/card_label, FormatUtils.getFormat(incomeRatioModel.member_amount_ratio))
                cardText = java.lang.String.format(mboundView8.getResources().getString(R.string.card_label), formattedMemberAmountRatio);
                // read String.format(@string/zfb_label, FormatUtils.getFormat(incomeRatioModel.al_ratio))
                zfbText = java.lang.String.format(mboundView7.getResources().getString(R.string.zfb_label), formattedAlRatio);
                // read String.format(@string/cash_label, FormatUtils.getFormat(incomeRatioModel.cash_ratio))
                cashText = java.lang.String.format(mboundView4.getResources().getString(R.string.cash_label), formattedCashRatio);
                // read String.format(@string/price, FormatUtils.getFormat(incomeRatioModel.amount))
                priceText = java.lang.String.format(mboundView2.getResources().getString(R.string.price), formattedAmount);
                // read String.format(@string/other_label, FormatUtils.getFormat(incomeRatioModel.other_ratio))
                otherText = java.lang.String.format(mboundView9.getResources().getString(R.string.other_label), formattedOtherRatio);
        }
        // Same 0x5 mask as the computation, so views are written only in a pass that rebuilt their
        // texts. Each label resource takes one formatted value: cash_ratio goes to mboundView4,
        // pingan_amount_ratio to mboundView5, wx_ratio to mboundView6, al_ratio to mboundView7,
        // member_amount_ratio to mboundView8, other_ratio to mboundView9, amount to mboundView2
        // with the price string and amount_ratio to tvRatio with the ratio string.
        if ((dirtyFlags & 0x5L) != 0) {

            // shop_name goes in unformatted, so a null model or a null name reaches setText as
            // null.
            TextViewBindingAdapter.setText(this.mboundView1, shopName);
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
            TextViewBindingAdapter.setText(this.mboundView4, cashText);
            TextViewBindingAdapter.setText(this.mboundView5, zmText);
            TextViewBindingAdapter.setText(this.mboundView6, wxText);
            TextViewBindingAdapter.setText(this.mboundView7, zfbText);
            TextViewBindingAdapter.setText(this.mboundView8, cardText);
            TextViewBindingAdapter.setText(this.mboundView9, otherText);
            TextViewBindingAdapter.setText(this.tvRatio, ratioText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): incomeRatioModel
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.item_shop_income_ratio, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding, and the result is cast to this class.
        return (ItemShopIncomeRatioBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_income_ratio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopIncomeRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopIncomeRatioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // A root view without this layout's tag is rejected with a RuntimeException that shows the
        // tag it found.
        if (!"layout/item_shop_income_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ItemShopIncomeRatioBinding(bindingComponent, view);
    }

    // IncludedLayouts
    @Nullable
    private static final IncludedLayouts includes = null;

    // SparseIntArray
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {

        // tv_color is written by no binding expression, so it is looked up by id and lands in slot
        // 10, the tvColor field.
        viewsWithIds.put(R.id.tv_color, 10);
    }
}
