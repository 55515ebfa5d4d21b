/*
 * A single POST with no body, whose Response<Unit> carries only the HTTP status and headers.
 */
package de.lorrerel.bmm.network.api.mcc

import retrofit2.Response
import retrofit2.http.POST

interface MccRetrofitApi {

    @POST("/api/vag/mc/redemption/create/v1")
    suspend fun subscribeToMccCampaign(): Response<Unit>

}
