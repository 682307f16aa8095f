/*
 * Tests the main screen with a logged-in session. setUp also clears DbUtil's static instance by
 * reflection, so that each test's app opens a database of its own. Tab tests find the one visible
 * child of fl_replace and identify it by a view that only that tab's page has. The version tests
 * add a newer release to the shared server's appVersions table, then remove it in a finally block
 * so other tests see the seed table. Other tests check the quick replies stored at the first
 * start, and that pressing back twice exits.
 */
package com.dd2007.app.shengyijing.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;


import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.FastReplyBean;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.utils.greenDao.DbUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The main screen. */
public class MainActivityTest extends AppTestBase {

    /**
     * Runs before each test: a session for the seed mobile, then a fresh database instance.
     */
    @Before
    public void setUp() throws Exception {
        Session.logIn(server, MOBILE);
        // DbUtil keeps its database for the process; each test's app gets a fresh one.
        Field f = DbUtil.class.getDeclaredField("dbUtil");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The id of a view that only the tab's fragment has, for the one child of fl_replace that shows. */
    private static View shownTab(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.fl_replace);
        View shown = null;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertNull(shown);
                shown = tabs.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void fourTabsSwapTheirFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View store = shownTab(main);
        // tv_shopName is present only in the store tab, so this identifies it; the next checks use
        // one such view per tab in the same way.
        assertNotNull(store.findViewById(R.id.tv_shopName));
        click(main.findViewById(R.id.rb_msg));
        assertNotNull(shownTab(main).findViewById(R.id.tv_important_num));
        click(main.findViewById(R.id.rb_advertise));
        assertNotNull(shownTab(main).findViewById(R.id.tv_location));
        click(main.findViewById(R.id.rb_mine));
        assertNotNull(shownTab(main).findViewById(R.id.tv_money_can_Withdraw));
        assertFalse(((RadioButton) main.findViewById(R.id.rb_store)).isChecked());
        click(main.findViewById(R.id.rb_store));
        // The store tab shows the very same view again, not a rebuilt one, and fl_replace holds
        // four children, one per tab.
        assertSame(store, shownTab(main));
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.fl_replace)).getChildCount());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());
    }

    /** Adds a release newer than the app's own (the seed's newest, 96 生意经 2.5); the caller removes it. */
    private static JsonObject addNewerRelease(int state) {
        JsonObject release = server.state().table("appVersions").get(1).getAsJsonObject().deepCopy();
        release.addProperty("versionCode", 97);
        release.addProperty("title", "生意经 2.6");
        release.addProperty("state", state);
        server.state().table("appVersions").add(release);
        return release;
    }

    /** The update dialog on show (the start shows others too), or null. */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tvTitle) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void versionCheckOffersOnlyANewerRelease() throws InterruptedException {
        // With no release newer than the app, a start must leave no update dialog.
        Robolectric.buildActivity(MainActivity.class).setup();   // the app is the seed's newest release
        takeInLateAnswers();
        assertNull(updateDialog());
        JsonObject release = addNewerRelease(1);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The version check answers asynchronously, so the test waits until the dialog
            // appears.
            idleUntil(() -> updateDialog() != null);
            Dialog dialog = updateDialog();
            // The title shown is the release title followed by 升级, and the content is the
            // release's notes.
            assertEquals("生意经 2.6升级", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("新增消息分类；优化订单列表", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
            // A release with state 1 is not forced, so OK closes the dialog.
            click(dialog.findViewById(R.id.btnOK));
            assertFalse(dialog.isShowing());
            assertNotNull(main);
        } finally {
            server.state().table("appVersions").remove(release);
        }
    }

    @Test
    public void forcedUpdateHasNoCancelAndStaysOpen() {
        // State 2 gives a forced update: no cancel button, and OK leaves the dialog open.
        JsonObject release = addNewerRelease(2);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil(() -> updateDialog() != null);
            Dialog dialog = updateDialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
            click(dialog.findViewById(R.id.btnOK));
            assertTrue(dialog.isShowing());
        } finally {
            server.state().table("appVersions").remove(release);
        }
    }

    @Test
    public void firstRunStoresFourQuickRepliesOnce() {
        // The first start stores four replies; the fourth has id 3.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<FastReplyBean> replies = DbUtil.getDbUtil().query();
        assertEquals(4, replies.size());
        assertEquals("亲，在的呢，请问有什么可以帮您的呢", replies.get(0).getName());
        assertEquals(3L, (long) replies.get(3).getId());
        // After one is deleted, a second start does not store them again, leaving three.
        DbUtil.getDbUtil().delete(replies.get(0));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, DbUtil.getDbUtil().query().size());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows a toast and keeps the activity; the second finishes it.
        main.onBackPressed();
        assertEquals("再次按返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
