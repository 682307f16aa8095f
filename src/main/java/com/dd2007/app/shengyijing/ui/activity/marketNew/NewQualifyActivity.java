/*
 * Shows three tabs, each a NewQualifyRecordFragment created with the argument "1", "2" or "3",
 * with the titles pending review, approved and rejected. The right title button opens
 * NewQualifyApplyActivity. CommonPagerAdapter gets the fragment and title lists together, so the
 * entries must stay in the same order by index.
 */
package com.dd2007.app.shengyijing.ui.activity.marketNew;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonPagerAdapter;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.market.NewQualifyRecordFragment;
import com.dd2007.app.shengyijing.utils.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 新人专享
 **/
public class NewQualifyActivity extends BaseActivity {


    @BindView(R.id.tab_order_type)
    TabLayout tabOrderType;
    @BindView(R.id.vp_order_type)
    CustomViewPager vpOrderType;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int initContentView() {
        return R.layout.activity_market_groupbooking_analyse;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUiAndListener() {

        setTitle("新人专享");
        setTvRight("报名");

        fragments = new ArrayList<>();
        // These arguments are passed to the fragments as they stand.
        fragments.add(NewQualifyRecordFragment.newInstance("1"));
        fragments.add(NewQualifyRecordFragment.newInstance("2"));
        fragments.add(NewQualifyRecordFragment.newInstance("3"));
        titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("审核通过");
        titles.add("审核拒绝");
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), titles, fragments) ;
        vpOrderType.setAdapter(adapter);
        // Creates the tabs from the adapter's page titles, so it must run after setAdapter.
        tabOrderType.setupWithViewPager(vpOrderType);
        vpOrderType.setScanScroll(false);

        mainTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "type" extra is passed, so the apply screen does not open the item picker on
                // start.
                startActivity(NewQualifyApplyActivity.class);
            }
        });
    }

}
