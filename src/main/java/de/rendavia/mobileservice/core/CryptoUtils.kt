package de.rendavia.mobileservice.core

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.util.zip.GZIPInputStream
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * CryptoUtils contains utility methods to decrypt and unzip mobile service responses.
 */
internal object CryptoUtils {

    private const val KEY_ALGORITHM = "AES"

    private const val CIPHER_TRANSFORMATION = "AES/CBC/NoPadding"

    private const val TAG = "SymmetricKeyDecryption"

    /**
     * Returns the AES key, that is used for the encrypted response.
     */
    fun getAESKey(apikeyString: String): Key {
        var bytesOfApiKey = apikeyString.toByteArray(charset("UTF-8"))

        bytesOfApiKey = when {
            bytesOfApiKey.size <= 16 -> bytesOfApiKey.copyOf(16)
            bytesOfApiKey.size <= 24 -> bytesOfApiKey.copyOf(24)
            else -> bytesOfApiKey.copyOf(32)
        }
        return SecretKeySpec(bytesOfApiKey, KEY_ALGORITHM)
    }

    /**
     * Decrypts data using a static iv and the given key to build AES cipher
     * description.
     *
     * @param key AES key, see [.getAESKey].
     * @return The decoded byte array.
     */
    fun decrypt(encryptedData: ByteArray, key: Key): ByteArray? {
        try {
            val cipher: Cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            val blockSize = cipher.blockSize
            Log.d(TAG, "decrypt blocksize=${cipher.blockSize}")

            // iv adalah byte array dengan panjang 16 bytes
            val initializationVector = ByteArray(blockSize)
            val algorithmParameters = IvParameterSpec(initializationVector)

            cipher.init(Cipher.DECRYPT_MODE, key, algorithmParameters)
            return cipher.doFinal(encryptedData)
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "", e)
        } catch (e: NoSuchPaddingException) {
            Log.e(TAG, "", e)
        } catch (e: InvalidKeyException) {
            Log.e(TAG, "", e)
        } catch (e: IllegalBlockSizeException) {
            Log.e(TAG, "", e)
        } catch (e: BadPaddingException) {
            Log.e(TAG, "", e)
        } catch (e: InvalidAlgorithmParameterException) {
            Log.e(TAG, "", e)
        }
        return null
    }


    @Throws(IOException::class)
    fun gunzip(compressed: ByteArray): String {
        // all bytes are collected first so multi-byte characters are not split between reads
        val output = ByteArrayOutputStream()
        val `is` = ByteArrayInputStream(compressed)
        var zis: GZIPInputStream? = null
        val buffer = ByteArray(32)
        try {
            zis = GZIPInputStream(`is`, 32)
            var len: Int
            while (zis.read(buffer).also { len = it } != -1) {
                output.write(buffer, 0, len)
            }
        } finally {
            try {
                zis?.close()
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return String(output.toByteArray(), charset("UTF-8"))
    }
}
