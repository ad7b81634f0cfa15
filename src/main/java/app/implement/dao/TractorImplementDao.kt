package app.implement.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement

/**
 * The owner's implements (table TractorImplement), kept in step with the server's list: a fresh
 * list replaces rows by id.
 */
@Dao
interface TractorImplementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(implement: TractorImplement)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(implements: List<TractorImplement>)

    @Update
    fun update(implement: TractorImplement)

    /** Reads on the calling thread. */
    @Query("SELECT * FROM TractorImplement")
    fun getAll(): List<TractorImplement>

    @Query("SELECT * FROM TractorImplement")
    fun getImplements(): LiveData<List<TractorImplement>>
}
