/*
 * Opens books from the shelf into ReadActivity and checks paging, resuming, bookmarking and the
 * missing-file case. setUp builds MainActivity, whose shelf lists the default book at position 0.
 * open() taps a row, takes the intent the shelf started for a result, and builds the reader from
 * it. click() taps a view and then advances the looper so page changes are applied. The last test
 * saves a record and rebuilds the shelf so the new row is listed.
 */
package com.ralrelix.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.book.activity.MainActivity;
import com.ralrelix.reader.db.BookList;
import com.ralrelix.reader.dialog.BookMarkDialog;
import com.ralrelix.reader.dialog.ConfimDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {
    ActivityController<MainActivity> shelf;

    @Before
    public void setUp() {
        // Idling for two seconds lets the shelf's startup work finish before rows are tapped.
        shelf = Robolectric.buildActivity(MainActivity.class, new Intent("com.yl.frame.txt.home")).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private RecyclerView shelfList() {
        return shelf.get().findViewById(R.id.recy_data);
    }

    /** Taps the book at the shelf position and starts the reader the shelf asked for. */
    private ActivityController<ReadActivity> open(int position) {
        shelfList().findViewHolderForAdapterPosition(position).itemView.performClick();
        // The reader is started for a result, so its intent comes from the for-result queue and is
        // later used to deliver the result back.
        Intent intent = shadowOf(shelf.get()).getNextStartedActivityForResult().intent;
        ActivityController<ReadActivity> read = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        idle();
        return read;
    }

    private static String page(Activity read) {
        return ((TextView) read.findViewById(R.id.tv_content)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Native graphics mode gives real text measurement, which the per-page height checks below
     * rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openTurnsPagesForwardAndBack() throws Exception {
        ReadActivity read = open(0).get();
        String first = page(read);
        assertTrue(first.startsWith("使用说明"));
        click(read, R.id.tv_next);
        assertNotEquals(first, page(read));
        click(read, R.id.tv_prev);
        assertEquals(first, page(read));
        // each page's text fits its view, the pages joined are the whole book, and past the last page
        // the reader offers to go back to the shelf
        StringBuilder pages = new StringBuilder();
        // Reads at most 50 pages and stops once a dialog appears; each page is appended before the
        // next turn.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            TextView content = read.findViewById(R.id.tv_content);
            Layout layout = content.getLayout();
            int lastLine = layout.getLineForOffset(content.length() - 1);
            // The bottom of the line holding the last character must fit within the view height
            // minus top and bottom padding, so no text is clipped.
            assertTrue(layout.getLineBottom(lastLine) <= content.getHeight() - content.getPaddingTop() - content.getPaddingBottom());
            pages.append(page(read));
            click(read, R.id.tv_next);
        }
        // The joined pages equal the asset exactly, so no character is dropped or repeated at a
        // page break.
        assertEquals(new String(read.getAssets().open("使用说明.txt").readAllBytes(), StandardCharsets.UTF_8), pages.toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfimDialog);
    }

    @Test
    public void reopenResumesAndShelfShowsProgress() {
        ActivityController<ReadActivity> read = open(0);
        click(read.get(), R.id.tv_next);
        String second = page(read.get());
        click(read.get(), R.id.iv_back);
        // Runs the reader's teardown so its position is stored before the shelf refreshes.
        read.pause().stop().destroy();
        // The shelf receives the reader's own intent as the answered request, which makes it
        // reload its rows.
        shadowOf(shelf.get()).receiveResult(read.get().getIntent(), Activity.RESULT_CANCELED, null);
        idle();
        String progress = ((TextView) shelfList().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_progress)).getText().toString();
        // Progress must be a positive whole percentage: "12%" passes, while "0%" and "05%" do not.
        assertTrue(progress.matches("[1-9][0-9]*%"));
        // A new reader on the same book resumes at the second page.
        assertEquals(second, page(open(0).get()));
    }

    @Test
    public void bookmarkSavesThePosition() {
        ReadActivity read = open(0).get();
        click(read, R.id.tv_next);
        click(read, R.id.tv_mark);
        BookMarkDialog dialog = (BookMarkDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("书签添加成功", ShadowToast.getTextOfLatestToast());
        // The first page begins at offset 0, so a positive begin shows that the position after one
        // page turn was stored.
        assertTrue(DataSupport.findAll(BookList.class).get(0).getBegin() > 0);
    }

    @Test
    public void deletedFileIsReported() throws Exception {
        File file = File.createTempFile("book", ".txt");
        BookList book = new BookList();
        book.setBookname("book.txt");
        book.setBookpath(file.getPath());
        book.setFiletime("0");
        book.setSize("0 B");
        // Saved before the file is deleted, so the record exists but its file does not.
        book.save();
        file.delete();
        // The shelf is rebuilt so the new record is listed at position 1, after the default book.
        shelf = Robolectric.buildActivity(MainActivity.class, new Intent("com.yl.frame.txt.home")).setup();
        idle();
        ReadActivity read = open(1).get();
        assertEquals("图书文件不存在或已被删除", ShadowToast.getTextOfLatestToast());
        assertTrue(read.isFinishing());
    }
}
