// Stand-in for Firestore's QuerySnapshot and DocumentChange: a query's result and what changed since the last one.
package com.google.firebase.firestore

/**
 * Holds a query's result documents and their changes since the previous snapshot.
 */
class QuerySnapshot internal constructor(
    val query: Query,
    private val docs: List<QueryDocumentSnapshot>,
    private val changes: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot> get() = ArrayList(docs)
    val documentChanges: List<DocumentChange> get() = changes
    val isEmpty: Boolean get() = docs.isEmpty()

    fun size(): Int = docs.size

    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()

    fun <T> toObjects(clazz: Class<T>): List<T> = docs.map { it.toObject(clazz) }
}

class DocumentChange internal constructor(
    val type: Type,
    val document: QueryDocumentSnapshot,
    val oldIndex: Int,
    val newIndex: Int
) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}
