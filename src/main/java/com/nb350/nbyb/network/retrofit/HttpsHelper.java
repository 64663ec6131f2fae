/*
 * Builds the TLS setup for the API client. getSslSocketFactory makes a TLS context whose only
 * trust manager is an AppTrustManager. That manager passes every check on to the platform's
 * default X509 trust manager, which is loaded from the system key store. AppHostnameVerifier
 * likewise hands each host name to the platform's default verifier. Any checked setup failure
 * becomes an IllegalStateException.
 */
package com.nb350.nbyb.network.retrofit;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The HTTPS set-up of the API client: the platform's trusted certificates and host name check.
 */
public class HttpsHelper {

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and null randomness lets
            // the provider pick its default source.
            context.init(null, new TrustManager[]{new AppTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks server certificates against the platform's trusted ones. */
    public static class AppTrustManager implements X509TrustManager {

        private final X509TrustManager platform;

        public AppTrustManager() {
            try {
                TrustManagerFactory f = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default certificate store.
                f.init((KeyStore) null);
                // Takes the first manager the factory returns and casts it, so the class depends
                // on that entry being an X509TrustManager.
                platform = (X509TrustManager) f.getTrustManagers()[0];
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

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
            return platform.getAcceptedIssuers();
        }
    }

    public static class AppHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
