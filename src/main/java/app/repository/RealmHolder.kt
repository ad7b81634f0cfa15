/*
 * Keeps a nullable Realm in a private field and exposes no members.
 */
package app.repository

import io.realm.Realm

class RealmHolder(private val realm: Realm?)
