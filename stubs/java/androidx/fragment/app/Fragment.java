package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment: a piece of a screen that a FragmentManager puts into a
 * container view of its FragmentActivity. The manager drives the lifecycle below
 * (onCreate, onCreateView, onViewCreated, onStart, onResume and back down) as the activity moves.
 */
public class Fragment {
    // Lifecycle states, in the order a fragment climbs them.
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    FragmentActivity mActivity;
    /** Set while the fragment is in a manager (added and not removed). */
    boolean mAdded;
    boolean mHidden;
    boolean mDetached;
    int mContainerId;
    ViewGroup mContainer;
    String mTag;
    View mView;
    private Bundle mArguments;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    /** The activity this fragment is attached to, or null before it is added and after it is removed. */
    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public final Resources getResources() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mActivity.getResources();
    }

    public final boolean isHidden() {
        return mHidden;
    }

    /** The root view made by onCreateView, or null while the fragment has none. */
    public View getView() {
        return mView;
    }

    public void startActivity(Intent intent) {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mActivity.startActivity(intent);
    }

    /** The result goes to the host activity's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mActivity.startActivityForResult(intent, requestCode);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    /** Returns the fragment's view; null means the fragment has no UI. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    /** Called when a transaction shows or hides this fragment. */
    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
