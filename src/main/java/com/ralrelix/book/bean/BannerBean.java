package com.ralrelix.book.bean;

import com.ralrelix.book.R;

/**
 * A guide page; its picture follows from its id (0 to 2).
 */
public class BannerBean {
    private static final int[] BG = {R.drawable.book_guide_1, R.drawable.book_guide_2, R.drawable.book_guide_3};
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBg() {
        // Any id outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return BG[id];
    }
}
