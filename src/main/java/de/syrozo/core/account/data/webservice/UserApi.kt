/*
 * Wraps the user account web service in suspend functions, each sending one Ktor request with a
 * JSON content type; lookups also decode the reply. Profile, country, agreement, reset,
 * verification, email change and lock calls go through the API client, and only the password
 * change goes through the SSO client. Nested serializable classes define the request and response
 * shapes those calls build or decode. The functions keep no state of their own and need no call
 * order.
 */
package de.syrozo.core.account.data.webservice

import de.torvero.common.di.AccountApiClient
import de.torvero.common.di.AccountSsoClient
import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.ForgotPassword
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.auth.domain.entity.ChangeUserEmail
import de.syrozo.core.auth.domain.entity.ChangeUserPassword
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType.Application.Json
import io.ktor.http.contentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import javax.inject.Inject

class UserApi @Inject constructor(
    @AccountApiClient private val apiClient: HttpClient,
    @AccountSsoClient private val ssoClient: HttpClient
) {

    /**
     * Sends an equality query on the user id with both projection fields set to all. For id 42 the
     * body serializes as
     * {"user":{"id":{"type":"eq","$eq":"42"}},"projection":{"contactpostal":"all","contactphone":"all"}},
     * and the reply is decoded into UserInformationResponse.
     */
    suspend fun getUserInformation(id: String): UserInformationResponse =
        apiClient.post("/crm/userdb/userprofile/search/v2") {
            contentType(Json)
            setBody(
                UserInformationBody(
                    UserInformationBody.UserQuery(UserInformationBody.UserQuery.IdQuery("eq", id)),
                    UserInformationBody.Projection("all", "all")
                )
            )
        }.body()


    /**
     * Write calls like this one ignore the response body and complete once the request returns.
     */
    suspend fun setUserInformation(userInformation: UserInformation?) {
        apiClient.put("/crm/userdb/userprofile/v1") {
            contentType(Json)
            setBody(userInformation)
        }
    }

    suspend fun getCountryList(): List<Country> =
        apiClient.get("/crm/userdb/countrylist/search/v1").body()

    suspend fun resetPassword(resetPassword: ForgotPassword?) {
        apiClient.post("/crm/userdb/userprofile/reset-credentials/v1") {
            contentType(Json)
            setBody(resetPassword)
        }
    }

    suspend fun changeUserEmail(changeUserEmail: ChangeUserEmail?) {
        apiClient.post("/crm/userdb/userprofile/change-email/v1") {
            contentType(Json)
            setBody(changeUserEmail)
        }
    }

    suspend fun changeUserPassword(changeUserPassword: ChangeUserPassword?) {
        ssoClient.post("/realms/vag/account/credentials/password") {
            contentType(Json)
            setBody(changeUserPassword)
        }
    }

    suspend fun resendVerificationEmail(email: ResendEmail?) {
        apiClient.post("/crm/userdb/userprofile/send-verification/v1") {
            contentType(Json)
            setBody(email)
        }
    }

    /**
     * Looks up agreements for one user, whose id goes in the body under the key userid; the
     * reply's data list is decoded as Agreement entries.
     */
    suspend fun getAgreements(id: String): GetMarketingResponse =
        apiClient.post("/crm/userdb/agreement/search/v1") {
            contentType(Json)
            setBody(GetMarketingBody(id))
        }.body()

    suspend fun setAgreement(agreement: Agreement?) {
        apiClient.post("/crm/userdb/agreement/set/v1") {
            contentType(Json)
            setBody(agreement)
        }
    }

    /**
     * The body carries only the lock state "locked" and no user id, so this call locks an account
     * rather than naming one in the payload.
     */
    suspend fun deleteAccount() {
        apiClient.post("crm/userdb/lock/set/v1") {
            contentType(Json)
            setBody(DeleteRequest("locked"))
        }
    }

    @Serializable
    data class UserInformationBody(val user: UserQuery, val projection: Projection) {
        @Serializable
        data class UserQuery(val id: IdQuery) {
            @Serializable
            data class IdQuery(val type: String, @SerialName("\$eq") val id: String)
        }
        @Serializable
        data class Projection(val contactpostal: String, val contactphone: String)
    }

    @Serializable
    private data class DeleteRequest(val lockstate: String)

    /**
     * The total count arrives as a string, not a number.
     */
    @Serializable
    data class UserInformationResponse(val data: List<UserInformation>, val count: String)

    @Serializable
    data class ResendEmail(val email: String?)

    @Serializable
    data class GetMarketingBody(val userid : String)

    @Serializable
    data class GetMarketingResponse(val data: List<Agreement>)

}
