package com.ralrelix.book.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrelix.book.R;
import com.ralrelix.book.app.App;
import com.ralrelix.reader.db.BookList;

import com.yl.vlibrary.app.LApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileSelectActivityTest {

    @Test
    public void listsTheTxtFilesOnStorageAndSavesThePickedOnesAsBooks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new LApp().onCreate(app);
        new App().onCreate(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Books/新书");
        dir.mkdirs();
        File book = new File(dir, "三国.txt");
        Files.write(book.toPath(), new byte[2048]);
        Files.write(new File(dir, "other.txt").toPath(), new byte[10]);
        Files.write(new File(dir, "archive.zip").toPath(), new byte[10]);

        Intent intent = new Intent("com.yl.frame.txt.fileselect").setPackage(app.getPackageName()).putExtra("type", 0);
        assertEquals(FileSelectActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        FileSelectActivity activity = start(intent);
        ViewGroup list = activity.findViewById(R.id.recy_data);
        assertEquals(2, list.getChildCount());
        row(list, "三国.txt").findViewById(R.id.cl_view).performClick();
        TextView submit = activity.findViewById(R.id.tv_submit);
        assertEquals("导入(1)", submit.getText().toString());
        submit.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<BookList> books = DataSupport.where("bookpath = ?", book.getAbsolutePath()).find(BookList.class);
        assertEquals(1, books.size());
        assertEquals("三国.txt", books.get(0).getBookname());
        assertEquals("2.0 KB", books.get(0).getSize());
        assertEquals(book.lastModified() / 1000 * 1000, Long.parseLong(books.get(0).getFiletime()));

        // an imported file is marked and cannot be picked again
        View imported = row(start(intent).findViewById(R.id.recy_data), "三国.txt");
        assertEquals("已导入", ((TextView) imported.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(imported.findViewById(R.id.iv_check).getVisibility() != View.VISIBLE);
    }

    private FileSelectActivity start(Intent intent) throws InterruptedException {
        FileSelectActivity activity = Robolectric.buildActivity(FileSelectActivity.class, intent).setup().get();
        ViewGroup list = activity.findViewById(R.id.recy_data);
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tv_file_name);
            if (name.equals(tvName.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
