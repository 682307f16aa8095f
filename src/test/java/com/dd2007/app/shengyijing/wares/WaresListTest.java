/*
 * Exercises the goods home screen, whose ViewPager holds lists by state: tab 0 on sale, tab 1, and
 * tab 2 the warehouse. openGoods logs in and builds WaresHomeActivity through an
 * ActivityController kept in a field. Tests can then pause and resume it to force a reload, and
 * close can tear it down. page switches tab and returns that tab's list once a given name shows.
 * Each test undoes its table changes in finally blocks, or by deleting its extra item through the
 * UI.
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

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.store.wares.AddWaresActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.WaresHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.store.wares.WaresSearchActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Goods by state, shelve / unshelve / delete, group filter and sorting, search. */
public class WaresListTest extends AppTestBase {
    private ActivityController<WaresHomeActivity> controller;
    private ViewPager pager;

    @Before
    public void openGoods() {
        WaresSession.logIn(server, MOBILE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaresHomeActivity.class).putExtra("shopId", "3001");
        // The controller is kept so tests can run pause().resume() to trigger the resume-time
        // reload, and close can destroy the activity.
        controller = Robolectric.buildActivity(WaresHomeActivity.class, intent).setup();
        pager = controller.get().findViewById(R.id.vp_wares);
    }

    @After
    public void close() {
        // Pause, stop and destroy run in lifecycle order before the shared teardown.
        controller.pause().stop().destroy();
        WaresSession.closeAll();
    }

    /**
     * Switches tab, idles the main looper so the pager creates the page, then waits until the list
     * contains shows; callers pass a name that only appears once that tab has loaded.
     */
    private RecyclerView page(int tab, String shows) {
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = currentPage(pager).findViewById(R.id.recyclerView);
        idleUntil(() -> texts(list, R.id.tv_itemInfo).contains(shows));
        return list;
    }

    @Test
    public void unshelveAndShelveMoveGoodsBetweenTabs() {
        RecyclerView onSale = page(0, "可口可乐");
        // Each row's text is followed by a bar, so contains checks that these three rows are
        // adjacent in this order.
        assertTrue(texts(onSale, R.id.tv_itemInfo).contains("旺仔牛奶|可口可乐|农夫山泉 550ml|"));
        assertEquals("乐事薯片|", texts(page(1, "乐事薯片"), R.id.tv_itemInfo));

        pager.setCurrentItem(0);
        View cola = row(onSale, R.id.tv_itemInfo, "可口可乐");
        // On-sale rows hide the shelve button; unshelving asks for confirmation, sets states to 0
        // and drops the row from the list.
        assertEquals(View.GONE, cola.findViewById(R.id.tv_shangjia).getVisibility());
        click(cola.findViewById(R.id.tv_xiajia));
        confirm();
        idleUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", record(server, "items", "spuId", "8002").get("states").getAsString());
        idleUntil(() -> !texts(onSale, R.id.tv_itemInfo).contains("可口可乐"));

        RecyclerView store = page(2, "可口可乐");
        // Shelving from the warehouse sets states back to 1 and drops the row there.
        click(row(store, R.id.tv_itemInfo, "可口可乐").findViewById(R.id.tv_shangjia));
        confirm();
        idleUntil(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", record(server, "items", "spuId", "8002").get("states").getAsString());
        idleUntil(() -> !texts(store, R.id.tv_itemInfo).contains("可口可乐"));

        // 批量管理: the page on show gets the select-all bar; 批量下架 takes off only the ticked goods.
        pager.setCurrentItem(0);
        click(controller.get().findViewById(R.id.main_tv_right));
        View bar = currentPage(pager).findViewById(R.id.ll_check_all);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The item is back on sale after shelving; waiting ensures its row exists before it is
        // ticked.
        idleUntil(() -> texts(onSale, R.id.tv_itemInfo).contains("可口可乐"));
        click(row(onSale, R.id.tv_itemInfo, "可口可乐").findViewById(R.id.checkBox));
        try {
            // Batch unshelve affects only the ticked row: 8002 goes to 0 and 8001 stays at 1, and
            // the finally block puts 8002 back on sale.
            click(bar.findViewById(R.id.tv_all_update));
            idleUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("0", record(server, "items", "spuId", "8002").get("states").getAsString());
            assertEquals("1", record(server, "items", "spuId", "8001").get("states").getAsString());
        } finally {
            record(server, "items", "spuId", "8002").addProperty("states", "1");
        }
    }

    @Test
    public void shelvingNeedsADeliveryWayAndGoodsInAnActivityCannotBeEdited() {
        RecyclerView store = page(2, "维达抽纸");
        // Item 8004 has no delivery way, so shelving is refused on the spot and its state stays 0.
        click(row(store, R.id.tv_itemInfo, "维达抽纸").findViewById(R.id.tv_shangjia));
        assertEquals("请设置配送方式", ShadowToast.getTextOfLatestToast());
        assertEquals("0", record(server, "items", "spuId", "8004").get("states").getAsString());

        RecyclerView onSale = page(0, "旺仔牛奶");
        // A row whose goods are in an activity blocks editing with a toast and starts nothing; a
        // plain row starts AddWaresActivity with its spuId.
        click(row(onSale, R.id.tv_itemInfo, "旺仔牛奶").findViewById(R.id.tv_xiugai));
        assertEquals("该商品参加活动禁止修改", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        click(row(onSale, R.id.tv_itemInfo, "可口可乐").findViewById(R.id.tv_xiugai));
        Intent edit = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AddWaresActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("8002", edit.getStringExtra("spuId"));
    }

    @Test
    public void warehouseSortsAndFiltersByGroup() {
        RecyclerView store = page(2, "维达抽纸");
        View tab = currentPage(pager);
        // Each tap on the price header flips the order: first 39.90 before 12.90, then 12.90
        // before 39.90.
        click(tab.findViewById(R.id.ll_price));
        idleUntil(() -> texts(store, R.id.tv_price).startsWith("¥39.90|¥12.90|"));
        click(tab.findViewById(R.id.ll_price));
        idleUntil(() -> texts(store, R.id.tv_price).startsWith("¥12.90|¥39.90|"));

        // With three groups the filter is a popup list; tapping a row filters the warehouse to
        // that group and closes the popup.
        click(tab.findViewById(R.id.ll_grouping));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView groups = popup.getContentView().findViewById(R.id.rv_popup_houses);
        assertEquals("饮料|零食|日用品|", texts(groups, R.id.tv));
        click(row(groups, R.id.tv, "日用品"));
        idleUntil(() -> texts(store, R.id.tv_itemInfo).equals("维达抽纸|"));
        assertFalse(popup.isShowing());

        // 零食 deleted: the popup lists the groups as they are now and filters by the row tapped.
        JsonObject snacks = record(server, "itemGroups", "id", "5102");
        // After the group is removed on the server, posting groupRefresh on EventBus and cycling
        // pause/resume makes the tab reload, and the full list returns first.
        server.state().table("itemGroups").remove(snacks);
        try {
            EventBus.getDefault().post("groupRefresh");
            controller.pause().resume();
            idleUntil(() -> texts(store, R.id.tv_itemInfo).contains("蓝月亮洗衣液"));
            click(tab.findViewById(R.id.ll_grouping));
            assertEquals("饮料|日用品|", texts(groups, R.id.tv));
            click(row(groups, R.id.tv, "日用品"));
            idleUntil(() -> texts(store, R.id.tv_itemInfo).equals("维达抽纸|"));
        } finally {
            // Put back so later tests see the three seeded groups again.
            server.state().table("itemGroups").add(snacks);
        }

        // A fourth group, then "groupRefresh": the warehouse tab reloads its groups when it resumes
        // and, with more than three, lists them beside the goods.
        JsonObject group = new JsonObject();
        // The new group belongs to shop 3001, the shop the home screen was opened for.
        group.addProperty("id", "5999");
        group.addProperty("shopId", "3001");
        group.addProperty("groupName", "临时");
        group.addProperty("sort", "9");
        server.state().table("itemGroups").add(group);
        try {
            EventBus.getDefault().post("groupRefresh");
            controller.pause().resume();
            RecyclerView inline = tab.findViewById(R.id.group_recyclerView);
            // With four groups the inline list shows all of them and the popup trigger is hidden.
            idleUntil(() -> inline.getVisibility() == View.VISIBLE && inline.getChildCount() == 4);
            assertEquals(View.GONE, tab.findViewById(R.id.ll_grouping).getVisibility());
        } finally {
            server.state().table("itemGroups").remove(group);
        }
    }

    @Test
    public void searchFindsGoodsOnSaleAndDeletesOne() {
        // A copy of 8001 with its own spuId and name is the only match for 临时, so the search can
        // delete it without touching seeded goods.
        JsonObject extra = record(server, "items", "spuId", "8001").deepCopy();
        extra.addProperty("spuId", "8990");
        extra.addProperty("itemsName", "临时测试商品");
        server.state().table("items").add(extra);

        WaresSearchActivity search = WaresSession.open(WaresSearchActivity.class, null);
        click(search.findViewById(R.id.tv_search));
        // An empty search is refused with a toast and never shows the loading dialog.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(search.loading.isShowing());

        ((EditText) search.findViewById(R.id.edt_search)).setText("临时");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The wait needs both the single result and the loading dialog closed.
        idleUntil(() -> list.getChildCount() == 1 && !search.loading.isShowing());
        // Deleting needs confirmation; the server record then goes and the list empties, which
        // also removes the added item.
        click(list.getChildAt(0).findViewById(R.id.tv_shanchu));
        confirm();
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(record(server, "items", "spuId", "8990"));
        idleUntil(() -> list.getChildCount() == 0);
    }
}
