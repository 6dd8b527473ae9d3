// Stand-in for the app's REST backend, its place endpoints: places in a map area, search, by distance and by uid, the
// categories, the count of users in a place and suggested places, on the seeded places and check-ins.
package stubserver

import com.google.gson.JsonObject

internal fun StubServer.placeRoutes() {
    route("/api/v1/places/byCoordinates") { body ->
        val from = body.getAsJsonObject("user_coordinates")
        val include = body.value("include_rectangle")?.asJsonObject
        val exclude = body.value("exclude_rectangle")?.asJsonObject
        ok(places().filter { (include == null || inside(it, include)) && (exclude == null || !inside(it, exclude)) }
            .sortedBy { distance(from, location(it)) }
            .map { place(it, from) + ("place_users" to placeUsers(it)) })
    }
    route("/api/v1/places/search") { body ->
        val query = body.value("query")?.asString.orEmpty().trim()
        ok(nearest(body, body.getAsJsonObject("coordinates")) { it.get("name").asString.contains(query, ignoreCase = true) })
    }
    route("/api/v1/places/getByDistance") { body -> ok(nearest(body, body.getAsJsonObject("user_position")) { true }) }
    route("/api/v1/place/getByUid") { body ->
        val place = places().firstOrNull { it.get("uid") == body.get("place_uid") }
            ?: return@route failure("PLACE_NOT_FOUND", "no place ${body.get("place_uid")}")
        ok(place(place, caller()?.let { findUser(it) }?.value("location")?.asJsonObject))
    }
    route("/api/v1/places/categories") { ok(synchronized(data) { records("categories").toList() }) }
    route("/api/v1/users/countInPlace") { body ->
        val here = checkins().filter { it.get("place_uid") == body.get("place_uid") }
        ok(mapOf(
            "online" to here.count { it.value("active")?.asBoolean == true },
            "total" to here.map { it.get("user_uid") }.distinct().size
        ))
    }
    route("/api/v1/places/suggestNewPlace") { body ->
        val suggestion = body.deepCopy().also { it.addProperty("user_uid", caller()) }
        synchronized(data) { records("suggested_places").add(suggestion) }
        ok()
    }
}

private fun location(place: JsonObject): JsonObject = place.getAsJsonObject("location")

private fun StubServer.places(): List<JsonObject> = synchronized(data) { records("places").toList() }

private fun StubServer.checkins(): List<JsonObject> = synchronized(data) { records("checkins").toList() }

/** Whether the place lies in the rectangle from its north-west corner left_top to its south-east corner right_bottom. */
private fun inside(place: JsonObject, corners: JsonObject): Boolean {
    val leftTop = corners.getAsJsonObject("left_top")
    val rightBottom = corners.getAsJsonObject("right_bottom")
    return location(place).get("lat").asDouble in rightBottom.get("lat").asDouble..leftTop.get("lat").asDouble &&
        location(place).get("lon").asDouble in leftTop.get("lon").asDouble..rightBottom.get("lon").asDouble
}

/**
 * The places in the request's category_uids (all when none) that pass [filter], nearest to [from] first, one page
 * of them.
 */
private fun StubServer.nearest(body: JsonObject, from: JsonObject, filter: (JsonObject) -> Boolean): List<Map<String, Any?>> {
    val categories = body.value("category_uids")?.asJsonArray?.map { it.asString }.orEmpty()
    val page = body.value("pagination")?.asJsonObject
    return places()
        .filter { (categories.isEmpty() || it.value("category_uid")?.asString in categories) && filter(it) }
        .sortedBy { distance(from, location(it)) }
        .drop(page?.value("offset")?.asInt ?: 0)
        .take(page?.value("limit")?.asInt ?: Int.MAX_VALUE)
        .map { place(it, from) }
}

/** The place as the app's Place, its distance in metres from [from] (0 when unknown). */
private fun place(place: JsonObject, from: JsonObject?): Map<String, Any?> =
    listOf("uid", "name", "address", "category_name", "category_uid", "location").associateWith { place.value(it) } +
        ("distance_in_meters" to (from?.let { distance(it, location(place)) } ?: 0.0))

/** The users checked in at the place now who show in search, with their avatars (the first photo when there is no profile image). */
private fun StubServer.placeUsers(place: JsonObject): List<Map<String, String?>> = checkins()
    .filter { it.get("place_uid") == place.get("uid") && it.value("active")?.asBoolean == true }
    .mapNotNull { findUser(it.get("user_uid").asString) }
    .filter { it.value("show_in_search")?.asBoolean == true }
    .map { user ->
        val avatar = user.value("profile_image_url") ?: user.value("photos")?.asJsonArray?.firstOrNull()
        mapOf("uid" to user.get("uid").asString, "profile_image_url" to avatar?.asString)
    }
