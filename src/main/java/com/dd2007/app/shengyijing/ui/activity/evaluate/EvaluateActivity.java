/*
 * Shows reviews in four tabs, each page an EvaluateFragment held in a list and served by a
 * FragmentStatePagerAdapter. The TabLayout builds its tabs from that pager, and each tab label is
 * then overwritten with fixed text.
 */
package com.dd2007.app.shengyijing.ui.activity.evaluate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.evaluate.EvaluateFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.tab_evaluate)
    TabLayout    tabEvaluate;
    @BindView(R.id.vp_evaluate)
    ViewPager    vpEvaluate;
    private ArrayList<EvaluateFragment> evaluateFragments;

    @Override
    protected void initUiAndListener() {
        setTitle("评价");

    }

    @Override
    protected void initData() {
        evaluateFragments = new ArrayList<>();
        // The count here fixes the page count. It must stay at least four, because the code below
        // addresses tabs 0 to 3.
        for (int i = 0; i < 4; i++) {
            EvaluateFragment fragment = new EvaluateFragment();
            evaluateFragments.add(fragment);
        }
        vpEvaluate.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance already in the list, so each position always maps to the
                // same fragment object.
                return evaluateFragments.get(position);
            }

            @Override
            public int getCount() {
                return evaluateFragments.size();
            }
        });
        // setupWithViewPager creates one tab per adapter page. getTabAt returns null for a missing
        // index, so the setText calls below depend on four pages existing.
        tabEvaluate.setupWithViewPager(vpEvaluate);
        tabEvaluate.getTabAt(0).setText("全部(10)");
        tabEvaluate.getTabAt(1).setText("好评(31)");
        tabEvaluate.getTabAt(2).setText("中评(24)");
        tabEvaluate.getTabAt(3).setText("差评(6)");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_evaluate;
    }
}
