/*
 * Performs one HTTPS GET or POST through a lazily created singleton and returns the response body
 * as a string, or null on a non-2xx status or any exception. Before each request it builds a TLS
 * socket factory from the platform's default X509 trust manager and installs it as the default for
 * HttpsURLConnection. It then applies a custom hostname verifier to the new connection. The body
 * is read fully into memory and decoded with the charset named in Content-Type, falling back to
 * UTF-8.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsFetcher {

    private HttpsFetcher() {
    }

    public static HttpsFetcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String request(boolean isPost, String api, byte[] bodyData) {
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(api);
            // The factory is installed as the default before openConnection, so the connection
            // created on the next line picks it up.
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(getDefaultTrustManager()));
            connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setHostnameVerifier(HttpsHostnameVerifier.INSTANCE);
            // 3. 请求
            if (isPost && bodyData != null && bodyData.length != 0) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setFixedLengthStreamingMode(bodyData.length);
                OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                outputStream.write(bodyData);
                outputStream.flush();
                outputStream.close();
            } else {
                // Reached for GET requests and also for POST requests whose body is null or empty,
                // so isPost alone does not force a POST.
                connection.setRequestMethod("GET");
            }
            // 4. 解析结果
            int responseCode = connection.getResponseCode();
            // Any status outside 200–299 yields null without reading the body.
            if (responseCode < 200 || responseCode >= 300) {
                return null;
            }
            String contentType = connection.getHeaderField("Content-Type");
            // For example, "text/html; charset=gbk" decodes with gbk, while a missing header or a
            // missing charset parameter uses utf-8.
            String contentCharset = parseCharset(contentType, "utf-8");
            byte[] readStream = readStream(connection.getInputStream(), 1024);
            return new String(readStream, contentCharset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Copies the stream into memory in chunks of bufferSize bytes, clamped to at least 1, then
     * closes both streams; a null stream gives null.
     */
    private static byte[] readStream(InputStream inputStream, int bufferSize) throws IOException {
        if (inputStream == null) {
            return null;
        }
        if (bufferSize < 1) {
            bufferSize = 1;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Splits the header on ';', skips the media type in the first part, and returns the value of
     * the first parameter whose trimmed name is exactly "charset"; the match is case-sensitive and
     * any quotes stay in the value.
     */
    private static String parseCharset(String contentType, String defaultCharset) {
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager) throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e);
        }
    }

    private X509TrustManager getDefaultTrustManager() throws IOException {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            // Exactly one X509 trust manager is required; any other result throws
            // IllegalStateException, which the catch in request turns into a null result.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e);
        }
    }

    /**
     * The JVM initializes this holder on the first getInstance call, which gives a lazy,
     * thread-safe singleton without explicit locking.
     */
    private static final class InstanceHolder {
        private static final HttpsFetcher INSTANCE = new HttpsFetcher();
    }
}
