// Stand-in for Realm's model annotations (io.realm.annotations): read by reflection by the in-memory Realm stand-in, not the real library.
package io.realm.annotations

/** Marks the primary-key field of a model; createObject(Class, Object), copyToRealmOrUpdate and insertOrUpdate key on it. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

/** A field that is never stored: copies into and out of the Realm leave it at its default. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ignore

/** Index hint; the in-memory stand-in keeps no indexes. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Index

/** The field may not hold null. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required

/** Marks a class implementing RealmModel as a model class. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass(val name: String = "", val embedded: Boolean = false)
