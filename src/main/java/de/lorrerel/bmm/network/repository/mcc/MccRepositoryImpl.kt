/*
 * Subscribes to a campaign by pairing the Retrofit call with a one-second timer, so collectors see
 * Loading first and a result no earlier than one second later. Thrown exceptions become Error
 * emissions, and the work runs on the injected dispatcher.
 */
package de.lorrerel.bmm.network.repository.mcc

import de.lorrerel.bmm.network.api.mcc.MccRetrofitApi
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class MccRepositoryImpl(
    private val mccRetrofitApi: MccRetrofitApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : MccRepository {

    // Combined with the request so the result is not emitted before one second has passed
    private val delayFlow = flow {
        delay(1_000)
        emit(Unit)
    }

    /**
     * Each inner flow emits once, so combine yields a single result, and a non-successful HTTP
     * status maps to Error wrapping an empty Exception.
     */
    override suspend fun subscribeToCampaign(
        first4Digits: String,
        last4Digits: String
    ): Flow<NetworkResult<Unit>> = delayFlow.combine(
        flow {
            emit(
                mccRetrofitApi.subscribeToMccCampaign()
            )
        }
    ) { _, response -> if(response.isSuccessful) NetworkResult.Success(Unit)
    else NetworkResult.Error(Exception())}
    .onStart { emit(NetworkResult.Loading(true)) }
    .catch { emit(NetworkResult.Error(it)) }
    .flowOn(coroutineDispatcher)
}
