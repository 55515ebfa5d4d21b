// Stand-in for the abo backend (de.lorrerel.abo): linking season tickets (VAG loyalty, DB Regio, infra fürth) and
// the Deutschlandticket subscription contracts (search, termination dates, terminate, customer search, purchase
// verification). The caller is the user named by the bearer token. Known season tickets come from
// stubs/data/abo-subscriptions.json; each user starts with
// the contracts that stubs/data/abo-contracts.json lists under the user's id. Links,
// contracts and terminations are kept per user in memory.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID

object AboRoutes : StubRoutes {

    private val known: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("abo-subscriptions.json"), JsonObject::class.java) }

    /** user -> ("vag" | "db" | "infra") -> the linked abo as the get call answers it */
    private val links = mutableMapOf<String, MutableMap<String, JsonObject>>()

    /** user -> that user's contracts */
    private val contracts = mutableMapOf<String, MutableList<JsonObject>>()

    private fun user(request: StubRequest): String? = AccountRoutes.user(request)

    private fun unauthorized() = StubResponse.json(mapOf("error" to "not signed in"), 401)

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    /** The first three numbers of a date sent as an ISO date or as klock's Date text. */
    private fun dayNumbers(text: String?): List<Int>? =
        text?.split(Regex("\\D+"))?.filter { it.isNotEmpty() }?.map { it.toInt() }?.take(3)?.takeIf { it.size == 3 }

    /** Birth dates arrive as ISO dates or as klock's Date text; both are compared by their numbers. */
    private fun sameDay(sent: String?, known: String?): Boolean = dayNumbers(sent).let { it != null && it == dayNumbers(known) }

    private fun day(text: String?): LocalDate? = dayNumbers(text)?.let { LocalDate.of(it[0], it[1], it[2]) }

    private fun linkedByOther(kind: String, user: String, match: (JsonObject) -> Boolean) =
        links.any { (other, byKind) -> other != user && byKind[kind]?.let(match) == true }

    private fun contractsOf(user: String): MutableList<JsonObject> = contracts.getOrPut(user) {
        val seeds = StubServer.gson.fromJson(StubServer.data("abo-contracts.json"), JsonObject::class.java)
        (seeds[user]?.asJsonArray ?: JsonArray()).map { seed ->
            seed.asJsonObject.deepCopy().apply {
                addProperty("id", UUID.randomUUID().toString())
                addProperty("userid", user)
            }
        }.toMutableList()
    }

    /** The statuses a contract search asks for: "$in" (current) or "$eq" (history). */
    private fun requestedStatuses(body: JsonElement): Set<String>? {
        val entries = body.asJsonObject["query"]?.asJsonObject?.get("\$and")?.asJsonArray ?: return null
        val status = entries.mapNotNull { it.asJsonObject["contract"]?.asJsonObject?.get("status")?.asJsonObject }.firstOrNull()
            ?: return null
        return status["\$in"]?.asJsonArray?.map { it.asString }?.toSet() ?: status.str("\$eq")?.let { setOf(it) }
    }

    private fun notFound(text: String) = StubResponse.text(text, 404)

    override fun register(server: StubServer) {
        // VAG abo (loyalty): {subscriptionnumberorcardnumber, birthdate, ibansuffix, dryrun} -> {"status": ...}: NotFound,
        // AlreadyLinked (by someone else), IbanSuffixRequired (missing or wrong suffix), DryRunSuccessful or LinkCreated.
        server.route("POST", "/api/loyalty/subscription/link/create/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val body = request.json().asJsonObject
            val number = body.str("subscriptionnumberorcardnumber")
            synchronized(links) {
                val abo = known["vag"].asJsonArray.map { it.asJsonObject }
                    .firstOrNull { it.str("number") == number && sameDay(body.str("birthdate"), it.str("birthdate")) }
                when {
                    abo == null -> StubResponse.json(mapOf("status" to "NotFound"))
                    linkedByOther("vag", user) { it.str("cardnumber") == abo.str("cardnumber") } -> StubResponse.json(mapOf("status" to "AlreadyLinked"))
                    // missing or wrong: the suffix is asked for (again)
                    body.str("ibansuffix") != abo.str("ibansuffix") -> StubResponse.json(mapOf("status" to "IbanSuffixRequired"))
                    body["dryrun"]?.asBoolean == true -> StubResponse.json(mapOf("status" to "DryRunSuccessful"))
                    else -> {
                        links.getOrPut(user) { mutableMapOf() }["vag"] = JsonObject().apply {
                            addProperty("customernumber", abo.str("customernumber"))
                            addProperty("cardnumber", abo.str("cardnumber"))
                            addProperty("productname", abo.str("productname"))
                            addProperty("iban", "DE** **** **** **** **" + abo.str("ibansuffix"))
                        }
                        StubResponse.json(mapOf("status" to "LinkCreated"))
                    }
                }
            }
        }
        // DB Regio abo: {birthdate, subscriptionnumber}
        server.route("POST", "/api/vag/db/link/create/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val body = request.json().asJsonObject
            synchronized(links) {
                val abo = known["db"].asJsonArray.map { it.asJsonObject }
                    .firstOrNull { it.str("number") == body.str("subscriptionnumber") && sameDay(body.str("birthdate"), it.str("birthdate")) }
                    ?: return@route notFound("SubscriptionNotFound")
                val link = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("userid", user)
                    addProperty("subscriptionnumber", abo.str("number"))
                    addProperty("birthdate", abo.str("birthdate"))
                }
                links.getOrPut(user) { mutableMapOf() }["db"] = link
                StubResponse.json(link)
            }
        }
        // infra fürth abo: {birthdate, customernumber}
        server.route("POST", "/api/vag/fuerth/link/create/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val body = request.json().asJsonObject
            synchronized(links) {
                val abo = known["infra"].asJsonArray.map { it.asJsonObject }
                    .firstOrNull { it.str("customernumber") == body.str("customernumber") && sameDay(body.str("birthdate"), it.str("birthdate")) }
                    ?: return@route notFound("CustomerNotFound")
                val link = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("customernumber", abo.str("customernumber"))
                    addProperty("eticketnumber", abo.str("eticketnumber"))
                }
                links.getOrPut(user) { mutableMapOf() }["infra"] = link
                StubResponse.json(link)
            }
        }
        for ((kind, path) in listOf("vag" to "/api/loyalty/subscription/link", "db" to "/api/vag/db/link", "infra" to "/api/vag/fuerth/link")) {
            server.route("POST", "$path/get/v1") { request ->
                val user = user(request) ?: return@route unauthorized()
                synchronized(links) { links[user]?.get(kind) }?.let { StubResponse.json(it) } ?: notFound("LinkNotFound")
            }
            // the infra link is deleted with DELETE, the other two with POST
            server.route(if (kind == "infra") "DELETE" else "POST", "$path/delete/v1") { request ->
                val user = user(request) ?: return@route unauthorized()
                synchronized(links) { links[user]?.remove(kind) }?.let { StubResponse.empty(200) } ?: notFound("LinkNotFound")
            }
        }

        // Deutschlandticket contracts of the caller whose status the query names.
        server.route("POST", "/api/loyalty/subscription/contract/search/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val statuses = requestedStatuses(request.json())
            val found = synchronized(contracts) {
                contractsOf(user).filter { statuses == null || it.str("status") in statuses }.map { it.deepCopy() }
            }
            StubResponse.json(JsonObject().apply {
                add("data", JsonArray().apply { found.forEach { add(it) } })
                addProperty("page", 0)
                addProperty("pagesize", found.size)
                addProperty("totalpagecount", 1)
                addProperty("totalresultcount", found.size)
            })
        }
        // {contractId}: the ends of the next three months, for a contract of the caller that is not terminated.
        server.route("POST", "/api/loyalty/subscription/contract/get-termination-dates/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val id = request.json().asJsonObject.str("contractId")
            val contract = synchronized(contracts) { contractsOf(user).firstOrNull { it.str("id") == id } }
                ?: return@route notFound("ContractNotFound")
            if (contract.str("status") in setOf("terminating", "terminated")) return@route StubResponse.json(emptyList<String>())
            val month = YearMonth.from(LocalDate.now())
            StubResponse.json((0L..2L).map { month.plusMonths(it).atEndOfMonth().toString() })
        }
        // {contractId, terminationReason, terminationDate}: the contract, now terminating at that date.
        server.route("POST", "/api/loyalty/subscription/contract/terminate/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val body = request.json().asJsonObject
            val date = body.str("terminationDate") ?: return@route StubResponse.json(mapOf("error" to "terminationDate missing"), 400)
            synchronized(contracts) {
                val contract = contractsOf(user).firstOrNull { it.str("id") == body.str("contractId") }
                    ?: return@route notFound("ContractNotFound")
                contract.addProperty("status", "terminating")
                contract.add("terminationdata", JsonObject().apply {
                    addProperty("terminationdate", date)
                    body.str("terminationReason")?.let { addProperty("terminationreason", it) }
                })
                StubResponse.json(contract.deepCopy())
            }
        }
        // {"query": {"customer": {"userid": {"$eq": id}}}}: the caller's customer data from the shared profiles.
        server.route("POST", "/api/loyalty/subscription/customer/search/v1") { request ->
            user(request) ?: return@route unauthorized()
            val id = request.json().asJsonObject["query"]?.asJsonObject?.get("customer")?.asJsonObject
                ?.get("userid")?.asJsonObject?.str("\$eq")
            val profile = StubServer.gson.fromJson(StubServer.data("shared-userprofiles.json"), JsonArray::class.java)
                .map { it.asJsonObject }.firstOrNull { it.str("id") == id }
            StubResponse.json(JsonObject().apply {
                add("data", JsonArray().apply {
                    profile?.let { p ->
                        add(JsonObject().apply {
                            add("customerdata", JsonObject().apply {
                                addProperty("firstname", p.str("firstname"))
                                addProperty("lastname", p.str("lastname"))
                                addProperty("birthdate", p.str("birthdate"))
                            })
                        })
                    }
                })
                addProperty("totalresultcount", if (profile == null) 0 else 1)
            })
        }
        // Denied while the caller holds a Deutschlandticket that is neither terminating nor terminated, or has a VAG
        // abo linked. A terminating one still running sets the day after its end as the earliest start.
        server.route("POST", "/api/loyalty/subscription/contract/purchase-verify/v1") { request ->
            val user = user(request) ?: return@route unauthorized()
            val mine = synchronized(contracts) { contractsOf(user).map { it.deepCopy() } }
            val hasTicket = mine.any { it.str("status") !in setOf("terminating", "terminated") }
            val runsTo = mine.filter { it.str("status") == "terminating" }
                .mapNotNull { day(it["terminationdata"]?.asJsonObject?.str("terminationdate")) }
                .filter { !it.isBefore(LocalDate.now()) }.maxOrNull()
            val hasAbo = synchronized(links) { links[user]?.containsKey("vag") == true }
            StubResponse.json(
                when {
                    hasTicket -> mapOf("outcome" to "denied", "purchasedenyreason" to "dticketexists")
                    hasAbo -> mapOf("outcome" to "denied", "purchasedenyreason" to "aboexists")
                    runsTo != null -> mapOf("outcome" to "allowed", "minpurchasedate" to runsTo.plusDays(1).toString())
                    else -> mapOf("outcome" to "allowed")
                }
            )
        }
    }
}
