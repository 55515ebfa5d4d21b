/*
 * Shared kotlinx Json configurations, one per backend. All of them ignore unknown keys, so extra
 * response fields don't break decoding.
 */
package de.torvero.common.webservice.util

import kotlinx.serialization.json.Json

val genericJson = Json {
    encodeDefaults = true
    allowStructuredMapKeys = true
    ignoreUnknownKeys = true
}

val apiJson = Json {
    isLenient = true
    ignoreUnknownKeys = true
    allowSpecialFloatingPointValues = true
    useArrayPolymorphism = true
    encodeDefaults = false
}

val ssoJson = Json {
    isLenient = true
    ignoreUnknownKeys = true
    allowSpecialFloatingPointValues = true
    useArrayPolymorphism = true
}

val ticketingWebServiceJson = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Same instance as ticketingWebServiceJson, so both behave identically.
 */
val soilWebServiceJson = ticketingWebServiceJson

/**
 * Apart from ignoring unknown keys, this one stays strict.
 */
val errorJson = Json {
    ignoreUnknownKeys = true
}
