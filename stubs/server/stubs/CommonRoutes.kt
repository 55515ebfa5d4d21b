// Stand-in for the sign-in server's OpenID-style token and userinfo endpoints, the SOIL map objects API and the ticketing
// server's message of the day, answering from the accounts of SsoAccountRoutes (stubs/data/common-users.json and
// those registered), stubs/data/common-places.json, common-map-config.json and common-messages.json.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.UUID

object CommonRoutes : StubRoutes {

    private val places: List<JsonObject> by lazy {
        StubServer.gson.fromJson(StubServer.data("common-places.json"), JsonArray::class.java).map { it.asJsonObject }
    }

    /** The map configuration (filters and icons); sent when the client's cached version differs. */
    private val mapConfiguration: JsonObject by lazy {
        StubServer.gson.fromJson(StubServer.data("common-map-config.json"), JsonObject::class.java)
    }

    /** Refresh tokens issued, by token text: the subject and scope they renew. */
    private val refreshTokens = mutableMapOf<String, Pair<String, String>>()

    /** Access tokens issued and still accepted, by token text: their subject and scope. */
    private val accessTokens = mutableMapOf<String, Pair<String, String>>()

    /**
     * Ends the server-side session of [sub] (as an administrator would): its access tokens are no
     * longer accepted and, with [refreshToo], its refresh tokens no longer renew.
     */
    @Synchronized
    fun endSession(sub: String, refreshToo: Boolean) {
        accessTokens.values.removeAll { it.first == sub }
        if (refreshToo) refreshTokens.values.removeAll { it.first == sub }
    }

    /** The messages of the day with their validity; the one valid now is the active one. */
    val messages: MutableList<JsonObject> by lazy {
        StubServer.gson.fromJson(StubServer.data("common-messages.json"), JsonArray::class.java).map { it.asJsonObject }.toMutableList()
    }

    private fun b64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private fun jwt(sub: String, scope: String, expiresIn: Long): String {
        val now = System.currentTimeMillis() / 1000
        val payload = JsonObject().apply {
            addProperty("sub", sub)
            addProperty("scope", scope)
            addProperty("iat", now)
            addProperty("exp", now + expiresIn)
            addProperty("jti", UUID.randomUUID().toString())
        }
        return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(payload.toString()) + ".stub"
    }

    @Synchronized
    private fun tokenResponse(sub: String, scope: String): StubResponse {
        val refresh = jwt(sub, scope, 1800)
        refreshTokens[refresh] = sub to scope
        val access = jwt(sub, scope, 300)
        accessTokens[access] = sub to scope
        return StubResponse.json(
            mapOf(
                "access_token" to access,
                "expires_in" to 300,
                "refresh_expires_in" to 1800,
                "refresh_token" to refresh,
                "token_type" to "Bearer",
                "scope" to scope,
            )
        )
    }

    private fun form(body: String): Map<String, String> = body.split('&').filter { it.contains('=') }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun invalidGrant(status: Int, description: String) =
        StubResponse.json(mapOf("error" to "invalid_grant", "error_description" to description), status)

    /** An error body in the SOIL API's shape. */
    private fun soilError(status: Int, displayMessage: String) = StubResponse.json(
        mapOf(
            "exception" to "NotFoundException",
            "message" to displayMessage,
            "displayMessage" to displayMessage,
            "requestId" to UUID.randomUUID().toString(),
            "displayRequestId" to false,
            "displayDeveloperMessage" to false,
        ),
        status
    )

    override fun register(server: StubServer) {
        // Token endpoint: password grant without username is the anonymous session (its subject a UUID, as a
        // user's); with one, the password must match an account of SsoAccountRoutes (known, registered, its
        // password changed there) or a subscription-shop account migrated with it (AccountRoutes), unless deleted (locked);
        // refresh_token renews a token this server issued.
        server.route("POST", ".*/protocol/openid-connect/token") { req ->
            val params = form(req.body)
            if (params["client_id"].isNullOrEmpty()) return@route StubResponse.json(mapOf("error" to "invalid_client"), 401)
            when (params["grant_type"]) {
                "password" -> {
                    val username = params["username"]
                    if (username == null) {
                        tokenResponse(UUID.randomUUID().toString(), "requester:type:anonymous")
                    } else {
                        val sub = SsoAccountRoutes.signIn(username, params["password"])
                            ?: AccountRoutes.migratedUser(username, params["password"])
                        if (sub == null || synchronized(AccountRoutes) { sub in AccountRoutes.locked }) invalidGrant(401, "Invalid user credentials")
                        else tokenResponse(sub, "requester:type:user")
                    }
                }
                "refresh_token" -> {
                    val known = synchronized(this) { refreshTokens.remove(params["refresh_token"]) }
                    if (known == null) invalidGrant(400, "Token is not active") else tokenResponse(known.first, known.second)
                }
                else -> StubResponse.json(mapOf("error" to "unsupported_grant_type"), 400)
            }
        }

        // OpenID userinfo: the signed-in user behind a bearer token this server accepts; 401 for
        // anything else, anonymous sessions included.
        server.route("GET", ".*/protocol/openid-connect/userinfo") { req ->
            val token = req.header("Authorization")?.removePrefix("Bearer ")
            val session = synchronized(this) { accessTokens[token] }
            if (session == null || session.second.contains("anonymous")) {
                StubResponse.json(mapOf("error" to "invalid_token"), 401)
            } else {
                StubResponse.json(mapOf("sub" to session.first))
            }
        }

        // Map objects inside the requested region whose filter is among the requested filters. A request that names
        // none of the configuration's filters (the app's own "poi" alone, before it knows them) is not restricted.
        server.route("POST", ".*/map/objects") { req ->
            val request = req.json().asJsonObject
            val north = request["latitudeNorth"].asDouble
            val south = request["latitudeSouth"].asDouble
            val east = request["longitudeEast"].asDouble
            val west = request["longitudeWest"].asDouble
            val configured = mapConfiguration.getAsJsonArray("filters").map { it.asJsonObject["id"].asString }
            val filters = request.getAsJsonArray("filter")?.map { it.asString }.orEmpty()
                .let { chosen -> if (chosen.none { it in configured }) configured else chosen }
            val found = (places + SharingRoutes.mapPlaces()).filter {
                val lat = it["lat"].asDouble
                val lon = it["lon"].asDouble
                lat in south..north && lon in west..east && it["filter"].asString in filters
            }
            val add = found.map {
                mapOf(
                    "type" to "marker",
                    "id" to it["id"].asString,
                    "referenceId" to it["referenceId"]?.asString,
                    "markerType" to it["markerType"].asString,
                    "latitude" to it["lat"].asDouble,
                    "longitude" to it["lon"].asDouble,
                    "iconId" to it["filter"].asString,
                    "name" to it["name"].asString,
                )
            }
            val cachedVersion = request.getAsJsonObject("configurationSettings")?.get("cachedVersion")
                ?.takeUnless { it.isJsonNull }?.asString
            val response = mutableMapOf<String, Any>(
                "reset" to true,
                "add" to add,
                "change" to emptyList<Any>(),
                "removeIds" to emptyList<Any>(),
                "objectCount" to add.size,
                "newContext" to "ctx-" + add.size,
            )
            if (cachedVersion != mapConfiguration["version"].asString) response["configuration"] = mapConfiguration
            StubResponse.json(response)
        }

        // Details of one place: POIs carry their links; a nextbike place answers as one.
        server.route("GET", ".*/map/objects/([\\w-]+)") { req ->
            val place = places.firstOrNull { it["id"].asString == req.groups[0] }
                ?: return@route soilError(404, "Ort ${req.groups[0]} nicht gefunden")
            val details = mutableMapOf<String, Any>("markerType" to place["markerType"].asString)
            if (place["markerType"].asString == "poi_with_details") {
                details["type"] = "poi"
                details["links"] = StubServer.gson.fromJson(place.getAsJsonArray("links") ?: JsonArray(), List::class.java)
            } else if (place["markerType"].asString.startsWith("nextbike")) {
                details["type"] = "nextbike"
            } else {
                details["type"] = "unknown"
            }
            StubResponse.json(details)
        }

        // Message of the day: the message valid now, 204 when none is.
        server.route("GET", ".*/message/active") { _ ->
            val now = Instant.now()
            val message = messages.firstOrNull {
                !now.isBefore(Instant.parse(it["validFrom"].asString)) && now.isBefore(Instant.parse(it["validUntil"].asString))
            } ?: return@route StubResponse.empty(204)
            StubResponse.json(message.deepCopy().apply { remove("validFrom"); remove("validUntil") })
        }
    }
}
