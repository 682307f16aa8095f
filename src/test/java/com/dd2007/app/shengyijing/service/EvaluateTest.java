package com.dd2007.app.shengyijing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.evaluate.EvaluateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Reviews in four tabs and calling the buyer. The app has no review endpoint and no reply screen: each tab
 * shows the fixed rows of the layout, as the first commit's EvaluateAdapter binds nothing.
 */
public class EvaluateTest extends ServiceTestBase {

    @Test
    public void fourTabsOfReviewsAndARowOffersToCallTheBuyer() {
        login();
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        View tabs = activity.findViewById(R.id.tab_evaluate);
        for (String title : new String[]{"全部(10)", "好评(31)", "中评(24)", "差评(6)"}) {
            assertNotNull(title, findByText(tabs, title));
        }
        ViewPager pager = activity.findViewById(R.id.vp_evaluate);
        click(findByText(tabs, "差评(6)"));
        assertEquals(3, pager.getCurrentItem());
        RecyclerView list = page(pager, 3).findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());

        click(row(list, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.pop_evaluate_dial_call));
        assertEquals("拨打电话", ShadowToast.getTextOfLatestToast());     // no number is known for the fixed rows
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.pop_evaluate_dial_cancel));
        assertFalse(popup.isShowing());
    }
}
