/*
 * Turns strings into SHA-1, SHA-512 or HMAC-SHA512 digests. Text and key are encoded as UTF-8
 * first, and every result byte becomes two lower-case hex digits, so a SHA-512 or HMAC-SHA512
 * result is 128 characters long.
 */
package de.rendavia.mobileservice.core

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Hashes as lower-case hex strings.
 */
internal object HashUtils {

    fun getSha1(value: String): String = digest("SHA-1", value)

    fun getSha512(value: String): String = digest("SHA-512", value)

    fun getHmacSha512(value: String, key: String): String = getHmacSha512(value.toByteArray(Charsets.UTF_8), key)

    fun getHmacSha512(value: ByteArray, key: String): String {
        val mac = Mac.getInstance(HMAC_SHA512)
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), HMAC_SHA512))
        return mac.doFinal(value).toHex()
    }

    private fun digest(algorithm: String, value: String): String =
        MessageDigest.getInstance(algorithm).digest(value.toByteArray(Charsets.UTF_8)).toHex()

    /**
     * %02x formats a Byte as unsigned, so the byte -1 gives "ff" and 10 gives "0a".
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    private const val HMAC_SHA512 = "HmacSHA512"
}
