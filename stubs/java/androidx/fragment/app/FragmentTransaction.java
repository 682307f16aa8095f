package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentTransaction: records add/show/hide (and, for the pager
 * adapters, remove/attach/detach) and applies them in order when committed. Commit runs them at
 * once, on the calling thread.
 */
public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Runnable> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    /** Adds the fragment; its view goes into the view with id containerViewId in the activity. */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> mManager.addFragment(fragment, containerViewId, null, tag));
        return this;
    }

    /** Adds the fragment with its view going into the given container. */
    FragmentTransaction add(ViewGroup container, Fragment fragment) {
        mOps.add(() -> mManager.addFragment(fragment, container.getId(), container, null));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(() -> mManager.showFragment(fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(() -> mManager.hideFragment(fragment));
        return this;
    }

    FragmentTransaction remove(Fragment fragment) {
        mOps.add(() -> mManager.removeFragment(fragment));
        return this;
    }

    FragmentTransaction detach(Fragment fragment) {
        mOps.add(() -> mManager.detachFragment(fragment));
        return this;
    }

    FragmentTransaction attach(Fragment fragment) {
        mOps.add(() -> mManager.attachFragment(fragment));
        return this;
    }

    /** Applies the recorded operations now. A transaction can be committed once. */
    public void commitAllowingStateLoss() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        for (Runnable op : mOps) {
            op.run();
        }
    }
}
