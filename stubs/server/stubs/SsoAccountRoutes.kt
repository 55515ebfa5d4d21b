// Stand-in for the sign-in server's self-service endpoints of realm "vag": registration (user-self) and the
// password change of the signed-in user. It keeps the one store of accounts that the token endpoint in CommonRoutes
// signs in: those of stubs/data/common-users.json and those registered here (each with a new UUID as its subject
// and a profile of the account server, AccountRoutes), in memory, where a password change replaces the password.
// Errors carry the server's error shape (error, error_description, errorMessage).
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

object SsoAccountRoutes : StubRoutes {

    /** The accounts by e-mail (lower case): username, password, sub and, for those registered here, legal and marketing. */
    val accounts: MutableMap<String, JsonObject> by lazy {
        StubServer.gson.fromJson(StubServer.data("common-users.json"), JsonArray::class.java)
            .associateTo(mutableMapOf()) { it.asJsonObject["username"].asString.lowercase() to it.asJsonObject }
    }

    /** The subject of the account [username] if [password] is its password, else null. */
    fun signIn(username: String, password: String?): String? = synchronized(this) {
        accounts[username.lowercase()]?.takeIf { it["password"].asString == password }?.get("sub")?.asString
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
                    email in accounts -> error(409, "conflict", "User exists with same email")
                    legal != "agreed" -> error(400, "terms not agreed", "legal consent missing")
                    !policyMet(password) -> error(400, "Password policy not met", "invalidPasswordMessage")
                    else -> {
                        val sub = UUID.randomUUID().toString()
                        accounts[email] = JsonObject().apply {
                            addProperty("username", email); addProperty("password", password)
                            addProperty("sub", sub); addProperty("legal", legal); addProperty("marketing", marketing)
                        }
                        // The account server knows the new user too: a profile with the address and the next
                        // customer number, whose names the app asks for after the first sign-in.
                        synchronized(AccountRoutes) {
                            AccountRoutes.profiles[sub] = JsonObject().apply {
                                addProperty("id", sub); addProperty("email", email)
                                addProperty("customerid", AccountRoutes.profiles.values.maxOf { it["customerid"].asLong } + 1)
                                add("contactphone", JsonArray()); add("contactpostal", JsonArray())
                            }
                        }
                        StubResponse.empty(201)
                    }
                }
            }
        }
        server.route("POST", "(/auth)?/realms/vag/account/credentials/password") { req ->
            val user = AccountRoutes.subject(req) ?: return@route error(401, "no valid token")
            val body = req.json().asJsonObject
            val account = synchronized(this) { accounts.values.firstOrNull { it["sub"].asString == user } }
            when {
                body["currentPassword"].asString != account?.get("password")?.asString -> error(400, "invalid password", "invalidPasswordExistingMessage")
                body["newPassword"].asString != body["confirmation"].asString -> error(400, "confirmation differs", "notMatchPasswordMessage")
                !policyMet(body["newPassword"].asString) -> error(400, "Password policy not met", "invalidPasswordMessage")
                else -> {
                    synchronized(this) { account!!.addProperty("password", body["newPassword"].asString) }
                    StubResponse.empty()
                }
            }
        }
    }
}
