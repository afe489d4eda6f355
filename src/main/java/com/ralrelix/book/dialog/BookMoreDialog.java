/*
 * Bottom sheet for one library book. It shows the book's cover, its name, and a line with the file
 * date and size, and offers rename, change-cover and delete actions. Each action only calls the
 * matching OnUserCLickListener method, if one is set; the dialog neither dismisses itself nor
 * changes the book. The book is passed to the constructor and read once, in onCreate.
 */
package com.ralrelix.book.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.mclibrary.app.McApp;
import com.ralrelix.book.R;
import com.ralrelix.book.appbase.BaseDialog;
import com.ralrelix.reader.db.BookList;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BookMoreDialog extends BaseDialog {

     OnUserCLickListener             onUserCLickListener;
     ImageView                       ivCover;
     TextView                        tvName;
     TextView                        tvDesc;
     TextView                        tvNameEdit;
     /**
      * Must not be null, because initData reads it during onCreate.
      */
     BookList                        book;

    public BookMoreDialog(Activity context, BookList book) {
        super(context);
        this.book = book;
    }

    public void setOnUserCLickListener(OnUserCLickListener onUserCLickListener) {
        this.onUserCLickListener = onUserCLickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txt_dialog_book_more);

        ivCover    = findViewById(R.id.iv_cover);
        tvName     = findViewById(R.id.tv_name);
        tvDesc     = findViewById(R.id.tv_desc);
        tvNameEdit = findViewById(R.id.tv_name_edit);


        // Placed at the bottom of the screen; touching outside cancels it.
        setWindowData(Gravity.BOTTOM, true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.dimAmount = 0.5f; //0.0f完全不暗，1.0f全暗
        getWindow().setAttributes(layoutParams);

        setListener();
        initData();

    }

    private void initData() {

        // A null or empty cover falls back to a bundled drawable; this covers the entry that App
        // seeds with an empty cover.
        if (TextUtils.isEmpty(book.getCover())) {
            ivCover.setImageResource(R.drawable.book_bg_12);
        } else {
            McApp.setImage(getContext(), book.getCover(), ivCover);
        }


        tvName.setText(book.getBookname());
        String        date     = "";
        Calendar      calendar = Calendar.getInstance();
        // Creates a new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy/MM/dd");

        try {

            // Filetime must be epoch milliseconds as a string; if parsing fails, date stays empty
            // and the label shows only the size.
            calendar.setTimeInMillis(Long.parseLong(book.getFiletime()));
            date = sdf.format(calendar.getTime());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // When the filetime cannot be parsed, the text starts with two spaces, for example "  1.2
        // KB".
        tvDesc.setText(date + "  " + book.getSize());
    }

    private void setListener() {

        // None of these handlers dismisses the dialog.
        tvNameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUserCLickListener != null) {
                    onUserCLickListener.changeBookName();
                }
            }
        });

        findViewById(R.id.tv_cover_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUserCLickListener != null) {
                    onUserCLickListener.changeCover();
                }
            }
        });

        findViewById(R.id.tv_name_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUserCLickListener != null) {
                    onUserCLickListener.deleteBook();
                }
            }
        });
    }


    public interface OnUserCLickListener {
        void changeCover();

        void changeBookName();

        void deleteBook();
    }

}
