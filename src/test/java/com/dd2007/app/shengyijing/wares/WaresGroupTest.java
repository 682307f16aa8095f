/*
 * Covers goods groups: managing them from the warehouse tab of WaresHomeActivity, creating a group
 * with members, editing its members and name, deleting it, and adding goods to an existing group
 * from the picker. Results are checked in the server's itemGroups and items tables. The tests move
 * items 8001, 8004 and 8005 between groups, so @After puts each one back into its seeded group,
 * which lets the tests run in any order.
 */
package com.dd2007.app.shengyijing.wares;

import static com.dd2007.app.shengyijing.wares.WaresSession.confirm;
import static com.dd2007.app.shengyijing.wares.WaresSession.currentPage;
import static com.dd2007.app.shengyijing.wares.WaresSession.record;
import static com.dd2007.app.shengyijing.wares.WaresSession.row;
import static com.dd2007.app.shengyijing.wares.WaresSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresGroupCategoryBean;
import com.dd2007.app.shengyijing.ui.activity.store.wares.AddGroupActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.GroupAddWaresActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.GroupManageActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.WaresHomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Goods groups: list, add, edit, delete, add goods to a group in bulk. */
public class WaresGroupTest extends AppTestBase {

    @Before
    public void logIn() {
        WaresSession.logIn(server, MOBILE);
    }

    @After
    public void close() {
        WaresSession.closeAll();
        record(server, "items", "spuId", "8001").addProperty("itemsGroup", "5101");
        record(server, "items", "spuId", "8004").addProperty("itemsGroup", "5103");
        record(server, "items", "spuId", "8005").addProperty("itemsGroup", "");
    }

    /**
     * Returns the group id stored on an item; an empty string means the item belongs to no group.
     */
    private static String group(String spuId) {
        return record(server, "items", "spuId", spuId).get("itemsGroup").getAsString();
    }

    /**
     * Takes the next started intent off the queue, so each call returns a different one.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void addEditAndDeleteAGroup() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), WaresHomeActivity.class).putExtra("shopId", "3001");
        WaresHomeActivity wares = WaresSession.open(WaresHomeActivity.class, home);
        ViewPager pager = wares.findViewById(R.id.vp_wares);
        // Page 2 is the warehouse tab; idling lets the pager create it, and its list must load
        // before the group-management link is used.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView store = currentPage(pager).findViewById(R.id.recyclerView);
        idleUntil(() -> store.getChildCount() > 0);
        click(currentPage(pager).findViewById(R.id.tv_waresgrouping));
        // Robolectric does not launch the started activity, so each screen is opened by hand from
        // the intent that was sent.
        GroupManageActivity manage = WaresSession.open(GroupManageActivity.class, next(wares));
        RecyclerView groups = manage.findViewById(R.id.recyclerView);
        assertEquals("饮料|零食|日用品|", texts(groups, R.id.tv_groupName));
        // 日用品 starts with one item and drops to 0 once the new group takes 8004 and 8005, so
        // joining a group takes an item out of its old one.
        assertEquals("商品数：1", ((TextView) row(groups, R.id.tv_groupName, "日用品").findViewById(R.id.tv_waresNum)).getText().toString());

        click(manage.findViewById(R.id.tv_add_grouping));
        AddGroupActivity add = WaresSession.open(AddGroupActivity.class, next(manage));
        // An empty group name is refused before anything is sent.
        click(add.findViewById(R.id.main_tv_right));
        assertEquals("请输入分组名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edt_groupName)).setText("新品");

        click(add.findViewById(R.id.tv_add_wares));
        // The member picker is started for a result, and after saving its result is delivered back
        // by hand.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        GroupAddWaresActivity picker = WaresSession.open(GroupAddWaresActivity.class, pick);
        RecyclerView goods = picker.findViewById(R.id.recyclerView);
        idleUntil(() -> texts(goods, R.id.tv_itemInfo).contains("蓝月亮洗衣液|维达抽纸|"));
        click(row(goods, R.id.tv_itemInfo, "维达抽纸").findViewById(R.id.checkBox));
        click(row(goods, R.id.tv_itemInfo, "蓝月亮洗衣液").findViewById(R.id.checkBox));
        // The counter follows the ticked boxes: two ticks give 已选择2个, and the add screen then
        // shows 分组商品（2）.
        assertEquals("已选择2个", ((TextView) picker.findViewById(R.id.tv_select_num)).getText().toString());
        click(picker.findViewById(R.id.tv_save_wares));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("分组商品（2）", ((TextView) add.findViewById(R.id.tv_waresNum)).getText().toString());
        click(add.findViewById(R.id.main_tv_right));
        idleUntil(add::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = record(server, "itemGroups", "groupName", "新品");
        String id = saved.get("id").getAsString();
        // Saving the new group puts its server id on both picked items.
        assertEquals(id, group("8004"));
        assertEquals(id, group("8005"));
        // The new group may appear second or last, so both orders are accepted.
        idleUntil(() -> texts(groups, R.id.tv_groupName).equals("饮料|新品|零食|日用品|")
                || texts(groups, R.id.tv_groupName).equals("饮料|零食|日用品|新品|"));
        assertEquals("商品数：0", ((TextView) row(groups, R.id.tv_groupName, "日用品").findViewById(R.id.tv_waresNum)).getText().toString());

        click(row(groups, R.id.tv_groupName, "新品").findViewById(R.id.tv_revise));
        // Editing reopens AddGroupActivity from the manage list, and it loads the group's two
        // members.
        AddGroupActivity edit = WaresSession.open(AddGroupActivity.class, next(manage));
        RecyclerView members = edit.findViewById(R.id.recyclerView);
        idleUntil(() -> members.getChildCount() == 2);
        click(row(members, R.id.tv_itemInfo, "维达抽纸").findViewById(R.id.checkBox));
        // Removing a ticked member takes effect at once, without saving the screen: item 8004
        // loses its group straight away.
        click(edit.findViewById(R.id.tv_delete_wares));
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", group("8004"));
        idleUntil(() -> members.getChildCount() == 1);
        // Bulk-adding now sends the members as they are now: 维达抽纸 stays out.
        click(edit.findViewById(R.id.tv_add_wares));
        GroupAddWaresActivity more = WaresSession.open(GroupAddWaresActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent);
        RecyclerView others = more.findViewById(R.id.recyclerView);
        idleUntil(() -> texts(others, R.id.tv_itemInfo).contains("农夫山泉 550ml"));
        click(row(others, R.id.tv_itemInfo, "农夫山泉 550ml").findViewById(R.id.checkBox));
        click(more.findViewById(R.id.tv_save_wares));
        // The bulk picker saves and finishes by itself; 8001 joins the group and 8004 stays out.
        idleUntil(more::isFinishing);
        assertEquals(id, group("8001"));
        assertEquals("", group("8004"));
        ((EditText) edit.findViewById(R.id.edt_groupName)).setText("饮料");
        click(edit.findViewById(R.id.main_tv_right));
        // Renaming to an existing group's name is refused by the server, and the edit screen stays
        // open.
        idleUntil(() -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());

        click(row(groups, R.id.tv_groupName, "新品").findViewById(R.id.tv_delete));
        confirm();
        // Deleting after confirmation removes the group from itemGroups and clears the group of
        // its remaining member, 8005.
        idleUntil(() -> texts(groups, R.id.tv_groupName).equals("饮料|零食|日用品|"));
        assertNull(record(server, "itemGroups", "id", id));
        assertEquals("", group("8005"));
    }

    @Test
    public void addGoodsToAGroupInBulk() {
        WaresGroupCategoryBean snacks = new WaresGroupCategoryBean();
        snacks.setId("5102");
        snacks.setGroupName("零食");
        snacks.setSpuIds("8003");
        // The picker opens for group 5102, passed as a serialised bean whose spuIds already list
        // 8003.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupAddWaresActivity.class).putExtra("WaresGroupCategoryBean", snacks);
        GroupAddWaresActivity picker = WaresSession.open(GroupAddWaresActivity.class, intent);
        RecyclerView goods = picker.findViewById(R.id.recyclerView);
        idleUntil(() -> texts(goods, R.id.tv_itemInfo).contains("农夫山泉"));
        // An item already in the group is left out of the offered list.
        assertFalse(texts(goods, R.id.tv_itemInfo).contains("乐事薯片"));
        ((EditText) picker.findViewById(R.id.edt_search)).setText("农夫");
        // Typing in the search box filters the list to one row without a button press.
        idleUntil(() -> goods.getChildCount() == 1);
        // Select-all ticks only the rows shown after filtering, which gives 已选择1个.
        click(picker.findViewById(R.id.checkBox_all));
        assertEquals("已选择1个", ((TextView) picker.findViewById(R.id.tv_select_num)).getText().toString());
        click(picker.findViewById(R.id.tv_save_wares));
        idleUntil(picker::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving keeps the existing member and adds the new one: 8001 and 8003 both end in 5102,
        // while 8002 keeps its own group.
        assertEquals("5102", group("8001"));
        assertEquals("5102", group("8003"));
        assertTrue(group("8002").equals("5101"));
    }
}
