/*
 * Loads a shelf book's whole text, splits it into screen-sized pages with a StaticLayout, and
 * shows one page at a time, starting from the stored character offset. begin and end bound the
 * visible page, and turnPage moves both of them. The pause path and the bookmark path write begin,
 * a percentage and a time back to the BookList row. Paging can only start after the content view
 * has been measured, so layout stays null until then.
 */
package com.ralrelix.reader;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.base.mclibrary.utils.currency.DateUtils;
import com.ralrelix.reader.db.BookList;
import com.ralrelix.reader.dialog.BookMarkDialog;
import com.ralrelix.reader.dialog.ConfimDialog;
import com.ralrelix.reader.util.AdManager;
import com.yl.vlibrary.ad.Ad_Screen_Utils;

import org.litepal.crud.DataSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 阅读页：按页显示书籍文本，从上次的位置开始，离开时保存位置、进度和阅读时间
 */
public class ReadActivity extends AppCompatActivity {
    TextView tvTitle, tvContent, tvProgress;
    BookList book;
    String content;
    /**
     * Built once in the posted measuring step; null before that step runs.
     */
    StaticLayout layout;
    int lines;//每页行数
    int begin, end;//当前页的起止位置

    /**
     * Starts the reader for a result with request code 2, passing only the row id. The reader
     * reloads the row itself.
     */
    public static void openBook(BookList book, Activity activity) {
        activity.startActivityForResult(new Intent(activity, ReadActivity.class)
                .putExtra("id", book.getId()), 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvProgress = findViewById(R.id.tv_progress);
        List<BookList> books = DataSupport.where("id = ?", getIntent().getLongExtra("id", 0) + "").find(BookList.class);
        // content is assigned inside the condition, so it is read only when a row exists. A null
        // from readText also closes the screen.
        if (books.isEmpty() || (content = readText(books.get(0).getBookpath())) == null) {
            Toast.makeText(this, "图书文件不存在或已被删除", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        book = books.get(0);
        // The stored offset is a character index into content. Paging snaps it to the start of the
        // line that contains it.
        begin = (int) book.getBegin();
        tvTitle.setText(book.getBookname());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_prev).setOnClickListener(v -> turnPage(-1));
        findViewById(R.id.tv_next).setOnClickListener(v -> turnPage(1));
        findViewById(R.id.tv_mark).setOnClickListener(v -> {
            BookMarkDialog dialog = new BookMarkDialog(this);
            dialog.setOnBookMarkAddListener(() -> {
                saveProgress();
                Toast.makeText(this, "书签添加成功", Toast.LENGTH_SHORT).show();
            });
            dialog.show();
        });
        // Posted so that it runs once the view has been laid out and has a real width and height.
        tvContent.post(() -> {
            int width = tvContent.getWidth() - tvContent.getPaddingLeft() - tvContent.getPaddingRight();
            int height = tvContent.getHeight() - tvContent.getPaddingTop() - tvContent.getPaddingBottom();
            // Width is the text area inside the padding, kept at 1 or more so the layout never
            // gets zero width.
            layout = new StaticLayout(content, tvContent.getPaint(), Math.max(1, width), Layout.Alignment.ALIGN_NORMAL,
                    tvContent.getLineSpacingMultiplier(), tvContent.getLineSpacingExtra(), tvContent.getIncludeFontPadding());
            // For example, an inner height of 1000 px with 48 px lines gives 20 lines per page;
            // the minimum is 1.
            lines = Math.max(1, height / tvContent.getLineHeight());
            turnPage(0);
        });
    }

    /**
     * 书籍文件不存在时返回null；默认书籍的路径只有文件名，从assets读取
     */
    private String readText(String path) {
        try {
            // A path naming an existing file is read from storage. Anything else, such as a bare
            // file name, is opened from assets.
            InputStream in = new File(path).isFile() ? new FileInputStream(path) : getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int len; (len = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Bytes are always decoded as UTF-8. Any IOException on the way yields null.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    private void turnPage(int step) {
        int line = Math.max(0, layout.getLineForOffset(begin) + step * lines);
        // Past the last line the page stays unchanged; the dialog only offers to leave.
        if (line >= layout.getLineCount()) {
            ConfimDialog dialog = new ConfimDialog(this, "已经是最后一页了，是否返回书架？");
            dialog.setOnConfimDialog(this::finish);
            dialog.show();
            dialog.setRightText("返回书架");
            return;
        }
        // Only forward turns may show an ad.
        if (step > 0) {
            loadFullAd();
        }
        begin = layout.getLineStart(line);
        end = layout.getLineEnd(Math.min(line + lines, layout.getLineCount()) - 1);
        tvContent.setText(content.substring(begin, end));
        tvProgress.setText(getProgress());
    }

    private String getProgress() {
        // Percentage of the text up to the page end. Long arithmetic keeps end*100 from
        // overflowing int. An end of 2500 in 10000 chars gives 25%, and empty text counts as 100%.
        return (content.isEmpty() ? 100 : end * 100L / content.length()) + "%";
    }

    private void loadFullAd() {
        // Both AdManager checks must pass before the ad is shown.
        if (AdManager.pureReadModelTime(this) == 0 && AdManager.canShowAdd(this, AdManager.AD_READDING, AdManager.AD_TAG_INTERSTITIAL_FULL)) {
            AdManager.showAd(this, AdManager.AD_READDING);
            new Ad_Screen_Utils(this, true, AdManager.AD_CODE_READ_FULL, null);
        }
    }

    private void saveProgress() {
        ContentValues values = new ContentValues();
        values.put("begin", begin);
        values.put("progress", getProgress());
        values.put("time", DateUtils.getTime());
        // Updates only the row with this book's id.
        DataSupport.update(BookList.class, values, book.getId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // book is null when onCreate closed early. layout is null before the posted paging has
        // run; at that point end is still 0, and saving would record 0%.
        if (book != null && layout != null) {
            saveProgress();
        }
    }
}
