/*
 * Shows a three-tab "限时抢购" screen: a TabLayout over a ViewPager whose pages are
 * VieBuyRecordFragment instances built with the codes "1", "2" and "3", titled 未开始, 进行中 and 已结束.
 * The views are bound into the annotated fields by VieBuyingActivity_ViewBinding. The right-hand
 * header text, set to 报名, opens VieBuyingApplyActivity.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.market.VieBuyRecordFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：限时抢购
 */
public class VieBuyingActivity extends BaseActivity {

    @BindView(R.id.tab_order_type)
    TabLayout tabOrderType;
    @BindView(R.id.vp_order_type)
    ViewPager vpOrderType;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;

    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int initContentView() {
        return R.layout.activity_market_groupbooking_analyse;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("限时抢购");
        setTvRight("报名");
        fragments = new ArrayList<>();
        // The adapter pairs fragments and titles by index, so these two lists must stay the same
        // length and order: code "1" sits under 未开始, "2" under 进行中, "3" under 已结束.
        fragments.add(VieBuyRecordFragment.newInstance("1"));
        fragments.add(VieBuyRecordFragment.newInstance("2"));
        fragments.add(VieBuyRecordFragment.newInstance("3"));

        titles = new ArrayList<>();
        titles.add("未开始");
        titles.add("进行中");
        titles.add("已结束");

        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpOrderType.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the pager's adapter, which is set on the line
        // above.
        tabOrderType.setupWithViewPager(vpOrderType);

        mainTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(VieBuyingApplyActivity.class);
            }
        });
    }

    /**
     * Nothing is loaded here; the screen's content comes only from the fragments added above.
     */
    @Override
    protected void initData() {

    }

}
