/*
 * Closes the wrapped Realm unless it is null or already closed.
 */
package app.repository

import io.realm.Realm

class RealmCloser(private val realm: Realm?) {
    fun close() {
        if (realm != null && !realm!!.isClosed) {
            realm!!.close()
        }
    }
}
