/*
 * Replaces the process-wide default uncaught-exception handler with a singleton. The singleton
 * logs the throwable, starts UncaughtExceptionActivity in a new task with an "error" extra, and
 * ends the process with status 1. init must be called to install it; init also saves the previous
 * default handler. The context is the one from the first getInstance call, and contexts passed in
 * later calls are ignored.
 */
package com.yl.frame.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yl.frame.main.UncaughtExceptionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler{
    private Context context;
    private StringBuilder stringBuilder;

    private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;
    private static MyUncaughtExceptionHandler myUncaughtExceptionHandler;

    public MyUncaughtExceptionHandler(Context context) {
        this.context = context;
    }
    /**
     * Synchronized so that concurrent first calls still create only one instance; MyApplication
     * passes the application object here.
     */
    public static synchronized MyUncaughtExceptionHandler getInstance(Context context) {
        if (myUncaughtExceptionHandler == null) {
            myUncaughtExceptionHandler = new MyUncaughtExceptionHandler(context);
        }
        return myUncaughtExceptionHandler;
    }

    /**
     * Keeps the handler that was installed before, so that uncaughtException can hand over to it.
     */
    public void init(){
        //获取系统默认的UncaughtException处理器
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (e == null) {
            //让系统默认的异常处理器来处理
            defaultUncaughtExceptionHandler.uncaughtException(t,e);
        }
        Log.e("crash", "uncaught exception in thread " + t.getName(), e);
        Intent intent = new Intent(context, UncaughtExceptionActivity.class);
        // NEW_TASK is needed because the stored context is the application rather than an
        // Activity, and starting an activity from a non-Activity context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("error", "error");
        context.startActivity(intent);
        // Exits instead of calling the saved handler, so a non-null throwable never reaches the
        // previous default handler.
        System.exit(1);//关闭已奔溃的app

    }

    private void addMessage(String key, Object value) {
        if (value instanceof String[]) {
            List<String> values = new ArrayList<>(Arrays.asList((String[]) value));
            stringBuilder.append(key)
                    .append("=")
                    .append(values.toString())
                    .append("\n");
        }
        if (key == null) {
            stringBuilder.append(value)
                    .append("\n");
        } else {
            stringBuilder.append(key)
                    .append("=")
                    .append(value)
                    .append("\n");
        }
    }

}
