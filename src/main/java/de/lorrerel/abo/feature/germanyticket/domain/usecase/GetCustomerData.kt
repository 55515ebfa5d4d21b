/*
 * Wraps a user id in a customer-search query and passes it to the repository's customer-data
 * lookup.
 */
package de.lorrerel.abo.feature.germanyticket.domain.usecase

import de.lorrerel.abo.feature.germanyticket.data.model.CustomerSearchId
import de.lorrerel.abo.feature.germanyticket.data.model.CustomerSearchIdQuery
import de.lorrerel.abo.feature.germanyticket.data.repository.GermanyTicketRepository

class GetCustomerData(
    private val germanyTicketRepository: GermanyTicketRepository
) {
    /**
     * A null userId is not checked here and goes into the query unchanged.
     */
    suspend operator fun invoke(userId: String?) = germanyTicketRepository.getCustomerData(CustomerSearchId(CustomerSearchIdQuery(userId)))
}
