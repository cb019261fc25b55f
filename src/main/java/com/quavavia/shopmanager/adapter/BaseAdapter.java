/*
 * Generic RecyclerView adapter base that keeps rows in an ArrayList and offers list edits that
 * each end in a full data-set refresh. Subclasses bind rows in the two-argument onBindViewHolder.
 * The payload overload here runs first on each bind: it can record which view shows which
 * position, wires the row click, and then hands on to the framework, which calls the two-argument
 * form. A snapshot list lets callers save the data and restore it later. setDrag attaches
 * long-press reordering to a ZMRecyclerView, whose header count then shifts every position read
 * back from a view holder.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.widget.MyItemTouchHelper;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class BaseAdapter<T extends Serializable> extends RecyclerView.Adapter<BindingViewHolder> {

    public Context mContext;
    /**
     * When true, a drag turns off the recycler view's load-more and pull-to-refresh, and lifting a
     * finger turns them back on; set it false to leave those switches alone.
     */
    protected boolean mIsControlRecycleView = true;
    /**
     * Position of the last clicked row; written by the row click handler, not by any data change.
     */
    public int mSelectIndex;
    protected IEnum mIEnum; //状态枚举方式
    protected ArrayList<T> mDataList = new ArrayList<>();
    /**
     * Null unless setSaveItemViews was called; entry i weakly holds the view last bound at
     * position i, so a collected view reads back as null.
     */
    private List<WeakReference<View>> mView; // 缓存的ItemView
    protected OnItemClickListener onItemClickListener;
    protected MyItemTouchHelper mItemTouchHelper;
    protected OnDragListener mDragListener;
    /**
     * Set only by setDrag; while null, clicks report the bind-time position instead of one
     * corrected for headers.
     */
    private ZMRecyclerView mZMRecycleView;
    /**
     * Snapshot filled by setSaveTempData and copied back by resetData.
     */
    protected ArrayList<T> mTempDataList = new ArrayList<T>();

    // 需要保存ItemView调用
    public void setSaveItemViews() {
        // Replaces any earlier cache, so views recorded before this call are forgotten.
        mView = new ArrayList<>();
    }

    // 保存一份原始数据
    public void setSaveTempData() {
        // Copies element references, so later edits inside an item show in both lists, while later
        // adds, removes and reorders of mDataList leave the snapshot as it was.
        if (mTempDataList == null) {
            mTempDataList = new ArrayList<T>();
        } else {
            mTempDataList.clear();
        }
        if (mDataList != null) {
            mTempDataList.addAll(mDataList);
        }
    }

    //重置数据
    public void resetData() {
        // Rebuilds the live list in place from the snapshot; with no snapshot taken yet it ends
        // empty, since mTempDataList starts as an empty list.
        if (mDataList == null) {
            mDataList = new ArrayList<T>();
        } else {
            mDataList.clear();
        }
        if (mTempDataList != null) {
            mDataList.addAll(mTempDataList);
        }
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    //TYPE枚举
    public void setIEnum(IEnum IEnum) {
        mIEnum = IEnum;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, final int position, List payloads) {
        // An index in mView is the row position. A recycled view is dropped from its old index.
        if (mView != null) {
            for (int i = 0; i < mView.size(); i++) {
                if (mView.get(i).get() == holder.itemView) {
                    mView.set(i, new WeakReference<View>(null));
                }
            }
            // Pads with empty references so the set call below stays in range, e.g. size 2 and
            // position 4 adds three entries before setting index 4.
            while (mView.size() <= position) {
                mView.add(new WeakReference<View>(null));
            }
            mView.set(position, new WeakReference<View>(holder.itemView));
        }
        // With drag set up, the position is read at click time. mSelectIndex is updated before
        // the listener runs, and also when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound, so without drag a
                // row moved since then reports its old index.
                int clickPosition = mZMRecycleView == null ? position : getViewHolderPosition(holder);
                mSelectIndex = clickPosition;
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(clickPosition, v);
            }
        });
        // The framework's default payload overload calls the two-argument onBindViewHolder, which
        // is where subclasses bind the row data.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Returns null when caching is off, when the position was never bound, or when the view has
     * since been collected or rebound to another position.
     */
    public View getItemView(int position) {
        if (mView == null || mView.isEmpty() || mView.size() <= position) {
            return null;
        } else {
            return mView.get(position).get();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        // A null list gives null; otherwise an index outside the list throws as ArrayList.get
        // does.
        return mDataList == null ? null : mDataList.get(position);
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * 更新数据
     *
     * @param dataList 数据
     */
    public void setDataList(Collection<T> dataList) {
        // Clears and refills the same list object, so a list earlier returned by getDataList sees
        // the new contents.
        if (mDataList != null)
            mDataList.clear();
        else
            mDataList = new ArrayList<>();
        if (dataList != null)
            mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param dataList 数据
     */
    public void setDataList(T[] dataList) {
        // Refills the existing list object; a null array just leaves it empty.
        mDataList.clear();
        if (dataList != null) {
            for (T aDataList : dataList) {
                mDataList.add(aDataList);
            }
        }
        notifyDataSetChanged();
    }

    public void add(T entity) {
        // Inserts at the top of the list.
        add(entity, 0);
    }

    //添加
    public void add(T entity, int position) {
        if (mDataList == null)
            mDataList = new ArrayList<>();
        addObj(entity, position);
        notifyItemInserted(position);
        notifyDataSetChanged();
    }

    //替换
    public void replace(T entity, int position) {
        replaceObj(entity, position);
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions change nothing; otherwise the new item takes the same index, e.g. on
     * a 3-item list position 2 is removed and addObj then appends, which lands again at index 2.
     */
    public void replaceObj(T entity, int position) {
        if (mDataList == null)
            mDataList = new ArrayList<>();
        if (mDataList.size() > position) {
            mDataList.remove(position);
            addObj(entity, position);
        }
    }


    /**
     * Positions at or past the end append, so position 10 on a 3-item list puts the item at index
     * 3.
     */
    private void addObj(T entity, int position) {
        if (mDataList.size() > position)
            mDataList.add(position, entity);
        else
            mDataList.add(entity);
    }

    public void addAll(Collection<T> entities) {
        if (entities != null) {
            // Index of the first new item, taken before the add so the range notice starts there.
            int lastIndex = mDataList.size();
            if (mDataList.addAll(entities)) {
                notifyItemRangeInserted(lastIndex, entities.size());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     *
     * @param position
     */
    public void remove(int position) {
        // An empty list is left alone, but a position outside a non-empty list throws from
        // ArrayList.remove.
        if (mDataList.size() > 0) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Called after each move step during a drag, with raw adapter positions that include header
     * views.
     */
    public interface OnDragListener {

        void onDragComlete(int fromPosition, int toPosition);
    }

    public interface OnItemClickListener {
        /**
         * item
         *
         * @param position item位置
         * @param view     视图view
         */
        void onItemClick(final int position, View view);
    }

    /**
     * Call with the recycler view this adapter is shown in before any drag; it replaces that
     * view's touch listener, and from then on every position read from a holder is corrected for
     * header views.
     */
    public void setDrag(ZMRecyclerView recyclerView) {
        mZMRecycleView = recyclerView;
        mItemTouchHelper = new MyItemTouchHelper(new MyItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Each time the helper asks this, refresh and load-more are switched off so they
                // cannot fire while a row is being moved.
                if (mIsControlRecycleView) {
                    mZMRecycleView.setLoadMoreEnabled(false);
                    mZMRecycleView.setPullRefreshEnabled(false);
                }
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Staggered grids may drag in all four directions; linear lists, grids included
                // since GridLayoutManager extends LinearLayoutManager, drag up and down and carry
                // start/end swipe flags; any other layout gets no movement.
                int dragFlags = 0;
                int swipt = 0;
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP |
                            ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipt = ItemTouchHelper.START | ItemTouchHelper.END;
                }
                return makeMovementFlags(dragFlags, swipt);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder source,
                                  RecyclerView.ViewHolder target) {
                // Rows of different view types never swap places.
                if (source.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                onItemDragMoving((BindingViewHolder) source, (BindingViewHolder) target);
                return true;
            }

            @Override
            public void onChildDraw(Canvas c,
                                    RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder,
                                    float dX,
                                    float dY,
                                    int actionState,
                                    boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Fades the row as it slides, e.g. dX = -100 on a 400-pixel-wide row gives
                    // alpha 0.75.
                    final float alpha = 1 - Math.abs(dX) / ((BindingViewHolder) viewHolder).itemView.getWidth();
                    ((BindingViewHolder) viewHolder).itemView.setAlpha(alpha);
                    ((BindingViewHolder) viewHolder).itemView.setTranslationX(dX);
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(mZMRecycleView);
        mZMRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP ends the gesture and re-enables the refresh and load-more switched off
                // when the drag began; returning false lets the recycler view handle the event as
                // usual.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (mIsControlRecycleView) {
                            mZMRecycleView.setLoadMoreEnabled(true);
                            mZMRecycleView.setPullRefreshEnabled(true);
                        }
                        break;

                }
                return false;
            }
        });
    }

    /**
     * Moves the dragged item with adjacent swaps so the items in between shift by one: from 1 to 3
     * swaps (1,2) then (2,3), leaving the item at 3 and the old items 2 and 3 at 1 and 2.
     */
    public void onItemDragMoving(BindingViewHolder source, BindingViewHolder target) {
        int fromPosition = getViewHolderPosition(source);
        int toPosition = getViewHolderPosition(target);
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getDataList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getDataList(), i, i - 1);
            }
        }
        // The notice goes to the ZMRecyclerView's wrapping adapter with raw adapter positions,
        // because that adapter's positions include the header views.
        mZMRecycleView.getLRecyclerViewAdapter().notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        //拖动监听不为空时回调
        if (mDragListener != null) {
            mDragListener.onDragComlete(source.getAdapterPosition(), target.getAdapterPosition());
        }
    }

    public int getViewHolderPosition(BindingViewHolder holder) {
        // The wrapping adapter places header views and one more slot before the data: with two
        // headers, adapter position 5 maps to data index 5 - (2 + 1) = 2.
        return holder.getAdapterPosition() - (mZMRecycleView.getHeaderViews().size() + 1);
    }

    public void setIsControlRecycleView(boolean isControlRecycleView) {
        this.mIsControlRecycleView = isControlRecycleView;
    }

    public void setmDragListener(OnDragListener mDragListener) {
        this.mDragListener = mDragListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
