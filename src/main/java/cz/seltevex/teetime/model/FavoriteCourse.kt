package cz.seltevex.teetime.model

open class FavoriteCourse : Course(), IBasicItem {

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
