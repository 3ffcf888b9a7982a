package cz.seltevex.teetime.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "favorite_course")
open class FavoriteCourse : Course(), IBasicItem {

    /**
     * Room's course_id column (FavoriteCourseDao deletes by it): always the course id, i.e. id.
     */
    @ColumnInfo(name = "course_id")
    var courseId: Int = 0
        get() = id

    companion object {
        /**
         * Copies only country, region, id and name; other Course fields keep defaults.
         */
        fun fromCourse(course: Course): FavoriteCourse {
            return FavoriteCourse().also {
                it.idCountry = course.idCountry
                it.idRegion = course.idRegion
                it.id = course.id
                it.name = course.name
            }
        }
    }
}
