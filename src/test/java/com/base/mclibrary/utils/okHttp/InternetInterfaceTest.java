/*
 * Runs InternetInterface.request against a local JDK HttpServer on a free port. It checks that the
 * form goes out as a POST with a URL-encoded UTF-8 body, and that the reply and the caller's type
 * number reach the callback on the main looper. Once the server is stopped, the callback must get
 * false with the error text, and a toast must show the same text. The request answers
 * asynchronously, so waitFor alternates sleeping with draining the main looper.
 */
package com.base.mclibrary.utils.okHttp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
public class InternetInterfaceTest {

    @Test
    public void postsTheFormAndHandsTheReplyToTheCallbackOnTheMainThread() throws Exception {
        List<String> posted = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/save", exchange -> {
            // Records the method and the raw body, so the exact form encoding can be asserted: "书"
            // becomes %E4%B9%A6 as UTF-8 percent-escapes.
            posted.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/save";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> replies = new ArrayList<>();
        try {
            // The last value in the reply string compares the calling looper with the main looper,
            // which shows the callback runs on the main thread.
            InternetInterface.request(activity, url, new FormBody.Builder().add("name", "书"), 7,
                    (ok, result, type) -> replies.add(ok + " " + result + " " + type + " " + (Looper.myLooper() == Looper.getMainLooper())));
            waitFor(replies);
            assertEquals("true {\"code\":0} 7 true", replies.get(0));
            assertEquals("POST name=%E4%B9%A6", posted.get(0));
        } finally {
            server.stop(0);
        }

        // The server was stopped in the finally block, so this second request cannot connect and
        // takes the error path with type 8.
        replies.clear();
        InternetInterface.request(activity, url, new FormBody.Builder(), 8,
                (ok, result, type) -> replies.add(ok + " " + result + " " + type));
        waitFor(replies);
        assertEquals("false 网络请求异常 8", replies.get(0));
        assertEquals("网络请求异常", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s, idling the main looper each round so posted
     * callbacks run. On timeout it returns quietly, and the following get(0) then throws.
     */
    private void waitFor(List<String> replies) throws InterruptedException {
        for (int i = 0; i < 500 && replies.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
