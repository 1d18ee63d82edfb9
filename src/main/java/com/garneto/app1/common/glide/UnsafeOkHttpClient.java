/*
 * Lazily builds one shared OkHttpClient for image downloads and returns that same client on every
 * later call. Certificate chains are checked by the platform's default X509 trust manager, and
 * host names by the default HttpsURLConnection verifier. Connect and read timeouts are 15 and 30
 * seconds.
 */
package com.garneto.app1.common.glide;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * OkHttp client for image downloads that checks certificates and host names against the
 * platform defaults.
 */
public class UnsafeOkHttpClient {

    private static OkHttpClient client;

    /**
     * Synchronized so that concurrent first calls build only one client. If any step throws,
     * client stays null and the next call tries again.
     */
    public static synchronized OkHttpClient getClient() throws Exception {
        if (client == null) {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init((KeyStore) null);
            // The first trust manager is cast to X509TrustManager; any other type would throw
            // ClassCastException out of getClient.
            final X509TrustManager platform = (X509TrustManager) tmf.getTrustManagers()[0];
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    platform.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The same trust manager goes to both the SSLContext and OkHttp, which needs it
            // alongside the socket factory.
            sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
