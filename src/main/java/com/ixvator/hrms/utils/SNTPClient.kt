package com.ixvator.hrms.utils

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import okhttp3.internal.and

class SNTPClient(private val listener: Listener) {
    /**
     *
     * Returns the time computed from the NTP transaction.
     *
     * @return time value computed from NTP server response.
     */
    var ntpTime: Long = 0
        private set

    /**
     *
     * Returns the reference clock value (value of SystemClock.elapsedRealtime()) corresponding to the NTP time.
     *
     * @return reference clock corresponding to the NTP time.
     */
    var ntpTimeReference: Long = 0
        private set

    /**
     *
     * Returns the round trip time of the NTP transaction
     *
     * @return round trip time in milliseconds.
     */
    var roundTripTime: Long = 0
        private set

    /**
     *
     * Sends an SNTP request to the given host and processes the response.
     *
     * @param host host name of the server.
     * @param timeout network timeout in milliseconds.
     * @return true if the transaction was successful.
     */

    fun requestTime(host: String, timeout: Int): Boolean {
        // If the socket cannot be created, the error is reported and the method returns early, so
        // the finally block never sees a socket that does not exist.
        val socket = try {
            DatagramSocket()
        } catch (ex: Exception) {

            listener.onError(ex)
            return false
        }
        return try {
            socket.soTimeout = timeout
            val address = InetAddress.getByName(host)
            val buffer = ByteArray(NTP_PACKET_SIZE)
            val request = DatagramPacket(buffer, buffer.size, address, NTP_PORT)

            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = (NTP_MODE_CLIENT or (NTP_VERSION shl 3)).toByte()

            // get current time and write it to the request packet
            val requestTime = System.currentTimeMillis()
            // elapsedRealtime is monotonic, so a change to the wall clock during the exchange does
            // not skew the measured interval.
            val requestTicks = SystemClock.elapsedRealtime()
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
            socket.send(request)

            // read the response
            val response = DatagramPacket(buffer, buffer.size)
            // Blocks for up to soTimeout ms. On timeout it throws, which is reported through
            // onError and returns false.
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            // Wall time at receipt, derived from ticks rather than read from the wall clock again.
            val responseTime = requestTime + (responseTicks - requestTicks)

            // extract the results
            val originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET)
            val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
            val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
            // Local elapsed time minus the server's time between receiving and sending, e.g. 120
            // ms total - 20 ms on the server = 100 ms.
            val roundTripTime =
                responseTicks - requestTicks - (transmitTime - receiveTime)
            // receiveTime = originateTime + transit + skew
            // responseTime = transmitTime + transit - skew
            // clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime))/2
            //             = ((originateTime + transit + skew - originateTime) +
            //                (transmitTime - (transmitTime + transit - skew)))/2
            //             = ((transit + skew) + (transmitTime - transmitTime - transit + skew))/2
            //             = (transit + skew - transit + skew)/2
            //             = (2 * skew)/2 = skew
            val clockOffset =
                (receiveTime - originateTime + (transmitTime - responseTime)) / 2
            // ntpTime is the corrected wall time at the moment responseTicks was taken. The
            // current time is ntpTime + (elapsedRealtime() - ntpTimeReference).
            ntpTime = responseTime + clockOffset
            ntpTimeReference = responseTicks
            this.roundTripTime = roundTripTime
            true
        } catch (e: Exception) {
            listener.onError(e)
            false
        } finally {
            // Runs on both success and failure.
            socket.close()
        }
    }

    /**
     * Reads an unsigned 32 bit big endian number from the given offset in the buffer.
     */
    private fun read32(buffer: ByteArray, offset: Int): Long {
        var b0 = buffer[offset]
        var b1 = buffer[offset + 1]
        var b2 = buffer[offset + 2]
        var b3 = buffer[offset + 3]
        // convert signed bytes to unsigned values
        val i0 = if ((b0 and 0x80) == 0x80) (b0 and 0x7F) + 0x80 else b0.toInt()
        val i1 = if ((b1 and 0x80) == 0x80) (b1 and 0x7F) + 0x80 else b1.toInt()
        val i2 = if ((b2 and 0x80) == 0x80) (b2 and 0x7F) + 0x80 else b2.toInt()
        val i3 = if ((b3 and 0x80) == 0x80) (b3 and 0x7F) + 0x80 else b3.toInt()
        // Result is in 0..2^32-1. A Long holds it without turning negative.
        return (i0.toLong() shl 24) + (i1.shl(16).toLong()) + (i2.shl(8).toLong()) + i3.toLong()
    }

    /**
     * Reads the NTP time stamp at the given offset in the buffer and returns
     * it as a system time (milliseconds since January 1, 1970).
     */
    private fun readTimeStamp(
        buffer: ByteArray,
        offset: Int
    ): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        // The fraction is in units of 1/2^32 s. For example, 0x80000000 * 1000 / 2^32 = 500 ms.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L
    }

    /**
     * Writes system time (milliseconds since January 1, 1970)
     * as an NTP time stamp at the given offset in the buffer.
     */
    private fun writeTimeStamp(
        buffer: ByteArray,
        offset: Int,
        time: Long
    ) {
        var seconds = time / 1000L
        val milliseconds = time - seconds * 1000L
        seconds += OFFSET_1900_TO_1970

        // write seconds in big endian format
        var i = offset
        // toByte keeps only the low 8 bits, so each shift writes the next byte, most significant
        // first.
        buffer[i++] = (seconds shr 24).toByte()
        buffer[i++] = (seconds shr 16).toByte()
        buffer[i++] = (seconds shr 8).toByte()
        buffer[i++] = (seconds shr 0).toByte()
        // Converts ms to 1/2^32 s units. For example, 500 ms gives 0x80000000.
        val fraction = milliseconds * 0x100000000L / 1000L
        // write fraction in big endian format
        buffer[i++] = (fraction shr 24).toByte()
        buffer[i++] = (fraction shr 16).toByte()
        buffer[i++] = (fraction shr 8).toByte()
        // low order bits should be random data
        buffer[i++] = (Math.random() * 255.0).toInt().toByte()
    }

    interface Listener {
        fun onTimeReceived(rawDate: String)
        fun onError(ex: Exception)
    }

    companion object {
        const val TAG = "SntpClient"

        // Number of seconds between Jan 1, 1900 and Jan 1, 1970
        // 70 years plus 17 leap days
        private const val OFFSET_1900_TO_1970 = (365.toLong() * 70L + 17L) * 24L * 60L * 60L

        /**
         * Runs the request on a new thread. Both callbacks arrive on that thread, not the main
         * thread. onTimeReceived fires only when requestTime returns true.
         */
        fun getDate(_timeZone: TimeZone?, _listener: Listener) {
            Thread {
                val client = SNTPClient(_listener)
                if (client.requestTime("time.google.com", 5000)) {
                    val now = client.ntpTime
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
                    sdf.timeZone = _timeZone
                    _listener.onTimeReceived(sdf.format(now))
                }
            }.start()
        }

        /**
         * A 48-byte packet. The three 8-byte timestamps are at offsets 24, 32 and 40. The response
         * overwrites the request in the same buffer.
         */
        private const val NTP_PACKET_SIZE = 48
        private const val ORIGINATE_TIME_OFFSET = 24
        private const val RECEIVE_TIME_OFFSET = 32
        private const val NTP_PORT = 123
        private const val TRANSMIT_TIME_OFFSET = 40
        private const val NTP_MODE_CLIENT = 3
        private const val NTP_VERSION = 3
    }
}
