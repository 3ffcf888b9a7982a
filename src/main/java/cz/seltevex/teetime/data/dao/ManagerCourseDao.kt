/*
 * Room access to the manager_course table. It can be emptied, filled in bulk with rows replacing
 * any of the same key, or read whole or by id.
 */
package cz.seltevex.teetime.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import cz.seltevex.teetime.model.ManagerCourse

@Dao
interface ManagerCourseDao {

    @Query("DELETE FROM manager_course")
    fun clear()

    @Insert(onConflict = REPLACE)
    suspend fun insertAll(courses: List<ManagerCourse>)

    @Query("SELECT * FROM manager_course")
    suspend fun getAll(): List<ManagerCourse>

    @Query("SELECT * FROM manager_course WHERE id = :key LIMIT 1")
    suspend fun get(key: Int): ManagerCourse?
}
