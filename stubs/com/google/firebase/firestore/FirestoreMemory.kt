// Stand-in for the Firestore backend: one process-wide in-memory document store with live listeners.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.firebase.Timestamp

/**
 * Documents live under their full path ("users/u1", "chats/c1/messages/m1") as maps of store values
 * (see FirestoreMapper.encode). Stored maps are never changed in place: each write builds new maps.
 * Any thread may read or write; listener callbacks go to the main looper when one exists.
 */
internal object FirestoreMemory {

    abstract class Watch {
        @Volatile
        var removed = false

        /** Called under the store lock; returns the delivery to run, or null when nothing changed. */
        abstract fun refresh(initial: Boolean): Runnable?
    }

    private val lock = Any()
    private val docs = HashMap<String, Map<String, Any?>>()
    private val watches = ArrayList<Watch>()

    fun read(path: String): Map<String, Any?>? = synchronized(lock) { docs[path] }

    /** The documents directly inside a collection, as (id, data), by id. */
    fun list(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(lock) {
        val prefix = "$collectionPath/"
        docs.entries
            .filter { it.key.startsWith(prefix) && it.key.indexOf('/', prefix.length) < 0 }
            .map { it.key.substring(prefix.length) to it.value }
            .sortedBy { it.first }
    }

    /** change receives the stored data (null when absent) and returns the new data (null deletes). */
    fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?) {
        val direct = ArrayList<Runnable>()
        synchronized(lock) {
            val next = change(docs[path])
            if (next == null) docs.remove(path) else docs[path] = next
            for (w in watches.toList()) w.refresh(false)?.let { post(it, direct) }
        }
        direct.forEach { it.run() }
    }

    fun watch(w: Watch): ListenerRegistration {
        val direct = ArrayList<Runnable>()
        synchronized(lock) {
            watches.add(w)
            w.refresh(true)?.let { post(it, direct) }
        }
        direct.forEach { it.run() }
        return object : ListenerRegistration {
            override fun remove() {
                w.removed = true
                synchronized(lock) { watches.remove(w) }
            }
        }
    }

    fun clear() = synchronized(lock) {
        docs.clear()
        watches.forEach { it.removed = true }
        watches.clear()
    }

    /** Posted to the main looper in write order (under the lock); with no looper, run by the caller after the lock. */
    private fun post(r: Runnable, direct: MutableList<Runnable>) {
        val looper = try {
            Looper.getMainLooper()
        } catch (_: Throwable) {
            null
        }
        if (looper != null) Handler(looper).post(r) else direct.add(r)
    }

    // ---------- values ----------

    /** A field by dotted path; "__name__" is the document id. Returns (present, value). */
    fun lookup(id: String, data: Map<String, Any?>, field: String): Pair<Boolean, Any?> {
        if (field == "__name__") return true to id
        var cur: Any? = data
        for (seg in field.split('.')) {
            val m = cur as? Map<*, *> ?: return false to null
            if (!m.containsKey(seg)) return false to null
            cur = m[seg]
        }
        return true to cur
    }

    fun rank(v: Any?): Int = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is ByteArray -> 5
        is DocumentReference -> 6
        is List<*> -> 8
        is Map<*, *> -> 9
        else -> 7
    }

    fun compare(a: Any?, b: Any?): Int {
        val ra = rank(a)
        val rb = rank(b)
        if (ra != rb) return ra.compareTo(rb)
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> {
                val bn = b as Number
                if (integral(a) && integral(bn)) a.toLong().compareTo(bn.toLong())
                else a.toDouble().compareTo(bn.toDouble())
            }
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
            is List<*> -> {
                val bl = b as List<*>
                for (i in 0 until minOf(a.size, bl.size)) {
                    val c = compare(a[i], bl[i])
                    if (c != 0) return c
                }
                a.size.compareTo(bl.size)
            }
            is Map<*, *> -> {
                val ak = a.keys.map { it.toString() }.sorted()
                val bm = b as Map<*, *>
                val bk = bm.keys.map { it.toString() }.sorted()
                for (i in 0 until minOf(ak.size, bk.size)) {
                    val c = ak[i].compareTo(bk[i]).takeIf { it != 0 } ?: compare(a[ak[i]], bm[bk[i]])
                    if (c != 0) return c
                }
                ak.size.compareTo(bk.size)
            }
            else -> if (a == b) 0 else a.toString().compareTo(b.toString())
        }
    }

    fun same(a: Any?, b: Any?): Boolean = compare(a, b) == 0

    private fun integral(n: Number) = n is Long || n is Int || n is Short || n is Byte

    @Suppress("UNCHECKED_CAST")
    fun deepCopy(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k as String] = deepCopy(x) } }
        is List<*> -> v.mapTo(ArrayList()) { deepCopy(it) }
        else -> v
    }

    // ---------- writes ----------

    private object Removed

    /** Resolves FieldValue sentinels against the value they replace. */
    private fun resolve(v: Any?, old: Any?): Any? = when (v) {
        is FieldValue.Delete -> Removed
        is FieldValue.ServerTime -> Timestamp.now()
        is FieldValue.ArrayUnion -> {
            val out = ArrayList((old as? List<*>) ?: emptyList<Any?>())
            for (e in v.elements.map { FirestoreMapper.encode(it) }) if (out.none { same(it, e) }) out.add(e)
            out
        }
        is FieldValue.ArrayRemove -> {
            val gone = v.elements.map { FirestoreMapper.encode(it) }
            ((old as? List<*>) ?: emptyList<Any?>()).filter { x -> gone.none { same(it, x) } }
        }
        is FieldValue.Increment -> {
            val by = v.by
            if (old is Number) {
                if (integral(old) && integral(by)) old.toLong() + by.toLong() else old.toDouble() + by.toDouble()
            } else FirestoreMapper.encode(by)
        }
        is Map<*, *> -> fresh(v)
        is List<*> -> v.map { resolve(it, null) }
        else -> v
    }

    /** A map written as a whole (set without merge). */
    fun fresh(m: Map<*, *>): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for ((k, v) in m) {
            val r = resolve(v, null)
            if (r !== Removed) out[k.toString()] = r
        }
        return out
    }

    /** set(..., SetOptions.merge()): nested maps merge, other values replace. */
    fun merge(old: Map<String, Any?>?, new: Map<*, *>): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>(old ?: emptyMap())
        for ((k, v) in new) {
            val key = k.toString()
            val cur = out[key]
            val r = if (v is Map<*, *> && cur is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                merge(cur as Map<String, Any?>, v)
            } else resolve(v, cur)
            if (r === Removed) out.remove(key) else out[key] = r
        }
        return out
    }

    /** update(): each key is a dotted field path whose value replaces what is there. */
    fun update(old: Map<String, Any?>, fields: Map<String, Any?>): Map<String, Any?> {
        var out: Map<String, Any?> = old
        for ((path, v) in fields) out = updatePath(out, path.split('.'), v)
        return out
    }

    private fun updatePath(m: Map<String, Any?>, segs: List<String>, v: Any?): Map<String, Any?> {
        val out = LinkedHashMap(m)
        val key = segs[0]
        if (segs.size == 1) {
            val r = resolve(v, m[key])
            if (r === Removed) out.remove(key) else out[key] = r
        } else {
            @Suppress("UNCHECKED_CAST")
            val child = (m[key] as? Map<String, Any?>) ?: emptyMap()
            out[key] = updatePath(child, segs.drop(1), v)
        }
        return out
    }
}
