package com.ixvator.base.utils.retrofit

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Socket factory for old Android versions (API 24 and lower), where TLS 1.1 and 1.2 are supported
 * but not turned on by default: every socket it makes has them enabled. It uses the platform's
 * default trust store, whose trust manager it exposes for OkHttp.
 */
class TLSSocketFactory : SSLSocketFactory() {
    val trustManager: X509TrustManager?
    private val delegate: SSLSocketFactory

    init {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
        val context = SSLContext.getInstance("TLS")
        context.init(null, trustManager?.let { arrayOf(it) }, null)
        delegate = context.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTLS(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket =
        enableTLS(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTLS(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        enableTLS(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTLS(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTLS(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = socket.supportedProtocols
                .filter { it == "TLSv1.1" || it == "TLSv1.2" }
                .toTypedArray()
                .ifEmpty { socket.enabledProtocols }
        }
        return socket
    }
}
