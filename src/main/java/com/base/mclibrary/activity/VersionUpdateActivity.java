/*
 * Downloads a file from the URL passed in the intent into a local folder, showing progress in a
 * bar and a percentage label, and then closes. initView reads the intent extras and finishes at
 * once if the URL is empty, so onCreate checks isFinishing before setOthers starts the download
 * through the shared DownloadUtil. On success the result code is set and, for type "apk", the file
 * is opened for install; on failure the target folder is deleted. Leaving the screen pauses the
 * download.
 */
package com.base.mclibrary.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.base.mclibrary.R;
import com.base.mclibrary.basic.McBaseActivity;
import com.base.mclibrary.utils.currency.ClearCacheUtil;
import com.base.mclibrary.utils.currency.FileUtils;
import com.base.mclibrary.utils.okHttp.DownloadUtil;
import com.base.mclibrary.views.CustomProgressBar;

import java.io.File;

public class VersionUpdateActivity extends McBaseActivity {

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int RESULT_DOWNLOADED = 1002;

    private CustomProgressBar customProgressBar;
    private TextView tvPercent, tvMsg;
    private String url;
    File localFile;
    String path = null;
    private String msg, type, fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        if (isFinishing()) return;
        setOthers();
    }

    public void initView() {
        setContentView(R.layout.dialog_download_progress);
        customProgressBar = findView(R.id.jindu);
        tvPercent = findView(R.id.baifenbi);
        tvMsg = findView(R.id.tv_msg);

        url = getIntent().getStringExtra("url");
        msg = getIntent().getStringExtra("msg");
        path = getIntent().getStringExtra("path");
        type = getIntent().getStringExtra("type");
        fileName = getIntent().getStringExtra("fileName");

        // Missing extras fall back to defaults: the path becomes the folder FileUtils.getLocalPath
        // gives for "download/apk", and the message becomes a wait notice.
        if (TextUtils.isEmpty(path)) path = FileUtils.getLocalPath(this, "download/apk");
        if (TextUtils.isEmpty(msg)) msg = "正在下载中，请稍后";
        if (TextUtils.isEmpty(url)) {
            toastMsg("文件下载地址不可为空");
            finish();
            return;
        }
        FileUtils.deleteFile(new File(path));
    }

    public void setOthers() {
        tvPercent.setText("0%");
        tvMsg.setText(msg);
        updateApp();
    }

    private void updateApp() {
        // Calls FileUtils.deleteFile on the target path before each attempt, including the retry
        // after a permission grant.
        FileUtils.deleteFile(new File(path));
        DownloadUtil.get().download(url, path, fileName, "-1", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String downloadName, String downloadPath) {
                setResult(RESULT_DOWNLOADED);
                localFile = new File(downloadPath);
                // Only the "apk" type triggers installation; if opening the file throws, the
                // download folder is deleted and the screen still closes.
                if ("apk".equals(type)) {
                    try {
                        startInstall();
                    } catch (Exception e) {
                        try {
                            FileUtils.deleteFile(new File(path));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }
                finish();
            }

            @Override
            public void onDownloading(String downloadName, int progress) {
                // Values up to 100 are treated as a percentage, e.g. 42 sets the bar to 0.42 and
                // the label to "42%"; larger values are shown as a formatted size with an empty
                // bar.
                if (progress < 101) {
                    customProgressBar.setPercent(progress / 100.0);
                    tvPercent.setText(progress + "%");

                } else {
                    customProgressBar.setPercent(0);
                    tvPercent.setText(ClearCacheUtil.getFormatSize(progress));
                }
            }

            @Override
            public void onDownloadFailed(String downloadName) {
                toastMsg("文件下载失败,请重试");
                try {
                    localFile = new File(path);
                    FileUtils.deleteFile(localFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });
    }

    private void startInstall() {
        FileUtils.openFile(this, localFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadUtil.get().pause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming the back key keeps the user from leaving mid-download; the screen closes only
        // from the download callbacks or the empty-URL check.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           int[] grantResults) {
        // Restarts the download only when the first requested permission was granted for this
        // request code; a denial does nothing.
        if (requestCode == 0x141) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateApp();
            }
        }
    }
}
