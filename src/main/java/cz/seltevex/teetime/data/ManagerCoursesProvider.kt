/*
 * Wraps the manager course DAO for suspend callers; a course counts as favorite when a row with
 * its id is stored.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.data.dao.ManagerCourseDao
import cz.seltevex.teetime.model.ManagerCourse

object ManagerCoursesProvider {
    val managerDatabase: ManagerCourseDao = DatabaseProvider.managerDatabase.managerCourseDao

    suspend fun getManagerCourses(): List<ManagerCourse> {
        return managerDatabase.getAll() ?: listOf()
    }

    suspend fun setManagerCourses(value: List<ManagerCourse>) {
        // Clearing before inserting makes this a full replacement, so an empty list leaves the
        // table empty.
        managerDatabase.clear()
        managerDatabase.insertAll(value)
    }

    suspend fun isFavorite(idCourse: Int): Boolean {
        return managerDatabase.get(idCourse) != null
    }
}
