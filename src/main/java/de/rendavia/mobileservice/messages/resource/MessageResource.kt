package de.rendavia.mobileservice.messages.resource

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** Getting the messages. */
@Serializable
@Resource("/index.php/mobileService/messages")
class MessageResource
