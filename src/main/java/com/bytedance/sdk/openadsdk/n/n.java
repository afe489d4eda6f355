package com.bytedance.sdk.openadsdk.n;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * App前后台状态监听
 */
class n implements Application.ActivityLifecycleCallbacks {
    /**
     * Count of started but not yet stopped activities; the app is in the background only when this
     * falls back to zero.
     */
    private int o = 0;
    private static volatile boolean n;
    private n_2 q;
    /**
     * 是否处于后台
     *
     * @return 是否处于后台
     */
    public Boolean n() {
        return n;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Each start increments the count, so a new activity starting before the previous one
        // stops never reports background in between.
        o++;
        //设置进入前台状态
        n = false;

        if (q != null) {
            q.o();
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
        o--;
        // Only the last stop flips to background; n reads null-free as a boxed Boolean and starts
        // false.
        if (o == 0) {
            //设置进入后台状态
            n = true;

            if (q != null) {
                q.n();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void n(n_2 q) {
        this.q = q;
    }

    public interface n_2 {
        void n();

        void o();
    }
}
