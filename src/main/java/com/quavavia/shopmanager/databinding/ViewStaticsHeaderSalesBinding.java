/*
 * Binds a sales-statistics header layout to a sales info object and turns three of its numbers
 * into text. The constructor resolves the layout's thirteen views into fields. Changes are
 * recorded as bits in a mask guarded by the instance lock. setSalesInfo and change callbacks from
 * the registered sales info set a bit and request a rebind. executeBindings then snapshots and
 * clears the mask and writes the amount, profit and count text only when the sales info bit or the
 * invalidate-all bit is set. The static inflate and bind methods build instances from the layout
 * resource or from an already inflated root view.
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
import com.quavavia.shopmanager.utils.FormatUtils;

public class ViewStaticsHeaderSalesBinding extends ViewDataBinding {

    /**
     * With no included layouts, mapBindings resolves only views that sit directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings-array slots 4 to 12; slots 0 to 3 are the root and the three
        // text views that executeBindings writes, which are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llv_sale, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.llv, 6);
        sViewsWithIds.put(R.id.tv_amount_unit, 7);
        sViewsWithIds.put(R.id.llv_two, 8);
        sViewsWithIds.put(R.id.llv_one, 9);
        sViewsWithIds.put(R.id.llv_three, 10);
        sViewsWithIds.put(R.id.tv_three_key, 11);
        sViewsWithIds.put(R.id.tv_three_value, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llv;
    @NonNull
    public final android.widget.LinearLayout llvOne;
    @NonNull
    public final android.widget.LinearLayout llvSale;
    @NonNull
    public final android.widget.LinearLayout llvThree;
    @NonNull
    public final android.widget.LinearLayout llvTwo;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvAmountUnit;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvProfit;
    @NonNull
    public final android.widget.TextView tvThreeKey;
    @NonNull
    public final android.widget.TextView tvThreeValue;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.quavavia.shopmanager.model.UserModel mUserModel;
    /**
     * Source of the amount, profit and count text; it may be null, in which case zeros are
     * formatted.
     */
    @Nullable
    private com.quavavia.shopmanager.model.StatisticsSalesInfo mSalesInfo;

    /**
     * Passing 2 to super reserves two observed slots, 0 for the user model and 1 for the sales
     * info, matching the cases in onFieldChange; mapBindings fills a 13-entry array that the casts
     * below index by slot.
     */
    public ViewStaticsHeaderSalesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llv = (android.widget.LinearLayout) bindings[6];
        this.llvOne = (android.widget.LinearLayout) bindings[9];
        this.llvSale = (android.widget.LinearLayout) bindings[4];
        this.llvThree = (android.widget.LinearLayout) bindings[10];
        this.llvTwo = (android.widget.LinearLayout) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag that let mapBindings find this bound view is cleared once the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvAmountUnit = (android.widget.TextView) bindings[7];
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.tvProfit = (android.widget.TextView) bindings[2];
        this.tvProfit.setTag(null);
        this.tvThreeKey = (android.widget.TextView) bindings[11];
        this.tvThreeValue = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[5];
        // Links the root view to this binding so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // Ends with a full invalidation so the first pass fills the text even if no sales info is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the 0x4 bit makes the next pass recompute everything,
                // so pending smaller bits are not needed.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now, so several changes before the next
        // pass share one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the writers use, so a bit set on another thread is
        // seen.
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
            // Routes by variable id; ids other than these two return false so the caller knows
            // this binding does not own that variable; 38 is the id setSalesInfo also notifies.
            if (51 == variableId) {
                setUserModel((com.quavavia.shopmanager.model.UserModel) variable);
            }
            else if (38 == variableId) {
                setSalesInfo((com.quavavia.shopmanager.model.StatisticsSalesInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit, registration or rebind request follows, so this
     * call alone does not cause executeBindings to run.
     */
    public void setUserModel(@Nullable com.quavavia.shopmanager.model.UserModel UserModel) {
        this.mUserModel = UserModel;
    }
    @Nullable
    public com.quavavia.shopmanager.model.UserModel getUserModel() {
        return mUserModel;
    }
    public void setSalesInfo(@Nullable com.quavavia.shopmanager.model.StatisticsSalesInfo SalesInfo) {
        // Registration comes first so change callbacks from the new object, not the previous one,
        // arrive in onFieldChange under slot 1; then the bit 0x2 is set and a rebind requested.
        updateRegistration(1, SalesInfo);
        this.mSalesInfo = SalesInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.model.StatisticsSalesInfo getSalesInfo() {
        return mSalesInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from the constructor, not a view slot; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserModel((com.quavavia.shopmanager.model.UserModel) object, fieldId);
            case 1 :
                return onChangeSalesInfo((com.quavavia.shopmanager.model.StatisticsSalesInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(com.quavavia.shopmanager.model.UserModel UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalesInfo(com.quavavia.shopmanager.model.StatisticsSalesInfo SalesInfo, int fieldId) {
        // Only field id 0 sets the flag; any other id returns false and triggers no rebind. The
        // bit 0x2 is the one setSalesInfo sets, so both paths end in the same text refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.model.StatisticsSalesInfo salesInfo = mSalesInfo;
        java.lang.String presenterSalesInfoAmountAndroidStringTvAmount = null;
        java.lang.String presenterSalesInfoProfitMoneyAndroidStringTvProfit = null;
        java.lang.String presenterSalesInfoNumAndroidStringTvNum = null;
        double salesInfoAmount = 0;
        double salesInfoProfitMoney = 0;
        double salesInfoNum = 0;

        // 0x6 combines the sales info bit 0x2 and the invalidate-all bit 0x4; if only the user
        // model bit is set, 0x1 & 0x6 = 0 and no text is recomputed, while after invalidateAll 0x4
        // & 0x6 = 4 and the block runs.
        if ((dirtyFlags & 0x6L) != 0) {
            if(salesInfo != null) {
                // read salesInfo.amount
                salesInfoAmount = salesInfo.amount;
                // read salesInfo.profit_money
                salesInfoProfitMoney = salesInfo.profit_money;
                // read salesInfo.num
                salesInfoNum = salesInfo.num;
            }


            // read com.quavavia.shopmanager.utils.FormatUtils.getFormat(salesInfo.amount, FormatUtils.DecimalBitEnum.TWO)
            presenterSalesInfoAmountAndroidStringTvAmount = com.quavavia.shopmanager.utils.FormatUtils.getFormat(salesInfoAmount, FormatUtils.DecimalBitEnum.TWO);
            // read com.quavavia.shopmanager.utils.FormatUtils.getFormat(salesInfo.profit_money, FormatUtils.DecimalBitEnum.TWO)
            presenterSalesInfoProfitMoneyAndroidStringTvProfit = com.quavavia.shopmanager.utils.FormatUtils.getFormat(salesInfoProfitMoney, FormatUtils.DecimalBitEnum.TWO);
            // read com.quavavia.shopmanager.utils.FormatUtils.getFormat(salesInfo.num, FormatUtils.DecimalBitEnum.TWO)
            presenterSalesInfoNumAndroidStringTvNum = com.quavavia.shopmanager.utils.FormatUtils.getFormat(salesInfoNum, FormatUtils.DecimalBitEnum.TWO);
            // read @string/price
            presenterSalesInfoProfitMoneyAndroidStringTvProfit = java.lang.String.format(tvProfit.getResources().getString(R.string.price), presenterSalesInfoProfitMoneyAndroidStringTvProfit);
        }
        // Same mask as above, so views are written only on a pass that computed new strings;
        // profit is the only value wrapped in the price string template, the amount and count get
        // the bare two-decimal format.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, presenterSalesInfoAmountAndroidStringTvAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, presenterSalesInfoNumAndroidStringTvNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfit, presenterSalesInfoProfitMoneyAndroidStringTvProfit);
        }
    }

    @NonNull
    public static ViewStaticsHeaderSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the given parent and attach choice through DataBindingUtil, which creates the
     * binding for this layout's root.
     */
    @NonNull
    public static ViewStaticsHeaderSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewStaticsHeaderSalesBinding>inflate(inflater, R.layout.view_statics_header_sales, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewStaticsHeaderSalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and then goes through bind, which checks the root tag
     * before building the binding.
     */
    @NonNull
    public static ViewStaticsHeaderSalesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_statics_header_sales, null, false), bindingComponent);
    }
    @NonNull
    public static ViewStaticsHeaderSalesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag matches this layout's root tag; any other view, including one
     * with no tag, throws a RuntimeException naming the tag it found.
     */
    @NonNull
    public static ViewStaticsHeaderSalesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_statics_header_sales_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStaticsHeaderSalesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): salesInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
