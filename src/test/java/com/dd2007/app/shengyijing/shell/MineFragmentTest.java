/*
 * Tests the mine tab after a session is set up for each test. openMine starts the main screen,
 * switches to the mine tab and waits until the withdrawable balance loaded from the server is
 * shown. clickOpens clicks a view and polls until some activity is started, then checks its class;
 * this covers entries that query the server before opening. With a withdraw account on the server,
 * the withdraw entries open their own screens; after the server's account table is emptied, all
 * four open the screen for adding an account, and the finally block puts the saved accounts back.
 * The last test opens the ad account, about and asset detail screens directly.
 */
package com.dd2007.app.shengyijing.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.UserAssetBean;
import com.dd2007.app.shengyijing.bean.UserWithdrawAccountBean;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.WebActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.AdvertisingActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.PutManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.ADVAccountActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.AboutWeActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.AssetDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StaffManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.StoreMsgNewActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.SystemSetActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.UserManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawAccountActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawAccountManageActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawActivity;
import com.dd2007.app.shengyijing.ui.activity.mine.WithdrawRecordActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The mine tab and the screens it names. */
public class MineFragmentTest extends AppTestBase {

    @Before
    public void setUp() {
        Session.logIn(server, MOBILE);
    }

    /**
     * Text of the TextView with this id in the screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        // The balance arrives after a server call, so the tab is returned only once it shows.
        idleUntil(() -> text(main, R.id.tv_money_can_Withdraw).equals("1280.50"));
        return main;
    }

    /** Clicks and waits for the screen that the click opens (some ask the server first). */
    private static Intent clickOpens(Activity screen, int id, Class<?> expected) {
        click(screen.findViewById(id));
        // A one-element array lets the polling lambda keep the intent it took, since each
        // getNextStartedActivity call removes the intent it returns.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void showsUserAndBalanceAndOpensEntries() {
        MainActivity main = openMine();
        assertEquals("晓明", text(main, R.id.tv_nickname));
        assertEquals(MOBILE, text(main, R.id.tv_mobile));
        // Both rows are visible for this account.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_authority_home).getVisibility());     // the owner's rows
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_asset_detail).getVisibility());
        // The ad account balance is loaded separately, so it is awaited on its own.
        idleUntil(() -> text(main, R.id.tv_money_adv_account).equals("560.0"));
        clickOpens(main, R.id.fl_adv_account, ADVAccountActivity.class);
        clickOpens(main, R.id.fl_adv_matter, AdvertisingActivity.class);
        clickOpens(main, R.id.fl_put_manege, PutManageActivity.class);
        clickOpens(main, R.id.fl_staff_manage, StaffManageActivity.class);
        clickOpens(main, R.id.fl_store_msg, StoreMsgNewActivity.class);
        clickOpens(main, R.id.iv_avatar, UserManageActivity.class);
        clickOpens(main, R.id.fl_sys_set, SystemSetActivity.class);
        clickOpens(main, R.id.fl_with_we, AboutWeActivity.class);
    }

    @Test
    public void withdrawEntriesFirstCheckForAnAccount() {
        MainActivity main = openMine();
        Intent withdraw = clickOpens(main, R.id.tv_withdraw, WithdrawActivity.class);
        // The withdraw screen gets the account and the asset data as serializable extras: account
        // 8001 and the same balance.
        assertEquals("8001", ((UserWithdrawAccountBean) withdraw.getSerializableExtra("withdrawAccountBean")).getId());
        assertEquals("1280.50", ((UserAssetBean) withdraw.getSerializableExtra("userAssetBean")).getWtxMoney());
        Intent detail = clickOpens(main, R.id.ll_asset_detail, AssetDetailActivity.class);
        clickOpens(main, R.id.tv_withdraw_record, WithdrawRecordActivity.class);
        clickOpens(main, R.id.fl_withdraw_account, WithdrawAccountManageActivity.class);

        // Built from the intent captured above, the asset screen shows the balance and the masked
        // account from those extras.
        AssetDetailActivity asset = Robolectric.buildActivity(AssetDetailActivity.class, detail).setup().get();
        assertEquals("1280.50", text(asset, R.id.tv_wtx_money));
        assertEquals("支付宝  138****0001", text(asset, R.id.tv_withdraw_account));

        // The server's own array is emptied in place, one element at a time, so the server sees no
        // accounts; the deep copy is kept to restore it.
        JsonArray accounts = server.state().table("withdrawAccounts");
        JsonArray saved = accounts.deepCopy();
        while (accounts.size() > 0) {
            accounts.remove(0);
        }
        try {
            // With no account, every one of the four entries opens the screen for adding an
            // account instead.
            for (int id : new int[]{R.id.tv_withdraw, R.id.ll_asset_detail, R.id.tv_withdraw_record, R.id.fl_withdraw_account}) {
                clickOpens(main, id, WithdrawAccountActivity.class);
            }
        } finally {
            // Restored even when an assertion fails, since the server is shared by all tests.
            accounts.addAll(saved);
        }
    }

    @Test
    public void adAccountAboutAndAssetDetailScreens() {
        // Opened without extras, the ad account screen queries its balance and shows it once the
        // answer arrives.
        ADVAccountActivity account = Robolectric.buildActivity(ADVAccountActivity.class).setup().get();
        idleUntil(() -> text(account, R.id.tv_balance).equals("560.0"));

        AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        assertEquals("当前版本：2.5", text(about, R.id.tv_version));
        Intent agreement = clickOpens(about, R.id.tv_user_agreement, WebActivity.class);
        // The user agreement opens a web screen whose URL extra is the agreement page with
        // appType=SYJ.
        assertEquals("https://cos.app.example/commenPage/userAgreement.html?appType=SYJ", agreement.getStringExtra(WebActivity.WY_URL));

        // Opened without its extras: the money is queried, and withdrawing waits for the account.
        AssetDetailActivity asset = Robolectric.buildActivity(AssetDetailActivity.class).setup().get();
        idleUntil(() -> text(asset, R.id.tv_wtx_money).equals("1280.50"));
        click(asset.findViewById(R.id.tv_withdraw));
        // Clicking withdraw before the account has loaded shows a toast and starts no activity.
        assertEquals("资金信息加载中，请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(asset).getNextStartedActivity());
    }
}
