package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's PagerAdapter: gives a ViewPager its page count and makes and removes
 * the page for each position. instantiateItem returns a key object; isViewFromObject tells which
 * child view of the pager belongs to which key.
 */
public abstract class PagerAdapter {
    /** getItemPosition: the item stays where it is. */
    public static final int POSITION_UNCHANGED = -1;
    /** getItemPosition: the item is gone and its page is destroyed. */
    public static final int POSITION_NONE = -2;

    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getCount();

    /** Makes the page for the position, adds its view to the container and returns its key. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page with the given key from the container. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract boolean isViewFromObject(View view, Object object);

    /** Where the item with this key is after a data change: a position, POSITION_UNCHANGED or POSITION_NONE. */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Tells the pager (and a TabLayout set up with it) that the pages changed. */
    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
