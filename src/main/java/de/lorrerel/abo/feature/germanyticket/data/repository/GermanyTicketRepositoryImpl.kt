/*
 * Wraps each Germany ticket call of the Retrofit API in a cold Flow of NetworkResult values. Every
 * method builds the same chain: the 500 ms delay flow is combined with a one-shot flow that makes
 * the call, the combine block maps the Retrofit response to Success or Error, catch turns
 * exceptions into Error, onStart emits Loading(true) first, and flowOn picks the dispatcher. A
 * collector therefore sees Loading, then exactly one result.
 */
package de.lorrerel.abo.feature.germanyticket.data.repository

import com.soywiz.klock.Date

import de.lorrerel.abo.feature.abo.data.model.EmptyRequest
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketCustomerResponse
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketPurchaseVerificationResponse
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import de.lorrerel.abo.feature.germanyticket.data.api.GermanyTicketRetrofitApi
import de.lorrerel.abo.feature.germanyticket.data.model.CustomerSearchId
import de.lorrerel.abo.feature.germanyticket.data.model.CustomerSearchQuery
import de.lorrerel.abo.feature.germanyticket.data.model.CustomerSearchRequest
import de.lorrerel.abo.feature.germanyticket.data.model.DT
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionSearchResponse
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketSubscriptionTerminationRequest
import de.lorrerel.abo.feature.germanyticket.data.model.GermanyTicketTerminationDatesRequest
import de.lorrerel.abo.feature.germanyticket.domain.model.exception.GermanyTicketSubscriptionException
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * The dispatcher is applied through flowOn, so the delay, the call and the mapping run on it,
 * while items reach the collector in its own context.
 */
class GermanyTicketRepositoryImpl(
    private val germanyTicketRetrofitApi: GermanyTicketRetrofitApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : GermanyTicketRepository {
    /**
     * Emits once after 500 ms; combined with every request so that no result
     * is delivered before this delay has passed.
     */
    private val delayFlow = flow {
        delay(500)
        emit(Unit)
    }

    /**
     * Calling this does no network work; the request is sent when the returned flow is collected,
     * and again on every new collection.
     */
    override suspend fun searchForGermanyTicketSubscriptions(request: DT.Query): Flow<NetworkResult<GermanyTicketSubscriptionSearchResponse>> {
        // combine collects both flows at once and emits only after each has emitted, so the wait
        // is the longer of the two: a 200 ms call yields at 500 ms, a 900 ms call at about 900 ms.
        // A failed status or a null body becomes Error with GermanyTicketSubscriptionException.
        return delayFlow
            .combine(flow { emit(germanyTicketRetrofitApi.searchForGermanyTicketSubscriptions(request)) }) { _, response ->
                (if (!response.isSuccessful || response.body() == null) NetworkResult.Error(
                    GermanyTicketSubscriptionException()
                )
                else NetworkResult.Success(response.body()!!))
            }
            .catch { e -> emit(NetworkResult.Error(e)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    override suspend fun terminateGermanyTicketSubscription(
        request: GermanyTicketSubscriptionTerminationRequest
    ): Flow<NetworkResult<GermanyTicketSubscriptionData>> {
        // catch sits upstream of onStart, so an exception from the delay, the call or the mapping
        // arrives as an Error item after Loading instead of ending the flow with a failure.
        return delayFlow
            .combine(flow { emit(germanyTicketRetrofitApi.terminateGermanyTicket(request)) }) { _, response ->
                (if (!response.isSuccessful || response.body() == null) NetworkResult.Error(
                    GermanyTicketSubscriptionException()
                )
                else NetworkResult.Success(response.body()!!))
            }
            .catch { e -> emit(NetworkResult.Error(e)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    override suspend fun loadGermanyTicketTerminationDates(
        request: GermanyTicketTerminationDatesRequest
    ): Flow<NetworkResult<List<Date>>> {
        // Only the HTTP status picks the branch here; on success the body is wrapped as returned,
        // with no null check, and cast to NetworkResult<List<Date>>.
        return delayFlow
            .combine(flow { emit(germanyTicketRetrofitApi.loadTerminationDates(request)) }) { _, response ->
                (if (!response.isSuccessful) NetworkResult.Error(
                    GermanyTicketSubscriptionException()
                )
                else NetworkResult.Success(response.body()) as NetworkResult<List<Date>>)
            }
            .catch { e -> emit(NetworkResult.Error(e)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    override suspend fun verifyGermanyTicketPurchase(): Flow<NetworkResult<GermanyTicketPurchaseVerificationResponse>> {
        // The verification call carries no data of its own; a new EmptyRequest is built on each
        // collection.
        return delayFlow
            .combine(
                flow { emit(germanyTicketRetrofitApi.verifyGermanyTicketPurchase(EmptyRequest())) }
            )
            { _, response ->
                (if (!response.isSuccessful || response.body() == null) NetworkResult.Error(
                    GermanyTicketSubscriptionException()
                )
                else NetworkResult.Success(response.body()!!))
            }
            .catch { e -> emit(NetworkResult.Error(e)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    override suspend fun getCustomerData(id: CustomerSearchId): Flow<NetworkResult<GermanyTicketCustomerResponse>> {
        return delayFlow.combine(
            flow {
                // The id is nested in a CustomerSearchQuery inside a CustomerSearchRequest before
                // the call, and the response is mapped as in the other methods.
                emit(
                    germanyTicketRetrofitApi.getCustomerData(
                        CustomerSearchRequest(
                            CustomerSearchQuery(
                                id
                            )
                        )
                    )
                )
            }
        ) { _, response ->
            (if (!response.isSuccessful || response.body() == null) NetworkResult.Error(
                GermanyTicketSubscriptionException()
            )
            else NetworkResult.Success(response.body()!!))
        }
            .catch { e -> emit(NetworkResult.Error(e)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }
}
