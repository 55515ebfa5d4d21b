package de.rendavia.mobileservice.messages

import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.messages.dto.MessagesRequestDto
import de.rendavia.mobileservice.messages.dto.MessagesResponseDto

/**
 * The request handler for /messages calls. The interface contains all the functions for a Messages
 * request.
 */
interface MessagesRequestHandler {

  /** Returns [MessagesResponseDto] for the particular [MessagesRequestDto]. */
  suspend fun getMessagesStatic(
      dto: MessagesRequestDto
  ): MobileServiceResponse.ResponseResult<MessagesResponseDto>

  /** Returns [MessagesResponseDto] from the server. */
  suspend fun getMessages(): MobileServiceResponse.ResponseResult<MessagesResponseDto>
}
