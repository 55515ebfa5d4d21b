// Stand-in for the ticketing server (api/v1): the product catalogue and its mappings (ticketing-products.json),
// prices computed from a small tariff (ticketing-tariff.json), orders that create tickets, the ticket list, the
// ticket history with its PDF receipts, vouchers, and the payment methods of a user (registered methods, the payment
// page that adds one, PayPal's client token and billing agreement). The user is the subject of the request's
// bearer token (anonymous without one); orders, tickets, vouchers and payment methods are kept in memory per user.
// Payment answers unpaid: the payment page registers nothing, and an order is paid only with a voucher, as a free
// order, or with a registered method, company budget, PayPal, Google Pay or SEPA (IBAN) payload that a test set up
// itself through paymentMethods or paidNonces; anything else is declined (an error answer), and the declined order
// stays open. Asked to, an order is answered with the open-order warning while one is open, and with the
// similar-order warning while a ticket of the same product is still valid.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

object TicketingRoutes : StubRoutes {

    private val products: JsonArray by lazy { StubServer.gson.fromJson(StubServer.data("ticketing-products.json"), JsonArray::class.java) }
    private val tariff: JsonObject by lazy { StubServer.gson.fromJson(StubServer.data("ticketing-tariff.json"), JsonObject::class.java) }

    /** Tickets by user: each a TicketResponse plus the history fields. */
    val tickets = mutableMapOf<String, MutableList<JsonObject>>()

    /** Registered payment methods by user (PaymentProvider JSON). */
    val paymentMethods = mutableMapOf<String, MutableList<JsonObject>>()

    /** Voucher codes already redeemed, by user. */
    val redeemed = mutableMapOf<String, MutableSet<String>>()

    /** PayPal nonces, Google Pay auth codes or SEPA IBANs that count as paid; a test adds them itself. */
    val paidNonces = mutableSetOf<String>()

    private var nextId = 1

    private fun user(req: StubRequest) = AccountRoutes.subject(req) ?: "anonymous"

    /** Orders whose payment was declined, by user: open until an order of the user is paid. */
    val openOrders = mutableMapOf<String, MutableList<String>>()

    /** An error in the ticketing server's shape (TicketingErrorResponse); [code] names warnings. */
    private fun error(status: Int, message: String, code: String = "ERROR") = StubResponse.json(
        mapOf(
            "exception" to "TicketingException", "message" to message, "displayMessage" to message,
            "requestId" to "req-$status", "displayRequestId" to false, "displayDeveloperMessage" to false, "code" to code,
        ),
        status,
    )

    private fun product(id: String) = products.firstOrNull { it.asJsonObject["id"].asString == id }?.asJsonObject

    private fun param(parameters: JsonArray?, type: String) =
        parameters?.firstOrNull { it.asJsonObject["type"]?.asString == type }?.asJsonObject

    /** The price in cents of one cart entry: the tariff's price for its level times the quantity. */
    private fun price(option: JsonObject): Int? {
        val prices = tariff[option["productId"].asString]?.asJsonObject ?: return null
        val parameters = option["parameters"]?.asJsonArray
        val level = param(parameters, "priceLevel")?.get("value")?.asString
            ?: prices.keySet().first { it != "child" }
        val single = prices[level]?.asInt ?: return null
        param(parameters, "quantityAdultChild")?.get("value")?.asJsonObject?.let { q ->
            val childFactor = prices["child"]?.asDouble ?: 1.0
            return single * q["quantityAdult"].asInt + (single * childFactor).toInt() * q["quantityChild"].asInt
        }
        val quantity = param(parameters, "quantity")?.get("value")?.asInt ?: 1
        return single * quantity
    }

    /** Whether [payment] pays an order of [price] cents (the rentals server asks too, without a price). */
    internal fun paid(user: String, payment: JsonObject, price: Int? = null): Boolean = when (payment["type"]?.asString) {
        "free" -> price == 0
        "voucher" -> true
        "registered" -> paymentMethods[user].orEmpty().any { it["id"].asString == payment["id"]?.asString }
        "companybudget" -> paymentMethods[user].orEmpty().any { it["type"]?.asString == "companybudget" }
        "paypal" -> payment["nonce"]?.asString in paidNonces
        "googlepay" -> payment["authCode"]?.asString in paidNonces
        "sepa" -> payment["iban"]?.asString in paidNonces
        else -> false
    }

    private fun methods(user: String) = JsonObject().apply {
        addProperty("customer", paymentMethods[user].orEmpty().isNotEmpty())
        add("paymentMethods", JsonArray().apply { paymentMethods[user].orEmpty().forEach { add(it) } })
    }

    override fun register(server: StubServer) {
        server.route("GET", "(/api/v1)?/ticketing/products") { StubResponse.json(products) }
        server.route("GET", "(/api/v1)?/ticketing/productMappings") {
            // Every catalogue product maps to the route's fares under its EFA id (the tariff's efaIds, else its own
            // id); the first is the default.
            StubResponse.json(JsonArray().apply {
                products.forEachIndexed { index, p ->
                    add(JsonObject().apply {
                        val id = p.asJsonObject["id"].asString
                        addProperty("efaId", tariff["efaIds"]?.asJsonObject?.get(id)?.asString ?: id)
                        add("product", p)
                        addProperty("default", index == 0)
                    })
                }
            })
        }
        server.route("POST", "(/api/v1)?/ticketing/orders/prepare") { req ->
            val cart = req.json().asJsonObject["products"].asJsonArray
            val prices = JsonArray()
            var total = 0
            for (entry in cart) {
                val option = entry.asJsonObject
                val price = price(option) ?: return@route error(400, "Kein Tarif für ${option["productId"].asString}.")
                total += price
                prices.add(JsonObject().apply {
                    addProperty("cartId", option["cartId"].asInt)
                    addProperty("price", price)
                })
            }
            StubResponse.json(JsonObject().apply {
                add("products", prices)
                addProperty("totalPrice", total)
            })
        }
        server.route("POST", "(/api/v1)?/ticketing/orders/validateStudent") { req ->
            val number = req.json().asJsonObject["matriculationNumber"]?.asString.orEmpty()
            if (number.length >= 5 && number.all(Char::isDigit)) StubResponse.empty(200)
            else error(400, "Die Matrikelnummer ist ungültig.")
        }
        server.route("POST", "(/api/v1)?/ticketing/orders") { req ->
            val user = user(req)
            val body = req.json().asJsonObject
            val payment = body["paymentMethod"].asJsonObject
            val productIds = body["products"].asJsonArray.map { it.asJsonObject["productId"].asString }
            val checkedAt = Instant.now()
            synchronized(this) {
                // The warnings are answered only while the app asks for them; it asks again without once confirmed.
                if (body["checkForOpenOrders"]?.asBoolean == true && openOrders[user].orEmpty().isNotEmpty()) {
                    return@route error(409, "Es gibt eine offene Bestellung.", "WARNING_OPEN_ORDER")
                }
                if (body["checkForSimilarOrders"]?.asBoolean == true && tickets[user].orEmpty().any {
                        it["productId"]?.asString in productIds && Instant.parse(it["validUntil"].asString).isAfter(checkedAt)
                    }) {
                    return@route error(409, "Ein gleiches Ticket ist noch gültig.", "WARNING_SIMILAR_ORDER")
                }
            }
            val orderId = synchronized(this) { "order-${nextId++}" }
            val total = body["products"].asJsonArray.sumOf { price(it.asJsonObject) ?: 1 }
            if (!paid(user, payment, total)) {
                synchronized(this) { openOrders.getOrPut(user) { mutableListOf() } += orderId }
                return@route error(402, "Die Zahlung wurde abgelehnt.", "PAYMENT_DECLINED")
            }
            val bought = JsonArray()
            synchronized(this) {
                openOrders.remove(user)
                for (entry in body["products"].asJsonArray) {
                    val option = entry.asJsonObject
                    val productId = option["productId"].asString
                    val ticketId = "T${nextId++}"
                    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
                    val ticket = JsonObject().apply {
                        addProperty("ticketId", ticketId)
                        addProperty("customerCode", user)
                        addProperty("url", "ticketing/tickets/$ticketId")
                        addProperty("orderId", orderId)
                        addProperty("productId", productId)
                        addProperty("name", product(productId)?.get("label")?.asString ?: productId)
                        addProperty("priceLevel", param(option["parameters"]?.asJsonArray, "priceLevel")?.get("value")?.asString ?: "")
                        addProperty("cancelled", false)
                        addProperty("validFrom", now.toString())
                        addProperty("validUntil", now.plus(1, ChronoUnit.DAYS).toString())
                        addProperty("purchasedAt", now.toString())
                        addProperty("companyBudget", payment["type"]?.asString == "companybudget")
                    }
                    tickets.getOrPut(user) { mutableListOf() } += ticket
                    bought.add(JsonObject().apply {
                        addProperty("ticketId", ticketId)
                        addProperty("customerCode", user)
                        addProperty("url", ticket["url"].asString)
                    })
                }
            }
            StubResponse.json(JsonObject().apply {
                addProperty("orderId", orderId)
                addProperty("orderState", "SUCCESS")
                add("tickets", bought)
            })
        }
        server.route("GET", "(/api/v1)?/ticketing/tickets") { req ->
            StubResponse.json(JsonArray().apply {
                tickets[user(req)].orEmpty().forEach { t ->
                    add(JsonObject().apply {
                        addProperty("ticketId", t["ticketId"].asString)
                        addProperty("customerCode", t["customerCode"].asString)
                        addProperty("url", t["url"].asString)
                    })
                }
            })
        }
        server.route("GET", "(/api/v1)?/ticketing/ticketHistory") { req ->
            val page = req.query["page"]?.toIntOrNull() ?: 0
            val size = req.query["size"]?.toIntOrNull() ?: 20
            val all = tickets[user(req)].orEmpty().reversed()
            StubResponse.json(JsonArray().apply { all.drop(page * size).take(size).forEach { add(it) } })
        }
        server.route("GET", "(/api/v1)?/ticketing/tickets/([\\w-]+)/pdf") { req ->
            val id = req.groups.last()
            val ticket = tickets[user(req)].orEmpty().firstOrNull { it["ticketId"].asString == id }
                ?: return@route error(404, "Ticket $id nicht gefunden.")
            // A minimal one-page PDF naming the ticket.
            val text = "Beleg ${ticket["name"].asString} ${ticket["ticketId"].asString}"
            val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
                "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R>>endobj\n" +
                "4 0 obj<</Length ${text.length + 26}>>stream\nBT /F1 12 Tf 10 50 Td ($text) Tj ET\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
            StubResponse(200, pdf.toByteArray(), "application/pdf")
        }
        server.route("POST", "(/api/v1)?/ticketing/vouchers") { req ->
            val user = user(req)
            val code = req.json().asJsonObject["voucherCode"]?.asString ?: req.json().asJsonObject.entrySet().firstOrNull()?.value?.asString
            val productId = code?.let { tariff["vouchers"]?.asJsonObject?.get(it)?.asString }
                ?: return@route error(404, "Unbekannter Gutscheincode.")
            synchronized(this) {
                if (!redeemed.getOrPut(user) { mutableSetOf() }.add(code)) return@route error(409, "Der Gutschein wurde bereits eingelöst.")
            }
            StubResponse.json(JsonObject().apply {
                addProperty("redemptionId", "R-$code")
                addProperty("redemptionProductId", productId)
                add("product", product(productId))
            })
        }
        server.route("GET", "(/api/v1)?/payment/methods/registered") { req ->
            StubResponse.json(methods(user(req)))
        }
        server.route("GET", "(/api/v1)?/payment/methods/bmm/(\\w+)") { req ->
            StubResponse.json(methods(user(req)))
        }
        server.route("POST", "(/api/v1)?/payment/methods") { req ->
            // The answer is the provider's payment page, which registers nothing: a method counts only where a test
            // adds it to paymentMethods itself.
            val id = synchronized(this) { "pm-${nextId++}" }
            StubResponse.json(JsonObject().apply {
                addProperty("url", "https://payment.example/register/$id?redirect=" + (req.json().asJsonObject["successRedirectUrl"]?.asString ?: ""))
            })
        }
        server.route("DELETE", "(/api/v1)?/payment/methods/([\\w-]+)") { req ->
            val id = req.groups.last()
            val removed = paymentMethods[user(req)]?.removeIf { it["id"].asString == id } == true
            if (removed) StubResponse.empty(200) else error(404, "Zahlungsmittel $id nicht gefunden.")
        }
        server.route("GET", "(/api/v1)?/payment/paypal/clienttoken") { req ->
            StubResponse.json(JsonObject().apply { addProperty("clientToken", "sandbox-token-${user(req)}") })
        }
        server.route("POST", "(/api/v1)?/payment/paypal/billingagreement") { req ->
            val nonce = req.json().asJsonObject["nonce"]?.asString
            if (nonce == null || nonce !in paidNonces) return@route error(402, "PayPal hat die Zahlung abgelehnt.")
            val user = user(req)
            val id = synchronized(this) { "pm-${nextId++}" }
            paymentMethods.getOrPut(user) { mutableListOf() } += JsonObject().apply {
                addProperty("id", id)
                addProperty("type", "registered")
                addProperty("registeredType", "PAYPAL_BILLING_AGREEMENT")
                addProperty("labelCut", "PayPal payer@example.org")
            }
            StubResponse.empty(200)
        }
    }
}
