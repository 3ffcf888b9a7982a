/*
 * Room access to stored friends as Golfer rows. Inserts replace rows with the same key, and getAll
 * orders friends by first name, then surname.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import cz.seltevex.teetime.model.Golfer

@Dao
interface FriendDao {

    @Query("DELETE FROM friends")
    fun clear()

    @Insert(onConflict = REPLACE)
    fun insertAll(games: List<Golfer>)

    @Insert(onConflict = REPLACE)
    fun insert(game: Golfer)

    @Update
    fun update(game: Golfer)

    @Query("SELECT * FROM friends WHERE id = :key LIMIT 1")
    fun get(key: Int): Golfer?

    @Query("SELECT * FROM friends ORDER BY firstname COLLATE UNICODE, surname COLLATE UNICODE")
    fun getAll(): List<Golfer>

    /**
     * When no row has the given id, nothing is removed.
     */
    @Query("DELETE FROM friends WHERE id = :key")
    fun delete(key: Int)
}
