package com.ig.mobile.utils

import io.grpc.okhttp.internal.Platform
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

internal object SelfSignedCertSslSocketFactory {

    /**
     * Builds a socket factory that trusts only the given X.509 certificate instead of the system
     * store.
     */
    internal fun createSocketFactory(certificate: InputStream): SSLSocketFactory {
        // first we create a key store loaded with our custom certificate
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Null stream and password give an empty store to add the entry into.
        keyStore.load(null, null)
        val cert = CertificateFactory.getInstance("X.509")
            .generateCertificate(certificate)
        // This alias is the store's single trusted entry.
        keyStore.setCertificateEntry("remote-dealing", cert)

        // then we create a trust manager that will use our certificate
        val trustManagerFactory = TrustManagerFactory.getInstance(
            TrustManagerFactory.getDefaultAlgorithm()
        )
        trustManagerFactory.init(keyStore)

        // we can then create our ssl context which we can use to in turn create a custom ssl socket factory
        val platform = Platform.get()
        // Uses the provider gRPC's OkHttp platform picked, so TLS features match its transport.
        val sslContext = SSLContext.getInstance("TLS", platform.provider)
        // Null key managers means no client certificate is offered.
        sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
        return sslContext.socketFactory
    }
}
