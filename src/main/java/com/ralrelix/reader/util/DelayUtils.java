/*
 * Each start posts its own delayed task on a main-thread Handler, and nothing here removes them,
 * so several starts fire the callback several times.
 */
package com.ralrelix.reader.util;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot timer: start(seconds) calls the callback once on the main thread.
 */
public class DelayUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeCallBack timeCallBack;

    public interface TimeCallBack {
        void onTimeEnd();
    }

    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    /**
     * Seconds become milliseconds by truncation: 1.5 gives 1500, and 0.0005 gives 0.
     */
    public void start(float seconds) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the delay ends, so setting or clearing it after start
                // still takes effect.
                if (timeCallBack != null) {
                    timeCallBack.onTimeEnd();
                }
            }
        }, (long) (seconds * 1000));
    }
}
