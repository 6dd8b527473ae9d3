// Stand-in for Firestore's FieldValue: write sentinels resolved by the in-memory store.
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {

    internal object Delete : FieldValue()
    internal object ServerTime : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemove(val elements: List<Any?>) : FieldValue()
    internal class Increment(val by: Number) : FieldValue()

    companion object {
        @JvmStatic fun delete(): FieldValue = Delete
        @JvmStatic fun serverTimestamp(): FieldValue = ServerTime
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.toList())
        @JvmStatic fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.toList())
        @JvmStatic fun increment(l: Long): FieldValue = Increment(l)
        @JvmStatic fun increment(d: Double): FieldValue = Increment(d)
    }
}
