// Stand-in for the routing server (SRS: stations, departuresinfo, departureroutes, intermodalRoutes,
// intermodalRoutesCommands, refreshRoute) and for MapTiler's reverse geocoding. Both answer from the small
// timetable in stubs/data/route-timetable.json: stops, and lines running every few minutes between a first
// and a last start, searched for the stops and the time asked. An intermodal search (modal type INTER, "VAG Rad +
// ÖPNV") rides each journey's first hop on a VAG Rad bike, priced by the tariff of stubs/data/sharing-rentals.json
// less the free minutes the request brings, and goes on by public transport from there.
package stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Answers routing requests from the lazily loaded timetable: each line is expanded into the trip
 * starts of a day, and Legs are cut from those trips between two stop indexes. journeyAfter picks,
 * among direct rides and rides with one change of at least TRANSFER_MINUTES, the one arriving
 * first, then leaving latest, then with fewer legs; journeyBefore and journeyBeforeDeparture step
 * forward from three hours earlier and keep the last fitting result. routeSearch resolves the
 * origin, destination and optional via by id or by the nearest stop within 1500 m, and collects up
 * to three journeys forward or backward from the request time or from a paging command's dates.
 * routeJson renders each journey and takes its fares from the lexicographically highest zone on
 * the stops it rides. Each NEXT or PREVIOUS command carries the first departures of the routes it
 * was built from, and intermodalRoutesCommands turns them back into a search. Dates are formatted
 * and parsed as Europe/Berlin wall time.
 */
object RouteRoutes : StubRoutes {

    class Stop(val id: String, val name: String, val locality: String, val lat: Double, val lon: Double, val zone: String)

    class Line(
        val name: String, val type: Int, val direction: String, val stops: List<String>, val minutes: List<Int>,
        val first: LocalTime, val last: LocalTime, val every: Int, val warnings: JsonElement? = null,
    ) {
        /** Start times of the trips on [day], in order. */
        fun starts(day: LocalDate): List<LocalDateTime> =
            generateSequence(day.atTime(first)) { it.plusMinutes(every.toLong()) }.takeWhile { !it.toLocalTime().isAfter(last) && it.toLocalDate() == day }.toList()
    }

    /** One ride on one line from stop index [from] to [to] of the trip that started at [start]. */
    class Leg(val line: Line, val start: LocalDateTime, val from: Int, val to: Int) {
        val departure: LocalDateTime get() = start.plusMinutes(line.minutes[from].toLong())
        val arrival: LocalDateTime get() = start.plusMinutes(line.minutes[to].toLong())
        val journeyRef: String get() = "${line.name}:${start.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"))}"
    }

    private val zone = ZoneId.of("Europe/Berlin")
    private val entityDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    private const val TRANSFER_MINUTES = 2L
    /** A VAG Rad bike's pace: 250 m a minute (15 km/h). */
    private const val BIKE_METRES_PER_MINUTE = 250.0

    /** A VAG Rad ride of an intermodal journey from stop [from] to stop [to], leaving at [departure]. */
    class BikeRide(val from: Stop, val to: Stop, val departure: LocalDateTime) {
        val minutes: Long get() = maxOf(1L, ceil(distance(from.lat, from.lon, to.lat, to.lon) / BIKE_METRES_PER_MINUTE).toLong())
        val arrival: LocalDateTime get() = departure.plusMinutes(minutes)
    }

    val timetable: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("route-timetable.json"), JsonObject::class.java) }

    val stops: List<Stop> by lazy {
        timetable.getAsJsonArray("stops").map { it.asJsonObject }.map {
            Stop(it["id"].asString, it["name"].asString, it["locality"].asString, it["lat"].asDouble, it["lon"].asDouble, it["zone"].asString)
        }
    }

    val lines: List<Line> by lazy {
        timetable.getAsJsonArray("lines").map { it.asJsonObject }.map { l ->
            Line(
                l["name"].asString, l["type"].asInt, l["direction"].asString,
                l.getAsJsonArray("stops").map { it.asString }, l.getAsJsonArray("minutes").map { it.asInt },
                LocalTime.parse(l["first"].asString), LocalTime.parse(l["last"].asString), l["every"].asInt, l["warnings"],
            )
        }
    }

    fun stop(id: String?): Stop? = stops.firstOrNull { it.id == id }

    /** Distance in metres, flat-earth approximation (good enough within a city). */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dy = (lat2 - lat1) * 111_320.0
        val dx = (lon2 - lon1) * 111_320.0 * cos(Math.toRadians((lat1 + lat2) / 2))
        return sqrt(dx * dx + dy * dy)
    }

    fun nearest(lat: Double, lon: Double, within: Double): Stop? =
        stops.map { it to distance(lat, lon, it.lat, it.lon) }.filter { it.second <= within }.minByOrNull { it.second }?.first

    private fun format(time: LocalDateTime): String = time.atZone(zone).format(entityDate)

    private fun parseEntityDate(text: String): LocalDateTime = LocalDateTime.parse(text, entityDate)

    /** The app sends request dates as an ISO offset date-time; they are read as Europe/Berlin wall time. */
    private fun parseQueryDate(text: String?): LocalDateTime =
        text?.let { runCatching { OffsetDateTime.parse(it).atZoneSameInstant(zone).toLocalDateTime() }.getOrNull() }
            ?: LocalDateTime.now(zone).withSecond(0).withNano(0)

    fun stationJson(stop: Stop, distanceTo: Pair<Double, Double>? = null, date: LocalDateTime? = null) = linkedMapOf<String, Any?>(
        "id" to stop.id, "globalId" to stop.id, "type" to "stop", "name" to stop.name, "locality" to stop.locality,
        "latitude" to stop.lat, "longitude" to stop.lon, "vagZone" to stop.zone,
    ).apply {
        distanceTo?.let { put("distance", distance(it.first, it.second, stop.lat, stop.lon).roundToInt()) }
        date?.let { put("date", format(it)) }
    }

    /** Google's polyline encoding (precision 1e-5), as the app's decode() reads it. */
    fun encodePath(points: List<Stop>): String {
        val out = StringBuilder()
        var lastLat = 0
        var lastLon = 0
        fun put(value: Int) {
            var v = if (value < 0) (value shl 1).inv() else value shl 1
            while (v >= 0x20) {
                out.append(((0x20 or (v and 0x1f)) + 63).toChar()); v = v shr 5
            }
            out.append((v + 63).toChar())
        }
        points.forEach {
            val lat = (it.lat * 1e5).roundToInt()
            val lon = (it.lon * 1e5).roundToInt()
            put(lat - lastLat); put(lon - lastLon)
            lastLat = lat; lastLon = lon
        }
        return out.toString()
    }

    /** The trips of every line that stop at [stop] (not as their last stop), leaving at or after [from], earliest first. */
    fun departures(stop: Stop, from: LocalDateTime, count: Int): List<Leg> =
        lines.flatMap { line ->
            val index = line.stops.indexOf(stop.id)
            if (index < 0 || index == line.stops.size - 1) emptyList()
            else (line.starts(from.toLocalDate()) + line.starts(from.toLocalDate().plusDays(1)))
                .map { Leg(line, it, index, line.stops.size - 1) }
                .filter { !it.departure.isBefore(from) }
                .take(count)
        }.sortedBy { it.departure }.take(count)

    /** The first trip of [line] from index [from] to [to] leaving at or after [time]. */
    private fun nextLeg(line: Line, from: Int, to: Int, time: LocalDateTime): Leg? =
        (line.starts(time.toLocalDate()) + line.starts(time.toLocalDate().plusDays(1)))
            .map { Leg(line, it, from, to) }.firstOrNull { !it.departure.isBefore(time) }

    /** The last trip of [line] from index [from] to [to] arriving at or before [time]. */
    private fun lastLeg(line: Line, from: Int, to: Int, time: LocalDateTime): Leg? =
        (line.starts(time.toLocalDate().minusDays(1)) + line.starts(time.toLocalDate()))
            .map { Leg(line, it, from, to) }.lastOrNull { !it.arrival.isAfter(time) }

    /** The quickest journey (direct or with one change) leaving at or after [time]. */
    fun journeyAfter(origin: Stop, destination: Stop, time: LocalDateTime): List<Leg>? {
        val candidates = mutableListOf<List<Leg>>()
        for (line in lines) {
            val a = line.stops.indexOf(origin.id)
            val b = line.stops.indexOf(destination.id)
            if (a >= 0 && b > a) nextLeg(line, a, b, time)?.let { candidates += listOf(it) }
        }
        for (first in lines) for (second in lines) {
            if (first === second) continue
            val a = first.stops.indexOf(origin.id)
            val b = second.stops.indexOf(destination.id)
            if (a < 0 || b < 0) continue
            for (change in first.stops.drop(a + 1)) {
                val x1 = first.stops.indexOf(change)
                val x2 = second.stops.indexOf(change)
                if (x2 < 0 || x2 >= b || change == destination.id) continue
                val ride = nextLeg(first, a, x1, time) ?: continue
                val onward = nextLeg(second, x2, b, ride.arrival.plusMinutes(TRANSFER_MINUTES)) ?: continue
                candidates += listOf(ride, onward)
            }
        }
        return candidates.minWithOrNull(compareBy<List<Leg>>({ it.last().arrival }, { -it.first().departure.toEpochSecond(java.time.ZoneOffset.UTC) }, { it.size }))
    }

    /** The latest-leaving journey arriving at or before [time]. */
    fun journeyBefore(origin: Stop, destination: Stop, time: LocalDateTime): List<Leg>? {
        // step back through departure times until a journey arrives in time
        var start = time.minusHours(3)
        var best: List<Leg>? = null
        while (start.isBefore(time)) {
            val journey = journeyAfter(origin, destination, start) ?: break
            if (journey.last().arrival.isAfter(time)) break
            best = journey
            start = journey.first().departure.plusMinutes(1)
        }
        return best
    }

    /** The price of [ride] by the VAG Rad bike tariff of the rentals server, [freeMinutes] of its minutes free. */
    private fun bikePrice(ride: BikeRide, freeMinutes: Int): Map<String, Int> {
        val free = minOf(freeMinutes.toLong(), ride.minutes).toInt()
        return mapOf("bikePriceInCents" to SharingRoutes.priceCents("VAG_RAD", "BIKE", ride.minutes.toInt(), free), "usedFreeMinutes" to free)
    }

    /** The journey [legs] as the routing server answers it; with [bike], the VAG Rad ride before them and the price of both. */
    fun routeJson(legs: List<Leg>, withPath: Boolean = true, bike: BikeRide? = null, freeMinutes: Int = 0): Map<String, Any?> {
        val ride = bike?.let {
            mapOf(
                "type" to 102, "shortName" to "VAG Rad", "lineName" to "VAG Rad",
                "stations" to listOf(stationJson(it.from, date = it.departure), stationJson(it.to, date = it.arrival)),
                "departureDate" to format(it.departure), "arrivalDate" to format(it.arrival), "duration" to it.minutes.toFloat(),
                "distanceInMeter" to distance(it.from.lat, it.from.lon, it.to.lat, it.to.lon).toFloat(),
                "encodedPath" to if (withPath) encodePath(listOf(it.from, it.to)) else null,
            )
        }
        val partialRoutes = listOfNotNull(ride) + legs.map { leg ->
            val legStops = leg.line.stops.subList(leg.from, leg.to + 1).map { stop(it)!! }
            mapOf(
                "type" to leg.line.type, "shortName" to leg.line.name, "lineName" to leg.line.name,
                "lineDirection" to leg.line.direction,
                "stations" to legStops.mapIndexed { i, s -> stationJson(s, date = leg.start.plusMinutes(leg.line.minutes[leg.from + i].toLong())) },
                "departureDate" to format(leg.departure), "arrivalDate" to format(leg.arrival),
                "duration" to (leg.line.minutes[leg.to] - leg.line.minutes[leg.from]).toFloat(),
                "encodedPath" to if (withPath) encodePath(legStops) else null,
                "warningsNew" to leg.line.warnings,
            )
        }
        val departure = bike?.departure ?: legs.first().departure
        val arrival = legs.lastOrNull()?.arrival ?: bike!!.arrival
        val minutes = java.time.Duration.between(departure, arrival).toMinutes()
        val first = bike?.from ?: stop(legs.first().line.stops[legs.first().from])!!
        val last = legs.lastOrNull()?.let { stop(it.line.stops[it.to])!! } ?: bike!!.to
        // the fares of the farthest zone the journey rides through; its price is the first fare's
        val fares = legs.takeIf { it.isNotEmpty() }?.let { ls ->
            timetable.getAsJsonObject("fares")?.getAsJsonArray(ls.flatMap { l -> l.line.stops.subList(l.from, l.to + 1) }.maxOf { stop(it)!!.zone })
        }
        val price = fares?.firstOrNull()?.asJsonObject?.get("fareAdult")?.asDouble
        return mapOf(
            "partialRoutes" to partialRoutes,
            "departureDate" to format(departure), "arrivalDate" to format(arrival),
            "changes" to partialRoutes.size - 1,
            "duration" to "%02d:%02d".format(minutes / 60, minutes % 60),
            "firstStation" to stationJson(first), "lastStation" to stationJson(last),
            "allZones" to listOf(first.zone, last.zone).distinct(),
            "fares" to fares, "price" to price,
            "priceInfo" to bike?.let { bikePrice(it, freeMinutes) + ("oepnvPriceInCents" to ((price ?: 0.0) * 100).roundToInt()) },
            "sharingText" to "${first.name} ${departure.toLocalTime()} → ${last.name} ${arrival.toLocalTime()}",
        )
    }

    /** The stop a SectionedRoute location names: by id, else the nearest to its coordinate. */
    private fun locationStop(location: JsonElement?): Stop? {
        val o = location?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        stop(o["id"]?.takeIf { !it.isJsonNull }?.asString)?.let { return it }
        val c = o["coordinate"]?.asJsonObject ?: return null
        return nearest(c["latitude"].asDouble, c["longitude"].asDouble, 1500.0)
    }

    private fun routeSearch(request: JsonObject, earliest: LocalDateTime?, latest: LocalDateTime?): StubResponse {
        val origin = locationStop(request["origin"]) ?: return StubResponse.json(mapOf("message" to "Start nicht gefunden"), 400)
        val destination = locationStop(request["destination"]) ?: return StubResponse.json(mapOf("message" to "Ziel nicht gefunden"), 400)
        val via = locationStop(request["via"])
        val dwell = request["via"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("dwellTime")?.takeIf { !it.isJsonNull }?.asLong ?: 0L
        val date = request["date"]?.takeIf { it.isJsonObject }?.asJsonObject
        val time = date?.get("date")?.takeIf { !it.isJsonNull }?.asString?.let(::parseEntityDate) ?: LocalDateTime.now(zone).withSecond(0).withNano(0)
        val arrival = date?.get("type")?.asString == "ARRIVAL"

        fun after(t: LocalDateTime): List<Leg>? = if (via == null) journeyAfter(origin, destination, t) else
            journeyAfter(origin, via, t)?.let { a -> journeyAfter(via, destination, a.last().arrival.plusMinutes(dwell))?.let { a + it } }
        fun before(t: LocalDateTime): List<Leg>? = if (via == null) journeyBefore(origin, destination, t) else
            journeyBefore(via, destination, t)?.let { b -> journeyBefore(origin, via, b.first().departure.minusMinutes(dwell))?.let { it + b } }

        val journeys = mutableListOf<List<Leg>>()
        when {
            latest != null -> { // later: the next journeys leaving after the latest shown
                var t = latest.plusMinutes(1)
                repeat(3) { after(t)?.let { journeys += it; t = it.first().departure.plusMinutes(1) } }
            }
            earliest != null -> { // earlier: the journeys leaving before the earliest shown
                var t = earliest.minusMinutes(1)
                repeat(3) { journeyBeforeDeparture(::after, t)?.let { journeys.add(0, it); t = it.first().departure.minusMinutes(1) } }
            }
            arrival -> {
                var t = time
                repeat(3) { before(t)?.let { journeys.add(0, it); t = it.last().arrival.minusMinutes(1) } }
            }
            else -> {
                var t = time
                repeat(3) { after(t)?.let { journeys += it; t = it.first().departure.plusMinutes(1) } }
            }
        }
        val routes = journeys.distinctBy { j -> j.joinToString { it.journeyRef } }.sortedBy { it.first().departure }
        // Intermodal: the first hop of each journey by VAG Rad, then the quickest public transport from its end
        // after the bike is returned (none when the hop ends at the destination); a journey without one is left out.
        val intermodal = request["modalType"]?.takeIf { !it.isJsonNull }?.asString == "INTER"
        val freeMinutes = request["freeMinutes"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        val answers = routes.mapNotNull { legs ->
            if (!intermodal) return@mapNotNull routeJson(legs)
            val leg = legs.first()
            val bike = BikeRide(stop(leg.line.stops[leg.from])!!, stop(leg.line.stops[leg.from + 1])!!, leg.departure)
            val onward = if (bike.to == destination) emptyList() else
                journeyAfter(bike.to, destination, bike.arrival.plusMinutes(TRANSFER_MINUTES)) ?: return@mapNotNull null
            routeJson(onward, bike = bike, freeMinutes = freeMinutes)
        }
        fun command(name: String) = routes.takeIf { it.isNotEmpty() }?.let {
            mapOf(
                "routeRequest" to request,
                "command" to mapOf(
                    "command" to name, "routeHashes" to it.map { r -> r.joinToString { l -> l.journeyRef }.hashCode() },
                    "earliestDate" to format(it.first().first().departure), "latestDate" to format(it.last().first().departure),
                ),
            )
        }
        return StubResponse.json(
            mapOf(
                "routes" to answers,
                "requestID" to "req-${origin.id}-${destination.id}-${time.toLocalDate()}",
                "sessionID" to "stub-session",
                "warnings" to emptyList<Any>(),
                "requestEarlierRoutes" to command("PREVIOUS"),
                "requestLaterRoutes" to command("NEXT"),
            )
        )
    }

    /** The latest journey leaving at or before [t], found by stepping back from it. */
    private fun journeyBeforeDeparture(after: (LocalDateTime) -> List<Leg>?, t: LocalDateTime): List<Leg>? {
        var start = t.minusHours(3)
        var best: List<Leg>? = null
        while (true) {
            val journey = after(start) ?: return best
            if (journey.first().departure.isAfter(t)) return best
            best = journey
            start = journey.first().departure.plusMinutes(1)
        }
    }

    override fun register(server: StubServer) {
        val api = "(?:/api/v1)?"

        server.route("GET", "$api/stations") { req ->
            val lat = req.query["latitude"]?.toDoubleOrNull()
            val lon = req.query["longitude"]?.toDoubleOrNull()
            val name = req.query["name"]
            val here = if (lat != null && lon != null) lat to lon else null
            val found = if (!name.isNullOrBlank()) {
                // name search, the nearer stops first when a position is given
                stops.filter { it.name.contains(name, ignoreCase = true) || "${it.name} ${it.locality}".contains(name, ignoreCase = true) }
                    .sortedWith(compareBy({ s -> here?.let { distance(it.first, it.second, s.lat, s.lon) } ?: 0.0 }, { it.name }))
            } else if (here != null) {
                val within = req.query["distance"]?.toDoubleOrNull() ?: 1500.0
                stops.filter { distance(here.first, here.second, it.lat, it.lon) <= within }
                    .sortedBy { distance(here.first, here.second, it.lat, it.lon) }
            } else emptyList()
            val limit = req.query["limit"]?.toIntOrNull() ?: found.size
            StubResponse.json(found.take(limit).map { stationJson(it, here) })
        }

        server.route("GET", "$api/departuresinfo") { req ->
            val stop = stop(req.query["stationID"]) ?: run {
                val lat = req.query["latitude"]?.toDoubleOrNull()
                val lon = req.query["longitude"]?.toDoubleOrNull()
                if (lat != null && lon != null) nearest(lat, lon, 1500.0) else null
            } ?: return@route StubResponse.json(mapOf("message" to "Haltestelle nicht gefunden"), 404)
            val legs = departures(stop, parseQueryDate(req.query["date"]), 10)
            StubResponse.json(
                mapOf(
                    "departures" to legs.map { leg ->
                        mapOf(
                            "lineName" to leg.line.name, "shortName" to leg.line.name, "type" to leg.line.type,
                            "destination" to leg.line.direction, "destinationID" to leg.line.stops.last(),
                            "departureDate" to format(leg.departure), "stopName" to stop.name,
                            "journeyRef" to leg.journeyRef, "accessible" to true,
                            // the stops still to come; their path is asked for separately (departureroutes)
                            "route" to routeJson(listOf(leg), withPath = false),
                        )
                    },
                    "filters" to legs.map { it.line.type }.distinct().sorted().map { type ->
                        mapOf("name" to (if (type == 1) "U-Bahn" else if (type == 4) "Tram" else "Bus"), "types" to listOf(type))
                    },
                    "warnings" to emptyList<Any>(),
                )
            )
        }

        server.route("GET", "$api/departureroutes") { req ->
            val origin = stop(req.query["originID"]) ?: return@route StubResponse.json(mapOf("message" to "Start nicht gefunden"), 404)
            val line = lines.firstOrNull { it.name == req.query["shortLineName"] && it.stops.contains(origin.id) }
                ?: return@route StubResponse.json(mapOf("message" to "Linie nicht gefunden"), 404)
            val from = line.stops.indexOf(origin.id)
            val to = req.query["destinationID"]?.let { line.stops.indexOf(it) }?.takeIf { it > from } ?: (line.stops.size - 1)
            val time = req.query["date"]?.let {
                runCatching { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'GMT'Z")) }.getOrNull()
            } ?: LocalDateTime.now(zone)
            val leg = nextLeg(line, from, to, time) ?: return@route StubResponse.json(mapOf("message" to "Keine Fahrt"), 404)
            StubResponse.json(routeJson(listOf(leg)))
        }

        server.route("POST", "$api/intermodalRoutes") { req ->
            routeSearch(req.json().asJsonObject, null, null)
        }

        server.route("POST", "$api/intermodalRoutesCommands") { req ->
            val body = req.json().asJsonObject
            val command = body["command"].asJsonObject
            val earliest = parseEntityDate(command["earliestDate"].asString)
            val latest = parseEntityDate(command["latestDate"].asString)
            if (command["command"].asString == "NEXT") routeSearch(body["routeRequest"].asJsonObject, null, latest)
            else routeSearch(body["routeRequest"].asJsonObject, earliest, null)
        }

        // Refresh: the same trips looked up again in the timetable (an intermodal journey's VAG Rad ride as it was).
        server.route("POST", "$api/refreshRoute") { req ->
            val route = req.json().asJsonObject
            val parts = route.getAsJsonArray("partialRoutes").map { it.asJsonObject }
            val bike = parts.firstOrNull { it["type"]?.asInt == 102 }?.let { p ->
                val ids = p.getAsJsonArray("stations").map { it.asJsonObject["id"].asString }
                BikeRide(stop(ids.first())!!, stop(ids.last())!!, parseEntityDate(p["departureDate"].asString))
            }
            val legs = parts.filter { it["type"]?.asInt != 102 }.map { p ->
                val stations = p.getAsJsonArray("stations").map { it.asJsonObject["id"].asString }
                val line = lines.firstOrNull { it.name == p["shortName"]?.asString && it.stops.containsAll(stations) }
                    ?: return@route StubResponse.json(mapOf("message" to "Linie nicht gefunden"), 404)
                val departure = parseEntityDate(p["departureDate"].asString)
                nextLeg(line, line.stops.indexOf(stations.first()), line.stops.indexOf(stations.last()), departure)
                    ?.takeIf { it.departure == departure }
                    ?: return@route StubResponse.json(mapOf("message" to "Fahrt nicht gefunden"), 404)
            }
            val freeMinutes = route["priceInfo"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("usedFreeMinutes")?.asInt ?: 0
            StubResponse.json(routeJson(legs, bike = bike, freeMinutes = freeMinutes) + mapOf("isBookmarked" to (route["isBookmarked"]?.asBoolean ?: false)))
        }

        // Reverse geocoding: the name of the nearest stop within 1 km of the point, or no feature.
        server.route("GET", "/geocoding/(-?[0-9.]+),(-?[0-9.]+)\\.json") { req ->
            if (req.query["key"].isNullOrEmpty()) return@route StubResponse.json(mapOf("message" to "Invalid key"), 403)
            val lon = req.groups[0].toDouble()
            val lat = req.groups[1].toDouble()
            val limit = req.query["limit"]?.toIntOrNull() ?: 5
            // Unlike MapTiler's reverse geocoding, which answers from its own map data of
            // addresses and places, this stub returns only timetable stops within 1000 m of the
            // point, nearest first, each named by stop name and locality; a point with no stop
            // that near gets an empty feature list.
            val features = stops.map { it to distance(lat, lon, it.lat, it.lon) }
                .filter { it.second <= 1000.0 }
                .sortedBy { it.second }
                .take(limit)
                .map { (stop, _) -> mapOf("place_name" to "${stop.name}, ${stop.locality}", "center" to listOf(stop.lon, stop.lat)) }
            StubResponse.json(mapOf("type" to "FeatureCollection", "features" to features))
        }
    }
}
