// Stand-in for the servers that the app calls and that can't be reached here: one HTTPS server on a free
// localhost port (certificate stubs/stub.p12, which the tests and the start trust). Each part adds its routes in
// a file of its own: an object implementing StubRoutes, named on a line of
// stubs/resources/META-INF/services/stubs.StubRoutes. Answers are made from what the request carries and from
// the small data files in stubs/data.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val bytes: ByteArray,
    val groups: List<String> = emptyList(),
) {
    val body: String get() = String(bytes)
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    fun json(): JsonElement = StubServer.gson.fromJson(body, JsonElement::class.java)
}

class StubResponse(
    val status: Int,
    val bytes: ByteArray = ByteArray(0),
    val contentType: String = "application/json",
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(value: Any?, status: Int = 200) =
            StubResponse(status, (if (value is String) value else StubServer.gson.toJson(value)).toByteArray())

        fun text(text: String, status: Int = 200, contentType: String = "text/plain") =
            StubResponse(status, text.toByteArray(), contentType)

        fun empty(status: Int = 204) = StubResponse(status)
    }
}

interface StubRoutes {
    fun register(server: StubServer)
}

class StubServer private constructor(private val server: HttpsServer) {
    private class Route(val method: String, val path: Regex, val handler: (StubRequest) -> StubResponse)

    private val routes = mutableListOf<Route>()

    /** Every request received, newest last, for tests that check what the app sent. */
    val received = mutableListOf<StubRequest>()

    val port: Int get() = server.address.port

    /** Base URL of this server, ending with a slash. */
    val url: String get() = "https://localhost:$port/"

    /** [path] is a regular expression matched against the whole path; its groups reach the handler. */
    fun route(method: String, path: String, handler: (StubRequest) -> StubResponse) {
        routes += Route(method, Regex(path), handler)
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val request = StubRequest(
            exchange.requestMethod,
            uri.rawPath,
            uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            },
            exchange.requestHeaders.mapValues { it.value.joinToString(",") },
            exchange.requestBody.readBytes(),
        )
        synchronized(received) { received += request }
        val response = routes.asReversed().firstNotNullOfOrNull { route ->
            route.path.matchEntire(request.path)?.takeIf { route.method == request.method }?.let { match ->
                route.handler(StubRequest(request.method, request.path, request.query, request.headers, request.bytes, match.groupValues.drop(1)))
            }
        } ?: StubResponse.json(mapOf("error" to "no stand-in for ${request.method} ${request.path}"), 404)
        response.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        if (response.bytes.isNotEmpty()) exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (response.bytes.isEmpty()) -1 else response.bytes.size.toLong())
        if (response.bytes.isNotEmpty()) exchange.responseBody.use { it.write(response.bytes) }
        exchange.close()
    }

    companion object {
        val gson = Gson()
        val root: File = generateSequence(File("").absoluteFile) { it.parentFile }
            .first { File(it, "stubs/stub.p12").exists() }.resolve("stubs")

        fun data(name: String): String = root.resolve("data/$name").readText()

        fun sslContext(): SSLContext {
            val store = KeyStore.getInstance("PKCS12")
            root.resolve("stub.p12").inputStream().use { store.load(it, "stubstub".toCharArray()) }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keys.init(store, "stubstub".toCharArray())
            return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        /** Starts the server on a free port with the routes of every part. */
        fun start(): StubServer {
            val https = HttpsServer.create(InetSocketAddress("localhost", 0), 0)
            https.httpsConfigurator = HttpsConfigurator(sslContext())
            val stub = StubServer(https)
            https.createContext("/") { stub.handle(it) }
            https.executor = java.util.concurrent.Executors.newCachedThreadPool()
            StubServer::class.java.classLoader.getResources("META-INF/services/stubs.StubRoutes").toList()
                .flatMap { it.readText().lines() }.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
                .forEach { name -> (Class.forName(name).kotlin.objectInstance as StubRoutes).register(stub) }
            https.start()
            return stub
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start()
            println(stub.url)
        }
    }
}
