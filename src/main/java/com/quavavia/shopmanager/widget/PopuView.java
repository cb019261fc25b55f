/*
 * Shows a list of IEnum keys inside a FrameLayout and reports each tapped entry to a
 * PopuItemListener. initView inflates either the default popup layout or a caller-given layout,
 * then attaches the inner adapter to the list_popuwindow ListView. The adapter reads the enum
 * array and text colour straight from the outer fields. For that reason setData and setTextColor
 * only need to notify it to redraw.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 下拉列表
 */
public class PopuView extends FrameLayout implements AdapterView.OnItemClickListener {


    private Activity mActivity;

    private PopuAdater mPopuAdater;
    /**
     * Root of the inflated layout, left public so callers can reach views inside it.
     */
    public View mCurview;
    private IEnum[] mIEnumList;
    private ListView mListView;
    private PopuItemListener mPopuItemListener;
    private int mTextColor;
    /**
     * 0 means the default layout is used.
     */
    private int mLayoutId;

    public PopuAdater getPopuAdater() {
        return mPopuAdater;
    }

    public PopuView(Activity context) {
        super(context);
        mActivity = context;
        initView();
    }

    public PopuView(Activity context, IEnum[] IEnumList) {
        super(context);
        mActivity = context;
        mIEnumList = IEnumList;
        initView();
    }

    public PopuView(PopuItemListener itemListener, Activity context, IEnum[] IEnumList) {
        super(context);
        mPopuItemListener = itemListener;
        mActivity = context;
        mIEnumList = IEnumList;
        initView();
    }

    public PopuView(PopuItemListener itemListener, Activity context, IEnum[] IEnumList, int layoutId) {
        super(context);
        mPopuItemListener = itemListener;
        mActivity = context;
        mIEnumList = IEnumList;
        mLayoutId = layoutId;
        initView();
    }

    private void initView() {
        LayoutParams wrapContentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A custom layout must contain a ListView with id list_popuwindow. Otherwise findViewById
        // returns null and setAdapter throws a NullPointerException.
        if (mLayoutId == 0) {
            mCurview = LayoutInflater.from(mActivity).inflate(R.layout.view_popuwindow, null);
        } else {
            mCurview = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        }
        addView(mCurview, wrapContentParams);
        mPopuAdater = new PopuAdater();
        // The lookup searches this FrameLayout's children, so it finds the list inside mCurview,
        // which was added just above.
        mListView = (ListView) findViewById(R.id.list_popuwindow);
        mListView.setAdapter(mPopuAdater);
        mListView.setOnItemClickListener(this);
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        // A refresh re-binds the visible rows with the new colour; 0 leaves the layout's own
        // colour alone.
        mPopuAdater.notifyDataSetChanged();
    }

    public void setData(IEnum[] IEnumList) {
        this.mIEnumList = IEnumList;
        mPopuAdater.notifyDataSetChanged();
    }


    public interface PopuItemListener {
        void onItemClcik(IEnum IEnum);
    }


    public class PopuAdater extends BaseAdapter {


        @Override
        public int getCount() {
            // A null array gives zero rows, so getView is never asked to index it.
            return mIEnumList != null ? mIEnumList.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return mIEnumList != null ? mIEnumList[position] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int positin, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_list_popu, null);
                viewHolder = new ViewHolder();
                viewHolder.mTextView = (TextView) convertView.findViewById(R.id.tv_item_popu);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Reads the outer array directly, so rows always reflect the array last passed to
            // setData.
            IEnum IEnum = mIEnumList[positin];
            viewHolder.mTextView.setText(IEnum.getKey());
            // Once set to a nonzero value, the colour is applied on every bind, including recycled
            // rows.
            if (mTextColor != 0) {
                viewHolder.mTextView.setTextColor(ResourceUtils.getColorAsId(mTextColor));
            }
            return convertView;
        }

        class ViewHolder {
            TextView mTextView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Taps are ignored when no listener was passed in, since only the constructors set one.
        // The position indexes the array directly because the list has no header rows.
        if (mPopuItemListener != null) {
            mPopuItemListener.onItemClcik(mIEnumList[i]);
        }
    }
}
