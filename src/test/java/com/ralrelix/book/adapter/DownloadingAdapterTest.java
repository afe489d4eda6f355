/*
 * Checks DownloadingAdapter.notifyText against recycled view holders. Thirty titled rows sit in a
 * list 300 pixels high, which is scrolled far enough down that the first rows' holders are reused
 * further down. Calling notifyText(0, 5) must then leave every visible row showing its own title.
 * Each visible row's title is compared with "book" plus its adapter position.
 */
package com.ralrelix.book.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.book.R;
import com.ralrelix.reader.db.DownloadSQLBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadingAdapterTest {

    /** Rows scrolled away hand their holders to other rows; refreshing the old rows leaves the shown ones as they are. */
    @Test
    public void notifyTextOfScrolledAwayRowsKeepsTheShownRows() {
        List<DownloadSQLBean> data = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            DownloadSQLBean bean = new DownloadSQLBean();
            bean.title = "book" + i;
            data.add(bean);
        }
        DownloadingAdapter adapter = new DownloadingAdapter(data);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // An exact measure and layout give the list a real size, so it creates and binds only the
        // rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
        // Twenty scrolls of 100 px; the list stops at its end if that comes first.
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, 100);
        }

        adapter.notifyText(0, 5);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getChildAdapterPosition gives the row each view now shows, so a stale title written
            // by notifyText shows up as a mismatch.
            assertEquals("book" + list.getChildAdapterPosition(row),
                    ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
