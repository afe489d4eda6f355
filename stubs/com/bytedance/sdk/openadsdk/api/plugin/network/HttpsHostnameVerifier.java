// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk.api.plugin.network.HttpsHostnameVerifier): the platform's default host name check.
package com.bytedance.sdk.openadsdk.api.plugin.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class HttpsHostnameVerifier {
    public static final HostnameVerifier INSTANCE = HttpsURLConnection.getDefaultHostnameVerifier();
}
