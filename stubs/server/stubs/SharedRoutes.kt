// Stand-in for the CRM user database that de.lorrerel.shared.network.api.UsersAPI calls (abo, bmm and the
// messenger each build one): the user profile search and the profile update, answering from
// stubs/data/shared-userprofiles.json and keeping updates in memory.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

object SharedRoutes : StubRoutes {

    /** User profiles by id; updates change them for the life of the test run. */
    private val profiles: MutableMap<String, JsonObject> by lazy {
        StubServer.gson.fromJson(StubServer.data("shared-userprofiles.json"), JsonArray::class.java)
            .map { it.asJsonObject }.associateByTo(linkedMapOf()) { it["id"].asString }
    }

    override fun register(server: StubServer) {
        // {"user": {"id": {"type": "eq", "$eq": "<id>"}, "projection": {...}}}: the profiles whose id equals
        // $eq; without an id filter every profile.
        server.route("POST", "/api/crm/userdb/userprofile/search/v1") { request ->
            val id = request.json().asJsonObject["user"]?.takeIf { it.isJsonObject }?.asJsonObject
                ?.get("id")?.takeIf { it.isJsonObject }?.asJsonObject
            val found = synchronized(profiles) {
                when {
                    id == null -> profiles.values.toList()
                    id["type"]?.asString != "eq" -> return@route StubResponse.json(mapOf("error" to "unsupported search type"), 400)
                    else -> listOfNotNull(profiles[id["\$eq"]?.asString])
                }
            }
            StubResponse.json(JsonObject().apply {
                add("data", JsonArray().apply { found.forEach { add(it.deepCopy()) } })
                addProperty("count", found.size)
            })
        }
        // {"id": "<id>", "imageid": "<image id, or null or empty to remove it>"}: sets the profile image of a known user.
        server.route("PUT", "/api/crm/userdb/userprofile/v1") { request ->
            val body = request.json().asJsonObject
            synchronized(profiles) {
                val profile = profiles[body["id"]?.asString] ?: return@route StubResponse.json(mapOf("error" to "unknown user"), 404)
                profile.add("imageid", body["imageid"]?.takeUnless { it.isJsonNull || it.asString.isEmpty() } ?: JsonNull.INSTANCE)
            }
            StubResponse.empty(204)
        }
    }
}
