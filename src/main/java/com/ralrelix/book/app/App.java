/*
 * Stores the application object in static fields on startup and, on the first launch only, adds
 * one built-in text entry to the local book database. The first-launch check reads a boolean
 * preference and writes it back before seeding, so later launches skip the insert.
 */
package com.ralrelix.book.app;

import android.app.Application;

import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.currency.SPUtils;
import com.ralrelix.reader.AppContext;
import com.ralrelix.reader.db.BookList;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class App extends AppContext {

    public static final String TAG = App.class.getSimpleName();
    //上下文
    private static Application instance;
    private static App app;

    public boolean isNetConfig = false;//网络配置是否成功

    private String token;

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        instance = application;
        app = this;
        // The flag is written before initDefault is called, so seeding is attempted only once per
        // install.
        if (!SPUtils.getBoolean(instance, "initDefault_txt", false)) {
            SPUtils.saveBoolean(instance, "initDefault_txt", true);
            initDefault();
        }
    }


    /**
     * Returns the Application passed to onCreate; it stays null until onCreate has run.
     */
    public static Application getInstance() {
        return instance;
    }


    public void initDefault() {
        BookList book = new BookList();
        book.setBookname("使用说明.txt");
        book.setCover("");
        // Filetime holds epoch milliseconds as a decimal string, which is the form BookMoreDialog
        // parses with Long.parseLong to show a date.
        book.setFiletime(System.currentTimeMillis() + "");
        book.setBookpath(null);
        book.setTime(DateUtils.getTime());
        book.setBookpath("使用说明.txt");
        book.setSize("1.2 KB");
        book.setBegin(0);
        book.setMsg(book.getBookname());
        List<BookList> list = new ArrayList<>();
        list.add(book);
        DataSupport.saveAll(list);
    }


}
