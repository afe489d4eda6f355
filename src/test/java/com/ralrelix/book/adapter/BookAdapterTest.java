package com.ralrelix.book.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelix.book.R;
import com.ralrelix.reader.db.BookList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(BookAdapter adapter) {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        lay(recycler);
        return recycler;
    }

    private static void lay(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 900, 1600);
    }

    private static BookList book(String name) {
        BookList book = new BookList();
        book.setBookname(name);
        book.setBookpath(name);
        book.setCover("");
        return book;
    }

    @Test
    public void shelfRowsDeliverItemLongAndChildClicks() {
        BookAdapter adapter = new BookAdapter(new ArrayList<>(Arrays.asList(book("a.txt"), new BookList(1))), activity);
        List<String> got = new ArrayList<>();
        adapter.setOnItemClickListener((a, v, p) -> got.add("click " + p));
        adapter.setOnItemLongClickListener((a, v, p) -> got.add("long " + p));
        adapter.setOnItemChildClickListener((a, v, p) -> got.add("child " + p + " " + (v.getId() == R.id.tv_add)));
        RecyclerView recycler = show(adapter);

        assertEquals("a.txt", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        recycler.getChildAt(0).performClick();
        recycler.getChildAt(0).performLongClick();
        recycler.getChildAt(1).findViewById(R.id.tv_add).performClick();
        assertEquals(Arrays.asList("click 0", "long 0", "child 1 true"), got);
    }

    @Test
    public void emptyShelfShowsEmptyViewAndAdRowsSpanTheGrid() {
        BookAdapter adapter = new BookAdapter(new ArrayList<>(), activity);
        TextView empty = new TextView(activity);
        adapter.setEmptyView(empty);
        adapter.setSpanSizeLookup((manager, i) -> adapter.getItem(i).getItemType() == 2 ? 3 : 1);
        RecyclerView recycler = show(adapter);
        assertEquals(1, recycler.getChildCount());
        assertEquals(empty.getParent(), recycler.getChildAt(0));

        adapter.setNewData(new ArrayList<>(Arrays.asList(new BookList(2), book("b.txt"))));
        lay(recycler);
        assertEquals(900, recycler.getChildAt(0).getWidth());
        assertEquals(300, recycler.getChildAt(1).getWidth());
    }
}
