package de.rendavia.mobileservice.messages

import de.rendavia.mobileservice.core.ClientProvider
import de.rendavia.mobileservice.core.MobileServiceResponse
import de.rendavia.mobileservice.core.staticrequest.StaticRequestHandler
import de.rendavia.mobileservice.messages.dto.MessagesRequestDto
import de.rendavia.mobileservice.messages.dto.MessagesResponseDto
import de.rendavia.mobileservice.messages.resource.MessageResource
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody

/**
 * The implementation of [MessagesRequestHandler]. This class has the Ktor client instance, to make
 * Http request for Messages request.
 * @param client Ktor client instance wrapped in the [ClientProvider] class.
 * @param staticRequestHandler The static request handler.
 */
internal class MessagesRequestHandlerImpl(
    private val client: ClientProvider,
    private val staticRequestHandler: StaticRequestHandler
) : MessagesRequestHandler {

  /**
   * Serves the "messages" entry keyed by the DTO's htaccess value from the static request handler;
   * when that yields null, falls back to a live POST through getMessages.
   */
  override suspend fun getMessagesStatic(
      dto: MessagesRequestDto
  ): MobileServiceResponse.ResponseResult<MessagesResponseDto> =
      staticRequestHandler.getStatic(
          route = "messages",
          htaccess = dto.htaccess,
          serializer = MessagesResponseDto.serializer()) ?: getMessages()

  override suspend fun getMessages(): MobileServiceResponse.ResponseResult<MessagesResponseDto> {
    return client.client.post(MessageResource()) {
      setBody("{}") // explicitly passing an empty body
    }.let {
      // Pairs the decoded body with the numeric HTTP status so callers can inspect the status
      // code.
      MobileServiceResponse.ResponseResult(it.body<MessagesResponseDto>(), it.status.value)
    }
  }
}
