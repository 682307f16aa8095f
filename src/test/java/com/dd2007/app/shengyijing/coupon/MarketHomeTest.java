/*
 * Checks the marketing hub: its title, and that clicking each of its five rows starts the matching
 * activity, read from Robolectric's record of started intents. The rules page is built on its own
 * and its title checked.
 */
package com.dd2007.app.shengyijing.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.market.ActivityRulesActivity;
import com.dd2007.app.shengyijing.ui.activity.market.CouponManageActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.GroupBookingActivity;
import com.dd2007.app.shengyijing.ui.activity.market.HomeRecommendActivity;
import com.dd2007.app.shengyijing.ui.activity.market.MarketHomeActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.NewQualifyActivity;
import com.dd2007.app.shengyijing.ui.activity.marketNew.VieBuyingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The marketing hub opens one screen per row (flash sale, group buying and new-customer from the marketNew set), and the rules page. */
public class MarketHomeTest extends AppTestBase {

    @Test
    public void eachRowOpensItsScreen() {
        MarketHomeActivity hub = Robolectric.buildActivity(MarketHomeActivity.class).setup().get();
        assertEquals("营销", ((TextView) hub.findViewById(R.id.main_tv_title)).getText().toString());
        // rows and screens are paired by index, so a new row needs its screen at the same
        // position.
        int[] rows = {R.id.ll_coupon, R.id.ll_vie_buying, R.id.ll_group_booking, R.id.ll_new_qualify, R.id.ll_home_recommend};
        Class<?>[] screens = {CouponManageActivity.class, VieBuyingActivity.class, GroupBookingActivity.class,
                NewQualifyActivity.class, HomeRecommendActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(hub.findViewById(rows[i]));
            // getNextStartedActivity consumes the recorded intent, so each pass of the loop sees
            // only the intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rulesPageHasItsTitle() {
        ActivityRulesActivity rules = Robolectric.buildActivity(ActivityRulesActivity.class).setup().get();
        assertEquals("活动规则", ((TextView) rules.findViewById(R.id.main_tv_title)).getText().toString());
    }
}
