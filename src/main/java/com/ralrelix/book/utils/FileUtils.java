package com.ralrelix.book.utils;

import android.content.Intent;
import android.net.Uri;

import com.ralrelix.reader.AppContext;

import java.io.File;

public class FileUtils {
    /**
     * Opens the file with an app that can view it.
     */
    public static void openFile(String path) {
        AppContext.applicationContext.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "*/*").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
