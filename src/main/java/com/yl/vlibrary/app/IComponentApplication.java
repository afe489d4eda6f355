/*
 * Startup contract for a component; the host calls onCreate with its Application.
 */
package com.yl.vlibrary.app;

import android.app.Application;

/**
 * 组件Application，由宿主Application按类名创建并调用
 */
public interface IComponentApplication {
    void onCreate(Application application);
}
