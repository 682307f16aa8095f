package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX's FragmentPagerAdapter: a PagerAdapter whose pages are fragments that
 * are kept once made. instantiateItem adds the fragment from getItem to the FragmentManager with
 * the ViewPager as its container; destroyItem only detaches it (its view goes, the fragment
 * stays), and the next instantiateItem for that position attaches it again.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    private final Map<Integer, Fragment> mFragments = new HashMap<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /** The fragment for the page at the position; asked once per position. */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment != null && fragment.mAdded) {
            mFragmentManager.beginTransaction().attach(fragment).commitAllowingStateLoss();
            return fragment;
        }
        fragment = getItem(position);
        mFragments.put(position, fragment);
        mFragmentManager.beginTransaction().add(container, fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragmentManager.beginTransaction().detach((Fragment) object).commitAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
