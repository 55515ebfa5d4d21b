// Stand-in for the routing server's line and lift disruption feeds (lineinfo, elevatorInfo), answering from
// stubs/data/core-disruptions.json. Like the server, it wants the tenant and appVersion parameters; the
// requests it received stay in StubServer.received.
package stubs

import com.google.gson.JsonObject

object DisruptionRoutes : StubRoutes {

    private val data: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("core-disruptions.json"), JsonObject::class.java) }

    private fun missingConfig(req: StubRequest) =
        if (req.query["tenant"].isNullOrEmpty() || req.query["appVersion"].isNullOrEmpty())
            StubResponse.json(mapOf("errorCode" to 1000, "message" to "tenant and appVersion required"), 400)
        else null

    override fun register(server: StubServer) {
        server.route("GET", "(/api/v1)?/lineinfo") { req -> missingConfig(req) ?: StubResponse.json(data["lines"]) }
        server.route("GET", "(/api/v1)?/elevatorInfo") { req -> missingConfig(req) ?: StubResponse.json(data["elevators"]) }
    }
}
