/*
 * Provides a compact type picker that shows the current choice and opens a full-screen drop-down
 * list of the other choices. setData supplies the options and the starting choice, and it must be
 * called before the first tap. The first tap on the content area builds the popup lazily; later
 * taps reuse it and toggle it open or shut. Picking an entry updates the label, rebuilds the list
 * without the new choice, closes the popup and reports the choice to the listener. The arrow icon
 * shows "close" while the popup is open, and the dismiss listener puts the "open" icon back.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.widget.MyPopuwindow;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.ItemEnumAdapter;
import com.quavavia.shopmanager.databinding.ViewRecyclerviewBinding;
import com.quavavia.shopmanager.databinding.ViewReportTypeSelectBinding;

import java.util.ArrayList;

/**
 * 类型选择控件
 */
public class TypeView extends LinearLayout implements BaseAdapter.OnItemClickListener {


    /**
     * Created together with the popup. Its list is rebuilt from getData after every pick, so the
     * entry shown as selected is not offered again.
     */
    private ItemEnumAdapter itemEnumAdapter;
    private ViewReportTypeSelectBinding mBinding;
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    /**
     * The full option set. getData filters it against mSelectTypeIEnum to build the popup rows.
     */
    private IEnum[] mTypeIEnumList;
    private View mView;
    private IEnum mSelectTypeIEnum;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Null until the first choiceType call and reused after that, so the adapter and listeners are
     * set up only once.
     */
    private MyPopuwindow mPop;

    public TypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflating context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) context;
        initView();

    }

    public TypeView(Activity context) {
        super(context);
        mActivity = context;
        initView();

    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflated with no parent and then added by hand, so the layout params passed to addView
        // are the ones that apply.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_report_type_select, null, false);
        this.addView(mBinding.getRoot(), wrapContentParams);

        mBinding.llvContentArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeView.this.choiceType();
            }
        });
    }

    public ViewReportTypeSelectBinding getBinding() {
        return mBinding;
    }

    /**
     * Call this before the first tap, because getData reads the array when the popup is built.
     * selectIEnum must not be null, since its key is shown at once.
     */
    public void setData(IEnum[] list, IEnum selectIEnum, View view) {
        this.mTypeIEnumList = list;
        mSelectTypeIEnum = selectIEnum;
        mView = view;
        mBinding.tvType.setText(mSelectTypeIEnum.getKey());

    }

    /**
     * Only replaces the label text. The selected enum and the popup rows stay as they were, so the
     * list still leaves out the earlier choice.
     */
    public void setData(String select) {
        mBinding.tvType.setText(select);


    }

    /**
     * 初始化添加popu
     */
    private void initAddPopu() {
        ViewRecyclerviewBinding typeListBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_recyclerview, null, false);
        itemEnumAdapter = new ItemEnumAdapter(mActivity);
        itemEnumAdapter.setOnItemClickListener(this);
        // Rows come from the options and selection at build time. An options array passed to
        // setData after this point only shows up after the next pick.
        itemEnumAdapter.setDataList(getData());
        typeListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        typeListBinding.recyclerView.addItemDecoration(new MyDecoration(mActivity, LinearLayoutManager.VERTICAL));
        typeListBinding.recyclerView.setAdapter(itemEnumAdapter);
        mPop = PopupWindowUtils.createPopupWindow(mActivity, typeListBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Runs however the popup closes, whether from onItemClick or a second tap in choiceType,
        // so the arrow always returns to the "open" icon.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mBinding.tvArrow.setBackgroundResource(R.mipmap.function_icon_open);
            }
        });
    }

    /**
     * Keeps every option not equal to the selection, in the original order. For example, with
     * options [A, B, C] and B selected the result is [A, C]. Any duplicates of B are dropped as
     * well, because equals is used.
     */
    private ArrayList<IEnum> getData() {
        int length = mTypeIEnumList.length;
        ArrayList<IEnum> list = new ArrayList<IEnum>();
        for (int i = 0; i < length; i++) {
            if (!mTypeIEnumList[i].equals(mSelectTypeIEnum)) {
                list.add(mTypeIEnumList[i]);
            }

        }
        return list;
    }


    @Override
    public void onItemClick(int position, View view) {
        // The item must be read before setDataList replaces the rows, because position points into
        // the list the user tapped.
        mSelectTypeIEnum = itemEnumAdapter.getItem(position);
        itemEnumAdapter.setDataList(getData());
        mBinding.tvType.setText(mSelectTypeIEnum.getKey());
        mPop.dismiss();
        if (mOnItemClickListener != null) {
            // The listener runs after the label and the rows are already updated, so it sees the
            // new selection in the view.
            mOnItemClickListener.onItemClickListener(mSelectTypeIEnum);
        }

    }

    /**
     * Visibility is set when the slide-in starts, so a view that was GONE becomes visible for the
     * whole animation.
     */
    public void show() {
        Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_right_in);
        this.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                TypeView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * GONE is set only when the slide-out ends, so the view stays on screen while it slides away.
     */
    public void hide() {
        Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_right_out);
        this.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TypeView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the newly chosen entry after each pick from the popup.
     */
    public interface OnItemClickListener {
        void onItemClickListener(IEnum iEnum);
    }

    public View getContentArea() {
        return mBinding.llvContentArea;
    }

    /**
     * 选择类型
     */
    public void choiceType() {


        // The popup is built on first use, so setData must already have been called.
        if (mPop == null) {
            initAddPopu();
        }

        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            // The "close" arrow is set before the popup shows. The dismiss listener restores it.
            mBinding.tvArrow.setBackgroundResource(R.mipmap.function_icon_close);
            mPop.showAsDropDown(mBinding.llv, 0, 0);

        }

    }


    /**
     * 设置文本居中
     */
    private void setTextCenter() {

        // Replaces the label's layout params with wrap-size params centered in the parent. These
        // are RelativeLayout params, so the label's parent is expected to be a RelativeLayout.
        android.widget.RelativeLayout.LayoutParams rp = new android.widget.RelativeLayout.LayoutParams
                (android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.tvType.setLayoutParams(rp);
    }

    /**
     * 设置区域居中
     */
    private void setRowCenter() {
        android.widget.RelativeLayout.LayoutParams rp = new android.widget.RelativeLayout.LayoutParams
                (android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.tvType.setLayoutParams(rp);

        // The row is made to fill its parent, centered, so the label centered inside it sits in
        // the middle of the whole area.
        android.widget.RelativeLayout.LayoutParams rpRow = new android.widget.RelativeLayout.LayoutParams
                (android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        rpRow.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBinding.rlvRow.setLayoutParams(rpRow);


    }

}
