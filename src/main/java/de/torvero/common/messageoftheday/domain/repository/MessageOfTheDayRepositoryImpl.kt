/*
 * Fetches the message of the day and exposes it as a flow holding one value: the decoded response
 * or null. The raw HTTP response is emitted first, then mapped; status 204 and undecodable JSON
 * both become null.
 */
package de.torvero.common.messageoftheday.domain.repository

import de.torvero.common.messageoftheday.domain.entity.MessageOfTheDayResponse
import de.torvero.common.messageoftheday.domain.webservice.MessageOfTheDayApi
import io.ktor.client.statement.readBytes
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class MessageOfTheDayRepositoryImpl @Inject constructor(
    private val api: MessageOfTheDayApi
) : MessageOfTheDayRepository {

    override suspend fun loadMessageOfTheDay(): Flow<MessageOfTheDayResponse?> {
        return flow {
            val response = api.getMessageOfTheDay()
            emit(response)
        }.map { response ->
            // 204 No Content means there is no message to show
            if (response.status.value == 204) {
                null
            } else {
                val bytes = response.readBytes()
                val json = String(bytes)
                try {
                    Json.decodeFromString(MessageOfTheDayResponse.serializer(), json)
                } catch (e: Exception) {
                    null
                }
            }
        }
            .catch { emit(null) }
    }
}
