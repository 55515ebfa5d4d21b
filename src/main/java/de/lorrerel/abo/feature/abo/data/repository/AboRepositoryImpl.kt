/*
 * Wraps the remote abo and user endpoints in cold flows and turns each call into a stream of
 * NetworkResult values. Each public method combines delayFlow with one or more request flows. The
 * transform maps a Retrofit Response to Success, or to Error carrying an HttpException. Exceptions
 * thrown upstream are caught and emitted as Error, Loading(true) is emitted before the upstream
 * starts, and flowOn moves all of that work onto the injected dispatcher.
 */
package de.lorrerel.abo.feature.abo.data.repository

import retrofit2.HttpException
import de.lorrerel.abo.AboInterface
import de.lorrerel.abo.feature.abo.data.api.AboRetrofitApi
import de.lorrerel.abo.feature.abo.data.model.EmptyRequest
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboResponse
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectRequest
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectResponse
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyGetLinkResponse
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.shared.network.api.UsersAPI
import de.lorrerel.shared.network.model.query.StringSearch
import de.lorrerel.shared.network.model.user.UserProfileSearchResult
import de.lorrerel.shared.network.model.user.UserProfileSearchRoot
import de.lorrerel.shared.network.model.user.UserSearch
import de.lorrerel.shared.network.network.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.Response

/**
 * The dispatcher is applied only through flowOn, so callers may collect these flows from any
 * context; the user id comes from aboInterface.
 */
class AboRepositoryImpl(
    private val aboRetrofitApi: AboRetrofitApi,
    private val usersApi: UsersAPI,
    private val aboInterface: AboInterface,
    private val coroutineDispatcher: CoroutineDispatcher
): AboRepository {

    /**
     * These flows are cold: each field is built once, but every collection runs its block again,
     * so collecting a returned flow twice sends the request twice.
     */
    private val getVagAboFlow: Flow<Response<LoyaltyGetLinkResponse>> = flow {
        emit(aboRetrofitApi.getVagAbo(EmptyRequest()))
    }
    private val getDbAboFlow: Flow<Response<DbAboResponse>> = flow {
        emit(aboRetrofitApi.getDbAbo(EmptyRequest()))
    }
    private val getInfraAboFlow: Flow<Response<InfraAboResponse>> = flow {
        emit(aboRetrofitApi.getInfraAbo(EmptyRequest()))
    }
    /**
     * aboInterface.userId is read when this flow is collected, not when the repository is built,
     * so each load uses the id current at that moment.
     */
    private val userDataFlow: Flow<UserProfileSearchResult> = flow {
        emit(
            usersApi.getUser(
                UserProfileSearchRoot(
                    UserSearch(
                        StringSearch("eq", aboInterface.userId)
                    )
                )
            )
        )
    }
    private val unlinkVagAboFlow: Flow<Response<Unit>> = flow {
        emit(aboRetrofitApi.unlinkVagAbo(EmptyRequest()))
    }
    private val unlinkDbRegioAboFlow: Flow<Response<Unit>> = flow {
        emit(aboRetrofitApi.unlinkDbAbo(EmptyRequest()))
    }
    private val unlinkInfraAboFlow: Flow<Response<Unit>> = flow {
        emit(aboRetrofitApi.unlinkInfraAbo(EmptyRequest()))
    }

    // Combined with every request flow so each result waits for this one to emit
    private val delayFlow: Flow<Unit> = flow {
        // It emits exactly one value and then completes, so it never makes combine run the
        // transform more than once.
        emit(Unit)
    }

    /**
     * Calling this only builds the flow; nothing is sent until it is collected. A collector sees
     * Loading(true) first and then exactly one Success or Error.
     */
    override suspend fun connectVagAboV2(request: LoyaltyConnectRequest): Flow<NetworkResult<LoyaltyConnectResponse>> {
        val requestFlow = flow {
            emit(aboRetrofitApi.connectVagAbo(request))
        }
        // A 2xx response becomes Success with its body, and the !! requires that body to be
        // present; otherwise the exception reaches catch and becomes Error. A non-2xx response
        // becomes Error wrapping HttpException, so the status code stays available to the caller.
        return combine(
            delayFlow,
            requestFlow,
        ) { _, response ->
            if (response.isSuccessful) NetworkResult.Success(response.body()!!) else NetworkResult.Error(HttpException(response))
        }
            .catch { emit(NetworkResult.Error(it)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    /**
     * An unlink result carries only Unit: any 2xx response counts as Success, whatever its body,
     * and the same Loading-then-result order holds.
     */
    override suspend fun unlinkVagAbo(): Flow<NetworkResult<Unit>> {
        return combine(
            delayFlow,
            unlinkVagAboFlow,
        ) { _, response ->
            if (response.isSuccessful) NetworkResult.Success(Unit) else NetworkResult.Error(HttpException(response))
        }
            .catch { emit(NetworkResult.Error(it)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    override suspend fun unlinkDbAbo(): Flow<NetworkResult<Unit>> {
        return combine(
            delayFlow,
            unlinkDbRegioAboFlow,
        ) { _, response ->
            if (response.isSuccessful) NetworkResult.Success(Unit) else NetworkResult.Error(HttpException(response))
        }
            .catch { emit(NetworkResult.Error(it)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    /**
     * Follows the same Loading, then Success or Error sequence as connectVagAboV2, but the Success
     * value is the DbAboResponse body.
     */
    override suspend fun connectDbAbo(request: DbAboConnectRequest): Flow<NetworkResult<DbAboResponse>> {
        val requestFlow = flow {
            emit(aboRetrofitApi.connectDbAbo(request))
        }
        return combine(
            delayFlow,
            requestFlow,
        ) { _, response ->
            if (response.isSuccessful) NetworkResult.Success(response.body()!!) else NetworkResult.Error(HttpException(response))
        }
            .catch { emit(NetworkResult.Error(it)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    /**
     * Uses the same mapping as the other connect methods, with InfraAboResponse as the Success
     * value.
     */
    override suspend fun connectInfraAbo(request: InfraAboConnectRequest): Flow<NetworkResult<InfraAboResponse>> {
        val requestFlow = flow {
            emit(aboRetrofitApi.connectInfraAbo(request))
        }
        return combine(
            delayFlow,
            requestFlow,
        ) { _, response ->
            if (response.isSuccessful) NetworkResult.Success(response.body()!!) else NetworkResult.Error(HttpException(response))
        }
            .catch { emit(NetworkResult.Error(it)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    /**
     * Uses the same pattern as unlinkVagAbo against the infra endpoint; a thrown network error
     * becomes Error through catch.
     */
    override suspend fun unlinkInfraAbo(): Flow<NetworkResult<Unit>> {
        return combine(
            delayFlow,
            unlinkInfraAboFlow,
        ) { _, response ->
            if (response.isSuccessful) NetworkResult.Success(Unit) else NetworkResult.Error(HttpException(response))
        }
            .catch { emit(NetworkResult.Error(it)) }
            .onStart { emit(NetworkResult.Loading(true)) }
            .flowOn(coroutineDispatcher)
    }

    /**
     * UserAndAboDataCombiner picks the linked abo (loyalty, then DB, then Infra); a user with no
     * link anywhere still gets a result with only the birth date. Any other mix of failures, or a
     * thrown exception such as an I/O failure or a failed user lookup, yields Error.
     */
    override suspend fun loadUserAndAboData(): Flow<NetworkResult<AboUser>> {
        // combine collects all five flows concurrently, so the three abo calls and the user lookup
        // run in parallel. The transform runs once, after each flow has emitted. If any call
        // throws, combine cancels the others and the exception goes to UserAndAboDataErrorEmitter,
        // which receives this collector to emit on.
        return combine(
            delayFlow,
            getVagAboFlow,
            getDbAboFlow,
            getInfraAboFlow,
            userDataFlow,
        ) { _, vagAbo, dbAbo, infraAbo, userData ->
            UserAndAboDataCombiner.combine(vagAbo, dbAbo, infraAbo, userData)
        }
            .catch { UserAndAboDataErrorEmitter.emitError(this, it) }
            .onStart { UserAndAboDataLoadingEmitter.emitLoading(this) }
            .flowOn(coroutineDispatcher)
    }
}
