/*
 * Shows coupons in three tabs: a ViewPager holds one CouponListFragment per status argument, and
 * the TabLayout takes its tabs from that pager. The right header text opens the rules screen
 * through a listener set in initData, and the add button opens the coupon creation screen through
 * the bound click handler.
 */
package com.dd2007.app.shengyijing.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.market.CouponListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：优惠券管理
 */
public class CouponManageActivity extends BaseActivity {
    @BindView(R.id.tab_order_type)
    TabLayout tabOrderType;
    @BindView(R.id.vp_order_type)
    ViewPager vpOrderType;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;

    /**
     * fragments and titles are matched by index, so both lists must hold the same count in the
     * same order.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    @Override
    protected int initContentView() {
        return R.layout.activity_coupon_manage;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("优惠券");
        setTvRight("活动规则");
        fragments = new ArrayList<>();
        // The arguments "0", "1" and "2" pair with the titles added below at positions 0, 1 and 2.
        fragments.add(CouponListFragment.newInstance("0"));
        fragments.add(CouponListFragment.newInstance("1"));
        fragments.add(CouponListFragment.newInstance("2"));

        titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("未开始");
        titles.add("已结束");
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpOrderType.setAdapter(adapter);
        // Linking after setAdapter lets the tabs be filled from the adapter's pages straight away.
        tabOrderType.setupWithViewPager(vpOrderType);
    }

    @Override
    protected void initData() {
        mainTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ActivityRulesActivity.class);
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        startActivity(CouponAddActivity.class);
    }
}
