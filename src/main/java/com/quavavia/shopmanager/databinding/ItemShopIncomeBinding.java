/*
 * Binds one row layout to a position and an IncomeRatioModel and keeps three text views in step
 * with them. The setters and the model's change callback set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs changed. The type text depends on position alone, while the
 * ratio and price texts come from both model and position through static IncomeRatioModel methods.
 * Instances come from the inflate and bind methods, which require the root view to carry this
 * layout's tag.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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

public class ItemShopIncomeBinding extends ViewDataBinding {

    public final TextView tvColor;
    public final TextView tvRatio;

    /**
     * Bit 0x1 marks the model, 0x2 the position and 0x4 a full invalidation; -1 starts with every
     * bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    private Integer mPosition;
    private IncomeRatioModel mIncomeRatioModel;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;


    /**
     * mapBindings fills five slots from the view tree: slots 0 to 3 are found by their binding
     * tags, which are cleared here once mapped, and slot 4 is tv_color, found by id through
     * viewsWithIds, so its tag is kept. invalidateAll runs last so the first pass writes every
     * bound view.
     */
    public ItemShopIncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.layoutRoot = (LinearLayout)  bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView1 = (TextView)  bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView)  bindings[3];
        this.mboundView3.setTag(null);
        this.tvColor = (TextView)  bindings[4];
        this.tvRatio = (TextView)  bindings[2];
        this.tvRatio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable but lies inside both masks executeBindings tests (0x7
                // and 0x6), so it forces every bound view to be rewritten.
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
     * Routes the ids 33 and 19, the same ids the two setters pass to notifyPropertyChanged, to
     * setPosition and setIncomeRatioModel; any other id returns false. A value of the wrong type
     * fails the cast with ClassCastException.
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
        synchronized(this) {
            // Position feeds every text view, so bit 0x2 is caught by both the 0x7 and the 0x6
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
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
            // Bit 0x1 lies outside the 0x6 mask, so a new model refreshes ratio and price but
            // leaves the type text alone.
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
        switch (localFieldId) {
            case 0 :
                return onChangeIncomeRatioModel((IncomeRatioModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncomeRatioModel(IncomeRatioModel IncomeRatioModel, int fieldId) {
        // Only fieldId 0 marks the model dirty and returns true to schedule a rebind; events with
        // other field ids are ignored.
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
        // Copying and clearing the flags together under the lock means a setter running during
        // this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratioText = null;
        java.lang.String priceText = null;
        java.lang.String typeText = null;
        java.lang.Integer position = mPosition;
        com.quavavia.shopmanager.model.IncomeRatioModel incomeRatioModel = mIncomeRatioModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null position into 0, so an unset position is read as row 0.
                int positionValue = DynamicUtil.safeUnbox(position);
                // read IncomeRatioModel.getIncomeRatio(incomeRatioModel, position)
                double incomeRatio = IncomeRatioModel.getIncomeRatio(incomeRatioModel, positionValue);
                // read IncomeRatioModel.getIncomePrice(incomeRatioModel, position)
                double incomePrice = IncomeRatioModel.getIncomePrice(incomeRatioModel, positionValue);
                java.lang.String formattedRatio = FormatUtils.getFormat(incomeRatio);
                java.lang.String formattedPrice = FormatUtils.getFormat(incomePrice);
                // read String.format(@string/ratio, FormatUtils.getFormat(...))
                ratioText = java.lang.String.format(tvRatio.getResources().getString(R.string.ratio), formattedRatio);
                // read String.format(@string/price, FormatUtils.getFormat(...))
                priceText = java.lang.String.format(mboundView3.getResources().getString(R.string.price), formattedPrice);
                // Example: after setIncomeRatioModel alone the flags are 0x1, so 0x1 & 0x7
                // recomputes ratio and price, but 0x1 & 0x6 is 0 and typeText stays null; the type
                // view is written under the same 0x6 mask, so it keeps its old text rather than
                // being cleared.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read IncomeRatioModel.getType(position)
                    typeText = IncomeRatioModel.getType(positionValue);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, typeText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, priceText);
            TextViewBindingAdapter.setText(this.tvRatio, ratioText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): incomeRatioModel
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ItemShopIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.item_shop_income, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShopIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShopIncomeBinding)DataBindingUtil.inflate(inflater, R.layout.item_shop_income, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShopIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShopIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // A root view without this layout's tag is rejected with a RuntimeException that shows the
        // tag it found.
        if (!"layout/item_shop_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ItemShopIncomeBinding(bindingComponent, view);
    }

    // IncludedLayouts
    @Nullable
    private static final IncludedLayouts includes = null;

    // SparseIntArray
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {

        // tv_color is written by no binding expression, so it is looked up by id and stored in
        // slot 4, the tvColor field.
        viewsWithIds.put(R.id.tv_color, 4);
    }
}
