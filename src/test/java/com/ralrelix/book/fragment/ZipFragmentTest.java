package com.ralrelix.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.book.R;
import com.ralrelix.book.activity.FileSelectActivity;
import com.ralrelix.book.activity.MainActivity;
import com.ralrelix.book.old.FindBookActivity;
import com.ralrelix.reader.db.ZipBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZipFragmentTest {
    MainActivity activity;
    ZipFragment zip;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DataSupport.saveAll(Arrays.asList(record("a.zip", 1000L, "1.0 KB"), record("b.zip", 3000L, "2.0 KB"),
                record("c.zip", 2000L, "1.5 MB")));
        activity = Robolectric.buildActivity(MainActivity.class, new Intent("com.yl.frame.txt.home")
                .putExtra("index", 1)).setup().get();
        idle();
        zip = (ZipFragment) activity.getSupportFragmentManager().findFragmentByTag("zip");
    }

    private static ZipBean record(String file, long time, String size) {
        ZipBean bean = new ZipBean();
        bean.setFile(file);
        bean.setTime(time);
        bean.setSize(size);
        bean.setExportPath("/sdcard/unzip/" + file);
        return bean;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private RecyclerView list() {
        RecyclerView list = zip.getView().findViewById(R.id.recy_data);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private void sort(TextView option) {
        zip.getView().findViewById(R.id.ll_sort).performClick();
        option.performClick();
    }

    private String name(int position) {
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void recordsShowSortOpenAndRemove() {
        assertEquals("a.zip", name(0));
        String desc = ((TextView) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_desc)).getText().toString();
        assertTrue(desc, desc.startsWith("解压时间") && desc.endsWith("1.0 KB"));

        // newest first by time, largest first by size, stored order for all
        sort(zip.tvTime);
        assertEquals("b.zip", name(0));
        sort(zip.tvSize);
        assertEquals("c.zip", name(0));
        assertEquals("大小", ((TextView) zip.getView().findViewById(R.id.tv_sort)).getText().toString());
        sort(zip.tvAll);
        assertEquals("a.zip", name(0));

        // a record opens its folder's books
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent find = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindBookActivity.class.getName(), find.getComponent().getClassName());
        assertEquals("/sdcard/unzip/a.zip/", find.getStringExtra("filePath"));
        assertEquals(".txt", find.getStringExtra("type"));

        // a long press removes the record once confirmed
        list().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_submit).performClick();
        assertEquals(2, DataSupport.findAll(ZipBean.class).size());
        assertEquals("b.zip", name(0));
    }

    @Test
    public void importAndSearch() {
        zip.getView().findViewById(R.id.tv_book_import).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(1, select.getIntExtra("type", 0));

        EditText search = zip.getView().findViewById(R.id.et_search);
        search.setText("三体 小说");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.baidu.com/s?wd=%E4%B8%89%E4%BD%93%20%E5%B0%8F%E8%AF%B4", web.getDataString());
    }
}
