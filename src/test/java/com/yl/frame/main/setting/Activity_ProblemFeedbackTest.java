/*
 * Checks Activity_ProblemFeedback against StandInServer. An empty submit must only toast and keep
 * the screen open. A filled submit must reach the server, toast its answer and finish, and the
 * server must record the request's host and contact field.
 */
package com.yl.frame.main.setting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.yl.frame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Activity_ProblemFeedbackTest {

    @Test
    public void postsThroughUserInfoToTheServerAndShowsItsAnswer() throws Exception {
        // The server must be listening before the screen submits.
        StandInServer.startOnProxyPort();
        Activity_ProblemFeedback screen = Robolectric.buildActivity(Activity_ProblemFeedback.class).setup().get();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The count is taken before submitting, so get(before) reads this test's record even if
        // earlier ones exist.
        int before = StandInServer.feedbacks().size();
        ((EditText) screen.findViewById(R.id.et_problem)).setText("书架排序不对");
        ((EditText) screen.findViewById(R.id.et_contact)).setText("13800000000");
        screen.findViewById(R.id.btn_submit).performClick();
        // The answer arrives on another thread. The loop sleeps 10 ms and drains the looper up to
        // 500 times, about 5 seconds, until the screen finishes.
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals("已收到反馈：书架排序不对", ShadowToast.getTextOfLatestToast());
        StandInServer.Feedback sent = StandInServer.feedbacks().get(before);
        assertEquals("service.example", sent.host);
        assertEquals("13800000000", sent.fields.get("contact"));
    }
}
