package de.rendavia.mobileservice.messages.dto

import kotlinx.serialization.Serializable

/**
 * Request for the static messages; [htaccess] is the encoded Basic credential, if any.
 */
data class MessagesRequestDto(val htaccess: String? = null)

/**
 * The backend's messages to the user.
 */
@Serializable
data class MessagesResponseDto(
    val messages: List<MessageDto> = emptyList(),
)

@Serializable
data class MessageDto(
    val id: String,
    val title: String,
    val text: String? = null,
)
