// Stand-in for the app's REST backend, its endpoints for actions on profiles: super boosts, blocking
// and reporting a user.
package stubserver

import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** Boosts a user has until the record says otherwise. */
private const val DEFAULT_BOOSTS = 2

private val MONTH_MILLIS = TimeUnit.DAYS.toMillis(30)

internal fun StubServer.actionRoutes() {
    route("/api/v1/users/countSuperBoost") { body ->
        val user = findUser(body.get("user_uid").asString) ?: return@route failure("USER_NOT_FOUND", "no such user")
        ok(mapOf("num_boosts" to synchronized(user) { boostsLeft(user) }))
    }
    route("/api/v1/users/superBoost") { body ->
        val user = findUser(body.get("user_uid").asString) ?: return@route failure("USER_NOT_FOUND", "no such user")
        val activated = synchronized(user) {
            val left = boostsLeft(user)
            if (left > 0) {
                user.addProperty("num_boosts", left - 1)
                user.addProperty("boost_date", LocalDate.now().toString())
            }
            left > 0
        }
        if (!activated) return@route failure("ABILITY_NOT_AVAILABLE", "no boosts left")
        writeUserDocuments(user, listOf("num_boosts", "boost_date"))
        ok()
    }
    route("/api/v1/users/block") { body ->
        val blocker = body.get("blocker_uid").asString
        val blocked = body.get("blocked_uid").asString
        val block = JsonObject().apply {
            addProperty("blocker", blocker)
            addProperty("blocked", blocked)
            if (body.get("period")?.asString == "month") addProperty("until", System.currentTimeMillis() + MONTH_MILLIS)
        }
        synchronized(data) { records("blocks").add(block) }
        // Their chat ends with the block.
        FirebaseFirestore.getInstance().collection("chats").whereArrayContains("addressees", blocker).get().result
            .documents.filter { (it.get("addressees") as List<*>).contains(blocked) }
            .forEach { it.reference.delete() }
        ok()
    }
    route("/api/v1/users/report") { body ->
        synchronized(data) { records("reports").add(body) }
        ok()
    }
}

private fun boostsLeft(user: JsonObject): Int =
    user.get("num_boosts")?.takeUnless { it.isJsonNull }?.asInt ?: DEFAULT_BOOSTS
