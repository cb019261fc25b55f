/*
 * Lets subclasses build multi-layout RecyclerView lists without writing holder classes.
 * getItemViewType forwards to getItemReslaytouType, so the view type is a layout resource id that
 * onCreateViewHolder inflates directly. MyViewHolder looks up once the view ids registered for
 * that layout, so bindDataToItem can fetch them from mViews. Each bind also installs a click
 * listener that reports the holder's current adapter position.
 */
package com.quavavia.shopmanager.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for plain (non data-binding) rows. getItemReslaytouType gives each row's layout id, which
 * is also its view type; the holder collects the views whose ids layoutIdToViewIds lists for that
 * layout, and bindDataToItem fills them.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewAdapter.MyViewHolder> {

    protected Context mContext;
    protected List<T> mDataList;
    private final SparseArray<int[]> mLayoutIdToViewIds;
    private final LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    public CommonRecyclerViewAdapter(Context context, List<T> dataList, SparseArray<int[]> layoutIdToViewIds) {
        mContext = context;
        // Null data becomes an empty list, so getItemCount returns 0; a given list is kept by
        // reference and read on every count and bind.
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
        // May be null or have no entry for a layout; SparseArray.get then returns null and the
        // holder caches no views.
        mLayoutIdToViewIds = layoutIdToViewIds;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Must return a layout resource id, since onCreateViewHolder passes the view type straight to
     * inflate.
     */
    public abstract int getItemReslaytouType(int position);

    public abstract void bindDataToItem(MyViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemReslaytouType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemReslaytouType, so a value that is not a layout
        // makes inflation fail.
        View itemView = mLayoutInflater.inflate(viewType, parent, false);
        return new MyViewHolder(itemView, mLayoutIdToViewIds == null ? null : mLayoutIdToViewIds.get(viewType));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        bindDataToItem(holder, mDataList.get(position), position);
        // The listener reads getAdapterPosition and mOnItemClickListener at click time, not at
        // bind time, so clicks stay right after items move and a listener set later still works;
        // the position can be RecyclerView.NO_POSITION if the item was removed before the next
        // layout.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /** The row's views by id. */
        public SparseArray<View> mViews = new SparseArray<>();

        public MyViewHolder(View itemView, int[] viewIds) {
            super(itemView);
            // With no id list, nothing is cached and mViews.get returns null for every id; an id
            // missing from the row is stored as null.
            if (viewIds != null) {
                for (int id : viewIds) {
                    mViews.put(id, itemView.findViewById(id));
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
