/*
 * OkHttp interceptor that returns successful responses unchanged and turns every other response
 * into a thrown ApiException. It decodes the error body as an SrsErrorResponse: a body that cannot
 * be decoded becomes UnknownServerError, error code 2000 on a 502 becomes
 * ConnectionSearchFailError, and all other failures become ServerError or ClientError according to
 * the status code.
 */
package de.syrozo.core.vehicle.data.error

import de.torvero.common.error.entity.ApiException
import de.torvero.common.webservice.srs.SrsErrorResponse
import de.torvero.common.webservice.util.errorJson
import io.ktor.http.HttpStatusCode
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ReturnBikeStationsErrorInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val code = response.code

        if (response.isSuccessful) {
            return response
        }

        // The body can be read only once, so this one string is used both for decoding and for the
        // UnknownServerError report; a missing body becomes an empty string.
        val body: String = response.body?.string().orEmpty()
        val errorResponse: SrsErrorResponse
        try {
            errorResponse = errorJson.decodeFromString(SrsErrorResponse.serializer(), body)
        } catch (e: Exception) {
            throw ApiException.UnknownServerError(
                exception = e,
                path = response.request.url.encodedPath,
                httpCode = code,
                body = body
            )
        }

        // Error code 2000 together with a bad gateway status means the connection search failed
        if (errorResponse.errorCode == 2000 && HttpStatusCode.BadGateway.value == code) {
            throw ApiException.ConnectionSearchFailError
        }

        val errorMessage = errorResponse.message

        // Example: a 503 becomes ServerError, while a 404 or any other non-2xx code outside
        // 500..599, such as a 3xx, becomes ClientError.
        val exception = if (code in 500..599) {
            ApiException.ServerError(errorMessage)
        } else {
            ApiException.ClientError(errorMessage)
        }

        throw exception
    }
}
