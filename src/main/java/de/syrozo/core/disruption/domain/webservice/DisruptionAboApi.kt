/*
 * Wraps several JSON search endpoints behind suspend functions on an injected Ktor HttpClient.
 * Each method POSTs a serializable request object with a JSON content type and decodes the
 * response body into a list of the nested data classes below.
 */
package de.syrozo.core.disruption.domain.webservice

import de.torvero.common.di.AccountApiClient
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import javax.inject.Inject

class DisruptionAboApi @Inject constructor(@AccountApiClient private val client: HttpClient) {

    /**
     * Sends ismember as true and leaves type at its default, so no type filter is set.
     */
    suspend fun getUserGroups(): List<UserGroup> {
        return client.post("/vag/app/user-groups/search/v1") {
            contentType(ContentType.Application.Json)
            setBody(SearchRequest(true))
        }.body()
    }
    /**
     * Same endpoint and membership flag as above, but it passes the given types as the filter.
     */
    suspend fun getUserGroups(types: List<String>): List<UserGroup> {
        return client.post("/vag/app/user-groups/search/v1") {
            contentType(ContentType.Application.Json)
            setBody(SearchRequest(true, types))
        }.body()
    }

    /**
     * Wraps the single type in a one-element list, so "a" is sent as ["a"].
     */
    suspend fun getUserGroups(type: String): List<UserGroup> = getUserGroups(listOf(type))

    suspend fun lineMapping(): List<LineMappingGroup> {
        return client.post("/crm/feed/line-malfunction-mapping-group/search/v1") {
            contentType(ContentType.Application.Json)
            // Sends group and mapping both as true inside the include object.
            setBody(MappingRequest(MappingConfig(true, true)))
        }.body()
    }

    suspend fun liftMapping(): List<LiftMappingGroup> {
        return client.post("/crm/feed/lift-malfunction-mapping/search/v1") {
            contentType(ContentType.Application.Json)
            // The endpoint expects an empty JSON object as body
            @Serializable
            class EmptyBody
            setBody(EmptyBody())
        }.body()
    }

    /**
     * Property names have no SerialName, so they double as the JSON keys and must match the
     * server's field names.
     */
    @Serializable
    data class SearchRequest(val ismember: Boolean, val type: List<String>? = null)

    @Serializable
    data class UserGroup(val id: String, val type: String, val ispushenabled: Boolean)

    @Serializable
    data class MappingConfig(val group: Boolean, val mapping: Boolean)

    @Serializable
    data class MappingRequest(val include: MappingConfig)

    @Serializable
    data class MappingId(val statusid: String)

    @Serializable
    data class LineMappingGroup(val groupid: String, val mapping: MappingId)

    /**
     * Decoded from each element of the lift mapping response; all three fields are non-null
     * strings.
     */
    @Serializable
    data class LiftMappingGroup(val sapid: String, val groupid: String, val efanrbhf: String)
}
