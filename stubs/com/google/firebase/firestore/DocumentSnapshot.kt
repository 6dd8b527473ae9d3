// Stand-in for Firestore's DocumentSnapshot and QueryDocumentSnapshot: one document's data as read.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date

open class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
    internal val stored: Map<String, Any?>?
) {
    val id: String get() = path.substringAfterLast('/')
    val reference: DocumentReference get() = DocumentReference(firestore, path)

    fun exists(): Boolean = stored != null

    /** A fresh copy of the fields, or null when the document does not exist. */
    @Suppress("UNCHECKED_CAST")
    open val data: Map<String, Any>?
        get() = stored?.let { FirestoreMemory.deepCopy(it) as Map<String, Any> }

    fun contains(field: String): Boolean = stored != null && FirestoreMemory.lookup(id, stored, field).first

    /** A field by dotted path, or null. */
    operator fun get(field: String): Any? =
        stored?.let { FirestoreMemory.deepCopy(FirestoreMemory.lookup(id, it, field).second) }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(field: String, valueType: Class<T>): T? = FirestoreMapper.convert(get(field), valueType) as T?

    fun getString(field: String): String? = get(field) as String?
    fun getBoolean(field: String): Boolean? = get(field) as Boolean?
    fun getLong(field: String): Long? = (get(field) as Number?)?.toLong()
    fun getDouble(field: String): Double? = (get(field) as Number?)?.toDouble()
    fun getTimestamp(field: String): Timestamp? = get(field) as Timestamp?
    fun getDate(field: String): Date? = getTimestamp(field)?.toDate()

    @Suppress("UNCHECKED_CAST")
    open fun <T> toObject(valueType: Class<T>): T? =
        stored?.let { FirestoreMapper.decode(FirestoreMemory.deepCopy(it) as Map<String, Any?>, valueType, id) }

    /**
     * Equality here looks only at path and stored fields; Firestore's DocumentSnapshot also
     * compares the Firestore instance and the snapshot metadata.
     */
    override fun equals(other: Any?) = other is DocumentSnapshot && other.path == path && other.stored == stored
    override fun hashCode() = path.hashCode() * 31 + (stored?.hashCode() ?: 0)
    override fun toString() = "DocumentSnapshot{key=$path, data=$stored}"
}

/** A document of a query result: it always exists. */
class QueryDocumentSnapshot internal constructor(firestore: FirebaseFirestore, path: String, stored: Map<String, Any?>) :
    DocumentSnapshot(firestore, path, stored) {

    override val data: Map<String, Any> get() = super.data!!

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}
