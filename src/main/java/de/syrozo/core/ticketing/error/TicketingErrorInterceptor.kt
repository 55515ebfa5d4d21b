/*
 * OkHttp interceptor that returns successful responses untouched and turns every failed one into a
 * thrown ApiException. It reads the error body, parses it as TicketingErrorResponse, maps known
 * warning codes to dedicated exceptions, and otherwise picks ServerError or ClientError by HTTP
 * status.
 */
package de.syrozo.core.ticketing.error

import de.torvero.common.error.entity.ApiException
import de.torvero.common.webservice.util.errorJson
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class TicketingErrorInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = with(chain.proceed(chain.request())) {
        val responseCode = code
        if (isSuccessful) return this
        // The body can be read only once; a missing body becomes an empty string, which then fails
        // parsing below.
        val errorJsonString = body?.string().orEmpty()
        val errorResponse = try {
            errorJson.decodeFromString(TicketingErrorResponse.serializer(), errorJsonString)
        } catch (e: Exception) {
            // Keeps the path, status and raw body text when the body is not the expected JSON.
            throw ApiException.UnknownServerError(e, request.url.encodedPath, responseCode, errorJsonString)
        }

        // Known code strings win over the status: a 409 with code WARNING_OPEN_ORDER throws
        // WarningOpenOrder, while an unknown code with 503 throws ServerError.
        throw when (errorResponse.code) {
            WARNING_NO_BIKES_AVAILABLE -> ApiException.NoBikesAvailable
            OPEN_ORDER_ERROR -> ApiException.WarningOpenOrder
            WARNING_AGREE_TO_VAG_RAD_TARIFF_V2 -> ApiException.AgreeVagRadTariff
            SIMILAR_ORDER_ERROR -> ApiException.WarningSimilarOrder
            else -> when (responseCode) {
                in 500..599 -> ApiException.ServerError(errorResponse.toErrorMessage())
                else -> ApiException.ClientError(errorResponse.toErrorMessage())
            }
        }
    }

    companion object {
        private const val OPEN_ORDER_ERROR = "WARNING_OPEN_ORDER"
        private const val SIMILAR_ORDER_ERROR = "WARNING_SIMILAR_ORDER"
        private const val WARNING_AGREE_TO_VAG_RAD_TARIFF_V2 = "WARNING_AGREE_TO_VAG_RAD_TARIFF_V2"
        private const val WARNING_NO_BIKES_AVAILABLE = "WARNING_NO_BIKES_AVAILABLE"
    }
}
