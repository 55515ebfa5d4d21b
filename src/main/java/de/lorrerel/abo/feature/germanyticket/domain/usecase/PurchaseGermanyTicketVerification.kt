/*
 * Delegates purchase verification to the repository with no arguments and returns the repository's
 * result unchanged.
 */
package de.lorrerel.abo.feature.germanyticket.domain.usecase

import de.lorrerel.abo.feature.germanyticket.data.repository.GermanyTicketRepository

class PurchaseGermanyTicketVerification(
    private val germanyTicketRepository: GermanyTicketRepository
) {
    suspend operator fun invoke() = germanyTicketRepository.verifyGermanyTicketPurchase()
}
