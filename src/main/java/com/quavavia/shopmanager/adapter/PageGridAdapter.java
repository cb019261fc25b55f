/*
 * Feeds a paged grid of Entrance cells, each drawn as a square of the given width with a name and
 * an image resource. setDataList computes the page count from the grid's rows and columns, writes
 * it back into the PageGridView's fields and shows or hides the page indicator. It then rebuilds
 * the data list in a reordered, padded form, and the other methods only read that list. Padding
 * cells come from getEmpty and render as blank squares that still take up space.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Entrance;
import com.quavavia.shopmanager.databinding.ViewBusinessItemBinding;
import com.quavavia.shopmanager.widget.pageGrid.MyPageIndicator;
import com.quavavia.shopmanager.widget.pageGrid.PageGridView;

import java.util.ArrayList;
import java.util.List;

public class PageGridAdapter extends PageGridView.PagingAdapter<BindingViewHolder> implements PageGridView.OnItemClickListener {
    private Context mContext;
    private List<Entrance> mDataList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private PageGridView mPageGridView;
    private MyPageIndicator mMyPageIndicator;
    /**
     * Side length in pixels of every cell; onCreateViewHolder uses it for both height and width.
     */
    private int mWidth;

    public PageGridAdapter(Context context, PageGridView pageGridView, MyPageIndicator myPageIndicator, int width) {
        mContext = context;
        mWidth = width;
        mPageGridView = pageGridView;
        mMyPageIndicator = myPageIndicator;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public Entrance getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public void onItemClick(PageGridView parent, int position) {

    }

    @Override
    public List getData() {
        return mDataList;
    }

    /**
     * A padding cell: its empty name and id 0 make onBindViewHolder hide both the text and the
     * image, leaving a blank square.
     */
    @Override
    public Object getEmpty() {
        Entrance entrance = new Entrance();
        entrance.name = "";
        entrance.id = 0;
        return entrance;
    }


    public void setDataList(List<Entrance> list) {
        mDataList.clear();
        // Page count is the ceiling of list size over cells per page. With 2 rows and 4 columns
        // there are 8 cells per page, so 10 entries give 10/8 = 1, plus one for the remainder of
        // 2, making 2 pages. An empty list gives 0 pages and an empty data list.
        mPageGridView.mOnePageSize = mPageGridView.mRows * mPageGridView.mColums;
        mPageGridView.mPageSize = list.size() / mPageGridView.mOnePageSize;
        if (list.size() % mPageGridView.mOnePageSize != 0)
            mPageGridView.mPageSize++;
        // The indicator is hidden for a single page and shown for several.
        if (mPageGridView.mPageSize <= 1)
            mMyPageIndicator.setVisibility(View.GONE);
        else
            mMyPageIndicator.setVisibility(View.VISIBLE);
        List list1 = new ArrayList();
        for (int page = 0; page < mPageGridView.mPageSize; page++) {
            for (int columInner = 0; columInner < mPageGridView.mColums; columInner++) {
                for (int rowInner = 0; rowInner < mPageGridView.mRows; rowInner++) {
                    // Walks each page column by column, and within a column row by row, taking the
                    // entry at its row-major index. For 2 rows and 4 columns, page 0 yields
                    // indexes 0,4,1,5,2,6,3,7. Indexes past the list, such as 10 to 15 on the
                    // second page of 10 entries, become empty cells, so every page is full.
                    int index = rowInner * mPageGridView.mColums + columInner + page * mPageGridView.mOnePageSize;
                    if (index > list.size() - 1)
                        list1.add(getEmpty());
                    else
                        list1.add(list.get(index));
                }
            }
        }
        mDataList.addAll(list1);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBusinessItemBinding bindingTitle = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_business_item, parent, false);
        ViewGroup.LayoutParams params = bindingTitle.getRoot().getLayoutParams();
        params.height = mWidth;
        params.width = mWidth;
        bindingTitle.getRoot().setLayoutParams(params);
        return new BindingViewHolder<ViewBusinessItemBinding>(bindingTitle);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Entrance entrance = mDataList.get(position);
        if (entrance != null) {
            ViewBusinessItemBinding binding = (ViewBusinessItemBinding) holder.getBinding();
            if (StringUtils.isEmpty(entrance.name)) {
                binding.name.setVisibility(View.INVISIBLE);
            } else {
                binding.name.setVisibility(View.VISIBLE);
                binding.name.setText(entrance.name);
            }
            // entrance.id is used directly as a drawable resource id, with 0 meaning no image.
            if (entrance.id == 0) {
                binding.image.setVisibility(View.INVISIBLE);
            } else {
                binding.image.setVisibility(View.VISIBLE);
                binding.image.setImageResource(entrance.id);
            }
        }
    }

    /**
     * The position itself serves as the item id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
