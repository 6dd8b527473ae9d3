// Stand-in for the app's REST backend, its profile endpoints (position, search in an area or a place, one user), the chat host's greet, and the check-ins it keeps in Firestore.
package stubserver

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.Period
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The keys of the app's UserDto: a user record as the profile endpoints answer it. */
private val USER_DTO_KEYS = listOf(
    "uid", "email", "bio", "birth_date", "full_name", "first_name", "gender", "location",
    "is_birth_date_hidden", "is_anon", "is_star_sign_hidden", "is_occupation_hidden", "is_height_hidden",
    "phone", "photos", "profile_image_url", "terms_of_use_read", "show_age_from", "show_age_to", "show_me",
    "visibility", "preferences_codes", "height", "occupation", "star_sign", "show_in_search",
    "show_distance_to_me", "show_favorite_place", "distance"
)

/** How long a chat lives after its last message, in ms, as the app counts it down. */
internal const val CHAT_TTL = 24 * 60 * 60 * 1000L

internal fun StubServer.profileRoutes() {
    route("/api/v1/users/setPosition") { body ->
        val uid = body.get("user_uid").asString
        findUser(uid) ?: return@route failure("USER_NOT_FOUND", "no user $uid")
        // Only the location: the rest of the document may hold the app's own edits.
        FirebaseFirestore.getInstance().collection("users").document(uid)
            .set(mapOf("location" to toFirestore("location", body.getAsJsonObject("coordinates"))), SetOptions.merge())
        ok()
    }
    route("/api/v1/users/searchInArea") { body ->
        val center = body.getAsJsonObject("coordinates")
        val radius = body.get("radius_in_meters").asDouble
        val me = body.get("user_uid").asString
        val filters = if (body.value("nofilter")?.asBoolean == true) null else findUser(me)
        val found = allUsers()
            .filter { it.value("show_in_search")?.asBoolean == true && visibleTo(me, it) }
            .filter { filters == null || matches(filters, it) }
            .mapNotNull { user -> location(user)?.let { user to distance(center, it) } }
            .filter { (_, meters) -> meters <= radius }
            .sortedBy { (_, meters) -> meters }
        val page = body.value("pagination")?.asJsonObject
        val offset = page?.value("offset")?.asInt ?: 0
        val limit = page?.value("limit")?.asInt ?: found.size
        ok(found.drop(offset).take(limit).map { (user, meters) -> searchResult(user, meters, center) })
    }
    route("/api/v1/users/searchInPlace") { body ->
        val place = body.get("place_uid").asString
        val me = body.get("user_uid").asString
        val from = findUser(me)?.let { location(it) }
        val here = synchronized(data) {
            records("checkins").filter { it.value("active")?.asBoolean == true && it.value("place_uid")?.asString == place }
                .mapNotNull { it.value("user_uid")?.asString }.toSet()
        }
        val found = allUsers()
            .filter { uid(it) in here && it.value("show_in_search")?.asBoolean == true && visibleTo(me, it) }
            .map { user -> user to from?.let { f -> location(user)?.let { distance(f, it) } } }
            .sortedBy { (_, meters) -> meters ?: Double.MAX_VALUE }
        ok(found.map { (user, meters) -> searchResult(user, meters, from) })
    }
    route("/api/v1/users/get") { body ->
        val uid = body.get("user_uid").asString
        val user = findUser(uid) ?: return@route failure("USER_NOT_FOUND", "no user $uid")
        ok(userDto(user))
    }
    route("/chat/v1/greet") { body ->
        val from = caller() ?: return@route failure("UNAUTHORIZED", "no valid id token")
        val to = body.get("user").asString
        if (findUser(to) == null) return@route failure("USER_NOT_FOUND", "no user $to")
        val (isNew, mutual) = synchronized(data) {
            val likes = records("likes")
            val isNew = likes.none { it.value("from")?.asString == from && it.value("to")?.asString == to }
            if (isNew) likes.add(JsonObject().also { it.addProperty("from", from); it.addProperty("to", to) })
            isNew to likes.any { it.value("from")?.asString == to && it.value("to")?.asString == from }
        }
        if (isNew && mutual && from != to) openChat(from, to, body.value("uid")?.asString ?: UUID.randomUUID().toString())
        ok()
    }
}

/**
 * Writes the chat of a mutual like to chats/{sender uid + receiver uid}, with the greeting as its
 * last message (also in chat_messages), in the fields ChatDTO.from and MessageDTO.from read; their
 * times are epoch milliseconds (Long), as those readers cast them.
 */
private fun openChat(sender: String, receiver: String, messageUid: String) {
    val chatId = sender + receiver
    val now = System.currentTimeMillis()
    val firestore = FirebaseFirestore.getInstance()
    firestore.collection("chats").document(chatId).set(
        mapOf(
            "active_members" to listOf(sender, receiver),
            "addressees" to listOf(sender, receiver),
            "sender_uid" to sender,
            "receiver_uid" to receiver,
            "started_by" to sender,
            "started_at" to now,
            "last_message_text" to "",
            "last_message_uid" to messageUid,
            "last_message_creator_uid" to sender,
            "last_message_type" to "user_greeting",
            "last_message_at" to now,
            "is_typing" to false,
            "is_deleting" to false,
            "triger" to 0L,
            // A match is new to both of them.
            "is_read_by_sender" to false,
            "is_read_by_receiver" to false,
            "chat_ttl" to CHAT_TTL
        )
    )
    firestore.collection("chat_messages").document(messageUid.replace("-", "")).set(
        mapOf(
            "uid" to messageUid,
            "chat_id" to chatId,
            "message_text" to "",
            "sender_uid" to sender,
            "receiver_uid" to receiver,
            "ts" to now,
            "message_type" to "user_greeting"
        )
    )
}

/** Writes each check-in to checkins/{uid}, with its place's name, where the app reads a user's check-ins. */
fun StubServer.writeCheckinDocuments() {
    val checkins = synchronized(data) {
        records("checkins").map { checkin -> checkin to records("places").firstOrNull { it.get("uid") == checkin.get("place_uid") } }
    }
    checkins.forEach { (checkin, place) ->
        FirebaseFirestore.getInstance().collection("checkins").document(checkin.get("uid").asString).set(
            checkin.entrySet().associate { (key, value) -> key to toFirestore(key, value) } +
                ("place_name" to (place?.value("name")?.asString ?: ""))
        )
    }
}

/** A value that is there and not null. */
internal fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }

private fun uid(user: JsonObject) = user.get("uid").asString

private fun location(user: JsonObject): JsonObject? = user.value("location")?.asJsonObject

/** The user's record as UserDto JSON. */
private fun userDto(user: JsonObject): JsonObject = synchronized(user) {
    JsonObject().also { dto ->
        USER_DTO_KEYS.forEach { key -> user.value(key)?.let { dto.add(key, it.deepCopy()) } }
        // The API sends dates as ISO date-times.
        user.value("birth_date")?.let { dto.addProperty("birth_date", "${it.asString}T00:00:00Z") }
    }
}

/** Someone else, not banned, not reported by [me], with no active block either way between them and [me]. */
private fun StubServer.visibleTo(me: String, user: JsonObject): Boolean {
    val other = uid(user)
    if (other == me || user.value("is_blocked")?.asBoolean == true) return false
    val reported = synchronized(data) { records("reports").toList() }
        .any { it.value("reporter_uid")?.asString == me && it.value("reported_uid")?.asString == other }
    if (reported) return false
    val now = System.currentTimeMillis()
    return synchronized(data) { records("blocks").toList() }.none { block ->
        val pair = block.value("blocker")?.asString to block.value("blocked")?.asString
        (pair == me to other || pair == other to me) && (block.value("until")?.asLong ?: Long.MAX_VALUE) > now
    }
}

/** Whether [user] passes [me]'s show_me and age filters; an absent filter lets everyone through. */
private fun matches(me: JsonObject, user: JsonObject): Boolean {
    val showMe = me.value("show_me")?.asString?.lowercase() ?: "all"
    if (showMe != "all" && showMe != "" && user.value("gender")?.asString?.lowercase() != showMe) return false
    val age = user.value("birth_date")?.let { Period.between(LocalDate.parse(it.asString), LocalDate.now()).years }
        ?: return true
    return age >= (me.value("show_age_from")?.asInt ?: 0) && age <= (me.value("show_age_to")?.asInt ?: Int.MAX_VALUE)
}

/** A SearchResultDto: the user, its distance, and its active and favorite check-ins seen from [from]. */
private fun StubServer.searchResult(user: JsonObject, meters: Double?, from: JsonObject?): Map<String, Any?> = mapOf(
    "user" to userDto(user),
    "distance_meters" to meters?.toFloat(),
    "active" to checkin(uid(user), "active", from),
    "favorite" to checkin(uid(user), "favorite", from)
)

/** The user's check-in with [flag] true as a SearchCheckinDTO, or null. */
private fun StubServer.checkin(userUid: String, flag: String, from: JsonObject?): Map<String, Any?>? {
    val (checkin, place) = synchronized(data) {
        val checkin = records("checkins").firstOrNull {
            it.value("user_uid")?.asString == userUid && it.value(flag)?.asBoolean == true
        } ?: return null
        checkin to records("places").firstOrNull { it.get("uid") == checkin.get("place_uid") }
    }
    return mapOf(
        "uid" to checkin.get("uid").asString,
        "place_uid" to checkin.get("place_uid").asString,
        "place_name" to (place?.value("name")?.asString ?: ""),
        "distance_meters" to from?.let { f -> place?.let { location(it) }?.let { distance(f, it).toFloat() } }
    )
}

/** Haversine distance in metres between two {lat, lon} objects, on a 6371 km sphere as the app counts. */
internal fun distance(a: JsonObject, b: JsonObject): Double {
    val lat1 = Math.toRadians(a.get("lat").asDouble)
    val lat2 = Math.toRadians(b.get("lat").asDouble)
    val dLat = lat2 - lat1
    val dLon = Math.toRadians(b.get("lon").asDouble - a.get("lon").asDouble)
    val h = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
    return 6371000.0 * 2 * atan2(sqrt(h), sqrt(1 - h))
}
