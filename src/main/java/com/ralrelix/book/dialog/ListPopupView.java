/*
 * Shows a list of strings in a popup and reports which row was tapped. The constructor inflates
 * the layout, fills its RecyclerView through PopupItemAdapter, and builds an outside-touchable
 * CustomPopWindow around it. A tap on a row passes its position and string to the registered
 * onItemClick and then dismisses the popup. Taps do nothing until setOnItemClick has been called.
 */
package com.ralrelix.book.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.views.CustomPopWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.book.R;
import com.ralrelix.book.adapter.PopupItemAdapter;

import java.util.List;

public class ListPopupView {

    Context context;
    View popupView;
    RecyclerView recyclerView;
    PopupItemAdapter adapter;

    CustomPopWindow selectorDialog = null;

    public interface onItemClick {
        void onItemClick(int position, String value);
    }

    onItemClick onItemClick;

    List<String> mData;

    public ListPopupView(Context context, List<String> mData) {
        this.context = context;
        this.mData = mData;
        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against a container. initView must run after this line because it finds the RecyclerView
        // inside popupView.
        popupView = LayoutInflater.from(context).inflate(R.layout.txt_popup_list, null);
        initView();
        // This is built after initView, but the click handler reads selectorDialog only when a row
        // is tapped, so it is set by then.
        selectorDialog = new CustomPopWindow.PopupWindowBuilder(context)
                .setAnimal(false)
                .setView(popupView)
                .setOutsideTouchable(true)
                .create();
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private void initView() {
        adapter = new PopupItemAdapter(mData);
        recyclerView = popupView.findViewById(R.id.recy_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // With no listener set, the tap is ignored and the popup stays open, because the
                // dismiss call sits inside this check.
                if (onItemClick != null) {
                    // The adapter position i indexes mData directly, so the adapter must show
                    // mData in the same order.
                    onItemClick.onItemClick(i, mData.get(i));
                    selectorDialog.dissmiss();
                }
            }
        });
    }


    public View getPopupView() {
        return popupView;
    }


    public void showAtLocation(View parent, int gravity, int x, int y) {
        selectorDialog.showAtLocation(parent, gravity, x, y);
    }
}
