// Stand-in for the ticketing server's push registration (push/token): it keeps the Firebase token each caller
// sent, by the subject of its bearer token ("anonymous" without one).
package stubs

object PushRoutes : StubRoutes {

    /** The last push token received per subject. */
    val tokens = mutableMapOf<String, String>()

    override fun register(server: StubServer) {
        server.route("POST", "(/api/v1)?/push/token") { req ->
            val token = req.json().asJsonObject["token"]?.takeIf { !it.isJsonNull }?.asString
            if (token.isNullOrBlank()) return@route StubResponse.json(mapOf("message" to "token missing"), 400)
            synchronized(this) { tokens[AccountRoutes.subject(req) ?: "anonymous"] = token }
            StubResponse.empty()
        }
    }
}
