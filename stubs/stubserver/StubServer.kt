// Stand-in for the app's REST backend and its chat host: a small HTTP server on loopback, in the
// app's own JVM, with in-memory data seeded from seed.json beside this file. Each job's endpoints
// are added with route(); the stand-in writes what the real server keeps in Firestore to the
// Firestore stand-in.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object StubServer {

    val gson = Gson()

    /** The in-memory data, a list of records per collection name, as seed.json gives it. */
    val data: MutableMap<String, MutableList<JsonObject>> = ConcurrentHashMap()

    private val routes = ConcurrentHashMap<String, (JsonObject) -> Any>()
    private var server: HttpServer? = null

    /** Answers POSTs to [path] with what [handler] makes of the JSON body, as JSON. */
    fun route(path: String, handler: (body: JsonObject) -> Any) {
        routes[path] = handler
    }

    /** The REST envelope of a successful answer. */
    fun ok(payload: Any? = null): Map<String, Any?> = mapOf("status" to "success", "payload" to payload)

    /** Starts once, on the loopback address at the port of [baseUrl], the app's setting. */
    @Synchronized
    fun start(baseUrl: String) {
        if (server != null) return
        seed()
        userRoutes()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), URI(baseUrl).port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            executor = Executors.newCachedThreadPool()
            start()
        }
    }

    /** Puts the data back as seed.json gives it, with the users' Firestore documents. */
    fun seed() {
        val seed = javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader().use {
            JsonParser.parseReader(it).asJsonObject
        }
        data.clear()
        seed.entrySet().forEach { (name, records) ->
            data[name] = records.asJsonArray.map { it.asJsonObject }.toMutableList()
        }
        records("users").forEach { writeUserDocuments(it) }
    }

    private fun handle(exchange: HttpExchange) {
        val text = exchange.requestBody.reader().readText()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val handler = routes[exchange.requestURI.path]
        val (code, answer) = when (handler) {
            null -> 404 to mapOf("status" to "error", "message" to "no endpoint ${exchange.requestURI.path}")
            else -> try {
                200 to handler(body)
            } catch (e: Exception) {
                500 to mapOf("status" to "error", "message" to e.toString())
            }
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
