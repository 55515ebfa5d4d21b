/*
 * Sends one SNTP request over UDP and turns the reply into a network time tied to an
 * elapsedRealtime reading. The response time is the request's wall-clock time plus the elapsed
 * ticks, so a wall-clock change during the round trip does not skew it. Replies with a wrong mode,
 * a stratum outside 1..15 or a zero transmit time are rejected with IllegalStateException.
 * Timeouts and lookup failures come from the socket calls themselves.
 */
package de.rendavia.networktime.ntp

import android.os.SystemClock
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * A minimal SNTP (RFC 4330) client: one request per server.
 */
internal class SntpClient(private val timeoutMillis: Int = 5_000) {

    /** The result of one request: the network time at the elapsedRealtime of the response. */
    data class Result(val networkTimeMillis: Long, val elapsedRealtime: Long)

    /**
     * Queries [server], given as "host" or "host:port" (default port 123).
     */
    fun requestTime(server: String): Result {
        /**
         * Splits at the last colon. Without a colon the host is the whole string, and a port that
         * is not a number falls back to 123.
         */
        val host = server.substringBeforeLast(':', server)
        val port = server.substringAfterLast(':', "").toIntOrNull() ?: NTP_PORT
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutMillis
            // The same 48-byte buffer holds the request and is then overwritten by the reply.
            val buffer = ByteArray(NTP_PACKET_SIZE)
            // LI = 0, version 3, mode 3 (client)
            buffer[0] = (NTP_VERSION shl 3 or NTP_MODE_CLIENT).toByte()
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime)
            socket.send(DatagramPacket(buffer, buffer.size, InetAddress.getByName(host), port))

            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            val responseTime = requestTime + (responseTicks - requestTicks)

            val mode = buffer[0].toInt() and 0x7
            check(mode == NTP_MODE_SERVER || mode == NTP_MODE_BROADCAST) { "Untrusted mode: $mode" }
            val stratum = buffer[1].toInt() and 0xff
            check(stratum in 1..15) { "Untrusted stratum: $stratum" }

            val originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET)
            val receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET)
            val transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET)
            check(transmitTime != 0L) { "Zero transmit time" }

            // offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            val clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2
            // Example: originate 1,000, receive 1,600, transmit 1,610 and response 1,020 give an
            // offset of (600 + 590) / 2 = 595, so the result is 1,615 at responseTicks.
            return Result(responseTime + clockOffset, responseTicks)
        }
    }

    private fun readTimeStamp(buffer: ByteArray, offset: Int): Long {
        val seconds = read32(buffer, offset)
        val fraction = read32(buffer, offset + 4)
        if (seconds == 0L && fraction == 0L) return 0
        // Example: seconds one past OFFSET_1900_TO_1970 and a fraction of 0x80000000 give 1,500 ms
        // after the Unix epoch.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L
    }

    private fun read32(buffer: ByteArray, offset: Int): Long =
        (0 until 4).fold(0L) { acc, i -> (acc shl 8) or (buffer[offset + i].toLong() and 0xff) }

    private fun writeTimeStamp(buffer: ByteArray, offset: Int, time: Long) {
        val seconds = time / 1000L + OFFSET_1900_TO_1970
        // The fraction scales milliseconds to units of 2^-32 seconds; for example, 500 ms becomes
        // 0x80000000.
        val fraction = (time % 1000L) * 0x100000000L / 1000L
        for (i in 0 until 4) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
        for (i in 0 until 4) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
    }

    companion object {
        const val NTP_PORT = 123
        private const val NTP_PACKET_SIZE = 48
        private const val NTP_VERSION = 3
        private const val NTP_MODE_CLIENT = 3
        private const val NTP_MODE_SERVER = 4
        private const val NTP_MODE_BROADCAST = 5
        private const val ORIGINATE_TIME_OFFSET = 24
        private const val RECEIVE_TIME_OFFSET = 32
        private const val TRANSMIT_TIME_OFFSET = 40
        private const val OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L
    }
}
