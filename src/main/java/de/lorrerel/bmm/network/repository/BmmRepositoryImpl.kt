/*
 * Talks to the backend for users, purchases, master contracts and billing data through
 * BmmRetrofitApi. Most suspend methods switch to the injected dispatcher and start the request
 * alongside a 2000 ms delay, so none returns sooner than two seconds. They then turn an
 * unsuccessful or empty response into a typed exception. The two Flow methods instead emit
 * Loading(true), then one mapped result or an Error, with the upstream running on Dispatchers.IO.
 * getMasterContractDetails runs three of the other calls at once and joins their results into one
 * BmmOrganizationData.
 */
package de.lorrerel.bmm.network.repository

import com.soywiz.klock.DateTimeTz

import de.lorrerel.bmm.BmmInterface
import de.lorrerel.bmm.network.api.BmmRetrofitApi
import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchResponse
import de.lorrerel.bmm.network.model.backend.BmmStatus
import de.lorrerel.bmm.network.model.backend.BmmUserMasterContractUpdateRequest
import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.bmm.network.model.backend.BmmUserSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmUserSearchResponse
import de.lorrerel.bmm.network.model.backend.mapToBmmUser
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearch
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchQuery
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchRequest
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchResult
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingCycleSearch
import de.lorrerel.bmm.network.model.backend.billingconfig.DateTimeSearch
import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchQuery
import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchRequest
import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchResult
import de.lorrerel.bmm.network.model.backend.organization.BmmOrganizationData
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeRequest
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeResponse
import de.lorrerel.bmm.network.model.backend.userV2.BmmUserRequest
import de.lorrerel.bmm.network.model.exception.MasterContractBillingConfigException
import de.lorrerel.bmm.network.model.exception.MasterContractSearchException
import de.lorrerel.bmm.network.model.exception.PurchaseVerificationException
import de.lorrerel.bmm.network.model.exception.UserBillingCycleSearchException
import de.lorrerel.bmm.network.model.exception.UserNotFoundException
import de.lorrerel.bmm.network.model.purchaseverification.BmmPurchaseVerificationRequest
import de.lorrerel.shared.network.api.UsersAPI
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * coroutineDispatcher is used only by the suspend methods that call withContext; the Flow methods
 * ignore it and use Dispatchers.IO.
 */
internal class BmmRepositoryImpl(
    internal val bmmRetrofitApi: BmmRetrofitApi,
    internal val usersApi: UsersAPI,
    internal val bmmInterface: BmmInterface,
    private val coroutineDispatcher: CoroutineDispatcher,
) : BmmRepository {

    /**
     * Starts the search, the delay and searchUserUserDeferred together, so the call takes as long
     * as the slowest of the three and at least 2000 ms. It throws UserNotFoundException on a
     * non-successful response, on a null body or userdata, or when mapToBmmUser returns null.
     */
    @Throws(UserNotFoundException::class)
    override suspend fun searchUser(bmmUserSearchRequest: BmmUserSearchRequest): BmmUserResponse = withContext(coroutineDispatcher) {
        val deferredBmmSearchUserResponse = async {
            bmmRetrofitApi.searchUser(bmmUserSearchRequest)
        }
        val deferredBmmSearchUserDelay = async {
            delay(2000)
        }
        val deferredUserProfile = async {
            searchUserUserDeferred()
        }
        // The three jobs are already running, so the order of the awaits does not change the total
        // time. Because they are async children of withContext, a failure in one cancels the
        // others and is rethrown here.
        deferredBmmSearchUserDelay.await()
        val userProfile = deferredUserProfile.await()
        val bmmUserSearchResponse = deferredBmmSearchUserResponse.await()

        if (!bmmUserSearchResponse.isSuccessful) {
            throw UserNotFoundException()
        }

        // Filter out unlinked entries
        val userData = bmmUserSearchResponse.body()?.userdata?.filterNot { bmmUserResponse -> bmmUserResponse.status == BmmStatus.unlinked }

        // An empty list left after the filter is not null, so it goes on to mapToBmmUser instead
        // of throwing here.
        if (userData == null) {
            throw UserNotFoundException()
        } else {
            // Only the first profile entry is used. getOrNull yields null names and birth date for
            // an empty list instead of throwing.
            val firstName = userProfile.data.getOrNull(0)?.firstName
            val lastName = userProfile.data.getOrNull(0)?.lastName
            val birthDate = userProfile.data.getOrNull(0)?.birthDate
            // This reads the unfiltered userdata, but an active entry is never unlinked, so it
            // finds the same entry the filtered list would.
            val verificationData =
                bmmUserSearchResponse.body()?.userdata?.firstOrNull { bmmUserResponse -> bmmUserResponse.status == BmmStatus.active }?.verificationData

            val user = userData.mapToBmmUser(
                firstName = firstName,
                lastName = lastName,
                birthDate = birthDate,
                verificationData = verificationData
            )

            if (user != null) {
                return@withContext user
            } else {
                throw UserNotFoundException()
            }
        }
    }

    /**
     * Only builds a cold flow; the request runs when it is collected. combine emits once both
     * sources have a value, and the first source emits one value, so after Loading(true) there is
     * exactly one mapSubmitUserResponse result or one Error.
     */
    override suspend fun submitUser(bmmUserRequest: BmmUserRequest): Flow<NetworkResult<BmmUserResponse>> {
        return combine(
            flow {
                emit(false)
            }, flow {
                // Exceptions thrown by the request are caught below and turned into Error carrying the
                // exception. The request runs on Dispatchers.IO, not the injected
                // dispatcher.
                emit(bmmRetrofitApi.submitUser(bmmUserRequest))
            }
        ) { _, response ->
            mapSubmitUserResponse(response)
        }.onStart {
            // onStart runs before upstream collection, so a collector first sees Loading(true) and
            // then the mapped response.
            emit(NetworkResult.Loading(true))
        }.catch { e ->
            emit(NetworkResult.Error(e))
        }.flowOn(
            Dispatchers.IO
        )
    }

    /**
     * Returns the body's allowed flag itself. A successful response with allowed = false returns
     * false. A non-successful response, a null body or a null allowed throws
     * PurchaseVerificationException.
     */
    @Throws(PurchaseVerificationException::class)
    override suspend fun verifyPurchase(request: BmmPurchaseVerificationRequest): Boolean = withContext(coroutineDispatcher) {
        val deferredVerifyPurchaseResponse = async {
            bmmRetrofitApi.verifyPurchase(request)
        }
        val deferredVerifyPurchaseDelay = async {
            delay(2000)
        }

        deferredVerifyPurchaseDelay.await()
        val verifyPurchaseResponse = deferredVerifyPurchaseResponse.await()

        if (!verifyPurchaseResponse.isSuccessful) {
            throw PurchaseVerificationException()
        }

        return@withContext verifyPurchaseResponse.body()?.allowed ?: throw PurchaseVerificationException()
    }

    /**
     * It has no delay and no status check. For a non-successful Retrofit response body() is null,
     * so failures come back as null, not as an exception.
     */
    override suspend fun getUserMasterContracts(bmmUserSearchRequest: BmmUserSearchRequest): BmmUserSearchResponse? {
        return withContext(coroutineDispatcher) {
            bmmRetrofitApi.searchUser(bmmUserSearchRequest).body()
        }
    }

    /**
     * It has the same two-second floor as searchUser. A non-successful response or a null body
     * throws MasterContractSearchException.
     */
    @Throws(MasterContractSearchException::class)
    override suspend fun searchOrUpdateMasterContract(request: BmmMasterContractSearchRequest): BmmMasterContractSearchResponse {
        return withContext(coroutineDispatcher) {
            val deferredBmmSearchMasterContractResponse = async {
                bmmRetrofitApi.searchOrUpdateMasterContract(request)
            }
            val deferredBmmSearchMasterContractDelay = async {
                delay(2000)
            }

            deferredBmmSearchMasterContractDelay.await()
            val bmmSearchMasterContractResponse = deferredBmmSearchMasterContractResponse.await()

            if (!bmmSearchMasterContractResponse.isSuccessful) {
                throw MasterContractSearchException()
            }

            bmmSearchMasterContractResponse.body() ?: throw MasterContractSearchException()
        }
    }

    /**
     * It follows the same Loading-then-result pattern as submitUser, but toNetworkResult does the
     * mapping.
     */
    override suspend fun resolveMasterContractCode(
        request: ResolveMasterContractCodeRequest
    ): Flow<NetworkResult<ResolveMasterContractCodeResponse>> {
        return combine(
            flow {
                emit(false)
            }, flow {
                emit(bmmRetrofitApi.resolveMasterContractCode(request))
            }
        ) { _, response ->
            response.toNetworkResult()
        }.onStart {
            emit(NetworkResult.Loading(true))
        }.catch { e ->
            emit(NetworkResult.Error(e))
        }.flowOn(
            Dispatchers.IO
        )
    }

    /**
     * Runs the master contract search, the billing cycle lookup and the billing config lookup at
     * once. The search carries its own 2000 ms delay, so this call also takes at least two
     * seconds. Each helper throws its own exception type (search, billing cycle or billing
     * config), and that exception cancels the other two.
     */
    @Throws(MasterContractSearchException::class)
    override suspend fun getMasterContractDetails(request: BmmMasterContractSearchRequest): BmmOrganizationData {
        return withContext(coroutineDispatcher) {
            val organizationIdResponseDeferred = async {
                searchOrUpdateMasterContract(request)
            }
            val organizationIdBudgetDetailsDeferred = async {
                getUserBillingCycle()
            }
            val billingConfigDeferred = async {
                getMasterContractBillingConfig()
            }

            val organizationIdResponse = organizationIdResponseDeferred.await()
            // The name comes from the first userdata entry. It is null if userdata is null or
            // empty, and then the object is still built.
            val organizationName = organizationIdResponse.userdata?.getOrNull(0)?.organizationName

            val organizationBudgetDetails = organizationIdBudgetDetailsDeferred.await()
            val billingConfig = billingConfigDeferred.await()

            BmmOrganizationData(
                organizationName = organizationName,
                budget = organizationBudgetDetails,
                billingConfig = billingConfig
            )
        }
    }

    /**
     * Returns true only when the response body has a mastercontractid. A successful body without
     * one returns false. A non-successful response or a null body throws UserNotFoundException.
     */
    @Throws(UserNotFoundException::class)
    override suspend fun updateUserMasterContract(request: BmmUserMasterContractUpdateRequest): Boolean {
        return withContext(coroutineDispatcher) {
            val updateUserMasterContractDeferred = async {
                bmmRetrofitApi.updateUserMasterContract(request)
            }
            val delayDeferred = async {
                delay(2000)
            }

            delayDeferred.await()
            val updateUserMasterContractResponse = updateUserMasterContractDeferred.await()

            if (!updateUserMasterContractResponse.isSuccessful || updateUserMasterContractResponse.body() == null) {
                throw UserNotFoundException()
            }

            updateUserMasterContractResponse.body()?.mastercontractid != null
        }
    }

    /**
     * No delay is applied here. The query asks for cycles with validfrom <= now and validto > now,
     * and each bound reads the clock on its own.
     */
    internal suspend fun getUserBillingCycle(): UserBillingCycleSearchResult {
        return withContext(coroutineDispatcher) {
            // Matches entries whose period contains the current time
            val request = UserBillingCycleSearchRequest(
                query = UserBillingCycleSearchQuery(
                    billingcycle = BillingCycleSearch(
                        validfrom = DateTimeSearch(
                            "lte",
                            lte = DateTimeTz.nowLocal()
                        ),
                        validto = DateTimeSearch(
                            "gt",
                            gt = DateTimeTz.nowLocal()
                        )
                    )
                )
            )
            val response = bmmRetrofitApi.getUserBillingCycle(request)
            if (!response.isSuccessful || response.body() == null) {
                throw UserBillingCycleSearchException()
            }
            // The !! relies on the null check above, so it does not throw for a body that is
            // missing.
            response.body()!!
        }
    }

    /**
     * Builds the same "valid now" range as getUserBillingCycle, but for billing configs. A
     * non-successful response or a null body throws MasterContractBillingConfigException.
     */
    override suspend fun getMasterContractBillingConfig(): BillingConfigSearchResult {
        return withContext(coroutineDispatcher) {
            // Matches entries whose period contains the current time
            val request = BillingConfigSearchRequest(
                query = BillingConfigSearchQuery(
                    billingConfig = BillingConfigSearch(
                        validfrom = DateTimeSearch(
                            "lte",
                            lte = DateTimeTz.nowLocal()
                        ),
                        validto = DateTimeSearch(
                            "gt",
                            gt = DateTimeTz.nowLocal()
                        )
                    )
                )
            )
            val response = bmmRetrofitApi.getMasterContractBillingConfig(request)
            if (!response.isSuccessful || response.body() == null) {
                throw MasterContractBillingConfigException()
            }
            response.body()!!
        }
    }
}
