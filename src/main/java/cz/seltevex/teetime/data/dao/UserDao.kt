/*
 * Keeps a profile in the user table. get returns one row, or null when the table is empty.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import cz.seltevex.teetime.model.Profile

@Dao
interface UserDao {
    @Query("DELETE FROM user")
    fun clear()

    @Insert(onConflict = REPLACE)
    suspend fun insert(user: Profile)

    @Query("SELECT * FROM user LIMIT 1")
    suspend fun get(): Profile?
}
