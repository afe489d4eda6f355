/*
 * Shows AgreementDialog in a plain activity and checks the two clickable spans in its content
 * text. The first covers the privacy agreement title and starts WebActivity with
 * Constant.URL_PRIVITE. The second covers the user service agreement title and starts
 * AgreementActivity with type 0. The test takes the two spans in the order getSpans returns them
 * and calls each span's onClick directly.
 */
package com.ralrelix.book.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.base.mclibrary.activity.WebActivity;
import com.ralrelix.book.R;
import com.ralrelix.book.activity.AgreementActivity;
import com.ralrelix.book.http.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void linksOpenPrivacyPageAndUserAgreement() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementDialog dialog = new AgreementDialog(activity);
        dialog.show();

        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Checks the span range against the bracketed title, so a shifted start or end fails here.
        assertEquals("《用户隐私协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        // getNextStartedActivity pops the intent, so the next call sees only the second link's
        // intent.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constant.URL_PRIVITE, web.getStringExtra("url"));
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(content);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of reading as 0.
        assertEquals(0, agreement.getIntExtra("type", -1));
    }
}
