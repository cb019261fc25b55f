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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.back;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.call;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.clickRow;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.popup;
import static com.quavavia.shopmanager.activity.staff.StaffJobsTest.shown;
import static org.junit.Assert.*;

/** The wallet cluster: nothing starts WalletActivity, so the tests start it as a menu entry would. */
public class WalletJobsTest extends AppTestCase {

    static JSONObject wallet(int shop) {
        return server.records("wallet", shop).get(0);
    }

    static String text(WalletActivity w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    static void menu(WalletActivity w, String item) {
        w.findViewById(R.id.titlebar_right_iv).performClick();
        clickRow(popup().getContentView(), item);
    }

    @Test
    public void balanceWithdrawAndRecords() {
        signIn();
        WalletActivity w = start(WalletActivity.class, new Intent());
        View cash = w.findViewById(R.id.tv_pick_up_cash);
        waitFor("balance", () -> text(w, R.id.amount_view).contains("1280.5") && cash.isEnabled());
        cash.performClick();
        WalletPickUpCashActivity pick = next(WalletPickUpCashActivity.class);
        TextView amount = pick.findViewById(R.id.et_amount);
        View ok = pick.findViewById(R.id.btn);
        waitFor("balance on the withdraw screen", () -> pick.findViewById(R.id.tv_all_pick_up_cash).isEnabled());
        // at least 100, at most the balance
        amount.setText("50");
        assertFalse(ok.isEnabled());
        amount.setText("2000");
        assertFalse(ok.isEnabled());
        amount.setText("200");
        ok.performClick();
        waitFor("withdrawn", pick::isFinishing);
        assertEquals(1080.5, wallet(1).getDoubleValue("amount"), 0.001);
        back(w, pick);
        waitFor("new balance", () -> text(w, R.id.amount_view).contains("1080.5"));

        // withdrawals, then one of them
        menu(w, "提现记录");
        WithdrawalsRecordActivity withdrawals = next(WithdrawalsRecordActivity.class);
        ZMRecyclerView rows = withdrawals.findViewById(R.id.recycler_view);
        waitFor("the withdrawal", () -> shown(rows, "处理中") != null);
        clickRow(rows, "处理中");
        WithdrawDetailActivity detail = next(WithdrawDetailActivity.class);
        assertTrue(((TextView) detail.findViewById(R.id.bank)).getText().toString().contains("中国工商银行"));

        // fund changes: the withdrawal is one
        menu(w, "资金明细");
        FundsRecordActivity funds = next(FundsRecordActivity.class);
        ZMRecyclerView changes = funds.findViewById(R.id.recycler_view);
        waitFor("the change", () -> shown(changes, "提现") != null);
    }

    @Test
    public void firstWithdrawalAsksIdentityThenBindsCard() throws Exception {
        signIn();
        call("shop/switch-shop", "shop_id", "2");
        signIn();
        WalletActivity w = start(WalletActivity.class, new Intent());
        View cash = w.findViewById(R.id.tv_pick_up_cash);
        waitFor("balance", () -> text(w, R.id.amount_view).contains("640"));
        cash.performClick();
        IdentityVerifyActivity id = next(IdentityVerifyActivity.class);
        View get = id.findViewById(R.id.get_validate_code);
        waitFor("the owner's mobile", get::isEnabled);
        get.performClick();
        waitFor("code sent", () -> server.smsCode("13800000000") != null);
        EditTextWithLabel code = id.findViewById(R.id.code);
        code.setText("000");
        id.findViewById(R.id.next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText(server.smsCode("13800000000"));
        id.findViewById(R.id.next).performClick();
        BankCardBindingActivity bind = next(BankCardBindingActivity.class);
        ((TextView) bind.findViewById(R.id.et_name)).setText("张店长");
        ((TextView) bind.findViewById(R.id.et_open_account_name)).setText("杭州解放路支行");
        TextView number = bind.findViewById(R.id.et_bank_card_code);
        // a credit card is refused
        number.setText("6253301234567890");
        click(bind, "保存");
        assertEquals("暂不支持信用卡", ShadowToast.getTextOfLatestToast());
        number.setText("6222021234567890123");
        click(bind, "保存");
        next(WalletPickUpCashActivity.class);
        List<JSONObject> cards = server.records("bank_card", 2);
        assertEquals("中国工商银行", cards.get(0).getString("bank_name"));
        assertEquals("6222021234567890123", cards.get(0).getString("bank_account"));
        assertEquals("杭州解放路支行", cards.get(0).getString("bank_detail"));
    }
}
