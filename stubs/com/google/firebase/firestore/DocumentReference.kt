// Stand-in for Firestore's DocumentReference: reads, writes and listeners on one in-memory document.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')
    val parent: CollectionReference get() = CollectionReference(firestore, path.substringBeforeLast('/'))

    fun collection(collectionPath: String): CollectionReference = firestore.collection("$path/$collectionPath")

    @JvmOverloads
    fun get(source: Source = Source.DEFAULT): Task<DocumentSnapshot> =
        Tasks.forResult(DocumentSnapshot(firestore, path, FirestoreMemory.read(path)))

    /** Replaces the document with data (a map or an object mapped like toObject in reverse). */
    fun set(data: Any): Task<Void> {
        val map = FirestoreMapper.encodeDocument(data)
        return write { FirestoreMemory.fresh(map) }
    }

    /** With SetOptions.merge() the fields given are merged into the document (nested maps too). */
    fun set(data: Any, options: SetOptions): Task<Void> {
        val map = FirestoreMapper.encodeDocument(data)
        return write { old -> if (options.merge) FirestoreMemory.merge(old, map) else FirestoreMemory.fresh(map) }
    }

    /** Keys are field paths ("a.b"); fails with NOT_FOUND when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val encoded = data.mapValues { FirestoreMapper.encode(it.value) }
        return write { old ->
            old ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            FirestoreMemory.update(old, encoded)
        }
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        require(moreFieldsAndValues.size % 2 == 0) { "Field and value arguments must come in pairs" }
        val map = LinkedHashMap<String, Any?>()
        map[field] = value
        for (i in moreFieldsAndValues.indices step 2) map[moreFieldsAndValues[i].toString()] = moreFieldsAndValues[i + 1]
        return update(map)
    }

    fun delete(): Task<Void> = write { null }

    /** Fires at once with the current document, then after every write that changes it. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val ref = this
        return FirestoreMemory.watch(object : FirestoreMemory.Watch() {
            var last: Map<String, Any?>? = null

            override fun refresh(initial: Boolean): Runnable? {
                val now = FirestoreMemory.read(path)
                if (!initial && now == last) return null
                last = now
                val snap = DocumentSnapshot(ref.firestore, ref.path, now)
                return Runnable { if (!removed) listener.onEvent(snap, null) }
            }
        })
    }

    private fun write(change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> = try {
        FirestoreMemory.write(path, change)
        Tasks.forResult<Void>(null)
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
    override fun toString() = "DocumentReference($path)"
}
