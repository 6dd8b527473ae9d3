// Stand-in for Firestore's mapping annotations (@PropertyName and friends), read by the in-memory store's mapper.
package com.google.firebase.firestore

/** Firestore field name of a property; may sit on the field, the getter or the setter. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION)
annotation class PropertyName(val value: String)

/** Document fields with no matching property are ignored (the stand-in's mapper always ignores them). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties

/** The property is neither written nor read. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION)
annotation class Exclude

/** A null value of this property is written as the server's time. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION)
annotation class ServerTimestamp

/** The property receives the document id when read, and is not written. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FUNCTION)
annotation class DocumentId
