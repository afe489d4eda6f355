// Stand-in for the app's servers (UrlCenter http://service.example/ and the book's http://cdev.service.example): a local
// HTTP server that answers their endpoints as the app parses them. The JVM proxy properties (http.proxyHost/http.proxyPort
// in pom.xml) route those hosts here. Feedback posts are recorded and echoed back; the ad status says ads are on.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static final String[] AD_POSITIONS = {"GMSplashAd", "GMRewardAd", "GMFullVideoAd", "GMInterstitialFullAd",
            "GMNativeAd", "GMBannerAd", "GMDrawAd"};
    private static final List<Feedback> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    /** The app status the ad-status endpoint answers: 0 runs, anything else stops the app. */
    public static volatile int appStatus;

    /** One feedback post: the host it was sent to and its form fields (query, urlencoded or multipart). */
    public static class Feedback {
        public final String host;
        public final Map<String, String> fields;

        Feedback(String host, Map<String, String> fields) {
            this.host = host;
            this.fields = fields;
        }
    }

    /** Starts the server on the port that http.proxyPort names (once per JVM). */
    public static synchronized void startOnProxyPort() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/api/feedback/problems", StandInServer::feedback);
        server.createContext("/api/adStatus/getAdPlatform", exchange ->
                reply(exchange, "{\"code\":0,\"msg\":\"success\",\"data\":[{\"id\":\"1\",\"name\":\"穿山甲\"}]}"));
        server.createContext("/api/adStatus/getAdStatus", StandInServer::adStatus);
        server.start();
        System.out.println("server stand-in: listening on " + server.getAddress());
    }

    public static List<Feedback> feedbacks() {
        return feedbacks;
    }

    private static void adStatus(HttpExchange exchange) throws IOException {
        StringBuilder positions = new StringBuilder();
        for (String position : AD_POSITIONS) {
            positions.append(positions.length() > 0 ? "," : "")
                    .append("{\"positionKey\":\"").append(position).append("\",\"status\":0}");
        }
        reply(exchange, "{\"code\":0,\"msg\":\"success\",\"data\":{\"status\":" + appStatus + ",\"posStatus\":[" + positions + "]}}");
    }

    private static void feedback(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> fields = new LinkedHashMap<>();
        parseUrlEncoded(uri.getRawQuery(), fields);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(type == null ? "" : type);
        if (boundary.find()) {
            for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (headersEnd >= 0 && name.find() && name.start() < headersEnd) {
                    fields.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2));
                }
            }
        } else {
            parseUrlEncoded(body, fields);
        }
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        feedbacks.add(new Feedback(host, fields));
        System.out.println("server stand-in: feedback to " + host + ": " + fields);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "已收到反馈：" + fields.get("feedbackContent"));
        reply(exchange, new Gson().toJson(answer));
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
