/*
 * Builds unconnected TLS client sockets. createSslSocket, which ImConnection calls whenever it
 * needs a new socket, uses the platform's default trust settings and no client key, while
 * createKeyedSocket sets up its context from two keystores bundled as raw resources.
 */
package com.nb350.imclient.connection;

import android.content.Context;

import com.nb350.imclient.R;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslSockets {

    /**
     * @category 根据SSL配置创建SSL Socket
     */
    public static SSLSocket createSslSocket() {
        SSLSocket socket = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
            // No keystore is given, so no client key is loaded for the socket.
            keyManagerFactory.init(null, null);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the trust manager fall back to the platform's default trusted
            // certificate authorities.
            trustManagerFactory.init((KeyStore) null);
            SecureRandom secureRandom = new SecureRandom();
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), secureRandom);
            SSLSocketFactory factory = sslContext.getSocketFactory();
            socket = (SSLSocket) factory.createSocket();
        } catch (Exception e) {
            // Any setup failure is only printed, and the method then returns null instead of a
            // socket.
            e.printStackTrace();
        }
        return socket;
    }

    /**
     * @category 根据证书和服务器的证书创建SSL Socket
     */
    @SuppressWarnings("all")
    private void createKeyedSocket(Context context) throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");//安全传输层协议
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
        // The client key and the trust anchors come from BKS keystores in the app's raw resources,
        // so the server is checked against the bundled trust store rather than the system one.
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(context.getResources().openRawResource(R.raw.key_keystore), "<keystore-password>".toCharArray());
        keyManagerFactory.init(clientKeyStore, "<keystore-password>".toCharArray());
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
        KeyStore trustKeyStore = KeyStore.getInstance("BKS");
        trustKeyStore.load(context.getResources().openRawResource(R.raw.trust_keystore), "<keystore-password>".toCharArray());
        trustManagerFactory.init(trustKeyStore);
        sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
        SSLSocket socket = (SSLSocket) sslContext.getSocketFactory().createSocket();
    }
}
