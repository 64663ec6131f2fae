/*
 * Creates an unconnected TLS socket from a fresh SSLContext built with the platform's default
 * trust managers and HTTPS host name checking; if any step throws, the error is printed and null
 * is returned.
 */
package app.socket;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

class SslSocketFactory {
    SSLSocket createSocket() {
        SSLSocket socket = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            kmf.init(null, null);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the trust manager use the platform's default trusted
            // certificates.
            tmf.init((KeyStore) null);
            sc.init(kmf.getKeyManagers(), tmf.getTrustManagers(), new SecureRandom());
            SSLSocketFactory sf = sc.getSocketFactory();

            socket = (SSLSocket) sf.createSocket();
            SSLParameters params = socket.getSSLParameters();
            // HTTPS endpoint identification makes the handshake check the server certificate
            // against the host name given at connect.
            params.setEndpointIdentificationAlgorithm("HTTPS");
            socket.setSSLParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return socket;
    }
}
