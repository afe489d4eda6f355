package com.yl.vlibrary.ad.inter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yl.vlibrary.app.LApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void feedbackIsPostedToTheServerAndItsAnswerComesBack() throws Exception {
        new LApp().onCreate(RuntimeEnvironment.getApplication());
        StandInServer.startOnProxyPort();
        CountDownLatch answered = new CountDownLatch(1);
        String[] message = new String[1];

        new UserInfo().toProblem("字太小 & 看不清", "13800000000", new UserInfo.Success() {
            @Override
            public void Success(String str, String msg) {
                message[0] = msg;
                answered.countDown();
            }

            @Override
            public void fail(int code, String msg) {
                message[0] = "fail " + code;
                answered.countDown();
            }
        });

        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals("已收到反馈：字太小 & 看不清", message[0]);
        List<StandInServer.Feedback> feedbacks = StandInServer.feedbacks();
        StandInServer.Feedback last = feedbacks.get(feedbacks.size() - 1);
        assertEquals("service.example", last.host);
        assertEquals("字太小 & 看不清", last.fields.get("feedbackContent"));
        assertEquals("13800000000", last.fields.get("contact"));
    }
}
