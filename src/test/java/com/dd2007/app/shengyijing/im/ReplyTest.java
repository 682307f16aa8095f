/*
 * Tests quick replies kept in the local database and auto replies kept in the stub server's
 * "autoReplies" table. setUp logs in and snapshots that table. restore clears the same array in
 * place and refills it from the snapshot, so edits made here do not reach other tests that share
 * the server state. The add and delete helpers drive the quick-reply popup and the list rows, and
 * each asserts the toast it expects. reply() looks up a server row by id so a test can check what
 * the screen stored.
 */
package com.dd2007.app.shengyijing.im;

import static com.dd2007.app.shengyijing.im.ImSession.inWindows;
import static com.dd2007.app.shengyijing.im.ImSession.text;
import static com.dd2007.app.shengyijing.im.ImSession.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.im.AutoReplyActivity;
import com.dd2007.app.shengyijing.ui.activity.im.AutoReplyCompileActivity;
import com.dd2007.app.shengyijing.ui.activity.im.FastReplyActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Quick replies in the local database and the shop's auto replies on the server. */
public class ReplyTest extends AppTestBase {
    /**
     * Copy of the server's auto replies taken before each test; restore writes it back afterwards.
     */
    private JsonArray autoReplies;

    @Before
    public void setUp() throws Exception {
        ImSession.logIn(server, MOBILE);
        // deepCopy keeps the snapshot apart from the live rows, which the server edits in place
        // when a reply is switched or saved.
        autoReplies = server.state().table("autoReplies").deepCopy();
    }

    /** The chat test reads the seed's auto replies. */
    @After
    public void restore() {
        // The same array object is emptied and refilled, not replaced, so anything holding a
        // reference to the live table sees the restored rows.
        JsonArray table = server.state().table("autoReplies");
        // Holding the state's lock while clearing and refilling means code that synchronizes on
        // the same object never sees a half-restored table.
        synchronized (server.state()) {
            while (table.size() > 0) {
                // Removing index 0 until the size is 0 empties the array one element at a time.
                table.remove(0);
            }
            table.addAll(autoReplies);
        }
    }

    private static String row(RecyclerView list, int i) {
        // getChildAt only returns rows that are laid out, so row i must be on screen; its tv_text
        // view is cast to TextView.
        return text(list.getChildAt(i), R.id.tv_text);
    }

    private static void add(FastReplyActivity screen, String text, String toast) {
        // The right title button opens an input popup outside the activity's window, so its fields
        // are found with inWindows rather than through the activity.
        click(screen.findViewById(R.id.main_tv_right));
        ((EditText) inWindows(R.id.ed_content)).setText(text);
        click(inWindows(R.id.tv_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void delete(RecyclerView list, int i, String toast) {
        // The delete button is matched by its exact text, including the spaces around the word.
        click(withText(list.getChildAt(i), "    删除    "));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickRepliesAddAndDelete() {
        // The first start of the main screen stores the four default replies; its messages tab opens the list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the messages tab and then its quick-reply entry only records the start intent;
        // the next lines build FastReplyActivity from it by hand.
        click(main.findViewById(R.id.rb_msg));
        click(main.findViewById(R.id.ll_fast_reply));
        Intent open = shadowOf(main).getNextStartedActivity();
        FastReplyActivity screen = Robolectric.buildActivity(FastReplyActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.fast_reply_recycleview);
        // Four rows, all defaults stored by the main screen's first start.
        assertEquals(4, list.getChildCount());
        assertEquals("亲，在的呢，请问有什么可以帮您的呢", row(list, 0));

        // Empty content is refused with a toast and adds no row, so the count stays at four before
        // the two real additions.
        add(screen, "", "请输入快捷回复内容");
        add(screen, "稍等，马上为您查询", "新增成功");
        add(screen, "已为您安排配送", "新增成功");
        // Defaults first, then the added ones newest first.
        assertEquals(6, list.getChildCount());
        assertEquals("已为您安排配送", row(list, 4));
        assertEquals("稍等，马上为您查询", row(list, 5));

        // Row 1 is a default reply, so deleting it is refused and the list keeps six rows.
        delete(list, 1, "默认回复，不能删除");
        // Row 5 is the first added reply, so this deletion succeeds and leaves five rows.
        delete(list, 5, "删除成功");
        assertEquals(5, list.getChildCount());
        // The next reply gets a new id even though one was deleted before the last.
        add(screen, "欢迎再次光临", "新增成功");
        assertEquals(6, list.getChildCount());
        // The new reply goes to row 4, the first row after the defaults, and pushes the remaining
        // added reply to row 5.
        assertEquals("欢迎再次光临", row(list, 4));
        assertEquals("已为您安排配送", row(list, 5));
    }

    private static JsonObject reply(String id) {
        // Linear scan by id; a missing id returns null, and the caller's get then throws and fails
        // the test.
        for (JsonElement e : server.state().table("autoReplies")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void autoRepliesSwitchAndEdit() {
        AutoReplyActivity screen = Robolectric.buildActivity(AutoReplyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rl_im_auto_reply);
        // The list loads asynchronously; three questions are expected once it has been fetched.
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("您好，欢迎光临晓明便利店，请问有什么可以帮您？", text(screen.getWindow().getDecorView(), R.id.tv_im_auto_reply_prologue));
        View invoice = list.getChildAt(1);
        assertEquals("可以开发票吗？", text(invoice, R.id.switch_auto_reply_issue));
        // The invoice question starts switched off, with its answer row hidden.
        assertFalse(((Switch) invoice.findViewById(R.id.switch_auto_reply_issue)).isChecked());
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_auto_reply_answer).getVisibility());

        // Switching a question on is stored, and the reloaded list shows its answer.
        click(invoice.findViewById(R.id.switch_auto_reply_issue));
        // The wait needs both the stored state (replyState 1 on row 9503) and the reloaded row.
        // The row is looked up again because the reload may rebind views.
        idleUntil(() -> reply("9503").get("replyState").getAsInt() == 1
                && list.getChildAt(1).findViewById(R.id.ll_auto_reply_answer).getVisibility() == View.VISIBLE);

        // Editing an answer: an empty one is refused, a saved one shows once the editor is back.
        click(list.getChildAt(0).findViewById(R.id.img_auto_reply_answer));
        // Clicking the edit icon records a start-for-result; the editor is built from that intent,
        // and the same intent is used later to deliver the result.
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        AutoReplyCompileActivity editor = Robolectric.buildActivity(AutoReplyCompileActivity.class, edit.intent).setup().get();
        View page = editor.getWindow().getDecorView();
        assertEquals("几点送货？", text(page, R.id.tv_question_name));
        // The counter shows 180 minus the answer's length. The seed answer has 16 characters, so
        // it reads "还可以输入164字".
        assertEquals("还可以输入" + (180 - "每天8点到22点都可以送货上门。".length()) + "字", text(page, R.id.tv_answer_number));
        EditText answer = editor.findViewById(R.id.et_answer);
        answer.setText("");
        // Clearing the answer sets the counter back to the full 180.
        assertEquals("还可以输入180字", text(page, R.id.tv_answer_number));
        click(editor.findViewById(R.id.main_tv_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        answer.setText("每天7点到23点送货。");
        click(editor.findViewById(R.id.main_tv_right));
        // A successful save finishes the editor once the server has answered, so the test waits
        // for isFinishing before reading the stored row.
        idleUntil(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("每天7点到23点送货。", reply("9502").get("replyAnswer").getAsString());
        // The list is handed a cancelled result, and the wait below shows that this is enough for
        // it to display the saved answer.
        shadowOf(screen).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        idleUntil(() -> "每天7点到23点送货。".equals(text(list.getChildAt(0), R.id.tv_auto_reply_answer)));

        // The prologue opens the same editor without the question rows.
        click(screen.findViewById(R.id.img_im_auto_reply_prologue));
        Intent prologue = shadowOf(screen).getNextStartedActivityForResult().intent;
        AutoReplyCompileActivity prologueEditor = Robolectric.buildActivity(AutoReplyCompileActivity.class, prologue).setup().get();
        // Opened from the prologue, the editor hides the question row and labels the answer as the
        // prologue, prefilled with the current prologue text.
        assertEquals(View.GONE, prologueEditor.findViewById(R.id.tv_question).getVisibility());
        assertEquals("开场白", text(prologueEditor.getWindow().getDecorView(), R.id.tv_answer));
        assertTrue(text(prologueEditor.getWindow().getDecorView(), R.id.et_answer).startsWith("您好，欢迎光临"));
    }
}
