/*
 * Holds the PDK server domain, host name and API key as strings.
 */
package de.syrozo.core.pdk.domain.config

data class PdkServerConfig(
    val pdkServerDomain: String,
    val pdkServer: String,
    val pdkApiKey: String
)
