// Stand-in for the sign-in server's self-service endpoints of realm "vag": registration (user-self) and the
// password change of the signed-in user. Known accounts come from stubs/data/common-users.json (the accounts the
// token endpoint in CommonRoutes signs in); registrations and new passwords are kept in memory. Errors carry the
// server's error shape (error, error_description, errorMessage).
package stubs

import com.google.gson.JsonArray

object SsoAccountRoutes : StubRoutes {

    /** Registered accounts by e-mail (lower case): password, terms and marketing consent. */
    val registrations = mutableMapOf<String, Triple<String, String?, String?>>()

    /** Passwords changed here, by subject. */
    val passwords = mutableMapOf<String, String>()

    private val knownUsers by lazy {
        StubServer.gson.fromJson(StubServer.data("common-users.json"), JsonArray::class.java).map { it.asJsonObject }
    }

    private fun error(status: Int, description: String, message: String? = null) =
        StubResponse.json(mapOf("error" to "invalid_request", "error_description" to description, "errorMessage" to message), status)

    private fun policyMet(password: String) = password.length >= 8 && password.any { it.isDigit() } && password.any { it.isLetter() }

    override fun register(server: StubServer) {
        server.route("PATCH", "(/auth)?/realms/vag/user-self") { req ->
            val body = req.json().asJsonObject
            val email = body["email"].asString.lowercase()
            val password = body["password"].asString
            val attributes = body["attributes"]?.takeIf { it.isJsonObject }?.asJsonObject
            val legal = attributes?.get("legal")?.takeIf { !it.isJsonNull }?.asString
            val marketing = attributes?.get("marketing")?.takeIf { !it.isJsonNull }?.asString
            synchronized(this) {
                when {
                    email in registrations || knownUsers.any { it["username"].asString.equals(email, true) } ->
                        error(409, "conflict", "User exists with same email")
                    legal != "agreed" -> error(400, "terms not agreed", "legal consent missing")
                    !policyMet(password) -> error(400, "Password policy not met", "invalidPasswordMessage")
                    else -> {
                        registrations[email] = Triple(password, legal, marketing)
                        StubResponse.empty(201)
                    }
                }
            }
        }
        server.route("POST", "(/auth)?/realms/vag/account/credentials/password") { req ->
            val user = AccountRoutes.subject(req) ?: return@route error(401, "no valid token")
            val body = req.json().asJsonObject
            val current = synchronized(this) { passwords[user] }
                ?: knownUsers.firstOrNull { it["sub"].asString == user }?.get("password")?.asString
            when {
                body["currentPassword"].asString != current -> error(400, "invalid password", "invalidPasswordExistingMessage")
                body["newPassword"].asString != body["confirmation"].asString -> error(400, "confirmation differs", "notMatchPasswordMessage")
                !policyMet(body["newPassword"].asString) -> error(400, "Password policy not met", "invalidPasswordMessage")
                else -> {
                    synchronized(this) { passwords[user] = body["newPassword"].asString }
                    StubResponse.empty()
                }
            }
        }
    }
}
