/*
 * Keeps an in-memory list of courses for one target type, filled from the network on demand and
 * queried by country, region or id. ensureDownloaded reads the cache on the IO dispatcher and
 * downloads only when forced or when nothing matches. Callbacks always run on Main.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseTargetType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CourseProvider(val type: CourseTargetType) {

    val cache = mutableListOf<Course>()
    val isDownloading = MutableLiveDataNonnull(false)

    open fun ensureDownloaded(countryId: Int, force: Boolean = false, callback: ((list: List<Course>) -> Unit)? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only this country's slice is checked, so courses cached for another country still
            // count as empty and trigger a download.
            val existing = getCourses(countryId)
            if (force || existing.isEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    isDownloading.value = true
                    // A result with null data only resets the flag and never calls the callback.
                    ApiCalls.getCoursesSimple(countryId, type, { result ->
                        result.data?.let { courses ->
                            cache.clear()
                            cache.addAll(courses)
                            isDownloading.value = false
                            callback?.invoke(courses)
                        }
                        if (result.data == null) isDownloading.value = false
                    }, {
                        // On the failure path the flag is reset and the callback is skipped.
                        isDownloading.value = false
                    })
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.invoke(existing)
                }
            }
        }
    }
    /**
     * Favorites come first in their own order, then cached courses sorted by unaccented name, and
     * both are filtered. A nonzero region wins over country, and region 0 counts as absent. For
     * example, region 0 with country 5 keeps only items with idCountry 5.
     */
    suspend fun getCourses(country: Int? = null, region: Int? = null, includeFavorites: Boolean = false): List<Course> {
        val favorites = if (includeFavorites) FavoriteCoursesProvider.getFavoriteCourses() else emptyList()

        return region?.takeIf { it != 0 }?.let {
            (favorites + cache.sortedBy { StringHelper.unaccent(it.name) }).filter { it.idRegion == region}
        } ?: country?.let {
            (favorites + cache.sortedBy { StringHelper.unaccent(it.name) }).filter { it.idCountry == country}
        } ?: run {
            favorites + cache.sortedBy { StringHelper.unaccent(it.name) }
        }
    }

    fun getCourse(id: Int) : Course? {
        return cache.firstOrNull { it.id == id }
    }

    /**
     * The result follows cache order, not the order of ids, and unknown ids are dropped.
     */
    fun getCourses(ids: List<Int>): List<Course> = cache.filter { ids.contains(it.id) }

    fun clear() {
        try {
            cache.clear()
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }
}
