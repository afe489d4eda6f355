/*
 * Checks PromptInputDialog through its real views inside a Robolectric activity. The submit button
 * does nothing while the input is empty, trims the text before passing it to onSure, and dismisses
 * the dialog; the cancel button dismisses the dialog and calls onClose. Content and left-button
 * visibility set before show() must appear once the dialog is shown. The shared listener writes
 * every callback into events, so each assertion compares the whole call history as one string.
 */
package com.base.mclibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.base.mclibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromptInputDialogTest {
    /**
     * Accumulates callback names in call order; an empty string means no listener method ran.
     */
    private final StringBuilder events = new StringBuilder();
    private final PromptInputDialog.PromptClickSureListener listener = new PromptInputDialog.PromptClickSureListener() {
        @Override
        public void onSure(String content) {
            events.append("sure:").append(content);
        }

        @Override
        public void onClose() {
            events.append("close");
        }
    };

    @Test
    public void submitsOnlyWithTextAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromptInputDialog dialog = new PromptInputDialog(activity, "请输入书名", listener);
        dialog.show();
        // The input starts empty, so this click must leave the dialog open and call neither
        // listener method.
        dialog.findViewById(R.id.btn_dialog_submit).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("", events.toString());

        ((EditText) dialog.findViewById(R.id.et_input)).setText(" 三体 ");
        // The text " 三体 " has spaces around it but arrives as "sure:三体", so the dialog trims
        // before calling onSure and then dismisses itself.
        dialog.findViewById(R.id.btn_dialog_submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("sure:三体", events.toString());

        // Clears the history and builds a fresh dialog, because the first one has already been
        // dismissed.
        events.setLength(0);
        dialog = new PromptInputDialog(activity, "请输入书名", listener);
        dialog.show();
        dialog.findViewById(R.id.btn_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("close", events.toString());
    }

    @Test
    public void contentAndButtonsSetBeforeShowAreShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromptInputDialog dialog = new PromptInputDialog(activity, "重命名", listener);
        // Both are set before show(), so the dialog must keep them until its views exist and apply
        // them then.
        dialog.setContent("三体");
        dialog.setLeftBtnTextVis(false);
        dialog.show();
        assertEquals("三体", ((EditText) dialog.findViewById(R.id.et_input)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_cancel).getVisibility());
    }
}
