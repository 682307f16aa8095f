/*
 * Hosts seven analysis pages in a ViewPager with a TabLayout above it. initData builds two
 * parallel lists, fragments and titles, appending one title and its fragment at a time so index i
 * of each refers to the same page. The pager adapter serves the prebuilt fragments by position.
 * After the tabs are linked to the pager, each tab takes its text from titles at the same index.
 */
package com.dd2007.app.shengyijing.ui.activity.analysis;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.analysis.AnalysisClientFragment;
import com.dd2007.app.shengyijing.ui.fragment.analysis.AnalysisDealFragment;
import com.dd2007.app.shengyijing.ui.fragment.analysis.AnalysisEvaluateFragment;
import com.dd2007.app.shengyijing.ui.fragment.analysis.AnalysisFlowFragment;
import com.dd2007.app.shengyijing.ui.fragment.analysis.AnalysisFundFragment;
import com.dd2007.app.shengyijing.ui.fragment.analysis.AnalysisGoodsFragment;
import com.dd2007.app.shengyijing.ui.fragment.analysis.AnalysisHomeFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class AnalysisActivity extends BaseActivity {
    @BindView(R.id.tab_analysis)
    TabLayout tabAnalysis;
    @BindView(R.id.vp_analysis)
    ViewPager vpAnalysis;
    //Fragment数组集合
    private ArrayList<Fragment> fragments;
    //标题数据集合
    private ArrayList<String> titles;

    @Override
    protected void initUiAndListener() {
        setTitle("分析");
    }

    @Override
    protected void initData() {
        // Both lists must grow in step; a title added without its fragment would shift every later
        // label onto the wrong page.
        fragments = new ArrayList<>();
        //将fragment放入数组集合准备用Fragmentpageadapter适配器使用
        titles = new ArrayList<>();
        titles.add("首页");
        AnalysisHomeFragment analysisHomeFragment = new AnalysisHomeFragment();
        fragments.add(analysisHomeFragment);
        titles.add("流量");
        AnalysisFlowFragment analysisFlowFragment = new AnalysisFlowFragment();
        fragments.add(analysisFlowFragment);
        titles.add("商品");
        AnalysisGoodsFragment analysisGoodsFragment = new AnalysisGoodsFragment();
        fragments.add(analysisGoodsFragment);
        titles.add("交易");
        AnalysisDealFragment analysisDealFragment = new AnalysisDealFragment();
        fragments.add(analysisDealFragment);
        titles.add("评价");
        AnalysisEvaluateFragment analysisEvaluateFragment = new AnalysisEvaluateFragment();
        fragments.add(analysisEvaluateFragment);
        titles.add("客户");
        AnalysisClientFragment analysisClientFragment = new AnalysisClientFragment();
        fragments.add(analysisClientFragment);
        titles.add("资金");
        AnalysisFundFragment analysisFundFragment = new AnalysisFundFragment();
        fragments.add(analysisFundFragment);

        // getItem returns the stored instances rather than new ones, and getCount equals the
        // number of titles, 7, which keeps getTabAt in the loop below in range.
        vpAnalysis.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        //TabLayout和ViewPager关联
        tabAnalysis.setupWithViewPager(vpAnalysis);
        //给TabLayout加标题，此方法一定要在关联之后调用，否则Tab它poin是空的
        for (int i = 0; i < titles.size(); i++) {
            // The adapter does not override getPageTitle, so the tabs that setupWithViewPager
            // creates carry no text; this loop supplies it, e.g. position 2 gets "商品" and shows
            // AnalysisGoodsFragment.
            tabAnalysis.getTabAt(i).setText(titles.get(i));
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_analysis;
    }
}
