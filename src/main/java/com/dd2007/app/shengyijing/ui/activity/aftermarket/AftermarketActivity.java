/*
 * Shows the after-sales screen as three tabs, each an AftermarketFragment built with its own
 * status argument. The fragments and the titles are filled in the same order, so index 0 pairs "0"
 * with 待处理, 1 pairs "1" with 已完成, and 2 pairs "2" with 已关闭. The pager adapter receives both lists,
 * and the TabLayout takes its tabs from the pager.
 */
package com.dd2007.app.shengyijing.ui.activity.aftermarket;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.aftermarket.AftermarketFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AftermarketActivity extends BaseActivity {

    @BindView(R.id.tab_aftermarket_type)
    TabLayout tabAftermarketType;
    @BindView(R.id.vp_aftermarket_type)
    ViewPager vpAftermarketType;

    private List<String> titles;
    private List<Fragment> fragments;
    private AftermarketFragment fahuoFragment;

    @Override
    protected int initContentView() {
        return R.layout.activity_aftermarket;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("售后");


        fragments = new ArrayList<>();
        fahuoFragment = AftermarketFragment.newInstance("0");
        fragments.add(fahuoFragment);
        fragments.add(AftermarketFragment.newInstance("1"));
        fragments.add(AftermarketFragment.newInstance("2"));

        titles = new ArrayList<>();
        titles.add("待处理");
        titles.add("已完成");
        titles.add("已关闭");

        // The tab layout is linked after the adapter is set, so it builds its tabs from that
        // adapter's page titles.
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpAftermarketType.setAdapter(adapter);
        tabAftermarketType.setupWithViewPager(vpAftermarketType);

    }

    /**
     * There is no data to load here, because each fragment gets its argument when it is created.
     */
    @Override
    protected void initData() {

    }

}
