package com.quavavia.shopmanager.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The welcome guide pages: a ViewPagerAdapter whose views are handed over after construction.
 */
public class GuidePageAdapter extends ViewPagerAdapter {

    public GuidePageAdapter() {
        super(new ArrayList<View>());
    }

    public void setViewContainter(List<View> views) {
        mViews = views == null ? new ArrayList<View>() : views;
        notifyDataSetChanged();
    }
}
