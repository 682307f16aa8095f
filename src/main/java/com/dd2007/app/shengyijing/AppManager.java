/*
 * Keeps a static stack of Activities in the order they were added. Code can ask whether a screen
 * of a class is open, finish every screen of a class, or finish them all. Each addActivity call
 * prunes finishing or destroyed entries and moves a re-added Activity to the top.
 */
package com.dd2007.app.shengyijing;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 管理打开的 Activity
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Walks from the end so remove(i) does not shift entries still to be visited.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity a = activityStack.get(i);
            if (a.isFinishing() || a.isDestroyed()) {
                activityStack.remove(i);
            }
        }
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy so removing from activityStack inside the loop does not throw
        // ConcurrentModificationException.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void AppExit(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
