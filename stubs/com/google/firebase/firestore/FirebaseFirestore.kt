// Stand-in for Firestore: the entry point to one process-wide in-memory store (no network, no cache).
package com.google.firebase.firestore

/**
 * Any code in the process, the REST backend stand-in included, reads and writes the same store:
 * FirebaseFirestore.getInstance().collection("users").document(uid).set(map) (or
 * set(map, SetOptions.merge()), update(map), delete()); the Tasks come back already completed, so
 * get().result can be read at once from any thread. Listeners run on the main looper.
 */
class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference {
        val segs = segments(collectionPath)
        require(segs.size % 2 == 1) { "Invalid collection reference. Collection references must have an odd number of segments, but $collectionPath has ${segs.size}" }
        return CollectionReference(this, segs.joinToString("/"))
    }

    fun document(documentPath: String): DocumentReference {
        val segs = segments(documentPath)
        require(segs.size % 2 == 0) { "Invalid document reference. Document references must have an even number of segments, but $documentPath has ${segs.size}" }
        return DocumentReference(this, segs.joinToString("/"))
    }

    private fun segments(path: String): List<String> {
        val segs = path.trim('/').split('/')
        require(path.isNotBlank() && segs.none { it.isEmpty() }) { "Invalid path ($path). Paths must not contain // in them." }
        return segs
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance

        /** Test hook: empties the store and drops every listener. */
        @JvmStatic
        fun clearStandInStore() = FirestoreMemory.clear()
    }
}
