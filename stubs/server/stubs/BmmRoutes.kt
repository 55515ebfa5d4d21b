// Stand-in for the company account backend (de.lorrerel.bmm, "Firmenkonto") and the card campaign redemption.
// The caller is the user named by the bearer token. Companies, their codes, verification fields, billing config
// and budget use come from stubs/data/bmm-companies.json; a company with "autoapprove" makes new requests active
// at once, otherwise they stay pending. Company users and redemptions are kept per user in memory.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

object BmmRoutes : StubRoutes {

    private val companies: List<JsonObject> by lazy {
        StubServer.gson.fromJson(StubServer.data("bmm-companies.json"), JsonArray::class.java).map { it.asJsonObject }
    }

    /** user -> that user's company user records, newest last */
    private val companyUsers = mutableMapOf<String, MutableList<JsonObject>>()

    /** users who redeemed the card campaign */
    private val redeemed = mutableSetOf<String>()

    private fun user(request: StubRequest): String? = AccountRoutes.user(request)

    private fun unauthorized() = StubResponse.json(mapOf("error" to "not signed in"), 401)

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun company(code: String?) = companies.firstOrNull { it.str("code").equals(code, ignoreCase = true) }

    /** The caller's company: that of the newest record whose status is active. */
    private fun activeCompany(user: String): Pair<JsonObject, JsonObject>? = synchronized(companyUsers) {
        companyUsers[user]?.lastOrNull { it.str("status") == "active" }
    }?.let { record -> companies.firstOrNull { it.str("mastercontractid") == record.str("mastercontractid") }?.let { record to it } }

    private fun page(items: List<JsonObject>) = JsonObject().apply {
        add("data", JsonArray().apply { items.forEach { add(it) } })
        addProperty("page", 0)
        addProperty("pagesize", items.size)
        addProperty("totalpagecount", 1)
        addProperty("totalresultcount", items.size)
    }

    private fun notFound() = StubResponse.text("MasterContractNotFound", 404)

    override fun register(server: StubServer) {
        // {code}: the verification fields the company asks for.
        server.route("POST", "/api/b2b/bmm/mastercontract/user/resolve-code/v1") { request ->
            user(request) ?: return@route unauthorized()
            val company = company(request.json().asJsonObject.str("code")) ?: return@route notFound()
            StubResponse.json(JsonObject().apply { add("verificationfields", company["verificationfields"].deepCopy()) })
        }
        // {code, verificationdata}: a new request of the caller to join the company; every field of the company
        // must be filled.
        server.route("POST", "/api/b2b/bmm/mastercontract/user/v2") { request ->
            val user = user(request) ?: return@route unauthorized()
            val body = request.json().asJsonObject
            val company = company(body.str("code")) ?: return@route notFound()
            val data = body["verificationdata"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val missing = company["verificationfields"].asJsonArray.map { it.asJsonObject.str("key") }
                .filter { key ->
                    val value = data[key]?.takeIf { it.isJsonObject }?.asJsonObject?.get("value")
                    value == null || value.isJsonNull || (value.isJsonPrimitive && value.asString.isBlank())
                }
            if (missing.isNotEmpty()) return@route StubResponse.json(mapOf("error" to "missing fields", "fields" to missing), 400)
            val record = JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("mastercontractid", company.str("mastercontractid"))
                addProperty("userid", user)
                addProperty("status", if (company["autoapprove"]?.asBoolean == true) "active" else "pending")
                add("verificationdata", data.deepCopy())
            }
            synchronized(companyUsers) { companyUsers.getOrPut(user) { mutableListOf() } += record }
            StubResponse.json(record)
        }
        // The caller's company user records.
        server.route("POST", "/api/b2b/bmm/mastercontract/user/search/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            StubResponse.json(page(synchronized(companyUsers) { companyUsers[user].orEmpty().map { it.deepCopy() } }))
        }
        // {id, status}: changes the status of one of the caller's records (the app unlinks this way).
        server.route("PUT", "/api/b2b/bmm/mastercontract/user/update/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val body = request.json().asJsonObject
            synchronized(companyUsers) {
                val record = companyUsers[user]?.firstOrNull { it.str("id") == body.str("id") }
                    ?: return@route StubResponse.text("UserNotFound", 404)
                body.str("status")?.let { record.addProperty("status", it) }
                StubResponse.json(record.deepCopy())
            }
        }
        // The caller's company.
        server.route("POST", "/api/b2b/bmm/mastercontract/search/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val (_, company) = activeCompany(user) ?: return@route StubResponse.json(page(emptyList()))
            StubResponse.json(page(listOf(JsonObject().apply {
                addProperty("id", company.str("mastercontractid"))
                addProperty("organizationname", company.str("organizationname"))
                add("verificationfields", company["verificationfields"].deepCopy())
            })))
        }
        // The billing configuration of the caller's company.
        server.route("POST", "/api/b2b/bmm/billingconfig/search/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val (_, company) = activeCompany(user) ?: return@route StubResponse.json(page(emptyList()))
            val config = company["billingconfig"].asJsonObject
            StubResponse.json(page(listOf(JsonObject().apply {
                addProperty("id", UUID.nameUUIDFromBytes(company.str("mastercontractid")!!.toByteArray()).toString())
                addProperty("mastercontractid", company.str("mastercontractid"))
                addProperty("validfrom", config.str("validfrom"))
                addProperty("validto", config.str("validto"))
                add("productconfig", config["productconfig"].deepCopy())
                add("billingcycleperiod", JsonObject().apply {
                    addProperty("validfrom", config.str("validfrom"))
                    addProperty("validto", config.str("validto"))
                })
            })))
        }
        // The caller's current billing cycle with the budget used so far.
        server.route("POST", "/api/b2b/bmm/user-billing-cycle/search/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val (record, company) = activeCompany(user) ?: return@route StubResponse.json(page(emptyList()))
            val config = company["billingconfig"].asJsonObject
            StubResponse.json(page(listOf(JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("mastercontractuserid", record.str("id"))
                add("productconfig", config["productconfig"].deepCopy())
                add("productbudgetused", company["budgetused"]?.deepCopy() ?: JsonObject())
                add("billingcycleperiod", JsonObject().apply {
                    addProperty("validfrom", config.str("validfrom"))
                    addProperty("validto", config.str("validto"))
                })
            })))
        }
        // Purchases are allowed for active company users.
        server.route("POST", "/api/b2b/bmm/purchase/verify/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            StubResponse.json(if (activeCompany(user) != null) mapOf("allowed" to true) else mapOf("allowed" to false))
        }
        // Card campaign: one redemption per user.
        server.route("POST", "/api/vag/mc/redemption/create/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            if (synchronized(redeemed) { redeemed.add(user) }) StubResponse.empty(200)
            else StubResponse.text("AlreadyRedeemed", 409)
        }
    }
}
