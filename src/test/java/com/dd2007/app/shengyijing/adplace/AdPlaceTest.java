/*
 * Exercises the advertise tab of MainActivity and the screens it leads to: city choice, place
 * detail, prices and search. Each test runs against a test server logged in beforehand, with a
 * city and coordinates saved. The tab's ListView under fl_replace is read through its adapter,
 * with footer views subtracted so they are not counted as places. The static helpers open, text
 * and pickInPopup are package-visible and reused by MaterialTest. Each screen is opened from the
 * Intent the previous one started, and chosen results are handed back explicitly with
 * receiveResult.
 */
package com.dd2007.app.shengyijing.adplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.AppTestBase;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AdPlaceBean;
import com.dd2007.app.shengyijing.bean.RefundListBean;
import com.dd2007.app.shengyijing.ui.activity.MainActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ADVPriceActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ADVSearchActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ChooseCityActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.ImageShowActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.LocationDetailActivity;
import com.dd2007.app.shengyijing.ui.activity.advertise.SelectMaterielActivity;
import com.dd2007.app.shengyijing.utils.SharePreferenceUtil;
import com.dd2007.app.shengyijing.widget.LoadMoreScrollListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** The advertise tab, its places by city, city choice, place detail, prices and search. */
public class AdPlaceTest extends AppTestBase {

    @Before
    public void setUp() {
        // The city and coordinates are saved before any activity starts, so the tab's first
        // request is for this city, and distances are measured from this point (the first place
        // shows 0 m).
        Session.login(server, MOBILE);
        SharePreferenceUtil.saveCurrentCityName(App.context, "苏州市");
        SharePreferenceUtil.saveCurrentLat(App.context, "31.298886");
        SharePreferenceUtil.saveCurrentLon(App.context, "120.585316");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View parent, int id) {
        // Throws if the view is not a TextView, or if no view with this id lies under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks the text of a row of the latest popup's list. */
    static void pickInPopup(String label) {
        // Reads the most recent popup recorded by the application's shadow, so this must follow
        // the click that shows the popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = pop.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is built anew from the adapter with no recycled view, so rows outside the
            // visible area can be matched too.
            View row = lv.getAdapter().getView(i, null, lv);
            if (label.equals(text(row, R.id.tv))) {
                click(row.findViewById(R.id.tv));
                return;
            }
        }
        // A missing label fails the test instead of leaving the popup untouched.
        throw new AssertionError("no " + label);
    }

    /** The advertise tab of the main screen, once its first answer has arrived. */
    private MainActivity openTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_advertise));
        // Waits until at least one place row is counted, so callers can read rows at once.
        idleUntil(() -> rows(main) > 0);
        return main;
    }

    private static ListView list(MainActivity main) {
        return main.findViewById(R.id.fl_replace).findViewById(R.id.listView);
    }

    private static int rows(MainActivity main) {
        ListView list = list(main);
        // Before the first answer the adapter can be null, which counts as 0. Otherwise footers
        // are subtracted: ten places plus one footer give a count of 11, and this returns 10.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static View row(MainActivity main, int i) {
        ListView list = list(main);
        // Inflates row i straight from the adapter, so any position works whether or not it is on
        // screen.
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void tabListsNearestPlacesOpensDetailAndPrices() {
        MainActivity main = openTab();
        // The first page holds ten places.
        assertEquals(10, rows(main));
        View first = row(main, 0);
        assertEquals("金鸡湖花园", text(first, R.id.tv_msg1));
        assertEquals("覆盖人群：1000人", text(first, R.id.tv_msg3));
        assertEquals("距您0米", text(first, R.id.tv_msg4));
        assertEquals("距您445米", text(row(main, 1), R.id.tv_msg4));
        // Distances under a kilometre are shown in metres, and longer ones in kilometres with one
        // decimal, as in 2.2公里 for row 5.
        assertEquals("距您2.2公里", text(row(main, 5), R.id.tv_msg4));

        first.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Opening from the tab starts the detail in updata mode, which decides what
        // tv_select_house does later.
        assertEquals("updata", intent.getStringExtra("selectType"));
        LocationDetailActivity detail = open(LocationDetailActivity.class, intent);
        assertEquals("金鸡湖花园", text(detail.getWindow().getDecorView(), R.id.tv_houseName));
        // prices 30, 5, 10, 20, 5: the lowest is shown
        assertEquals("5.0元/次起", text(detail.getWindow().getDecorView(), R.id.tv_price));
        GridView grid = detail.findViewById(R.id.unScrollGv);
        idleUntil(() -> grid.getCount() == 4);
        // With no time range chosen, the first grid cell shows 142.
        assertEquals("142", text(grid.getAdapter().getView(0, null, grid), R.id.tv_count));

        click(detail.findViewById(R.id.tv_price));
        ADVPriceActivity price = open(ADVPriceActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView screens = price.findViewById(R.id.recyclerView1);
        RecyclerView mobile = price.findViewById(R.id.recyclerView2);
        // Only the mobile list is awaited, so the screen list must already be filled by the time
        // it is checked.
        idleUntil(() -> mobile.getAdapter().getItemCount() == 1);
        assertEquals(4, screens.getAdapter().getItemCount());   // video, picture 3 s and 5 s, naming
        assertEquals("APP开屏广告", text(mobile.getChildAt(0), R.id.tv_lbName));
        assertEquals("5元/次", text(mobile.getChildAt(0), R.id.tv_price));
    }

    @Test
    public void pagesAppendTypeFilterReplacesAndLastPageSaysSo() {
        MainActivity main = openTab();
        // The listener is read from ListView's private mOnScrollListener field, so loadMore() can
        // be called without scrolling.
        LoadMoreScrollListener more = ReflectionHelpers.getField(list(main), "mOnScrollListener");
        more.loadMore();
        // The second page adds one place, making 11 rows.
        idleUntil(() -> rows(main) == 11);
        assertEquals("独墅湖家园", text(row(main, 10), R.id.tv_msg1));
        more.loadMore();
        // A third load finds no more pages and only shows a toast.
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.tv_type));
        pickInPopup("移动端广告");
        // Choosing a type replaces the list rather than appending to it: 11 rows become six.
        idleUntil(() -> rows(main) == 6);
        assertEquals("移动端广告", text(main.getWindow().getDecorView(), R.id.tv_type));
    }

    @Test
    public void chosenCityReloadsItsPlacesAndCurrentLocationKeepsTheCity() {
        MainActivity main = openTab();
        // Loading page two first shows that choosing a city replaces all 11 rows with the new
        // city's single place.
        ReflectionHelpers.<LoadMoreScrollListener>getField(list(main), "mOnScrollListener").loadMore();
        idleUntil(() -> rows(main) == 11);

        click(main.findViewById(R.id.tv_location));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ChooseCityActivity chooser = open(ChooseCityActivity.class, intent);
        ListView cities = chooser.findViewById(R.id.listView);
        idleUntil(() -> cities.getAdapter().getCount() == 4);   // header, 南京, 上海, 苏州
        View nanjing = cities.getAdapter().getView(1, null, cities);
        assertEquals("N", text(nanjing, R.id.tv_index_word));
        // 南京 at position 1 shows its index letter, while the row at position 3 hides it.
        assertEquals(View.GONE, cities.getAdapter().getView(3, null, cities).findViewById(R.id.tv_index_word).getVisibility());
        nanjing.findViewById(R.id.tv_city_name).performClick();
        assertTrue(chooser.isFinishing());
        // The chooser has finished with a result, which is handed to the main screen together with
        // the request Intent that started it.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        idleUntil(() -> rows(main) == 1);
        assertEquals("新街口公寓", text(row(main, 0), R.id.tv_msg1));
        // The chosen city is also saved to preferences, which the reopened chooser reads.
        assertEquals("南京市", SharePreferenceUtil.getCurrentCityName(App.context));

        // Choosing the current location in a reopened chooser reloads the one place and keeps 南京市
        // on the tab.
        ChooseCityActivity again = open(ChooseCityActivity.class, intent);
        View current = again.findViewById(R.id.tv_location_present);
        assertEquals("南京市", ((TextView) current).getText().toString());
        current.performClick();
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        idleUntil(() -> rows(main) == 1);
        assertEquals("南京市", text(main.getWindow().getDecorView(), R.id.tv_location));
    }

    @Test
    public void unknownCityLoadsNoPlaces() {
        SharePreferenceUtil.saveCurrentCityName(App.context, "火星市");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_advertise));
        // No row count can signal that loading is over when nothing is expected, so the wait runs
        // for a fixed 1.5 s of wall time before zero rows are asserted.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, rows(main));
        // An unknown city still stays on the tab's location label.
        assertEquals("火星市", text(main.getWindow().getDecorView(), R.id.tv_location));
    }

    @Test
    public void searchFindsByNameWithinTheAreaAndOpensDetail() {
        MainActivity main = openTab();
        click(main.findViewById(R.id.tv_search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The search screen is scoped by the areaId the tab passes on.
        assertEquals("320500", intent.getStringExtra("areaId"));
        ADVSearchActivity search = open(ADVSearchActivity.class, intent);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        idleUntil(() -> results.getAdapter().getItemCount() == 11);   // the second page loads at the list's end

        ((TextView) search.findViewById(R.id.edt_search)).setText("新街口");   // a Nanjing place
        click(search.findViewById(R.id.tv_search));
        // Zero results: the search stays within the areaId passed in.
        idleUntil(() -> results.getAdapter().getItemCount() == 0);
        ((TextView) search.findViewById(R.id.edt_search)).setText("星海");
        click(search.findViewById(R.id.tv_search));
        idleUntil(() -> results.getAdapter().getItemCount() == 1);
        View item = results.getChildAt(0);
        assertEquals("星海小区", text(item, R.id.tv_houseName));
        click(item.findViewById(R.id.ll_start_info));
        Intent detail = shadowOf(search).getNextStartedActivity();
        // The detail Intent carries the whole AdPlaceBean under data.
        assertEquals("星海小区", ((AdPlaceBean) detail.getSerializableExtra("data")).houseName);
    }

    @Test
    public void detailTimeRangesAndChoosingThePlace() {
        MainActivity main = openTab();
        row(main, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LocationDetailActivity detail = open(LocationDetailActivity.class, intent);
        GridView grid = detail.findViewById(R.id.unScrollGv);
        idleUntil(() -> grid.getCount() == 4);

        click(detail.findViewById(R.id.tv_time_screen));
        pickInPopup("昨天");
        // Each time range reloads the grid, and the wait ends when the first cell changes from 142
        // to the server's value for the range: 12 for yesterday, then 42 for seven days.
        idleUntil(() -> "12".equals(text(grid.getAdapter().getView(0, null, grid), R.id.tv_count)));
        assertEquals("7", text(grid.getAdapter().getView(1, null, grid), R.id.tv_count));
        click(detail.findViewById(R.id.tv_time_screen));
        pickInPopup("近7天");
        idleUntil(() -> "42".equals(text(grid.getAdapter().getView(0, null, grid), R.id.tv_count)));
        assertEquals("近7天", text(detail.getWindow().getDecorView(), R.id.tv_time_screen));

        click(detail.findViewById(R.id.tv_select_house));
        // In updata mode, choosing the house moves on to SelectMaterielActivity and closes the
        // detail.
        assertEquals(SelectMaterielActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());

        // The same Intent with selectType set to select makes the same button return the place as
        // a result instead of starting a screen.
        intent.putExtra("selectType", "select");
        LocationDetailActivity choosing = open(LocationDetailActivity.class, intent);
        click(choosing.findViewById(R.id.tv_select_house));
        assertNull(shadowOf(choosing).getNextStartedActivity());
        // The returned AdPlaceBean is the first place of the tab.
        assertEquals("5001", ((AdPlaceBean) shadowOf(choosing).getResultIntent().getSerializableExtra("AdPlaceBean")).houseId);
        assertFalse(shadowOf(choosing).getResultCode() != Activity.RESULT_OK);
    }

    @Test
    public void imagePagerOpensAtTheGivenPosition() {
        ArrayList<RefundListBean.RefundExplainBean> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RefundListBean.RefundExplainBean image = new RefundListBean.RefundExplainBean();
            image.setCredentialsPath("http://img.example/r" + i + ".jpg");
            images.add(image);
        }
        // The position travels as the String "2", and the pager opens on item 2 of three while the
        // single-image view stays hidden.
        Intent intent = new Intent().putExtra("VPIMAGE", images).putExtra("position", "2");
        ImageShowActivity show = open(ImageShowActivity.class, intent);
        assertEquals(View.GONE, show.findViewById(R.id.iv_image).getVisibility());
        assertEquals(2, ((ViewPager) show.findViewById(R.id.vp_imageVp)).getCurrentItem());
    }
}
