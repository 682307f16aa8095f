/*
 * Drives the messages tab of MainActivity under Robolectric against the stub server, with the seed
 * merchant logged in before each test. One test reads the unread badge for each notice type and
 * checks which screen and TYPE extra each entry opens. It then opens the system and important
 * lists from those saved intents and watches the system badge clear. The other test sends a chat
 * message through the IM UI kit and follows its conversation row into the chat screen.
 */
package com.dd2007.app.shengyijing.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.im.AutoReplyActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ChatActivity;
import com.dd2007.app.shengyijing.ui.activity.im.FastReplyActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ImMessageActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The messages tab. */
public class MsgFragmentTest extends AppTestBase {

    @Before
    public void setUp() {
        // Runs before each test, so the main screen starts with a token and a LoginBean already in
        // App.
        Session.logIn(server, MOBILE);
    }

    /**
     * The return type is inferred from the assignment, so a view that is not a TextView fails here
     * with a ClassCastException.
     */
    private static TextView view(MainActivity main, int id) {
        return main.findViewById(id);
    }

    private static Intent clickOpens(MainActivity main, int id, Class<?> screen) {
        click(main.findViewById(id));
        // Robolectric records started intents instead of launching them, and
        // getNextStartedActivity consumes the most recent one, so each call checks only the screen
        // opened by this click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void unreadCountsPerNoticeTypeAndTheirLists() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.rb_msg));
        // A badge becomes visible only once its count has arrived, so each is awaited before any
        // text is read.
        idleUntil(() -> view(main, R.id.tv_system_num).getVisibility() == View.VISIBLE);
        idleUntil(() -> view(main, R.id.tv_shop_num).getVisibility() == View.VISIBLE);
        idleUntil(() -> view(main, R.id.tv_order_num).getVisibility() == View.VISIBLE);
        assertEquals("2", view(main, R.id.tv_system_num).getText().toString());
        assertEquals("1", view(main, R.id.tv_order_num).getText().toString());
        assertEquals("1", view(main, R.id.tv_shop_num).getText().toString());
        assertEquals(View.GONE, view(main, R.id.tv_important_num).getVisibility());

        Intent important = clickOpens(main, R.id.ll_important_notice, ImMessageActivity.class);
        // The TYPE extra selects the list: "0" important, "1" order, "2" shop and "3" system. The
        // important and system intents are kept so the list screens below can be started from
        // them.
        assertEquals("0", important.getStringExtra("TYPE"));
        assertEquals("1", clickOpens(main, R.id.ll_order_notice, ImMessageActivity.class).getStringExtra("TYPE"));
        assertEquals("2", clickOpens(main, R.id.ll_shop_notice, ImMessageActivity.class).getStringExtra("TYPE"));
        Intent system = clickOpens(main, R.id.ll_system_notice, ImMessageActivity.class);
        assertEquals("3", system.getStringExtra("TYPE"));
        clickOpens(main, R.id.ll_fast_reply, FastReplyActivity.class);
        clickOpens(main, R.id.ll_auto_reply, AutoReplyActivity.class);

        // The system notices, newest first, unread ones marked; once listed they count as read.
        controller.pause().stop();
        // The main screen is stopped first so that bringing it back below is what refreshes its
        // badges. The saved system intent starts the list exactly as the click would have.
        ImMessageActivity notices = Robolectric.buildActivity(ImMessageActivity.class, system).setup().get();
        // Waits until at least the two system notices are bound before rows are inspected; row 0
        // is the newest.
        idleUntil(() -> rows(notices).getChildCount() >= 2);
        ViewGroup first = (ViewGroup) rows(notices).getChildAt(0);
        assertEquals("系统通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("系统将于今晚 23:00 维护升级", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_read).getVisibility());
        controller.start().resume();
        // After the resume the system badge hides, because its list was opened, while the order
        // badge stays, because its list was not.
        idleUntil(() -> view(main, R.id.tv_system_num).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view(main, R.id.tv_order_num).getVisibility());

        // The owner's 重要通知 are listed too.
        ImMessageActivity owner = Robolectric.buildActivity(ImMessageActivity.class, important).setup().get();
        // The wait also requires row 0 to have a content view, so it does not pass on a row bound
        // without one.
        idleUntil(() -> rows(owner).getChildCount() == 1 && rows(owner).getChildAt(0).findViewById(R.id.tv_content) != null);
        assertEquals("请尽快完善店铺资质", ((TextView) rows(owner).getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    /** The message list of the page that ImMessageActivity shows. */
    private static RecyclerView rows(ImMessageActivity notices) {
        ViewPager pager = notices.findViewById(R.id.view_pager);
        // getItem returns the fragment for the page on screen, and its view must already exist, so
        // this is only called after the activity is set up.
        Fragment page = ((CommonPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.m_recycler_view);
    }

    @Test
    public void chatConversationsOpenTheChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The conversation is created from a ChatLayout built on the main activity, so no chat
        // screen is needed to send to buyer_5001.
        ChatInfo buyer = new ChatInfo();
        buyer.setId("buyer_5001");
        buyer.setChatName("张伟");
        ChatLayout chat = new ChatLayout(main);
        chat.setChatInfo(buyer);
        chat.sendMessage(MessageInfoUtil.buildTextMessage("您好，已发货"), false);

        click(main.findViewById(R.id.rb_msg));
        ConversationLayout conversations = main.findViewById(R.id.conversation_layout);
        // The list is read after switching to the tab; its first row is the conversation just
        // created.
        ViewGroup rows = conversations.getConversationList();
        TextView row = (TextView) rows.getChildAt(0);
        // The row text is the chat name, then a newline, then the last message.
        assertEquals("张伟\n您好，已发货", row.getText().toString());
        click(row);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        // The chat screen receives the ChatInfo as a Serializable extra under "chatInfo".
        assertEquals("buyer_5001", ((ChatInfo) open.getSerializableExtra("chatInfo")).getId());
    }
}
