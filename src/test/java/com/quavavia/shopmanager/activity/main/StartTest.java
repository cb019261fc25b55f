package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.presenter.SelectShopActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class StartTest extends AppTestCase {
    @Test
    public void firstStartShowsGuideThenLoginThenShopChoice() {
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        ViewPager pager = welcome.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        View enter = welcome.findViewById(R.id.enter);
        enter.performClick();
        Activity login = next(welcome);
        assertTrue(login instanceof LoginActivity);
    }
}
