package com.quavavia.shopmanager.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.shop.fragment.ShopCommentFragment;
import com.quavavia.shopmanager.activity.shop.fragment.ShopScoreDetailFragment;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.fragment.ShopBasicInfoFragment;
import com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.quavavia.shopmanager.activity.shop.ShopJobsTest.regions;
import static com.quavavia.shopmanager.activity.shop.ShopJobsTest.shop;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.back;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.shown;
import static org.junit.Assert.*;

/** The shop screens nothing starts (P8-P12), started the way their code expects. */
public class ShopInfoScreensTest extends AppTestCase {

    static View tab(android.support.v4.app.FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    @Test
    public void infoPagerTogglesPaymentsAndWebShop() {
        signIn();
        ShopInfoActivity info = start(ShopInfoActivity.class, new Intent());
        View basic = tab(info, ShopBasicInfoFragment.class);
        CompoundButton alipay = basic.findViewById(R.id.alipay_switch), wx = basic.findViewById(R.id.weixin_switch);
        waitFor("payment switches", () -> alipay.isChecked() && wx.isChecked() && alipay.isShown());
        alipay.performClick();
        waitFor("alipay off", () -> shop(1).getIntValue("is_alipay") == 0);
        wx.performClick();
        waitFor("wechat pay off", () -> shop(1).getIntValue("is_wxpay") == 0);
        info.findViewById(R.id.rb_right).performClick();
        CompoundButton online = tab(info, ShopOnlineInfoFragment.class).findViewById(R.id.online_status);
        assertTrue(online.isChecked());
        online.performClick();
        waitFor("web shop off", () -> shop(1).getIntValue("is_online_business") == 0);
    }

    @Test
    public void scoreAndComments() {
        signIn();
        ShopCommentActivity c = start(ShopCommentActivity.class, new Intent());
        View score = tab(c, ShopScoreDetailFragment.class);
        // comments scored 5/5/5, 3/4/3 and 2/2/1
        waitFor("scores", () -> "33.33%".equals(((TextView) score.findViewById(R.id.speed_good_value)).getText().toString()));
        assertEquals("66.67%", ((TextView) score.findViewById(R.id.service_good_value)).getText().toString());
        assertEquals("33.33%", ((TextView) score.findViewById(R.id.goods_bad_value)).getText().toString());
        c.findViewById(R.id.rb_right).performClick();
        View comments = tab(c, ShopCommentFragment.class);
        waitFor("comments", () -> shown(comments, "送货很快") != null && shown(comments, "缺货了") != null);
    }

    @Test
    public void noticeAndPhoneEditorsHandBackText() {
        signIn();
        ShopNoticeActivity notice = start(ShopNoticeActivity.class, new Intent().putExtra("notice", "满30元免费配送"));
        EditText text = notice.findViewById(R.id.edit_text);
        text.setText("满50元免费配送");
        assertEquals("8/200", ((TextView) notice.findViewById(R.id.note)).getText().toString());
        click(notice, "保存");
        assertEquals("满50元免费配送", Shadows.shadowOf(notice).getResultIntent().getStringExtra("notice"));

        Shop shop = AppApplication.getInstance().mUserModel.mShop;
        ModifyPhoneActivity phones = start(ModifyPhoneActivity.class, new Intent().putExtra("shop", shop));
        assertEquals("0571-8800001", ((TextView) phones.findViewById(R.id.modify_phone_num)).getText().toString());
        phones.findViewById(R.id.add_one).performClick();
        View list = phones.findViewById(R.id.phone_num_list);
        shown(list, "");
        EditText second = (EditText) ((android.view.ViewGroup) list).getChildAt(1).findViewById(R.id.modify_phone_num);
        second.setText("12");
        click(phones, "保存");
        assertFalse(phones.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        second.setText("13700000001");
        click(phones, "保存");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(phones).getResultCode());
        assertEquals("0571-8800001,13700000001", Shadows.shadowOf(phones).getResultIntent().getStringExtra("phones"));
    }

    @Test
    public void addressEditorSavesRegionAndManager() {
        signIn();
        // the home screen's menu keeps the region list the picker reads
        start(HomeActivity.class, new Intent());
        waitFor("regions", ShopJobsTest::regionsKept);
        AdressManagerActivity edit = start(AdressManagerActivity.class, new Intent());
        ((TextView) edit.findViewById(R.id.tv_lead_person_value)).setText("王店长");
        ((TextView) edit.findViewById(R.id.tv_address_value)).setText("滨江路1号");
        waitFor("regions on screen", () -> regions(edit) == 2);
        ((View) edit.findViewById(R.id.tv_area_value).getParent()).performClick();
        BottomPickerActivity picker = next(BottomPickerActivity.class);
        android.view.ViewGroup cols = picker.findViewById(R.id.picker_columns);
        android.widget.NumberPicker city = (android.widget.NumberPicker) cols.getChildAt(1);
        city.setValue(1);
        Shadows.shadowOf(city).getOnValueChangeListener().onValueChange(city, 0, 1);
        picker.findViewById(R.id.picker_confirm).performClick();
        back(edit, picker);
        TextView area = edit.findViewById(R.id.tv_area_value);
        waitFor("the region shown", () -> "浙江省 宁波市 海曙区".equals(area.getText().toString()));
        click((View) edit.findViewById(R.id.tv_address).getParent(), "保存");
        waitFor("saved", edit::isFinishing);
        assertEquals("王店长", shop(1).getString("manager_name"));
        assertEquals("滨江路1号", shop(1).getString("address"));
        assertEquals("海曙区", shop(1).getString("area"));
    }
}
