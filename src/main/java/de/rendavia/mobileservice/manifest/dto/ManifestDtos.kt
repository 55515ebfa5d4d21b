package de.rendavia.mobileservice.manifest.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request for the static manifest; [htaccess] is the encoded Basic credential, if any.
 */
data class ManifestRequestDto(val htaccess: String? = null)

/**
 * The backend's manifest.
 */
@Serializable
data class ManifestResponseDto(
    @SerialName("api_version") val apiVersion: String? = null,
    @SerialName("tconnect_servers") val tConnectServers: List<TConnectServerDto> = emptyList(),
)
