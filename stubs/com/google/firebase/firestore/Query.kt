// Stand-in for Firestore's Query: filters, order and limit evaluated over the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Runs a collection query over FirestoreMemory: each builder call returns a new Query, and
 * evaluate() filters, sorts and trims stored rows for reads and listeners.
 */
open class Query internal constructor(
    internal val firestoreRef: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Filter>,
    private val orders: List<Pair<String, Direction>>,
    private val limitCount: Long,
    private val limitLast: Boolean
) {
    enum class Direction { ASCENDING, DESCENDING }

    val firestore: FirebaseFirestore get() = firestoreRef

    private fun copy(
        filters: List<Filter> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limitCount: Long = this.limitCount,
        limitLast: Boolean = this.limitLast
    ) = Query(firestoreRef, collectionPath, filters, orders, limitCount, limitLast)

    fun where(filter: Filter): Query = copy(filters = filters + filter)
    fun whereEqualTo(field: String, value: Any?): Query = where(Filter.equalTo(field, value))
    fun whereNotEqualTo(field: String, value: Any?): Query = where(Filter.notEqualTo(field, value))
    fun whereLessThan(field: String, value: Any): Query = where(Filter.lessThan(field, value))
    fun whereLessThanOrEqualTo(field: String, value: Any): Query = where(Filter.lessThanOrEqualTo(field, value))
    fun whereGreaterThan(field: String, value: Any): Query = where(Filter.greaterThan(field, value))
    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = where(Filter.greaterThanOrEqualTo(field, value))
    fun whereArrayContains(field: String, value: Any): Query = where(Filter.arrayContains(field, value))
    fun whereArrayContainsAny(field: String, values: List<Any?>): Query = where(Filter.arrayContainsAny(field, values))
    fun whereIn(field: String, values: List<Any?>): Query = where(Filter.inArray(field, values))
    fun whereNotIn(field: String, values: List<Any?>): Query = where(Filter.notInArray(field, values))

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query = copy(orders = orders + (field to direction))

    /**
     * Firestore throws for a limit that is not positive; here 0 gives no rows and a negative limit
     * means none.
     */
    fun limit(limit: Long): Query = copy(limitCount = limit, limitLast = false)
    /**
     * Firestore rejects limitToLast without orderBy when the query runs; this stub instead takes
     * the last rows in document-id order.
     */
    fun limitToLast(limit: Long): Query = copy(limitCount = limit, limitLast = true)

    @JvmOverloads
    fun get(source: Source = Source.DEFAULT): Task<QuerySnapshot> {
        // source is ignored: every read comes from the in-memory store, unlike Firestore, where
        // Source.CACHE reads only the local cache.
        val docs = evaluate().map { (id, data) -> QueryDocumentSnapshot(firestoreRef, "$collectionPath/$id", data) }
        return Tasks.forResult(QuerySnapshot(this, docs, docs.mapIndexed { i, d -> DocumentChange(DocumentChange.Type.ADDED, d, -1, i) }))
    }

    /** Fires at once with the current result, then after every write that changes it. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val query = this
        return FirestoreMemory.watch(object : FirestoreMemory.Watch() {
            var last: List<Pair<String, Map<String, Any?>>> = emptyList()

            override fun refresh(initial: Boolean): Runnable? {
                val now = evaluate()
                if (!initial && now == last) return null
                val changes = diff(last, now)
                last = now
                val snap = QuerySnapshot(query, now.map { (id, d) -> QueryDocumentSnapshot(firestoreRef, "$collectionPath/$id", d) }, changes)
                return Runnable { if (!removed) listener.onEvent(snap, null) }
            }
        })
    }

    private fun diff(old: List<Pair<String, Map<String, Any?>>>, new: List<Pair<String, Map<String, Any?>>>): List<DocumentChange> {
        val oldIdx = old.withIndex().associate { it.value.first to it.index }
        val newIds = new.map { it.first }.toSet()
        val out = ArrayList<DocumentChange>()
        old.forEachIndexed { i, (id, d) ->
            if (id !in newIds) out.add(DocumentChange(DocumentChange.Type.REMOVED, QueryDocumentSnapshot(firestoreRef, "$collectionPath/$id", d), i, -1))
        }
        new.forEachIndexed { i, (id, d) ->
            val snap = QueryDocumentSnapshot(firestoreRef, "$collectionPath/$id", d)
            val o = oldIdx[id]
            when {
                o == null -> out.add(DocumentChange(DocumentChange.Type.ADDED, snap, -1, i))
                old[o].second != d -> out.add(DocumentChange(DocumentChange.Type.MODIFIED, snap, o, i))
            }
        }
        return out
    }

    /** The matching documents of the collection, as (id, data), in query order. */
    internal fun evaluate(): List<Pair<String, Map<String, Any?>>> {
        var rows = FirestoreMemory.list(collectionPath).filter { (id, d) -> filters.all { it.matches(id, d) } }
        if (orders.isNotEmpty()) {
            rows = rows.filter { (id, d) -> orders.all { FirestoreMemory.lookup(id, d, it.first).first } }
            rows = rows.sortedWith { a, b ->
                for ((field, dir) in orders) {
                    val c = FirestoreMemory.compare(
                        FirestoreMemory.lookup(a.first, a.second, field).second,
                        FirestoreMemory.lookup(b.first, b.second, field).second
                    )
                    if (c != 0) return@sortedWith if (dir == Direction.DESCENDING) -c else c
                }
                val c = a.first.compareTo(b.first)
                if (orders.last().second == Direction.DESCENDING) -c else c
            }
        }
        if (limitCount >= 0) rows = if (limitLast) rows.takeLast(limitCount.toInt()) else rows.take(limitCount.toInt())
        return rows
    }
}
