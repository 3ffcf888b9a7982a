/*
 * Holds the golf courses fetched for the visible map area and a copy of them filtered by the
 * chosen course type. download() asks ApiCalls for the courses inside a viewport only when that
 * viewport is not inside the last one requested. A successful reply is stored in coursesInRange
 * and then copied through assignCourses() into filteredCourses. Any change of activeType runs the
 * same filtering again through an observer registered at construction. Loading state is reported
 * through startLoading/stopLoading from the base class.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Application
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import kotlinx.coroutines.launch

class MapViewModel(application: Application) : BasicViewModel(application) {

    private val coursesInRange = MutableLiveDataNonnull<List<CourseLocation>>(emptyList())
    val filteredCourses = MutableLiveDataNonnull<List<CourseLocation>>(emptyList())
    val activeType = MutableLiveDataNonnull<CourseType?>(null)

    private var lastRange : Range? = null

    /**
     * Corners are GPS coordinates, with topLeft holding the larger latitude and the smaller
     * longitude.
     */
    class Range(val topLeft: GpsCoords, val rightBottom: GpsCoords) {
        /**
         * True when this range lies within another on all four edges, edges included. Example:
         * another spans latitude 49–50 and longitude 14–15, and this spans 49.2–49.8 and
         * 14.2–14.8; every check passes, so the result is true.
         */
        fun isInside(another: Range): Boolean {
            if (topLeft.latitude > another.topLeft.latitude) return false
            if (topLeft.longitude < another.topLeft.longitude) return false

            if (rightBottom.latitude < another.rightBottom.latitude) return false
            if (rightBottom.longitude > another.rightBottom.longitude) return false

            return true
        }
    }

    init {
        viewModelScope.launch {
            activeType.observeForeverFreshly { assignCourses() }
        }
    }

    /**
     * A null activeType passes every course through. A course with no type counts as
     * CourseType.other.
     */
    private fun assignCourses() {
        val type = activeType.value
        if (type == null) {
            filteredCourses.value = coursesInRange.value
        } else {
            val list = ArrayList<CourseLocation>()
            for (o in coursesInRange.value) {
                val ctype = o.type ?: CourseType.other
                if (ctype == type) {
                    list.add(o)
                }
            }
            filteredCourses.value = list
        }
    }

    /**
     * Returns true when a request was sent and false when it was skipped. lastRange is replaced
     * before the request completes, so a later range inside it is skipped even while that request
     * is pending. A reply with null data leaves both lists unchanged but still ends loading.
     */
    fun download(range: Range): Boolean {
        val lr = lastRange
        if (lr == null || !range.isInside(lr)) {
            lastRange = range
            startLoading()
            ApiCalls.getCoursesInRange(
                range.topLeft,
                range.rightBottom,
                success = {
                    val data = it.data
                    if (data != null) {
                        coursesInRange.value = data
                        assignCourses()
                    }
                    stopLoading()
                },
                error = { stopLoading(it) }
            )
            return true
        } else {
            System.out.print("Skipping update as user zoomed in without viewport change")
            return false
        }
    }
}
