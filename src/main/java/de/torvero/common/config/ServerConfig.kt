/*
 * Holds the server domains and addresses, app version and tenant as one immutable value.
 */
package de.torvero.common.config

/**
 * Only nextBikeServerDomain is nullable; it defaults to null, so readers must handle it being
 * absent.
 */
data class ServerConfig(
    val apiServerDomain: String,
    val authServerDomain: String,
    val routingServerDomain: String,
    val ticketingServerDomain: String,
    val soilServerDomain: String,
    val apiServer: String,
    val authServer: String,
    val appVersion: String,
    val tenant: String,
    val nextBikeServerDomain: String? = null
)
