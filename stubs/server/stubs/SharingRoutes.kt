// Stand-in for the rentals server of bike and scooter sharing (rentals/... under the ticketing host):
// the current aggregation (prices, free minutes, the user's reservations and rentals), reserving and
// cancelling, finding a vehicle by its scanned or typed code, renting (with the VAG_RAD tariff consent),
// unlocking, parking, resuming and returning, the list and history of rentals with their receipt PDF,
// vouchers and problem reports; the nextbike return (vagrad/rentals/return, by bike id, at a station or on
// the map) and the nextbike map feed (maps/nextbike-live.json) with the stations and the bikes not rented, and
// the map's details of these places and of the scooters (map/objects/nb-… and voi-…).
// Prices, places, vehicles and vouchers come from stubs/data/sharing-rentals.json; reservations, rentals,
// used and redeemed minutes and reports are kept in memory per user (the subject of the bearer token), with
// times from the clock. A rental is paid as a ticket order is (TicketingRoutes.paid): only with a method that a test
// set up itself; anything else is declined.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant

object SharingRoutes : StubRoutes {

    private val data: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("sharing-rentals.json"), JsonObject::class.java) }

    /** Reservations by user; each one is the JSON the app decodes as Reservation. */
    val reservations = mutableMapOf<String, MutableList<JsonObject>>()

    /** Rentals by user, open and ended; each one is the JSON the app decodes as Rental. */
    val rentals = mutableMapOf<String, MutableList<JsonObject>>()

    /** Voucher minutes added per user and provider. */
    val addedMinutes = mutableMapOf<Pair<String, String>, Int>()

    /** Free minutes used by ended rentals per user and provider. */
    val usedMinutes = mutableMapOf<Pair<String, String>, Int>()

    /** Users who agreed to the current VAG_RAD tariff. */
    val agreedTariff = mutableSetOf<String>()

    /** Problem reports as received. */
    val reports = mutableListOf<JsonObject>()

    private var nextId = 1000L

    private fun user(req: StubRequest): String? = AccountRoutes.subject(req)

    /** An error in the shape the ticketing client reads (TicketingErrorResponse); [code] names known warnings. */
    private fun error(status: Int, message: String, code: String = "ERROR") =
        StubResponse.json(
            mapOf(
                "exception" to "RentalException", "message" to message, "displayMessage" to message,
                "requestId" to "req-${nextId++}", "displayRequestId" to false, "displayDeveloperMessage" to false,
                "code" to code, "errorMessage" to message,
            ),
            status,
        )

    private fun freeMinutes(user: String, provider: String) =
        data["freeMinutes"].asJsonObject[provider].asInt + (addedMinutes[user to provider] ?: 0) - (usedMinutes[user to provider] ?: 0)

    private fun isOpen(rental: JsonObject) = rental["state"].asString == "OPEN"

    private fun openRentals() = rentals.values.flatten().filter(::isOpen)

    private fun aggregation(user: String): JsonObject = JsonObject().apply {
        add("freeMinutes", JsonObject().apply {
            for (provider in listOf("VAG_RAD", "VOI")) addProperty(provider, freeMinutes(user, provider))
        })
        add("priceInfos", data["priceInfos"])
        add("currentRentals", JsonArray().apply { rentals[user].orEmpty().filter(::isOpen).forEach { add(it) } })
        val now = Instant.now()
        add("currentReservations", JsonArray().apply {
            reservations[user].orEmpty().filter {
                Instant.parse(it["startTime"].asString).plusSeconds(it["durationSeconds"].asLong).isAfter(now)
            }.forEach { add(it) }
        })
    }

    /** The vehicle of [code] as the app decodes Vehicle, or null when the data file has none. */
    private fun vehicle(code: String): JsonObject? {
        val entry = data["vehicles"].asJsonObject[code]?.asJsonObject ?: return null
        return JsonObject().apply {
            addProperty("provider", entry["provider"].asString)
            addProperty("id", code)
            addProperty("code", code)
            addProperty("type", entry["type"].asString)
            entry["battery"]?.let { add("battery", it) }
        }
    }

    private fun rental(user: String, id: String) = rentals[user]?.firstOrNull { it["id"].asString == id }

    /**
     * The price in cents of [minutes] started minutes on a vehicle of [type] of [provider] (VAG_RAD or VOI), [free] of
     * them free: the start fee and the other minutes, up to the daily maximum.
     */
    fun priceCents(provider: String, type: String, minutes: Int, free: Int): Int {
        val prices = data["priceInfos"].asJsonObject[if (provider == "VOI") "voi" else "vagRad"].asJsonObject
        val price = prices["priceByVehicleType"].asJsonObject[type].asJsonObject
        val cents = price["startFeeCents"].asInt + (minutes - free) * price["rentingFeeCentsPerMinute"].asInt
        return price["dailyMaximum"]?.asJsonObject?.let { minOf(cents, it["totalMaxCents"].asInt) } ?: cents
    }

    /** Ends [rental] now: its duration in started minutes, the free minutes it uses and its price. */
    private fun end(user: String, rental: JsonObject) {
        val end = Instant.now()
        val minutes = maxOf(1L, (Duration.between(Instant.parse(rental["startTime"].asString), end).seconds + 59) / 60).toInt()
        val vehicle = rental["vehicle"].asJsonObject
        val provider = vehicle["provider"].asString
        val free = minOf(minutes, maxOf(0, freeMinutes(user, provider)))
        val cents = priceCents(provider, vehicle["type"].asString, minutes, free)
        usedMinutes[user to provider] = (usedMinutes[user to provider] ?: 0) + free
        rental.addProperty("state", "ENDED")
        rental.addProperty("endTime", end.toString())
        rental.addProperty("paused", false)
        rental.addProperty("durationMinutes", minutes)
        rental.addProperty("usedFreeMinutes", free)
        rental.addProperty("priceInCents", cents)
        rental.addProperty("serviceFeeInCents", 0)
    }

    /** The user and the open rental of the bike [bikeId], if one rents it. */
    private fun openRentalOf(bikeId: String) = rentals.entries.firstNotNullOfOrNull { (user, list) ->
        list.firstOrNull { isOpen(it) && it["vehicle"].asJsonObject["id"].asString == bikeId }?.let { user to it }
    }

    /**
     * The rider shuts the lock of the rented bike [bikeId] (a test's own call: the lock is a device): its rental ends,
     * as the nextbike backend ends it when the lock reports that.
     */
    fun lockClosed(bikeId: String) = synchronized(this) { openRentalOf(bikeId)!!.let { (user, rental) -> end(user, rental) } }

    /** A one-page PDF with the receipt's lines as text. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${line.replace("(", "[").replace(")", "]")}) Tj ET" }
            .joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun rentedVehicles() = openRentals().map { it["vehicle"].asJsonObject["id"].asString }.toSet()

    /** The vehicles parked at a place that no open rental holds ([rented]), by code, grouped by their place. */
    private fun freeVehicles(rented: Set<String> = rentedVehicles()): Map<String, List<Map.Entry<String, JsonElement>>> {
        return data["vehicles"].asJsonObject.entrySet().filter { it.value.asJsonObject.has("place") && it.key !in rented }
            .groupBy { it.value.asJsonObject["place"].asString }
    }

    /** The marker type of a nextbike place: a station or a free-floating bike, of the kind of its bikes; a station with no bike [free] is empty. */
    private fun markerType(place: JsonObject, free: Boolean): String {
        val kind = if (place["vehicleType"].asString == "CARGO_BIKE") "cargo" else "normal"
        return if (!place["station"].asBoolean) "nextbike_bike_$kind" else "nextbike_station_$kind" + if (free) "" else "_empty"
    }

    /**
     * The sharing places on the map, in the shape of common-places.json: the nextbike stations and the free-floating
     * bikes that are not rented, under the filter of their kind of bikes (nextbike_normal or nextbike_cargo), and the
     * scooters that are not rented, under voi_scooter.
     */
    fun mapPlaces(): List<JsonObject> = synchronized(this) {
        val rented = rentedVehicles()
        val free = freeVehicles(rented)
        fun place(id: String, type: String, filter: String, name: String, at: JsonObject) = JsonObject().apply {
            addProperty("id", id)
            addProperty("referenceId", id)
            addProperty("markerType", type)
            addProperty("filter", filter)
            addProperty("name", name)
            addProperty("lat", at["latitude"].asDouble)
            addProperty("lon", at["longitude"].asDouble)
        }
        data["places"].asJsonObject.entrySet().filter { (id, it) -> it.asJsonObject["station"].asBoolean || free[id] != null }
            .map { (id, it) ->
                val type = markerType(it.asJsonObject, free[id] != null)
                place(id, type, if ("cargo" in type) "nextbike_cargo" else "nextbike_normal", it.asJsonObject["name"].asString, it.asJsonObject)
            } +
            data["vehicles"].asJsonObject.entrySet().filter { (code, it) -> it.asJsonObject.has("latitude") && code !in rented }
                .map { (code, it) -> place("voi-$code", "voi_scooter", "voi_scooter", code, it.asJsonObject) }
    }

    /** The nextbike map feed: one country and city with the stations and free-floating bikes, each with its bikes not rented. */
    private fun nextbikeLive(): JsonObject {
        val free = freeVehicles()
        val places = JsonArray()
        data["places"].asJsonObject.entrySet().forEach { (id, value) ->
            val place = value.asJsonObject
            val bikes = JsonArray().apply {
                free[id].orEmpty().forEach { (code, vehicle) ->
                    add(JsonObject().apply { addProperty("number", code); addProperty("bike_type", vehicle.asJsonObject["bikeType"].asInt) })
                }
            }
            val station = place["station"].asBoolean
            if (!station && bikes.isEmpty) return@forEach
            places.add(JsonObject().apply {
                addProperty("uid", place["uid"]?.asLong ?: 0L)
                addProperty("name", place["name"].asString)
                addProperty("spot", station)
                addProperty("lat", place["latitude"].asDouble)
                addProperty("lng", place["longitude"].asDouble)
                add("bike_list", bikes)
            })
        }
        val city = JsonObject().apply { addProperty("alias", "nuernberg"); add("places", places) }
        val country = JsonObject().apply { addProperty("country", "DE"); add("cities", JsonArray().apply { add(city) }) }
        return JsonObject().apply { add("countries", JsonArray().apply { add(country) }) }
    }

    override fun register(server: StubServer) {
        server.route("GET", ".*/rentals/aggregations/current") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            StubResponse.json(synchronized(this) { aggregation(user) })
        }

        // A reservation of a known station or bike; one at a time per user.
        server.route("POST", ".*/rentals/reservations") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            val body = req.json().asJsonObject
            val placeId = body["stationId"]?.asString
            val place = data["places"].asJsonObject[placeId]?.asJsonObject
                ?: return@route error(404, "Station oder Rad nicht gefunden.")
            synchronized(this) {
                val mine = reservations.getOrPut(user) { mutableListOf() }
                mine.removeAll { Instant.parse(it["startTime"].asString).plusSeconds(it["durationSeconds"].asLong).isBefore(Instant.now()) }
                if (mine.isNotEmpty()) return@route error(409, "Es ist nur eine Reservierung möglich.")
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
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            val id = req.groups[0].toLong()
            val removed = synchronized(this) { reservations[user]?.removeAll { it["id"].asLong == id } == true }
            if (removed) StubResponse.json(mapOf("canceled" to true, "id" to id))
            else error(404, "Reservierung nicht gefunden.")
        }

        // A scanned code: a nextbike link ends with the bike number, a VOI code is the scooter's code.
        server.route("POST", ".*/rentals/vehicles/scan") { req ->
            user(req) ?: return@route error(401, "Bitte melde dich an.")
            val scanned = req.json().asJsonObject["scannedCode"]?.asString.orEmpty().trim()
            vehicle(scanned.substringAfterLast('/'))?.let { StubResponse.json(it) } ?: error(404, "Unbekannter Fahrzeugcode.")
        }

        // A typed code of the given provider.
        server.route("GET", ".*/rentals/vehicles/(\\w+)/([\\w-]+)") { req ->
            user(req) ?: return@route error(401, "Bitte melde dich an.")
            vehicle(req.groups[1])?.takeIf { it["provider"].asString == req.groups[0] }?.let { StubResponse.json(it) }
                ?: error(404, "Unbekannter Fahrzeugcode.")
        }

        // Starting a rental: a free vehicle; VAG_RAD asks for the current tariff's consent once.
        server.route("POST", ".*/rentals") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            val body = req.json().asJsonObject
            val vehicle = vehicle(body["vehicleId"]?.asString.orEmpty()) ?: return@route error(404, "Fahrzeug nicht gefunden.")
            if (body["paymentMethod"]?.isJsonObject != true) return@route error(400, "Zahlungsmittel fehlt.")
            if (!TicketingRoutes.paid(user, body["paymentMethod"].asJsonObject)) return@route error(402, "Die Zahlung wurde abgelehnt.", "PAYMENT_DECLINED")
            synchronized(this) {
                if (openRentals().any { it["vehicle"].asJsonObject["id"] == vehicle["id"] }) return@route error(409, "Das Fahrzeug ist bereits ausgeliehen.")
                if (vehicle["provider"].asString == "VAG_RAD" && user !in agreedTariff) {
                    val tariff = data["priceInfos"].asJsonObject["vagRad"].asJsonObject["tariffVersion"].asInt
                    if (body["agreedTariffVersion"]?.takeUnless { it.isJsonNull }?.asInt != tariff) {
                        return@route error(409, "Bitte stimme dem Tarif zu.", "WARNING_AGREE_TO_VAG_RAD_TARIFF_V2")
                    }
                    agreedTariff += user
                }
                val rental = JsonObject().apply {
                    addProperty("id", (nextId++).toString())
                    addProperty("state", "OPEN")
                    addProperty("startTime", Instant.now().toString())
                    addProperty("paused", false)
                    addProperty("refundedPartially", false)
                    addProperty("companyBudget", body["paymentMethod"].asJsonObject["type"]?.asString == "companybudget")
                    add("vehicle", vehicle)
                }
                rentals.getOrPut(user) { mutableListOf() } += rental
                // Renting the reserved bike or at the reserved station ends the reservation.
                reservations[user]?.clear()
                StubResponse.json(mapOf("rentalId" to rental["id"].asString))
            }
        }

        server.route("GET", ".*/rentals") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            val provider = req.query["vehicleProvider"]
            synchronized(this) {
                val mine = rentals[user].orEmpty().filter { provider == null || it["vehicle"].asJsonObject["provider"].asString == provider }
                StubResponse.json(mapOf("currentRentals" to mine.filter(::isOpen), "endedRentals" to mine.filterNot(::isOpen).reversed()))
            }
        }

        server.route("GET", ".*/rentals/(\\d+)") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            synchronized(this) { rental(user, req.groups[0]) }?.let { StubResponse.json(it) } ?: error(404, "Ausleihe nicht gefunden.")
        }

        // Unlocking, parking, resuming and returning an open rental of this user.
        server.route("PATCH", ".*/rentals/(\\d+)/(unlock|pause|resume|return)") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            synchronized(this) {
                val rental = rental(user, req.groups[0])?.takeIf(::isOpen) ?: return@route error(404, "Keine laufende Ausleihe.")
                when (req.groups[1]) {
                    "pause" -> rental.addProperty("paused", true)
                    "resume", "unlock" -> rental.addProperty("paused", false)
                    "return" -> end(user, rental)
                }
            }
            StubResponse.empty()
        }

        server.route("GET", ".*/rentals/(\\d+)/pdf") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            val rental = synchronized(this) { rental(user, req.groups[0]) }?.takeUnless(::isOpen)
                ?: return@route error(404, "Keine beendete Ausleihe.")
            val vehicle = rental["vehicle"].asJsonObject
            val lines = listOf(
                "Beleg ${rental["id"].asString}", "Fahrzeug ${vehicle["code"].asString} (${vehicle["type"].asString})",
                "Beginn ${rental["startTime"].asString}", "Ende ${rental["endTime"].asString}",
                "Dauer ${rental["durationMinutes"].asInt} min, davon frei ${rental["usedFreeMinutes"].asInt} min",
                "Preis %.2f EUR".format(rental["priceInCents"].asInt / 100.0),
            )
            StubResponse(200, pdf(lines), "application/pdf")
        }

        server.route("POST", ".*/rentals/vouchers") { req ->
            val user = user(req) ?: return@route error(401, "Bitte melde dich an.")
            val body = req.json().asJsonObject
            val minutes = data["vouchers"].asJsonObject[body["voucherCode"]?.asString]?.asInt
                ?: return@route error(404, "Unbekannter Gutscheincode.")
            val provider = body["vehicleProvider"]?.asString ?: "VAG_RAD"
            synchronized(this) { addedMinutes[user to provider] = (addedMinutes[user to provider] ?: 0) + minutes }
            StubResponse.json(mapOf("minutesAdded" to minutes))
        }

        server.route("POST", ".*/rentals/support") { req ->
            user(req) ?: return@route error(401, "Bitte melde dich an.")
            val body = req.json().asJsonObject
            if (body["details"]?.asString.isNullOrBlank()) return@route error(400, "Bitte beschreibe das Problem.")
            synchronized(this) { reports += body }
            StubResponse.empty(201)
        }

        // The nextbike return of the open rental of a bike: at a known station, or on the map at a position.
        server.route("GET", ".*/vagrad/rentals/return") { req ->
            val bikeId = req.query["bikeId"] ?: return@route error(400, "Radnummer fehlt.")
            if (req.query["atStation"] == "true") {
                val stationId = req.query["stationId"]
                if (stationId != null && data["places"].asJsonObject.entrySet().none { it.value.asJsonObject["uid"]?.asString == stationId }) {
                    return@route error(404, "Station nicht gefunden.")
                }
            } else if (req.query["latitude"]?.toDoubleOrNull() == null || req.query["longitude"]?.toDoubleOrNull() == null) {
                return@route error(400, "Standort fehlt.")
            }
            synchronized(this) {
                val (user, rental) = openRentalOf(bikeId) ?: return@route error(404, "Keine laufende Ausleihe dieses Rads.")
                end(user, rental)
            }
            StubResponse.json(mapOf("returned" to true))
        }

        // The map's details of a nextbike place (nb-…: its free bikes by kind) or of a VOI scooter (voi-CODE: its battery).
        server.route("GET", ".*/map/objects/((?:nb|voi)-[\\w-]+)") { req ->
            val id = req.groups[0]
            val scooter = data["vehicles"].asJsonObject[id.removePrefix("voi-")]?.asJsonObject
            if (id.startsWith("voi-") && scooter?.has("battery") == true) {
                return@route StubResponse.json(mapOf("type" to "voi", "markerType" to "voi_scooter", "battery" to scooter["battery"]))
            }
            val place = data["places"].asJsonObject[id]?.asJsonObject ?: return@route error(404, "Kartenobjekt nicht gefunden.")
            val free = synchronized(this) { freeVehicles()[id].orEmpty() }.map { it.value.asJsonObject["type"].asString }
            StubResponse.json(
                mapOf(
                    "type" to "nextbike",
                    "markerType" to markerType(place, free.isNotEmpty()),
                    "availableNormalBikes" to free.count { it == "BIKE" },
                    "availableCargoBikes" to free.count { it == "CARGO_BIKE" },
                )
            )
        }

        server.route("GET", ".*/maps/nextbike-live.json") { _ ->
            StubResponse.json(synchronized(this) { nextbikeLive() })
        }
    }
}
