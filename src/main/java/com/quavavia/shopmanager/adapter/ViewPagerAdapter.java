/*
 * Serves a fixed list of ready-made views to a ViewPager. instantiateItem attaches the view at a
 * position to the pager's container and returns that view as the page key. isViewFromObject
 * matches the key by identity, and destroyItem detaches the view again.
 */
package com.quavavia.shopmanager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a fixed list of views, one view per page.
 */
public class ViewPagerAdapter extends PagerAdapter {

    protected List<View> mViews;

    public ViewPagerAdapter(List<View> views) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A given
        // list is kept by reference, so later changes to it show up in getCount and
        // instantiateItem.
        mViews = views == null ? new ArrayList<View>() : views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view may have only one parent, and addView throws IllegalStateException for a view
        // that is still attached elsewhere, so the view is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
