/*
 * Gallery image picker in two steps: startSelect stores the listener and launches the system
 * content picker, and the activity must forward its onActivityResult here, where the picked
 * content is copied into a private folder.
 */
package com.base.mclibrary.utils.function;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery; the result (passed on through onActivityResult) is copied into
 * the app's files and its path handed to the listener as select(1, path).
 */
public class PicSelectUtils {
    private static final int REQUEST_PICK = 0x121;

    private final Activity activity;
    private OnSelectListener listener;

    public PicSelectUtils(Activity activity) {
        this.activity = activity;
    }

    public void startSelect(boolean crop, int count, OnSelectListener listener, PicType picType) {
        // Each call replaces the listener from any earlier call.
        this.listener = listener;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks, empty data or a missing listener are ignored, so
        // the activity can forward every result here.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null
                || listener == null) {
            return;
        }
        File dir = new File(activity.getFilesDir(), "pic");
        dir.mkdirs();
        // The timestamp name gives each copy its own file; the .jpg suffix stays the same whatever
        // the picked format.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // Both streams close at the end of the block; on any copy failure the listener is not
        // called.
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        listener.select(1, file.getAbsolutePath());
    }

    public interface OnSelectListener {
        void select(int type, Object... objects);
    }

    public enum PicType {
        FilePath
    }
}
