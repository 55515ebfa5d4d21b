/*
 * Declares suspending operations for master contracts, users and purchase verification, which
 * callers must invoke from a coroutine. Results come back in three shapes: plain values, nullable
 * values, and Flows of NetworkResult.
 */
package de.lorrerel.bmm.network.repository

import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchResponse
import de.lorrerel.bmm.network.model.backend.BmmUserMasterContractUpdateRequest
import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.bmm.network.model.backend.BmmUserSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmUserSearchResponse
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchResult
import de.lorrerel.bmm.network.model.backend.organization.BmmOrganizationData
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeRequest
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeResponse
import de.lorrerel.bmm.network.model.backend.userV2.BmmUserRequest
import de.lorrerel.bmm.network.model.purchaseverification.BmmPurchaseVerificationRequest
import de.lorrerel.shared.network.network.NetworkResult

import kotlinx.coroutines.flow.Flow

/**
 * Implementations decide the transport; the contract fixes only the signatures and which results
 * may be null.
 */
interface BmmRepository {

    /**
     * Takes no request and returns a nullable result, so callers must handle a missing billing
     * configuration.
     */
    suspend fun getMasterContractBillingConfig(): BillingConfigSearchResult?
    suspend fun getMasterContractDetails(request: BmmMasterContractSearchRequest): BmmOrganizationData
    /**
     * Suspends and also returns a Flow, so the NetworkResult values arrive only when the caller
     * collects the Flow.
     */
    suspend fun resolveMasterContractCode(request: ResolveMasterContractCodeRequest): Flow<NetworkResult<ResolveMasterContractCodeResponse>>
    /**
     * Shares its request type with getMasterContractDetails but returns a nullable response
     * instead of a non-null one.
     */
    suspend fun searchOrUpdateMasterContract(request: BmmMasterContractSearchRequest): BmmMasterContractSearchResponse?

    suspend fun getUserMasterContracts(bmmUserSearchRequest: BmmUserSearchRequest): BmmUserSearchResponse?
    suspend fun searchUser(bmmUserSearchRequest: BmmUserSearchRequest): BmmUserResponse
    /**
     * Reports the outcome only as a Boolean.
     */
    suspend fun updateUserMasterContract(request: BmmUserMasterContractUpdateRequest): Boolean
    /**
     * Like resolveMasterContractCode, it delivers its result through a collected Flow.
     */
    suspend fun submitUser(bmmUserRequest: BmmUserRequest): Flow<NetworkResult<BmmUserResponse>>

    /**
     * Reports verification only as a Boolean.
     */
    suspend fun verifyPurchase(request: BmmPurchaseVerificationRequest): Boolean
}
