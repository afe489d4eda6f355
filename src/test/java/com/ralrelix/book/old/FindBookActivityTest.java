package com.ralrelix.book.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.ralrelix.reader.R;
import com.ralrelix.reader.ReadActivity;
import com.ralrelix.reader.db.BookList;
import com.ralrelix.reader.filechooser.TextDetailDocumentsCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Runs FindBookActivity on a real folder under the app's files directory.
 */
@RunWith(RobolectricTestRunner.class)
public class FindBookActivityTest {

    /** A folder as DownloadFragment hands it (no trailing "/"): a sub folder and the .txt books are listed, other files not. */
    @Test
    public void listsFolderBooksAddsAndReadsThem() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "unzip");
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "a.txt").toPath(), "第一章".getBytes("UTF-8"));
        Files.write(new File(dir, "b.pdf").toPath(), new byte[3]);
        FindBookActivity activity = Robolectric.buildActivity(FindBookActivity.class, new Intent()
                .putExtra("filePath", dir.getPath()).putExtra("type", ".txt")).setup().get();
        ListView list = list(activity);
        // Two rows, with the folder "sub" at 0 and a.txt at 1. b.pdf does not match the ".txt"
        // type.
        assertEquals(2, list.getCount());
        String path = new File(dir, "a.txt").getPath();

        // the checkbox adds the book to the shelf; the row then says it is imported
        ((TextDetailDocumentsCell) row(list, 1)).getCheckBox().performClick();
        // The shelf record is keyed by the book's full path.
        assertEquals(1, DataSupport.where("bookpath = ?", path).find(BookList.class).size());
        assertEquals(View.GONE, ((TextDetailDocumentsCell) row(list, 1)).getCheckBox().getVisibility());

        // a tap on the book opens the reader on that shelf record
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(ReadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the book finds the existing record and does not add a second one.
        assertEquals(1, DataSupport.where("bookpath = ?", path).find(BookList.class).size());

        // a folder opens; back goes up, and back at the start folder closes the screen
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("sub", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle());
        // "sub" is empty.
        assertEquals(0, list(activity).getCount());
        activity.onBackPressed();
        assertEquals(2, list(activity).getCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static ListView list(FindBookActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The list is the root view of the activity's only fragment. It is laid out at a fixed
        // size after idling, so it reflects the last action.
        ListView list = (ListView) activity.getSupportFragmentManager().getFragments().get(0).getView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row from the adapter each time, so the row reflects current state, such
        // as the checkbox hidden after an import.
        return list.getAdapter().getView(position, null, list);
    }
}
