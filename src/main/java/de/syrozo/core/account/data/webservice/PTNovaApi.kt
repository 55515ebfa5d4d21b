/*
 * Wraps an injected Ktor HttpClient in five suspend calls, each POSTing a JSON body to a relative
 * path. connect, checkIsAboAccount and checkConnection decode the reply into a serializable type;
 * migrateAboAccount and disconnect discard it. The nested @Serializable classes are the wire
 * formats, and their property names are the JSON keys. The only shared state is the client, and
 * the code imposes no call order.
 */
package de.syrozo.core.account.data.webservice

import de.torvero.common.di.AccountApiClient
import de.torvero.common.vehicle.data.entity.CheckIsAboResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject
import kotlinx.serialization.Serializable

class PTNovaApi @Inject constructor(
    @AccountApiClient private val apiClient: HttpClient
) {
    suspend fun connect(
        subscriptionNumber: String, birthday: String, iban: String?
    ): ConnectResponse {
        // A null iban is sent as an empty string, so ibansuffix is always a string in the JSON,
        // and dryrun is fixed to false.
        return apiClient.post("/vag/ptnova/link/create/v1") {
            contentType(ContentType.Application.Json)
            setBody(
                ConnectRequest(
                    subscriptionnumberorcardnumber = subscriptionNumber,
                    birthdate = birthday,
                    ibansuffix = iban ?: "",
                    dryrun = false
                )
            )
        }.body()
    }

    suspend fun checkIsAboAccount(
        email: String, password: String
    ): CheckIsAboResponse {
        return apiClient.post("/crm/userdb/sso/check/v1") {
            contentType(ContentType.Application.Json)
            setBody(
                CheckIsAboAccountRequest(
                    email = email, password = password
                )
            )
        }.body()
    }

    suspend fun migrateAboAccount(
        email: String, password: String, legal: Boolean, marketing: Boolean
    ) {
        // The two booleans become the strings "agreed" or "revoked", so true/false for legal gives
        // legal="agreed", marketing="revoked"; the response body is never read.
        apiClient.post("/crm/userdb/sso/migrate/v1") {
            contentType(ContentType.Application.Json)
            setBody(
                AboMigrationBody(
                    email = email,
                    password = password,
                    legal = if (legal) "agreed" else "revoked",
                    marketing = if (marketing) "agreed" else "revoked"
                )
            )
        }
    }

    suspend fun disconnect() {
        apiClient.post("/vag/ptnova/link/delete/v1") {
            // The local empty class serializes to {}, so the request carries an empty JSON object
            // rather than no body.
            @Serializable
            class EmptyBody

            contentType(ContentType.Application.Json)
            setBody(EmptyBody())
        }
    }

    suspend fun checkConnection(userId: String): CheckConnectResponse {
        return apiClient.post("/vag/ptnova/link/get/v1") {
            contentType(ContentType.Application.Json)
            setBody(CheckConnectRequest(userid = userId))
        }.body()
    }

    /**
     * The three fields have no defaults, so decoding fails if any key is missing from the reply.
     */
    @Serializable
    data class ConnectResponse(
        val businesspartnernumber: String,
        val lastname: String,
        val firstname: String
    )

    /**
     * Property names are read as JSON keys as spelled here, so renaming businessparternumber
     * changes which key is decoded; cardnumber and iban default to null so replies without them
     * still decode.
     */
    @Serializable
    data class CheckConnectResponse(
        val businessparternumber: String,
        val customernumber: String,
        val cardnumber: String? = null,
        val iban: String? = null
    )

    /**
     * ibansuffix is nullable, but connect always passes a non-null value.
     */
    @Serializable
    private data class ConnectRequest(
        val subscriptionnumberorcardnumber: String,
        val birthdate: String,
        val ibansuffix: String?,
        val dryrun: Boolean
    )

    @Serializable
    private data class CheckIsAboAccountRequest(
        val email: String, val password: String
    )

    @Serializable
    data class AboMigrationBody(
        val email: String,
        val password: String,
        val legal: String,
        val marketing: String
    )

    @Serializable
    private data class CheckConnectRequest(val userid: String)
}
