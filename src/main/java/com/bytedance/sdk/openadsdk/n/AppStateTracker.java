/*
 * Tracks whether the app is in the foreground by counting activities between their start and stop
 * callbacks. Once registered as lifecycle callbacks, onActivityStarted and onActivityStopped move
 * startedCount up and down and set the static background flag. isBackground reads that flag. The
 * optional listener hears onForeground on every activity start, and onBackground only when the
 * count drops to zero.
 */
package com.bytedance.sdk.openadsdk.n;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * App前后台状态监听
 */
class AppStateTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities currently started; with A and B started it is 2, stopping A leaves 1
     * and stopping B reaches 0.
     */
    private int startedCount = 0;
    /**
     * Static and volatile, so every tracker instance and every thread reads the same latest value.
     */
    private static volatile boolean background;
    private OnAppStateChangeListener listener;
    /**
     * 是否处于后台
     *
     * @return 是否处于后台
     */
    public Boolean isBackground() {
        return background;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Every start clears the flag and notifies, even when another activity was already
        // started.
        startedCount++;
        //设置进入前台状态
        background = false;

        if (listener != null) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is only decremented here, so it stays balanced only if every started activity
        // is also stopped.
        startedCount--;
        // Only the last stop flips to background; background reads null-free as a boxed Boolean and
        // starts false.
        if (startedCount == 0) {
            //设置进入后台状态
            background = true;

            if (listener != null) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setListener(OnAppStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnAppStateChangeListener {
        void onBackground();

        void onForeground();
    }
}
