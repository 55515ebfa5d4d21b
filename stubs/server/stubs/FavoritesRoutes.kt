// Stand-in for the ticketing server's favourites of a signed-in user (routes, stations, lines): each add or
// delete answers with the user's whole list of that kind, and PATCH favorites replaces all three lists at once.
// The user is the subject of the request's bearer token; the favourites are kept in memory.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object FavoritesRoutes : StubRoutes {

    /** Favourites by user and kind ("routes", "stations", "lines"); each carries the server's "id". */
    val favorites = mutableMapOf<String, MutableMap<String, MutableList<JsonObject>>>()

    private var nextId = 1L

    private fun list(user: String, kind: String) =
        favorites.getOrPut(user) { mutableMapOf() }.getOrPut(kind) { mutableListOf() }

    private fun withId(item: JsonElement) = item.deepCopy().asJsonObject.apply { addProperty("id", nextId++) }

    private fun answer(items: List<JsonObject>) = StubResponse.json(JsonArray().apply { items.forEach { add(it) } })

    override fun register(server: StubServer) {
        for (kind in listOf("routes", "stations", "lines")) {
            server.route("POST", "(/api/v1)?/favorites/$kind") { req ->
                val user = AccountRoutes.subject(req) ?: return@route StubResponse.json(mapOf("message" to "sign in first"), 401)
                synchronized(this) {
                    val items = list(user, kind)
                    items += withId(req.json())
                    answer(items.toList())
                }
            }
            server.route("DELETE", "(/api/v1)?/favorites/$kind/(\\d+)") { req ->
                val user = AccountRoutes.subject(req) ?: return@route StubResponse.json(mapOf("message" to "sign in first"), 401)
                val id = req.groups.last().toLong()
                synchronized(this) {
                    val items = list(user, kind)
                    if (!items.removeIf { it["id"].asLong == id }) return@route StubResponse.json(mapOf("message" to "no favourite $id"), 404)
                    answer(items.toList())
                }
            }
        }
        server.route("PATCH", "(/api/v1)?/favorites") { req ->
            val user = AccountRoutes.subject(req) ?: return@route StubResponse.json(mapOf("message" to "sign in first"), 401)
            val body = req.json().asJsonObject
            val response = JsonObject()
            synchronized(this) {
                for ((field, kind) in listOf("routeFavorites" to "routes", "stationFavorites" to "stations", "lineFavorites" to "lines")) {
                    val items = list(user, kind)
                    body[field]?.takeIf { it.isJsonArray }?.asJsonArray?.let { sent ->
                        items.clear()
                        sent.forEach { items += withId(it) }
                    }
                    response.add(kind, JsonArray().apply { items.forEach { add(it) } })
                }
            }
            StubResponse.json(response)
        }
    }
}
