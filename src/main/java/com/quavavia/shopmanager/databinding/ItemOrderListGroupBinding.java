/*
 * Writes the date heading for a group of the order list. setGroupBean stores a GroupBean and sets
 * bit 0x1; executeBindings then puts the text returned by GroupBean.getContent into tvTime. Unlike
 * the order row, the bean is not registered as an observed field: the constructor passes 0 and
 * onFieldChange returns false. Changing the bean's contents in place therefore does not refresh
 * the heading, and setGroupBean must be called again. The root LinearLayout is exposed as
 * llvGroup, so callers can reach the whole heading row.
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

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.OrderListModel;

/**
 * Binding for item_order_list_group: the date heading a group of supplier orders.
 */
public class ItemOrderListGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
    }

    @NonNull
    public final LinearLayout llvGroup;
    @NonNull
    public final TextView tvTime;
    /**
     * 0x1: groupBean, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderListModel.GroupBean mGroupBean;

    public ItemOrderListGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: nothing in this layout is watched for property changes.
        super(bindingComponent, root, 0);
        // Two slots: the root at index 0, which becomes llvGroup, and tv_time at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llvGroup = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a later bind on the same view throws.
        this.llvGroup.setTag(null);
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit. It triggers a first pass in which getContent is asked for
            // text while mGroupBean is still null.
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
        // Any id other than groupBean returns false and is ignored.
        if (BR.groupBean == variableId) {
            setGroupBean((OrderListModel.GroupBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupBean(@Nullable OrderListModel.GroupBean GroupBean) {
        // The bean is stored without a listener, so only a new call here schedules a rebind. A
        // change inside the bean does not.
        this.mGroupBean = GroupBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupBean);
        super.requestRebind();
    }

    @Nullable
    public OrderListModel.GroupBean getGroupBean() {
        return mGroupBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is ever registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListModel.GroupBean groupBean = mGroupBean;
        String groupBeanContent = null;
        // Either bit leads to one text update: 0x1 from setGroupBean or 0x2 from invalidateAll.
        // With neither set, tvTime keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read OrderListModel.GroupBean.getContent(groupBean): "" for a null bean
            groupBeanContent = OrderListModel.GroupBean.getContent(groupBean);
            // Called on every dirty pass. The adapter leaves the view alone when the text has not
            // changed.
            TextViewBindingAdapter.setText(this.tvTime, groupBeanContent);
        }
    }

    @NonNull
    public static ItemOrderListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderListGroupBinding>inflate(inflater, R.layout.item_order_list_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderListGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root is inflated detached. bind then wraps it, which requires the
        // layout's tag on the root.
        return bind(inflater.inflate(R.layout.item_order_list_group, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderListGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderListGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including an already bound one whose tag was
        // cleared, makes this throw.
        if (!"layout/item_order_list_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListGroupBinding(bindingComponent, view);
    }
}
