// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu), which is not served: only the members this app calls.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * A FragmentActivity with a SlidingMenu. The content view is set as usual; setBehindContentView
 * (or, failing that, onPostCreate) moves the window's content into the SlidingMenu, which then
 * takes the window's content place, with the behind view as its menu. Content views set after that
 * go into the SlidingMenu.
 */
public class SlidingFragmentActivity extends FragmentActivity {

    private SlidingMenu mSlidingMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlidingMenu = new SlidingMenu(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        attachSlidingMenu();
    }

    private void attachSlidingMenu() {
        if (mSlidingMenu.getParent() != null) {
            return;
        }
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // The app sets one content view, which becomes the content above the menu.
        if (content.getChildCount() > 0) {
            mSlidingMenu.setContent(content.getChildAt(0));
        }
        content.addView(mSlidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        if (mSlidingMenu != null && mSlidingMenu.getParent() != null) {
            setContentView(getLayoutInflater().inflate(layoutResID, mSlidingMenu, false));
        } else {
            super.setContentView(layoutResID);
        }
    }

    @Override
    public void setContentView(View view) {
        if (mSlidingMenu != null && mSlidingMenu.getParent() != null) {
            mSlidingMenu.setContent(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (mSlidingMenu != null && mSlidingMenu.getParent() != null) {
            mSlidingMenu.setContent(view);
        } else {
            super.setContentView(view, params);
        }
    }

    public void setBehindContentView(int layoutResID) {
        setBehindContentView(getLayoutInflater().inflate(layoutResID, mSlidingMenu, false));
    }

    public void setBehindContentView(View view) {
        mSlidingMenu.setMenu(view);
        attachSlidingMenu();
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    public void toggle() {
        mSlidingMenu.toggle();
    }

    public void showMenu() {
        mSlidingMenu.showMenu();
    }

    public void showContent() {
        mSlidingMenu.showContent();
    }
}
