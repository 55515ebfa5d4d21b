/*
 * Serializable bundle of optional payment data, legal guardian and avatar, stored per user. Every
 * field defaults to null, so an empty instance means nothing was saved.
 */
package de.syrozo.core.ticketing.germany_ticket.data.repository

import de.torvero.common.data.entity.LegalGuardian
import de.syrozo.core.ticketing.germany_ticket.domain.model.PaymentInformation
import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import kotlinx.serialization.Serializable

@Serializable
data class TicketInformation(
    val paymentInformation: PaymentInformation? = null,
    val legalGuardian: LegalGuardian? = null,
    val avatar: UserImage? = null
)
