/*
 * Supplies course-specific settings: a built-in default course and fixed web addresses for the
 * birdie card, daily menu and price list, with flags telling whether each address is set.
 */
package cz.seltevex.teetime

import cz.seltevex.teetime.model.Course

object CourseAppConfiguration {
    /**
     * Builds a new Course on every access, so changes made to one copy do not affect later reads.
     */
    val defaultCourse: Course get() {
        val course = Course()
        course.id = AppConfiguration.DefaultCourseId
        course.name = "Sample Course"
        return course
    }

    /**
     * Each flag is true only for a non-empty address; all three getters below return non-empty
     * strings, so all three flags are true.
     */
    val hasPricelist: Boolean
        get() = getCoursePricelistUrl().isNotEmpty()
    val hasBirdieCard: Boolean
        get() = getBirdieCardUrl().isNotEmpty()
    val hasDailyMenu: Boolean
        get() = getCourseDailyMenuUrl().isNotEmpty()

    fun getBirdieCardUrl() : String {
        return "https://api.golfservices.example/v2/firms/1398966/langs/cs/own/golf/birdie-card"
    }
    fun getCourseDailyMenuUrl() : String {
        return "https://www.golfclub.example/cs/gastronomie/restaurace/"
    }
    fun getCoursePricelistUrl() : String {
        return "https://www.golfclub.example/cs/hriste/cenik"
    }
}
