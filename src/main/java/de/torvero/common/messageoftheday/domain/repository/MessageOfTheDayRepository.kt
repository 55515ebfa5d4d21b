/*
 * Contract for loading the message of the day as a flow of nullable responses.
 */
package de.torvero.common.messageoftheday.domain.repository

import de.torvero.common.messageoftheday.domain.entity.MessageOfTheDayResponse
import kotlinx.coroutines.flow.Flow

interface MessageOfTheDayRepository {

    suspend fun loadMessageOfTheDay(): Flow<MessageOfTheDayResponse?>
}
