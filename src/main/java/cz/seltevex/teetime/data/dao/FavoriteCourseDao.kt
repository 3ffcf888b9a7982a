/*
 * Room access to the favorite_course table. Inserts replace rows with the same key, and rows are
 * read whole or one at a time.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import cz.seltevex.teetime.model.FavoriteCourse

@Dao
interface FavoriteCourseDao {

    @Query("DELETE FROM favorite_course")
    fun clear()

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(courses: List<FavoriteCourse>)

    @Insert(onConflict = REPLACE)
    fun insert(course: FavoriteCourse)

    @Update
    fun update(course: FavoriteCourse)

    @Query("SELECT * FROM favorite_course")
    suspend fun getAll(): List<FavoriteCourse>

    /**
     * This looks rows up by their id, while delete below removes by course_id, so the two take
     * different keys.
     */
    @Query("SELECT * FROM favorite_course WHERE id = :key LIMIT 1")
    suspend fun get(key: Int): FavoriteCourse?

    @Query("DELETE FROM favorite_course WHERE course_id = :key")
    fun delete(key: Int)
}
