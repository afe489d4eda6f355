/*
 * Shows the stored unzip records in a list, with re-sorting, deletion, import, a web search box
 * and a feed ad above the list. initView builds the adapter and the sort popup, setListener binds
 * the views and handlers to them, and setOthers loads the records. Records are read from the
 * LitePal table by loadList, which replaces the adapter's data every time it runs. Sorting reloads
 * the records and then reorders the adapter's own list in place by the shared sort field. Feed ads
 * are held in the ads list: initAd rebuilds it, changeAdStatus destroys it, and time limits how
 * often new ads are requested.
 */
package com.ralrelix.book.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.dialog.PromptThemeDialog;
import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.utils.function.RuntimePermissionsManager;
import com.base.mclibrary.views.CustomPopWindow;
import com.base.mclibrary.views.shape.ShapeLinearLayout;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrelix.book.R;
import com.ralrelix.book.activity.FileSelectActivity;
import com.ralrelix.book.adapter.ZipAdapter;
import com.ralrelix.book.appbase.BaseFragment;
import com.ralrelix.book.http.Constant;
import com.ralrelix.book.old.FindBookActivity;
import com.ralrelix.book.utils.FileUtils;
import com.ralrelix.reader.bean.AdStatus;
import com.ralrelix.reader.db.ZipBean;
import com.yl.vlibrary.ad.Ad_Feed_Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ZipFragment extends BaseFragment {
    FrameLayout flContent;
    TextView tvBookImport;
    RecyclerView recyData;
    ShapeLinearLayout llSort;
    TextView tvSort;
    ZipAdapter zipAdapter;
    /**
     * Starts as null, so the adapter is built with no data; real records arrive only through
     * loadList.
     */
    List<ZipBean> zipList = null;
    TextView tvAll = null;
    TextView tvTime = null;
    TextView tvSize = null;
    View popupView;
    TextView etSearch = null;
    ImageView ivBookImport = null;
    /**
     * Selected order: 0 keeps table order, 1 puts newest first, 2 puts largest first. The
     * comparator reads this field during the sort, so it must be set before sortList runs.
     */
    int sort = 0;
    /**
     * Rebuilt on every showBookSort; the popup's click listener dismisses whichever instance was
     * shown last.
     */
    CustomPopWindow selectorDialog = null;
    /**
     * Feed ads currently held; set to null by a destroy and recreated by the next initAd.
     */
    List<TTFeedAd> ads;
    /**
     * Passed both to the feed loader and to cancelTag in onPause, so that pending requests from
     * this fragment can be cancelled by name.
     */
    String tag = "txt_zip";
    /**
     * Millis of the last successful ad load; initAd skips requests made within 3000 ms of it.
     */
    long time = 0L;

    @Override
    public void initView() {
        // Creates the adapter and popup view that setListener and initPopupWindow use, so this
        // must run before both.
        layoutView = inflater.inflate(R.layout.txt_fragment_zip, null);
        zipAdapter = new ZipAdapter(zipList, getActivity());
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.txt_popup_zip_sort, null);
        initPopupWindow();
    }

    @Override
    public void setListener() {
        flContent = findView(R.id.fl_content, layoutView);
        tvBookImport = findView(R.id.tv_book_import, layoutView);
        recyData = findView(R.id.recy_data, layoutView);
        llSort = findView(R.id.ll_sort, layoutView);
        tvSort = findView(R.id.tv_sort, layoutView);
        etSearch = findView(R.id.et_search, layoutView);
        ivBookImport = findView(R.id.iv_book_import, layoutView);
        tvBookImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                importBook();
            }
        });
        ivBookImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                importBook();
            }
        });
        recyData.setLayoutManager(new LinearLayoutManager(getActivity()));
        zipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the folder the record was extracted to, with a slash appended; for
                // example, export path "/sdcard/a" becomes "/sdcard/a/".
                openAssignFolder(zipAdapter.getItem(position).getExportPath() + "/");
            }
        });
        zipAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press, so the item click that opens the folder
                // does not also fire.
                delete(zipAdapter.getItem(position));
                return true;
            }
        });
        findView(R.id.iv_back, layoutView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        recyData.setAdapter(zipAdapter);
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBookSort(view);
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // An empty query only shows a toast, and returning true consumes the action.
            if (etSearch.getText().toString().length() == 0) {
                toastMsg("请输入搜索内容");
                return true;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Uri.encode escapes the query text before it goes into the URL; for example, "a b"
            // becomes "a%20b".
            intent.setData(Uri.parse("https://www.baidu.com/s?wd=" + Uri.encode(etSearch.getText().toString())));
            startActivity(intent);
            return false;
        });
    }

    private void initPopupWindow() {
        tvAll = popupView.findViewById(R.id.tv_all);
        tvTime = popupView.findViewById(R.id.tv_time);
        tvSize = popupView.findViewById(R.id.tv_size);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before sorting, whichever entry was tapped.
                selectorDialog.dissmiss();
                int id = view.getId();
                // Maps the tapped entry to its sort value. Listeners are attached only to the
                // three views found above.
                if (id == R.id.tv_all) {
                    sort = 0;
                    sortList();
                } else if (id == R.id.tv_time) {
                    sort = 1;
                    sortList();
                } else if (id == R.id.tv_size) {
                    sort = 2;
                    sortList();
                } else if (id == R.id.tv_read) {
                    sort = 3;
                    sortList();
                }
            }
        };
        tvAll.setOnClickListener(listener);
        tvTime.setOnClickListener(listener);
        tvSize.setOnClickListener(listener);
    }

    private void sortList() {
        updateUI(sort);
        // Every value reloads first, so each sort starts from table order rather than from a
        // previous sort's result.
        if (sort == 0) {
            loadList();
        } else {
            loadList();
            // Sorts the adapter's backing list in place, then notifies it. Any sort value other
            // than 1 or 2 compares every pair as equal, and the stable sort leaves the loaded
            // order unchanged.
            Collections.sort(zipAdapter.getData(), new Comparator<ZipBean>() {
                @Override
                public int compare(ZipBean lhs, ZipBean rhs) {
                    if (sort == 1) {
                        // Joining with "" and parsing yields a long whatever numeric type getTime
                        // returns. For example, times 200 and 100 return -1, so 200 comes first.
                        long a1 = Long.parseLong(lhs.getTime() + "");
                        long b1 = Long.parseLong(rhs.getTime() + "");
                        if (a1 > b1) {
                            return -1;
                        } else if (a1 < b1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else if (sort == 2) {
                        // For example, "2 MB" (2097152.0) against "900 KB" (921600.0) returns -1,
                        // so the MB record is listed first.
                        Double a2 = getSizeData(lhs.getSize());
                        Double b2 = getSizeData(rhs.getSize());
                        if (a2 > b2) {
                            return -1;
                        } else if (a2 < b2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }
                }
            });
            zipAdapter.notifyDataSetChanged();
        }
    }

    private void updateUI(int type) {
        // Every option is reset to black text on a transparent background before the selected one
        // is highlighted.
        tvAll.setTextColor(Color.parseColor("#000000"));
        tvAll.setBackgroundColor(Color.parseColor("#00000000"));
        tvSize.setTextColor(Color.parseColor("#000000"));
        tvSize.setBackgroundColor(Color.parseColor("#00000000"));
        tvTime.setTextColor(Color.parseColor("#000000"));
        tvTime.setBackgroundColor(Color.parseColor("#00000000"));
        // Any type other than 0, 1 or 2 leaves all options reset and the label text unchanged.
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
    }

    // Converts a size text such as "1.5 MB" into bytes
    private Double getSizeData(String size) {
        // The text must hold a number, a space and then a unit. For example, "2.5 KB" splits into
        // "2.5" and "KB" and gives 2560.0; text without a space has no unit element to index.
        String[] strings = size.split(" ");
        if (strings[1].equals("B")) {
            return Double.parseDouble(strings[0]);
        } else if (strings[1].equals("KB")) {
            return Double.parseDouble(strings[0]) * 1024;
        } else if (strings[1].equals("MB")) {
            return Double.parseDouble(strings[0]) * 1024 * 1024;
        } else if (strings[1].equals("GB")) {
            return Double.parseDouble(strings[0]) * 1024 * 1024 * 1024;
        } else {
            // An unknown unit counts as 0, so such records sort last by size.
            return 0.0;
        }
    }

    private void showBookSort(View view) {
        // A new popup is built on each tap around the same popupView, so the options keep their
        // highlight between openings.
        selectorDialog = new CustomPopWindow.PopupWindowBuilder(getActivity()).setAnimal(false).setView(popupView).setOutsideTouchable(true).create();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 展示位置，设置相应的外边距
        selectorDialog.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() + dp(4));
    }

    private void delete(ZipBean item) {
        new PromptThemeDialog(getActivity(), "是否移除该条解压记录", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
                // Removes the row from the database by id, then removes the same object from the
                // adapter list, so the screen matches the table without a reload.
                DataSupport.delete(ZipBean.class, item.getId());
                zipAdapter.getData().remove(item);
                zipAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClose() {
            }
        }).show();
    }

    private void openAssignFolder(String path) {
        // Opens the folder only after the storage write permission is granted; on refusal, the
        // manager shows its own dialog.
        manager.workwithPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RuntimePermissionsManager.RequestCallback() {
            @Override
            public void requestSuccess() {
                // Uses the same request code as import, so onActivityResult reloads the list when
                // this screen returns.
                startActivityForResult(new Intent(getActivity(), FindBookActivity.class).putExtra("filePath", path).putExtra("type", ".txt"), Constant.ACTIVITY_RESULT_1);
            }

            @Override
            public void requestFailed() {
                manager.showDialog();
            }
        });
    }

    @Override
    public void setOthers() {
        findView(R.id.iv_back, layoutView).setVisibility(isNativeChannel ? View.GONE : View.VISIBLE);
        // The list is loaded while hidden, and shown only when the 1500 ms loading indicator ends.
        recyData.setVisibility(View.GONE);
        loadList();
        initAd();
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                recyData.setVisibility(View.VISIBLE);
            }
        }, 1500);
    }

    private void importBook() {
        importBookIntent();
    }

    private void importBookIntent() {
        startActivityForResult(new Intent(getActivity(), FileSelectActivity.class).putExtra("type", 1), Constant.ACTIVITY_RESULT_1);
    }

    private void showPermissionPhoto() {
        // Explains the storage need in a dialog and asks for permission only after the user
        // confirms; once it is granted, the file picker opens.
        new PromptThemeDialog(getActivity(), "解压需授权存储权限", new PromptThemeDialog.PromptClickSureListener() {
            @Override
            public void onSure() {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, cancel included, because a record may have been added or
        // changed either way.
        if (requestCode == Constant.ACTIVITY_RESULT_1) {
            loadList();
        }
        // Only a successful result with this request code is treated as a picked file.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            dealWithAlbumPic(data);
        }
    }

    private void dealWithAlbumPic(Intent data) {
        String path = "";
        // Nothing happens when no Uri was returned.
        if (data == null || data.getData() == null) {
            return;
        }
        try {
            Uri uri = data.getData();
            // Queries the Uri's DATA column to turn the content Uri into a file path.
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getActivity().getContentResolver().query(uri, filePathColumns, null, null, null);
            if (c != null) {
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                path = c.getString(columnIndex);
                c.close();
            }
            // Falls back to the Uri's own path when the query gave no usable path.
            path = TextUtils.isEmpty(path) ? uri.getPath() : path;
            FileUtils.openFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void loadList() {
        // Replaces the adapter's whole list on every call, so any earlier in-memory sort is lost.
        zipList= DataSupport.findAll(ZipBean.class);
        zipAdapter.setNewData(zipList);
    }

    @Override
    public void onUserVisityChange(boolean visibility) {
        super.onUserVisityChange(visibility);
        changeAdStatus(visibility ? AdStatus.resume : AdStatus.pause);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels ad requests still pending under this fragment's tag while it is paused.
        Ad_Feed_Utils.cancelTag(tag);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Requests ads again when the fragment is shown, subject to the 3000 ms limit in
            // initAd.
            initAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        changeAdStatus(AdStatus.destory);
    }

    public void changeAdStatus(AdStatus adStatus) {
        // Resume and pause take no per-ad action; only destory destroys each ad.
        if (!Utils.isEmptyList(ads)) {
            for (TTFeedAd ad : ads) {
                switch (adStatus) {
                    case resume:
                        break;
                    case pause:
                        break;
                    case destory:
                        ad.destroy();
                        break;
                }
            }
        }
        // After destroy the list is emptied and set to null; the next initAd creates a new one.
        if (adStatus == AdStatus.destory) {
            ads.clear();
            ads = null;
        }
    }

    private void initAd() {
        // Destroys the ads already held before the list is replaced, so they are not left
        // undestroyed.
        if (!Utils.isEmptyList(ads)) for (TTFeedAd ad : ads) ad.destroy();
        ads = new ArrayList<>();
        // A request is made only when more than 3000 ms have passed since the last success. For
        // example, with time at 10000, a call at 12000 is skipped and one at 13500 is sent.
        if (System.currentTimeMillis() - time > 3000) {
            new Ad_Feed_Utils().show_ad(getActivity(), flContent, tag, 26, new Ad_Feed_Utils.Listener() {
                @Override
                public void success(TTFeedAd ttFeedAd) {
                    // Only a successful load restarts the limit window; a failed request does not
                    // delay the next one.
                    time = System.currentTimeMillis();
                    if (ttFeedAd != null) ads.add(ttFeedAd);
                }
            });
        }
    }
}
