// Stand-in for LitePal 1.x (org.litepal.LitePal), written from this project's callers.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Holds the app's context and opens the one SQLite database the models are stored in. */
public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context) {
            if (database != null) {
                database.close();
            }
            database = null;
            context = app;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (database == null) {
            // The file name is fixed in this stub, while LitePal takes it from litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
