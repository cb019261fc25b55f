package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.presenter.SelectShopActivity;

import com.common.lib.widget.EditTextWithLabel;

import org.junit.Test;
import org.robolectric.Shadows;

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
        LoginActivity login = next(LoginActivity.class);
        EditTextWithLabel account = login.findViewById(R.id.account);
        EditTextWithLabel password = login.findViewById(R.id.password);
        account.setText("13800000000");
        password.setText("123456");
        click(login, "登录");
        next(SelectShopActivity.class);
    }
}
