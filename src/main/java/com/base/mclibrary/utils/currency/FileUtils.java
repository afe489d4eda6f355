/*
 * File helpers: a per-app external storage subfolder, recursive deletion, and opening a file in
 * another app through a content URI from this app's FileProvider.
 */
package com.base.mclibrary.utils.currency;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {

    /**
     * 应用私有目录下的子目录(不存在则创建)
     */
    public static String getLocalPath(Context context, String sub) {
        File dir = new File(context.getExternalFilesDir(null), sub);
        // mkdirs creates any missing parent folders and does nothing for a folder that already
        // exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteFile(File file) {
        // listFiles returns null for a plain file, so children go first and a directory is already
        // empty when its own delete runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    /**
     * 用系统应用打开文件(apk 即安装)
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
        // The authority must match a provider declared in the manifest as this package name plus
        // ".mcfileprovider"; getUriForFile throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".mcfileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
