package de.rendavia.mobileservice.core.error

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Takes the "message" of an unsuccessful response's JSON body as the response's message, so the
 * status description shows the server's error text. Other responses pass unchanged.
 */
internal class ErrorParsingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val body = response.body ?: return response
        val contentType = body.contentType()
        val bytes = body.bytes()
        val message = runCatching {
            (Json.parseToJsonElement(bytes.decodeToString()).jsonObject["message"] as? JsonPrimitive)?.content
        }.getOrNull()
        return response.newBuilder()
            .apply { if (!message.isNullOrBlank()) message(message) }
            .body(bytes.toResponseBody(contentType))
            .build()
    }
}
