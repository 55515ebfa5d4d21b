/*
 * Declares the contract for the ticket backend calls: purchase verification, customer lookup,
 * subscription search, termination and termination-date loading. Every method suspends and returns
 * a Flow of NetworkResult, so a caller must start it from a coroutine and then collect the flow to
 * get the outcome, failures included.
 */
package de.lorrerel.abo.feature.germanyticket.data.repository

import com.soywiz.klock.Date

import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomerResponse
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketPurchaseVerificationResponse
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.data.model.CustomerSearchId
import de.lorrerel.abo.feature.germanyticket.data.model.DT
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionSearchResponse
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionTerminationRequest
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketTerminationDatesRequest
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.Flow

/**
 * Bound in Koin to GermanyTicketRepositoryImpl as one shared instance.
 */
interface GermanyTicketRepository {

    suspend fun verifyGermanyTicketPurchase(): Flow<NetworkResult<GermanyTicketPurchaseVerificationResponse>>

    suspend fun getCustomerData(id: CustomerSearchId): Flow<NetworkResult<GermanyTicketCustomerResponse>>

    /**
     * DT.Query is used as it stands, and the response is a search response, not a single
     * subscription.
     */
    suspend fun searchForGermanyTicketSubscriptions(request: DT.Query): Flow<NetworkResult<GermanyTicketSubscriptionSearchResponse>>

    suspend fun terminateGermanyTicketSubscription(request: GermanyTicketSubscriptionTerminationRequest): Flow<NetworkResult<GermanyTicketSubscriptionData>>

    /**
     * Returns the dates as a list, which may be empty.
     */
    suspend fun loadGermanyTicketTerminationDates(request: GermanyTicketTerminationDatesRequest): Flow<NetworkResult<List<Date>>>

}
