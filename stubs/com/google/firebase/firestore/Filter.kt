// Stand-in for Firestore's Filter: field conditions and their and/or combinations, checked in memory.
package com.google.firebase.firestore

import com.google.firebase.firestore.FirestoreMemory.compare
import com.google.firebase.firestore.FirestoreMemory.rank
import com.google.firebase.firestore.FirestoreMemory.same

open class Filter internal constructor() {

    internal open fun matches(id: String, data: Map<String, Any?>): Boolean = true

    internal enum class Op { EQ, NE, LT, LTE, GT, GTE, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN }

    internal class Field(val field: String, val op: Op, rawValue: Any?) : Filter() {
        private val value = FirestoreMapper.encode(rawValue)

        override fun matches(id: String, data: Map<String, Any?>): Boolean {
            val (present, v) = FirestoreMemory.lookup(id, data, field)
            if (!present) return false
            // A value that is not a list counts as an empty list here, so in and
            // array-contains-any match nothing and not-in matches every present non-null field;
            // Firestore instead rejects an empty or non-list value when the filter is built.
            val list = value as? List<*> ?: emptyList<Any?>()
            return when (op) {
                Op.EQ -> same(v, value)
                Op.NE -> !same(v, value)
                Op.LT -> rank(v) == rank(value) && compare(v, value) < 0
                Op.LTE -> rank(v) == rank(value) && compare(v, value) <= 0
                Op.GT -> rank(v) == rank(value) && compare(v, value) > 0
                Op.GTE -> rank(v) == rank(value) && compare(v, value) >= 0
                Op.ARRAY_CONTAINS -> (v as? List<*>)?.any { same(it, value) } == true
                Op.ARRAY_CONTAINS_ANY -> (v as? List<*>)?.any { e -> list.any { same(it, e) } } == true
                Op.IN -> list.any { same(v, it) }
                Op.NOT_IN -> v != null && list.none { same(v, it) }
            }
        }
    }

    internal class Composite(val and: Boolean, val filters: List<Filter>) : Filter() {
        override fun matches(id: String, data: Map<String, Any?>): Boolean =
            if (and) filters.all { it.matches(id, data) } else filters.any { it.matches(id, data) }
    }

    companion object {
        @JvmStatic fun equalTo(field: String, value: Any?): Filter = Field(field, Op.EQ, value)
        @JvmStatic fun notEqualTo(field: String, value: Any?): Filter = Field(field, Op.NE, value)
        @JvmStatic fun lessThan(field: String, value: Any?): Filter = Field(field, Op.LT, value)
        @JvmStatic fun lessThanOrEqualTo(field: String, value: Any?): Filter = Field(field, Op.LTE, value)
        @JvmStatic fun greaterThan(field: String, value: Any?): Filter = Field(field, Op.GT, value)
        @JvmStatic fun greaterThanOrEqualTo(field: String, value: Any?): Filter = Field(field, Op.GTE, value)
        @JvmStatic fun arrayContains(field: String, value: Any?): Filter = Field(field, Op.ARRAY_CONTAINS, value)
        @JvmStatic fun arrayContainsAny(field: String, values: List<Any?>): Filter = Field(field, Op.ARRAY_CONTAINS_ANY, values)
        @JvmStatic fun inArray(field: String, values: List<Any?>): Filter = Field(field, Op.IN, values)
        @JvmStatic fun notInArray(field: String, values: List<Any?>): Filter = Field(field, Op.NOT_IN, values)
        @JvmStatic fun or(vararg filters: Filter): Filter = Composite(false, filters.toList())
        @JvmStatic fun and(vararg filters: Filter): Filter = Composite(true, filters.toList())
    }
}
