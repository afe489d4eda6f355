package com.yl.frame.utils;

import android.content.Context;

import com.yl.frame.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class WebViewPath {
    private static String  policy_name = "/policy.html";

    public static String getPath(Context context){
        readInputStream(context);
        // The URL is returned even when writing the file failed, because readInputStream catches
        // and prints its exceptions.
        return "file://" + context.getFilesDir().getPath() + "/" + policy_name;
    }


    private static void readInputStream(Context context) {
        String result = "";
        try {
            result = getFromRaw(context);
            String path = context.getFilesDir().getPath() + "/" + policy_name;
            File file = new File(path);
            // Any earlier copy is removed first, so the page reflects the current resource
            // strings.
            if (file.exists()) {
                file.delete();
            }

            new File(path).createNewFile();
            try (OutputStream outputStream = new FileOutputStream(path)) {
                byte[] bytes = result.getBytes(StandardCharsets.UTF_8);
                for (byte b : bytes) {
                    outputStream.write(b);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getFromRaw(Context context) {

        StringBuffer result = new StringBuffer();
        try (InputStream in = context.getResources().openRawResource(R.raw.url_privacy_policy)) {
            byte[] buffer = new byte[1024 * 100];
            int len;
            // The resource is read in chunks of up to 102400 bytes. Each chunk is decoded and has
            // its placeholders replaced on its own before it is appended.
            while ((len = in.read(buffer)) != -1) {
                //转换为字符串
                    String s = new String(buffer, 0, len);
                    //替换参数
                    s = s.replaceAll("update_date", context.getResources().getString(R.string.update_date));
                    // replaceAll treats the placeholder as a regular expression and the resource
                    // value as a replacement string, where $ and backslash carry special meaning.
                    // The placeholder names themselves have no special characters, so they match
                    // literally.
                    s = s.replaceAll("app_name", context.getResources().getString(R.string.app_name));
                    s = s.replaceAll("company_name", context.getResources().getString(R.string.company_name));
                    s = s.replaceAll("company_tel", context.getResources().getString(R.string.company_tel));
                    s = s.replaceAll("company_address", context.getResources().getString(R.string.company_address));
                    result.append(s);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        // On a read error the text gathered so far, possibly empty, is still returned and written
        // to the file.
        return result.toString();
    }
}
