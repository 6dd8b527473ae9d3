// Stand-in for the app's REST backend and its chat host: a small HTTP server on loopback, in the
// app's own JVM, with in-memory data seeded from seed.json beside this file. Each group of endpoints
// is added with route(); the stand-in writes what the real server keeps in Firestore to the
// Firestore stand-in. GET /photos/<name>.png answers a generated one-colour picture.
package stubserver

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.imageio.ImageIO

object StubServer {

    val gson = Gson()

    /** The in-memory data, a list of records per collection name, as seed.json gives it. */
    val data: MutableMap<String, MutableList<JsonObject>> = ConcurrentHashMap()

    private val routes = ConcurrentHashMap<String, (JsonObject) -> Any>()
    private var server: HttpServer? = null
    private val callerUid = ThreadLocal<String?>()

    /** Answers POSTs to [path] with what [handler] makes of the JSON body, as JSON. */
    fun route(path: String, handler: (body: JsonObject) -> Any) {
        routes[path] = handler
    }

    /** The REST envelope of a successful answer. */
    fun ok(payload: Any? = null): Map<String, Any?> = mapOf("status" to "success", "payload" to payload)

    /** The REST envelope of a failed answer (still HTTP 200, as the real backend sends it). */
    fun failure(code: String, message: String): Map<String, Any?> =
        mapOf("status" to "error", "error_code" to code, "message" to message)

    /** The uid of the request's caller, from its "Authorization: Bearer <id token>"; null when none. */
    fun caller(): String? = callerUid.get()

    /** Starts once, on the loopback address at the port of [baseUrl], the app's setting. */
    @Synchronized
    fun start(baseUrl: String) {
        if (server != null) return
        seed()
        userRoutes()
        profileRoutes()
        actionRoutes()
        chatRoutes()
        placeRoutes()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), URI(baseUrl).port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            executor = Executors.newCachedThreadPool()
            start()
        }
    }

    /** Puts the data back as seed.json gives it, with the users' and check-ins' Firestore documents. */
    fun seed() {
        val seed = javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader().use {
            JsonParser.parseReader(it).asJsonObject
        }
        data.clear()
        seed.entrySet().forEach { (name, records) ->
            data[name] = records.asJsonArray.map { it.asJsonObject }.toMutableList()
        }
        // A user lives on in its users document only, which the app edits too.
        data.remove("users")?.forEach { writeUserDocuments(it) }
        seedChats()
        writeCheckinDocuments()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path.startsWith("/photos/")) return photo(exchange, path)
        val text = exchange.requestBody.reader().readText()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val handler = routes[path]
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val (code, answer) = when (handler) {
            null -> 404 to mapOf("status" to "error", "message" to "no endpoint $path")
            else -> try {
                callerUid.set(token?.let { FirebaseAuth.uidForIdToken(it) })
                200 to handler(body)
            } catch (e: Exception) {
                500 to mapOf("status" to "error", "message" to e.toString())
            } finally {
                callerUid.remove()
            }
        }
        send(exchange, code, "application/json", gson.toJson(answer).toByteArray())
    }

    /** A small solid-colour PNG, its colour from the name's hash, for any /photos/<name>.png. */
    private fun photo(exchange: HttpExchange, path: String) {
        if (!path.endsWith(".png")) return send(exchange, 404, "text/plain", "no photo $path".toByteArray())
        val rgb = path.substringAfterLast('/').removeSuffix(".png").hashCode() and 0xFFFFFF
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { rgb }, 0, 64)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        send(exchange, 200, "image/png", bytes)
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
