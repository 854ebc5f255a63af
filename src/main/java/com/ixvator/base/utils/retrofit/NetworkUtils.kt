/*
 * Stateless helpers for hex text, reading a file as text, inspecting local network interfaces and
 * connectivity, and adjusting an OkHttpClient.Builder. The interface lookups enumerate
 * NetworkInterface on each call, and the address getters turn any exception into an empty string.
 * The builder extensions return a builder so calls can be chained, and the @JvmName functions
 * expose them to Java as ordinary functions that take the builder.
 */
package com.ixvator.base.utils.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import okhttp3.OkHttpClient

object NetworkUtils {

    fun bytesToHex(bytes: ByteArray): String {
        val builder = StringBuilder()
        for (b in bytes) {
            // Masking with 0xff maps a negative byte into 0..255, so -1 prints as FF rather than
            // as a sign-extended value.
            val currentByte = b.toInt() and 0xff
            // A leading zero keeps every byte two characters wide: 10 becomes 0A.
            if (currentByte < 16) {
                builder.append("0")
            }
            builder.append(Integer.toHexString(currentByte).uppercase(Locale.getDefault()))
        }
        return builder.toString()
    }

    fun getUTF8Bytes(str: String): ByteArray? {
        return try {
            str.toByteArray(charset("UTF-8"))
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Reads the whole file in 1024-byte chunks. A leading UTF-8 byte order mark is dropped and the
     * text is decoded as UTF-8; without the mark, the platform default charset is used.
     */
    fun loadFileAsString(filename: String): String {
        val BUFLEN = 1024

        val inputStream = BufferedInputStream(FileInputStream(filename), BUFLEN)
        try {
            val baos = ByteArrayOutputStream(BUFLEN)
            val buffer = ByteArray(BUFLEN)
            var read: Int
            var foundBom = false
            var totalRead = 0
            while (inputStream.read(buffer, 0, BUFLEN).also { read = it } != -1) {
                // Only the first chunk is checked, since the mark can only begin the file.
                if (totalRead == 0 &&
                    buffer[0] == 0xef.toByte() &&
                    buffer[1] == 0xbb.toByte() &&
                    buffer[2] == 0xbf.toByte()
                ) {
                    foundBom = true
                    baos.write(buffer, 3, read - 3)
                } else {
                    baos.write(buffer, 0, read)
                }
                totalRead += read
            }

            if (foundBom) {
                return String(baos.toByteArray(), charset("UTF-8"))
            } else {
                return String(baos.toByteArray())
            }
        } finally {
            // Close errors are swallowed so they cannot replace the result or an exception thrown
            // while reading.
            try {
                inputStream.close()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A null name takes the first enumerated interface, otherwise the first whose name matches
     * case-insensitively; bytes 0x0a,0x1b give 0A:1B. No match, a missing hardware address or an
     * exception gives an empty string.
     */
    fun getMACAddress(interfaceName: String?): String {
        try {
            val interfaces = Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
            for (intf: NetworkInterface? in interfaces) {
                if (interfaceName != null) {
                    if (!intf?.name.equals(interfaceName, ignoreCase = true)) continue
                }
                val mac = intf?.hardwareAddress ?: return ""
                val buf = StringBuilder()
                for (aMac in mac) buf.append(String.format("%02X:", aMac))
                if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                return buf.toString()
            }
        } catch (ignored: Exception) {
        }

        return ""
    }

    /**
     * Returns the first non-loopback address of the wanted family on the listed interfaces. A
     * colon marks IPv6, which is returned uppercased without its zone, so fe80::1%wlan0 gives
     * FE80::1.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            val potentialInterfaces = listOf("wlan0", "rmnet0", "rmnet_data0", "tun0", "ppp0")
            val interfaces = Collections.list<NetworkInterface>(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (intf.name !in potentialInterfaces) continue
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress ?: continue
                        val isIPv4 = sAddr.indexOf(':') < 0

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase(Locale.ROOT)
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        return ""
    }


    /**
     * True only if the active network's capabilities exist and include Wi-Fi transport; null
     * capabilities give false.
     */
    fun isConnectedToWifi(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * The name test is a substring match on interfaces that are up, so names such as tun0 or ppp0
     * count.
     */
    fun isVpnActive(): Boolean {
        val networkInterfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
        for (networkInterface in networkInterfaces) {
            if (networkInterface.isUp &&
                        (networkInterface.name.contains("tun") || networkInterface.name.contains(
                            "ppp"
                        ) ||
                                networkInterface.name.contains("ipsec"))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * API 24 and below get a TLSSocketFactory together with its trust manager, and the !! throws
     * if that manager is null. Newer levels return the builder unchanged.
     */
    fun OkHttpClient.Builder.applyCustomTrustAnchorAndTLS(): OkHttpClient.Builder {
        return if (Build.VERSION.SDK_INT <= 24) {
            val tlsSocketFactory = TLSSocketFactory()
            sslSocketFactory(tlsSocketFactory, tlsSocketFactory.trustManager!!)
        } else {
            this
        }
    }

    /**
     * Returns the builder as is, adding nothing to it.
     */
    fun OkHttpClient.Builder.applyCustomLoggers(): OkHttpClient.Builder {
        return this
    }

    /**
     * The distinct JVM names avoid a clash with the extensions, which compile to methods of the
     * same name that take the builder.
     */
    @JvmName("applyCustomTrustAnchorAndTLSTo") fun applyCustomTrustAnchorAndTLS(builder: OkHttpClient.Builder) = builder.applyCustomTrustAnchorAndTLS()
    @JvmName("applyCustomLoggersTo") fun applyCustomLoggers(builder: OkHttpClient.Builder) = builder.applyCustomLoggers()
}
