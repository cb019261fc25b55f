/*
 * Shows a grid of selectable cells as a LinearLayout that wraps a data-bound GridView, backed
 * either by an IEnum array or, when built with isKeyModel true, by an IKeyModel list. The setDate
 * overloads load data and selection, and the item click listener changes the selection. Both then
 * call updateAdapter, which copies the selection into the inner FilterAdapter, redraws the cells
 * and resizes the GridView to the total row height. setHeight turns the longest label's pixel
 * width into a fixed cell height once the grid width is known from the first layout pass. The enum
 * mode supports single selection or multi-selection within min/max counts, and reports choices
 * through the two listener interfaces.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.bean.RevenueType;
import com.quavavia.shopmanager.databinding.ViewCustomGirdBinding;
import com.quavavia.shopmanager.model.IKeyModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomGridView extends LinearLayout {
    public static final int DEFALUT_COLUMN = 2;
    public static final int DEFALUT_ALL_COLUMN_COLUMN = 3;
    private int mWidth;
    private int mHeight;
    /**
     * Current single selection in enum mode; a click sets it even in multi-select mode.
     */
    private IEnum mSelectIEnum;
    private IKeyModel mIkeyModel;
    private IEnum[] mIEnumList;
    /**
     * Data for key-model mode; stays null until the RevenueType overload of setDate is called.
     */
    private ArrayList<IKeyModel> mIKeyModels;

    private onClickItemListener mOnClickItemListener;
    private LayoutInflater mLayoutInflater;
    private onClickMulItemListener mOnClickMulItemListener;
    private ViewCustomGirdBinding mBinding;
    /**
     * Becomes true only through the IEnum[] selection overload of setDate, and nothing sets it
     * back to false.
     */
    private boolean mIsMulSelect;
    /**
     * Multi-select choices; it is replaced by a new array on each toggle and becomes null when the
     * last choice is removed.
     */
    private IEnum[] mSelectIEnumList;
    private int mMulSelectedMaxNum = DEFALUT_ALL_COLUMN_COLUMN;
    private int mMulSelectedMinNum = 1;
    private String mPrompt;
    private Activity mActivity;
    /**
     * Picks the data mode for the whole view; it must be set before initView, which is why the
     * third constructor assigns it before calling initView.
     */
    private boolean mIsKeyModel;
    /**
     * Column count of this grid. Each constructor sets it to 3, and setGridViewolumn changes it;
     * it is also the row step in setListViewHeight.
     */
    private int mColumn;
    private FilterAdapter mFilterAdapter;

    public interface onClickItemListener {
        public void onClickCall(IEnum mIEnum);
    }

    public interface onClickMulItemListener {
        public void onClickCall(IEnum[] mIEnum);
    }

    public CustomGridView(Context context) {
        super(context);
        // The context is cast to Activity, so any other Context fails here.
        mActivity = (Activity) context;
        initView();

    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        initView();
    }

    public CustomGridView(Context context, boolean isKeyModel) {
        super(context);
        mIsKeyModel = isKeyModel;
        mActivity = (Activity) context;
        initView();
    }

    public void setPrompt(String prompt) {
        mPrompt = prompt;
    }

    public void setMaxSelectedNum(int mulSelectedNum) {
        mMulSelectedMaxNum = mulSelectedNum;
    }

    public void setMulSelectedMinNum(int mulSelectedMinNum) {
        mMulSelectedMinNum = mulSelectedMinNum;
    }

    private void initView() {
        mColumn = DEFALUT_ALL_COLUMN_COLUMN;
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_custom_gird, null, false);
        addView(mBinding.getRoot(), lp);
        mBinding.customGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, on the first layout that gives
                // the grid a width.
                mBinding.customGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mWidth = mBinding.customGridView.getWidth();
                // setDate may have run while the width was still 0; this recomputes the cell
                // height now that the width is known.
                boolean ishasHeight = setHeight(getMaxLenghtText());
                if (ishasHeight) {
                    updateAdapter();
                }

            }
        });
        if (mIsKeyModel) {
            // The data fields are usually still null here; setDate later writes its lists straight
            // into the adapter's own fields.
            mFilterAdapter = new FilterAdapter(mIKeyModels, mIkeyModel);
        } else {
            mFilterAdapter = new FilterAdapter(mIEnumList, mSelectIEnum);
        }
        mBinding.customGridView.setAdapter(mFilterAdapter);

        mBinding.customGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsKeyModel) {
                    // Key-model mode only stores the clicked item and refreshes, and neither
                    // listener is notified.
                    mIkeyModel = (IKeyModel) mFilterAdapter.getItem(position);
                } else {
                    mSelectIEnum = (IEnum) mFilterAdapter.getItem(position);
                    if (mIsMulSelect) {
                        if (isContainsSelectedData(mSelectIEnum)) {
                            // Deselecting is refused when the selection is already at the minimum,
                            // for example 1 chosen with a minimum of 1; the prompt is shown if set
                            // and no listener fires.
                            if (mSelectIEnumList != null && mSelectIEnumList.length == mMulSelectedMinNum) {
                                if (!StringUtils.isEmpty(mPrompt)) {
                                    ToastUtils.show(mPrompt);
                                }
                                return;
                            }
                            updateSelectedData(mSelectIEnum);
                        } else {
                            // Adding is refused when the selection is already at the maximum
                            // (default 3); these equality checks do not catch a selection array
                            // that is already past the limit.
                            if (mSelectIEnumList != null && mSelectIEnumList.length == mMulSelectedMaxNum) {
                                if (!StringUtils.isEmpty(mPrompt)) {
                                    ToastUtils.show(mPrompt);
                                }
                                return;
                            }
                            updateSelectedData(mSelectIEnum);
                        }
                    }
                    // In single-select mode this passes whatever mSelectIEnumList holds, which may
                    // be null.
                    if (mOnClickMulItemListener != null) {
                        mOnClickMulItemListener.onClickCall(mSelectIEnumList);
                    }
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClickCall(mSelectIEnum);
                    }
                }
                updateAdapter();
            }
        });
    }

    /**
     * 判断当前多选集合是否有选择的item
     *
     * @return boolean 是否有
     */
    private boolean isContainsSelectedData(IEnum selectIEnum) {
        boolean isContains = false;
        if (mSelectIEnumList != null) {
            for (IEnum iEnum : mSelectIEnumList) {
                // Matches by equals, so how IEnum implements equality decides membership.
                if (iEnum.equals(selectIEnum)) {
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    /**
     * Toggles the item: it rebuilds the array without the item, and appends it if it was absent.
     * For example, [A,B] with A gives [B], and [B] with C gives [B,C]. The caller's original array
     * is never written to.
     */
    private void updateSelectedData(IEnum selectIEnum) {
        IEnum[] temp = null;
        boolean isdelect = false;
        if (mSelectIEnumList != null) {
            for (IEnum iEnum : mSelectIEnumList) {
                if (iEnum.equals(selectIEnum)) {
                    isdelect = true;
                } else {
                    temp = copyObj(temp, iEnum);
                }
            }
        }
        if (!isdelect) {
            temp = copyObj(temp, selectIEnum);
        }
        mSelectIEnumList = temp;
    }

    /**
     * Returns a new array one longer than old (or length 1 when old is null) with ienum last, so
     * each append copies the whole array.
     */
    private IEnum[] copyObj(IEnum[] old, IEnum ienum) {
        IEnum[] temp;
        if (old == null) {
            temp = new IEnum[1];
        } else {
            temp = new IEnum[old.length + 1];
            System.arraycopy(old, 0, temp, 0, old.length);
        }
        temp[temp.length - 1] = ienum;
        return temp;
    }

    /**
     * 设置上下左右距离
     */
    public void setGridViewMargin(int left, int top, int right, int bottom) {
        // Sets padding on the grid's container; the method name says margin, but padding is what
        // changes.
        mBinding.llvGridView.setPadding(left, top, right, bottom);
    }

    /**
     * 设置上下左右距离
     */
    public void setGridViewMargin(int dimenId) {
        mBinding.llvGridView
                .setPadding((int) ResourceUtils.getDimensAsId(dimenId), (int) ResourceUtils.getDimensAsId(dimenId), (int) ResourceUtils.getDimensAsId(dimenId), (int) ResourceUtils.getDimensAsId(dimenId));
    }

    /**
     * 设置列数
     */
    public void setGridViewolumn(int column) {
        // Only the column count changes here; cell height is recomputed the next time setHeight
        // runs with the new mColumn.
        mColumn = column;
        mBinding.customGridView.setNumColumns(mColumn);
    }

    /**
     * 设置列数
     */
    public void setReportGridViewolumn() {
        // Fixed four-column layout, paired with setReportGridViewMargin.
        mColumn = 4;
        mBinding.customGridView.setNumColumns(mColumn);
    }

    /**
     * 设置上下左右距离
     */
    public void setReportGridViewMargin() {
        mBinding.llvGridView.setPadding((int) ResourceUtils.getDimensAsId(R.dimen.mini_size), (int) ResourceUtils.getDimensAsId(R.dimen
                .small_size), (int) ResourceUtils.getDimensAsId(R.dimen.mini_size), (int) ResourceUtils.getDimensAsId(R.dimen.small_size));
    }

    /**
     * 设置想要设置的数据
     */
    public void setDate(List<RevenueType> list, IKeyModel selectedKeyModel) {
        // A null list is ignored, so the earlier data and selection stay.
        if (null != list) {
            ArrayList<IKeyModel> iKeyModels = new ArrayList<IKeyModel>();
            String maxText = "";
            for (RevenueType revenueType : list) {
                iKeyModels.add(revenueType);
                if (!StringUtils.isEmpty(revenueType.category_name) && maxText.length() < revenueType.category_name.length()) {
                    maxText = revenueType.category_name;
                }
            }
            // Each RevenueType is stored as an IKeyModel, and selection is matched later by
            // getValue, not by identity.
            mIKeyModels = iKeyModels;
            mIkeyModel = selectedKeyModel;
            mFilterAdapter.mIKeyModels = mIKeyModels;
            // Returns false without changing mHeight if the grid has not been laid out yet; the
            // global layout listener covers that case.
            setHeight(getMaxLenghtText());
            updateAdapter();
        }
    }

    /**
     * 设置想要设置的数据
     */
    public void setDate(IEnum[] list, IEnum selectedIEnum) {
        // Does not reset multi-select mode if an earlier call turned it on.
        mIEnumList = list;
        mSelectIEnum = selectedIEnum;
        setHeight(getMaxLenghtText());
        mFilterAdapter.mIEnumList = mIEnumList;
        updateAdapter();
    }

    /**
     * 设置想要设置的数据
     */
    public void setDate(IEnum[] list, IEnum[] selectedIEnums) {
        mIEnumList = list;
        // The given array is stored as is; toggles replace it rather than change it.
        mSelectIEnumList = selectedIEnums;
        mIsMulSelect = true;
        setHeight(getMaxLenghtText());
        mFilterAdapter.mIEnumList = mIEnumList;
        updateAdapter();
    }

    /**
     * 设置想要设置的数据
     */
    public void setDate(IEnum selectedIEnums) {
        // Changes only the single selection; the data and cell height stay as they were.
        mSelectIEnum = selectedIEnums;
        updateAdapter();
    }

    /**
     * 得到最长数据的内容
     *
     * @return String 最长的内容
     */
    private String getMaxLenghtText() {
        // Returns the key with the most characters, skipping empty keys; on a tie the first one
        // wins, and an empty or null list gives "".
        String maxText = "";
        if (mIsKeyModel) {
            if (mIKeyModels != null) {
                for (IKeyModel iEnum : mIKeyModels) {
                    if (!StringUtils.isEmpty(iEnum.getKey()) && maxText.length() < iEnum.getKey().length()) {
                        maxText = iEnum.getKey();
                    }
                }
            }
        } else {
            if (mIEnumList != null) {
                for (IEnum iEnum : mIEnumList) {
                    if (!StringUtils.isEmpty(iEnum.getKey()) && maxText.length() < iEnum.getKey().length()) {
                        maxText = iEnum.getKey();
                    }
                }
            }
        }
        return maxText;
    }

    /**
     * 得到数据中最长的内容根据长度设置高度
     *
     * @return boolean true 代表设置了高度，false 没有拿得到宽度或内容无需换行
     */
    private boolean setHeight(String maxText) {
        boolean istrue = false;
        // Needs the grid width, so it does nothing until the first layout pass has set mWidth.
        if (mWidth != 0) {
            Paint paint = new Paint();
            paint.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_normal));
            paint.setColor(ResourceUtils.getColorAsId(R.color.light_silver));
            Rect rect = new Rect();
            paint.getTextBounds(maxText, 0, maxText.length(), rect);
            float maxTextWidth = rect.width();
            // Space for text in one cell: the column width (integer division) minus four mini_size
            // margins. For example, 1080 px over 3 columns with a 10 px mini_size gives 360 − 40 =
            // 320.
            int textWidth = (int) ((mWidth / mColumn) - (ResourceUtils.getDimensAsId(R.dimen.mini_size) * 2) - (ResourceUtils.getDimensAsId
                    (R.dimen.mini_size) * 2));
            // Only labels wider than a cell change mHeight; otherwise the previous height (0 at
            // first) is kept.
            if (textWidth < maxTextWidth) {
                istrue = true;
                // Number of lines, rounded up: 700 px of text in 320 px is 2.19, giving 3 lines.
                // The height is then 36 dp plus two extra text-line heights.
                int lineNum = maxTextWidth % textWidth == 0 ? (int) ((maxTextWidth / textWidth)) : (int) (maxTextWidth / textWidth) + 1;
                mHeight = DensityUtils.dip2px(mActivity, 36) + ((lineNum - 1) * rect.height());
            }
        }
        return istrue;
    }

    /**
     * 得到选中的对象
     *
     * @return IEnum 选中的对象
     */
    public IEnum getSelectDateIEnum() {
        return mSelectIEnum;

    }

    public IKeyModel getSelectIKeyModel() {
        return mIkeyModel;
    }

    /**
     * 得到此视图
     *
     * @return View 视图
     */
    public View getView() {

        return mBinding.llvGridView;
    }

    /**
     * 更新布局
     */
    private void updateAdapter() {
        // Pushes the current selection into the adapter, whose fields are separate from the outer
        // ones.
        if (mIsKeyModel) {
            mFilterAdapter.mIkeyModel = mIkeyModel;

        } else {
            mFilterAdapter.mSelectedIEnum = mSelectIEnum;
        }
        // 刷新适配器
        mFilterAdapter.notifyDataSetChanged();
        setListViewHeight(mBinding.customGridView);

    }

    /**
     * Makes the GridView as tall as all its rows so it does not scroll inside a parent. It
     * measures only the first item of each row, so it assumes the cells in a row share that item's
     * height.
     */
    public void setListViewHeight(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            // Steps by mColumn to visit one item per row: 7 items in 3 columns measure items 0, 3
            // and 6.
            for (int i = 0, len = listAdapter.getCount(); i < len; i = i + mColumn) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural size.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight;

            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        }
    }

    public void setOnClickItemListener(onClickItemListener mOnClickListener) {
        this.mOnClickItemListener = mOnClickListener;
    }

    public void setOnClickMulItemListener(onClickMulItemListener mOnClickMulItemListener) {
        this.mOnClickMulItemListener = mOnClickMulItemListener;
    }

    /**
     * Reads the outer mIsKeyModel, mIsMulSelect and mHeight directly, so the mode and cell height
     * follow the enclosing view.
     */
    class FilterAdapter extends BaseAdapter {
        private IEnum[] mIEnumList;
        ArrayList<IKeyModel> mIKeyModels;
        public IEnum mSelectedIEnum = null;
        IKeyModel mIkeyModel;

        public FilterAdapter(ArrayList<IKeyModel> list, IKeyModel selectedKeyModel) {
            this.mIKeyModels = list;
            mIkeyModel = selectedKeyModel;
        }

        public FilterAdapter(IEnum[] list, IEnum selectedIEnum) {
            this.mIEnumList = list;
            mSelectedIEnum = selectedIEnum;
        }

        @Override
        public int getCount() {
            int count = 0;
            if (mIsKeyModel) {
                if (mIKeyModels != null) {
                    count = mIKeyModels.size();
                }
            } else {
                if (mIEnumList != null) {
                    count = mIEnumList.length;
                }
            }
            return count;
        }

        /**
         * Returns null when the current mode's data is null.
         */
        @Override
        public Object getItem(int position) {
            Object temp = null;
            if (mIsKeyModel) {
                if (mIKeyModels != null) {
                    temp = mIKeyModels.get(position);
                }
            } else {
                if (mIEnumList != null) {
                    temp = mIEnumList[position];
                }
            }
            return temp;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses recycled cells through the ViewHolder tag to avoid inflating and looking up
            // the TextView again.
            if (null == convertView) {
                convertView = mLayoutInflater.inflate(R.layout.view_type_item, null);
                viewHolder = new ViewHolder();
                viewHolder.typeTv = (TextView) convertView.findViewById(R.id.text_view);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A computed height is applied to every cell, so all cells in the grid share the
            // height of the longest label.
            if (mHeight > 0) {
                viewHolder.typeTv.getLayoutParams().height = mHeight;
                viewHolder.typeTv.setGravity(Gravity.CENTER);
            }
            if (mIsKeyModel) {
                convertView.setBackgroundColor(ResourceUtils.getColorAsId(R.color.bg_main2));
                IKeyModel iKeyModel = mIKeyModels.get(position);
                if (iKeyModel != null) {
                    viewHolder.typeTv.setText(iKeyModel.getKey());
                    // Key models are matched by getValue equality, so a selected model that is a
                    // different object with the same value still shows as selected.
                    if (mIkeyModel != null && mIkeyModel.getValue().equals(iKeyModel.getValue())) {
                        viewHolder.typeTv.setBackgroundResource(R.drawable.shape_blue_corner_frame);
                        viewHolder.typeTv.setTextColor(ResourceUtils.getColorAsId(R.color.white));
                    } else {
                        viewHolder.typeTv.setBackgroundResource(R.drawable.shape_gray_light_circle_frame);
                        viewHolder.typeTv.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                    }
                }
            } else {
                IEnum iEnum = mIEnumList[position];
                if (iEnum != null) {
                    viewHolder.typeTv.setText(iEnum.getKey());
                    boolean selected = false;
                    // Multi-select reads the outer selection array, not mSelectedIEnum.
                    if (mIsMulSelect) {
                        if (isContainsSelectedData(iEnum)) {
                            selected = true;
                        }
                    } else {
                        if (mSelectedIEnum != null && mSelectedIEnum.equals(iEnum)) {
                            selected = true;
                        }
                    }
                    // Selected cells get the blue frame with white text; the others get the gray
                    // frame with black text.
                    if (selected) {
                        viewHolder.typeTv.setBackgroundResource(R.drawable.shape_blue_corner_frame);
                        viewHolder.typeTv.setTextColor(ResourceUtils.getColorAsId(R.color.white));
                    } else {
                        viewHolder.typeTv.setBackgroundResource(R.drawable.shape_gray_light_circle_frame);
                        viewHolder.typeTv.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                    }
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView typeTv;
        }
    }

}
