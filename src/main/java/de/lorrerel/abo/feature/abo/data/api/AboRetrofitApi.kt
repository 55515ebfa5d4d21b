/*
 * Declares Retrofit suspend endpoints that create, read and delete links for three kinds of
 * subscription. Each path starts with a slash, so Retrofit resolves it against the host root of
 * the base URL. Every call sends a request body, even reads and deletes, which send EmptyRequest.
 * Results come back wrapped in Response, so callers must check the HTTP status themselves, because
 * non-2xx replies do not throw.
 */
package de.lorrerel.abo.feature.abo.data.api

import de.lorrerel.abo.feature.abo.data.model.EmptyRequest
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.dbabo.DbAboResponse
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboConnectRequest
import de.lorrerel.abo.feature.abo.data.model.infraabo.InfraAboResponse
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectRequest
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyConnectResponse
import de.lorrerel.abo.feature.abo.data.model.loyalty.LoyaltyGetLinkResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface AboRetrofitApi {

    @POST("/api/loyalty/subscription/link/create/v1")
    suspend fun connectVagAbo(@Body request: LoyaltyConnectRequest): Response<LoyaltyConnectResponse>

    @POST("/api/vag/fuerth/link/create/v1")
    suspend fun connectInfraAbo(@Body request: InfraAboConnectRequest): Response<InfraAboResponse>

    @POST("/api/loyalty/subscription/link/get/v1")
    suspend fun getVagAbo(@Body request: EmptyRequest): Response<LoyaltyGetLinkResponse>

    @POST("/api/vag/fuerth/link/get/v1")
    suspend fun getInfraAbo(@Body request: EmptyRequest): Response<InfraAboResponse>

    /**
     * Response<Unit> discards any reply body, so callers can act only on the status.
     */
    @POST("/api/loyalty/subscription/link/delete/v1")
    suspend fun unlinkVagAbo(@Body request: EmptyRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "/api/vag/fuerth/link/delete/v1", hasBody = true)
    suspend fun unlinkInfraAbo(@Body request: EmptyRequest): Response<Unit>

    @POST("/api/vag/db/link/get/v1")
    suspend fun getDbAbo(@Body request: EmptyRequest): Response<DbAboResponse>

    @POST("/api/vag/db/link/create/v1")
    suspend fun connectDbAbo(@Body request: DbAboConnectRequest): Response<DbAboResponse>

    @POST("/api/vag/db/link/delete/v1")
    suspend fun unlinkDbAbo(@Body request: EmptyRequest): Response<Unit>
}
