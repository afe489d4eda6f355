/*
 * Checks that HttpsFetcher's request, called with true, POSTs a UTF-8 body over TLS and returns
 * the reply as text. The test generates a self-signed key with the JDK's keytool and serves an
 * echo context through an HttpsServer using that key. It points the JVM's trust store properties
 * at the same file, so the client accepts the certificate without custom trust code. The finally
 * block stops the server, clears the properties and deletes the file, so later tests see the
 * default trust settings.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class HttpsFetcherTest {

    @Test
    public void postSendsTheBodyAndReturnsTheReply() throws Exception {
        // A self-signed localhost key, trusted as the trust store that the default trust manager reads.
        File store = File.createTempFile("https", ".p12");
        // createTempFile leaves an empty file, and keytool cannot load an empty keystore, so the
        // file is deleted and keytool creates a fresh one at that path.
        store.delete();
        // The SAN entry names localhost because the client checks the hostname against the
        // certificate; the URL below uses localhost to match.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret1")
                .inheritIO().start();
        // A non-zero exit means no keystore was written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret1".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret1".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the defaults; only the server's key
        // matters on this side.
        context.init(kmf.getKeyManagers(), null, null);
        // Set before the request is made, so the default trust manager reads this keystore when
        // the client connects.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret1");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/echo", exchange -> {
            // The echo joins the method and the decoded body, so the single string "POST 你好"
            // proves both.
            byte[] reply = (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            String url = "https://localhost:" + server.getAddress().getPort() + "/echo";
            assertEquals("POST 你好", HttpsFetcher.getInstance().request(true, url, "你好".getBytes(StandardCharsets.UTF_8)));
        } finally {
            server.stop(0);
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            System.clearProperty("javax.net.ssl.trustStoreType");
            store.delete();
        }
    }
}
