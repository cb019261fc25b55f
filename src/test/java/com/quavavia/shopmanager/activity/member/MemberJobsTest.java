/*
 * Robolectric tests of the member screens. One test searches for a member, opens and edits it with
 * a birthday picker, and checks field validation and the unsaved-changes prompt. Others cover the
 * record lists of a member's purchases, exchanges, stored value and points, the older two-tab
 * consumption screen, and sending a message to members. Each test signs in first and, where it
 * matters, checks the fake server's stored records as well as the screens. sell() puts a till sale
 * for member 1 on the server so the record screens have rows to show.
 */
package com.quavavia.shopmanager.activity.member;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.widget.DatePicker;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDateTimePickerActivity;
import com.quavavia.shopmanager.bean.Member;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

import static com.quavavia.shopmanager.activity.bills.RefundJobsTest.*;
import static org.junit.Assert.*;

/** Members. */
public class MemberJobsTest extends AppTestCase {

    @Test
    public void searchMemberThenEditItWithBirthdayPicker() {
        signIn();
        MemberManagementActivity list = start(MemberManagementActivity.class, new Intent());
        RecyclerView members = list.findViewById(R.id.member_list);
        // Three seeded members load asynchronously.
        waitFor("the members", () -> rows(members).size() == 3);

        click(list.mBaseView.getHeaderView().getRightIcon());
        // a word typed and erased at once searches nothing, so no empty word joins the history
        ViewGroup history = list.findViewById(R.id.history_layout);
        // The count is taken before typing, so a stray history entry from the erased word would
        // change it.
        int entries = history.getChildCount();
        type(list, R.id.edit_text, "1");
        type(list, R.id.edit_text, "");
        // Advancing 1200 ms of main-looper time lets any search delayed by the typing run before
        // the history is counted again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(entries, history.getChildCount());
        // Submitting with the done action runs the search; the phone number should match exactly
        // one member.
        submit(list.findViewById(R.id.edit_text), "13600000002", EditorInfo.IME_ACTION_DONE);
        waitFor("the found member", () -> rows(members).size() == 1 && text(members).contains("钱二"));
        click(rows(members).get(0));
        MemberDetailActivity detail = next(MemberDetailActivity.class);
        waitFor("the detail", () -> text(detail.findViewById(R.id.member_name)).contains("钱二"));

        click(detail, "编辑会员");
        EditMemberActivity edit = next(EditMemberActivity.class);
        click(edit, R.id.birthday_et);
        BottomDateTimePickerActivity picker = next(BottomDateTimePickerActivity.class);
        DatePicker date = picker.findViewById(R.id.date);
        date.setYear(1991);
        // Month 5 shows as 05 in the result, so months here count from 1.
        date.setMonth(5);
        date.setDay(20);
        click(picker, "确定");
        // Delivers the picker's result back to the edit screen that started it.
        handBack(edit, picker);
        assertEquals("1991-05-20", text(edit, R.id.birthday_et));

        type(edit, R.id.phone_et, "1360000");
        click(edit, "保存");
        // The dialog text is compared with its | characters removed.
        assertEquals("会员手机号格式不正确", text(dialog().findViewById(R.id.tv_dialog_mes)).replace("|", ""));
        click(dialog(), "确定");
        // back with unsaved edits asks first, and 取消 stays on the screen
        edit.onBackPressed();
        idle();
        assertEquals("内容尚未保存，确定退出吗？", text(dialog().findViewById(R.id.tv_dialog_mes)).replace("|", ""));
        click(dialog(), "取消");
        assertFalse(edit.isFinishing());
        type(edit, R.id.phone_et, "13600000009");
        type(edit, R.id.member_name, "钱小二");
        // a score of only a decimal point is not saved
        type(edit, R.id.score_et, ".");
        click(edit, "保存");
        // A bare decimal point is not a number, so saving is refused and the screen stays open.
        assertFalse(edit.isFinishing());
        type(edit, R.id.score_et, "50");
        click(edit, "保存");
        waitFor("saved", edit::isFinishing);
        // The saved result goes back to the detail screen, which reloads the name; the list then
        // gets the same hand-back.
        handBack(detail, edit);
        waitFor("the new name", () -> text(detail.findViewById(R.id.member_name)).contains("钱小二"));
        detail.onBackPressed();
        handBack(list, detail);
        waitFor("the new name in the list", () -> text(members).contains("钱小二"));

        // Index 1 of the member records is the one edited here; the server must hold the new name,
        // phone, birthday and score, not only the screens.
        JSONObject m = server.records("member", 1).get(1);
        assertEquals("钱小二", m.getString("truename"));
        assertEquals("13600000009", m.getString("mobile"));
        assertEquals("1991-05-20", m.getString("birthday"));
        assertEquals(50, m.getIntValue("score"));
    }

    @Test
    public void recordsOfPurchasesExchangesStoredValueAndPoints() {
        signIn();
        sell();
        MemberDetailActivity detail = start(MemberDetailActivity.class, new Intent().putExtra("member", member(1)));
        // Each pair is a menu label and a text its record list must show, all produced by the sale
        // in sell().
        String[][] tabs = {{"消费记录", "XS-T5-1"}, {"兑换记录", "使用积分：10"}, {"储值卡记录", "CZ20250101"}, {"积分记录", "积分兑换"}};
        for (String[] tab : tabs) {
            menu(detail, tab[0]);
            RecordListActivity records = next(RecordListActivity.class);
            waitFor(tab[0], () -> text(records).contains(tab[1]));
        }
    }

    @Test
    public void olderConsumptionScreenShowsBothTabs() {
        signIn();
        sell();
        ConsumptionDetailsActivity screen = start(ConsumptionDetailsActivity.class, new Intent().putExtra("member", member(1)));
        waitFor("the purchases", () -> text(screen).contains("XS-T5-1"));
        ((RadioButton) screen.findViewById(R.id.rb_right)).setChecked(true);
        // Checking the right-hand radio button moves the pager to its second page, index 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        waitFor("the exchanges", () -> text(screen).contains("使用积分：10"));
    }

    @Test
    public void messageIsSentToMembers() {
        signIn();
        PushMessageActivity screen = start(PushMessageActivity.class, new Intent());
        // The empty view shows until the first message is sent.
        waitFor("no message yet", () -> screen.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        type(screen, R.id.content, "周末全场八折");
        click(screen, "发送");
        // The toast reports how many members the message reached, three here.
        waitFor("sent", () -> "消息已推送给3位会员".equals(toast()));
        assertTrue(text(screen.findViewById(R.id.list)).contains("周末全场八折"));
        assertEquals("周末全场八折", server.records("pmessage", 1).get(0).getString("content"));
    }

    /** A sale at the till to member 1: cola bought (3 points), shampoo taken for 10 points. */
    private static void sell() {
        // Two colas at 3 make price_total 6 and earn 3 points; the shampoo line has is_exchange 1
        // and total 0, so it costs 10 points instead of money. COLA is the cola's bar code taken
        // from RefundJobsTest.
        api("order/cashier", "order_code", "XS-T5-1", "order_guid", "t5-1", "pay_way", "1", "type", "1", "member_id", "1",
                "price_total", "6", "goods_info", "[" + line(COLA, "goods_name", "可口可乐", "goods_num", 2, "origin_sale_price", 3,
                        "goods_price_total", 6, "cost_price", 1.8, "add_score", 3) + "," + line("6903148091411", "goods_name", "洗发水",
                        "goods_num", 1, "origin_sale_price", 32, "goods_price_total", 0, "cost_price", 21, "is_exchange", 1, "use_score", 10) + "]");
    }

    private static Member member(int id) {
        // Only the id is filled in; that is all these screens are given.
        Member m = new Member();
        m.member_id = id;
        return m;
    }
}
