/*
 * Builds a query for Germany ticket subscriptions and returns the repository's flow of network
 * results. It always adds a status entry, may add a Nuemo user-medium entry, and wraps the entries
 * in one complex query.
 */
package de.lorrerel.abo.feature.germanyticket.domain.usecase

import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionStatus
import de.lorrerel.abo.feature.germanyticket.data.model.DT
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionSearchResponse
import de.lorrerel.abo.feature.germanyticket.data.repository.GermanyTicketRepository
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.flow.Flow

class SearchGermanyTicket(
    private val germanyTicketRepository: GermanyTicketRepository
) {
    suspend operator fun invoke(status: GermanyTicketSubscriptionStatus? = null, isNuemo: Boolean = false): Flow<NetworkResult<GermanyTicketSubscriptionSearchResponse>> {
        val queries = mutableListOf<DT.IQueryEntry>(
            DT.Status.Query(if(status == GermanyTicketSubscriptionStatus.Terminated) DT.Status.History() else DT.Status.Current())
        )

        if(isNuemo)
            queries.add(DT.UserMedium.Nuemo())

        // Entries keep insertion order, with status first and then the optional user-medium
        // filter.
        return germanyTicketRepository.searchForGermanyTicketSubscriptions(DT.Query(DT.ComplexQuery(queries.toTypedArray())))
    }
}
