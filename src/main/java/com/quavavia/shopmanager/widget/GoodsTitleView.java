/*
 * Shows a goods title row inflated with data binding, and marks group goods with a drawable at the
 * right of the title text.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewGoodsTitleBinding;

public class GoodsTitleView extends LinearLayout {
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private ViewGoodsTitleBinding mBinding;


    public GoodsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = (Activity) context;
        initView();
    }


    public GoodsTitleView(Context context) {
        super(context);
        this.mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams wrapContentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the MATCH_PARENT width and WRAP_CONTENT height come from
        // wrapContentParams when the root is added.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_title, null, false);

        addView(mBinding.getRoot(), wrapContentParams);
    }

    public void setData(Goods goods) {
        // A null goods leaves the previous binding and drawable in place.
        if (goods != null) {
            // The layout binds the title to the binding's goods, so the goods goes there.
            mBinding.setGoods(goods);

            if (goods.isGroupGoods()) {
                mBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.shangpin_img_zuhe, 0);
            } else {
                // Clearing the drawable matters when the same view is set again with non-group
                // goods after showing group goods.
                mBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }
}
