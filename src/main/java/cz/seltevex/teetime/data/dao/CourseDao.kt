/*
 * Room queries for stored courses. Inserts replace rows with the same key, clearing works on every
 * course or on one country's, and courses are read by id, by country or by region.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import cz.seltevex.teetime.model.Course

@Dao
interface CourseDao {

    @Query("DELETE FROM courses")
    fun clear()

    @Query("DELETE FROM courses WHERE country_id = :country_id")
    fun clearForCountry(country_id: Int)

    @Insert(onConflict = REPLACE)
    fun insertAll(courses: List<Course>)

    @Insert(onConflict = REPLACE)
    fun insert(course: Course)

    @Update
    fun update(course: Course)

    @Query("SELECT * FROM courses WHERE id = :key LIMIT 1")
    fun get(key: Int): Course?

    @Transaction
    @Query("SELECT * FROM courses WHERE country_id = :key ORDER BY name COLLATE UNICODE")
    suspend fun getForCountry(key: Int): List<Course>

    /**
     * Like getForCountry, this orders by name through the UNICODE collation rather than by raw
     * character codes.
     */
    @Transaction
    @Query("SELECT * FROM courses WHERE region_id = :key ORDER BY name COLLATE UNICODE")
    suspend fun getForRegion(key: Int): List<Course>
}
