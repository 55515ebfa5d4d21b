/*
 * Retrofit endpoint declarations for the master-contract backend: contract and user search, user
 * update and creation, code resolution, billing lookups and purchase verification. Retrofit
 * generates the implementation, and each suspend method sends its request model as the body. Each
 * returns the raw Response, so HTTP error codes do not throw and callers must check the status and
 * a possibly null body themselves. Every path starts with a slash, so it resolves against the host
 * root of the base URL and drops any path the base URL carries.
 */
package de.lorrerel.bmm.network.api

import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmMasterContractSearchResponse
import de.lorrerel.bmm.network.model.backend.BmmUserMasterContractUpdateRequest
import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.bmm.network.model.backend.BmmUserSearchRequest
import de.lorrerel.bmm.network.model.backend.BmmUserSearchResponse
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchRequest
import de.lorrerel.bmm.network.model.backend.billingconfig.BillingConfigSearchResult
import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchRequest
import de.lorrerel.bmm.network.model.backend.billingconfig.UserBillingCycleSearchResult
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeRequest
import de.lorrerel.bmm.network.model.backend.resolvecode.ResolveMasterContractCodeResponse
import de.lorrerel.bmm.network.model.backend.userV2.BmmUserRequest
import de.lorrerel.bmm.network.model.purchaseverification.BmmPurchaseVerificationRequest
import de.lorrerel.bmm.network.model.purchaseverification.BmmPurchaseVerificationResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface BmmRetrofitApi {

    @POST("/api/b2b/bmm/mastercontract/search/v1")
    suspend fun searchOrUpdateMasterContract(@Body request: BmmMasterContractSearchRequest): Response<BmmMasterContractSearchResponse>

    @POST("/api/b2b/bmm/mastercontract/user/search/v1")
    suspend fun searchUser(@Body request: BmmUserSearchRequest): Response<BmmUserSearchResponse>

    /**
     * The only PUT here, and it returns the same BmmUserResponse type as submitUser.
     */
    @PUT("/api/b2b/bmm/mastercontract/user/update/v1")
    suspend fun updateUserMasterContract(@Body request: BmmUserMasterContractUpdateRequest): Response<BmmUserResponse>

    @POST("/api/b2b/bmm/mastercontract/user/resolve-code/v1")
    suspend fun resolveMasterContractCode(@Body request: ResolveMasterContractCodeRequest): Response<ResolveMasterContractCodeResponse>

    /**
     * Only this endpoint has a v2 path; the others all use v1.
     */
    @POST("/api/b2b/bmm/mastercontract/user/v2")
    suspend fun submitUser(@Body request: BmmUserRequest): Response<BmmUserResponse>

    @POST("/api/b2b/bmm/billingconfig/search/v1")
    suspend fun getMasterContractBillingConfig(@Body request: BillingConfigSearchRequest): Response<BillingConfigSearchResult>

    /**
     * Looks up per-user billing cycles, separate from the contract-wide billing config searched
     * above.
     */
    @POST("/api/b2b/bmm/user-billing-cycle/search/v1")
    suspend fun getUserBillingCycle(@Body request: UserBillingCycleSearchRequest): Response<UserBillingCycleSearchResult>

    @POST("/api/b2b/bmm/purchase/verify/v1")
    suspend fun verifyPurchase(@Body request: BmmPurchaseVerificationRequest): Response<BmmPurchaseVerificationResponse>
}
