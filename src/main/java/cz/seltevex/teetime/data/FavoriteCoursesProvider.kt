/*
 * Keeps the user's favorite courses in a local DAO and mirrors changes to the server. Adding or
 * removing a favorite writes the DAO first, then posts a localized toast on a main-thread
 * coroutine, then calls submitFavoriteCourses. That call reads the whole stored list back and
 * sends every id, so the server receives the full set rather than a change. setFavoriteCourses
 * replaces the local contents without calling the server.
 */
package cz.seltevex.teetime.data

import android.util.Log
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.dao.FavoriteCourseDao
import cz.seltevex.teetime.model.FavoriteCourse
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FavoriteCoursesProvider {

    val favoritedatabase: FavoriteCourseDao = DatabaseProvider.database.favoriteCourseDao

    suspend fun getFavoriteCourses(): List<FavoriteCourse> {
        // A null result from the DAO becomes an empty list, so callers never get null.
        return favoritedatabase.getAll() ?: listOf()
    }

    suspend fun setFavoriteCourses(value: List<FavoriteCourse>) {
        // Clearing before inserting makes the stored set exactly equal to value; an empty value
        // leaves the table empty.
        favoritedatabase.clear()
        favoritedatabase.insertAll(value)
    }

    suspend fun removeFavorite(idCourse: Int) {
        favoritedatabase.delete(idCourse)
        // The toast runs in its own new scope and is not awaited, so the server sync below does
        // not wait for it.
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.postEvent(ToastRequestInfo(R.string.COURSE_UNFAVORITED.localized()))
        }
        submitFavoriteCourses()
    }

    suspend fun addFavorite(course: FavoriteCourse) {
        favoritedatabase.insert(course)
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.postEvent(ToastRequestSuccess(R.string.COURSE_FAVORITED.localized()))
        }
        submitFavoriteCourses()
    }

    // Sends the ids of all stored favorite courses to the server.
    private suspend fun submitFavoriteCourses() {
        // This runs after the DAO write, so the id list already includes the course just added or
        // excludes the one just removed.
        val ids = getFavoriteCourses().map { it.id }
        ApiCalls.setFavoriteCourses(ids, { result ->
            Log.d("CourseProvider", "Courses updated")
        })
    }

    suspend fun isFavorite(idCourse: Int): Boolean {
        // A course counts as a favorite whenever any row exists for its id.
        return favoritedatabase.get(idCourse) != null
    }
}
