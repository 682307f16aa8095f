/*
 * Robolectric tests for the ad account's money screens, built on MoneyTestBase's open, next, text
 * and rows helpers. The account screen shows its balance, and each entry on it must start the
 * matching activity; next yields the intent that was started for the given class. A recharge
 * passes the paid amount and the amount with its bonus to the pay-way screen, and each pay-way tap
 * adds an unpaid recharge row on the server. Typed amounts are checked against the lowest amount.
 * Fund details are filtered through ScreeningActivity's result, and pickDate and find drive its
 * date dialog.
 */
package com.dd2007.app.shengyijing.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.mine.ADVAccountActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.InvestMoneyActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.MoneyDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.PayWayActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.RemitActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.ScreeningActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.invoice.InvoiceManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ad account balance, recharge packages, pay ways (unpaid here), fund details and their filter. */
public class AdAccountTest extends MoneyTestBase {

    @Test
    public void rechargeAPackageEndsUnpaidWithEitherPayWay() {
        ADVAccountActivity account = open(ADVAccountActivity.class, new Intent());
        // The balance loads asynchronously and is shown with one decimal place.
        idleUntil(() -> text(account, R.id.tv_balance).equals("560.0"));
        click(account.findViewById(R.id.ll_remit));
        open(RemitActivity.class, next(account, RemitActivity.class));
        click(account.findViewById(R.id.ll_money_detail));
        next(account, MoneyDetailActivity.class);
        click(account.findViewById(R.id.ll_invoice_manage));
        next(account, InvoiceManageActivity.class);
        click(account.findViewById(R.id.tv_recharge));

        InvestMoneyActivity invest = open(InvestMoneyActivity.class, next(account, InvestMoneyActivity.class));
        RecyclerView packages = invest.findViewById(R.id.recyclerView);
        idleUntil(() -> packages.getChildCount() == 3);
        // The second package pays 500 and gives a 60 bonus; clicking its row selects it before
        // confirming.
        assertEquals("送60元", text(rows(packages).get(1), R.id.tv_presentRatio));
        rows(packages).get(1).performClick();
        click(invest.findViewById(R.id.tv_ensure));
        Intent payIntent = next(invest, PayWayActivity.class);
        assertEquals("500", payIntent.getStringExtra("paymentAmount"));
        // The recharge amount is the payment plus the bonus: 500 + 60 = 560.00, with two decimal
        // places.
        assertEquals("560.00", payIntent.getStringExtra("rechargeAmount"));

        PayWayActivity pay = open(PayWayActivity.class, payIntent);
        RecyclerView ways = pay.findViewById(R.id.recyclerView);
        idleUntil(() -> ways.getChildCount() == 3);
        // Row count before paying. Each pay-way tap creates one recharge row, so after two taps
        // the table holds orders + 2 rows.
        int orders = server.state().table("adRecharges").size();
        rows(ways).get(0).performClick();                       // Alipay: the stand-in answers "cancelled"
        idleUntilToast("取消支付");
        rows(ways).get(1).performClick();                       // WeChat: not installed, nothing comes back
        idleUntil(() -> server.state().table("adRecharges").size() == orders + 2);
        // Drains the main looper so any pending finish would already have run before isFinishing
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        // The second new row, at index orders + 1, comes from the second pay way. Its mode is "1",
        // it is still unpaid (payState 0), and it carries the full 560.00.
        com.google.gson.JsonObject wx = server.state().table("adRecharges").get(orders + 1).getAsJsonObject();
        assertEquals("1", wx.get("rechargeMode").getAsString());
        assertEquals(0, wx.get("payState").getAsInt());
        assertEquals("560.00", wx.get("rechargeAmount").getAsString());
    }

    @Test
    public void typedAmountMustReachTheLowestAndGetsTheBonus() {
        InvestMoneyActivity invest = open(InvestMoneyActivity.class, new Intent());
        EditText money = invest.findViewById(R.id.edt_money);
        // The hint comes from the server and states the lowest amount, so the test waits for it
        // before typing.
        idleUntil(() -> "请输入大于50元的整数".equals(String.valueOf(money.getHint())));
        click(invest.findViewById(R.id.tv_ensure));
        // Confirming with no package and no typed amount is refused with this toast.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        money.setText("30");
        click(invest.findViewById(R.id.tv_ensure));
        assertEquals("请输入大于50元的整数", ShadowToast.getTextOfLatestToast());
        // 30 is below the lowest amount, so confirming is refused, but its total still shows as
        // 30.00 with no bonus.
        idleUntil(() -> text(invest, R.id.tv_money).equals("30.00元"));   // its bonus answered before the next amount's
        // A lone "." is no amount at all, so it is refused with the same toast as an amount below
        // the lowest.
        money.setText(".");
        click(invest.findViewById(R.id.tv_ensure));
        assertEquals("请输入大于50元的整数", ShadowToast.getTextOfLatestToast());
        money.setText("600");
        // 600 reaches the lowest amount and earns a 60 bonus: 600 + 60 = 660.00.
        idleUntil(() -> text(invest, R.id.tv_money).equals("660.00元"));
        assertEquals("送60元", text(invest, R.id.tv_calculationMoney));
        click(invest.findViewById(R.id.tv_ensure));
        Intent pay = next(invest, PayWayActivity.class);
        assertEquals("600", pay.getStringExtra("paymentAmount"));
        assertEquals("660.00", pay.getStringExtra("rechargeAmount"));
    }

    @Test
    public void fundDetailsFilterByPayWayAdPlaceAndDays() {
        MoneyDetailActivity detail = open(MoneyDetailActivity.class, new Intent());
        ListView list = detail.findViewById(R.id.listView);
        idleUntil(() -> rows(list).size() == 5);
        // The first row is a recharge: it shows the credited 110 and, separately, the 100 actually
        // paid.
        assertEquals("+110元", text(rows(list).get(0), R.id.tv_invest_money));
        assertEquals("（实付100元)", text(rows(list).get(0), R.id.tv_invest_money_in_fact));
        assertEquals("-210元", text(rows(list).get(1), R.id.tv_money_reduce));
        // A spending row shows only the deducted amount; its recharge part is hidden.
        assertEquals(View.GONE, rows(list).get(1).findViewById(R.id.ll_invest).getVisibility());

        click(detail.findViewById(R.id.main_tv_right));
        // The recorded request intent is kept so the screening result can be handed back to this
        // same request.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        ScreeningActivity screening = open(ScreeningActivity.class, request);
        ((CheckBox) screening.findViewById(R.id.rb_ali)).setChecked(true);
        ((CheckBox) screening.findViewById(R.id.rb_video_adv)).setChecked(true);
        click(screening.findViewById(R.id.fl_start_time));
        // DatePicker months count from 0, so month 10 is November.
        pickDate(2026, 10, 1);                                   // 1 November
        click(screening.findViewById(R.id.tv_ensure));
        // Confirming with only a start date is refused until an end date is chosen.
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        click(screening.findViewById(R.id.fl_end_time));
        pickDate(2026, 11, 31);
        click(screening.findViewById(R.id.tv_ensure));
        Intent result = shadowOf(screening).getResultIntent();
        // The chosen pay way and ad place come back as codes, and the start date as yyyy-MM-dd
        // with the month shifted back to count from 1.
        assertEquals("3", result.getStringExtra("rechargeMode"));
        assertEquals("adsensePositionVideo", result.getStringExtra("adsensePositionId"));
        assertEquals("2026-11-01", result.getStringExtra("startDate"));

        // Handing the screening result back makes the list reload with the filter, leaving two
        // matching rows.
        shadowOf(detail).receiveResult(request, shadowOf(screening).getResultCode(), result);
        idleUntil(() -> rows(list).size() == 2);
        assertEquals("视频广告投放", text(rows(list).get(0), R.id.tv_name));
        assertEquals("2026-11-02 10:15:00", text(rows(list).get(1), R.id.tv_time));
    }

    /** Sets the open CustomDatePicker to this day and confirms it. */
    private static void pickDate(int year, int month, int day) {
        // The date dialog is the one shown most recently, opened by the click just before this
        // call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // updateDate sets the picker directly, and the dialog's "确定" button is then clicked to
        // confirm the date.
        picker.updateDate(year, month, day);
        click(find(dialog.getWindow().getDecorView(), "确定"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Object what) {
        // what is either a Class, matched with isInstance, or a string matched against a Button's
        // text. The search is depth-first with a parent before its children, and the first match
        // wins.
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof android.widget.Button && what.equals(((android.widget.Button) root).getText().toString())) {
            // The cast is unchecked: the caller's target type decides T, so a mismatched match
            // fails at the caller, not here.
            return (T) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
