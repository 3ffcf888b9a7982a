/*
 * Reservation course provider that attaches CGK data to cached courses by matching course ids; a
 * course with no match gets null.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.CourseTargetType

object ReservationCoursesProvider:CourseProvider(CourseTargetType.reservation) {

    fun markCgkCourses(data: List<CgkData>) {
        cache.forEach { course ->
            course.cgkData = data.find { it.idCourse == course.id }
        }
    }
}
