/*
 * Turns 502 and 503 responses into ServerConnectionError and 504 and 408 into ConnectionTimeout;
 * every other status, including other errors, is returned unchanged.
 */
package de.torvero.common.webservice

import de.torvero.common.error.entity.NetworkError
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ResponseCodeInterceptor @Inject constructor() : Interceptor {

    @Throws(Throwable::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        when (response.code) {
            HttpURLConnection.HTTP_BAD_GATEWAY, HttpURLConnection.HTTP_UNAVAILABLE ->
                throw NetworkError.ServerConnectionError.also { response.close() }
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT, HttpURLConnection.HTTP_CLIENT_TIMEOUT ->
                throw NetworkError.ConnectionTimeout.also { response.close() }
        }
        return response
    }
}
