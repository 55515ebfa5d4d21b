/*
 * Declares Retrofit suspend calls for the user profile service: one posts search criteria and
 * returns the matching profile result, the other sends a profile image change with PUT.
 */
package de.lorrerel.shared.network.api

import de.lorrerel.shared.network.model.user.UserProfileImageChangeRequest
import de.lorrerel.shared.network.model.user.UserProfileSearchResult
import de.lorrerel.shared.network.model.user.UserProfileSearchRoot
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

interface UsersAPI {
    @POST("api/crm/userdb/userprofile/search/v1")
    suspend fun getUser(@Body body: UserProfileSearchRoot): UserProfileSearchResult

    @Headers("Content-Type: application/json")
    @PUT("api/crm/userdb/userprofile/v1")
    suspend fun updateUser(@Body updateData: UserProfileImageChangeRequest): Response<Unit>
}
