/*
 * Verifies successful POST responses against their X-Api-Signature header. The body is HMAC-SHA512
 * hashed with the key, joined by pipes with the X-Eos-Date header and the content type, and that
 * string is hashed again. A mismatch throws ServerSignatureException; otherwise the response is
 * rebuilt around the bytes already read.
 */
package de.rendavia.mobileservice.core.signature

import de.rendavia.mobileservice.core.HashUtils
import io.ktor.http.HttpHeaders
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal class ServerSignatureInterceptor(val key: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // no signature checks for everything but mutating requests that are successful
        return if (response.code !in 200..299 || request.method != "POST") {
            response
        } else {
            // bytes() consumes the body stream, so this one array is used both for hashing and for
            // the rebuilt response below.
            val responseBody = response.body?.bytes()
            val responseSignature = getApiSignatureForResponse(responseBody, response)
            val signature = response.headers["X-Api-Signature"]

            // A missing header gives null, which never equals the computed string, so unsigned
            // responses are rejected as well.
            if (responseSignature != signature) {
                throw ServerSignatureException(
                    response = response,
                    message = "API-Signature $signature of Server response is invalid"
                )
            }

            // re-create body as it has been consumed by read
            response.newBuilder()
                .body(responseBody?.toResponseBody())
                .build()
        }
    }

    private fun getApiSignatureForResponse(body: ByteArray?, response: Response): String {
        // A null body is hashed as an empty byte array, so bodiless responses still produce a
        // comparable signature.
        val bodyHash = HashUtils.getHmacSha512(body ?: byteArrayOf(), key)

        val stringToBeHashed = StringBuilder()

        //12345678|Wed, 10 Feb 16 13:01:06 GMT|application/json
        stringToBeHashed.append(bodyHash)
        stringToBeHashed.append("|")
        stringToBeHashed.append(convertNullToEmptyString(response.headers["X-Eos-Date"]))
        stringToBeHashed.append("|")

        // Without a Content-Type header, the signed string falls back to application/json in that
        // position.
        when {
            response.headers[HttpHeaders.ContentType] != null -> {
                stringToBeHashed.append(response.headers[HttpHeaders.ContentType])
            }

            else -> {
                stringToBeHashed.append("application/json")
            }
        }

        return HashUtils.getHmacSha512(stringToBeHashed.toString(), key)
    }

    private fun convertNullToEmptyString(str: String?): String = str ?: ""
}
