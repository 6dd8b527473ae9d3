// Stand-in for the app's REST backend, its users endpoints: login, devices, deletion and the
// promo counters, on the in-memory data of StubServer. A user is its users document in the Firestore
// stand-in, which the app's own edits write too, as the real backend reads and writes that Firestore;
// login writes the users and user_technical documents.
package stubserver

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The technical flags the backend keeps per user; false when the record has none. */
private val TECHNICAL_FLAGS = listOf("is_blocked", "need_update_photo", "password_changed", "terms_of_use_read")

/** The records of [name], made on first use. */
fun StubServer.records(name: String): MutableList<JsonObject> = data.getOrPut(name) { mutableListOf() }

/** The user's record, read from its users document; null when there is none. */
fun StubServer.findUser(uid: String): JsonObject? =
    FirebaseFirestore.getInstance().collection("users").document(uid).get().result.let(::userRecord)

/** Every user's record, from the users documents. */
fun StubServer.allUsers(): List<JsonObject> =
    FirebaseFirestore.getInstance().collection("users").get().result.documents.mapNotNull(::userRecord)

private fun userRecord(document: DocumentSnapshot): JsonObject? = document.data?.let { data ->
    fromFirestore("", data).asJsonObject.also { it.addProperty("uid", document.id) }
}

internal fun StubServer.userRoutes() {
    route("/api/v1/users/login") { body ->
        val login = body.getAsJsonObject("user")
        val uid = login.get("uid").asString
        val (user, isNew) = synchronized(data) {
            findUser(uid)?.let { it to false } ?: JsonObject().also {
                it.addProperty("uid", uid)
                it.addProperty("show_in_search", true)
                it.addProperty("distance", 30)
            } to true
        }
        val changed = mutableListOf("uid")
        synchronized(user) {
            listOf("email", "fcm_tokens").forEach { key ->
                login.get(key)?.takeUnless { it.isJsonNull }?.let { user.add(key, it); changed += key }
            }
            body.get("term_of_use_read")?.takeUnless { it.isJsonNull }?.let { user.add("terms_of_use_read", it); changed += "terms_of_use_read" }
        }
        // A known user's document keeps what the app has written to it since.
        writeUserDocuments(user, if (isNew) null else changed)
        ok(mapOf("uid" to uid))
    }
    route("/api/v1/users/setDevice") { body ->
        val device = body.getAsJsonObject("device").deepCopy()
        device.add("user_uid", body.get("user_uid"))
        synchronized(data) {
            records("devices").removeIf { it.get("device_uid") == device.get("device_uid") }
            records("devices").add(device)
        }
        ok()
    }
    route("/api/v1/users/deleteDevice") { body ->
        synchronized(data) {
            records("devices").removeIf { it.get("device_uid") == body.get("device_uid") && it.get("user_uid") == body.get("user_uid") }
        }
        ok()
    }
    route("/api/v1/users/deleteReason") { body ->
        synchronized(data) { records("delete_reasons").add(body) }
        ok()
    }
    route("/api/v1/users/delete") { body ->
        val uid = body.get("user_uid").asString
        synchronized(data) {
            records("devices").removeIf { it.get("user_uid")?.asString == uid }
        }
        val firestore = FirebaseFirestore.getInstance()
        firestore.collection("users").document(uid).delete()
        firestore.collection("user_technical").document(uid).delete()
        ok()
    }
    route("/api/v1/users/loadCounter") { body -> ok(count("load_counters", body)) }
    route("/api/v1/users/promoCounter") { body -> ok(count("promo_counters", body)) }
}

/**
 * Counts the request by its promo model and place: one more for that pair, each device counted
 * once. Answers the pair's count.
 */
private fun StubServer.count(name: String, body: JsonObject): Int = synchronized(data) {
    val key = "${body.get("promo_model")}|${body.get("place_uid")}"
    val counter = records(name).firstOrNull { it.get("key").asString == key }
        ?: JsonObject().also { it.addProperty("key", key); it.add("devices", JsonArray()); records(name).add(it) }
    val devices = counter.getAsJsonArray("devices")
    if (!devices.contains(body.get("device_uid"))) devices.add(body.get("device_uid"))
    devices.size()
}

/**
 * Writes the user's record to users/{uid} (merged; only the [fields] given, or all) and its flags
 * to user_technical/{uid}.
 */
fun StubServer.writeUserDocuments(user: JsonObject, fields: Collection<String>? = null) {
    val (uid, document, technical) = synchronized(user) {
        Triple(
            user.get("uid").asString,
            user.entrySet().filter { fields == null || it.key in fields }.associate { (key, value) -> key to toFirestore(key, value) },
            mapOf("uid" to user.get("uid").asString) + TECHNICAL_FLAGS.associateWith { user.get(it)?.asBoolean ?: false }
        )
    }
    val firestore = FirebaseFirestore.getInstance()
    firestore.collection("users").document(uid).set(document, SetOptions.merge())
    firestore.collection("user_technical").document(uid).set(technical)
}

/**
 * A JSON value as Firestore keeps it: dates ("yyyy-MM-dd" or ISO instants) as Timestamps, a {lat, lon} location
 * as [lat, lon], whole numbers as Long.
 */
fun toFirestore(key: String, value: JsonElement): Any? = when {
    value.isJsonNull -> null
    key == "location" && value.isJsonObject ->
        listOf(value.asJsonObject.get("lat").asDouble, value.asJsonObject.get("lon").asDouble)
    key.endsWith("_date") || key.endsWith("_time") -> Timestamp(
        if (value.asString.length > 10) Date.from(Instant.parse(value.asString))
        else SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value.asString)!!
    )
    value.isJsonArray -> value.asJsonArray.map { toFirestore("", it) }
    value.isJsonObject -> value.asJsonObject.entrySet().associate { (k, v) -> k to toFirestore(k, v) }
    value.asJsonPrimitive.isBoolean -> value.asBoolean
    value.asJsonPrimitive.isNumber -> value.asNumber.let { n ->
        if (n.toDouble() % 1.0 == 0.0 && !value.asString.contains('.')) n.toLong() else n.toDouble()
    }
    else -> value.asString
}

/** A Firestore value as the routes read it, the inverse of [toFirestore]. */
fun fromFirestore(key: String, value: Any?): JsonElement = when {
    value == null -> JsonNull.INSTANCE
    value is Timestamp -> JsonPrimitive(
        if (key.endsWith("_date")) value.toDate().toInstant().atZone(ZoneOffset.UTC).toLocalDate().toString()
        else value.toDate().toInstant().toString()
    )
    key == "location" && value is List<*> ->
        JsonObject().also { it.addProperty("lat", value[0] as Number); it.addProperty("lon", value[1] as Number) }
    value is List<*> -> JsonArray().also { array -> value.forEach { array.add(fromFirestore("", it)) } }
    value is Map<*, *> -> JsonObject().also { obj -> value.forEach { (k, v) -> obj.add(k.toString(), fromFirestore(k.toString(), v)) } }
    value is Boolean -> JsonPrimitive(value)
    value is Number -> JsonPrimitive(value)
    else -> JsonPrimitive(value.toString())
}
