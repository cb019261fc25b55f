/*
 * Drives four shop screens under the app's test harness and checks both what they show and what
 * the test server records after each action. Every test signs in first. Shop records are read back
 * through ShopJobsTest.shop. The address test reuses ShopJobsTest's region helpers, which need the
 * home screen to have written the region table before the editor opens. Tabbed screens are
 * switched by clicking the right radio button and then sliding the pager, so the second fragment
 * has a view before it is searched.
 */
package com.quavavia.shopmanager.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.shop.fragment.ShopCommentFragment;
import com.quavavia.shopmanager.activity.shop.fragment.ShopScoreDetailFragment;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.fragment.ShopBasicInfoFragment;
import com.quavavia.shopmanager.fragment.ShopOnlineInfoFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import static com.quavavia.shopmanager.activity.shop.ShopJobsTest.shop;
import static com.quavavia.shopmanager.activity.shop.ShopJobsTest.tapRegionWhileRead;
import static org.junit.Assert.*;

/** The shop screens nothing starts, started the way their code expects. */
public class ShopInfoScreensTest extends AppTestCase {

    @Test
    public void infoPagerTogglesPaymentsAndWebShop() {
        signIn();
        // One sale is recorded before the screen opens; the monthly figures checked below match 2
        // × 3.0 = 6 and 2 × (3.0 − 1.8) = 2.4.
        sell("1", 2, 3.0, 1.8, 0);
        ShopInfoActivity info = start(ShopInfoActivity.class, new Intent());
        View basic = fragment(info, ShopBasicInfoFragment.class).getView();
        CompoundButton alipay = basic.findViewById(R.id.alipay_switch), wx = basic.findViewById(R.id.weixin_switch);
        // The switches are filled in after the shop data loads, so the test waits for both to be
        // checked and visible before reading the page or clicking.
        waitFor("payment switches", () -> alipay.isChecked() && wx.isChecked() && alipay.isShown());
        // this month's sales and profit
        assertTrue(text(basic), has(basic, "月销售|¥6|月利润|¥2.4|"));
        // the licence period runs from its start to its end date
        String period = DateTools.getDateYMD(shop(1).getLongValue("empowe_start_date")) + " 至 "
                + DateTools.getDateYMD(shop(1).getLongValue("empowe_end_date"));
        assertTrue(text(basic), has(basic, period));
        // Each click turns one payment method off, and the wait passes only once the server's shop
        // record holds 0 for that flag.
        click(alipay);
        waitFor("alipay off", () -> shop(1).getIntValue("is_alipay") == 0);
        click(wx);
        waitFor("wechat pay off", () -> shop(1).getIntValue("is_wxpay") == 0);
        // Besides the radio button, the pager is slid so the online-info fragment has a view when
        // it is looked up.
        click(info, R.id.rb_right);
        slide(info.findViewById(R.id.view_pager));
        CompoundButton online = fragment(info, ShopOnlineInfoFragment.class).getView().findViewById(R.id.online_status);
        assertTrue(online.isChecked());
        // The online tab shows the same licence period as the basic tab.
        assertTrue(has(fragment(info, ShopOnlineInfoFragment.class).getView(), period));
        click(online);
        waitFor("web shop off", () -> shop(1).getIntValue("is_online_business") == 0);
    }

    @Test
    public void scoreAndComments() {
        signIn();
        ShopCommentActivity c = start(ShopCommentActivity.class, new Intent());
        View score = fragment(c, ShopScoreDetailFragment.class).getView();
        // comments scored 5/5/5, 3/4/3 and 2/2/1
        waitFor("scores", () -> "33.33%".equals(text(score, R.id.speed_good_value)));
        assertEquals("66.67%", text(score, R.id.service_good_value));
        assertEquals("33.33%", text(score, R.id.goods_bad_value));
        click(c, R.id.rb_right);
        View comments = fragment(c, ShopCommentFragment.class).getView();
        waitFor("comments", () -> shown(comments, "送货很快") != null && shown(comments, "缺货了") != null);
    }

    @Test
    public void noticeAndPhoneEditorsHandBackText() {
        signIn();
        // The current notice arrives as the "notice" extra, and the edited text goes back under
        // the same key.
        ShopNoticeActivity notice = start(ShopNoticeActivity.class, new Intent().putExtra("notice", "满30元免费配送"));
        EditText text = notice.findViewById(R.id.edit_text);
        text.setText("满50元免费配送");
        // The counter shows the typed length against a limit of 200: the eight characters of
        // 满50元免费配送 give 8/200.
        assertEquals("8/200", text(notice, R.id.note));
        click(notice, "保存");
        assertEquals("满50元免费配送", Shadows.shadowOf(notice).getResultIntent().getStringExtra("notice"));

        Shop shop = AppApplication.getInstance().mUserModel.mShop;
        // The phone editor takes the signed-in user's shop as the "shop" extra and shows its
        // stored number in the first field.
        ModifyPhoneActivity phones = start(ModifyPhoneActivity.class, new Intent().putExtra("shop", shop));
        assertEquals("0571-8800001", text(phones, R.id.modify_phone_num));
        click(phones, R.id.add_one);
        View list = phones.findViewById(R.id.phone_num_list);
        shown(list, "");
        // add_one appends a field, so the new number is typed into the list's second child.
        EditText second = (EditText) ((android.view.ViewGroup) list).getChildAt(1).findViewById(R.id.modify_phone_num);
        second.setText("12");
        click(phones, "保存");
        // A two-digit number is refused: the screen stays open and a toast appears.
        assertFalse(phones.isFinishing());
        assertNotNull(toast());
        second.setText("13700000001");
        click(phones, "保存");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(phones).getResultCode());
        // On success the numbers come back in field order, joined by a comma.
        assertEquals("0571-8800001,13700000001", Shadows.shadowOf(phones).getResultIntent().getStringExtra("phones"));
    }

    @Test
    public void addressEditorSavesRegionAndManager() {
        signIn();
        // the home screen's menu keeps the region list the picker reads
        start(HomeActivity.class, new Intent());
        waitFor("regions", ShopJobsTest::regionsKept);
        // The selector tapped while the regions are still being read is the parent view of
        // tv_area_value.
        AdressManagerActivity edit = tapRegionWhileRead(AdressManagerActivity.class, new Intent(),
                a -> (View) a.findViewById(R.id.tv_area_value).getParent());
        type(edit, R.id.tv_lead_person_value, "王店长");
        type(edit, R.id.tv_address_value, "滨江路1号");
        click((View) edit.findViewById(R.id.tv_area_value).getParent());
        pickWheels(edit, 0, 1);
        TextView area = edit.findViewById(R.id.tv_area_value);
        waitFor("the region shown", () -> "浙江省 宁波市 海曙区".equals(area.getText().toString()));
        // The 保存 label is looked up inside the parent of tv_address rather than in the whole
        // screen.
        click((View) edit.findViewById(R.id.tv_address).getParent(), "保存");
        waitFor("saved", edit::isFinishing);
        assertEquals("王店长", shop(1).getString("manager_name"));
        assertEquals("滨江路1号", shop(1).getString("address"));
        // Only the district name is stored in area, not the full path shown on screen.
        assertEquals("海曙区", shop(1).getString("area"));
    }
}
