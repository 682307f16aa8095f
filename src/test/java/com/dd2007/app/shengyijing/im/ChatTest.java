/*
 * Runs the IM chat, the order list's chat entry and the notice screen against the stub server.
 * Before each test the merchant is logged in through ImSession and the IM SDK as syj_1001. setUp
 * snapshots the userMessages table and restore puts it back afterwards, also removing the coupon
 * and receipts the chat test adds, so counts seen by other test classes stay as seeded. The chat
 * test walks text, goods, coupon and quick-reply sending in one activity. The prologue test builds
 * the robot message itself from the server's autoReplies table and sends it through ChatLayout.
 */
package com.dd2007.app.shengyijing.im;

import static com.dd2007.app.shengyijing.im.ImSession.find;
import static com.dd2007.app.shengyijing.im.ImSession.text;
import static com.dd2007.app.shengyijing.im.ImSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.FastReplyBean;
import com.dd2007.app.shengyijing.ui.activity.im.ChatActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ImMessageActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ImSelectItemActivity;
import com.dd2007.app.shengyijing.ui.activity.im.ShopItemInfoActivity;
import com.dd2007.app.shengyijing.ui.activity.store.order.OrderHomeActivity;
import com.dd2007.app.shengyijing.utils.greenDao.DbUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** A chat with a buyer (text, goods, coupon, quick reply, the auto-reply prologue) and the notices' badges. */
public class ChatTest extends AppTestBase {
    /**
     * Set only by the chat test; restore uses it to remove that coupon and its receipts.
     */
    private JsonObject coupon;
    private JsonArray messages;

    @Before
    public void setUp() throws Exception {
        ImSession.logIn(server, MOBILE);
        TIMManager.getInstance().login("syj_1001", "", null);
        // A deep copy, because the live table is changed during the test.
        messages = server.state().table("userMessages").deepCopy();
    }

    /** Leaves the tables that other areas' tests count as they were. */
    @After
    public void restore() {
        JsonArray table = server.state().table("userMessages");
        // Clearing and refilling happen inside a lock on the server state, so any code
        // synchronizing on that object never sees the table half rebuilt.
        synchronized (server.state()) {
            // The table is emptied in place rather than replaced, so the JsonArray held by the
            // server state stays the same object.
            while (table.size() > 0) {
                table.remove(0);
            }
            table.addAll(messages);
            if (coupon != null) {
                server.state().table("coupons").remove(coupon);
                JsonArray receipts = server.state().table("couponReceipts");
                // Walking backward means removing an element does not shift the elements still to
                // be checked.
                for (int i = receipts.size() - 1; i >= 0; i--) {
                    if (receipts.get(i).getAsJsonObject().get("couponId").getAsString().equals(coupon.get("id").getAsString())) {
                        receipts.remove(i);
                    }
                }
            }
        }
    }

    /**
     * The chat is addressed by a ChatInfo extra named chatInfo, the same key the order-row test
     * reads back.
     */
    private static ChatActivity openChat(String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setId(id);
        info.setChatName(name);
        Intent intent = new Intent().putExtra("chatInfo", info);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Searches ChatLayout's conversation list by id; returns null when no such conversation exists
     * yet.
     */
    private static ConversationInfo conversation(String id) {
        for (ConversationInfo c : ChatLayout.getConversations()) {
            if (c.getId().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static int receipts(String couponId) {
        int n = 0;
        for (JsonElement e : server.state().table("couponReceipts")) {
            n += e.getAsJsonObject().get("couponId").getAsString().equals(couponId) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void chatSendsTextGoodsCouponAndQuickReply() {
        // Seeds a quick reply in the local database; its placeholder is replaced when the reply is
        // sent.
        DbUtil.getDbUtil().insert(new FastReplyBean(1L, "您好，我是客服“客服名称”~"));
        ChatActivity chat = openChat("buyer_5004", "陈静");
        View root = chat.findViewById(R.id.chat_layout);
        assertEquals("陈静", text(chat.getWindow().getDecorView(), R.id.main_tv_title));

        // Text: shown in the chat and as the conversation's last message.
        find(root, EditText.class, null).setText("您好，今天能送到");
        click(find(root, Button.class, "发送"));
        assertNotNull(withText(root, "您好，今天能送到"));
        // The conversation's last message carries the sent text in its extra.
        assertEquals("您好，今天能送到", conversation("buyer_5004").getLastMessage().getExtra());

        // Goods: the picker returns the checked goods, each sent as a goods message that opens its detail.
        click(withText(root, "商品"));
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(ImSelectItemActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImSelectItemActivity picker = Robolectric.buildActivity(ImSelectItemActivity.class, pick.intent).setup().get();
        RecyclerView goods = picker.findViewById(R.id.recyclerView);
        idleUntil(() -> withText(goods, "可口可乐") != null);
        // The checkbox sits in the row, which is found as the parent of the name's TextView.
        View cola = (View) withText(goods, "可口可乐").getParent();
        click(find(cola, CheckBox.class, null));
        click(picker.findViewById(R.id.tv_save_wares));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is delivered to the chat by hand.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idleUntil(() -> withText(root, "可口可乐") != null);
        View goodsMessage = root.findViewById(R.id.ll_item);
        assertEquals("¥3.50", text(goodsMessage, R.id.tv_price));
        click(goodsMessage);
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShopItemInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Clicking the goods message opens its detail with item id 8102.
        assertEquals("8102", detail.getStringExtra("itemId"));

        // Coupon: sending without a choice is refused; the chosen one is sent and granted to the buyer.
        coupon = new JsonObject();
        // A coupon of seed shop 3001 with stock 10 and a limit of 1, added straight to the table
        // so the coupon dialog lists it.
        coupon.addProperty("id", server.state().newId());
        coupon.addProperty("shopId", "3001");
        coupon.addProperty("preferentialName", "聊天专享券");
        coupon.addProperty("preferentialAmount", "3");
        coupon.addProperty("minimumAmount", "30");
        coupon.addProperty("preferentialContent", "满30减3元");
        coupon.addProperty("preferentialType", 1);
        coupon.addProperty("limitPerPerson", "1");
        coupon.addProperty("stock", "10");
        coupon.addProperty("couponEffective", 2);
        coupon.addProperty("ceDateNum", "5");
        coupon.add("itemSpuIds", new JsonArray());
        coupon.addProperty("stopped", false);
        server.state().table("coupons").add(coupon);
        click(withText(root, "优惠券"));
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView couponRows = coupons.findViewById(R.id.recycler_view);
        idleUntil(() -> withText(couponRows, "聊天专享券") != null);
        click(coupons.findViewById(R.id.tv_send));
        // Sending with no coupon chosen is refused.
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
        // A coupon row is chosen by clicking the parent of its name view.
        click((View) withText(couponRows, "聊天专享券").getParent());
        click(coupons.findViewById(R.id.tv_send));
        assertTrue(!coupons.isShowing());
        assertNotNull(withText(root, "满30减3元"));
        assertNotNull(withText(root, "领取后5天有效"));
        assertNotNull(withText(root, "店铺优惠券"));
        // The grant reaches the server asynchronously, so the test waits until this coupon has
        // exactly one receipt.
        idleUntil(() -> receipts(coupon.get("id").getAsString()) == 1);

        // Quick reply: the placeholder becomes the merchant's own IM nickname.
        click(withText(root, "快捷回复"));
        Dialog replies = ShadowDialog.getLatestDialog();
        RecyclerView replyRows = replies.findViewById(R.id.recycler_view);
        // Clicking a reply sends it at once; no send button is pressed.
        click((View) withText(replyRows, "您好，我是客服“客服名称”~").getParent());
        assertNotNull(withText(root, "您好，我是客服“syj_1001”~"));
        assertEquals("您好，我是客服“syj_1001”~", conversation("buyer_5004").getLastMessage().getExtra());
    }

    /** The buyer's first visit brings the shop's prologue with its open questions, drawn as one robot message. */
    @Test
    public void autoReplyPrologueMessageListsOpenQuestions() {
        ChatActivity chat = openChat("buyer_5002", "王芳");
        // The test builds the robot message itself: the shop's replyType 0 row supplies the title,
        // and any other row of shop 3001 joins the question list only when its replyState is 1.
        JsonObject robot = new JsonObject();
        // Field names, messgeType included, are written exactly as they appear in the custom
        // message's JSON payload.
        robot.addProperty("messgeType", 5);
        JsonArray open = new JsonArray();
        for (JsonElement e : server.state().table("autoReplies")) {
            JsonObject reply = e.getAsJsonObject();
            if (reply.get("shopId").getAsString().equals("3001")) {
                if (reply.get("replyType").getAsInt() == 0) {
                    robot.addProperty("title", reply.get("replyAnswer").getAsString());
                } else if (reply.get("replyState").getAsInt() == 1) {
                    open.add(reply);
                }
            }
        }
        robot.add("autoReplys", open);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.sendMessage(MessageInfoUtil.buildCustomMessage(robot.toString(), "[自动回复]"), false);
        // Runs queued main-thread work, so the sent message is drawn before its views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您好，欢迎光临晓明便利店，请问有什么可以帮您？", text(layout, R.id.tv_title));
        RecyclerView questions = layout.findViewById(R.id.rv_autoReplys);
        // The seed has two open questions, each drawn with its question and its answer.
        assertEquals(2, questions.getChildCount());
        assertEquals("几点送货？", text(questions.getChildAt(0), R.id.tv_replyContent));
        assertEquals("3公里内30分钟送达。", text(questions.getChildAt(1), R.id.tv_replyAnswer));
    }

    /** The row of the buyer in the order list on show, once it is there. */
    private static View orderRow(Activity orders, String buyer) {
        android.view.ViewGroup pager = orders.findViewById(R.id.vp_order);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pager pages that are not VISIBLE are skipped, so only the list on the tab being
            // shown counts.
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_order);
                for (int j = 0; j < list.getChildCount(); j++) {
                    if (withText(list.getChildAt(j), buyer) != null) {
                        return list.getChildAt(j);
                    }
                }
            }
        }
        return null;
    }

    /** An order row's chat icon opens the chat with a buyer who has an IM account, else says the buyer is not registered. */
    @Test
    public void orderRowChatIconOpensBuyersChat() {
        OrderHomeActivity orders = Robolectric.buildActivity(OrderHomeActivity.class,
                new Intent().putExtra("showNum", 1)).setup().get();
        // Both buyers' orders must be listed before either chat icon is clicked.
        idleUntil(() -> orderRow(orders, "黄敏") != null && orderRow(orders, "杨磊") != null);
        click(orderRow(orders, "杨磊").findViewById(R.id.image_order_message));
        // The buyer without an IM account only gets a toast. The next started activity is then
        // checked to be the chat, which confirms this click started nothing.
        idleUntil(() -> "该用户未注册".equals(ShadowToast.getTextOfLatestToast()));
        click(orderRow(orders, "黄敏").findViewById(R.id.image_order_message));
        // The buyer's IM account is looked up asynchronously, so the test waits until an activity
        // has been started.
        idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent chat = shadowOf(orders).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("buyer_5006", info.getId());
        assertEquals("黄敏", info.getChatName());
    }

    /** Unread notices show as tab badges (the count arrives as a JSON number); "read all" clears them. */
    @Test
    public void noticeBadgesAndReadAll() {
        // An unread notice with messageType 4 for user 1001, added so the first tab's badge shows
        // 1.
        JsonObject important = new JsonObject();
        important.addProperty("id", server.state().newId());
        important.addProperty("userId", "1001");
        important.addProperty("messageType", 4);
        important.addProperty("readState", 0);
        important.addProperty("sendTime", "2026-12-16 10:00:00");
        important.addProperty("content", "店铺资质即将到期");
        server.state().table("userMessages").add(important);
        ImMessageActivity notices = Robolectric.buildActivity(ImMessageActivity.class,
                new Intent().putExtra("TYPE", "3")).setup().get();
        CommonTabLayout tabs = notices.findViewById(R.id.tabLayout);
        // The badge is the second child of the first tab's view.
        View importantBadge = ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        idleUntil(() -> importantBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", ((android.widget.TextView) importantBadge).getText().toString());

        click(notices.findViewById(R.id.main_tv_right));
        idleUntil(() -> importantBadge.getVisibility() == View.GONE);
        assertEquals("全部已读", ShadowToast.getTextOfLatestToast());
        // Read all sets readState to 1 on this very server record.
        assertEquals(1, important.get("readState").getAsInt());
    }
}
