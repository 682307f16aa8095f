/*
 * Shows group-buying analysis for one item and activity as three tabs, each a
 * GroupBookingAnalyseFragment. The item and activity ids come from the starting intent. They are
 * passed to every fragment together with a tab code of "1", "2" or "3". The pager adapter pairs
 * the fragment and title lists by index, so their orders must match.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.market.GroupBookingAnalyseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:拼团分析
 */
public class GroupBookingAnalyseActivity extends BaseActivity {
    @BindView(R.id.tab_order_type)
    TabLayout tabOrderType;
    @BindView(R.id.vp_order_type)
    ViewPager vpOrderType;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * These empty defaults are overwritten by getStringExtra, which returns null when an extra is
     * absent.
     */
    private String itemId="";
    private String activityId="";

    @Override
    protected int initContentView() {
        return R.layout.activity_market_groupbooking_analyse;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {
        setTitle("拼团分析");
        itemId=getIntent().getStringExtra("itemId");
        activityId=getIntent().getStringExtra("activityId");
        fragments = new ArrayList<>();
        fragments.add(GroupBookingAnalyseFragment.newInstance("1",itemId,activityId));
        fragments.add(GroupBookingAnalyseFragment.newInstance("2",itemId,activityId));
        fragments.add(GroupBookingAnalyseFragment.newInstance("3",itemId,activityId));
        titles = new ArrayList<>();
        titles.add("待成团");
        titles.add("已成团");
        titles.add("拼团失败");
        CommonPagerAdapter commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpOrderType.setAdapter(commonPagerAdapter);
        // Linking the tabs after the adapter is set lets them take their titles from it.
        tabOrderType.setupWithViewPager(vpOrderType);
    }
}
