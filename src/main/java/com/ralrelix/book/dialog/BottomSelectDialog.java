/*
 * Shows the given strings as a full-width list pinned to the bottom of the screen. A tap on a row
 * dismisses the sheet and passes that row's index in items to the listener. The cancel view and a
 * touch outside the sheet dismiss it without calling the listener.
 */
package com.ralrelix.book.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.book.R;
import com.ralrelix.book.adapter.BottomSelectAdapter;
import com.ralrelix.book.appbase.BaseDialog;

import java.util.List;

/**
 * Bottom sheet of options; a tap closes it and reports the option's position.
 */
public class BottomSelectDialog extends BaseDialog {
    List<String> items;
    OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    /**
     * The listener is called without a null check, so it must not be null.
     */
    public BottomSelectDialog(Activity activity, List<String> items, OnSelectListener onSelectListener) {
        super(activity);
        this.items = items;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txt_dialog_bottom_select);
        // Runs after setContentView. MATCH_PARENT width stretches the window from edge to edge.
        setWindowData(Gravity.BOTTOM, true);
        setCanceledOnTouchOutside(true);
        RecyclerView recyData = findViewById(R.id.recy_data);
        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
        BottomSelectAdapter adapter = new BottomSelectAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet is dismissed before the listener runs. position indexes items, so 0 is
                // the first string.
                dismiss();
                onSelectListener.onSelect(position);
            }
        });
        recyData.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
