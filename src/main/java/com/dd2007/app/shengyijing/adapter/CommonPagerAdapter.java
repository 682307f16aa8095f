/*
 * Pages a fixed list of Fragments through FragmentPagerAdapter. The titles list is used only for
 * tab labels and may differ in length from the fragments.
 */
package com.dd2007.app.shengyijing.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器：第 i 页为 fragments.get(i)，标题为 titles.get(i)（供 TabLayout 使用）。
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public CommonPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragments list gives zero pages instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles get null; for example, three fragments with two titles
        // leave the third tab without a title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
