/*
 * Holds two string keys and one shared Json setup.
 */
package de.torvero.common.data.util

import kotlinx.serialization.json.Json

class Constants {
    companion object {
        const val AGGREGATION_FREE_MINUTES = "aggregationFreeMinutes"
        const val IS_INTERMODAL = "isIntermodal"

        /**
         * Skips unknown input keys, writes default values, and allows non-primitive map keys.
         */
        val json = Json {
            encodeDefaults = true
            allowStructuredMapKeys = true
            ignoreUnknownKeys = true
        }
    }
}
