/*
 * Binds an OrderModel onto the header of an online order detail screen. Six TextViews show the
 * price, discounted price, order code, order time, pay status and a colored status label, while
 * four included layouts and four KeyValueViews are only held or forwarded. setOrderModel and the
 * field-change callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * the flags and clears them under the lock, rebuilds the texts only when the model bit or the
 * full-invalidate bit is set, and runs the included bindings last. The static inflate and bind
 * methods create instances after checking the root view's tag.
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
import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.enums.OnlineOrderStatusEnum;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;

public class ViewOnlineOrderDetailHeaderBinding extends ViewDataBinding {
    /**
     * Describes four included layouts under root slot 0, placed at binding slots 7 to 10: two
     * divider bindings and two row-title bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the four KeyValueViews to slots 11 to 14 so mapBindings can find views that
     * have no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final KeyValueView kvAddress;
    @NonNull
    public final KeyValueView kvContactWay;
    @NonNull
    public final KeyValueView kvName;
    @NonNull
    public final KeyValueView kvRemark;
    @Nullable
    public final ViewRowTitleBinding layoutAdressInfo;
    @Nullable
    public final ViewRowTitleBinding layoutGoodsInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ViewMainDividerBinding mboundView01;
    @Nullable
    private final ViewMainDividerBinding mboundView02;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private OrderModel mOrderModel;
    /**
     * Pending-work bits: 1 address title changed, 2 goods title changed, 4 order model set or
     * changed, 8 full invalidate; 16 and 32 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // 15 is the total slot count: root 0, text views 1 to 6, includes 7 to 10, KeyValueViews
        // 11 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"view_main_divider", "view_row_title", "view_main_divider", "view_row_title"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.view_main_divider, R.layout.view_row_title, R.layout.view_main_divider, R.layout.view_row_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kv_name, 11);
        sViewsWithIds.put(R.id.kv_contact_way, 12);
        sViewsWithIds.put(R.id.kv_address, 13);
        sViewsWithIds.put(R.id.kv_remark, 14);
    }

    public ViewOnlineOrderDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable local fields, ids 0 to 2, matching the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.kvAddress = (KeyValueView) bindings[13];
        this.kvContactWay = (KeyValueView) bindings[12];
        this.kvName = (KeyValueView) bindings[11];
        this.kvRemark = (KeyValueView) bindings[14];
        this.layoutAdressInfo = (ViewRowTitleBinding) bindings[8];
        setContainedBinding(this.layoutAdressInfo);
        this.layoutGoodsInfo = (ViewRowTitleBinding) bindings[10];
        setContainedBinding(this.layoutGoodsInfo);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags of the bound views drops the binding tags left by inflation; the root
        // instead gets its own tag from setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewMainDividerBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ViewMainDividerBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before any model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing because bit 8 on its own already passes the mask of 12
            // that executeBindings checks.
            this.mDirtyFlags = 8;
        }
        // Each included binding keeps its own dirty flags, so each must be invalidated separately.
        this.mboundView01.invalidateAll();
        this.layoutAdressInfo.invalidateAll();
        this.mboundView02.invalidateAll();
        this.layoutGoodsInfo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock covers only this binding's own flags; when they are clear, a pending included
        // binding still makes the result true.
        return this.mboundView01.hasPendingBindings() || this.layoutAdressInfo.hasPendingBindings() || this.mboundView02.hasPendingBindings() || this.layoutGoodsInfo.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 30 is consumed. A null value passes the cast and clears the model,
        // while an object that is not an OrderModel throws ClassCastException.
        if (30 != variableId) {
            return false;
        }
        setOrderModel((OrderModel) variable);
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local ids 0 and 1 stand for the two row-title includes, and id 2 for the model
                // registered in setOrderModel.
                return onChangeLayoutAdressInfo((ViewRowTitleBinding) object, fieldId);
            case 1:
                return onChangeLayoutGoodsInfo((ViewRowTitleBinding) object, fieldId);
            case 2:
                return onChangeOrderModel((OrderModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutAdressInfo(ViewRowTitleBinding layoutAdressInfo, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other id returns false, so no
        // rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLayoutGoodsInfo(ViewRowTitleBinding layoutGoodsInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOrderModel(OrderModel orderModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public void setOrderModel(@Nullable OrderModel orderModel) {
        // Registering under local id 2 replaces the listener on any earlier model, so that model's
        // changes stop reaching onChangeOrderModel.
        updateRegistration(2, orderModel);
        this.mOrderModel = orderModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // notifyPropertyChanged tells observers of this binding about the new variable, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrderModel() {
        return this.mOrderModel;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int orderModelHasHuiViewVISIBLEOrderModelHasHuiViewGONE = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a change arriving mid-bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String orderModelOrderCode = null;
        long orderModelCreateTime = 0;
        int orderModelOrderStatus = 0;
        String orderModelPayStatusStr = null;
        double orderModelAmount = 0.0d;
        double orderModelHuiPrice = 0.0d;
        String orderTimeN = null;
        int orderModelOnlineOrderStatusColor = 0;
        String key = null;
        String orderCodeF = null;
        String payStatusNF = null;
        String priceF = null;
        String orderModelHuiPriceFormatDecimalBitEnumTWO = null;
        boolean orderModelHasHui = false;
        OnlineOrderStatusEnum onlineOrderStatusEnum = null;
        Object[] objArr = null;
        OrderModel orderModel = this.mOrderModel;
        // Mask 12 is bit 4 plus bit 8. After invalidateAll the flags are 8, and 12 & 8 = 8, so
        // every text is rebuilt. A value of 1 from the address title gives 12 & 1 = 0 and leaves
        // the text views untouched.
        if ((12 & dirtyFlags) != 0) {
            // With a null model the raw values keep their defaults (null code, time 0, status 0,
            // amount 0.0), but the static OrderModel helpers below are still called with null.
            if (orderModel != null) {
                orderModelOrderCode = orderModel.order_code;
                orderModelCreateTime = orderModel.create_time;
                orderModelOrderStatus = orderModel.order_status;
                orderModelPayStatusStr = orderModel.getPayStatusStr();
                orderModelAmount = orderModel.amount;
            }
            orderModelHuiPrice = OrderModel.getHuiPrice(orderModel);
            orderModelOnlineOrderStatusColor = OrderModel.getOnlineOrderStatusColor(orderModel);
            orderModelHasHui = OrderModel.hasHui(orderModel);
            if (orderModelHasHui) {
                // Records which visibility branch was taken in the local flag copy.
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            objArr = new Object[1];
            objArr[0] = orderModelOrderCode;
            orderCodeF = String.format(this.mboundView3.getResources().getString(R.string.order_code_label), objArr);
            // The create time only becomes a string here. The next block converts it with
            // DateTools.getStrTimeYMDHM and only then places it in the order-time label.
            orderTimeN = String.valueOf(orderModelCreateTime);
            onlineOrderStatusEnum = OnlineOrderStatusEnum.getEnum(orderModelOrderStatus);
            objArr = new Object[1];
            objArr[0] = orderModelPayStatusStr;
            payStatusNF = String.format(this.mboundView5.getResources().getString(R.string.pay_status_lable), objArr);
            priceF = FormatUtils.getFormat(orderModelAmount, FormatUtils.DecimalBitEnum.TWO);
            orderModelHuiPriceFormatDecimalBitEnumTWO = FormatUtils.getFormat(orderModelHuiPrice, FormatUtils.DecimalBitEnum.TWO);
            // 0 and 8 are View.VISIBLE and View.GONE, so the discounted-price line takes no space
            // when hasHui is false.
            orderModelHasHuiViewVISIBLEOrderModelHasHuiViewGONE = orderModelHasHui ? 0 : 8;
        }
        if ((12 & dirtyFlags) != 0) {
            // The second stage wraps the already formatted values in their label strings, reusing
            // priceF and the discount variable to hold the final text.
            orderTimeN = DateTools.getStrTimeYMDHM(orderTimeN);
            objArr = new Object[1];
            objArr[0] = priceF;
            priceF = String.format(this.mboundView1.getResources().getString(R.string.price), objArr);
            objArr = new Object[1];
            objArr[0] = orderModelHuiPriceFormatDecimalBitEnumTWO;
            orderModelHuiPriceFormatDecimalBitEnumTWO = String.format(this.mboundView2.getResources().getString(R.string.discounted_price_label), objArr);
            // When getEnum returns null, key stays null and the status view is given null text.
            if (onlineOrderStatusEnum != null) {
                key = onlineOrderStatusEnum.getKey();
            }
            objArr = new Object[1];
            objArr[0] = orderTimeN;
            orderTimeN = String.format(this.mboundView4.getResources().getString(R.string.order_time_lable), objArr);
        }
        if ((12 & dirtyFlags) != 0) {
            // The views are written only here, after every value is computed, so the texts, the
            // visibility and the color change in the same pass.
            TextViewBindingAdapter.setText(this.mboundView1, priceF);
            TextViewBindingAdapter.setText(this.mboundView2, orderModelHuiPriceFormatDecimalBitEnumTWO);
            this.mboundView2.setVisibility(orderModelHasHuiViewVISIBLEOrderModelHasHuiViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, orderCodeF);
            TextViewBindingAdapter.setText(this.mboundView4, orderTimeN);
            TextViewBindingAdapter.setText(this.mboundView5, payStatusNF);
            TextViewBindingAdapter.setText(this.mboundView6, key);
            this.mboundView6.setTextColor(orderModelOnlineOrderStatusColor);
        }
        // The included bindings run on every pass regardless of the mask, and each applies its own
        // pending flags.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.layoutAdressInfo);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.layoutGoodsInfo);
    }

    @NonNull
    public static ViewOnlineOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnlineOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewOnlineOrderDetailHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_online_order_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOnlineOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnlineOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied before binding.
        return bind(inflater.inflate(R.layout.view_online_order_detail_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOnlineOrderDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnlineOrderDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of view_online_order_detail_header carries this tag; any other view throws
        // a RuntimeException naming the tag it found.
        if ("layout/view_online_order_detail_header_0".equals(view.getTag())) {
            return new ViewOnlineOrderDetailHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
