/*
 * Turns each non-successful OkHttp response into a thrown ApiException, and lets successful ones
 * pass through unchanged. The error body is decoded with errorJson into SrsErrorResponse. The HTTP
 * status and the decoded errorCode then choose the exception type.
 */
package de.torvero.common.webservice.srs

import de.torvero.common.error.entity.ApiException
import de.torvero.common.webservice.util.errorJson
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OK HTTP Interceptor to handle all HTTP errors the same way
 */
class SrsErrorInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val statusCode = response.code
        if (!response.isSuccessful) {
            // Reading the body consumes it. A missing body becomes an empty string, which fails to
            // decode and ends in UnknownServerError.
            val body = response.body?.string().orEmpty()
            val srsError: SrsErrorResponse
            try {
                srsError = errorJson.decodeFromString(SrsErrorResponse.serializer(), body)
            } catch (e: Exception) {
                throw ApiException.UnknownServerError(
                    e,
                    response.request.url.encodedPath,
                    statusCode,
                    body
                )
            }
            // Only errorCode 2000 together with status 502 maps to ConnectionSearchFailError. Code
            // 2000 with any other status falls through.
            if (srsError.errorCode == 2000 && statusCode == HttpStatusCode.BadGateway.value)
                throw ApiException.ConnectionSearchFailError
            val message = srsError.message
            // For example, 503 gives ServerError, while 404, or a 3xx that isSuccessful rejects,
            // gives ClientError.
            throw if (statusCode in 500..599) {
                ApiException.ServerError(message)
            } else {
                ApiException.ClientError(message)
            }
        }
        return response
    }
}
