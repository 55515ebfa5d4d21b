/*
 * Turns each non-2xx response into an ApiException built from the SoilErrorResponse body, and
 * passes successful responses through unchanged.
 */
package de.torvero.common.webservice.soil

import de.torvero.common.error.entity.ApiException
import de.torvero.common.webservice.util.errorJson
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class SoilErrorInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val code = response.code
        if (response.isSuccessful) {
            return response
        }

        // This reads and consumes the body. A missing body becomes an empty string, which then
        // fails to decode.
        val responseText = response.body?.string() ?: ""

        val errorBody = try {
            errorJson.decodeFromString(SoilErrorResponse.serializer(), responseText)
        } catch (e: Exception) {
            throw ApiException.UnknownServerError(e, response.request.url.encodedPath, code, responseText)
        }

        // A 503 gives ServerError, and any other failure, such as a 404 or a 3xx, gives
        // ClientError.
        throw if (code in 500..599) {
            ApiException.ServerError(errorBody.toErrorMessage())
        } else {
            ApiException.ClientError(errorBody.toErrorMessage())
        }
    }

}
