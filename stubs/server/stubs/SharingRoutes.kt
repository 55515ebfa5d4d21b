// Stand-in for the rentals server of bike and scooter sharing (rentals/... under the ticketing host):
// the current aggregation (prices, free minutes, the user's reservations and rentals), reserving and
// cancelling, vouchers and problem reports. Prices, places and vouchers come from
// stubs/data/sharing-rentals.json; reservations, redeemed minutes and reports are kept in memory per user
// (the subject of the bearer token), with times from the clock.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant

object SharingRoutes : StubRoutes {

    private val data: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("sharing-rentals.json"), JsonObject::class.java) }

    /** Reservations by user; each one is the JSON the app decodes as Reservation. */
    val reservations = mutableMapOf<String, MutableList<JsonObject>>()

    /** Voucher minutes added per user and provider. */
    val addedMinutes = mutableMapOf<Pair<String, String>, Int>()

    /** Problem reports as received. */
    val reports = mutableListOf<JsonObject>()

    private var nextId = 1000L

    private fun user(req: StubRequest): String? = AccountRoutes.subject(req)

    private fun error(status: Int, message: String) =
        StubResponse.json(mapOf("errorCode" to status, "errorMessage" to message, "message" to message), status)

    private fun aggregation(user: String): JsonObject = JsonObject().apply {
        val free = data["freeMinutes"].deepCopy().asJsonObject
        for (provider in listOf("VAG_RAD", "VOI")) {
            free.addProperty(provider, free[provider].asInt + (addedMinutes[user to provider] ?: 0))
        }
        add("freeMinutes", free)
        add("priceInfos", data["priceInfos"])
        add("currentRentals", JsonArray())
        val now = Instant.now()
        add("currentReservations", JsonArray().apply {
            reservations[user].orEmpty().filter {
                Instant.parse(it["startTime"].asString).plusSeconds(it["durationSeconds"].asLong).isAfter(now)
            }.forEach { add(it) }
        })
    }

    override fun register(server: StubServer) {
        server.route("GET", ".*/rentals/aggregations/current") { req ->
            val user = user(req) ?: return@route error(401, "no valid token")
            StubResponse.json(synchronized(this) { aggregation(user) })
        }

        // A reservation of a known station or bike; one at a time per user.
        server.route("POST", ".*/rentals/reservations") { req ->
            val user = user(req) ?: return@route error(401, "no valid token")
            val body = req.json().asJsonObject
            val placeId = body["stationId"]?.asString
            val place = data["places"].asJsonObject[placeId]?.asJsonObject
                ?: return@route error(404, "unknown station or bike")
            synchronized(this) {
                val mine = reservations.getOrPut(user) { mutableListOf() }
                mine.removeAll { Instant.parse(it["startTime"].asString).plusSeconds(it["durationSeconds"].asLong).isBefore(Instant.now()) }
                if (mine.isNotEmpty()) return@route error(409, "only one reservation allowed")
                val longTerm = body["longTermReservation"]?.asBoolean == true
                val reservation = JsonObject().apply {
                    addProperty("vehicleProvider", body["vehicleProvider"]?.asString ?: "VAG_RAD")
                    addProperty("id", nextId++)
                    addProperty("placeId", placeId)
                    addProperty("placeName", place["name"].asString)
                    if (place.has("vehicleId")) addProperty("vehicleId", place["vehicleId"].asInt)
                    addProperty("isStation", place["station"].asBoolean)
                    addProperty("startTime", Instant.now().toString())
                    addProperty("durationSeconds", data["reservationSeconds"].asInt * if (longTerm) 2 else 1)
                    addProperty("latitude", place["latitude"].asDouble)
                    addProperty("longitude", place["longitude"].asDouble)
                    addProperty("mapObjectId", placeId)
                    addProperty("vehicleType", body["vehicleType"]?.asString ?: place["vehicleType"].asString)
                }
                mine += reservation
                StubResponse.json(mapOf("id" to reservation["id"].asLong))
            }
        }

        server.route("DELETE", ".*/rentals/reservations/(\\d+)") { req ->
            val user = user(req) ?: return@route error(401, "no valid token")
            val id = req.groups[0].toLong()
            val removed = synchronized(this) { reservations[user]?.removeAll { it["id"].asLong == id } == true }
            if (removed) StubResponse.json(mapOf("canceled" to true, "id" to id))
            else error(404, "no such reservation")
        }

        server.route("POST", ".*/rentals/vouchers") { req ->
            val user = user(req) ?: return@route error(401, "no valid token")
            val body = req.json().asJsonObject
            val minutes = data["vouchers"].asJsonObject[body["voucherCode"]?.asString]?.asInt
                ?: return@route error(404, "unknown voucher")
            val provider = body["vehicleProvider"]?.asString ?: "VAG_RAD"
            synchronized(this) { addedMinutes[user to provider] = (addedMinutes[user to provider] ?: 0) + minutes }
            StubResponse.json(mapOf("minutesAdded" to minutes))
        }

        server.route("POST", ".*/rentals/support") { req ->
            user(req) ?: return@route error(401, "no valid token")
            val body = req.json().asJsonObject
            if (body["details"]?.asString.isNullOrBlank()) return@route error(400, "details missing")
            synchronized(this) { reports += body }
            StubResponse.empty(201)
        }
    }
}
