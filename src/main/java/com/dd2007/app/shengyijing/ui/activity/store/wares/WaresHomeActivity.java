/*
 * Shows a shop's products in three tabbed pages, one WaresListFragment per state, each built with
 * the "shopId" extra. The adapter writes every fragment it instantiates back into the fragments
 * list, including ones the fragment manager restores. This way the "批量管理" header action always
 * reaches the instance actually on screen. The offscreen limit keeps all three pages alive, so
 * none is rebuilt while switching tabs.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.ui.fragment.store.WaresListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理：每个商品状态一页 WaresListFragment。
 * extra "shopId"：当前店铺 id，传给各页查询。
 * 三页一直保留，商品改了状态（"waresRefresh"）各页都重新查询。
 * 头部右侧“批量管理”让当前页进入批量模式（勾选商品后批量下架）。
 */
public class WaresHomeActivity extends BaseActivity {

    /** 页签顺序对应的商品状态（itemState）：1 出售中，2 已售罄，0 仓库中 */
    private static final String[] WARES_STATES = {"1", "2", "0"};
    /**
     * Index-aligned with WARES_STATES; getPageTitle reads it by pager position.
     */
    private static final String[] TITLES = {"出售中", "已售罄", "仓库中"};

    @BindView(R.id.tab_wares)
    TabLayout tabWares;
    @BindView(R.id.vp_wares)
    ViewPager vpWares;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Starts with newly built fragments; instantiateItem replaces each entry with the instance
     * actually attached.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_wares_home;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("商品管理");
        setTvRight("批量管理");
        // Runs at tap time, after the list is filled below. It switches on check boxes only in the
        // current page, and the cast needs every page to be a WaresListFragment.
        tvRight.setOnClickListener(v ->
                ((WaresListFragment) fragments.get(vpWares.getCurrentItem())).setShowCheckBox(true));
        // A missing extra gives null, which is passed to every page as-is.
        String shopId = getIntent().getStringExtra("shopId");
        for (String state : WARES_STATES) {
            fragments.add(WaresListFragment.newInstance(state, shopId));
        }
        vpWares.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super may return a fragment restored from saved state without calling getItem.
                // Storing it keeps the list pointing at the live page rather than an unattached
                // copy.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // A limit of length minus 1, here 2, keeps both other pages alive around any page, so with
        // three pages none is destroyed.
        vpWares.setOffscreenPageLimit(WARES_STATES.length - 1);
        tabWares.setupWithViewPager(vpWares);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        startActivity(WaresSearchActivity.class);
    }
}
