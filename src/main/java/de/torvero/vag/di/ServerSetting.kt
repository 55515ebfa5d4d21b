package de.torvero.vag.di

/**
 * Where the app's servers are. The system properties "vag.server.host" and "vag.server.port" point
 * them elsewhere, such as at a server on this machine; "vag.pdk.apikey" holds the parking server's
 * key. Read on every use, so a value set before the providers run takes effect.
 */
object ServerSetting {
    const val HOST_PROPERTY = "vag.server.host"
    const val PORT_PROPERTY = "vag.server.port"
    const val PDK_API_KEY_PROPERTY = "vag.pdk.apikey"

    private const val HTTPS_PORT = 443

    val host: String get() = System.getProperty(HOST_PROPERTY) ?: "localhost"

    val port: Int get() = System.getProperty(PORT_PROPERTY)?.toInt() ?: HTTPS_PORT

    /** The host, with the port where it is not HTTPS's own. */
    val domain: String get() = if (port == HTTPS_PORT) host else "$host:$port"

    /** The base URL of the servers, ending with a slash. */
    val url: String get() = "https://$domain/"

    val pdkApiKey: String get() = System.getProperty(PDK_API_KEY_PROPERTY).orEmpty()
}
