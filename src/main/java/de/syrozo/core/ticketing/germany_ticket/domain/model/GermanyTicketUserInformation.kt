/*
 * Serializable personal details of the ticket holder, with an optional birthdate read and written
 * by BirthdaySerializer.
 */
package de.syrozo.core.ticketing.germany_ticket.domain.model

import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.vehicle.data.serializer.BirthdaySerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class GermanyTicketUserInformation(
    val name: String,
    val lastName: String,
    @Serializable(with = BirthdaySerializer::class)
    val birthdate: LocalDate? = null,
    val address: String
) {

    fun getNameAndBirthday(): String {
        // Without a birthdate the text still ends in "geb. " followed by nothing.
        val date = birthdate?.getDayMonthYearFormatted() ?: ""
        return "$name $lastName, geb. $date"
    }
}
