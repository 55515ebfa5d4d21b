// Stand-in for the account API (the CRM user database and the PT Nova subscription link; the push groups of
// lines and lifts are CrmRoutes'), answering from stubs/data/core-profiles.json, core-countries.json and
// core-ptnova.json. The caller is the subject of the bearer token the request carries (as the sign-in
// stand-in issues it); everything received is kept in memory.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Base64

object AccountRoutes : StubRoutes {

    private fun load(name: String): JsonElement = StubServer.gson.fromJson(StubServer.data(name), JsonElement::class.java)

    /** User profiles by user id. */
    val profiles: MutableMap<String, JsonObject> by lazy {
        load("core-profiles.json").asJsonArray.associate { it.asJsonObject["id"].asString to it.asJsonObject }.toMutableMap()
    }

    private val countries: JsonArray by lazy { load("core-countries.json").asJsonArray }

    private val subscriptions: List<JsonObject> by lazy { load("core-ptnova.json").asJsonArray.map { it.asJsonObject } }

    /** Consents by user id: type → "agreed" or "revoked". */
    val agreements = mutableMapOf<String, MutableMap<String, String>>()

    /** PT Nova links by user id: the linked subscription. */
    val links = mutableMapOf<String, JsonObject>()

    /** Addresses that asked for a password reset, a verification mail or an e-mail change (user id → address). */
    val passwordResets = mutableListOf<String>()
    val verificationMails = mutableListOf<String>()
    val emailChanges = mutableMapOf<String, String>()

    /** Users that locked (deleted) their account, and accounts migrated from the subscription shop. */
    val locked = mutableSetOf<String>()
    val migrated = mutableListOf<JsonObject>()

    private fun migratedSubject(subscription: JsonObject) = "abo-" + subscription["subscriptionnumber"].asString

    /** The user id of a subscription-shop account migrated with [email] and [password], or null. */
    fun migratedUser(email: String, password: String?): String? = synchronized(this) {
        migrated.lastOrNull { it["email"].asString.equals(email, true) && it["password"].asString == password }
            ?.let { done -> subscriptions.first { it["email"].asString.equals(done["email"].asString, true) } }
            ?.let(::migratedSubject)
    }

    /** The user that the request names: its bearer token's subject, or else the bearer itself (a user id), or null. */
    fun user(req: StubRequest): String? =
        subject(req) ?: req.header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The subject of the request's bearer token (its JWT payload's "sub"), or null without one. */
    fun subject(req: StubRequest): String? {
        val token = req.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        val payload = token.split('.').getOrNull(1) ?: return null
        return runCatching {
            StubServer.gson.fromJson(String(Base64.getUrlDecoder().decode(payload)), JsonObject::class.java)["sub"].asString
        }.getOrNull()
    }

    private fun error(status: Int, message: String) =
        StubResponse.json(mapOf("name" to "Error", "message" to message, "errorMessage" to message), status)

    private fun unauthorized() = error(401, "Bitte melde dich an.")

    private fun isEmail(text: String?) = text != null && Regex("^[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}$").matches(text)

    override fun register(server: StubServer) {
        server.route("POST", "/crm/userdb/userprofile/search/v2") { req ->
            val id = req.json().asJsonObject["user"].asJsonObject["id"].asJsonObject["\$eq"].asString
            val found = synchronized(this) { profiles[id]?.takeIf { id !in locked } }
            val data = JsonArray().apply { found?.let { add(it) } }
            StubResponse.json(JsonObject().apply { add("data", data); addProperty("count", data.size().toString()) })
        }
        server.route("PUT", "/crm/userdb/userprofile/v1") { req ->
            val user = subject(req) ?: return@route unauthorized()
            val profile = req.json().asJsonObject
            if (profile["id"]?.asString != user) return@route error(403, "profile of another user")
            if (profile["firstname"]?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank()) return@route error(400, "firstname missing")
            synchronized(this) { profiles[user] = profile }
            StubResponse.empty()
        }
        server.route("GET", "/crm/userdb/countrylist/search/v1") { StubResponse.json(countries) }
        server.route("POST", "/crm/userdb/userprofile/reset-credentials/v1") { req ->
            val email = req.json().asJsonObject["email"]?.asString
            if (!isEmail(email)) return@route error(400, "invalid email")
            synchronized(this) { passwordResets += email!! }
            StubResponse.empty()
        }
        server.route("POST", "/crm/userdb/userprofile/change-email/v1") { req ->
            val user = subject(req) ?: return@route unauthorized()
            val email = req.json().asJsonObject["email"]?.asString
            if (!isEmail(email)) return@route error(400, "invalid email")
            val taken = synchronized(this) { profiles.values.any { it["id"].asString != user && it["email"]?.asString.equals(email, true) } }
            if (taken) {
                // The shape of the e-mail change error: name, message and data.
                return@route StubResponse.json(mapOf("name" to "EmailError", "message" to "email already in use", "data" to email), 403)
            }
            synchronized(this) { emailChanges[user] = email!! }
            StubResponse.empty()
        }
        server.route("POST", "/crm/userdb/userprofile/send-verification/v1") { req ->
            val email = req.json().asJsonObject["email"]?.takeIf { !it.isJsonNull }?.asString
            if (!isEmail(email)) return@route error(400, "invalid email")
            synchronized(this) { verificationMails += email!! }
            StubResponse.empty()
        }
        server.route("POST", "/crm/userdb/agreement/search/v1") { req ->
            val user = req.json().asJsonObject["userid"].asString
            val data = JsonArray()
            synchronized(this) { agreements[user].orEmpty() }.forEach { (type, value) ->
                data.add(JsonObject().apply { addProperty("type", type); addProperty("agreement", value) })
            }
            StubResponse.json(JsonObject().apply { add("data", data) })
        }
        server.route("POST", "/crm/userdb/agreement/set/v1") { req ->
            val user = subject(req) ?: return@route unauthorized()
            val body = req.json().asJsonObject
            val value = body["agreement"].asString
            if (value != "agreed" && value != "revoked") return@route error(400, "agreement must be agreed or revoked")
            synchronized(this) { agreements.getOrPut(user) { mutableMapOf() }[body["type"].asString] = value }
            StubResponse.empty()
        }
        server.route("POST", "/?crm/userdb/lock/set/v1") { req ->
            val user = subject(req) ?: return@route unauthorized()
            if (req.json().asJsonObject["lockstate"]?.asString != "locked") return@route error(400, "unknown lockstate")
            synchronized(this) { locked += user }
            StubResponse.empty()
        }

        // PT Nova subscription link
        server.route("POST", "/vag/ptnova/link/create/v1") { req ->
            val user = subject(req) ?: return@route unauthorized()
            val body = req.json().asJsonObject
            val number = body["subscriptionnumberorcardnumber"].asString
            val subscription = subscriptions.firstOrNull {
                (it["subscriptionnumber"].asString == number || it["cardnumber"].asString == number) &&
                    it["birthdate"].asString == body["birthdate"].asString
            } ?: return@route error(400, "no subscription with this number and birth date")
            val iban = body["ibansuffix"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            if (iban.isEmpty()) return@route error(400, "IbanSuffixRequired")
            if (iban != subscription["ibansuffix"].asString) return@route error(400, "IBAN does not match")
            if (!body["dryrun"].asBoolean) synchronized(this) { links[user] = subscription }
            StubResponse.json(mapOf(
                "businesspartnernumber" to subscription["businesspartnernumber"].asString,
                "lastname" to subscription["lastname"].asString,
                "firstname" to subscription["firstname"].asString,
            ))
        }
        server.route("POST", "/vag/ptnova/link/get/v1") { req ->
            val user = req.json().asJsonObject["userid"].asString
            val link = synchronized(this) { links[user] } ?: return@route error(404, "Kein Abo verknüpft.")
            StubResponse.json(mapOf(
                "businessparternumber" to link["businesspartnernumber"].asString,
                "customernumber" to link["customernumber"].asString,
                "cardnumber" to link["cardnumber"].asString,
                "iban" to "****" + link["ibansuffix"].asString,
            ))
        }
        server.route("POST", "/vag/ptnova/link/delete/v1") { req ->
            val user = subject(req) ?: return@route unauthorized()
            synchronized(this) { links.remove(user) } ?: return@route error(404, "Kein Abo verknüpft.")
            StubResponse.empty()
        }
        server.route("POST", "/crm/userdb/sso/check/v1") { req ->
            val body = req.json().asJsonObject
            val subscription = subscriptions.firstOrNull { it["email"].asString.equals(body["email"].asString, true) }
            when {
                subscription == null -> StubResponse.json(mapOf("type" to "primary"))
                subscription["password"].asString != body["password"].asString -> error(401, "Falsches Passwort.")
                else -> StubResponse.json(mapOf("type" to subscription["type"].asString))
            }
        }
        server.route("POST", "/crm/userdb/sso/migrate/v1") { req ->
            val body = req.json().asJsonObject
            val subscription = subscriptions.firstOrNull { it["email"].asString.equals(body["email"].asString, true) }
            if (subscription == null || subscription["password"].asString != body["password"].asString) {
                return@route StubResponse.json(mapOf("name" to "AboMigrationError", "message" to "no subscription account with these credentials"), 400)
            }
            if (body["legal"].asString != "agreed") return@route error(400, "terms must be agreed")
            // The migrated account signs in with the same credentials, as a user with the subscription's profile.
            val profile = JsonObject().apply {
                addProperty("id", migratedSubject(subscription))
                addProperty("customerid", subscription["customernumber"].asString.filter { it.isDigit() }.toLong())
                listOf("email", "firstname", "lastname", "birthdate").forEach { add(it, subscription[it]) }
                add("contactphone", JsonArray())
                add("contactpostal", JsonArray())
            }
            synchronized(this) {
                migrated += body
                profiles[migratedSubject(subscription)] = profile
            }
            StubResponse.empty()
        }
    }
}
