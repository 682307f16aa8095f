package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's ViewPager: a container that gets its pages from a PagerAdapter and
 * shows one page at a time. The current page and one page on each side of it are kept
 * instantiated; pages further away are destroyed. A horizontal swipe moves one page on or back
 * (no scroll animation).
 */
public class ViewPager extends FrameLayout {
    /** Pages kept on each side of the current one (setOffscreenPageLimit). */
    private int mOffscreenPages = 1;

    private PagerAdapter mAdapter;
    private int mCurItem;
    private final List<ItemInfo> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    /** Told when another page becomes the current one. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** A page the adapter has instantiated: its key object and position. */
    private static class ItemInfo {
        Object object;
        int position;
    }

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Replaces the adapter; the old adapter's pages are destroyed and the first page is shown. */
    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            for (ItemInfo ii : new ArrayList<>(mItems)) {
                mItems.remove(ii);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    /** Keeps this many pages on each side of the current one (at least 1). */
    public void setOffscreenPageLimit(int limit) {
        mOffscreenPages = Math.max(1, limit);
        populate();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /** Shows the page at item (kept within the page count) and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageSelected(item);
            }
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    /** Instantiates the pages around the current one, destroys the rest, shows the current. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int start = Math.max(0, mCurItem - mOffscreenPages);
        int end = Math.min(count - 1, mCurItem + mOffscreenPages);
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            if (ii.position < start || ii.position > end) {
                mItems.remove(ii);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                mItems.add(ii);
            }
        }
        updatePageVisibility();
    }

    private void dataSetChanged() {
        int count = mAdapter.getCount();
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                newPos = ii.position;
            }
            if (newPos == PagerAdapter.POSITION_NONE || newPos >= count) {
                mItems.remove(ii);
                mAdapter.destroyItem(this, ii.position, ii.object);
            } else {
                ii.position = newPos;
            }
        }
        if (count == 0) {
            mCurItem = 0;
            updatePageVisibility();
            return;
        }
        mCurItem = Math.min(mCurItem, count - 1);
        populate();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private void updatePageVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            updateChildVisibility(getChildAt(i));
        }
    }

    private void updateChildVisibility(View child) {
        ItemInfo ii = mAdapter == null ? null : infoForChild(child);
        child.setVisibility(ii != null && ii.position == mCurItem ? View.VISIBLE : View.GONE);
    }

    /** A page view may arrive after instantiateItem (a fragment's view is made later). */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        updateChildVisibility(child);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return isHorizontalSwipe(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isHorizontalSwipe(ev)) {
                    setCurrentItem(mCurItem + (ev.getX() < mDownX ? 1 : -1));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }
}
