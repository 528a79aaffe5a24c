package com.misania.emetwafar.api;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Socket factory for old devices (ApiClient uses it up to API 24 only), where TLS 1.2 is not
 * switched on by default. Certificates are still checked against the device's trust store.
 */
public class UnsafeOkHttpClient {

    public static SSLSocketFactory getSSLSocketFactory() throws KeyStoreException, CertificateException,
            NoSuchAlgorithmException, IOException, KeyManagementException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }
}
