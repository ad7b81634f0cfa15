/*
 * Room data access interface that declares no queries or operations.
 */
package app.data

import androidx.room.Dao

@Dao
interface PlaceholderDao {
}
