/*
 * Lets the user download files by URL and manage them as DownloadSQLBean rows in LitePal, mirrored
 * in two in-memory lists: unfinished records (status 0 stopped, 1 running, -1 failed) and finished
 * ones (status 2). initView loads both lists and builds their adapters. setListener binds the
 * views, wires the item actions, starts a repeating refresh of visible rows and registers the
 * download callbacks. setOthers then shows the current tab through checkTab. Starting a download
 * checks storage permission, validates the URL, saves a record and hands the URL to
 * BookDownloadUtil, whose callbacks find records by URL and move them between the lists.
 */
package com.ralrelix.book.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.FileUtils;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.base.mclibrary.utils.okHttp.BookDownloadUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.book.R;
import com.ralrelix.book.adapter.DownloadFinishAdapter;
import com.ralrelix.book.adapter.DownloadingAdapter;
import com.ralrelix.book.appbase.BaseFragment;
import com.ralrelix.book.dialog.BottomSelectDialog;
import com.ralrelix.book.dialog.InputThemeDialog;
import com.ralrelix.book.dialog.ListPopupView;
import com.ralrelix.book.http.Constant;
import com.ralrelix.book.old.FindBookActivity;
import com.ralrelix.reader.db.DownloadSQLBean;
import com.ralrelix.reader.util.AdManager;
import com.ralrelix.reader.util.DelayUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DownloadFragment extends BaseFragment {

    EditText etUrl;
    RecyclerView recyData;
    ImageView ivDownloadStart;
    RadioButton rbDownload;
    RadioButton rbFinish;
    RadioGroup rgTab;
    LinearLayout llAd;
    ImageView ivDownload;
    ImageView ivFinish;

    /**
     * Holds records with status 0, 1 or -1. They are loaded once in initView and changed in place
     * afterwards, and getRecordBean searches this list first.
     */
    List<DownloadSQLBean> downloadList;
    /**
     * Holds records with status 2. Only onDownloadSuccess adds to it at runtime.
     */
    List<DownloadSQLBean> downloadFinishList;

    /**
     * A value of 0 shows the in-progress list and 1 shows the finished list. Only the tab radio
     * group changes it, and checkTab and the refresh tick read it.
     */
    int tab = 0;

    DownloadingAdapter downloadingAdapter;
    DownloadFinishAdapter downloadFinishAdapter;


    LinearLayoutManager linearLayoutManager;
    DelayUtils delayUtils;

    /**
     * A new popup replaces this one each time showItemMore runs.
     */
    ListPopupView listPopupView = null;

    @Override
    public void initView() {
        // Status is a number in the row but is queried here with string arguments. A row whose
        // status is none of 0, 1, -1 or 2 appears in neither list.
        downloadFinishList = DataSupport.where("status = ?", "2").find(DownloadSQLBean.class);
        downloadList = DataSupport.where("status in(?,?,?)", "0", "1", "-1").find(DownloadSQLBean.class);
        // This must be assigned here because setListener looks up every view inside layoutView.
        layoutView = inflater.inflate(R.layout.txt_fragment_download_new, null);
        downloadingAdapter = new DownloadingAdapter(downloadList);
        downloadFinishAdapter = new DownloadFinishAdapter(downloadFinishList);
    }

    @Override
    public void setListener() {
        etUrl = findView(R.id.et_url, layoutView);
        ivDownloadStart = findView(R.id.iv_download_start, layoutView);
        rbDownload = findView(R.id.rb_download, layoutView);
        rbFinish = findView(R.id.rb_finish, layoutView);
        llAd = findView(R.id.ll_ad, layoutView);
        ivDownload = findView(R.id.iv_download, layoutView);
        ivFinish = findView(R.id.iv_finish, layoutView);
        rgTab = findView(R.id.rg_tab, layoutView);
        recyData = findView(R.id.recy_data, layoutView);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyData.setLayoutManager(linearLayoutManager);
        //下载中管理
        downloadingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the status icon toggles the download; clicks on other child views are
                // ignored.
                if (view.getId() == R.id.iv_status) {
                    final DownloadSQLBean bean = downloadList.get(position);
                    // A stopped record (0) becomes running (1). Any other status becomes stopped
                    // (0), so tapping a failed item (-1) stops it, and a second tap is needed to
                    // restart it.
                    int status = bean.status == 0 ? 1 : 0;
                    //已经下载的停止下载，
                    bean.status = status;
                    ContentValues values = new ContentValues();
                    values.put("status", status);
                    // Persists the new status under the bean's id. The in-memory bean was already
                    // changed above, so the list and the row agree.
                    DataSupport.update(DownloadSQLBean.class, values, bean.getId());

                    if (status == 1) {
                        // The target is the record's localpath directory under external storage.
                        // Callbacks report back with a URL, and getRecordBean matches records by
                        // URL.
                        BookDownloadUtil.get().download(bean.getUrl(), new File(Environment.getExternalStorageDirectory(), bean.getLocalpath()).getAbsolutePath(), null, bean.getUrl());
                    } else {
                        // Cancels the running call, keyed by the same URL.
                        BookDownloadUtil.get().removeCall(bean.getUrl());
                    }
                    downloadingAdapter.notifyDataSetChanged();
                }
            }
        });
        //下载中，删除他，删除项目，删除记录，
        downloadingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final DownloadSQLBean bean = downloadList.get(position);
                showDeleteLoadding(bean);
                return true;
            }
        });

        //已完成，打开目录
        downloadFinishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the record's download directory, not the file itself: localpath is a
                // directory and the title is not appended here.
                final DownloadSQLBean bean = downloadFinishList.get(i);
                File file = new File(Environment.getExternalStorageDirectory(), bean.getLocalpath());
                openAssignFolder(file.getAbsolutePath());

            }
        });
        downloadFinishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final DownloadSQLBean bean = downloadFinishList.get(position);
                if (view.getId() == R.id.iv_status) {
                    //删除和重命名
                    showItemMore(view, bean);
                }
            }
        });
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rbDownload selects the finished tab.
                if (checkedId == rbDownload.getId()) {
                    tab = 0;
                    checkTab();
                } else {
                    tab = 1;
                    checkTab();
                }
            }
        });

        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the start icon between two drawables depending on whether the field
                // holds any text. The click path still validates the URL on its own.
                if (!TextUtils.isEmpty(Utils.getText(etUrl))) {
                    ivDownloadStart.setImageResource(R.drawable.book_icon_40);
                } else {
                    ivDownloadStart.setImageResource(R.drawable.book_icon_38);
                }
            }
        });
        // A one-shot timer that is re-armed at the end of each callback, giving a repeating tick.
        delayUtils = new DelayUtils();
        delayUtils.setTimeCallBack(new DelayUtils.TimeCallBack() {
            @Override
            public void onTimeEnd() {
                // Once the fragment is gone the chain ends here and holds it no longer.
                if (!isAdded()) {
                    return;
                }
                // On the finished tab the tick only re-arms, so progress rows are refreshed only
                // while tab 0 is shown.
                if (tab == 0) {
                    // The visible positions bound the refresh. LinearLayoutManager returns
                    // RecyclerView.NO_POSITION (-1) for both when nothing is laid out.
                    int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                    downloadingAdapter.notifyText(firstItem, lastItem);
                }
                delayUtils.start(1.0f);
            }
        });

        // Starts the first tick; later ticks come from the callback above.
        delayUtils.start(1.0f);


        ivDownloadStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });
        // The download callbacks are registered last, once both lists and adapters exist, because
        // the callbacks read and change them.
        initDownload();
    }

    //测试广告
    private void startTest() {
        if (AdManager.canShowAdd(AdManager.AD_TAG_INTERSTITIAL_FULL)) {
            loadFullAd();
        }

    }

    private void loadFullAd() {
        // Reads the field again and passes the URL to addToSQL, the same step startDownload takes
        // on its other branch.
        addToSQL(Utils.getText(etUrl));
    }

    private void initAd() {
        if (AdManager.canShowAdd(getActivity(), AdManager.AD_DOWNLOAD, AdManager.AD_TAG_BANNER)) {
            if (llAd.getChildCount() == 0)
                AdManager.showAd(getActivity(), AdManager.AD_DOWNLOAD);
        }
    }

    private void showDeleteLoadding(final DownloadSQLBean bean) {
        new PromptThemeDialog(getActivity(), "是否删除下载任务", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {

                //先停止下载，然后删掉文件，然后删掉记录
                BookDownloadUtil.get().removeCall(bean.getUrl());
                // fileInDownloadDir returns null when the title would resolve outside the download
                // directory. In that case the file step is skipped, but the record is still
                // deleted.
                File target = fileInDownloadDir(bean.getLocalpath(), bean.getTitle());
                if (target != null) {
                    FileUtils.deleteFile(target);
                }
                DataSupport.delete(DownloadSQLBean.class, bean.getId());
                downloadList.remove(bean);
                // Refreshes the tab counts and rebinds the current adapter after the removal.
                checkTab();
            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    private void checkPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, a prompt explains why before
        // the system request is made.
        if (manager.checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}) == false) {
            showPermissionPhoto();
        } else {
            startDownload();
        }
    }


    //文件重命名，删除
    private void showItemMore(View v, final DownloadSQLBean bean) {
        // The menu order fixes the positions handled below: 0 is rename and 1 is delete.
        listPopupView = new ListPopupView(getActivity(), Arrays.asList("重命名", "删除"));
        listPopupView.setOnItemClick(new ListPopupView.onItemClick() {
            @Override
            public void onItemClick(final int position, final String value) {
                if (position == 0) {
                    startRename(bean);
                } else if (position == 1) {
                    startDelete(bean);
                }
            }
        });
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // No gravity, so screen coordinates; the popup is placed 100dp to the left of the anchor.
        listPopupView.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - dp(100), location[1]);
    }

    private void startDelete(final DownloadSQLBean bean) {
        // Option index 0 removes only the record. Any other index also deletes the local file
        // first.
        new BottomSelectDialog(getActivity(), Arrays.asList("删除记录", "删除记录（同时删除本地文件）"), new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int type) {
                if (type == 0) {
                    DataSupport.delete(DownloadSQLBean.class, bean.getId());
                    downloadFinishList.remove(bean);
                    checkTab();
                } else {
                    // This uses the same containment guard: a null target skips the file deletion,
                    // but the record still goes.
                    File target = fileInDownloadDir(bean.getLocalpath(), bean.getTitle());
                    if (target != null) {
                        FileUtils.deleteFile(target);
                    }
                    DataSupport.delete(DownloadSQLBean.class, bean.getId());
                    downloadFinishList.remove(bean);
                    checkTab();
                }

            }
        }).show();
    }

    private void startRename(final DownloadSQLBean bean) {
        // The dialog starts prefilled with the current title.
        final InputThemeDialog dialog = new InputThemeDialog(getActivity(), "文件重命名", bean.getTitle());
        dialog.setInputListener(new InputThemeDialog.InputListener() {
            @Override
            public void send(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    toastMsg("文件名不能是空");
                    return;
                }

                // The new name goes through the same containment check. For example, a name like
                // ../a.txt climbs out of the download directory, yields null and is rejected.
                File file = fileInDownloadDir(bean.getLocalpath(), bean.getTitle());
                File fileNew = fileInDownloadDir(bean.getLocalpath(), msg);
                if (file == null || fileNew == null) {
                    toastMsg("文件名不合法");
                    return;
                }
                // Refuses to overwrite an existing file with the same name.
                if (fileNew.exists()) {
                    toastMsg("该文件已存在，请重新设置名字");
                    return;
                }
                // The title and record change only when the file move succeeds.
                boolean isSucsses = file.renameTo(fileNew);
                if (!isSucsses) {
                    toastMsg("重命名失败");
                    return;
                }
                bean.setTitle(msg);
                // On each error path the method returns before dismissView, so the dialog stays
                // open for another try; it closes only after a successful rename.
                downloadFinishAdapter.notifyDataSetChanged();
                ContentValues values = new ContentValues();
                values.put("title", msg);
                DataSupport.update(DownloadSQLBean.class, values, bean.getId());
                dialog.dismissView();
            }
        });
        dialog.showDialog();
    }

    private void showPermissionPhoto() {
        new PromptThemeDialog(getActivity(), "下载文件需授权存储权限", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                // Confirming the prompt triggers the system request. On success the flow continues
                // straight into startDownload with the field's current text.
                manager.workwithPermission(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        new RuntimePermissionsManager.RequestCallback() {
                            @Override
                            public void requestSuccess() {
                                startDownload();
                            }

                            @Override
                            public void requestFailed() {
                                // On refusal, manager.showDialog is shown and nothing is
                                // downloaded.
                                manager.showDialog();
                            }
                        });

            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    private void openAssignFolder(final String path) {
        // Requests the same storage permission before opening FindBookActivity on the folder,
        // passing .txt as the type extra and Constant.ACTIVITY_RESULT_1 as the request code.
        manager.workwithPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new RuntimePermissionsManager.RequestCallback() {
                    @Override
                    public void requestSuccess() {
                        startActivityForResult(new Intent(getActivity(), FindBookActivity.class).putExtra("filePath", path).putExtra("type", ".txt"), Constant.ACTIVITY_RESULT_1);
                    }

                    @Override
                    public void requestFailed() {
                        manager.showDialog();
                    }
                });


    }

    private void startDownload() {
        String urlString = Utils.getText(etUrl);
        if (TextUtils.isEmpty(urlString)) {
            toastMsg("请输入地址");
            return;
        }
        if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
            toastMsg("地址不合法");
            return;
        }

        // startTest checks the same condition again, so this branch always reaches addToSQL
        // through loadFullAd.
        if (AdManager.canShowAdd(AdManager.AD_TAG_INTERSTITIAL_FULL)) {
            startTest();
        } else {
            addToSQL(Utils.getText(etUrl));
        }
    }

    /**
     * Each URL keeps at most one record across both lists. An existing record must be deleted,
     * with its file, before a new one is made; addToSQL then runs again on the same URL and takes
     * the else branch.
     */
    private void addToSQL(String urlString) {
        DownloadSQLBean downloads = getRecordBean(urlString);
        if (downloads != null) {
            //表示已存在
            new PromptThemeDialog(getActivity(), "本地已存在下载记录，是否删除后重新下载?", new PromptThemeDialog.PromptClickSureListener() {
                @Override
                public void onSure() {
                    //现在下载记录中删除，然后在新建一个
                    if (!TextUtils.isEmpty(downloads.getTitle())) {
                        File target = fileInDownloadDir(downloads.getLocalpath(), downloads.getTitle());
                        if (target != null) {
                            FileUtils.deleteFile(target);
                        }
                    }
                    DataSupport.delete(DownloadSQLBean.class, downloads.getId());
                    // The record may sit in either list, so both are checked.
                    if (downloadList.contains(downloads)) {
                        downloadList.remove(downloads);
                    }
                    if (downloadFinishList.contains(downloads)) {
                        downloadFinishList.remove(downloads);
                    }

                    // The recursion ends because the record was just removed from both lists that
                    // getRecordBean searches.
                    addToSQL(urlString);
                }

                @Override
                public void onClose() {

                }
            }).show();
        } else {
            // All downloads share one directory, /<app name>/download/, under external storage.
            // The file name comes later, as the title that getFileInfo fills in.
            String localPath = "/" + getResources().getString(R.string.app_name) + "/" + "download" + "/";
            DownloadSQLBean downloadSQLBean = new DownloadSQLBean();
            downloadSQLBean.localpath = localPath;
            downloadSQLBean.url = urlString;
            downloadSQLBean.status = 0;
            downloadSQLBean.progress = 0;

            List<DownloadSQLBean> dataList = new ArrayList<>();
            dataList.add(downloadSQLBean);
            // Saves the new row. Later status and title updates go through the bean's id.
            DataSupport.saveAll(dataList);
            BookDownloadUtil.get().download(urlString, new File(Environment.getExternalStorageDirectory(), localPath).getAbsolutePath(), null, downloadSQLBean.getUrl());
            downloadList.add(downloadSQLBean);
        }
        // Runs on both branches. In the prompt branch it only refreshes the counts, because the
        // real work waits for the dialog.
        checkTab();
    }


    /**
     * The tab labels show the live list sizes, for example "(3)" for three in-progress and "(5)"
     * for five finished records. Swapping the RecyclerView adapter here makes this the one place
     * that picks the visible list.
     */
    private void checkTab() {
        rbDownload.setText("下载中(" + downloadList.size() + ")");
        rbFinish.setText("已完成(" + downloadFinishList.size() + ")");
        if (tab == 0) {
            ivDownload.setVisibility(View.VISIBLE);
            ivFinish.setVisibility(View.INVISIBLE);
            recyData.setAdapter(downloadingAdapter);
            downloadingAdapter.notifyDataSetChanged();
        } else {
            ivDownload.setVisibility(View.INVISIBLE);
            ivFinish.setVisibility(View.VISIBLE);
            recyData.setAdapter(downloadFinishAdapter);
            downloadFinishAdapter.notifyDataSetChanged();
        }
    }

    //其他设置
    @Override
    public void setOthers() {
        // Shows the initial tab and its counts.
        checkTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("下载页面");
    }

    //需要更新相册问题
    private void refreshGrally(String path) {
        // The path is relative to external storage; the caller passes localpath plus title, so the
        // scan targets the downloaded file.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("TAG", "Scanned " + path + ":");
                Log.i("TAG", "-> uri=" + uri);
            }
        });
    }

    private void initDownload() {
        BookDownloadUtil.get().setListener(new BookDownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String url, String path) {
                // On success the record moves from the in-progress list to the finished list in
                // memory, and status 2 is written to the row.
                final DownloadSQLBean downloads = getRecordBean(url);
                if (downloads != null) {
                    refreshGrally(downloads.localpath + downloads.title);
                    ContentValues values = new ContentValues();
                    values.put("status", 2);
                    DataSupport.update(DownloadSQLBean.class, values, downloads.getId());
                    downloadList.remove(downloads);
                    downloadFinishList.add(downloads);
                    checkTab();
                }
            }

            @Override
            public void onDownloading(String url, int progress) {
                Log.e("qyh", "id===" + url + " progress" + progress);
                // Progress and status 1 are set on the in-memory bean only; nothing is written to
                // the database here.
                DownloadSQLBean downloads = getRecordBean(url);
                if (downloads != null) {
                    downloads.progress = progress;
                    downloads.status = 1;
                }

            }

            @Override
            public void onDownloadFailed(String url) {
                // Failure is marked both in memory and in the row, so the record stays in the
                // in-progress list with status -1.
                DownloadSQLBean downloads = getRecordBean(url);
                if (downloads != null) {
                    //标记为下载失败
                    downloads.status = -1;
                    ContentValues values = new ContentValues();
                    values.put("status", -1);
                    DataSupport.update(DownloadSQLBean.class, values, downloads.getId());
                    toastMsg("文件下载失败，请检查链接后重试");
                }
            }

            @Override
            public void getFileInfo(String url, String title, long fileLength) {
                Log.e("qyh", "size==" + fileLength);
                DownloadSQLBean downloads = getRecordBean(url);
                // Writes the reported name and length only when the name is non-empty and differs
                // from the stored title, so repeated reports of the same name cause no further
                // writes.
                if (downloads != null && !TextUtils.isEmpty(title) && !title.equals(downloads.title)) {
                    ContentValues values = new ContentValues();
                    values.put("title", title);
                    values.put("size", fileLength);
                    DataSupport.update(DownloadSQLBean.class, values, downloads.getId());

                    downloads.title = title;
                    downloads.size = fileLength;
                }
            }
        });


    }

    /**
     * Resolves name inside localPath under external storage and returns it only if its canonical
     * path starts with the directory's canonical path plus a separator. For example, a.txt passes,
     * while ../a.txt resolves to the parent and returns null, as does any IOException. The
     * trailing separator keeps a sibling such as download2 from matching download.
     */
    private File fileInDownloadDir(String localPath, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), localPath);
        File file = new File(Environment.getExternalStorageDirectory(), localPath + name);
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A linear search by URL, in-progress records first. It returns the first match, or null when
     * neither list holds the URL.
     */
    private DownloadSQLBean getRecordBean(String url) {
        for (DownloadSQLBean bean : downloadList) {
            if (bean.getUrl().equals(url)) {
                return bean;
            }
        }
        for (DownloadSQLBean bean : downloadFinishList) {
            if (bean.getUrl().equals(url)) {
                return bean;
            }
        }
        return null;
    }
}
