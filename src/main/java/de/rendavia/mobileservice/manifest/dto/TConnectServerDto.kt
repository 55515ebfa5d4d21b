/*
 * Holds one server entry as read with kotlinx.serialization: its authorization and completion
 * URIs, the query parameter names that carry a code or an error, and a label with an optional
 * logo.
 */
package de.rendavia.mobileservice.manifest.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default Json settings, registrationDoneUri has no default value, so its key must be
 * present, though it may be null, while logo_resource_identifier may be left out and becomes null.
 */
@Serializable
data class TConnectServerDto(
    val id: String,
    @SerialName("auth_uri") val authUri: String,
    @SerialName("done_uri") val doneUri: String,
    @SerialName("registration_done_uri") val registrationDoneUri: String?,
    @SerialName("request_code_parameter") val requestCodeParameter: String,
    @SerialName("request_error_parameter") val requestErrorParameter: String,
    @SerialName("request_error_description_parameter") val requestErrorParameterDescription: String,
    val label: String,
    @SerialName("logo_resource_identifier") val logoResourceIdentifier: String? = null
)
