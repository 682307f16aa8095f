/*
 * Three Robolectric tests over withdrawal: adding and editing accounts, changing the withdrawal
 * password, and withdrawing money. Each test changes seed records in the server tables and puts
 * them back in a finally block or at the end, so the tests stay independent. The code helper waits
 * for the send toast and types the last SMS code the server issued for MOBILE. The password test
 * solves the slide captcha by reading the widget's private gap position with reflection and moving
 * the drag bar there.
 */
package com.dd2007.app.shengyijing.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.UserAssetBean;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawAccountActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawAccountManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawRecordActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawSetPswActivity;
import com.dd2007.app.shengyijing.utils.GsonUtils;
import com.dd2007.app.shengyijing.widget.RxSwipeCaptcha;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Withdrawal accounts (add, edit, manage), the payment password behind the slide captcha, withdraw, records. */
public class WithdrawTest extends MoneyTestBase {

    private static void set(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Asks for a code with this button and types the one the server sent. */
    private static void code(android.app.Activity a, int button, int field) {
        // Clears earlier toasts so that an old 发送成功 cannot satisfy the wait before this request is
        // answered.
        ShadowToast.reset();
        click(a.findViewById(button));
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        set(a, field, server.lastSmsCode(MOBILE));
    }

    @Test
    public void addABankAccountThenEditTheAlipayOneFromTheList() {
        WithdrawAccountActivity add = open(WithdrawAccountActivity.class, new Intent());
        // The user's mobile is shown masked, with only the first three and last four digits
        // visible.
        assertEquals("138****0001", text(add, R.id.tv_userMobile));
        click(add.findViewById(R.id.ll_withdrawalCanal));
        // Option 1 is the bank channel, which reveals the extra parameter1 row for the bank name.
        pickOption(1);                                                     // 银联
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_parameter1).getVisibility());
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入通道名称", ShadowToast.getTextOfLatestToast());
        set(add, R.id.edt_aisleName, "王晓明");
        set(add, R.id.edt_aisleNumber, "6222000011112222");
        set(add, R.id.edt_withdeawPassword, "12345678");
        click(add.findViewById(R.id.tv_save));
        // An all-digit password is rejected locally, while the mixed one set next is accepted.
        assertEquals("请输入正确格式的提现密码", ShadowToast.getTextOfLatestToast());
        set(add, R.id.edt_withdeawPassword, "bank1234");
        set(add, R.id.edt_parameter1, "工商银行");
        code(add, R.id.tv_getValidCode, R.id.edt_validCode);
        click(add.findViewById(R.id.tv_save));
        idleUntil(add::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The new account is found by its number, which the server stores as parameter2.
        JsonObject bank = record("withdrawAccounts", "parameter2", "6222000011112222");
        try {
            assertEquals("银联", bank.get("withdrawalCanalStr").getAsString());
            assertEquals("工商银行", bank.get("parameter1").getAsString());

            // After creation the add screen opens the account management screen.
            WithdrawAccountManageActivity manage = open(WithdrawAccountManageActivity.class, next(add, WithdrawAccountManageActivity.class));
            RecyclerView list = manage.findViewById(R.id.recyclerView);
            // The list shows the seed account and the new one.
            idleUntil(() -> list.getChildCount() == 2);
            assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_home).getVisibility());
            assertEquals("王晓明", text(rows(list).get(0), R.id.tv_accountName));
            // Row 0 is seed account 8001, whose name is asserted after the edit.
            click(rows(list).get(0).findViewById(R.id.tv_edit));

            WithdrawAccountActivity edit = open(WithdrawAccountActivity.class, next(manage, WithdrawAccountActivity.class));
            // The seed account's number field shows the masked mobile.
            assertEquals("138****0001", ((EditText) edit.findViewById(R.id.edt_aisleNumber)).getText().toString());
            set(edit, R.id.edt_aisleName, "王小明");
            set(edit, R.id.edt_withdeawPassword, "bank1234");          // not this account's password
            code(edit, R.id.tv_getValidCode, R.id.edt_validCode);
            click(edit.findViewById(R.id.tv_save));
            // The server checks the password against this account, so another account's password
            // is rejected.
            idleUntilToast("提现密码错误");
            set(edit, R.id.edt_withdeawPassword, "abc12345");
            click(edit.findViewById(R.id.tv_save));
            idleUntil(edit::isFinishing);
            // The account holder's name is stored as parameter3.
            assertEquals("王小明", record("withdrawAccounts", "id", "8001").get("parameter3").getAsString());
            idleUntil(() -> text(rows(list).get(0), R.id.tv_accountName).equals("王小明"));    // the list reloads on the event
        } finally {
            // Restores the seed name and drops the new account even if an assertion failed.
            record("withdrawAccounts", "id", "8001").addProperty("parameter3", "王晓明");
            server.state().table("withdrawAccounts").remove(bank);
        }
    }

    @Test
    public void passwordChangeNeedsTheCaptchaThenTheCodeAndTheOldPassword() throws Exception {
        UserWithdrawAccountBean account = GsonUtils.getInstance().fromJson(record("withdrawAccounts", "id", "8001").toString(), UserWithdrawAccountBean.class);
        WithdrawSetPswActivity psw = open(WithdrawSetPswActivity.class, new Intent().putExtra("accountBean", account));
        click(psw.findViewById(R.id.tv_getValidCode));
        // Asking for a code first shows the slide captcha instead of sending one.
        assertEquals(View.VISIBLE, psw.findViewById(R.id.cv_swipe_home).getVisibility());
        RxSwipeCaptcha captcha = psw.findViewById(R.id.swipeCaptchaView);
        // captchaX is the private gap position. Setting the bar to it makes matchCaptcha see a
        // correct slide.
        Field gap = RxSwipeCaptcha.class.getDeclaredField("captchaX");
        gap.setAccessible(true);
        SeekBar dragBar = psw.findViewById(R.id.dragBar);
        // The bar's maximum is set to the captcha's maximum swipe value, so the progress uses the
        // same scale as the gap position.
        dragBar.setMax(captcha.getMaxSwipeValue());
        dragBar.setProgress(gap.getInt(captcha));
        captcha.matchCaptcha();
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        set(psw, R.id.edt_oldPsw, "wrong123");
        set(psw, R.id.edt_newPsw, "new12345");
        set(psw, R.id.edt_affirmPsw, "new12346");
        set(psw, R.id.edt_validCode, server.lastSmsCode(MOBILE));
        click(psw.findViewById(R.id.tv_save));
        // A mismatch between the new and confirmed passwords is caught locally, before any
        // request.
        assertEquals("提现密码前后不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        set(psw, R.id.edt_affirmPsw, "new12345");
        click(psw.findViewById(R.id.tv_save));
        // The old password is checked by the server.
        idleUntilToast("原提现密码错误");
        set(psw, R.id.edt_oldPsw, "abc12345");
        click(psw.findViewById(R.id.tv_save));
        idleUntil(psw::isFinishing);
        // Passwords are stored in withdrawPasswords, keyed by accountId, and the seed value is
        // restored at the end.
        JsonObject stored = record("withdrawPasswords", "accountId", "8001");
        assertEquals("new12345", stored.get("password").getAsString());
        stored.addProperty("password", "abc12345");
    }

    @Test
    public void withdrawLowersTheMoneyAndShowsInTheRecords() {
        JsonObject asset = record("userAssets", "unitId", "2001");
        Intent extras = new Intent()
                .putExtra("withdrawAccountBean", GsonUtils.getInstance().fromJson(record("withdrawAccounts", "id", "8001").toString(), UserWithdrawAccountBean.class))
                .putExtra("userAssetBean", GsonUtils.getInstance().fromJson(asset.toString(), UserAssetBean.class));
        WithdrawActivity withdraw = open(WithdrawActivity.class, extras);
        // The balance comes from the seed asset record passed in the extras.
        assertEquals("可提现金额：1280.50元", text(withdraw, R.id.tv_wtxMoney));
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        set(withdraw, R.id.edt_txMoney, "2000");
        set(withdraw, R.id.edt_password, "abc12345");
        set(withdraw, R.id.edt_code, "000000");
        click(withdraw.findViewById(R.id.tv_withdraw));
        // 2000 exceeds the 1280.50 balance, so the check fails locally.
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        set(withdraw, R.id.edt_txMoney, "100");
        click(withdraw.findViewById(R.id.tv_withdraw));
        // The code 000000 was never sent, so the server rejects it.
        idleUntilToast("验证码错误");
        code(withdraw, R.id.tv_getValidCode, R.id.edt_code);
        click(withdraw.findViewById(R.id.tv_withdraw));
        idleUntil(withdraw::isFinishing);
        // The amount is stored with two decimals, so 100 is looked up as 100.00.
        JsonObject tx = record("txRecords", "txMoney", "100.00");
        try {
            // 1280.50 minus 100 gives 1180.50, written into the same live asset record.
            assertEquals("1180.50", asset.get("wtxMoney").getAsString());
            assertNotNull(tx);
            WithdrawRecordActivity records = open(WithdrawRecordActivity.class, new Intent());
            RecyclerView list = records.findViewById(R.id.recyclerView);
            // The list holds four records, and the new withdrawal is listed first.
            idleUntil(() -> list.getChildCount() == 4);
            assertEquals("提现中", text(rows(list).get(0), R.id.tv_txStatus));
            assertEquals("支付宝(138****0001)", text(rows(list).get(0), R.id.tv_withdrawalCanal));
            assertEquals("提现失败", text(rows(list).get(3), R.id.tv_txStatus));
        } finally {
            asset.addProperty("wtxMoney", "1280.50");
            server.state().table("txRecords").remove(tx);
            // The withdrawal also added an asset record whose createTime equals the withdrawal's
            // txTime, and that record is removed too.
            server.state().table("assetRecords").remove(record("assetRecords", "createTime", tx.get("txTime").getAsString()));
        }
        assertNull(record("txRecords", "txMoney", "100.00"));
    }
}
