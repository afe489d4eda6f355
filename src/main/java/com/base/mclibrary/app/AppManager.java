/*
 * Keeps one process-wide stack of activities that callers push and pop, so the top one or all of
 * them can be finished from any code.
 */
package com.base.mclibrary.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities (BaseActivity adds and removes itself).
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束当前(栈顶)Activity
     */
    public void finishActivity() {
        // lastElement is the most recently added activity; an empty stack does nothing.
        if (!activityStack.isEmpty()) activityStack.lastElement().finish();
    }

    public void finishAllActivity() {
        // Iterates over a copy so that removeActivity calls made while finishing cannot change the
        // list being walked.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
