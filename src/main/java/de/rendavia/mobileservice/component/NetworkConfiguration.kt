/*
 * Holds everything requests need: host, port, user agent details, device identifier, API key and
 * authorizations. As a data class it is never changed in place; the update methods return modified
 * copies. getPathHash joins application, reference API and route with "|" separators, then picks
 * the hash by comparing the parsed reference API against version 3023.1.
 */
package de.rendavia.mobileservice.component

import de.rendavia.mobileservice.core.HashUtils
import de.rendavia.mobileservice.login.dto.AuthorizationDto

/**
 * Contains the network configuration for the requests.
 */
data class NetworkConfiguration(
    val host: String,
    val port: Int,
    val userAgentConfiguration: UserAgentConfiguration,
    val deviceIdentifier: String,
    val apiKey: String,
    val auth: List<AuthorizationDto> = emptyList(),
) {

    /**
     * SHA1 hash for api versions below 3023.1,
     * SHA512 for api versions from 3023.1 on.
     */
    internal fun getPathHash(route: String): String =
        ("${userAgentConfiguration.application}" +
            "|${userAgentConfiguration.referenceApi}" +
            "|$route").let { stringToHash ->
                if (MobileServiceApiVersion.fromString(userAgentConfiguration.referenceApi) >= MobileServiceApiVersion(3023, 1)) {
                    // The check is inclusive, so a reference API equal to version 3023.1 already
                    // gets SHA-512.
                    HashUtils.getSha512(stringToHash)
                } else HashUtils.getSha1(stringToHash)
            }

    /**
     * The host is always replaced, but a null port keeps the current port.
     */
    fun updateHostAndPort(host: String, port: Int?) = copy(host = host, port = port ?: this.port)
    /**
     * Returns a new instance; auth and deviceIdentifier carry over unchanged.
     */
    fun updateUserAgentConfigurationAndApiKey(userAgentConfiguration: UserAgentConfiguration, apiKey: String) =
        copy(userAgentConfiguration = userAgentConfiguration, apiKey = apiKey)
}
