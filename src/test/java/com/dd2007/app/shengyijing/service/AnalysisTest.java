/*
 * Drives the analysis screen after a login, switching pages by clicking tab titles and reading the
 * chart data and list rows each page produces. openPage builds the activity, clicks a tab and
 * fills the pager and tabs fields, which the tests then use to move to other pages. pie reads the
 * y values of a pie chart's first data set. The first test checks the 客户 page's line and pie
 * charts; the second checks the rows the 商品, 评价 and 资金 pages add.
 */
package com.dd2007.app.shengyijing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.activity.analysis.AnalysisActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The analysis pages; the chart stand-in keeps what the pages hand it. */
public class AnalysisTest extends ServiceTestBase {

    /**
     * Set by openPage; they stay null until it has run.
     */
    private ViewPager pager;
    private View tabs;

    /**
     * Logs in, builds the activity through setup, clicks the tab whose text is title and returns
     * the view of the page the pager then shows, so the click must move the pager first.
     */
    private View openPage(String title) {
        login();
        AnalysisActivity activity = Robolectric.buildActivity(AnalysisActivity.class).setup().get();
        pager = activity.findViewById(R.id.vp_analysis);
        tabs = activity.findViewById(R.id.tab_analysis);
        click(findByText(tabs, title));
        return page(pager, pager.getCurrentItem());
    }

    /**
     * Reads only data set 0, and calls getData() unguarded, so it needs a chart that a tab click
     * has already filled.
     */
    private static float[] pie(PieChart chart) {
        PieDataSet set = chart.getData().getDataSets().get(0);
        float[] values = new float[set.getEntryCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = set.getValues().get(i).getY();
        }
        return values;
    }

    @Test
    public void sevenPagesAndTheClientPageCharts() {
        View page = openPage("客户");
        for (String title : new String[]{"首页", "流量", "商品", "交易", "评价", "客户", "资金"}) {
            assertNotNull(title, findByText(tabs, title));
        }
        // 客户 is the sixth title in the list above, so its page is index 5.
        assertEquals(5, pager.getCurrentItem());

        LineChart line = page.findViewById(R.id.analysis_client_line_chart);
        LineDataSet days = line.getData().getDataSets().get(0);
        assertEquals(7, days.getEntryCount());                           // the last seven days, no figures yet
        for (Entry e : days.getValues()) {
            assertEquals(0f, e.getY(), 0f);
        }
        String today = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date());
        // The formatter maps index 6, the last of the seven days, to today's date as MM-dd; index
        // 7 lies past the data and formats as an empty string.
        assertEquals(today, line.getXAxis().getValueFormatter().getFormattedValue(6f, line.getXAxis()));
        assertEquals("", line.getXAxis().getValueFormatter().getFormattedValue(7f, line.getXAxis()));

        PieChart pieChart = page.findViewById(R.id.analysis_client_pie_chare);
        // The pie stays empty until one of its switch views is clicked.
        assertNull(pieChart.getData());
        click(page.findViewById(R.id.analysis_client_Amount));
        assertEquals(23f, pie(pieChart)[0], 0f);
        assertEquals(32f, pie(pieChart)[1], 0f);
        // A switch view that has been clicked shows its text in white_color.
        int white = page.getResources().getColor(R.color.white_color);
        assertEquals(white, ((TextView) page.findViewById(R.id.analysis_client_Amount)).getCurrentTextColor());
        click(page.findViewById(R.id.analysis_client_manNumber));
        assertEquals(12f, pie(pieChart)[0], 0f);
        assertEquals(white, ((TextView) page.findViewById(R.id.analysis_client_manNumber)).getCurrentTextColor());
    }

    @Test
    public void goodsEvaluateAndFundPagesFillTheirLists() {
        View goods = openPage("商品");
        RecyclerView goodsList = goods.findViewById(R.id.analysis_goods_recyclerview);
        // Rows accumulate: the list starts empty and each of the four clicks adds one row, so the
        // check after click i expects i + 1 rows, ending at 4.
        assertEquals(0, goodsList.getChildCount());
        int[] ids = {R.id.analysis_goods_browse, R.id.analysis_goods_visitor, R.id.analysis_goods_purchased,
                R.id.analysis_goods_visitorConversion};
        for (int i = 0; i < ids.length; i++) {
            click(goods.findViewById(ids[i]));
            assertEquals(i + 1, goodsList.getChildCount());
        }

        click(findByText(tabs, "评价"));
        // 评价 is the fifth title, so its page is index 4.
        View evaluate = page(pager, 4);
        PieChart pie = evaluate.findViewById(R.id.pie_chare_evaluate);
        float[] shares = pie(pie);
        assertEquals(3, shares.length);
        assertEquals(20f, shares[0], 0f);
        assertEquals(40f, shares[2], 0f);
        RecyclerView reviews = evaluate.findViewById(R.id.analysis_evaluate_recyclerview);
        click(evaluate.findViewById(R.id.analysis_evaluate_PoorRating));
        // The poor-rating switch shows three rows and the praise switch shows one.
        assertEquals(3, reviews.getChildCount());
        click(evaluate.findViewById(R.id.analysis_evaluate_Praise));
        assertEquals(1, reviews.getChildCount());
        click(pie);                                                       // the chart is no tab: the list stays
        assertEquals(1, reviews.getChildCount());

        click(findByText(tabs, "资金"));
        // 资金 is the seventh title, so its page is index 6.
        assertEquals(4, ((RecyclerView) page(pager, 6).findViewById(R.id.analysis_fund_recyclerView)).getChildCount());
    }
}
