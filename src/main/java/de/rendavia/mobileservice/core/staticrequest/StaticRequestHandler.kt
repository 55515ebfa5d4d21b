/*
 * Fetches a static resource from /uploads/mobile, the current language and the route's path hash,
 * adding Basic authorization when htaccess is given. The returned bytes are AES-decrypted with a
 * key derived from the API key, gunzipped, and decoded as JSON with the caller's serializer. A
 * non-success status, failed decryption or failed decompression or parsing all yield null rather
 * than an exception. The client is obtained from clientProvider on each call.
 */
package de.rendavia.mobileservice.core.staticrequest

import android.util.Log
import de.rendavia.mobileservice.component.LanguageProvider
import de.rendavia.mobileservice.component.NetworkConfiguration
import de.rendavia.mobileservice.core.CryptoUtils
import de.rendavia.mobileservice.core.MobileServiceResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.http.path
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal class StaticRequestHandler(
    private val configuration: NetworkConfiguration,
    private val clientProvider: () -> HttpClient,
    private val languageProvider: LanguageProvider,
    private val json: Json
) {
    suspend fun <T : Any> getStatic(
        route: String,
        htaccess: String?,
        serializer: KSerializer<T>
    ): MobileServiceResponse.ResponseResult<T>? {
        val response = clientProvider().prepareGet {
            url {
                path("/uploads/mobile", languageProvider.get(), configuration.getPathHash(route))
            }
            // The htaccess value is placed after Basic without any encoding, so it must already be
            // the encoded credentials.
            htaccess?.let { header(HttpHeaders.Authorization, "Basic $htaccess") }
        }.execute()
        if (response.status.isSuccess()) {
            val encodedResponse = response.body<ByteArray>()
            // decrypt returning null ends the call with null before any decompression is
            // attempted.
            val decodedResponse = CryptoUtils.decrypt(
                encryptedData = encodedResponse,
                key = CryptoUtils.getAESKey(configuration.apiKey)
            ) ?: return null
            return try {
                val decompressedResponse = CryptoUtils.gunzip(decodedResponse)
                MobileServiceResponse.ResponseResult(
                    result = json.decodeFromString(serializer, decompressedResponse),
                    statusCode = response.status.value
                )
            } catch (ignored: Throwable) {
                Log.e("StaticRequestHandler", "Static request for route $route failed", ignored)
                null
            }
        } else {
            return null
        }
    }
}
