package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a flat list of header rows (ItemType TYPE_HEADER) each followed by its
 * child rows (any other ItemType). Children are hidden until their header is expanded. In
 * MODE_ACCORDION expanding one header collapses the others.
 */
public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<ExpandableRecyclerAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 1000;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACCORDION = 1;

    protected Context mContext;
    /** Every row, headers and children, in order. */
    protected List<T> allItems = new ArrayList<>();
    /** The rows shown: all headers plus the children of expanded headers. */
    protected List<T> visibleItems = new ArrayList<>();
    /** sonItems.get(i) is the row shown right after visible row i, e.g. the child of an expanded header. */
    protected List<T> sonItems = new ArrayList<>();
    private final List<T> mExpandedHeaders = new ArrayList<>();
    private int mMode = MODE_NORMAL;

    public ExpandableRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setDataList(List<T> list) {
        allItems.clear();
        mExpandedHeaders.clear();
        if (list != null) {
            allItems.addAll(list);
        }
        updateVisibleItems();
    }

    public void addDataList(List<T> list) {
        if (list != null) {
            allItems.addAll(list);
        }
        updateVisibleItems();
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).ItemType;
    }

    public boolean isExpanded(int position) {
        return position >= 0 && position < visibleItems.size() && mExpandedHeaders.contains(visibleItems.get(position));
    }

    /**
     * Expands the header at this visible position, or collapses it when it is expanded.
     */
    public void toggleExpanded(int position) {
        if (position < 0 || position >= visibleItems.size()) {
            return;
        }
        T header = visibleItems.get(position);
        if (header.ItemType != TYPE_HEADER) {
            return;
        }
        if (mExpandedHeaders.contains(header)) {
            mExpandedHeaders.remove(header);
        } else {
            if (mMode == MODE_ACCORDION) {
                mExpandedHeaders.clear();
            }
            mExpandedHeaders.add(header);
        }
        updateVisibleItems();
    }

    private void updateVisibleItems() {
        visibleItems.clear();
        boolean show = true;
        for (T item : allItems) {
            if (item.ItemType == TYPE_HEADER) {
                show = mExpandedHeaders.contains(item);
                visibleItems.add(item);
            } else if (show) {
                visibleItems.add(item);
            }
        }
        sonItems.clear();
        if (visibleItems.size() > 1) {
            sonItems.addAll(visibleItems.subList(1, visibleItems.size()));
        }
        notifyDataSetChanged();
    }

    /**
     * A row of the flat list; ItemType is its view type (TYPE_HEADER for a header).
     */
    public static class ListItem {
        public int ItemType;

        public ListItem(int itemType) {
            ItemType = itemType;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }

        public void bind(int position) {
        }
    }

    /**
     * Header row holder. handleClick expands or collapses the header; the toggle view turns to show
     * the state.
     */
    public class HeaderViewHolder extends ViewHolder {
        private final View mToggle;
        private final ZMRecyclerView mRecyclerView;
        private T mItem;

        public HeaderViewHolder(ViewDataBinding binding, View toggle, ZMRecyclerView recyclerView) {
            super(binding);
            mToggle = toggle;
            mRecyclerView = recyclerView;
        }

        @Override
        public void bind(int position) {
            mItem = visibleItems.get(position);
            if (mToggle != null) {
                mToggle.setRotation(isExpanded(position) ? 180 : 0);
            }
        }

        public void handleClick() {
            // The header is looked up again, because rows above it may have opened or closed
            // since it was bound.
            int position = visibleItems.indexOf(mItem);
            if (position < 0) {
                return;
            }
            toggleExpanded(position);
            // The list may show this adapter through a wrapping adapter (headers, footer).
            if (mRecyclerView != null && mRecyclerView.getAdapter() != null
                    && mRecyclerView.getAdapter() != ExpandableRecyclerAdapter.this) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
