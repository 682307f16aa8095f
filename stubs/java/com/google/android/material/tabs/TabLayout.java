package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's TabLayout: a row of tab TextViews. setupWithViewPager makes one tab per
 * page of the pager's adapter (titled by getPageTitle) and keeps both in step: tapping a tab
 * shows its page, and a page change selects its tab.
 */
public class TabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    /** One tab: its position and its TextView. */
    public static class Tab {
        private final TabLayout mParent;
        private final TextView mView;
        private int mPosition;

        Tab(TabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextColor(UNSELECTED_COLOR);
            mView.setOnClickListener(v -> mParent.selectTab(this, true));
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The tab at the index, or null when there is none. */
    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    /** Builds the tabs from the pager's adapter and links the tabs and the pager both ways. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only the pager this layout is set up with moves the tabs.
                    if (mViewPager == viewPager) {
                        selectTab(getTabAt(position), false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
        if (mPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            Tab tab = new Tab(this);
            tab.mPosition = i;
            tab.setText(mPagerAdapter.getPageTitle(i));
            mTabs.add(tab);
            addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(getTabAt(mViewPager.getCurrentItem()), false);
    }

    /** Marks the tab as selected and, when asked, shows its page in the pager. */
    private void selectTab(Tab tab, boolean updatePager) {
        if (tab == null || tab == mSelectedTab) {
            return;
        }
        if (mSelectedTab != null) {
            mSelectedTab.mView.setSelected(false);
            mSelectedTab.mView.setTextColor(UNSELECTED_COLOR);
        }
        mSelectedTab = tab;
        tab.mView.setSelected(true);
        tab.mView.setTextColor(SELECTED_COLOR);
        if (updatePager && mViewPager != null) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
    }
}
