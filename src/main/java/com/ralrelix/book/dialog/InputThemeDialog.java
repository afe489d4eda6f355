/*
 * Wraps a CustomDialog that holds a text field with title, clear, cancel and next controls, and
 * reports the entered text through InputListener.send. Each constructor stores its optional title
 * and content, then inflates the view and builds the dialog, wires the listeners, and runs the
 * empty setOthers, in that order. showDialog refills the field with content, shows the dialog and,
 * after 10 ms, focuses the field and opens the soft keyboard.
 */
package com.ralrelix.book.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.mclibrary.utils.currency.Utils;
import com.base.mclibrary.views.CustomDialog;
import com.ralrelix.book.R;

public class InputThemeDialog {
    /**
     * Built once in initView and reused each time showDialog runs.
     */
    CustomDialog  dialog;
    EditText      etInput;
    TextView      tvNext;
    InputListener inputListener;
    TextView      tvTitle;
    TextView      tvCancel;
    String        title;
    String        content;
    private View    view;
    private Context context;

    public InputThemeDialog(Context context) {
        this.context = context;
        initView();
        setListener();
        setOthers();
    }

    public InputThemeDialog(Context context, String title) {
        this.context = context;
        this.title   = title;
        initView();
        setListener();
        setOthers();
    }

    public InputThemeDialog(Context context, String title, String content) {
        this.context = context;
        this.title   = title;
        this.content = content;
        initView();
        setListener();
        setOthers();
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }


    private void setOthers() {
    }

    private void setListener() {
        // A null or empty title keeps the title text defined in the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // content may be null, and setText shows null as an empty field.
        etInput.setText(content);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires on the IME send action or on any Enter key event; it sends the raw text of
                // the field.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (inputListener != null) {
                        inputListener.send(etInput.getText().toString());
                    }
                    // Unlike the next button, this path dismisses the dialog after sending.
                    dialog.dismissView();
                    return true;
                }
                return false;
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null) {
                    // The next button sends the text through Utils.getText and leaves the dialog
                    // open.
                    inputListener.send(Utils.getText(etInput));
                }
            }
        });

    }


    private void initView() {
        view    = LayoutInflater.from(context).inflate(R.layout.txt_dialog_input_theme, null);
        etInput = view.findViewById(R.id.et_input);
        tvNext  = view.findViewById(R.id.tv_next);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissView();
            }
        });
        view.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field without notifying the listener.
                etInput.setText("");
            }
        });
        tvTitle  = view.findViewById(R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        // Touching outside closes the dialog without calling the listener.
        dialog   = new CustomDialog.DialogBuilder(context)
                .setView(view)
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(true)
                .create();
    }


    public void showDialog() {
        // Resets the field to the constructor's content on each showing, discarding any unsent
        // edits from an earlier one.
        etInput.setText(content);
        dialog.showView();
        // The delay lets the dialog show before focus is requested and the keyboard opens.
        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
                InputMethodManager inputManager  = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etInput, 0);
            }
        }, 10);
    }

    public void dismissView() {
        dialog.dismissView();
    }


    /**
     * Receives the entered text; it is called from the next button and from the send or Enter
     * editor action.
     */
    public interface InputListener {
        void send(String text);
    }
}
