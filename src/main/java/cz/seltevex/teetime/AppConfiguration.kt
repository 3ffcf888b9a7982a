/*
 * Holds the fixed course id that CourseAppConfiguration uses for its default course.
 */
package cz.seltevex.teetime

object AppConfiguration {
    const val DefaultCourseId = 138224277
}
