/*
 * Moves each fragment one lifecycle step at a time toward the state asked for by dispatchState,
 * add, remove, attach and detach, and does it at once inside the call, with no back stack;
 * AndroidX instead queues committed transactions to run later on the main thread.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentManager: keeps the fragments of one FragmentActivity, puts
 * their views into their containers and runs their lifecycle up to the activity's state.
 * Transactions run at once, on the calling (main) thread.
 */
public class FragmentManager {
    private final FragmentActivity mActivity;
    /** Fragments in this manager, detached ones included. */
    private final List<Fragment> mActive = new ArrayList<>();
    private int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragment in this manager added under the given tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        for (int i = mActive.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(mActive.get(i).mTag)) {
                return mActive.get(i);
            }
        }
        return null;
    }

    /** Moves the manager, and every fragment in it, to the given state (called by the activity). */
    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mActive)) {
            moveToState(f, targetState(f));
        }
        if (state == Fragment.INITIALIZING) {
            for (Fragment f : mActive) {
                f.mAdded = false;
            }
            mActive.clear();
        }
    }

    void addFragment(Fragment f, int containerId, ViewGroup container, String tag) {
        if (f.mAdded) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        f.mAdded = true;
        f.mHidden = false;
        f.mDetached = false;
        f.mContainerId = containerId;
        f.mContainer = container;
        f.mTag = tag;
        mActive.add(f);
        moveToState(f, targetState(f));
    }

    void removeFragment(Fragment f) {
        if (!mActive.remove(f)) {
            return;
        }
        f.mAdded = false;
        moveToState(f, Fragment.INITIALIZING);
    }

    void showFragment(Fragment f) {
        setHidden(f, false);
    }

    void hideFragment(Fragment f) {
        setHidden(f, true);
    }

    /** Takes the fragment's view down but keeps the fragment. */
    void detachFragment(Fragment f) {
        if (mActive.contains(f) && !f.mDetached) {
            f.mDetached = true;
            moveToState(f, targetState(f));
        }
    }

    /** Gives a detached fragment its view again. */
    void attachFragment(Fragment f) {
        if (mActive.contains(f) && f.mDetached) {
            f.mDetached = false;
            moveToState(f, targetState(f));
        }
    }

    private void setHidden(Fragment f, boolean hidden) {
        if (!mActive.contains(f) || f.mHidden == hidden) {
            return;
        }
        f.mHidden = hidden;
        if (f.mView != null) {
            f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        f.onHiddenChanged(hidden);
    }

    private int targetState(Fragment f) {
        if (!f.mAdded) {
            return Fragment.INITIALIZING;
        }
        if (f.mDetached) {
            return Math.min(mState, Fragment.CREATED);
        }
        return mState;
    }

    private void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mActivity = mActivity;
                    f.mState = Fragment.CREATED;
                    // This stub always passes a null saved-state bundle here and to onCreateView
                    // and onViewCreated, so a fragment's restore path never runs. AndroidX passes
                    // the saved bundle when it recreates a fragment.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    f.mState = Fragment.ACTIVITY_CREATED;
                    createView(f);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.STARTED;
                    f.onStart();
                    break;
                default:
                    f.mState = Fragment.RESUMED;
                    f.onResume();
                    break;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mState = Fragment.STARTED;
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.mState = Fragment.ACTIVITY_CREATED;
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.mState = Fragment.CREATED;
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                default:
                    f.mState = Fragment.INITIALIZING;
                    f.onDestroy();
                    f.mActivity = null;
                    break;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = f.mContainer;
        if (container == null && f.mContainerId != 0) {
            View found = mActivity.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        View view = f.onCreateView(mActivity.getLayoutInflater(), container, null);
        f.mView = view;
        if (view == null) {
            return;
        }
        if (f.mHidden) {
            view.setVisibility(View.GONE);
        }
        if (container != null) {
            container.addView(view);
        }
        f.onViewCreated(view, null);
    }
}
