// Stand-in for Firestore's CollectionReference: a collection path in the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom

class CollectionReference internal constructor(firestore: FirebaseFirestore, collectionPath: String) :
    Query(firestore, collectionPath, emptyList(), emptyList(), -1L, false) {

    val id: String get() = collectionPath.substringAfterLast('/')
    val path: String get() = collectionPath
    val parent: DocumentReference?
        get() = if (collectionPath.contains('/')) DocumentReference(firestoreRef, collectionPath.substringBeforeLast('/')) else null

    /** A new document with a generated id. */
    fun document(): DocumentReference = document(autoId())

    fun document(documentPath: String): DocumentReference {
        require(documentPath.isNotEmpty()) { "Provided document path must not be empty." }
        return firestoreRef.document("$collectionPath/$documentPath")
    }

    /**
     * The returned Task is already complete, with the set failure if any; in Firestore, add's Task
     * completes only once the server has acknowledged the write.
     */
    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        val written = ref.set(data)
        return if (written.isSuccessful) Tasks.forResult(ref) else Tasks.forException(written.exception!!)
    }

    override fun equals(other: Any?) = other is CollectionReference && other.collectionPath == collectionPath
    override fun hashCode() = collectionPath.hashCode()

    private companion object {
        const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
        fun autoId() = String(CharArray(20) { CHARS[random.nextInt(CHARS.length)] })
    }
}
