/*
 * Tests the client screen, whose tab content is added to fl_replace only after a tab text is
 * clicked. The client tab shows a three-row list whose row checkboxes follow the select-all box.
 * Its filter button starts ScreenActivity with type "2", and from the classes tab the filter
 * starts it with type "1". Each of these intents is then used to build a ScreenActivity, and the
 * two types show different sections. A row click opens the client detail with three order rows.
 * Going from the classes tab back to the client tab shows the first list again, leaving one child
 * per tab in fl_replace.
 */
package com.dd2007.app.shengyijing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.clientele.AddClassifyActivity;
import com.dd2007.app.shengyijing.ui.activity.clientele.ClienteleActivity;
import com.dd2007.app.shengyijing.ui.activity.clientele.ClienteleDetailsActivity;
import com.dd2007.app.shengyijing.ui.activity.clientele.ScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Clients, classes, filter, client detail. The app has no client endpoint: the list and the detail show the
 * fixed rows of the first commit's ClienteleDetailsActivity and its adapters.
 */
public class ClienteleTest extends ServiceTestBase {

    @Test
    public void clientListSelectAllFilterAndDetail() {
        login();
        ClienteleActivity activity = Robolectric.buildActivity(ClienteleActivity.class).setup().get();
        // Nothing is added to fl_replace until a tab is clicked.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.fl_replace)).getChildCount());
        click(activity.findViewById(R.id.tv_clientele));
        // The selected tab's text takes main_color.
        int selected = activity.getResources().getColor(R.color.main_color);
        assertEquals(selected, ((TextView) activity.findViewById(R.id.tv_clientele)).getCurrentTextColor());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());

        CheckBox all = activity.findViewById(R.id.cb_select_all);
        click(all);
        for (int i = 0; i < 3; i++) {
            assertTrue(((CheckBox) row(list, i).findViewById(R.id.cb_clietele)).isChecked());
        }
        // A second click on select-all clears the rows again; row 1 is checked as a sample.
        click(all);
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.cb_clietele)).isChecked());

        click(activity.findViewById(R.id.tv_screen));
        // getNextStartedActivity removes the intent it returns, so later calls see only activities
        // started after this one.
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", screen.getStringExtra("type"));
        // Building the filter screen from the captured intent shows what type "2" turns on and
        // off: mobile and class sections shown, search hidden.
        ScreenActivity filter = Robolectric.buildActivity(ScreenActivity.class, screen).setup().get();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.screen_Mobile).getVisibility());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_client_classify).getVisibility());
        assertEquals(View.GONE, filter.findViewById(R.id.rl_screen_search).getVisibility());

        // Clicking the third row starts the detail screen; its intent is then used to build that
        // screen.
        click(row(list, 2));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClienteleDetailsActivity.class.getName(), details.getComponent().getClassName());
        ClienteleDetailsActivity detail = Robolectric.buildActivity(ClienteleDetailsActivity.class, details).setup().get();
        RecyclerView orders = detail.findViewById(R.id.recyclerView);
        assertEquals(3, orders.getChildCount());
        assertEquals("已完成", text(row(orders, 0), R.id.complete));
        assertEquals("￥123.4", text(row(orders, 0), R.id.price));
        // Each order row holds a list of its own, which has three rows here.
        assertEquals(3, ((RecyclerView) row(orders, 0).findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void classesTabAddsAClassAndFiltersBySearch() {
        login();
        ClienteleActivity activity = Robolectric.buildActivity(ClienteleActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_clientele));
        click(activity.findViewById(R.id.tv_classify));
        // Kept from the client tab so the same view can be checked again after switching back.
        View clients = activity.findViewById(R.id.cb_select_all);
        assertFalse(clients.isShown());                                    // the client tab is hidden
        int selected = activity.getResources().getColor(R.color.main_color);
        assertEquals(selected, ((TextView) activity.findViewById(R.id.tv_classify)).getCurrentTextColor());

        click(activity.findViewById(R.id.tv_add_classify));
        assertEquals(AddClassifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The filter button is found by its text among the views under the add-class button's
        // parent.
        View screenButton = findByText(((View) activity.findViewById(R.id.tv_add_classify).getParent()), "筛选");
        click(screenButton);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", screen.getStringExtra("type"));
        // With type "1" the filter hides the mobile section and shows the search bar.
        ScreenActivity filter = Robolectric.buildActivity(ScreenActivity.class, screen).setup().get();
        assertEquals(View.GONE, filter.findViewById(R.id.screen_Mobile).getVisibility());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.rl_screen_search).getVisibility());

        // Back to clients: the same list again, not a second one.
        click(activity.findViewById(R.id.tv_clientele));
        assertTrue(clients.isShown());
        // Two children: one for each tab opened, with the client tab's content reused rather than
        // added again.
        assertEquals(2, ((android.view.ViewGroup) activity.findViewById(R.id.fl_replace)).getChildCount());
    }
}
