/*
 * Stores each user's TicketInformation as a JSON string in SharedPreferences. The key is the user
 * id followed by a fixed suffix.
 */
package de.syrozo.core.ticketing.germany_ticket.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import de.torvero.common.webservice.util.genericJson
import javax.inject.Inject

internal class TicketInformationRepositoryImpl @Inject constructor(
    private val prefs: SharedPreferences
) : TicketInformationRepository {

    override fun saveTicketInformation(userId: String, ticketInformation: TicketInformation) {
        prefs.edit {
            val ticketInformationString =
                genericJson.encodeToString(TicketInformation.serializer(), ticketInformation)
            // Saving again for the same user id overwrites the previous entry.
            putString("${userId}$KEY_TICKETINFORMATION", ticketInformationString)
        }
    }

    override fun getTicketInformation(userId: String): TicketInformation {
        val ticketInfo = prefs.getString("${userId}$KEY_TICKETINFORMATION", null)
        // When no entry exists, a TicketInformation with every field null is returned, so callers
        // never receive null.
        ticketInfo?.let {
            return genericJson.decodeFromString(TicketInformation.serializer(), ticketInfo)
        }
        return TicketInformation()
    }

    companion object {
        private const val KEY_TICKETINFORMATION = "_ticket_information"
    }
}
