/*
 * Drives the wallet screens against the test server, following each screen that opens with next
 * and asserting both what the UI shows and what the server stored. The first test covers a shop's
 * balance and a withdrawal checked against its limits, then traces that withdrawal into the
 * withdrawals list and the fund changes. The second covers a head shop's per-shop income shares.
 * The third covers a first withdrawal that needs an SMS identity check and a bound debit card
 * before the withdraw screen opens.
 */
package com.quavavia.shopmanager.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.widget.EditTextWithLabel;
import com.quavavia.shopmanager.AppTestCase;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** The wallet cluster: nothing starts WalletActivity, so the tests start it as a menu entry would. */
public class WalletJobsTest extends AppTestCase {

    /**
     * Returns the first wallet record the server holds for the shop id, which lets a test confirm
     * that the stored amount changed, not only the screen.
     */
    static JSONObject wallet(int shop) {
        return server.records("wallet", shop).get(0);
    }

    @Test
    public void balanceWithdrawAndRecords() {
        signIn();
        WalletActivity w = start(WalletActivity.class, new Intent());
        View cash = w.findViewById(R.id.tv_pick_up_cash);
        // The balance loads asynchronously and the withdraw link is tapped only once it is
        // enabled, so the wait covers both.
        waitFor("balance", () -> text(w, R.id.amount_view).contains("1280.5") && cash.isEnabled());
        assertTrue(has((View) w.findViewById(R.id.today_amount_view).getParent(), "当日收益"));
        assertTrue(has((View) w.findViewById(R.id.total_amount_view).getParent(), "累计总收益"));
        click(cash);
        WalletPickUpCashActivity pick = next(WalletPickUpCashActivity.class);
        TextView amount = pick.findViewById(R.id.et_amount);
        View ok = pick.findViewById(R.id.btn);
        waitFor("balance on the withdraw screen", () -> pick.findViewById(R.id.tv_all_pick_up_cash).isEnabled());
        assertTrue(has(pick.findViewById(R.id.kv_pick_up_cash), "提现金额"));
        // at least 100, at most the balance
        amount.setText("50");
        assertFalse(ok.isEnabled());
        assertTrue("the greyed 确定 reads white on its grey", contrast((TextView) ok) >= 4.5);
        assertTrue(shows(pick, "提现金额不能少于100元"));
        // 2000 is above the 1280.5 balance, so 确定 stays disabled; the 200 typed next is within
        // both bounds.
        amount.setText("2000");
        assertFalse(ok.isEnabled());
        amount.setText("200");
        click(ok);
        waitFor("withdrawn", pick::isFinishing);
        // The server must hold 1280.5 − 200 = 1080.5 once the withdraw screen finishes.
        assertEquals(1080.5, wallet(1).getDoubleValue("amount"), 0.001);
        handBack(w, pick);
        waitFor("new balance", () -> text(w, R.id.amount_view).contains("1080.5"));
        assertTrue("a withdrawal is no income", text(w, R.id.total_amount_view).contains("280.5"));

        // withdrawals, then one of them
        menu(w, "提现记录");
        WithdrawalsRecordActivity withdrawals = next(WithdrawalsRecordActivity.class);
        ZMRecyclerView rows = withdrawals.findViewById(R.id.recycler_view);
        // The new withdrawal is listed as 处理中, and that row is opened to reach its detail, which
        // names the bank of shop 1's card.
        waitFor("the withdrawal", () -> shown(rows, "处理中") != null);
        clickRow(rows, "处理中");
        WithdrawDetailActivity detail = next(WithdrawDetailActivity.class);
        assertTrue(text(detail, R.id.bank).contains("中国工商银行"));

        // fund changes: the withdrawal is one
        menu(w, "资金明细");
        FundsRecordActivity funds = next(FundsRecordActivity.class);
        ZMRecyclerView changes = funds.findViewById(R.id.recycler_view);
        waitFor("the change", () -> shown(changes, "提现") != null);
        // The withdrawal's fund change is shown as the negative amount −200.
        assertEquals("-200", text(row(changes, "提现"), R.id.money_change));
    }

    @Test
    public void headShopShowsEachShopsShareOfIncome() {
        headShop();
        WalletActivity w = start(WalletActivity.class, new Intent());
        ZMRecyclerView shops = w.findViewById(R.id.recycler_view);
        waitFor("the shops' shares", () -> shown(shops, "预计收益率") != null);
        // The head shop's wallet lists its shops with their 预计收益率; only the 人民路店 row is checked,
        // for 66.68%.
        assertTrue(has(row(shops, "示范超市(人民路店)"), "66.68%"));
    }

    @Test
    public void firstWithdrawalAsksIdentityThenBindsCard() {
        // For shop 2, with a balance of 640, tapping withdraw leads to identity verification
        // rather than to the withdraw screen.
        signInShop(2);
        WalletActivity w = start(WalletActivity.class, new Intent());
        View cash = w.findViewById(R.id.tv_pick_up_cash);
        waitFor("balance", () -> text(w, R.id.amount_view).contains("640"));
        click(cash);
        IdentityVerifyActivity id = next(IdentityVerifyActivity.class);
        View get = id.findViewById(R.id.get_validate_code);
        // The code button enables once the owner's mobile is loaded; the code sent is read back
        // from the server's SMS record for that number.
        waitFor("the owner's mobile", get::isEnabled);
        click(get);
        waitFor("code sent", () -> server.smsCode("13800000000") != null);
        EditTextWithLabel code = id.findViewById(R.id.code);
        // A wrong code such as 000 is refused with the 请输入验证码 toast, and the screen stays put.
        code.setText("000");
        click(id, R.id.next);
        assertEquals("请输入验证码", toast());
        code.setText(server.smsCode("13800000000"));
        click(id, R.id.next);
        BankCardBindingActivity bind = next(BankCardBindingActivity.class);
        assertTrue("the greyed 保存 reads white on its grey", contrast(bind.findViewById(R.id.save)) >= 4.5);
        type(bind, R.id.et_name, "张店长");
        type(bind, R.id.et_open_account_name, "杭州解放路支行");
        TextView number = bind.findViewById(R.id.et_bank_card_code);
        // a credit card is refused
        number.setText("6253301234567890");
        click(bind, "保存");
        assertEquals("暂不支持信用卡", toast());
        number.setText("6222021234567890123");
        // The 19-digit debit number enables 保存, and the test checks the colour it is drawn in as
        // well.
        assertEquals("保存 is drawn enabled, in the app's blue", bind.getColor(R.color.main_color), drawn(bind.findViewById(R.id.save)));
        click(bind, "保存");
        next(WalletPickUpCashActivity.class);
        // Only the name, the branch and the number were typed, yet the stored card record names
        // 中国工商银行.
        List<JSONObject> cards = server.records("bank_card", 2);
        assertEquals("中国工商银行", cards.get(0).getString("bank_name"));
        assertEquals("6222021234567890123", cards.get(0).getString("bank_account"));
        assertEquals("杭州解放路支行", cards.get(0).getString("bank_detail"));

        // opened with no card (the wallet's card not loaded yet), the screen binds a new one
        BankCardBindingActivity blank = start(BankCardBindingActivity.class, new Intent());
        assertTrue(shows(blank, "绑定银行卡"));
    }
}
