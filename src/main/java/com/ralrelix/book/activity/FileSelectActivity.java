package com.ralrelix.book.activity;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.utils.currency.DateUtils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.ralrelix.book.R;
import com.ralrelix.book.adapter.FileAdapter;
import com.ralrelix.book.appbase.BaseActivity;
import com.ralrelix.book.bean.FileBean;
import com.ralrelix.reader.db.BookList;
import com.ralrelix.reader.db.ZipBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.litepal.crud.DataSupport;

/**
 * Lists the .txt (type 0) or .zip (type 1) files on the device's storage; the picked books go on
 * the shelf, the picked archives are unzipped under "/<app_name>/unzip/".
 */
public class FileSelectActivity extends BaseActivity {
    RecyclerView recyData;
    TextView tvTitle;
    TextView tvEmpty;
    TextView tvSubmit;
    FileAdapter fileAdapter;
    List<FileBean> fileList = new ArrayList<>();
    int type = 0;

    @Override
    public void initView() {
        setContentView(R.layout.txt_activity_file_select);
        // Type 0 means importing .txt books. Any other value means unzip mode, because every
        // branch tests only type == 0.
        type = getIntent().getIntExtra("type", 0);
        recyData = findView(R.id.recy_data);
        tvTitle = findView(R.id.tv_title);
        tvEmpty = findView(R.id.tv_empty);
        tvSubmit = findView(R.id.tv_submit);
        fileAdapter = new FileAdapter(fileList, this);
        recyData.setLayoutManager(new LinearLayoutManager(this));
        recyData.setAdapter(fileAdapter);
        tvTitle.setText(type == 0 ? "导入书籍" : "解压文件");
        tvSubmit.setText(type == 0 ? "导入(0)" : "解压(0)");
    }

    @Override
    public void setListener() {
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fileAdapter.setOnSelectChangeListener(new FileAdapter.OnSelectChangeListener() {
            @Override
            public void selectList(List<FileBean> list) {
                tvSubmit.setText((type == 0 ? "导入(" : "解压(") + list.size() + ")");
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count on tvSubmit and this check both read the adapter's own selection list.
                if (fileAdapter.selectList.isEmpty()) {
                    toastMsg("请选择文件");
                } else if (type == 0) {
                    importBooks(fileAdapter.selectList);
                } else {
                    // The worker thread gets a copy of the selection, so it iterates a list the
                    // adapter cannot change underneath it. importBooks runs at once on this
                    // thread, so it needs no copy.
                    unzipAll(new ArrayList<>(fileAdapter.selectList));
                }
            }
        });
    }

    @Override
    public void setOthers() {
        // The storage scan starts only once permission is granted. On refusal the manager's dialog
        // is shown and the list stays empty.
        manager.workwithPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RuntimePermissionsManager.RequestCallback() {
            @Override
            public void requestSuccess() {
                loadFiles();
            }

            @Override
            public void requestFailed() {
                manager.showDialog();
            }
        });
    }

    /**
     * Searches the storage off the main thread; files already on the shelf (by path) or already
     * unzipped (by name) are marked imported.
     */
    private void loadFiles() {
        String suffix = type == 0 ? ".txt" : ".zip";
        // This set is built on the main thread before the scan starts. Books match by absolute
        // path, archives by file name only. So two archives with the same name in different
        // folders both show as imported.
        Set<String> imported = new HashSet<>();
        if (type == 0) {
            for (BookList book : DataSupport.findAll(BookList.class)) imported.add(book.getBookpath());
        } else {
            for (ZipBean zip : DataSupport.findAll(ZipBean.class)) imported.add(zip.getFile());
        }
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<>();
                findFiles(Environment.getExternalStorageDirectory(), suffix, files);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        for (File file : files) {
                            // fileList is only changed here on the UI thread, the thread the
                            // adapter reads it on.
                            fileList.add(new FileBean(file, imported.contains(type == 0 ? file.getAbsolutePath() : file.getName())));
                        }
                        fileAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    private void findFiles(File dir, String suffix, List<File> files) {
        // listFiles gives null for folders that can't be read. Such folders are skipped instead of
        // ending the whole scan.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            // Dot-named folders are skipped too, so nothing inside them is ever found.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                findFiles(file, suffix, files);
            } else if (file.getName().toLowerCase().endsWith(suffix)) {
                files.add(file);
            }
        }
    }

    private void importBooks(List<FileBean> select) {
        List<BookList> books = new ArrayList<>();
        for (FileBean bean : select) {
            BookList book = new BookList();
            book.setBookname(bean.getDisplayName());
            book.setCover("");
            book.setBookpath(bean.getPath());
            // FileBean keeps whole seconds, so this stores milliseconds with the sub-second part
            // lost. For example, 1700000000 s is stored as "1700000000000".
            book.setFiletime(bean.getModified() * 1000 + "");
            book.setSize(FileAdapter.formatFileSize(bean.getSize()));
            book.setBegin(0);
            book.setMsg(book.getBookname());
            books.add(book);
        }
        DataSupport.saveAll(books);
        // RESULT_OK tells the caller that the shelf has new records.
        setResult(RESULT_OK);
        finish();
    }

    private void unzipAll(List<FileBean> select) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ZipBean> zips = new ArrayList<>();
                for (FileBean bean : select) {
                    // Drops the last four characters, the ".zip" every listed file ends with, so
                    // "novels.zip" unzips to the folder "novels".
                    String name = bean.getDisplayName().substring(0, bean.getDisplayName().length() - 4);
                    // The target is <storage>/<app_name>/unzip/<name>. Unzipping the same archive
                    // again writes into the same folder.
                    File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/unzip/" + name);
                    try {
                        unzip(new File(bean.getPath()), dir);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> toastMsg(bean.getDisplayName() + "解压失败"));
                        continue;
                    }
                    ZipBean zip = new ZipBean();
                    zip.setFile(bean.getDisplayName());
                    zip.setTime(DateUtils.getTime());
                    zip.setSize(FileAdapter.formatFileSize(bean.getSize()));
                    zip.setExportPath(dir.getAbsolutePath());
                    zips.add(zip);
                }
                // Records are saved once on the worker thread after all archives are done.
                // Finishing the activity happens back on the UI thread.
                DataSupport.saveAll(zips);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Entry names without the UTF-8 flag are read as GBK; directory entries are skipped, as each file
     * makes its own folders.
     */
    private void unzip(File zip, File dir) throws IOException {
        // Created up front, so an archive with no file entries still leaves its folder.
        dir.mkdirs();
        try (ZipFile zipFile = new ZipFile(zip, Charset.forName("GBK"))) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                File out = new File(dir, entry.getName());
                // Each file creates its own parent folders, because directory entries are skipped
                // and entries may come in any order.
                out.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
