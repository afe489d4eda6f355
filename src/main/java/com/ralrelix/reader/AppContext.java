package com.ralrelix.reader;

import android.app.Application;
import android.content.Context;

import com.yl.vlibrary.app.IComponentApplication;

import org.litepal.LitePal;

/**
 * Reader module component: keeps the application context and opens the book database.
 */
public class AppContext implements IComponentApplication {
    public static Context applicationContext;

    @Override
    public void onCreate(Application application) {
        applicationContext = application.getApplicationContext();
        // LitePal must be initialized before any DataSupport call. applicationContext stays null
        // until this runs.
        LitePal.initialize(applicationContext);
    }
}
