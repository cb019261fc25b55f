/*
 * Holds the views of the inventory-detail header layout and fills nine text views from one
 * StockOrderModel, plus an included divider layout. Setting the model through setStockOrderModel
 * or setVariable registers it for change notices and sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and a whole-object change reported through onFieldChange sets 0x1 again. Each path leads to
 * a rebind, where executeBindings takes the mask under the lock, builds every label from the
 * model's fields and string resources, writes the texts, and then runs the divider's bindings.
 * Instances are built through the static inflate and bind factories.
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

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ViewInventoryDetailHeaderBinding extends ViewDataBinding {

    /**
     * Describes the single include: the divider layout hangs off the root (index 0) and lands in
     * slot 10 of the binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings finds no view by id alone; every slot comes from a tagged view or
     * the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mainLayout;
    /**
     * The divider keeps its own dirty state, so invalidateAll, hasPendingBindings and
     * executeBindings each forward to it as well.
     */
    @Nullable
    private final ViewMainDividerBinding dividerBinding;
    @NonNull
    private final TextView tvStatistics;
    @NonNull
    private final TextView tvCreateTime;
    @NonNull
    private final TextView tvFinishTime;
    @NonNull
    private final TextView tvShopGoodsSku;
    @NonNull
    private final TextView tvInventoriedSku;
    @NonNull
    private final TextView tvCreatePerson;
    @NonNull
    private final TextView tvStockUser;
    @NonNull
    private final TextView tvStockProfit;
    @NonNull
    private final TextView tvStockLoss;
    /**
     * Model last given to setStockOrderModel; when it is null, executeBindings formats the zero
     * and null defaults instead of real values.
     */
    @Nullable
    private StockOrderModel mStockOrderModel;
    /**
     * Pending-work bit mask; it starts at -1 (all bits) until the constructor's invalidateAll
     * narrows it to 0x2, and every read and write happens inside synchronized(this) because
     * setters, field changes and executeBindings all touch it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots: the root layout at 0, the nine text views at 1 to 9 and the divider
        // include at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"view_main_divider"}, new int[]{10}, new int[]{R.layout.view_main_divider});
        sViewsWithIds = null;
    }

    public ViewInventoryDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setStockOrderModel fills at index 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills the array by slot, so every cast below
        // depends on the layout keeping this slot order.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mainLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker, so calling bind on this root view again
        // would fail the tag check in bind.
        this.mainLayout.setTag(null);
        this.dividerBinding = (ViewMainDividerBinding) bindings[10];
        // Links the divider to this binding as its container so the child's rebinds run through
        // this one.
        setContainedBinding(this.dividerBinding);
        this.tvStatistics = (TextView) bindings[1];
        this.tvStatistics.setTag(null);
        this.tvCreateTime = (TextView) bindings[2];
        this.tvCreateTime.setTag(null);
        this.tvFinishTime = (TextView) bindings[3];
        this.tvFinishTime.setTag(null);
        this.tvShopGoodsSku = (TextView) bindings[4];
        this.tvShopGoodsSku.setTag(null);
        this.tvInventoriedSku = (TextView) bindings[5];
        this.tvInventoriedSku.setTag(null);
        this.tvCreatePerson = (TextView) bindings[6];
        this.tvCreatePerson.setTag(null);
        this.tvStockUser = (TextView) bindings[7];
        this.tvStockUser.setTag(null);
        this.tvStockProfit = (TextView) bindings[8];
        this.tvStockProfit.setTag(null);
        this.tvStockLoss = (TextView) bindings[9];
        this.tvStockLoss.setTag(null);
        // Stores this binding on the root view so DataBindingUtil lookups on that view return this
        // instance.
        setRootTag(root);
        // Forces a first full pass; without it the text views would keep their layout defaults
        // until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough here: executeBindings tests 0x3, so bit 0x2
            // alone already covers any pending model change.
            mDirtyFlags = 0x2L;
        }
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported while this binding's mask is non-zero or while the divider
        // still has its own changes waiting; the divider check runs outside this lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 43 is accepted; any other id returns false so the caller knows nothing
        // was stored.
        if (43 == variableId) {
            setStockOrderModel((StockOrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStockOrderModel(@Nullable StockOrderModel stockOrderModel) {
        // Moves observation slot 0 to the new model, so the previous model's changes no longer
        // reach onFieldChange.
        updateRegistration(0, stockOrderModel);
        this.mStockOrderModel = stockOrderModel;
        synchronized (this) {
            // ORed, not assigned, so a pending full invalidation bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public StockOrderModel getStockOrderModel() {
        return mStockOrderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStockOrderModel((StockOrderModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStockOrderModel(StockOrderModel StockOrderModel, int fieldId) {
        // fieldId 0 is the whole-object change id: only that marks the header dirty and returns
        // true, which makes the base class schedule a rebind; other ids return false and change
        // nothing.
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
        // Reading and clearing the mask in one locked step means a change that arrives during the
        // bind sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Defaults used when the model is null: counts 0, times 0, amounts 0.0 and strings null,
        // all of which still flow into the formatters and String.format calls below.
        int stockOrderModelLossNumber = 0;
        String formatTvStockLossTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        long stockOrderModelEndTime = 0;
        java.lang.String formatTvFinishTimeTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        String stockOrderModelStockUser = null;
        String dividerJsonArrayStockOrderModelStockUserJavaLangString = null;
        String stockOrderModelStatisticsInfo = null;
        java.lang.String stockOrderModelGetFormatStockOrderModelLossNumber = null;
        java.lang.String formatTvCreateTimeTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        int stockOrderModelSku = 0;
        java.lang.String formatTvStockUserTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        java.lang.String formatTvStockProfitTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        long stockOrderModelCreateTime = 0;
        double stockOrderModelLossAmount = 0.0f;
        java.lang.String formatTvShopGoodsSkuTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        int stockOrderModelStockedNumber = 0;
        String stockOrderModelGetFormatStockOrderModelStockedNumber = null;
        int stockOrderModelStatisticsInfoTextColor = 0;
        java.lang.String formatTvInventoriedSkuTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        com.quavavia.shopmanager.model.StockOrderModel stockOrderModel = mStockOrderModel;
        String stockOrderModelCreateUser = null;
        java.lang.String formatTvCreatePersonTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = null;
        int stockOrderModelWinNumber = 0;
        double stockOrderModelWinAmount = 0.0f;

        // Either bit (0x1 for a model change, 0x2 for invalidateAll) recomputes all nine texts; no
        // per-field bits exist, so any change redraws the whole header.
        if ((dirtyFlags & 0x3L) != 0) {

            // Fields are read only from a non-null model, but the static helpers after this block
            // still run and then receive null or the zero defaults.
            if (stockOrderModel != null) {
                // read stockOrderModel.loss_number
                stockOrderModelLossNumber = stockOrderModel.loss_number;
                // read stockOrderModel.end_time
                stockOrderModelEndTime = stockOrderModel.end_time;
                // read stockOrderModel.stock_user
                stockOrderModelStockUser = stockOrderModel.stock_user;
                // read stockOrderModel.sku
                stockOrderModelSku = stockOrderModel.sku;
                // read stockOrderModel.create_time
                stockOrderModelCreateTime = stockOrderModel.create_time;
                // read stockOrderModel.loss_amount
                stockOrderModelLossAmount = stockOrderModel.loss_amount;
                // read stockOrderModel.stocked_number
                stockOrderModelStockedNumber = stockOrderModel.stocked_number;
                // read stockOrderModel.create_user
                stockOrderModelCreateUser = stockOrderModel.create_user;
                // read stockOrderModel.win_number
                stockOrderModelWinNumber = stockOrderModel.win_number;
                // read stockOrderModel.win_amount
                stockOrderModelWinAmount = stockOrderModel.win_amount;
            }
            // read StockOrderModel.getStatisticsInfo(stockOrderModel)
            stockOrderModelStatisticsInfo = StockOrderModel.getStatisticsInfo(stockOrderModel);
            // read StockOrderModel.getStatisticsInfoTextColor(stockOrderModel)
            stockOrderModelStatisticsInfoTextColor = StockOrderModel.getStatisticsInfoTextColor(stockOrderModel);
            // read FormatUtils.getFormat(stockOrderModel.loss_number)
            stockOrderModelGetFormatStockOrderModelLossNumber = FormatUtils.getFormat(stockOrderModelLossNumber);
            // read DateTools.getStrTime_ymd_hm(stockOrderModel.end_time)
            java.lang.String stockOrderModelGetStrTime_ymd_hmStockOrderModelEndTime = DateTools.getStrTime_ymd_hm(stockOrderModelEndTime);
            // read StringUtils.dividerJsonArray(stockOrderModel.stock_user)
            dividerJsonArrayStockOrderModelStockUserJavaLangString = StringUtils.dividerJsonArray(stockOrderModelStockUser);
            // read FormatUtils.getFormat(stockOrderModel.sku)
            java.lang.String stockOrderModelGetFormatStockOrderModelSku = FormatUtils.getFormat(stockOrderModelSku);
            // read DateTools.getStrTime_ymd_hm(stockOrderModel.create_time)
            java.lang.String stockOrderModelGetStrTime_ymd_hmStockOrderModelCreateTime = DateTools.getStrTime_ymd_hm(stockOrderModelCreateTime);
            // read FormatUtils.getFormat(stockOrderModel.loss_amount)
            java.lang.String stockOrderModelGetFormatStockOrderModelLossAmount = FormatUtils.getFormat(stockOrderModelLossAmount);
            // read FormatUtils.getFormat(stockOrderModel.stocked_number)
            stockOrderModelGetFormatStockOrderModelStockedNumber = FormatUtils.getFormat(stockOrderModelStockedNumber);
            // read @string/create_person_lable
            java.lang.String stringCreatePersonLable = tvCreatePerson.getResources().getString(R.string.create_person_lable);
            // read String.format(@string/create_person_lable, stockOrderModel.create_user)
            formatTvCreatePersonTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringCreatePersonLable, stockOrderModelCreateUser);
            // read FormatUtils.getFormat(stockOrderModel.win_number)
            java.lang.String stockOrderModelGetFormatStockOrderModelWinNumber = FormatUtils.getFormat(stockOrderModelWinNumber);
            // read FormatUtils.getFormat(stockOrderModel.win_amount)
            java.lang.String stockOrderModelGetFormatStockOrderModelWinAmount = FormatUtils.getFormat(stockOrderModelWinAmount);
            // read @string/finish_time_lable
            java.lang.String stringFinishTimeLable = tvFinishTime.getResources().getString(R.string.finish_time_lable);
            // read String.format(@string/finish_time_lable, DateTools.getStrTime_ymd_hm(stockOrderModel.end_time))
            formatTvFinishTimeTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringFinishTimeLable, stockOrderModelGetStrTime_ymd_hmStockOrderModelEndTime);
            // read @string/stock_user_label
            java.lang.String stringStockUserLabel = tvStockUser.getResources().getString(R.string.stock_user_label);
            // read String.format(@string/stock_user_label, StringUtils.dividerJsonArray(stockOrderModel.stock_user))
            formatTvStockUserTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringStockUserLabel, dividerJsonArrayStockOrderModelStockUserJavaLangString);
            // read @string/shop_goods_sku_label
            java.lang.String stringShopGoodsSkuLabel = tvShopGoodsSku.getResources().getString(R.string.shop_goods_sku_label);
            // read String.format(@string/shop_goods_sku_label, FormatUtils.getFormat(stockOrderModel.sku))
            formatTvShopGoodsSkuTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringShopGoodsSkuLabel, stockOrderModelGetFormatStockOrderModelSku);
            // read @string/create_time_label
            java.lang.String stringCreateTimeLabel = tvCreateTime.getResources().getString(R.string.create_time_label);
            // read String.format(@string/create_time_label, DateTools.getStrTime_ymd_hm(stockOrderModel.create_time))
            formatTvCreateTimeTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringCreateTimeLabel, stockOrderModelGetStrTime_ymd_hmStockOrderModelCreateTime);
            // read @string/stock_loss_detail_label
            java.lang.String stringStockLossDetailLabel = tvStockLoss.getResources().getString(R.string.stock_loss_detail_label);
            // read String.format(@string/stock_loss_detail_label, FormatUtils.getFormat(stockOrderModel.loss_number), FormatUtils.getFormat(stockOrderModel.loss_amount))
            formatTvStockLossTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringStockLossDetailLabel, stockOrderModelGetFormatStockOrderModelLossNumber, stockOrderModelGetFormatStockOrderModelLossAmount);
            // read @string/inventoryed_sku_lable
            java.lang.String stringInventoryedSkuLable = tvInventoriedSku.getResources().getString(R.string.inventoryed_sku_lable);
            // read String.format(@string/inventoryed_sku_lable, FormatUtils.getFormat(stockOrderModel.stocked_number))
            formatTvInventoriedSkuTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringInventoryedSkuLable, stockOrderModelGetFormatStockOrderModelStockedNumber);
            // read @string/stock_profit_detail_label
            java.lang.String stringStockProfitDetailLabel = tvStockProfit.getResources().getString(R.string.stock_profit_detail_label);
            // read String.format(@string/stock_profit_detail_label, FormatUtils.getFormat(stockOrderModel.win_number), FormatUtils.getFormat(stockOrderModel.win_amount))
            formatTvStockProfitTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString = String.format(stringStockProfitDetailLabel, stockOrderModelGetFormatStockOrderModelWinNumber, stockOrderModelGetFormatStockOrderModelWinAmount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both the statistics text and its colour come from static StockOrderModel helpers
            // that take the model itself, so those helpers decide what a null model shows.
            TextViewBindingAdapter.setText(this.tvStatistics, stockOrderModelStatisticsInfo);
            this.tvStatistics.setTextColor(stockOrderModelStatisticsInfoTextColor);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so unchanged labels cause no extra layout pass.
            TextViewBindingAdapter.setText(this.tvCreateTime, formatTvCreateTimeTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
            TextViewBindingAdapter.setText(this.tvFinishTime, formatTvFinishTimeTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
            TextViewBindingAdapter.setText(this.tvShopGoodsSku, formatTvShopGoodsSkuTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
            TextViewBindingAdapter.setText(this.tvInventoriedSku, formatTvInventoriedSkuTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
            TextViewBindingAdapter.setText(this.tvCreatePerson, formatTvCreatePersonTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
            TextViewBindingAdapter.setText(this.tvStockUser, formatTvStockUserTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
            TextViewBindingAdapter.setText(this.tvStockProfit, formatTvStockProfitTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
            TextViewBindingAdapter.setText(this.tvStockLoss, formatTvStockLossTvAllTvAllTvAllJavaLangStringTvAllTvAllJavaLangStringTvAllTvAllJavaLangString);
        }
        // Runs on every pass, even when this header's mask was clear, because the divider decides
        // from its own dirty state whether it has anything to do.
        executeBindingsOn(dividerBinding);
    }

    @NonNull
    public static ViewInventoryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it pick this binding class from the root view's
        // layout tag; attachToRoot has the usual LayoutInflater meaning.
        return (ViewInventoryDetailHeaderBinding) DataBindingUtil.<ViewInventoryDetailHeaderBinding>inflate(inflater, R.layout.view_inventory_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewInventoryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout params aren't applied, and the detached
        // view is then checked and bound by bind.
        return bind(inflater.inflate(R.layout.view_inventory_detail_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewInventoryDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this layout; any other view, or one whose tag
        // an earlier bind already cleared, throws a RuntimeException.
        if (!"layout/view_inventory_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInventoryDetailHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): stockOrderModel
        flag 1 (0x2L): null
        flag mapping end*/
}
