/*
 * Runs the bookshelf screen: a 3-column grid of the books stored in the LitePal BookList table,
 * padded with placeholder entries, with import, sort, rename, cover, delete and a feed ad.
 * initView must run before setListener, which needs layoutView and popupView. setOthers reloads
 * the table through sortList and refreshes the ad; it runs again when the fragment is unhidden and
 * when an activity result comes back. Each sort, delete or import re-reads the database, so the
 * in-memory bookList is never the source of truth. Rename and cover edits change the shown object
 * and write only the changed column back by id.
 */
package com.ralrelix.book.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.function.PicSelectUtils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.base.mclibrary.views.CustomPopWindow;
import com.base.mclibrary.views.EmptyView;
import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.base.mclibrary.views.shape.ShapeTextView;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.book.R;
import com.ralrelix.book.activity.FileSelectActivity;
import com.ralrelix.book.adapter.BookAdapter;
import com.ralrelix.book.appbase.BaseFragment;
import com.ralrelix.book.dialog.BookMoreDialog;
import com.ralrelix.book.dialog.BottomSelectDialog;
import com.ralrelix.book.dialog.InputThemeDialog;
import com.ralrelix.book.http.Constant;
import com.ralrelix.reader.ReadActivity;
import com.ralrelix.reader.db.BookList;
import com.umeng.analytics.MobclickAgent;
import com.yl.vlibrary.ad.Ad_Feed_Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 *  home
 */
public class HomeFragemnt extends BaseFragment {
    RecyclerView recyData;
    ShapeTextView tvBookImport;
    BookAdapter bookAdapter;
    /**
     * Shelf contents as last loaded by sortList, including the placeholder entries that solveList
     * appends.
     */
    List<BookList> bookList;
    ShapeLinearLayout llSort;
    FrameLayout flAd;
    PicSelectUtils picSelectUtils;
    TextView tvSort;
    /**
     * Inflated once and reused by every popup that showBookSort builds, so the four option views
     * and their listeners are wired only once.
     */
    View popupView;
    TextView tvAll = null;
    TextView tvTime = null;
    TextView tvSize = null;
    TextView tvRead = null;
    /**
     * Current sort mode: 0 database order, 1 file time, 2 size, 3 last read; the comparator in
     * sortList reads it on every comparison.
     */
    int sort = 0;
    /**
     * Time of the last successful home feed ad load, used by loadAd as a 3000 ms throttle.
     */
    long time = 0;
    /**
     * Set by showBookSort; the option click listener dismisses it, which is possible because the
     * options can only be clicked once the popup has been shown.
     */
    CustomPopWindow selectorDialog = null;

    @Override
    public void initView() {
        picSelectUtils = new PicSelectUtils(getActivity());
        layoutView = inflater.inflate(R.layout.txt_fragment_home, null);
        // bookList is still null here; the adapter only receives rows later through setNewData.
        bookAdapter = new BookAdapter(bookList, getActivity());
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.txt_popup_book_sort, null);
    }

    @Override
    public void setListener() {
        // Needs layoutView, which initView inflates.
        recyData = findView(R.id.recy_data, layoutView);
        tvBookImport = findView(R.id.tv_book_import, layoutView);
        llSort = findView(R.id.ll_sort, layoutView);
        flAd = findView(R.id.fl_ad, layoutView);
        tvSort = findView(R.id.tv_sort, layoutView);
        // Three columns; the span lookup below lets type 2 items take a whole row.
        recyData.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyData.setAdapter(bookAdapter);
        tvBookImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importBook();
            }
        });
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only item type 0 opens the reader; placeholder and other rows are ignored.
                if (bookAdapter.getItem(position) != null && bookAdapter.getItem(position).getItemType() == 0) {
                    ReadActivity.openBook(bookAdapter.getItem(position), getActivity());
                }
            }
        });
        bookAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // A type 2 item spans all 3 columns; every other item fills one cell.
                if (bookAdapter.getItem(i).getItemType() == 2) {
                    return 3;
                }
                return 1;
            }
        });
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setEmptyText("书架空空如也，赶紧去导入书籍吧");
        bookAdapter.setEmptyView(emptyView);
        bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // tv_add starts an import and iv_more opens the book menu for that position.
                if (view.getId() == R.id.tv_add) {
                    importBook();
                } else if (view.getId() == R.id.iv_more) {
                    showMoreInfo(bookAdapter.getItem(position));
                }
            }
        });
        findView(R.id.iv_back, layoutView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        bookAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns true even for non-book rows, so a long press never also fires as a
                // normal click.
                if (bookAdapter.getItem(position) != null && bookAdapter.getItem(position).getItemType() == 0) {
                    showMoreInfo(bookAdapter.getItem(position));
                }
                return true;
            }
        });
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBookSort(v);
            }
        });
        // Wires the four sort options once, before any popup is shown.
        initPopupWindow();
    }

    private void initPopupWindow() {
        tvAll = popupView.findViewById(R.id.tv_all);
        tvTime = popupView.findViewById(R.id.tv_time);
        tvSize = popupView.findViewById(R.id.tv_size);
        tvRead = popupView.findViewById(R.id.tv_read);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup first, then sets the mode and reloads through sortList.
                selectorDialog.dissmiss();
                if (view.getId() == R.id.tv_all) {
                    sort = 0;
                    sortList();
                } else if (view.getId() == R.id.tv_time) {
                    sort = 1;
                    sortList();
                } else if (view.getId() == R.id.tv_size) {
                    sort = 2;
                    sortList();
                } else if (view.getId() == R.id.tv_read) {
                    sort = 3;
                    sortList();
                }
            }
        };
        tvAll.setOnClickListener(onClickListener);
        tvTime.setOnClickListener(onClickListener);
        tvSize.setOnClickListener(onClickListener);
        tvRead.setOnClickListener(onClickListener);
    }

    private void sortList() {
        // Highlights the chosen option and label before the list is rebuilt.
        updateUI(sort);
        if (sort == 0) {
            // Mode 0 shows rows in the order the database returns them, with no sorting.
            this.bookList = DataSupport.findAll(BookList.class);
            solveList(this.bookList);
            bookAdapter.setNewData(bookList);
        } else {
            // Every other mode re-reads the table and sorts it in descending order, so the newest,
            // largest or most recently read book comes first.
            Collections.sort(this.bookList = DataSupport.findAll(BookList.class), new Comparator<BookList>() {
                @Override
                public int compare(BookList o1, BookList o2) {
                    if (sort == 1) {
                        // Filetime is stored as a string and parsed to a long; ties compare as 0.
                        long p1 = Long.parseLong(o1.getFiletime());
                        long p2 = Long.parseLong(o2.getFiletime());
                        if (p1 > p2) {
                            return -1;
                        } else if (p1 < p2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    if (sort == 2) {
                        // Sizes like "2 MB" and "900 KB" are turned into bytes so that different
                        // units compare correctly.
                        double p1 = getSizeData(o1.getSize());
                        double p2 = getSizeData(o2.getSize());
                        if (p1 > p2) {
                            return -1;
                        } else if (p1 < p2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                    if (sort == 3) {
                        // Most recently read first; equal times fall through to the final return
                        // 0.
                        long time1 = o1.getTime();
                        long time2 = o2.getTime();
                        if (time1 > time2) {
                            return -1;
                        } else if (time1 < time2) {
                            return 1;
                        }
                    }
                    return 0;
                }
            });
            // Padding happens after sorting so the placeholders always sit at the end.
            solveList(bookList);
            bookAdapter.setNewData(this.bookList);
        }
    }

    private void solveList(List<BookList> bookLists) {
        // Pads the shelf to at least 6 entries, or adds exactly one placeholder otherwise: 2 books
        // get 4 placeholders (6 entries), 8 books get 1 (9 entries), 0 books get 6.
        if (bookLists.size() < 6) {
            for (int i = bookLists.size(); i < 6; i++) {
                bookLists.add(new BookList(1));
            }
        } else {
            bookLists.add(new BookList(1));
        }
    }

    private void updateUI(int type) {
        // Resets all four options to black text on a transparent background, then highlights only
        // the one matching type and sets the tvSort label.
        tvAll.setTextColor(Color.parseColor("#000000"));
        tvAll.setBackgroundColor(Color.parseColor("#00000000"));
        tvRead.setTextColor(Color.parseColor("#000000"));
        tvRead.setBackgroundColor(Color.parseColor("#00000000"));
        tvSize.setTextColor(Color.parseColor("#000000"));
        tvSize.setBackgroundColor(Color.parseColor("#00000000"));
        tvTime.setTextColor(Color.parseColor("#000000"));
        tvTime.setBackgroundColor(Color.parseColor("#00000000"));
        if (type == 0) {
            tvAll.setTextColor(Color.parseColor("#ffffff"));
            tvAll.setBackgroundResource(R.drawable.book_bg_10);
            tvSort.setText("全部");
        }
        if (type == 1) {
            tvTime.setTextColor(Color.parseColor("#ffffff"));
            tvTime.setBackgroundResource(R.drawable.book_bg_10);
            tvSort.setText("时间");
        }
        if (type == 2) {
            tvSize.setTextColor(Color.parseColor("#ffffff"));
            tvSize.setBackgroundResource(R.drawable.book_bg_10);
            tvSort.setText("大小");
        }
        if (type == 3) {
            tvRead.setTextColor(Color.parseColor("#ffffff"));
            tvRead.setBackgroundResource(R.drawable.book_bg_10);
            tvSort.setText("最近阅读");
        }
    }

    /**
     * Expects "number unit" separated by a space; "12.5 KB" gives 12.5 * 1024 = 12800.0 and "1 MB"
     * gives 1048576.0.
     */
    private Double getSizeData(String size) {
        String[] split = size.split(" ");
        if (split[1].equals("B")) {
            return Double.parseDouble(split[0]);
        } else if (split[1].equals("KB")) {
            return Double.parseDouble(split[0]) * 1024;
        } else if (split[1].equals("MB")) {
            return Double.parseDouble(split[0]) * 1024 * 1024;
        } else if (split[1].equals("GB")) {
            return Double.parseDouble(split[0]) * 1024 * 1024 * 1024;
        }
        // Any unit other than B, KB, MB or GB counts as 0 bytes and sorts last in size order.
        return 0.0;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        // Cancels pending home feed ad requests tagged "txt_home" when the page leaves the
        // foreground.
        Ad_Feed_Utils.cancelTag("txt_home");
    }

    public void loadAd() {
        // Requests a new ad only if more than 3000 ms have passed since the last success; time is
        // updated only inside success, so failed loads can be retried at once.
        if (System.currentTimeMillis() - time > 3000) {
            new Ad_Feed_Utils().show_ad(getActivity(), flAd, "txt_home", 20, new Ad_Feed_Utils.Listener() {
                @Override
                public void success(TTFeedAd ttFeedAd) {
                    time = System.currentTimeMillis();
                    // The ad container is shown only after a load succeeds.
                    flAd.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void showMoreInfo(BookList book) {
        // Each menu action dismisses the dialog before starting its own follow-up dialog for the
        // same book.
        BookMoreDialog bookMoreDialog = new BookMoreDialog(getActivity(), book);
        bookMoreDialog.setOnUserCLickListener(new BookMoreDialog.OnUserCLickListener() {
            @Override
            public void changeBookName() {
                bookMoreDialog.dismiss();
                showChanBookName(book);
            }

            @Override
            public void changeCover() {
                bookMoreDialog.dismiss();

                changeBookCover(book);
            }

            @Override
            public void deleteBook() {
                bookMoreDialog.dismiss();
                removeBook(book);
            }
        });
        bookMoreDialog.show();
    }

    private void removeBook(BookList book) {
        new PromptThemeDialog(getActivity(), "确认移除该书籍吗？", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                // The row is deleted by id, and sortList then reloads the table so the grid
                // reflects the deletion in the current sort mode.
                bookList.remove(book);
                DataSupport.delete(BookList.class, book.getId());
                sortList();
            }

            @Override
            public void onClose() {

            }
        }).show();
    }


    private void changeBookCover(BookList book) {
        // Option 0 picks a new image and option 1 clears the cover; the analytics event fires for
        // either choice.
        new BottomSelectDialog(getActivity(), Arrays.asList("修改封面", "清除封面"), new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                MobclickAgent.onEvent(getActivity(), "bookChangeCover");
                if (pos == 0) {
                    picSelectUtils.startSelect(false, 1, new PicSelectUtils.OnSelectListener() {
                        @Override
                        public void select(int type, Object... objects) {
                            // Only result type 1 carries a file path in objects[0]; the cover is
                            // updated in memory and then in the cover column for this id.
                            if (type == 1) {
                                String path = (String) objects[0];
                                book.setCover(path);
                                bookAdapter.notifyDataSetChanged();
                                ContentValues values = new ContentValues();
                                values.put("cover", book.getCover());
                                DataSupport.update(BookList.class, values, book.getId());
                            }
                        }
                    }, PicSelectUtils.PicType.FilePath);
                } else {
                    ContentValues values = new ContentValues();
                    // The stored cover becomes an empty string while the shown object gets null;
                    // either way the book has no custom cover.
                    values.put("cover", "");
                    book.setCover(null);
                    DataSupport.update(BookList.class, values, book.getId());
                    bookAdapter.notifyDataSetChanged();
                }
            }
        }).show();
    }

    private void showBookSort(View view) {
        // A new popup window is built on each open, around the shared popupView.
        selectorDialog = new CustomPopWindow.PopupWindowBuilder(getActivity()).setAnimal(false).setView(popupView).setOutsideTouchable(true).create();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Places the popup 4 dp below the anchor's bottom-left corner in screen coordinates.
        selectorDialog.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() + dp(4));
    }


    private void showChanBookName(BookList book) {
        InputThemeDialog dialog = new InputThemeDialog(getActivity(), "修改标题");
        dialog.setInputListener(new InputThemeDialog.InputListener() {
            @Override
            public void send(String name) {
                // An empty name is ignored and the dialog stays open; otherwise the name is shown,
                // saved in the bookname column and the dialog closes.
                if (!TextUtils.isEmpty(name)) {
                    MobclickAgent.onEvent(getActivity(), "bookChangeName");
                    book.setBookname(name);
                    bookAdapter.notifyDataSetChanged();
                    ContentValues values = new ContentValues();
                    values.put("bookname", book.getBookname());
                    DataSupport.update(BookList.class, values, book.getId());
                    dialog.dismissView();
                }
            }
        });
        dialog.showDialog();
    }


    private void importBook() {
        importBookIntent();
    }

    private void importBookIntent() {
        // FileSelectActivity is opened with type 0; its result under Constant.ACTIVITY_RESULT_1
        // triggers a shelf refresh in onActivityResult.
        startActivityForResult(new Intent(getActivity(), FileSelectActivity.class)
                .putExtra("type", 0), Constant.ACTIVITY_RESULT_1);
    }

    @Override
    public void setOthers() {
        try {
            // The back button is hidden when isNativeChannel is true.
            findView(R.id.iv_back, layoutView).setVisibility(isNativeChannel ? View.GONE : View.VISIBLE);
            Log.e("qyh", "home==refesh   setOthers");
            // Loads and shows the raw table; sortList then reloads it in the current sort mode
            // with placeholders.
            this.bookList = DataSupport.findAll(BookList.class);
            this.bookAdapter.setNewData(bookList);
            sortList();
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showPermissionPhoto() {
        new PromptThemeDialog(getActivity(), "导入图书需授权存储权限", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                // Asks for external storage write permission after the prompt; on success it
                // starts the import, and on refusal the manager shows its own dialog.
                manager.workwithPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RuntimePermissionsManager.RequestCallback() {
                    @Override
                    public void requestSuccess() {
                        importBookIntent();
                    }

                    @Override
                    public void requestFailed() {
                        manager.showDialog();
                    }
                });
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the shelf each time the fragment becomes visible again.
        if (!hidden) {
            Log.e("qyh", "加载数据");
            setOthers();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to picSelectUtils first so that the cover picker started in
        // changeBookCover can deliver its path.
        picSelectUtils.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.ACTIVITY_RESULT_1) {
            setOthers();
        }
        // Results with request code 2 also refresh the shelf, whatever the result code.
        if (requestCode == 2) {
            setOthers();
        }
    }
}
