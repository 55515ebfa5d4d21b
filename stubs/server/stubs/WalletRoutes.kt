// Stand-in for the ticket wallet's servers: the mobile service of each ticket backend (ticket sync and download
// per customer, manifest, messages, products, cart price, login, logout, account deletion, the encrypted static
// files under /uploads/mobile) and an NTP server for the network time. Answers come from
// stubs/data/wallet-backends.json and wallet-mobileservice.json, and the tickets that orders placed with the
// ticketing stand-in (TicketingRoutes.tickets, by customer code) are handed out too. Every POST answer is signed with the backend's
// application key the way the app checks it; the backend is told by "merchant/<key>" in the User-Agent.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object WalletRoutes : StubRoutes {

    private val backends: JsonObject by lazy {
        StubServer.gson.fromJson(StubServer.data("wallet-backends.json"), JsonObject::class.java)
    }

    private val mobileService: JsonObject by lazy {
        StubServer.gson.fromJson(StubServer.data("wallet-mobileservice.json"), JsonObject::class.java)
    }

    /** Customers deleted through account deletion, by backend. */
    private val deletedCustomers = mutableSetOf<Pair<String, String>>()

    /** Login tokens still accepted: backend and customer code by token. */
    private val tokens = mutableMapOf<String, Pair<String, String>>()

    private const val MS = "/index.php/mobileService"

    override fun register(server: StubServer) {
        // each started server begins with the data files' state
        synchronized(deletedCustomers) { deletedCustomers.clear() }
        synchronized(tokens) { tokens.clear() }
        server.route("POST", "$MS/sync") { req -> signed(req) { backend -> sync(backend, req.json().asJsonObject) } }
        server.route("POST", "$MS/ticket") { req -> signed(req) { backend -> tickets(backend, req.json().asJsonObject) } }
        server.route("POST", "$MS/manifest") { req -> signed(req) { mobileService["manifest"] } }
        server.route("POST", "$MS/messages") { req -> signed(req) { mobileService["messages"] } }
        server.route("POST", "$MS/product") { req -> signed(req) { products(req.query["storable"] == "true") } }
        server.route("POST", "$MS/cartPrice") { req -> signed(req) { cartPrice(req.json().asJsonObject) } }
        server.route("POST", "$MS/login") { req -> signed(req) { backend -> login(backend, req.json().asJsonObject) } }
        server.route("POST", "$MS/logout") { req ->
            signed(req) { synchronized(tokens) { tokens.remove(bearer(req)) } ?: throw Refused(401, "not logged in"); null }
        }
        server.route("POST", "$MS/customer/accountDeletion") { req ->
            signed(req) {
                val (backend, customer) = synchronized(tokens) { tokens.remove(bearer(req)) } ?: throw Refused(401, "not logged in")
                synchronized(deletedCustomers) { deletedCustomers += backend to customer }
                null
            }
        }
        server.route("GET", "/uploads/mobile/(\\w+)/(\\w+)") { req -> staticFile(req) }
    }

    private class Refused(val status: Int, message: String) : Exception(message)

    /** The backend named by the client's User-Agent ("merchant/<key>"). */
    private fun backendOf(req: StubRequest): String =
        Regex("merchant/(\\S+)").find(req.header("User-Agent").orEmpty())?.groupValues?.get(1)
            ?.takeIf { backends.has(it) } ?: throw Refused(403, "unknown merchant")

    private fun key(backend: String) = backends[backend].asJsonObject["applicationKey"].asString

    private fun customers(backend: String): JsonObject = backends[backend].asJsonObject["customers"].asJsonObject

    private fun bearer(req: StubRequest) = req.header("Authorization")?.removePrefix("Bearer ")

    /**
     * Answers with the JSON [answer] gives (no body for null), signed as
     * HMAC(HMAC(body)|X-Eos-Date|Content-Type) with the backend's key; refusals are answered unsigned.
     */
    private fun signed(req: StubRequest, answer: (backend: String) -> JsonElement?): StubResponse {
        val backend = try {
            backendOf(req).also { if (req.header("X-Api-Signature").isNullOrEmpty()) throw Refused(401, "unsigned request") }
        } catch (e: Refused) {
            return StubResponse.json(mapOf("message" to e.message), e.status)
        }
        val body = try {
            answer(backend)
        } catch (e: Refused) {
            return StubResponse.json(mapOf("message" to e.message), e.status)
        }
        val bytes = body?.let { StubServer.gson.toJson(it).toByteArray() } ?: ByteArray(0)
        val date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))
        val contentType = "application/json"
        val signature = hmac("${hmac(bytes, key(backend))}|$date|$contentType".toByteArray(), key(backend))
        return StubResponse(
            status = if (body == null) 204 else 200,
            bytes = bytes,
            contentType = contentType,
            headers = mapOf("X-Eos-Date" to date, "X-Api-Signature" to signature),
        )
    }

    /** Which of the sent tickets the backend holds for the customer code sent with each. */
    private fun sync(backend: String, request: JsonObject): JsonElement {
        val held = request["anonymous_tickets"].asJsonArray.map { it.asJsonObject }.filter { ticket ->
            ticketOf(backend, ticket["customer_code"].takeUnless { it is JsonNull }?.asString, ticket["ticket_id"].asString) != null
        }.map { it["ticket_id"].asString }
        return JsonObject().apply { add("tickets", JsonArray().apply { held.forEach(::add) }) }
    }

    /** The requested tickets that the backend holds, keyed by ticket id. */
    private fun tickets(backend: String, request: JsonObject): JsonElement {
        val found = JsonObject()
        request["tickets"].asJsonArray.map { it.asJsonObject }.forEach { requested ->
            val ticketId = requested["ticket_id"].asString
            ticketOf(backend, requested["customer_code"].takeUnless { it is JsonNull }?.asString, ticketId)?.let { ticket ->
                found.add(ticketId, ticket.deepCopy().apply {
                    // the template is stored as JSON text
                    add("template", com.google.gson.JsonPrimitive(StubServer.gson.toJson(get("template"))))
                })
            }
        }
        return JsonObject().apply { add("tickets", found) }
    }

    private fun ticketOf(backend: String, customerCode: String?, ticketId: String): JsonObject? {
        if (customerCode == null || synchronized(deletedCustomers) { (backend to customerCode) in deletedCustomers }) return null
        return customers(backend)[customerCode]?.asJsonObject?.get("tickets")?.asJsonObject?.get(ticketId)?.asJsonObject
            ?: ordered(customerCode, ticketId)
    }

    /** A ticket that an order of the ticketing stand-in placed for [customerCode], as the wallet's ticket. */
    private fun ordered(customerCode: String, ticketId: String): JsonObject? {
        val ticket = synchronized(TicketingRoutes) {
            TicketingRoutes.tickets[customerCode]?.firstOrNull { it["ticketId"].asString == ticketId }
        } ?: return null
        // the backend's local times
        fun local(field: String) = LocalDateTime.ofInstant(Instant.parse(ticket[field].asString), ZoneId.of("Europe/Berlin"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        val name = ticket["name"].asString
        return JsonObject().apply {
            addProperty("purchase_id", ticket["orderId"].asString)
            add("meta", JsonObject().apply {
                addProperty("customer_code", customerCode)
                addProperty("title", name)
                addProperty("validity_begin", local("validFrom"))
                addProperty("validity_end", local("validUntil"))
                addProperty("purchase_datetime", local("purchasedAt"))
            })
            add("template", JsonObject().apply {
                addProperty("title", name)
                add("pages", JsonArray().apply { add("<html><body><h1>$name</h1><img src=\"{{aztec}}\"/></body></html>") })
            })
            addProperty("aztec_content", java.util.Base64.getEncoder().encodeToString(ticketId.toByteArray()))
        }
    }

    private fun products(storableOnly: Boolean): JsonElement {
        val all = mobileService["product"].asJsonObject["products"].asJsonArray
        val chosen = all.filter { !storableOnly || it.asJsonObject["storable_as_favorite"].asBoolean }
        return JsonObject().apply { add("products", JsonArray().apply { chosen.forEach(::add) }) }
    }

    /**
     * The cart's total from the products' starting prices: {"products": [{"identifier": .., "quantity": ..}]}.
     * Unknown products are answered with an error.
     */
    private fun cartPrice(request: JsonObject): JsonElement {
        val products = mobileService["product"].asJsonObject["products"].asJsonArray.map { it.asJsonObject }
        val errors = JsonArray()
        var total = java.math.BigDecimal.ZERO
        request["products"]?.asJsonArray?.map { it.asJsonObject }.orEmpty().forEach { item ->
            val id = item["identifier"].asString
            val product = products.firstOrNull { it["identifier"].asString == id }
            if (product == null) {
                errors.add(JsonObject().apply { addProperty("field_name", "identifier"); addProperty("message", "Unbekanntes Produkt $id") })
            } else {
                total += java.math.BigDecimal(product["starting_price"].asString) * java.math.BigDecimal(item["quantity"]?.asInt ?: 1)
            }
        }
        return JsonObject().apply {
            add("layout_blocks", JsonArray().apply {
                add(JsonObject().apply { addProperty("type", "price"); addProperty("label", "Gesamt"); addProperty("value", total.toPlainString()) })
            })
            add("errors", errors)
        }
    }

    /** Checks username and password; answers the authorization header the client sends from then on. */
    private fun login(backend: String, request: JsonObject): JsonElement {
        val username = request["username"]?.asString
        val password = request["password"]?.asString
        val customer = customers(backend).entrySet().firstOrNull { (code, value) ->
            value.asJsonObject["username"].asString == username && value.asJsonObject["password"].asString == password &&
                synchronized(deletedCustomers) { (backend to code) !in deletedCustomers }
        } ?: throw Refused(401, "Benutzername oder Passwort falsch")
        val token = UUID.randomUUID().toString()
        synchronized(tokens) { tokens[token] = backend to customer.key }
        return JsonObject().apply {
            add("authorization", JsonArray().apply {
                add(JsonObject().apply {
                    add("header", JsonObject().apply {
                        addProperty("name", "Authorization"); addProperty("type", "Bearer"); addProperty("value", token)
                    })
                })
            })
            addProperty("customer_code", customer.key)
        }
    }

    /**
     * A static file: the route whose hash (SHA-512 of "client|api version|route", SHA-1 below api 3023.1) is the
     * path's last part, gzipped and AES/CBC encrypted with the backend key (zero IV, zero-padded).
     */
    private fun staticFile(req: StubRequest): StubResponse {
        val backend = try { backendOf(req) } catch (e: Refused) { return StubResponse.json(mapOf("message" to e.message), e.status) }
        val agent = req.header("User-Agent").orEmpty()
        val client = agent.substringBefore('/')
        val apiVersion = Regex("mobileService/(\\S+)").find(agent)?.groupValues?.get(1).orEmpty()
        val (major, minor) = (apiVersion.split('.').map { it.toIntOrNull() ?: 0 } + 0 + 0).take(2)
        val algorithm = if (major > 3023 || (major == 3023 && minor >= 1)) "SHA-512" else "SHA-1"
        val route = listOf("manifest", "messages", "product").firstOrNull { route ->
            hex(MessageDigest.getInstance(algorithm).digest("$client|$apiVersion|$route".toByteArray())) == req.groups[1]
        } ?: return StubResponse.empty(404)
        val json = StubServer.gson.toJson(mobileService[route]).toByteArray()
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(json) } }.toByteArray()
        val padded = zipped.copyOf((zipped.size + 15) / 16 * 16)
        val keyBytes = key(backend).toByteArray().let { it.copyOf(if (it.size <= 16) 16 else if (it.size <= 24) 24 else 32) }
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(ByteArray(16)))
        return StubResponse(200, cipher.doFinal(padded), "application/octet-stream")
    }

    private fun hmac(bytes: ByteArray, key: String): String {
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA512"))
        return hex(mac.doFinal(bytes))
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    /**
     * An NTP (RFC 4330) server on a free UDP port of localhost, answering with this machine's clock shifted by
     * [offsetMillis]. Returns "localhost:<port>" for the app's NTP server setting; [stop] ends it.
     */
    class NtpServer(private val offsetMillis: Long = 0) {
        private val socket = DatagramSocket(0, InetAddress.getByName("localhost"))
        val address: String get() = "localhost:${socket.localPort}"

        init {
            Thread({
                val buffer = ByteArray(48)
                while (!socket.isClosed) {
                    val packet = DatagramPacket(buffer, buffer.size)
                    try { socket.receive(packet) } catch (e: Exception) { break }
                    val now = System.currentTimeMillis() + offsetMillis
                    val answer = ByteArray(48)
                    answer[0] = (4 shl 3 or 4).toByte() // version 4, mode 4 (server)
                    answer[1] = 1 // stratum 1
                    System.arraycopy(buffer, 40, answer, 24, 8) // originate = client's transmit time
                    writeTime(answer, 32, now)
                    writeTime(answer, 40, now)
                    socket.send(DatagramPacket(answer, answer.size, packet.address, packet.port))
                }
            }, "ntp-stand-in").apply { isDaemon = true }.start()
        }

        fun stop() = socket.close()

        private fun writeTime(buffer: ByteArray, offset: Int, millis: Long) {
            val seconds = millis / 1000 + 2208988800L
            val fraction = (millis % 1000) * 0x100000000L / 1000
            for (i in 0 until 4) buffer[offset + i] = (seconds shr (24 - 8 * i)).toByte()
            for (i in 0 until 4) buffer[offset + 4 + i] = (fraction shr (24 - 8 * i)).toByte()
        }
    }
}
