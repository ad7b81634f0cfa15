// Stand-in for Realm's exceptions (io.realm.exceptions): in-memory Realm stand-in, not the real library.
package io.realm.exceptions

/** Generic Realm failure. */
open class RealmException : RuntimeException {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, cause: Throwable?) : super(detailMessage, cause)
}

/** Thrown when a new object would repeat a primary-key value that is already stored. */
class RealmPrimaryKeyConstraintException(message: String) : RuntimeException(message)

/** Thrown when the stored schema version is older than the configured one and no migration was given. */
class RealmMigrationNeededException(val path: String, message: String) : RuntimeException(message)
