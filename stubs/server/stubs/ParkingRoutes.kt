// Stand-in for the P+R parking server (list of facilities with occupancy, favourite toggle), answering from
// stubs/data/core-parking.json. Every request must carry the apikey header of that file (the app's setting
// pdkApiKey points at it) and a userId header; favourites are kept in memory per user.
package stubs

import com.google.gson.JsonObject

object ParkingRoutes : StubRoutes {

    private val data: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("core-parking.json"), JsonObject::class.java) }

    /** The key the server accepts, as the app's setting must hold it. */
    val apiKey: String get() = data["apikey"].asString

    /** Favourite facility ids by user id. */
    val favourites = mutableMapOf<String, MutableSet<String>>()

    private fun check(req: StubRequest): StubResponse? = when {
        req.header("apikey") != apiKey -> StubResponse.json(mapOf("error" to "invalid apikey"), 401)
        req.header("userId").isNullOrEmpty() -> StubResponse.json(mapOf("error" to "userId missing"), 400)
        else -> null
    }

    override fun register(server: StubServer) {
        server.route("GET", "/list") { req ->
            check(req) ?: run {
                val mine = synchronized(this) { favourites[req.header("userId")!!].orEmpty().toSet() }
                val result = JsonObject()
                data["facilities"].asJsonObject.entrySet().forEach { (id, facility) ->
                    result.add(id, facility.deepCopy().asJsonObject.apply { addProperty("favourite", id in mine) })
                }
                StubResponse.json(result)
            }
        }
        server.route("POST", "/toggle_favourite") { req ->
            check(req) ?: run {
                val id = req.header("parkingspaceId")
                if (id == null || !data["facilities"].asJsonObject.has(id)) {
                    return@route StubResponse.json(mapOf("error" to "unknown parking space"), 404)
                }
                val now = synchronized(this) {
                    val mine = favourites.getOrPut(req.header("userId")!!) { mutableSetOf() }
                    if (!mine.remove(id)) mine.add(id)
                    id in mine
                }
                StubResponse.json(mapOf("favourite" to now))
            }
        }
    }
}
